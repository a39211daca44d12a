package com.elnorix.ColorFilterVideo.paint_brush;

import android.content.Context;
import android.util.DisplayMetrics;

public class BitmapVal {
    /**
     * The density factor is densityDpi / 160, so at 320 dpi a size of 5 becomes 10.
     */
    static float scaleByDensity(float size, Context context) {
        return context.getResources().getDisplayMetrics().densityDpi / 160.0F * size;
    }
    /**
     * Uses the density bucket, as the system does for dp, and rounds; at 480 dpi, 5 dp gives 15 px.
     */
    static int dpToPx(Context cntx, float dp) {
        DisplayMetrics displayMetrics = cntx.getResources().getDisplayMetrics();
        return Math.round(displayMetrics.densityDpi / 160.0F * dp);
    }
}
