/*
 * Checks the zoom-out transformer's scale and alpha for pages at the centre, beside it and past
 * it, each on a fresh 200×100 view.
 */
package com.elnorix.ColorFilterVideo.Transformations;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomOutPageTransformerTest {

    private static void check(float position, float scale, float alpha) {
        View page = new View(RuntimeEnvironment.getApplication());
        page.layout(0, 0, 200, 100);
        new ZoomOutPageTransformer().transformPage(page, position);
        assertEquals(alpha, page.getAlpha(), 0.001f);
        // Scale is compared only for visible pages, so past ±1 the test requires just alpha 0.
        if (alpha > 0) {
            assertEquals(scale, page.getScaleX(), 0.001f);
            assertEquals(scale, page.getScaleY(), 0.001f);
        }
    }

    @Test
    public void offCentrePagesShrinkAndFade() {
        // The expected values fit scale = max(0.85, 1 - |position|) and alpha = 0.5 + (scale -
        // 0.85) / 0.15 × 0.5; at 0.1, scale 0.9 gives 0.5 + 1/6 = 2/3.
        check(0f, 1f, 1f);
        check(-0.1f, 0.9f, 2f / 3f);
        check(0.1f, 0.9f, 2f / 3f);
        check(0.5f, 0.85f, 0.5f);
        check(-1f, 0.85f, 0.5f);
        check(1.5f, 1f, 0f);
        check(-1.5f, 1f, 0f);
    }
}
