/*
 * Turns seek bar progress into an opaque color through a piecewise map of seven bands of 256 steps
 * each. It also paints the track as a rounded horizontal gradient, rebuilt whenever the size
 * changes. The bar is its own change listener. User drags, touch start and touch stop each
 * recompute the color and forward it, with the progress, to the single registered listener.
 * Progress set from code does not update the stored color, because onProgressChanged acts only
 * when fromUser is true. Until then getCurrentColor returns 0.
 */
package com.elnorix.ColorFilterVideo.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekBarColorPicker extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    /**
     * Only one listener is held, and each call to the setter replaces it. Null is allowed, and
     * each callback checks for it.
     */
    private OnColorChangedListener listener;

    private int color;
    int progress;

    public SeekBarColorPicker(Context context) {
        super(context);
        init();
    }

    public SeekBarColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeekBarColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The range is 0 to 1791, which is seven bands of 256 values for changeColor.
        setMax(256 * 7 - 1);
        setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The track drawable depends on the new width and height, so it is rebuilt on every size
        // change.
        createSeekBar(w, h);
    }

    public void setOnSeekBarColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getCurrentColor() {
        return color;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            color = changeColor(progress);

            if (listener != null)
                listener.onProgressColorChanged(color, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        color = changeColor(seekBar.getProgress());
        if (listener != null)
            listener.onStartColorChanged(color, seekBar.getProgress());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        color = changeColor(seekBar.getProgress());
        if (listener != null)
            listener.onStopColorChanged(color, seekBar.getProgress());
    }

    private void createSeekBar(int w, int h) {
        // A radius of h / 2 on every corner gives round ends. It uses integer division, so h = 41
        // gives 20.
        float[] outerRadii = new float[]{
                h / 2, h / 2,
                h / 2, h / 2,
                h / 2, h / 2,
                h / 2, h / 2
        };
        RoundRectShape r = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(r);

        // Colors in order
        int[] colors = new int[]{
                Color.BLACK, Color.BLUE, Color.GREEN, Color.CYAN, Color.RED,
                Color.MAGENTA, Color.YELLOW, Color.WHITE};

        // With null positions the eight colors are spread evenly from x = 0 to the full width w.
        // CLAMP repeats the end colors past the edges.
        LinearGradient linearGradient = new LinearGradient(0, 0, w, 0,
                colors,
                null,
                Shader.TileMode.CLAMP);
        shapeDrawable.getPaint().setShader(linearGradient);
        setProgressDrawable(shapeDrawable);
    }

    /**
     * Each band keeps one or two channels fixed and drives the rest from progress % 256. For
     * example, 300 falls in the 256 to 511 band and gives r = 0, g = 44, b = min(255, 212) = 212.
     * For 1000: r = 232, and g and b are min(255, 24) = 24.
     */
    private int changeColor(int progress) {
        // Logs every conversion at debug level.
        Log.d("progress", "progress: " + progress);
        int r = 255;
        int g = 255;
        int b = progress;

        if (progress < 256) {
            r = 0;
            g = 0;
            b = progress % 256;

        } else if (progress < 512) {
            r = 0;
            g = progress % 256;
            // At the start of a band, progress % 256 is 0, so 256 - 0 = 256 is capped to 255. For
            // example, 256 gives b = 255.
            b = Math.min(255, 256 - (progress % 256));

        } else if (progress < 768) {
            r = 0;
            g = 255;
            b = progress % 256;

        } else if (progress < 1024) {
            r = progress % 256;
            g = Math.min(255, 256 - (progress % 256));
            b = Math.min(255, 256 - (progress % 256));
        } else if (progress < 1280) {
            r = 255;
            g = 0;
            b = progress % 256;
        } else if (progress < 1536) {
            r = 255;
            g = progress % 256;
            b = Math.min(255, 256 - (progress % 256));
        } else if (progress < 1792) {
            r = 255;
            g = 255;
            b = progress % 256;
        } else if (progress >= 1792) {
            r = 0;
            g = 0;
            b = 0;
        }

        // Alpha is fixed at 255, so the result is always opaque.
        return Color.argb(255, r, g, b);
    }

    /**
     * All three callbacks receive the converted color together with the raw progress it came from.
     */
    public interface OnColorChangedListener {
        void onProgressColorChanged(int color, int progress);

        void onStartColorChanged(int color, int progress);

        void onStopColorChanged(int color, int progress);
    }
}
