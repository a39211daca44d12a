/*
 * Tests stickers and text overlays on the editor. A sticker picked in StickersActivity, or a text
 * built in TextSelect, comes back as an activity result and is drawn over the picture. The tests
 * check it by rendering captureLayout into a bitmap and reading pixels. Before each test, start()
 * gives the editor a 100x100 dark green picture and makes AsyncTask work run inline. Touches reach
 * sticker_view as synthetic motion events.
 */
package com.elnorix.ColorFilterVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnorix.ColorFilterVideo.text.TextSelect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {

    /**
     * The colour the first sticker in the grid should show at its centre; the lock test paints its
     * own sticker with it too.
     */
    private static final int STICKER_RED = Color.rgb(230, 40, 40);
    private EditActivity edit;

    @Before
    public void start() {
        // Runs AsyncTask work on the calling thread, so results are ready without polling.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CropImageBg.croppedImage = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        CropImageBg.croppedImage.eraseColor(Color.rgb(20, 120, 20));
        edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the for-result request the button made, or null if it made none.
     */
    private ShadowActivity.IntentForResult open(int button) {
        edit.findViewById(button).performClick();
        return shadowOf(edit).getNextStartedActivityForResult();
    }

    private <T extends Activity> T build(Class<T> cls, ShadowActivity.IntentForResult request) {
        assertEquals(cls.getName(), request.intent.getComponent().getClassName());
        // Idling afterwards lets the activity's lists fill before cells are clicked.
        T a = Robolectric.buildActivity(cls, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private Bitmap capture() {
        View c = edit.findViewById(R.id.captureLayout);
        // Needs a laid-out view, because a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(c.getWidth(), c.getHeight(), Bitmap.Config.ARGB_8888);
        c.draw(new Canvas(b));
        return b;
    }

    private int pixel(int x, int y) {
        // Forcing full alpha lets the result be compared with opaque Color.rgb values.
        return capture().getPixel(x, y) | 0xFF000000;
    }

    private int count(int color) {
        Bitmap b = capture();
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                // A pixel counts when its channel differences add up to less than 12; for example
                // (180, 80, 80) against (178, 80, 80) differs by 2. Alpha is ignored.
                if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 12) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Sends down at (x, y), moves to x + dx/2 and then x + dx, and up at x + dx, 10 ms apart; with
     * dx = 0 there are no moves, so it is a tap.
     */
    private void drag(float x, float y, float dx) {
        View v = edit.findViewById(R.id.sticker_view);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    private boolean shown(int id) {
        return edit.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tappedStickerShowsOnThePhotoAndTapsToggleItsBar() {
        ShadowActivity.IntentForResult request = open(R.id.add_sticker);
        StickersActivity grid = build(StickersActivity.class, request);
        ((RecyclerView) grid.findViewById(R.id.sticker_recycler)).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertTrue(grid.isFinishing());
        // The grid's result intent is handed to the editor as its answer.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
        int mid = edit.findViewById(R.id.captureLayout).getWidth() / 2;
        assertEquals(STICKER_RED, pixel(mid, mid));

        // Taps on the sticker toggle the bar: the first shows lLayout and hides the buttons, the
        // second restores them, and the third shows the bar again, which a click on captureLayout
        // then closes.
        drag(mid, mid, 0);
        assertTrue(shown(R.id.lLayout) && !shown(R.id.buttons_layout));
        drag(mid, mid, 0);
        assertTrue(!shown(R.id.lLayout) && shown(R.id.buttons_layout));
        drag(mid, mid, 0);
        edit.findViewById(R.id.captureLayout).performClick();
        assertTrue(!shown(R.id.lLayout) && shown(R.id.buttons_layout));
    }

    @Test
    public void lockedViewKeepsTheStickerAndUnlockedViewDragsIt() {
        ShadowActivity.IntentForResult request = open(R.id.add_sticker);
        // Instead of picking from the grid, the sticker is put in the static field and the result
        // carries no data.
        StickersActivity.Sticker = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        StickersActivity.Sticker.eraseColor(STICKER_RED);
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, null);
        int mid = edit.findViewById(R.id.captureLayout).getWidth() / 2;

        // With paint_image clicked, an 80 px drag must leave the sticker where it was.
        edit.findViewById(R.id.paint_image).performClick();
        drag(mid, mid, 80);
        assertEquals(STICKER_RED, pixel(mid, mid));
        assertTrue(pixel(mid + 80, mid) != STICKER_RED);

        // After a click on captureLayout, the same drag moves the sticker 80 px to the right.
        edit.findViewById(R.id.captureLayout).performClick();
        drag(mid, mid, 80);
        assertTrue(pixel(mid, mid) != STICKER_RED);
        assertEquals(STICKER_RED, pixel(mid + 80, mid));
    }

    @Test
    public void textResultPutsATextStickerWithItsColourAndTextureOnThePhoto() {
        // Entry 3 of the colour array, matching the colour list position clicked below.
        int purple = edit.getResources().getIntArray(R.array.color)[3];
        ShadowActivity.IntentForResult request = open(R.id.add_text);
        TextSelect text = build(TextSelect.class, request);
        // The two keypad buttons type the text.
        text.findViewById(R.id.keypad1_layout2_button6).performClick();
        text.findViewById(R.id.keypad1_layout1_button8).performClick();
        text.findViewById(R.id.textcolorslect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) text.findViewById(R.id.recyclerView1)).findViewHolderForAdapterPosition(3)
                .itemView.findViewById(R.id.background).performClick();
        text.findViewById(R.id.textadd).performClick();
        // A text result uses result code 472, which the editor must accept.
        assertEquals(472, shadowOf(text).getResultCode());
        // Nothing of that colour is on the picture until the result is delivered.
        assertEquals(0, count(purple));
        shadowOf(edit).receiveResult(request.intent, 472, shadowOf(text).getResultIntent());
        assertTrue(count(purple) > 100);

        // Picks the first texture in recyclerView6; its pixels must come out near (178, 80, 80).
        text.findViewById(R.id.bg_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) text.findViewById(R.id.recyclerView6)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.background).performClick();
        text.findViewById(R.id.textadd).performClick();
        // A new add_text request is opened so the reused text screen's result answers a pending
        // request.
        shadowOf(edit).receiveResult(open(R.id.add_text).intent, 472, shadowOf(text).getResultIntent());
        assertTrue(count(Color.rgb(178, 80, 80)) > 100);
    }
}
