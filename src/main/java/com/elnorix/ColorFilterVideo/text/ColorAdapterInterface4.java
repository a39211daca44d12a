/*
 * Receives shade taps from ColorAlphaAdapter with the tapped swatch view and its index.
 */
package com.elnorix.ColorFilterVideo.text;

import android.view.View;

public interface ColorAdapterInterface4 {

    void colorChanged(View view, int position);
}
