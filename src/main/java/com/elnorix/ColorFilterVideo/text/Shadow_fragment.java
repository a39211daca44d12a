/*
 * Edits the shadow of the host activity's mainText through its setShadowLayer. Radius, x and y
 * offset, and color are kept in fields, and every change resends all four. There are three inputs:
 * a dialog color picker, a radius seek bar and a gradient color seek bar. The host is cast to
 * Text_Activity in onAttach, and all the handlers reach mainText through that reference.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elnorix.ColorFilterVideo.R;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Shadow_fragment extends Fragment {

    AmbilWarnaDialog ambilWarnaDialog;
    ImageView color_picker2;
    /**
     * The dialog's starting color. It is 0 until the first OK stores the picked color.
     */
    int initialcolor;

    /**
     * Starts as black, so the nonzero-color test in the color bar handler passes from the start.
     */
    int shadow_color = Color.BLACK;
    int displayWidth;
    int displayHeight;

    SeekBarColorPicker seekBarColorPicker1;
    SeekBar sradius;

    Text_Activity text_activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in the view field declared below the method.
        view = inflater.inflate(R.layout.shadow_fragment2, container, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Screen size in pixels, used only to size the color bar.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        displayWidth = displayMetrics.widthPixels;
        displayHeight = displayMetrics.heightPixels;

        color_picker2 = view.findViewById(R.id.picker2);
        color_picker2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Animation animation_color = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                        color_picker2.startAnimation(animation_color);
                        // The dialog opens at initialcolor. On OK, initialcolor takes the color
                        // just picked.
                        ambilWarnaDialog = new AmbilWarnaDialog(getActivity(), initialcolor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                            @Override
                            public void onCancel(AmbilWarnaDialog dialog) {
                            }

                            @Override
                            public void onOk(AmbilWarnaDialog dialog, int finalcolor) {
                                initialcolor = finalcolor;
                                shadow_color = finalcolor;
                                text_activity.mainText.setShadowLayer(
                                        shd_radius,
                                        shd_x,
                                        shd_y,
                                        shadow_color);
                            }
                        });
                        ambilWarnaDialog.show();
                        // Makes the dialog's window background solid white. The multiply color
                        // clears each RGB channel and the add color sets it to full.
                        ambilWarnaDialog.getDialog().getWindow().getDecorView().getBackground().setColorFilter(new LightingColorFilter(0xFF000000, 0xFFFFFFFF));

                    }
                });

        seekBarColorPicker1 = view.findViewById(R.id.sc);
        // The color bar is 80 percent of screen width, so 1080 px gives 864.
        seekBarColorPicker1.getLayoutParams().width =(int)(displayWidth*0.8);

        sradius = view.findViewById(R.id.radius);
        sradius.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Progress is used directly as the radius. The offsets stay as they are,
                        // and they are 0 until the color bar's fallback sets them to 2.
                        shd_radius = progress;
                        text_activity.mainText.setShadowLayer(
                                shd_radius,
                                shd_x,
                                shd_y,
                                shadow_color);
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
                // A color is applied only when color, x, y and radius are all nonzero. Otherwise
                // a default shadow is set in the picked color (radius 1, offset 2,2), and later
                // moves then recolor that shadow.
                if (shadow_color != 0 && shd_x != 0 && shd_y != 0 && shd_radius != 0) {
                    // Clears any shader on mainText's paint before the new shadow is set.
                    text_activity.mainText.getPaint().setShader(null);

                    shadow_color = color;
                    text_activity.mainText.setShadowLayer(
                            shd_radius,
                            shd_x,
                            shd_y,
                            shadow_color);
                }else{
                    // This overwrites a radius already chosen on the radius bar. For example, with
                    // radius 5 and offsets still 0, the first color move sets radius 1 and offset
                    // 2,2.
                    shd_radius=1;
                    shadow_color=color;
                    shd_x=2;
                    shd_y=2;
                    text_activity.mainText.setShadowLayer(
                            shd_radius,
                            shd_x,
                            shd_y,
                            shadow_color);
                }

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
    /**
     * All three start at 0, which sends the first color bar move into the fallback branch.
     */
    int shd_radius, shd_x, shd_y;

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
