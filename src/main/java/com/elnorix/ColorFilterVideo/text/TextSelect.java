/*
 * Builds a screen for styling one line of text. Input comes from editText, from a custom on-screen
 * keypad, or from a wishes list, and a TextWatcher copies each edit into previewText. Tab panels
 * then apply a font, a colour, a bitmap texture, a shadow and an alpha value to that preview.
 * onCreate runs its setup through an AsyncTask behind a loading dialog. onPreExecute binds views
 * and listeners, doInBackground reads the launch extras into fields, and onPostExecute applies
 * those fields and wires the remaining listeners. The field click records which panel is showing
 * and picks the enter and exit animations, and passActivity returns the styled state to the
 * caller.
 */
package com.elnorix.ColorFilterVideo.text;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorix.ColorFilterVideo.R;
import com.elnorix.ColorFilterVideo.adapter.BgAdapter;
import com.elnorix.ColorFilterVideo.adapter.BgInterface;
import com.elnorix.ColorFilterVideo.adapter.ColorAdapter1;
import com.elnorix.ColorFilterVideo.adapter.ColorAdapter2;
import com.elnorix.ColorFilterVideo.adapter.ColorAdapterInterface;
import com.elnorix.ColorFilterVideo.adapter.ColorAdapterInterface2;
import com.elnorix.ColorFilterVideo.adapter.NameArtDialogSelectColorView;
import com.elnorix.ColorFilterVideo.adapter.RecyclerTouchListener;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * Screen for composing one line of text. The preview view previewText takes a font, a color, a shadow,
 * an alpha value and an optional bitmap texture. The chosen settings go back to the caller as
 * extras under result code 472. Three adapter callbacks feed it: colorClick for the color family
 * row, colorChanged for the shade row and bgChanged for the texture row.
 */
public class TextSelect extends Activity implements ColorAdapterInterface, ColorAdapterInterface2 ,BgInterface{
    /**
     * Static and shared by every instance of this screen. doInBackground sets it to fonts, and
     * both MyAdapter and the font-grid touch listener index it by adapter position. It must
     * therefore be assigned before font_grid gets its adapter in onPostExecute, or binding and
     * tapping would fail.
     */
    public static String[] typefaces_english;
    public ImageView keypad_visible;
    /**
     * Key for the colour extra. It is read into color_extra on entry and written back unchanged in
     * the result, so this screen only passes the value through.
     */
    public static String COLOR = "colour";
    /**
     * Key for the language extra in the result. passActivity always writes the constant 2 under
     * it, whatever the field lang holds.
     */
    public static String LANG ="language";

    /**
     * Font asset paths, 52 entries. A cell's index in this array is the "typeface" value returned
     * to the caller, so entries must keep their order. Duplicates count as separate indices too:
     * fonts/f6.ttf sits at both 24 and 32. MyAdapter also reads rainbow[position] for the same
     * index, so R.array.rainbow needs at least 52 colours or binding a late cell throws.
     */
    static String[] fonts = new String[]{"fonts/font1.ttf", "fonts/font2.ttf", "fonts/font3.ttf",
            "fonts/font4.ttf", "fonts/font5.ttf", "fonts/font6.ttf", "fonts/font7.ttf", "fonts/font8.ttf",
            "fonts/font9.ttf", "fonts/font10.ttf", "fonts/font11.ttf", "fonts/font12.ttf", "fonts/font13.ttf",
            "fonts/font14.ttf", "fonts/font15.ttf", "fonts/font16.ttf", "fonts/font17.ttf", "fonts/font18.ttf",
            "fonts/font19.ttf",

            "fonts/f1.ttf",
            "fonts/f2.ttf",
            "fonts/f3.ttf",
            "fonts/f4.ttf",

            "fonts/f5.otf",
            "fonts/f6.ttf",
            "fonts/f7.otf",
            "fonts/f8.otf",
            "fonts/f9.otf",
            "fonts/f10.ttf",
            "fonts/f14.ttf",
            "fonts/f17.ttf",
            "fonts/f11.otf",
            "fonts/f6.ttf",
            "fonts/f12.otf",
            "fonts/f13.otf",
            "fonts/f15.otf",
            "fonts/f21.otf",

            "fonts/f22.ttf",
            "fonts/f20.otf",
            "fonts/f16.otf",
            "fonts/f23.ttf",
            "fonts/f18.otf",


            "fonts/f19.otf",
            "fonts/f25.ttf",

            "fonts/f26.ttf",
            "fonts/f27.ttf",
            "fonts/f28.otf",
            "fonts/f24.otf",
            "fonts/f29.otf",
            "fonts/f30.otf",
            "fonts/f31.otf",
            "fonts/f32.ttf",

    };
    /**
     * Shadow colour. It starts black, can be replaced by the "shadowcolor" extra or by the
     * seek-bar colour picker, and is returned under "shadowcolor". Its being non-zero is one of
     * the four conditions that choose the recolour branch of the picker listener.
     */
    int shadow_color = Color.BLACK;
    private Bundle extras;
    private int buttonsize, buttonsize2;
    private CardView cardview;
    private boolean cursorOn, displayCursor;
    int pastVisibleItems;
    LinearLayout lang_dialouge;
    LinearLayout keypad1_layout_main, keypad2_layout_main;
    private TextView terminal;
    private String terminalText;
    EditText editText;
    RelativeLayout keypad_relativelayout;
    Animation keypad_anim1;
    Animation keypad_anim2;
    TextView keypad_text;
    int[] rainbow;
    boolean dummy;
    DisplayMetrics displayMetrics;
    private ColorAdapter2 colorAdapter2;
    /**
     * Shadow blur radius passed to setShadowLayer. It comes from the "shadow1" extra truncated to
     * an int, from the shadow seek bar's progress, or is forced to 1 by the picker's reset branch.
     * It is returned under "shadow".
     */
    public int shadow;
    /**
     * Stays at -1 until a texture is tapped, and a plain colour sets it back, so the caller can
     * tell that no texture was chosen.
     */
    int bgPos=-1;
    private float shadow_main;
    private float x_f;
    private float y_f;
    private float dx;
    RelativeLayout one11, two22, two66, four44, three33;
    RelativeLayout wishes_layout;
    private LinearLayout optin_icon;
    private int alpha_progress;
    private float p_f;
    TextView english;
    private SeekBar alpha;
    private MyCustomTextView previewText;
    /**
     * Shade-family array resources, 19 entries, indexed from 0 (Grey) to 18 (BlueGrey). colorClick
     * uses the tapped family position directly as an index here, so any R.array.color entry past
     * index 18 would throw ArrayIndexOutOfBoundsException when tapped.
     */
    int[] color_differentiate = {R.array.color_Grey,
            R.array.color_red, R.array.color_Pink, R.array.color_Purple,
            R.array.color_DeepPurple, R.array.color_Indigo,
            R.array.color_Blue,
            R.array.color_LightBlue, R.array.color_Cyan, R.array.color_Teal, R.array.color_Green, R.array.color_LightGreen,
            R.array.color_Lime, R.array.color_Yellow, R.array.color_Amber, R.array.color_Orange, R.array.color_DeepOrange, R.array.color_Brown,
            R.array.color_BlueGrey

    };
    private RelativeLayout.LayoutParams upper;
    private LinearLayoutManager linearLayoutManager2, linearLayoutManager3;
    /**
     * Text colour from the "color1" extra. onPostExecute applies it to previewText only when that
     * key was present, so without the key the preview stays black.
     */
    private int color_main;
    private ImageView back;
    private String name_main;
    private String name2;
    private int hint_anim_panel;
    LinearLayout textfontslect, keypad2_layout5;
    private LinearLayout textcolorslect, keypad3_layout_main, keypad3_layout5_layout1, keypad3_layout4_layout1;
    LinearLayout textselect;
    private ImageView textadd;
    private RecyclerView recyclerView1, recyclerView2, recyclerView6;
    private int[] colors2;
    private int[] colors3;
    LinearLayout bg_text;
    private BgAdapter bgTextAdapter;
    private ColorAdapter1 colorAdapter1;
    ImageView underline2, underline3, underline4, underline5, underline6;
    private SeekBarColorPicker seekBarColorPicker1;
    LinearLayout shadow_tab;
    SeekBar seekbar_shadow_tab;
    RecyclerView recyclerview_wishes;
    int height;
    private RelativeLayout.LayoutParams lp_keypad1_main, shadow_layout_params;
    RecyclerView font_grid;
    private GridLayoutManager gridLayoutManager, gridLayoutManager2;
    private Animation anim_bounce;
    int width;
    ScrollView hint_scrollView;
    ImageView help;
    private Animation bounce;
    RelativeLayout hint_layout;
    private Animation hint_on_anim, hint_off_anim;
    public Animation new_anim, new_anim2;
    private Animation new_anim3, new_anim4;
    /**
     * Shadow x and y offsets. They come from the "x" and "y" extras or from the picker's reset
     * branch, which sets them to (2, 2). Both are returned as floats. While either one is 0, a
     * picker change goes to the reset branch rather than recolouring.
     */
    float shd_x, shd_y;
    Animation button_anim;
    LinearLayout.LayoutParams lp_space, lp_space2;
    Character[] keypad1_row1 = new Character[10];
    Character[] keypad2_row1 = new Character[10];
    Character[] keypad1_row2 = new Character[10];
    Character[] keypad2_row2 = new Character[10];
    String[] keypad2_row3 = new String[10];
    String[] keypad2_row4 = new String[9];
    String[] keypad1_row3 = new String[10];
    String[] keypad1_row4 = new String[9];
    String[] keypad1_row5 = new String[7];
    String[] keypad2_row5 = new String[7];
    LinearLayout keypad1_layout1, keypad1_layout2, keypad1_layout3, keypad1_layout4, keypad1_layout5, keypad1_layout5_layou1, keypad1_layout5_layou2, keypad1_layout5_layou1_1, keypad1_layout5_layou1_2, keypad1_layout5_layou1_3;
    LinearLayout keypad2_layout1, keypad2_layout2, keypad2_layout3, keypad2_layout4, keypad2_layout5_layou1, keypad2_layout5_layou2, keypad2_layout5_layou1_1, keypad2_layout5_layou1_2, keypad2_layout5_layou1_3;
    private LinearLayout keypad3_layout1, keypad3_layout2, keypad3_layout3, keypad3_layout4;
    private LinearLayout keypad2_layout5_layou4, keypad2_layout5_layou5;
    LinearLayout.LayoutParams lp_keypad1;
    int initialcolor = Color.BLACK;
    String english_name = "Name";
    String name = "Name";
    String hint_name = "Name";
    String english_hint_name = "Enter Name";
    private WishesAdapter wishadapter;
    private int help_bounce;
    /**
     * Typeface index returned to the caller. It stays at -1, the default typeface the preview
     * starts with, until a font cell is tapped.
     */
    public int position = -1;
    String[] colr = {"#123", "1a2", "#2af", "#223", "1b2", "#faf", "#321", "fa2", "#baf", "#c23", "eb2", "#aaf", "#a23",
            "ba2", "#eaf", "#aa3", "bb2", "#aff", "#421", "4a2", "#e2f"};
    /**
     * 1 means keypad mode, in which the cursor runnable draws a blinking bar and onPostExecute
     * opens the custom keypad. 2 means the English mode set by the english button or the "langg"
     * extra, in which the system keyboard is used and no cursor is drawn.
     */
    private int lang = 1;
    private int click_type;
    /**
     * Passed through untouched: defaults to 2 and is replaced only by the COLOR extra.
     */
    private int color_extra=2;
    /**
     * Texture drawables, 22 entries, with R.drawable.t at index 10. bgChanged uses the texture
     * row's adapter position as an index here, and that same index is returned as "bgcolor", so
     * the order must match what the caller expects.
     */
    private int[] bg = {R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5, R.drawable.t6,
            R.drawable.t7, R.drawable.t8, R.drawable.t9, R.drawable.t10, R.drawable.t, R.drawable.t11, R.drawable.t12,
            R.drawable.t13, R.drawable.t14, R.drawable.t15, R.drawable.t16, R.drawable.t17, R.drawable.t18,
            R.drawable.t19, R.drawable.t20, R.drawable.t21};

