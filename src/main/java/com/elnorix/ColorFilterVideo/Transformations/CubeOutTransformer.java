/*
 * Makes pages turn like the faces of a cube: each page swings about its vertical axis, hinged on
 * the edge nearest the centre page.
 */
package com.elnorix.ColorFilterVideo.Transformations;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {
    public CubeOutTransformer() {
    }

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0.0F ? view.getWidth() : 0.0F);
        view.setPivotY(view.getHeight() * 0.5F);
        view.setRotationY(90.0F * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
