/*
 * Checks the cube-out page transformer through its base type: on a 200×100 page, a negative
 * position turns the page about its right edge and a positive one about its left edge, both at
 * half height.
 */
package com.elnorix.ColorFilterVideo.Transformations;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CubeOutTransformerTest {

    @Test
    public void pageTurnsAboutItsOuterEdge() {
        View page = new View(RuntimeEnvironment.getApplication());
        page.layout(0, 0, 200, 100);
        ABaseTransformer transformer = new CubeOutTransformer();

        // At -0.5 the expected angle is -45, which is 90 degrees per unit of position, with the
        // pivot at (200, 50).
        transformer.transformPage(page, -0.5f);
        assertEquals(-45f, page.getRotationY(), 1e-4f);
        assertEquals(200f, page.getPivotX(), 1e-4f);
        assertEquals(50f, page.getPivotY(), 1e-4f);

        // The same view is reused, so the pivot must move to x = 0 rather than stay at 200.
        transformer.transformPage(page, 0.5f);
        assertEquals(45f, page.getRotationY(), 1e-4f);
        assertEquals(0f, page.getPivotX(), 1e-4f);
        assertEquals(50f, page.getPivotY(), 1e-4f);
    }
}
