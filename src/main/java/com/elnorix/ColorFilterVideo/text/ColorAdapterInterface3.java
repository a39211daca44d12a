/*
 * Receives base colour taps from ColorAdapter with the tapped swatch view and its index.
 */
package com.elnorix.ColorFilterVideo.text;

import android.view.View;

public interface ColorAdapterInterface3 {

    void colorClick(View view, int position);
}
