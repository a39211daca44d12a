/*
 * Sets the stroke of the host activity's mainText. Three inputs drive it: a dialog color picker, a
 * width seek bar and a gradient color bar. Each handler pushes the stored color, and the width
 * where needed, through setStrokeColor and setStrokeRadius, and both of those redraw.
 * MyCustomTextView skips the stroke while its width is 0. So a color chosen before the width bar
 * moves stays hidden.
 */
package com.elnorix.ColorFilterVideo.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elnorix.ColorFilterVideo.R;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Stroke tab. stroke_width holds the stroke width from the radius seek bar, and both values go to
 * mainText's setStrokeColor and setStrokeRadius.
 */
public class Stroke_fragment extends Fragment {
    private AmbilWarnaDialog ambilWarnaDialog;
    private ImageView color_picker2;
    /**
     * Yellow matches MyCustomTextView's default stroke color, so the first dialog opens at the
     * color already in use.
     */
    private int initialcolor = Color.YELLOW;
    private int stroke_color = Color.YELLOW;

    private SeekBarColorPicker seekBarColorPicker1;
    private SeekBar sradius;
    private Text_Activity text_activity;

    /**
     * Stays 0 until the width bar moves, and at 0 no stroke is drawn.
     */
    private int stroke_width;

    int shd_x, shd_y;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.stroke_fragment, container, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The color bar's width is derived from this pixel value below.
        int displayWidth = displayMetrics.widthPixels;

        TextView textView = new TextView(getContext());
        textView.setText("dcdcdv");
        color_picker2 = view.findViewById(R.id.picker2);
        color_picker2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Animation animation_color = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                        color_picker2.startAnimation(animation_color);
                        ambilWarnaDialog = new AmbilWarnaDialog(getActivity(), initialcolor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                            @Override
                            public void onCancel(AmbilWarnaDialog dialog) {
                            }

                            @Override
                            public void onOk(AmbilWarnaDialog dialog, int finalcolor) {
                                // The dialog reopens at the color just picked.
                                initialcolor = finalcolor;
                                stroke_color = finalcolor;
                                text_activity.mainText.setStrokeColor(stroke_color);
                                // The current width is resent with the color, so a width of 0
                                // keeps the new color invisible.
                                text_activity.mainText.setStrokeRadius(stroke_width);
                            }
                        });
                        ambilWarnaDialog.show();
                        // Makes the dialog's window background solid white. The multiply color
                        // clears each RGB channel and the add color sets it to full.
                        ambilWarnaDialog.getDialog().getWindow().getDecorView().getBackground().setColorFilter(new LightingColorFilter(0xFF000000, 0xFFFFFFFF));
                    }
                });

        seekBarColorPicker1 = view.findViewById(R.id.sc);
        // The color bar is 80 percent of screen width.
        seekBarColorPicker1.getLayoutParams().width =(int)(displayWidth*0.8);

        sradius = view.findViewById(R.id.radius);
        sradius.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Progress is used directly as the stroke width in pixels. The current
                        // color is sent first so the stroke appears in it.
                        stroke_width = progress;
                        // Writes every width change to standard output.
                        System.out.println("sjkcjkasn    33333333  "+stroke_width);
                        text_activity.mainText.setStrokeColor(stroke_color);
                        text_activity.mainText.setStrokeRadius(stroke_width);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

        seekBarColorPicker1.setOnSeekBarColorChangedListener(new SeekBarColorPicker.OnColorChangedListener() {
            @Override
            public void onProgressColorChanged(int color, int progress) {
                // Unlike the shadow tab, this applies on every user move with no precondition.
                // Each move also stores the new color in initialcolor, which the dialog then opens
                // at.
                initialcolor = color;
                stroke_color = color;
                // Only the color is pushed here, so the stroke stays hidden while the width is 0.
                text_activity.mainText.setStrokeColor(stroke_color);

            }

            @Override
            public void onStartColorChanged(int color, int progress) {

            }

            @Override
            public void onStopColorChanged(int color, int progress) {

            }
        });

        return view;
    }

    View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host is not a Text_Activity, the exception is swallowed and text_activity
            // stays null.
            text_activity = (Text_Activity) getActivity();
        } catch (ClassCastException e) {
        }
    }
}
