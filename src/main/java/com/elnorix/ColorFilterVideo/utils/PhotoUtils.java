/*
 * Loads the image at a path into an ImageView asynchronously through Glide, tied to the context's
 * lifecycle.
 */
package com.elnorix.ColorFilterVideo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class PhotoUtils {

    public static void loadImageWithGlide(Context context, ImageView imageView, String path) {
        Glide.with(context).load(path).into(imageView);
    }
}
