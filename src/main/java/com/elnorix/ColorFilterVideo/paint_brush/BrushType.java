package com.elnorix.ColorFilterVideo.paint_brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

/**
 * Decoded bitmaps are cached by drawable id for the life of the process, so every caller asking
 * for the same id shares one Bitmap instance.
 */
class BrushType {
    private static HashMap<Integer, Bitmap> magicBitmapCache = new HashMap<Integer, Bitmap>();

    /**
     * @param context current context
     * @param bitmapId drawable id
     * @return Magic Bitmap
     */
    static Bitmap getMagicBitmap(Context context, int bitmapId) {
        // Check if to be generated bitmap is in cache then return the cached bitmap
        if (magicBitmapCache.containsKey(bitmapId)) {
            return magicBitmapCache.get(bitmapId);
        }
        // If to be generated bitmap is not in cache then generate the bitmap
        // then cache it and return the bitmap
        // This cache is added to get faster value of bitmap otherwise on every call
        // it will regenerate bitmap from drawable. To avoid this it is cached and returned
        // from the cache
        Bitmap brushBitmap = BitmapFactory.decodeResource(context.getResources(),
                bitmapId);
        // A null decode result is stored as well, and later calls for that id return it from the
        // cache.
        magicBitmapCache.put(bitmapId, brushBitmap);
        return brushBitmap;
    }
}