    private MyAdapter adapter;

    String[] wishes = new String[26];

    /**
     * Checks visibility first so the exit animation keyboard-out is never replayed on a panel that
     * is already hidden. Visibility is set before the animation starts, which still lets the
     * animation play on the now-invisible view.
     */
    private void closeKeypad() {
        if (keypad_relativelayout.getVisibility() == View.VISIBLE) {

            keypad_relativelayout.setVisibility(View.INVISIBLE);
            keypad_relativelayout.startAnimation(keypad_anim2);

        }
    }

    /**
     * Sets hint_anim_panel to 2 before starting hint_on_anim. The shared end listener on that
     * animation reads this flag, so this order makes the end listener expand recyclerview_wishes
     * rather than the help scroll view.
     */
    public void openWishesLayout(View view) {
        hint_anim_panel = 2;
        wishes_layout.setVisibility(View.VISIBLE);

        wishes_layout.startAnimation(hint_on_anim);

    }


    /**
     * Current tab panel: 1 is one11 (textfontslect), 2 is two22 (textcolorslect), 3 is three33
     * (shadow_tab), 4 is four44 (optin_icon) and 5 is two66 (bg_text). Each tab listener compares
     * against this value to skip a repeat tap and to choose exit animations for the old panel,
     * then updates it.
     */
    private int click = 1;
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;

    private Animation underline_anim1;
    private Animation underline_anim2;


