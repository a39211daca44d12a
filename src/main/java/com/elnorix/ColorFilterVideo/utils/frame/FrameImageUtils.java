/*
 * Wraps a frame image name in a new TemplateItem with no photo slots.
 */
package com.elnorix.ColorFilterVideo.utils.frame;

import com.elnorix.ColorFilterVideo.model.TemplateItem;

public class FrameImageUtils {

    public static TemplateItem collage(String frameImage) {
        return new TemplateItem(frameImage);
    }
}
