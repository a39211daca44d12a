/*
 * Callback for a tapped colour swatch, with its view and list index.
 */
package com.elnorix.ColorFilterVideo.adapter;

import android.view.View;

public interface ColorAdapterInterface {
    public void colorClick(View view, int pos);
}
