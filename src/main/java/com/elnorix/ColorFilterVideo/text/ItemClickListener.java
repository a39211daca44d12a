/*
 * Callback that takes a clicked view and its item position.
 */
package com.elnorix.ColorFilterVideo.text;

import android.view.View;

public interface ItemClickListener {


    void onClick(View view, int position);
}
