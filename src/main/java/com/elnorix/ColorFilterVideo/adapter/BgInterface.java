/*
 * Callback receiving a tapped background swatch view and its list index.
 */
package com.elnorix.ColorFilterVideo.adapter;

import android.view.View;

public interface BgInterface {

    public void bgChanged(View view, int pos);
}
