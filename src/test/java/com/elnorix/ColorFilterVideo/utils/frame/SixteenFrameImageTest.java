/*
 * Checks the collage builders' templates as rectangles in a unit frame. Each builder must name its
 * frame image and add 13 or 16 cells with matching indices, non-empty bounds inside [0, 1] and the
 * four unit corners. Each call must also return new objects. Full layouts must tile the frame
 * without overlap, and open layouts must keep their mirror symmetry, shifted copies, columns and
 * open points.
 */
package com.elnorix.ColorFilterVideo.utils.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.RectF;

import com.elnorix.ColorFilterVideo.model.TemplateItem;
import com.elnorix.ColorFilterVideo.template.PhotoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SixteenFrameImageTest {
    private static final float E = 1e-4f;

    private static RectF[] bounds(TemplateItem t) {
        RectF[] r = new RectF[t.getPhotoItemList().size()];
        for (int i = 0; i < r.length; i++) r[i] = t.getPhotoItemList().get(i).bound;
        return r;
    }

    // Checks that no two cells overlap and returns their summed area: cells inside the frame with
    // no overlap and area 1 cover it whole.
    private static float area(RectF[] r) {
        float sum = 0;
        for (int i = 0; i < r.length; i++) {
            sum += r[i].width() * r[i].height();
            // RectF.intersects is strict, so cells that share only an edge do not count as
            // overlapping.
            for (int j = i + 1; j < r.length; j++)
                assertFalse("cells " + i + "/" + j, RectF.intersects(r[i], r[j]));
        }
        return sum;
    }

    private static boolean covered(RectF[] r, float x, float y) {
        // contains() includes the left and top edges but not the right and bottom ones, so a point
        // on a shared edge belongs to one cell.
        for (RectF b : r) if (b.contains(x, y)) return true;
        return false;
    }

    // Cells idx[k] form a column from left to right, each step tall, the k-th starting at k * step.
    private static void column(RectF[] r, float left, float right, float step, int... idx) {
        // With step 0.20 the cell at k = 3 must span 0.60 to 0.80 vertically.
        for (int k = 0; k < idx.length; k++)
            assertTrue("cell " + idx[k], Math.abs(r[idx[k]].left - left) < E && Math.abs(r[idx[k]].right - right) < E
                    && Math.abs(r[idx[k]].top - k * step) < E && Math.abs(r[idx[k]].bottom - (k + 1) * step) < E);
    }

    @Test
    public void everyBuilderNamesItsImageAndAddsItsCells() {
        String[] names = {"collage_13_5", "collage_13_6", "collage_13_7", "collage_13_8", "collage_16_0",
                "collage_16_1", "collage_16_2", "collage_16_3", "collage_16_4"};
        TemplateItem[] items = {SixteenFrameImage.collage_13_5(), SixteenFrameImage.collage_13_6(),
                SixteenFrameImage.collage_13_7(), SixteenFrameImage.collage_13_8(), SixteenFrameImage.collage_16_0(),
                SixteenFrameImage.collage_16_1(), SixteenFrameImage.collage_16_2(), SixteenFrameImage.collage_16_3(),
                SixteenFrameImage.collage_16_4()};
        PointF[] corners = {new PointF(0, 0), new PointF(1, 0), new PointF(1, 1), new PointF(0, 1)};
        for (int n = 0; n < names.length; n++) {
            assertEquals(names[n] + ".png", items[n].getFrameImage());
            // The cell count follows the name prefix: 13 for collage_13 and 16 for collage_16.
            assertEquals(names[n], names[n].startsWith("collage_13") ? 13 : 16, items[n].getPhotoItemList().size());
            for (int i = 0; i < items[n].getPhotoItemList().size(); i++) {
                PhotoItem p = items[n].getPhotoItemList().get(i);
                String at = names[n] + " cell " + i;
                assertEquals(at, i, p.index);
                assertTrue(at, 0 <= p.bound.left && p.bound.left < p.bound.right && p.bound.right <= 1
                        && 0 <= p.bound.top && p.bound.top < p.bound.bottom && p.bound.bottom <= 1);
                // Each cell's point list must be the unit corners in order: top-left, top-right,
                // bottom-right, bottom-left.
                assertEquals(at, java.util.Arrays.asList(corners), p.pointList);
            }
        }
        // A second call must return a new first PhotoItem, not the one already built.
        assertNotSame(items[0].getPhotoItemList().get(0), SixteenFrameImage.collage_13_5().getPhotoItemList().get(0));
    }

    @Test
    public void fullLayoutsCoverTheFrameOnce() {
        assertEquals(1, area(bounds(SixteenFrameImage.collage_13_8())), E);
        assertEquals(1, area(bounds(SixteenFrameImage.collage_13_6())), E);
        assertEquals(1, area(bounds(SixteenFrameImage.collage_16_3())), E);
        RectF[] r = bounds(SixteenFrameImage.collage_13_5());
        assertEquals(1, area(r), E);
        // In collage_13_5, cells 3, 6, 8, 11 and 12 stack down the right quarter, and five 0.20
        // steps cover the full height.
        column(r, 0.75f, 1, 0.20f, 3, 6, 8, 11, 12);
        r = bounds(SixteenFrameImage.collage_16_0());
        // collage_16_0 is a 4×4 grid in reading order: cell 6 has left 6 % 4 × 0.25 = 0.5 and top
        // 6 / 4 × 0.25 = 0.25.
        for (int i = 0; i < 16; i++)
            assertTrue("cell " + i, Math.abs(r[i].left - i % 4 * 0.25f) < E && Math.abs(r[i].top - i / 4 * 0.25f) < E
                    && Math.abs(r[i].width() - 0.25f) < E && Math.abs(r[i].height() - 0.25f) < E);
    }

    @Test
    public void openLayoutsMirrorAndLeaveTheirNamedAreas() {
        RectF[] r = bounds(SixteenFrameImage.collage_13_7());
        // Called only for its overlap check; the summed area is not asserted here.
        area(r);
        // Each pair mirrors about x = 0.5 with equal top and bottom; a cell paired with itself is
        // centred, so cells 4, 8 and 11 span 0.40 to 0.60.
        int[][] mirror = {{0, 1}, {2, 6}, {3, 5}, {7, 9}, {10, 12}, {4, 4}, {8, 8}, {11, 11}};
        for (int[] m : mirror) {
            assertEquals(1 - r[m[0]].left, r[m[1]].right, E);
            assertEquals(r[m[0]].top, r[m[1]].top, E);
            assertEquals(r[m[0]].bottom, r[m[1]].bottom, E);
        }
        for (int i : new int[]{4, 8, 11}) assertEquals(0.40f, r[i].left, E);
        assertFalse(covered(r, 0.05f, 0.1f) || covered(r, 0.12f, 0.9f));

        r = bounds(SixteenFrameImage.collage_16_1());
        // An area of 0.98 leaves 0.02 of the frame open, and the points checked below must fall in
        // it.
        assertEquals(0.98f, area(r), E);
        for (int i = 0; i < 8; i++) {
            RectF moved = new RectF(r[i]);
            moved.offset(0, 0.5f);
            // Cells 8 to 15 repeat cells 0 to 7 moved down by 0.5; top and bottom are compared
            // within E, left and right exactly.
            assertTrue("cell " + (i + 8), Math.abs(moved.top - r[i + 8].top) < E && Math.abs(moved.bottom - r[i + 8].bottom) < E
                    && moved.left == r[i + 8].left && moved.right == r[i + 8].right);
        }
        assertFalse(covered(r, 0.5f, 0.25f) || covered(r, 0.5f, 0.75f));

        r = bounds(SixteenFrameImage.collage_16_2());
        assertEquals(0.98f, area(r), E);
        // Quarter-width columns span the full height on both sides, while the centre stays open.
        column(r, 0, 0.25f, 0.25f, 0, 4, 8, 12);
        column(r, 0.75f, 1, 0.25f, 3, 7, 11, 15);
        assertFalse(covered(r, 0.5f, 0.5f));

        r = bounds(SixteenFrameImage.collage_16_4());
        column(r, 0.80f, 1, 0.25f, 4, 8, 11, 15);
        // Cell 14 ends at x = 0.80, where the right column of cells 4, 8, 11 and 15 starts.
        assertEquals(0.80f, r[14].right, E);
    }
}
