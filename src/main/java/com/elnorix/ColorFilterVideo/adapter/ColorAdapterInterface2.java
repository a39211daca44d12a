/*
 * Callback fired when a swatch is tapped, with its view and index.
 */
package com.elnorix.ColorFilterVideo.adapter;

import android.view.View;

public interface ColorAdapterInterface2 {
    public void colorChanged(View view, int pos);
}
