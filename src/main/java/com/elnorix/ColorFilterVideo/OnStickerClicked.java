/*
 * Callback receiving the position of a tapped sticker.
 */
package com.elnorix.ColorFilterVideo;

public interface OnStickerClicked {
    void onStickerClicked(int position);
}
