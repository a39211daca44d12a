/*
 * Lets the user type up to 15 characters, mirrors them live into a custom text view drawn in an
 * asset font, and hosts a four-page pager of styling panels picked from four buttons. The preview
 * view, the input field and the activity itself sit in public static fields, so other classes can
 * reach them. The next button plays a bounce animation, sets the click code to 1 when it ends, and
 * returns RESULT_OK with a boolean "text" extra, or shows a toast if either text is empty. Back
 * and the home button set code 901 and only finish.
 */
package com.elnorix.ColorFilterVideo.text;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.elnorix.ColorFilterVideo.R;
import com.elnorix.ColorFilterVideo.Transformations.ZoomOutPageTransformer;

public class Text_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Action code read by passActivity: 1 means leave with a result, 901 means leave without one,
     * and any other value, including the initial 0, does nothing.
     */
    private int click;
    public static MyCustomTextView mainText;
    public static EditText change_text;
    /**
     * Set to the current instance in onCreate and not cleared anywhere in this class.
     */
    public static Text_Activity text_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        mainText = findViewById(R.id.maintext);
        // The preview starts with placeholder text while the input field starts empty, so pressing
        // next before typing hits the empty-field check and shows the toast.
        mainText.setCustomText("Your Name");
        Typeface face = Typeface.createFromAsset(getAssets(), "actionis.ttf");
        mainText.setTypeface(face);
        text_activity = this;

        // The display height is used only to size the tool panel below.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenHeight = displaymetrics.heightPixels;

        change_text = findViewById(R.id.changetext);
        change_text.requestFocus();
        RelativeLayout edit = findViewById(R.id.edit);
        edit.setOnClickListener(this);
        RelativeLayout tool_layout = findViewById(R.id.text_layout);
        // The tool panel gets a quarter of the screen height, truncated by the cast; for example,
        // 1920 px gives 480 px.
        tool_layout.getLayoutParams().height = (int) (screenHeight * 0.25);
        // Tapping the panel's own background hides the soft keyboard.
        tool_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        });
        CardView next = findViewById(R.id.next);
        next.setOnClickListener(this);
        final ViewPager viewPager1 = findViewById(R.id.pager1);
        LinearLayout font1 = findViewById(R.id.font1);
        LinearLayout color1 = findViewById(R.id.color1);
        LinearLayout shadow1 = findViewById(R.id.shadow1);
        LinearLayout stroke1 = findViewById(R.id.stroke1);
        // The four buttons select fixed pager pages 0 to 3, in the order font, color, shadow and
        // stroke.
        font1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager1.setCurrentItem(0);
            }
        });
        color1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager1.setCurrentItem(1);
            }
        });
        shadow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager1.setCurrentItem(2);
            }
        });
        stroke1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager1.setCurrentItem(3);
            }
        });

        PagerTextAdapter adapter = new PagerTextAdapter(getSupportFragmentManager());
        viewPager1.setAdapter(adapter);
        viewPager1.setPageTransformer(true, new ZoomOutPageTransformer());

        // The length filter caps input at 15 characters, so text typed here never grows the
        // preview past 15.
        change_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        change_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field instead of the changed slice, so each edit replaces the
                // preview; clearing the field empties the preview too.
                mainText.setCustomText(change_text.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The edit area makes the field focusable, clears its hint and forces the keyboard open; the
     * next button only starts its animation here.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit:
               {
                   change_text.setFocusable(true);
                   change_text.setFocusableInTouchMode(true);
                   change_text.setHint("");
                   change_text.requestFocus();
                   InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                   imm1.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
               }
                break;

            default:
                break;
            case R.id.next:
                Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_anim);
                findViewById(R.id.next).startAnimation(animation2);
                animation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Leaving waits for the bounce to end, so the animation plays fully before
                        // the result is set and the screen closes.
                        click=1;
                        displayInterstitial();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            click = 901;
            displayInterstitial();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        click = 901;
        displayInterstitial();
    }

    private void displayInterstitial() {
        passActivity();
    }

    private void passActivity() {
        switch (click) {
            case 1:
                // Both the preview text and the field must be non-empty; an empty field, even with
                // the preview still showing its placeholder, leads to the toast.
                if (!mainText.text.toString().isEmpty() && !change_text.getText().toString().isEmpty()) {
                    String textOnTextBox = mainText.text.toString();
                    Intent intent = new Intent();
                    if (textOnTextBox != null && !textOnTextBox.isEmpty()) {
                        intent.putExtra("text", true);
                    } else {
                        intent.putExtra("text", false);
                    }
                    // The intent carries only the boolean flag; the entered text stays in the
                    // static preview view and is not put in the extras.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(this, "Please Enter Something", Toast.LENGTH_SHORT).show();
                }
                break;
            // No setResult call is made on this path, so the caller receives RESULT_CANCELED
            // unless a result was set earlier.
            case 901:
                finish();
                break;
        }
    }

}
