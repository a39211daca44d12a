/*
 * Subclasses supply only onTransform, and transformPage forwards each page and offset to it;
 * isPagingEnabled reports false unless overridden.
 */
package com.elnorix.ColorFilterVideo.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }

    public boolean isPagingEnabled() {
        return false;
    }
}
