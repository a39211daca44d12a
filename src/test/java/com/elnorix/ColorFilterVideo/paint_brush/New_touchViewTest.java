/*
 * Drives the paint view with synthetic strokes and reads pixels back from a 320×320 render. It
 * checks that the active mode (magic brush, paint or eraser) decides whether a stroke is taken and
 * what it leaves. Undo and redo are checked on the same pixels, and a view built from an attribute
 * set must paint too.
 */
package com.elnorix.ColorFilterVideo.paint_brush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class New_touchViewTest {
    /**
     * Pixel colour the magic brush is expected to leave.
     */
    private static final int MG1 = Color.rgb(255, 38, 38);
    /**
     * JUnit builds a new test instance for each test, so each test starts with a fresh view; the
     * attribute test replaces it.
     */
    private New_touchView v = new New_touchView(RuntimeEnvironment.getApplication());

    /** A finger from (x0, y0) to (x1, y1) in six moves; false when the view does not take it. */
    private boolean stroke(float x0, float y0, float x1, float y1) {
        // A down event the view does not consume stops the stroke, so with no mode set the caller
        // sees false.
        if (!v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0))) return false;
        for (int i = 1; i <= 6; i++) {
            v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 6, y0 + (y1 - y0) * i / 6, 0));
        }
        v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
        return true;
    }

    private boolean line(float y) {
        return stroke(40, y, 280, y);
    }

    private int at(int x, int y) {
        Bitmap b = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        // Layout is redone before each render so the view's size matches the bitmap.
        v.layout(0, 0, 320, 320);
        v.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    @Test
    public void eachModeDecidesWhatAStrokeDoes() {
        assertFalse(line(100));
        v.setMagicBrush(true);
        assertTrue(line(100));
        // A second point, 32 px further right and 10 px below the line, must also carry the brush
        // colour.
        assertEquals(MG1, at(56, 100));
        assertEquals(MG1, at(88, 110));
        v.setMagicBrush(false);
        v.setPainting(true);
        assertTrue(line(200));
        assertEquals(Color.RED, at(100, 200));
        v.setPainting(false);
        v.setErase(true);
        // A vertical wipe at x = 56 crosses both earlier lines; pixels off that column, at x = 88
        // and x = 100, must survive.
        assertTrue(stroke(56, 40, 56, 280));
        assertEquals(0, at(56, 100));
        assertEquals(0, at(56, 200));
        assertEquals(MG1, at(88, 100));
        assertEquals(Color.RED, at(100, 200));
        // the eraser clears only what was drawn before it
        v.setErase(false);
        v.setMagicBrush(true);
        line(100);
        assertEquals(MG1, at(56, 100));
    }

    @Test
    public void undoRemovesTheLastStrokeAndRedoRestoresIt() {
        v.setMagicBrush(true);
        line(100);
        line(200);
        v.undoRemove();
        assertEquals(MG1, at(56, 100));
        assertEquals(0, at(56, 200));
        // The second undo clears the first line, and the third, with nothing left to undo, must
        // change nothing.
        v.undoRemove();
        v.undoRemove();
        assertEquals(0, at(56, 100));
        v.redoRemove();
        assertEquals(MG1, at(56, 100));
        assertEquals(0, at(56, 200));
        // The second redo restores the line at 200, and the third, with nothing left to redo, is
        // harmless.
        v.redoRemove();
        v.redoRemove();
        assertEquals(MG1, at(56, 200));
        // a new stroke drops what could have been redone
        v.undoRemove();
        line(300);
        // Redo here must not bring back the line at 200.
        v.redoRemove();
        assertEquals(0, at(56, 200));
        assertEquals(MG1, at(56, 300));
    }

    @Test
    public void aViewBuiltFromLayoutAttributesPaintsToo() {
        v = new New_touchView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        v.setMagicBrush(true);
        assertTrue(line(100));
        assertEquals(MG1, at(56, 100));
    }
}