    @Override
    @SuppressLint("StaticFieldLeak")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textselect);

        // onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker
        // thread. Every view lookup and listener therefore sits in the two UI-thread callbacks,
        // while the worker only reads extras into fields and posts its two view changes with
        // runOnUiThread.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            private Dialog dialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is not cancelable, so it blocks the screen from here until
                // onPostExecute dismisses it as its last UI step.
                dialog = getDialog(TextSelect.this);
                dialog.show();

                hint_scrollView = findViewById(R.id.hint_scrollView);
                anim_bounce = AnimationUtils.loadAnimation(TextSelect.this, R.anim.bounce);


                back = findViewById(R.id.back);
                // Clears both texts and hides the soft keyboard, then finishes without calling
                // setResult. The caller therefore receives Activity.RESULT_CANCELED and no extras.
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editText.setText("");
                        previewText.setText("");
                        InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(textselect.getWindowToken(), 0);
                        }
                        finish();

                    }
                });


                displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                height = displayMetrics.heightPixels;
                width = displayMetrics.widthPixels;
                buttonsize = height / 30;
                buttonsize2 = height / 37;


                keypad_visible = findViewById(R.id.keypad_visible);
                keypad_text = findViewById(R.id.keypad_text);


                keypad3_layout_main = findViewById(R.id.keypad3_layout_main);
                pref = getSharedPreferences("ViewH", Context.MODE_PRIVATE);
                editor = pref.edit();

                // An empty click listener makes the keypad3 panel clickable, so it consumes taps
                // instead of letting them fall through to the views beneath it.
                keypad3_layout_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });


                cardview = findViewById(R.id.cardview);
                // The card is sized from the screen width: a 1080-pixel-wide screen gives 600 by
                // 490, after 1080 / 1.8 and 1080 / 2.2 truncated to int.
                int card_width = (int) (width / 1.8f);
                int card_height = (int) (width / 2.2f);


                RelativeLayout.LayoutParams card_layoutParams = new RelativeLayout.LayoutParams(card_width, card_height);
                card_layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                cardview.setLayoutParams(card_layoutParams);


                new_anim = AnimationUtils.loadAnimation(TextSelect.this, R.anim.new_anim);
                new_anim2 = AnimationUtils.loadAnimation(TextSelect.this, R.anim.new_anim2);
                new_anim3 = AnimationUtils.loadAnimation(TextSelect.this, R.anim.new_anim3);
                new_anim4 = AnimationUtils.loadAnimation(TextSelect.this, R.anim.new_anim4);
                underline_anim1 = AnimationUtils.loadAnimation(TextSelect.this, R.anim.underline_anim1);
                underline_anim2 = AnimationUtils.loadAnimation(TextSelect.this, R.anim.underline_anim2);
                hint_on_anim = AnimationUtils.loadAnimation(TextSelect.this, R.anim.hint_on_anim);
                hint_off_anim = AnimationUtils.loadAnimation(TextSelect.this, R.anim.hint_off_anim);
                // hint_on_anim is shared by the help panel and the wishes panel. Callers set
                // hint_anim_panel before starting it: 1 grows hint_scrollView and 2 grows
                // recyclerview_wishes. The flag is then reset to 0, so a later replay of the
                // animation does nothing at its end.
                hint_on_anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {


                        if (hint_anim_panel == 1) {
                            // The current height is only a placeholder here. Because a is 0,
                            // expand3 replaces the target with the view's measured content height,
                            // so a panel that earlier collapsed to 0 still expands to its full
                            // size.
                            expand3(0, hint_scrollView.getHeight(), hint_scrollView, 1000);
                             hint_anim_panel = 0;
                        } else if (hint_anim_panel == 2) {

                            expand1(0, recyclerview_wishes.getHeight(), recyclerview_wishes, 1000);
                            hint_anim_panel = 0;

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                lang_dialouge = findViewById(R.id.lang_dialouge);
                english = findViewById(R.id.english);

                wishes_layout = findViewById(R.id.wishes_layout);
                previewText = findViewById(R.id.actualtext);
                hint_layout = findViewById(R.id.hint_layout);

                help = findViewById(R.id.help);

                textfontslect = findViewById(R.id.textfontslect);
                bg_text = findViewById(R.id.bg_text);
                textcolorslect = findViewById(R.id.textcolorslect);

                textadd = findViewById(R.id.textadd);
                optin_icon = findViewById(R.id.optin_icon);
                underline2 = findViewById(R.id.underline2);
                underline3 = findViewById(R.id.underline3);
                underline4 = findViewById(R.id.underline4);
                underline5 = findViewById(R.id.underline5);
                underline6 = findViewById(R.id.underline6);

                cursorOn = false;
                displayCursor = true;

                // The top card takes about a quarter of the screen height: 1920 / 4.3 = 446.5,
                // truncated to 446 pixels.
                int upper_height = (int) (height / 4.3f);

                upper = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, upper_height);
                upper.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                CardView lay1 = findViewById(R.id.lay1);
                lay1.setLayoutParams(upper);


                recyclerView1 = findViewById(R.id.recyclerView1);
                recyclerView2 = findViewById(R.id.recyclerView2);
                recyclerView6 = findViewById(R.id.recyclerView6);


                // Three horizontal lists: recyclerView1 holds colour families, recyclerView2 holds
                // shades of the chosen family, and recyclerView6 holds textures. Only the shade
                // manager is kept in a field, because colorClick scrolls it.
                LinearLayoutManager layoutManager = new LinearLayoutManager(TextSelect.this, LinearLayoutManager.HORIZONTAL, false);

                recyclerView1.setLayoutManager(layoutManager);

                linearLayoutManager2 = new LinearLayoutManager(TextSelect.this, LinearLayoutManager.HORIZONTAL, false);
                recyclerView2.setLayoutManager(linearLayoutManager2);
                linearLayoutManager3 = new LinearLayoutManager(TextSelect.this, LinearLayoutManager.HORIZONTAL, false);

                recyclerView6.setLayoutManager(linearLayoutManager3);


                bounce = AnimationUtils.loadAnimation(TextSelect.this, R.anim.slide_in_left);


                // R.array.color must list colors in the same order as color_differentiate, because
                // one position picks both the text color and the shade family.
                colors2 = getResources().getIntArray(R.array.color);

                // The shade row starts on family 0, the Grey array, until colorClick swaps in
                // another family.
                colors3 = getResources().getIntArray(color_differentiate[0]);

                colorAdapter1 = new ColorAdapter1(TextSelect.this, TextSelect.this,colors2, 1);
                colorAdapter2 = new ColorAdapter2(TextSelect.this, TextSelect.this,colors3);

                recyclerView1.setAdapter(colorAdapter1);
                recyclerView2.setAdapter(colorAdapter2);

                bgTextAdapter = new BgAdapter( TextSelect.this, TextSelect.this,bg);

                recyclerView6.setAdapter(bgTextAdapter);

                seekBarColorPicker1 = findViewById(R.id.sc);
                // The layout params are changed in place to 80 percent of the screen width, for
                // example 864 pixels on a 1080-pixel-wide screen.
                ViewGroup.LayoutParams lp = seekBarColorPicker1.getLayoutParams();
                lp.width = (int) (width * .8);

                seekbar_shadow_tab = findViewById(R.id.seekbar_shadow_tab);

                seekBarColorPicker1.setOnSeekBarColorChangedListener(new SeekBarColorPicker.OnColorChangedListener() {
                    @Override
                    public void onStartColorChanged(int startingColor, int currentProgress) {
                    }

                    @Override
                    public void onProgressColorChanged(int color, int currentProgress) {

                        // Only after a shadow exists (non-zero color, offsets and radius) does a
                        // picked color recolor it. Any other time, the change resets the shadow to
                        // radius 1, offset (2, 2) in the picked color. The texture shader is
                        // cleared only in the recolor branch.
                        if (shadow_color != 0 && shd_x != 0 && shd_y != 0 && shadow != 0) {
                            previewText.getPaint().setShader(null);
                            shadow_color = color;
                            previewText.setShadowLayer(shadow, shd_x, shd_y, shadow_color);
                        } else {

                            shadow = 1;
                            shadow_color = color;
                            shd_x = 2;
                            shd_y = 2;
                            previewText.setShadowLayer(shadow, shd_x, shd_y, shadow_color);
                        }
                    }

                    @Override
                    public void onStopColorChanged(int currentColor, int currentProgress) {
                    }
                });

                // The progress becomes the blur radius only while the preview has text. The
                // offsets and colour stay as they are, so with the default offsets of 0 the blur
                // sits directly behind the glyphs.
                seekbar_shadow_tab.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (previewText.getText().length() != 0) {
                            shadow = progress;
                            previewText.setShadowLayer(shadow, shd_x, shd_y, shadow_color);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                font_grid = findViewById(R.id.gridview_font);
                recyclerview_wishes = findViewById(R.id.recyclerview_wishes);

                keypad_anim1 = AnimationUtils.loadAnimation(TextSelect.this, R.anim.keboard_layout_anim1);
                keypad_anim2 = AnimationUtils.loadAnimation(TextSelect.this, R.anim.keypad_layout_anim2);

                keypad_relativelayout = findViewById(R.id.keypad_relativelayout);

                // The keypad panel is pinned to the bottom and given 40 percent of the height, for
                // example 1920 / 2.5 = 768 pixels.
                lp_keypad1_main = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (height / 2.5));

                lp_keypad1_main.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                keypad_relativelayout.setLayoutParams(lp_keypad1_main);

                shadow_layout_params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                shadow_layout_params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);


                rainbow = getResources().getIntArray(R.array.rainbow);
                editText = findViewById(R.id.entertext1);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the system keyboard's state, so this shows it at startup
                // only if it is not already up. onPostExecute may hide it again depending on the
                // "langg" extra.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);


                // Starts the 400 ms cursor loop, which is tied to previewText's message queue and runs
                // for the lifetime of that view.
                runCursorThread();

                shadow_tab = findViewById(R.id.shadw_text);

                textselect = findViewById(R.id.textselect);

                one11 = findViewById(R.id.one11);
                two22 = findViewById(R.id.two22);
                three33 = findViewById(R.id.three33);
                four44 = findViewById(R.id.four44);
                two66 = findViewById(R.id.two66);


                previewText.setTextColor(Color.BLACK);


                // Both the font grid and the wishes grid use two columns. The scroll listener's
                // threshold of a first visible index above 1 relies on this, since index 2 starts
                // the second row.
                gridLayoutManager = new GridLayoutManager(TextSelect.this, 2);
                font_grid.setLayoutManager(gridLayoutManager);

                gridLayoutManager2 = new GridLayoutManager(TextSelect.this, 2);
                recyclerview_wishes.setLayoutManager(gridLayoutManager2);


                keypad1_layout1 = findViewById(R.id.keypad1_layout1);
                keypad1_layout2 = findViewById(R.id.keypad1_layout2);
                keypad1_layout3 = findViewById(R.id.keypad1_layout3);
                keypad1_layout4 = findViewById(R.id.keypad1_layout4);
                keypad1_layout5 = findViewById(R.id.keypad1_layout5);
                keypad1_layout5_layou1 = findViewById(R.id.keypad1_layout5_layou1);
                keypad1_layout5_layou2 = findViewById(R.id.keypad1_layout5_layou2);
                keypad1_layout5_layou1_1 = findViewById(R.id.keypad1_layout5_layou1_1);
                keypad1_layout5_layou1_2 = findViewById(R.id.keypad1_layout5_layou1_2);
                keypad1_layout5_layou1_3 = findViewById(R.id.keypad1_layout5_layou1_3);


                keypad2_layout1 = findViewById(R.id.keypad2_layout1);
                keypad2_layout2 = findViewById(R.id.keypad2_layout2);
                keypad2_layout3 = findViewById(R.id.keypad2_layout3);
                keypad2_layout4 = findViewById(R.id.keypad2_layout4);
                keypad2_layout5 = findViewById(R.id.keypad2_layout5);
                keypad2_layout5_layou1 = findViewById(R.id.keypad2_layout5_layou1);
                keypad2_layout5_layou2 = findViewById(R.id.keypad2_layout5_layou2);
                keypad2_layout5_layou1_1 = findViewById(R.id.keypad2_layout5_layou1_1);
                keypad2_layout5_layou1_2 = findViewById(R.id.keypad2_layout5_layou1_2);
                keypad2_layout5_layou1_3 = findViewById(R.id.keypad2_layout5_layou1_3);


                keypad3_layout1 = findViewById(R.id.keypad3_layout1);
                keypad3_layout2 = findViewById(R.id.keypad3_layout2);
                keypad3_layout3 = findViewById(R.id.keypad3_layout3);
                keypad3_layout4 = findViewById(R.id.keypad3_layout4);
                keypad3_layout5_layout1 = findViewById(R.id.keypad3_layout5_layout1);
                keypad2_layout5 = findViewById(R.id.keypad2_layout5);
                keypad3_layout4_layout1 = findViewById(R.id.keypad3_layout4_layout1);


                keypad1_layout_main = findViewById(R.id.keypad1_layout_main);
                keypad2_layout_main = findViewById(R.id.keypad2_layout_main);

                lp_keypad1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                lp_space = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                lp_space2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                lp_keypad1.weight = 1;
                lp_space.weight = 2;
                lp_space2.weight = 4;

                // anim_bounce is played by every tab button as a tap effect, but its end opens the
                // help panel only when help_bounce is 1, which only the help button sets.
                // Resetting help_bounce to 0 keeps later tab bounces from reopening the panel.
                // hint_anim_panel = 1 is set before hint_on_anim starts so the listener grows
                // hint_scrollView.
                anim_bounce.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        if (help_bounce == 1) {
                            hint_anim_panel = 1;
                            help.setVisibility(View.INVISIBLE);
                            hint_layout.setVisibility(View.VISIBLE);
                            hint_layout.startAnimation(hint_on_anim);
                            keypad_visible.setImageResource(R.drawable.visible);
                            keypad_text.setText("Visible");
                            if (keypad_relativelayout.getVisibility() == View.VISIBLE) {
                                keypad_relativelayout.startAnimation(keypad_anim2);

                                keypad_relativelayout.setVisibility(View.INVISIBLE);
                            }


                            help_bounce = 0;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                alpha = findViewById(R.id.alpha);
                // The preview's alpha is progress divided by max, done in float because pro is a
                // float; int division would give 0 for every position below max. For example,
                // progress 50 of max 100 gives 0.5.
                alpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        alpha_progress = i;
                        int max = seekBar.getMax();
                        float pro = i;

                        float val = pro / max;

                        previewText.setAlpha(val);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

            }



            @Override
            protected Void doInBackground(Void... voids) {


                typefaces_english = fonts;
                // Only constructing the adapter happens here, which stores height and the context.
                // It is attached to font_grid later in onPostExecute, on the UI thread.
                adapter = new MyAdapter(height, TextSelect.this);


                button_anim = AnimationUtils.loadAnimation(TextSelect.this, R.anim.bounce);

                extras = getIntent().getExtras();

                if (extras != null) {
                    if (extras.containsKey("name1")) {

                        name_main = extras.getString("name1");


                        System.out.println("!!!!!   name  " + name_main);
                    }
                    if (extras.containsKey("color1")) {
                        color_main = extras.getInt("color1");
                    }
                    if (extras.containsKey("shadow1")) {
                        shadow_main = extras.getFloat("shadow1");
                        // The float radius is truncated for the int field, so 3.7 becomes 3. That
                        // truncated value is what onPostExecute applies and what is returned.
                        shadow = (int) shadow_main;
                    }

                    if (extras.containsKey("x")) {
                        shd_x = extras.getFloat("x");
                    }
                    if (extras.containsKey("y")) {
                        shd_y = extras.getFloat("y");
                    }
                    if (extras.containsKey("shadowcolor")) {
                        shadow_color = extras.getInt("shadowcolor");
                    }

                    if (extras.containsKey(COLOR)) {
                        color_extra = extras.getInt(COLOR);
                        System.out.println("                                  finalI     " + color_extra);
                    }
                    if (extras.containsKey("langg")) {
                        lang = extras.getInt("langg");

                        // Views and the adapter may only be touched on the UI thread, so their
                        // changes are posted there from this worker thread.
                        if (lang == 1) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.updateData();
                                    english.setTextColor(getResources().getColor(R.color.accentColor));
                                }
                            });
                            System.out.println("!!!!!!!!!!");


                        } else if (lang == 2) {

                            // Mode 2 switches the preview hint to english_hint_name and the
                            // font-cell label to english_name, then rebinds the grid on the UI
                            // thread so the cells show the new label.
                            hint_name = english_hint_name;
                            name = english_name;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    english.setTextColor(getResources().getColor(R.color.azure));

                                    adapter.notifyDataSetChanged();
                                }
                            });

                        }
                    }


                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {

                editText.setVisibility(View.VISIBLE);
                if (extras != null) {
                    if (extras.containsKey("name1")) {
                        editText.setText(name_main);
                        // The cursor is placed after the restored text, so further keypad input
                        // and deletion act at its end.
                        editText.setSelection(name_main.length());

                        // This explicit copy is required because the TextWatcher that mirrors
                        // editText into previewText is only added further down in this method, so
                        // the setText above does not reach the preview.
                        previewText.setText(editText.getText());

                    }

                    if (extras.containsKey("color1")) {

                        previewText.setTextColor(color_main);
                    }

                    if (extras.containsKey("shadow1")) {
                        // The restored shadow uses shd_x, shd_y and shadow_color, which come from
                        // separate keys. If only "shadow1" was passed, the offsets stay 0 and the
                        // colour stays black.
                        previewText.setShadowLayer(shadow, shd_x, shd_y, shadow_color);
                    }


                    if (extras.containsKey("langg")) {

                        // Mode 1 hides the system keyboard and shows the custom keypad instead.
                        // Mode 2 hides the help icon and the keypad, and relies on the system
                        // keyboard. Both modes then show the font panel.
                        if (lang == 1) {
                            previewText.setHint(hint_name);
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(textselect.getWindowToken(), 0);

                            openKeypad();

                        } else if (lang == 2) {
                            help.setVisibility(View.INVISIBLE);
                            previewText.setHint(hint_name);
                            closeKeypad();


                        }
                        one11.setVisibility(View.VISIBLE);
                        two22.setVisibility(View.INVISIBLE);
                        three33.setVisibility(View.INVISIBLE);
                        four44.setVisibility(View.INVISIBLE);
                        two66.setVisibility(View.INVISIBLE);
                    }

                } else {
                    // With no extras at all, the custom keypad is opened, matching the default
                    // lang of 1.
                    openKeypad();
                }


                font_grid.setAdapter(adapter);


                // The tap only sets help_bounce and plays the bounce. Opening the help panel
                // happens in anim_bounce's end listener, so it waits for the bounce to finish.
                help.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view != null) {
                            help_bounce = 1;
                            help.startAnimation(anim_bounce);
                        }

                    }
                });

                // Always hides the system keyboard and the keypad panel. The panel switch runs
                // only when another tab is active: one11 enters with new_anim, and only panels
                // that are still visible get the new_anim2 exit, so hidden panels do not animate.
                textfontslect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        textfontslect.startAnimation(anim_bounce);

                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            keypad_visible.setImageResource(R.drawable.visible);
                            keypad_text.setText("Visible");

                            if (keypad_relativelayout.getVisibility() == View.VISIBLE) {
                                keypad_relativelayout.startAnimation(keypad_anim2);

                                keypad_relativelayout.setVisibility(View.INVISIBLE);
                            }


                        }
                        if (click != 1) {
                            click = 1;
                            one11.setVisibility(View.VISIBLE);
                            one11.startAnimation(new_anim);
                            if (two22.getVisibility() == View.VISIBLE) {
                                two22.setVisibility(View.INVISIBLE);
                                two22.startAnimation(new_anim2);
                            }
                            if (two66.getVisibility() == View.VISIBLE) {
                                two66.setVisibility(View.INVISIBLE);
                                two66.startAnimation(new_anim2);
                            }

                            if (three33.getVisibility() == View.VISIBLE) {
                                three33.setVisibility(View.INVISIBLE);
                                three33.startAnimation(new_anim2);
                            }
                            if (four44.getVisibility() == View.VISIBLE) {
                                four44.setVisibility(View.INVISIBLE);
                                four44.startAnimation(new_anim2);
                            }
                            if (two66.getVisibility() == View.VISIBLE) {
                                two66.setVisibility(View.INVISIBLE);
                                two66.startAnimation(new_anim2);
                            }

                            underline2.setVisibility(View.VISIBLE);
                            underline2.startAnimation(underline_anim1);
                            underline3.setVisibility(View.INVISIBLE);
                            underline4.setVisibility(View.INVISIBLE);
                            underline5.setVisibility(View.INVISIBLE);
                            underline6.setVisibility(View.INVISIBLE);

                        }
                    }
                });

                // Same pattern as the font tab, but the texture panel two66 enters with new_anim3
                // and the others leave with new_anim4, the pair also used when moving toward the
                // shadow and options panels.
                bg_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bg_text.startAnimation(anim_bounce);

                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            keypad_visible.setImageResource(R.drawable.visible);
                            keypad_text.setText("Visible");

                            if (keypad_relativelayout.getVisibility() == View.VISIBLE) {
                                keypad_relativelayout.startAnimation(keypad_anim2);
                                keypad_relativelayout.setVisibility(View.INVISIBLE);
                            }


                        }
                        if (click != 5) {
                            click = 5;

                            two66.setVisibility(View.VISIBLE);
                            two66.startAnimation(new_anim3);
                            if (two22.getVisibility() == View.VISIBLE) {
                                two22.setVisibility(View.INVISIBLE);
                                two22.startAnimation(new_anim4);
                            }

                            if (three33.getVisibility() == View.VISIBLE) {
                                three33.setVisibility(View.INVISIBLE);
                                three33.startAnimation(new_anim4);
                            }
                            if (four44.getVisibility() == View.VISIBLE) {
                                four44.setVisibility(View.INVISIBLE);
                                four44.startAnimation(new_anim4);
                            }

                            if (one11.getVisibility() == View.VISIBLE) {
                                one11.setVisibility(View.INVISIBLE);
                                one11.startAnimation(new_anim4);
                            }
                            underline6.setVisibility(View.VISIBLE);
                            underline6.startAnimation(underline_anim1);
                            underline3.setVisibility(View.INVISIBLE);
                            underline4.setVisibility(View.INVISIBLE);
                            underline5.setVisibility(View.INVISIBLE);
                            underline2.setVisibility(View.INVISIBLE);
                        }
                    }


                });


                // The underline and panel animations depend on the previous tab. Coming from 1,
                // underline3 uses underline_anim2, two22 enters with new_anim3, and the other
                // panels are hidden without animation. From 3, 4 or 5, underline3 uses
                // underline_anim1, two22 enters with new_anim, and only the previous panel plays
                // new_anim2.
                textcolorslect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        textcolorslect.startAnimation(anim_bounce);
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                            keypad_visible.setImageResource(R.drawable.visible);
                            keypad_text.setText("Visible");

                            if (keypad_relativelayout.getVisibility() == View.VISIBLE) {
                                keypad_relativelayout.startAnimation(keypad_anim2);
                                keypad_relativelayout.setVisibility(View.INVISIBLE);
                            }
                        }
                        if (click != 2) {
                            underline2.setVisibility(View.INVISIBLE);
                            underline3.setVisibility(View.VISIBLE);
                            underline6.setVisibility(View.INVISIBLE);
                            if (click == 1) {
                                underline3.startAnimation(underline_anim2);

                            } else {
                                underline3.startAnimation(underline_anim1);

                            }
                            underline4.setVisibility(View.INVISIBLE);
                            underline5.setVisibility(View.INVISIBLE);
                            underline6.setVisibility(View.INVISIBLE);

                            if (click == 1) {
                                two22.setVisibility(View.VISIBLE);
                                two22.startAnimation(new_anim3);
                                one11.setVisibility(View.INVISIBLE);
                                three33.setVisibility(View.INVISIBLE);
                                four44.setVisibility(View.INVISIBLE);
                                two66.setVisibility(View.INVISIBLE);
                                two66.setVisibility(View.INVISIBLE);

                            } else {
                                two22.setVisibility(View.VISIBLE);
                                two22.startAnimation(new_anim);
                                one11.setVisibility(View.INVISIBLE);
                                if (click == 3) {

                                    three33.setVisibility(View.INVISIBLE);
                                    three33.startAnimation(new_anim2);
                                } else if (click == 4) {
                                    four44.setVisibility(View.INVISIBLE);
                                    four44.startAnimation(new_anim2);
                                } else if (click == 5) {
                                    two66.setVisibility(View.INVISIBLE);
                                    two66.startAnimation(new_anim2);

                                }


                            }
                            click = 2;
                        }
                    }
                });


                // Toggles the system keyboard but always sets the label to "Invisible", whatever
                // state the toggle leaves the keyboard in.
                keypad_visible.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        keypad_visible.setImageResource(R.drawable.invisible);
                        keypad_text.setText("Invisible");
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                });


                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        keypad_visible.setImageResource(R.drawable.invisible);
                        keypad_text.setText("Invisible");
                        System.out.println("@@@@@english");

                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);

                    }
                });


                // Every change to editText, including those made by number() and by a tapped wish,
                // replaces the preview text. This also removes any cursor bar or space the cursor
                // runnable appended, until its next 400 ms tick writes it back.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        System.out.println("@@@@@@11111  gfgggf");

                        previewText.setText(s);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }


                });


                // position1 is the grid's adapter position and indexes typefaces_english directly.
                // It is stored in the activity's position, the value returned as "typeface", which
                // is separate from MyAdapter's own position used for the highlight.
                font_grid.addOnItemTouchListener(new RecyclerTouchListener(TextSelect.this, font_grid, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position1) {

                        position = position1;
                        // A new Typeface is created from assets on every tap; nothing is cached.
                        previewText.setTypeface(Typeface.createFromAsset(getAssets(), typefaces_english[position]));
                    }
                }));


                font_grid.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        System.out.println("222222222222111111    call");
                        int visibleItemCount = gridLayoutManager.getChildCount();
                        int totalItemCount = gridLayoutManager.getItemCount();
                        int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();

                        System.out.println("sssss " + visibleItemCount);
                        System.out.println("sssss " + firstVisibleItemPosition);
                        System.out.println("sssss " + totalItemCount);

                        // The keypad hides only when the first visible index is above 1, which in
                        // the two-column grid means the first row has scrolled out of view.
                        if (firstVisibleItemPosition > 1 && keypad_relativelayout.getVisibility() == View.VISIBLE) {


                            keypad_relativelayout.setVisibility(View.INVISIBLE);
                            keypad_relativelayout.startAnimation(keypad_anim2);

                            keypad_visible.setImageResource(R.drawable.visible);
                            keypad_text.setText("Visible");


                        }

                        System.out.println("111111111111111111111             onscroll");


                        // The condition is simply inequality, so pastVisibleItems just follows the
                        // latest first visible index. The two checks after it only print.
                        if (firstVisibleItemPosition > pastVisibleItems || firstVisibleItemPosition < pastVisibleItems) {
                            pastVisibleItems = firstVisibleItemPosition;


                        }


                        if (firstVisibleItemPosition + visibleItemCount <= totalItemCount) {
                            System.out.println("sssssssss  1111111111");

                        }

                        if (firstVisibleItemPosition + visibleItemCount >= totalItemCount) {

                            System.out.println("sssssssss  222222222221");

                        }
                    }


                });

                english.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        english.setTextColor(getResources().getColor(R.color.azure));
                        help.setVisibility(View.INVISIBLE);
                        // The reset (clear text, default typeface, zero shadow) runs only when the
                        // screen is not yet in English mode. Otherwise only the tab state below
                        // is reset.
                        if (lang != 2) {
                            lang = 2;
                            editText.setText("");
                            hint_name = english_hint_name;
                            name = english_name;
                            adapter.notifyDataSetChanged();
                            previewText.setText("");
                            seekbar_shadow_tab.setProgress(0);
                            previewText.setHint(hint_name);
                            previewText.setTypeface(null);
                            // Resetting to -1 matches setTypeface(null) above, so a result sent
                            // after this reset reports the default typeface.
                            position = -1;
                            previewText.setShadowLayer(0, 0, 0, Color.WHITE);

                            if (keypad_relativelayout.getVisibility() == View.VISIBLE) {
                                keypad_relativelayout.setVisibility(View.INVISIBLE);
                                keypad_relativelayout.startAnimation(keypad_anim2);
                            }
                        }
                        // This tab reset runs on every tap, even when already in English mode. It
                        // makes one11 the only visible panel and underline2 the only visible
                        // underline, with no animations.
                        click = 1;
                        one11.setVisibility(View.VISIBLE);
                        two22.setVisibility(View.INVISIBLE);
                        three33.setVisibility(View.INVISIBLE);
                        four44.setVisibility(View.INVISIBLE);
                        two66.setVisibility(View.INVISIBLE);
                        underline2.setVisibility(View.VISIBLE);
                        underline3.setVisibility(View.INVISIBLE);
                        underline4.setVisibility(View.INVISIBLE);
                        underline5.setVisibility(View.INVISIBLE);
                        underline6.setVisibility(View.INVISIBLE);
                    }
                });

                // Tapping the options panel itself hides the keyboards and makes four44 the only
                // one of one11, two22, three33 and four44 left visible. It leaves click and two66
                // unchanged.
                four44.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view != null) {
                            System.out.println("111111111111111111111             four44");
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                            if (keypad_relativelayout.getVisibility() == View.VISIBLE) {
                                keypad_relativelayout.setVisibility(View.INVISIBLE);
                                keypad_relativelayout.startAnimation(keypad_anim2);
                                keypad_visible.setImageResource(R.drawable.visible);
                                keypad_text.setText("Visible");
                            }
                        }
                        one11.setVisibility(View.INVISIBLE);
                        two22.setVisibility(View.INVISIBLE);
                        three33.setVisibility(View.INVISIBLE);
                        four44.setVisibility(View.VISIBLE);
                    }
                });

                optin_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optin_icon.startAnimation(anim_bounce);
                        if (view != null) {
                            keypad_visible.setImageResource(R.drawable.visible);
                            keypad_text.setText("Visible");
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            System.out.println("111111111111111111111             option icon");

                            if (keypad_relativelayout.getVisibility() == View.VISIBLE) {
                                keypad_relativelayout.setVisibility(View.INVISIBLE);
                                keypad_relativelayout.startAnimation(keypad_anim2);
                            }
                        }
                        if (click != 4) {
                            underline2.setVisibility(View.INVISIBLE);
                            underline3.setVisibility(View.INVISIBLE);
                            underline4.setVisibility(View.INVISIBLE);
                            underline6.setVisibility(View.INVISIBLE);
                            underline5.setVisibility(View.VISIBLE);
                            underline5.startAnimation(underline_anim2);

                            four44.setVisibility(View.VISIBLE);
                            four44.startAnimation(new_anim3);
                            // The exit animation goes only to the panel of the previous tab.
                            if (click == 1) {
                                one11.setVisibility(View.INVISIBLE);
                                one11.startAnimation(new_anim4);
                            } else if (click == 2) {
                                two22.setVisibility(View.INVISIBLE);
                                two22.startAnimation(new_anim4);
                            } else if (click == 3) {
                                three33.setVisibility(View.INVISIBLE);
                                three33.startAnimation(new_anim4);
                            } else if (click == 5) {
                                two66.setVisibility(View.INVISIBLE);
                                two66.startAnimation(new_anim4);
                            }
                            click = 4;
                        }
                    }
                });

                // The underline animation is underline_anim1 when coming from tab 4 and
                // underline_anim2 otherwise. Coming from 5, three33 enters with new_anim and the
                // others are hidden at once. Otherwise three33 enters with new_anim3, the previous
                // panel 1 or 2 plays new_anim4, and two66 always plays new_anim2 after being
                // hidden.
                shadow_tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shadow_tab.startAnimation(anim_bounce);
                        if (view != null) {
                            keypad_visible.setImageResource(R.drawable.visible);
                            keypad_text.setText("Visible");
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                            if (keypad_relativelayout.getVisibility() == View.VISIBLE) {
                                keypad_relativelayout.startAnimation(keypad_anim2);
                                keypad_relativelayout.setVisibility(View.INVISIBLE);
                            }
                        }
                        if (click != 3) {
                            underline2.setVisibility(View.INVISIBLE);
                            underline3.setVisibility(View.INVISIBLE);
                            underline5.setVisibility(View.INVISIBLE);
                            underline6.setVisibility(View.INVISIBLE);
                            underline4.setVisibility(View.VISIBLE);
                            if (click == 4) {
                                underline4.startAnimation(underline_anim1);
                            } else {
                                underline4.startAnimation(underline_anim2);
                            }

                            if (click == 5) {
                                three33.setVisibility(View.VISIBLE);
                                three33.startAnimation(new_anim);
                                one11.setVisibility(View.INVISIBLE);
                                two22.setVisibility(View.INVISIBLE);
                                two66.setVisibility(View.INVISIBLE);
                            } else {
                                three33.setVisibility(View.VISIBLE);
                                three33.startAnimation(new_anim3);
                                if (click == 1) {
                                    one11.setVisibility(View.INVISIBLE);
                                    one11.startAnimation(new_anim4);
                                } else if (click == 2) {
                                    two22.setVisibility(View.INVISIBLE);
                                    two22.startAnimation(new_anim4);
                                }
                                two66.setVisibility(View.INVISIBLE);
                                two66.startAnimation(new_anim2);
                            }
                            click = 3;
                        }
                    }
                });

                textadd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        textadd.startAnimation(anim_bounce);
                        // Emptiness is checked on editText, not on previewText, because the
                        // preview may hold just the cursor bar or space from the cursor runnable.
                        if (!editText.getText().toString().isEmpty()) {
                            // passActivity only acts when click_type is 1, so this value must be
                            // set before the call.
                            click_type = 1;
                            passActivity();
                        } else {
                            Toast.makeText(TextSelect.this, "please enter name", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Startup applies the same English state as the "english" button, but leaves the
                // help icon shown. Since name starts equal to english_name, only the tab and
                // underline reset below take effect at first launch.
                english.setTextColor(getResources().getColor(R.color.azure));

                // name and english_name are both "Name" at this point unless changed elsewhere, so
                // this block is skipped on a normal launch and only the tab reset below runs.
                if (!name.equals(english_name)) {
                    lang = 2;
                    editText.setText("");
                    hint_name = english_hint_name;
                    name = english_name;
                    adapter.notifyDataSetChanged();
                    previewText.setText("");
                    seekbar_shadow_tab.setProgress(0);

                    previewText.setHint(hint_name);
                    previewText.setTypeface(null);
                    previewText.setShadowLayer(0, 0, 0, Color.WHITE);


                    if (keypad_relativelayout.getVisibility() == View.VISIBLE) {

                        keypad_relativelayout.setVisibility(View.INVISIBLE);
                        keypad_relativelayout.startAnimation(keypad_anim2);

                    }
                }

                click = 1;
                one11.setVisibility(View.VISIBLE);
                two22.setVisibility(View.INVISIBLE);
                three33.setVisibility(View.INVISIBLE);
                four44.setVisibility(View.INVISIBLE);

                underline2.setVisibility(View.VISIBLE);
                underline3.setVisibility(View.INVISIBLE);
                underline4.setVisibility(View.INVISIBLE);
                underline5.setVisibility(View.INVISIBLE);


                // The wishes adapter is attached last, just before the dialog closes, so the
                // wishes grid is empty until setup has finished.
                wishadapter = new WishesAdapter(height, TextSelect.this);
                recyclerview_wishes.setAdapter(wishadapter);

 
                // The loading dialog closes only after every listener is attached, so the user
                // cannot tap a control whose listener is not yet set.
                dialog.dismiss();
                super.onPostExecute(aVoid);
            }
        };

        task.execute();
    }

    @Override
    public void colorClick(View v, int position) {
        LinearLayout colors_layout = (LinearLayout) v;
        colors_layout.startAnimation(bounce);
        colors_layout.setBackgroundColor(Color.CYAN);

        previewText.setTextColor(colors2[position]);

        previewText.getPaint().setShader(null);
        bgPos = -1;
        previewText.invalidate();

        colorAdapter1.notifyDataSetChanged();

        // Loads the shade family that matches the tapped color, so colorChanged indexes into this
        // new array afterwards.
        colors3 = getResources().getIntArray(color_differentiate[position]);
        colorAdapter2.changeColor(colors3);

        colorAdapter2.notifyDataSetChanged();

        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

        };

        // Scrolls the shade row back to its first shade, since the row now shows a different
        // family and the old scroll offset means nothing for it.
        smoothScroller.setTargetPosition(0);
        linearLayoutManager2.startSmoothScroll(smoothScroller);

    }

    @Override
    public void colorChanged(View v, int position) {
        previewText.setTextColor(colors3[position]);
        previewText.getPaint().setShader(null);
        bgPos = -1;
        previewText.invalidate();
        colorAdapter2.notifyDataSetChanged();
        recyclerView2.invalidate();
    }

    @Override
    public void bgChanged(View v, int position) {
        bgPos = position;

        Bitmap icon = BitmapFactory.decodeResource(getResources(), bg[position]);

        previewText.getPaint().setShader(new BitmapShader(icon, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        previewText.invalidate();
    }

/**
 * Acts only when the panel is INVISIBLE; a GONE or already visible panel is left alone. It hides
 * the keypad2 and keypad3 layouts so only keypad1_layout_main remains inside the panel.
 */
public void openKeypad() {
    if (keypad_relativelayout.getVisibility() == View.INVISIBLE) {
        keypad_visible.setImageResource(R.drawable.invisible);
        keypad_text.setText("Invisible");
        keypad_relativelayout.setVisibility(View.VISIBLE);
        keypad_relativelayout.startAnimation(keypad_anim1);
        keypad2_layout_main.setVisibility(View.INVISIBLE);
        keypad3_layout_main.setVisibility(View.INVISIBLE);

    }
}

    /**
     * Marks the view at theselectedview as selected and every other view as not selected. An index
     * outside the array leaves all of them unselected.
     */
    private void setcolorviews(NameArtDialogSelectColorView[] theviews, int theselectedview) {
        for (int i = 0; i < theviews.length; i++) {

            if (i == theselectedview) {
                theviews[i].setSelected(true);
            } else
                theviews[i].setSelected(false);
        }

    }


    @Override
    public void onBackPressed() {

        if (hint_layout.getVisibility() == View.VISIBLE) {
            // Collapses the help scroll view from its current height to 0 over 900 ms. The end
            // listener in expand4 then hides hint_layout, and showing help again lets the user
            // reopen it.
            expand4(hint_scrollView.getHeight(), 0, hint_scrollView, 900);
            help.setVisibility(View.VISIBLE);

        } else if (keypad_relativelayout.getVisibility() == View.VISIBLE) {
            keypad_relativelayout.setVisibility(View.INVISIBLE);
            keypad_relativelayout.startAnimation(keypad_anim2);

            keypad_visible.setImageResource(R.drawable.visible);
            keypad_text.setText("Visible");

        } else {
            if (wishes_layout.getVisibility() == View.VISIBLE) {
                // Collapses the wishes list to height 0. expand1 later re-measures the list, so
                // this collapsed height does not stop it from reopening at full size.
                expand2(recyclerview_wishes.getHeight(), 0, recyclerview_wishes, 700);


            } else {
                super.onBackPressed();
                editText.setText("");
                previewText.setText("");
                InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(textselect.getWindowToken(), 0);
                finish();

            }
        }


    }

    public void closeDialouge(View view) {
        // Same collapse of the wishes list as the back key, over 1000 ms.
        expand2(recyclerview_wishes.getHeight(), 0, recyclerview_wishes, 1000);
    }

    public void closeHelp(View view) {
        // Collapses the help panel over 1000 ms and shows the help icon again so the panel can be
        // reopened.
        expand4(hint_scrollView.getHeight(), 0, hint_scrollView, 1000);
        help.setVisibility(View.VISIBLE);

    }


    private void expand4(final View v, final int duration) {
        int a;
        int b;
        a = v.getHeight();

        if (a == 0) {
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(widthMeasureSpec, heightMeasureSpec);

            b = v.getHeight();

        } else {
            b = 0;
        }

        if (a == 0) {
            ValueAnimator.ofInt(0, b);
        } else {
            // When the view has a height, it is animated from that height down to 0 by rewriting
            // layoutParams.height and requesting layout each frame. hint_layout is set to GONE
            // when the animation ends.
            ValueAnimator va = ValueAnimator.ofInt(a, 0);

            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    v.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                    v.requestLayout();
                }
            });

            va.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    v.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    hint_layout.setVisibility(View.GONE);
                    hint_layout.startAnimation(hint_off_anim);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            va.setInterpolator(new DecelerateInterpolator());
            va.setDuration(duration);
            va.start();
        }
    }


    // Appends a blinking cursor to the preview text every 400 ms.
    private void runCursorThread() {
        // Runs once at once, then reschedules itself on previewText every 400 ms, so the bar shows
        // for 400 ms and a space for the next 400 ms. The space keeps the preview's length steady
        // between ticks. It writes previewText directly, not editText, so the TextWatcher is not
        // triggered. cursorOn flips on every tick, even when nothing is drawn.
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                if (displayCursor) {
                    if (!editText.getText().toString().isEmpty() && lang==1) {
                        if (cursorOn) {

                            previewText.setText(editText.getText().toString() + "|");
                        } else {

                            previewText.setText(editText.getText().toString() + " ");
                        }
                    }
                    cursorOn = !cursorOn;
                }
                previewText.postDelayed(this, 400);
            }
        };
        r.run();
    }


    /**
     * Shared click handler for the keypad buttons. keypad3_layout4_button4 switches back to the
     * keypad1 layout, keypad3_layout3_button4 deletes the last character, and any other key
     * appends its label. Each setText fires the TextWatcher, which updates the preview.
     */
    public void number(View v) {

        v.startAnimation(button_anim);
        if (v.getId() == R.id.keypad3_layout4_button4) {


            keypad_relativelayout.setVisibility(View.VISIBLE);
            keypad1_layout_main.setVisibility(View.VISIBLE);
            keypad2_layout_main.setVisibility(View.INVISIBLE);
            keypad3_layout_main.setVisibility(View.INVISIBLE);


        } else if (v.getId() == R.id.keypad3_layout3_button4) {


            // The length check makes delete on empty text a no-op. Otherwise one character is cut
            // from the end, for example "Abc" becomes "Ab".
            if (editText.getText().toString().length() >= 1) {
                editText.setText(editText.getText().toString().substring(0, editText.getText().length() - 1));

            }
        } else {

            // The view is looked up again by its id and cast to Button, so every key routed here
            // other than the two special ids must be a Button whose label is the text to append.
            // For example, "Ab" plus key "c" gives "Abc".
            Button key = findViewById(v.getId());
            System.out.println("           " + key.getText() + "        " + editText.getText().toString());
            editText.setText(editText.getText().toString() + key.getText());


        }


    }

    /**
     * Shows the keypad panel if it is hidden, then makes keypad3_layout_main the only visible
     * layout of the three inside it.
     */
    public void openKeypad3(View view) {


        if (keypad_relativelayout.getVisibility() == View.INVISIBLE) {
            keypad_relativelayout.setVisibility(View.VISIBLE);
            keypad_relativelayout.startAnimation(keypad_anim1);


        }
        if (keypad1_layout_main.getVisibility() == View.VISIBLE) {
            keypad1_layout_main.setVisibility(View.INVISIBLE);
        }

        if (keypad2_layout_main.getVisibility() == View.VISIBLE) {
            keypad2_layout_main.setVisibility(View.INVISIBLE);
        }

        if (keypad3_layout_main.getVisibility() == View.INVISIBLE) {
            keypad3_layout_main.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Measuring with UNSPECIFIED specs gives the view's natural content height. If a is 0, the
     * animation runs from 0 up to that height and b is ignored; otherwise it runs from that height
     * down to b. For example, with a measured height of 600, expand3(0, x, v, 1000) grows the view
     * from 0 to 600 over one second, resizing it on every frame.
     */
    public void expand3(int a, int b, final View v, long duration) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        v.measure(widthMeasureSpec, heightMeasureSpec);
        System.out.println("11111111     a   " + a + "      b  " + b + "      height   " + v.getMeasuredHeight());
        if (a != 0) {
            a = v.getMeasuredHeight();
        } else {
            b = v.getMeasuredHeight();
        }


        ValueAnimator va;
        va = ValueAnimator.ofInt(a, b);

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (int) animation.getAnimatedValue();

                v.requestLayout();
            }
        });

        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }


        });
        va.setInterpolator(new DecelerateInterpolator());

        va.setDuration(duration);
        va.start();

        System.out.println("wwwwwwwwww        " + v.getHeight());
    }

    /**
     * Unlike expand3, this uses a and b exactly as given; the measurement is only printed. When it
     * ends, both the view and hint_layout are hidden, hint_off_anim is started and hint_layout is
     * set to GONE, so the help panel leaves the layout entirely.
     */
    public void expand4(int a, int b, final View v, long duration) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        v.measure(widthMeasureSpec, heightMeasureSpec);
        System.out.println("11111111     a   " + a + "      b  " + b + "      height   " + v.getMeasuredHeight());


        ValueAnimator va;
        va = ValueAnimator.ofInt(a, b);

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });

        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                v.setVisibility(View.INVISIBLE);
                hint_layout.setVisibility(View.INVISIBLE);
                hint_layout.startAnimation(hint_off_anim);
                hint_layout.setVisibility(View.GONE);
                System.out.println("end                   ");
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }


        });
        va.setInterpolator(new DecelerateInterpolator());

        va.setDuration(duration);
        va.start();

    }

    /**
     * Same height animation as expand3, used to open the wishes list. The view stays visible at
     * both start and end, so only its height changes.
     */
    public void expand1(int a, int b, final View v, long duration) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        v.measure(widthMeasureSpec, heightMeasureSpec);
        if (a != 0) {
            a = v.getMeasuredHeight();
        } else {
            b = v.getMeasuredHeight();
        }


        ValueAnimator va;
        va = ValueAnimator.ofInt(a, b);

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (int) animation.getAnimatedValue();

                v.requestLayout();
            }
        });

        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }


        });
        va.setInterpolator(new DecelerateInterpolator());


        va.setDuration(duration);
        va.start();

    }

    /**
     * Animates the height from fromHeight to toHeight using the given values. When it ends, both
     * the view and wishes_layout are hidden and hint_off_anim plays on wishes_layout. The last
     * height stays in the layout params, which is why expand1 re-measures on open.
     */
    public void expand2(int fromHeight, int toHeight, final View v, long dur) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        v.measure(widthMeasureSpec, heightMeasureSpec);

        ValueAnimator va = ValueAnimator.ofInt(fromHeight, toHeight);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {


                v.getLayoutParams().height = (int) animation.getAnimatedValue();

                v.requestLayout();
            }
        });

        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.INVISIBLE);
                wishes_layout.setVisibility(View.INVISIBLE);

                wishes_layout.startAnimation(hint_off_anim);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(dur).start();

    }

    /**
     * Adapter for the two-column font grid. Each cell shows the current name label in font i,
     * coloured rainbow[i], and the last tapped cell shows layout_selected.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewH> {

        int height;
        Context context;


        MyAdapter() {
        }

        MyAdapter(int height, Context context) {
            this.height = height;
            this.context = context;
        }

        /**
         * Index of the highlighted cell, -1 meaning none. Inside onBindViewHolder the parameter
         * has the same name, so the field is reached as MyAdapter.this.position. It is separate
         * from the activity's position, which the touch listener sets.
         */
        public int position = -1;

        @NonNull
        @Override
        public ViewH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            System.out.println("@@@@@@@@create");
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            View view = layoutInflater.inflate(R.layout.font_gridview, viewGroup, false);
            return new ViewH(view, height);
        }

        void updateData() {


            System.out.println("@@@@@@@@@@@@@@@");
            notifyDataSetChanged();

        }

        @Override
        public void onBindViewHolder(@NonNull final ViewH holder, final int position) {
            System.out.println("@@@@@@@@bind");


            // Reads the activity's name on each bind, so changing name and then calling
            // notifyDataSetChanged relabels every cell.
            holder.text.setText(name);
            holder.text.setTag(holder.text);
            holder.text.setTypeface(Typeface.createFromAsset(getAssets(), typefaces_english[position]));
            holder.text.setTextColor(rainbow[position]);


            // Each rebind sets the highlight either visible or invisible, so a recycled holder
            // never keeps another cell's highlight.
            if (this.position == position) {
                holder.layout_selected.setVisibility(View.VISIBLE);
            } else {
                holder.layout_selected.setVisibility(View.INVISIBLE);
            }


            holder.root_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Stores the tapped index, then rebinds every cell so the old highlight clears
                    // and the new one appears.
                    MyAdapter.this.position = position;

                    notifyDataSetChanged();

                }
            });


        }


        @Override
        public int getItemCount() {
            // The cell count follows the font array, so adding a font also needs a matching
            // rainbow colour.
            return typefaces_english.length;
        }

        public class ViewH extends RecyclerView.ViewHolder {
            TextView text;

            RelativeLayout layout_selected;
            LinearLayout root_layout;

            ViewH(@NonNull View itemView, final int height) {
                super(itemView);
                text = itemView.findViewById(R.id.font_main);
                root_layout = itemView.findViewById(R.id.root_layout);
                layout_selected = itemView.findViewById(R.id.layout_selected);


                // The cell height is a third of the activity's screen width, for example 360
                // pixels on a 1080-pixel-wide screen. The height passed to the constructor is not
                // used for this.
                FrameLayout.LayoutParams cell_layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, width / 3);
                cell_layoutParams.gravity = Gravity.CENTER;
                root_layout.setLayoutParams(cell_layoutParams);


            }
        }
    }

    /**
     * Adapter for the wishes grid: each cell shows one entry of wishes, and a tap copies it into
     * editText.
     */
    class WishesAdapter extends RecyclerView.Adapter<WishesAdapter.ViewH> {

        int height;
        Context context;

        WishesAdapter() {
        }

        WishesAdapter(int height, Context context) {
            this.height = height;
            this.context = context;
        }


        @NonNull
        @Override
        public ViewH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            System.out.println("@@@@@@@@create");
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            View view = layoutInflater.inflate(R.layout.wtishes_layout, viewGroup, false);
            return new ViewH(view, height);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewH holder, final int position) {
            // Binds the string at the same position in the activity's wishes array, whose length
            // also sets the item count.
            holder.text.setText(wishes[position]);
        }


        @Override
        public int getItemCount() {
            return wishes.length;
        }

        public class ViewH extends RecyclerView.ViewHolder {
            TextView text;

            RelativeLayout layout_selected;
            LinearLayout root_layout;

            ViewH(@NonNull View itemView, final int height) {
                super(itemView);
                text = itemView.findViewById(R.id.font_main);
                root_layout = itemView.findViewById(R.id.root_layout);
                layout_selected = itemView.findViewById(R.id.layout_selected);


                FrameLayout.LayoutParams cell_layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0);
                cell_layoutParams.gravity = Gravity.CENTER;
                root_layout.setLayoutParams(cell_layoutParams);


                root_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editText.setText("");

                        // getAdapterPosition gives the holder's current position at tap time.
                        // Setting editText fires the TextWatcher, so the tapped wish replaces the
                        // preview text.
                        editText.setText(wishes[getAdapterPosition()]);

                    }
                });
            }
        }
    }

    private void passActivity() {

        if (click_type == 1) {

            TextSticker sticker = new TextSticker(this);
            sticker.setText(editText.getText().toString());
            sticker.setAlpha(previewText.getAlphaValue());
            sticker.setTypeface(previewText.getTypeface());
            sticker.setTextColor(previewText.getCurrentTextColor());
            sticker.setLinearShader(previewText.getPaint().getShader());
            sticker.resizeText();

            Intent returnIntent = new Intent();
            // The result carries the raw typed text from editText, not the preview text, so the
            // cursor bar or space from the cursor runnable is never returned.
            returnIntent.putExtra("text", editText.getText().toString());

            System.out.println("!!!!  position typeface " + position);

            // Returns the index of the last tapped font, or -1 for the default typeface, so the
            // caller must use the same fonts order to resolve it.
            returnIntent.putExtra("typeface", position);
            // The chosen alpha goes back as the color's alpha, since a color picked after the
            // alpha bar is opaque.
            returnIntent.putExtra("color", (previewText.getAlphaValue() << 24) | (previewText.getCurrentTextColor() & 0xFFFFFF));
            System.out.println("!!!!!!  color" + previewText.getCurrentTextColor());
            // The shadow radius goes back as an int and its offsets as floats. bgcolor is -1 when
            // no texture is active, or an index into bg. LANG is always 2.
            returnIntent.putExtra("shadow", shadow);
            returnIntent.putExtra("x", shd_x);
            returnIntent.putExtra("y", shd_y);
            returnIntent.putExtra("shadowcolor", shadow_color);
            returnIntent.putExtra("bgcolor", bgPos);
            returnIntent.putExtra(COLOR, color_extra);
            returnIntent.putExtra(LANG, 2);

            InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(textselect.getWindowToken(), 0);

            // Uses 472 instead of RESULT_OK, so the caller must check for this exact code to read
            // the extras.
            setResult(472, returnIntent);
            finish();
        }
    }


    private void setRadius(TextView fontMain) {
    }

    /**
     * Builds a title-less, non-cancelable dialog with the loading layout. Because back cannot
     * dismiss it, whoever shows it must call dismiss, as onPostExecute does.
     */
    static Dialog getDialog(Context context) {
        Dialog dialog_effect = new Dialog(context);
        dialog_effect.setCancelable(false);
        dialog_effect.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog_effect.setContentView(R.layout.dialog_load);
        return dialog_effect;
    }

}
