package com.elnorix.ColorFilterVideo.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour choice in a selection row. TextSelect.setcolorviews marks one of them with setSelected.
 */
public class NameArtDialogSelectColorView extends View {

    public NameArtDialogSelectColorView(Context context) {
        super(context);
    }

    public NameArtDialogSelectColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
