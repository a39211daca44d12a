/*
 * Drives the text picker screen through its on-screen keypads, font grid, colour and texture
 * lists, shadow and alpha bars and help panels. Each test then checks the preview text view and
 * the result intent the add button returns. AsyncTask work runs inline and the main looper is
 * idled after each click, while pass() moves the clock so timed panel changes finish.
 */
package com.elnorix.ColorFilterVideo.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnorix.ColorFilterVideo.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextSelectTest {

    private TextSelect a;

    @Before
    public void start() {
        // Any AsyncTask work runs on the calling thread at once, so it is done before setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        a = Robolectric.buildActivity(TextSelect.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pass(long ms) {
        // Runs tasks due within ms milliseconds, letting delayed panel changes complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String preview() {
        // Trims surrounding space and drops every '|' so only the typed characters are compared.
        return ((TextView) a.findViewById(R.id.actualtext)).getText().toString().trim().replace("|", "");
    }

    private Intent add() {
        click(R.id.textadd);
        // Returns the result intent set so far, which stays null until the activity sets one.
        return shadowOf(a).getResultIntent();
    }

    private View cell(int recycler, int position) {
        RecyclerView rv = a.findViewById(recycler);
        // findViewHolderForAdapterPosition returns null for an unbound position, so the cell must
        // be laid out on screen.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean shown(int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void keypadTypesAndDeletesAndAddReturnsTheText() {
        assertTrue(shown(R.id.keypad1_layout_main) && shown(R.id.keypad_relativelayout));
        click(R.id.textadd);
        assertEquals("please enter name", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // These keypad-1 keys type H and then I, and the preview echoes the field.
        click(R.id.keypad1_layout2_button6);
        click(R.id.keypad1_layout1_button8);
        assertEquals("HI", a.editText.getText().toString());
        assertEquals("HI", preview());

        // This key swaps keypad 1 for keypad 3, whose layout-3 key 4 deletes one character; a
        // third delete on the empty field leaves it empty.
        click(R.id.keypad1_layout5_button1);
        assertTrue(shown(R.id.keypad3_layout_main));
        assertFalse(shown(R.id.keypad1_layout_main));
        click(R.id.keypad3_layout3_button4);
        assertEquals("H", a.editText.getText().toString());
        click(R.id.keypad3_layout3_button4);
        click(R.id.keypad3_layout3_button4);
        assertEquals("", a.editText.getText().toString());
        // This returns to keypad 1, where layout-2 key 1 types A.
        click(R.id.keypad3_layout4_button4);
        assertTrue(shown(R.id.keypad1_layout_main));
        assertFalse(shown(R.id.keypad3_layout_main));

        click(R.id.keypad1_layout2_button1);
        Intent result = add();
        // Add finishes with result code 472 and the text in the extra "text".
        assertEquals(472, shadowOf(a).getResultCode());
        assertEquals("A", result.getStringExtra("text"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void fontCellTapAppliesThatFont() {
        RecyclerView grid = a.findViewById(R.id.gridview_font);
        assertEquals(52, grid.getAdapter().getItemCount());
        // Scrolling to the last cell and back, idling after each, leaves cell 3 laid out for
        // cell() and the touch.
        grid.scrollToPosition(51);
        shadowOf(Looper.getMainLooper()).idle();
        grid.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        Typeface before = ((TextView) a.findViewById(R.id.actualtext)).getTypeface();
        View c = cell(R.id.gridview_font, 3);
        float x = c.getX() + c.getWidth() / 2f, y = c.getY() + c.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A real down/up at the cell's centre goes through the grid's touch handling rather than
        // performClick.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, ((TextView) a.findViewById(R.id.actualtext)).getTypeface());
        assertEquals(View.VISIBLE, cell(R.id.gridview_font, 3).findViewById(R.id.layout_selected).getVisibility());
        click(R.id.keypad1_layout2_button1);
        // The typeface extra is the tapped position, 3; the default -9 would show a missing extra.
        assertEquals(3, add().getIntExtra("typeface", -9));
    }

    @Test
    public void colourFamilyLoadsItsShadesAndTexturesAreReturnedByIndex() {
        click(R.id.keypad1_layout2_button1);
        click(R.id.textcolorslect);
        assertTrue(shown(R.id.two22));
        // Family 2 recolours the text and loads the Pink shades; shade 3 then sets the exact
        // colour returned.
        cell(R.id.recyclerView1, 2).findViewById(R.id.background).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int[] pink = a.getResources().getIntArray(R.array.color_Pink);
        TextView preview = a.findViewById(R.id.actualtext);
        assertEquals(a.getResources().getIntArray(R.array.color)[2], preview.getCurrentTextColor());
        cell(R.id.recyclerView2, 3).findViewById(R.id.background).performClick();
        assertEquals(pink[3], preview.getCurrentTextColor());
        Intent result = add();
        assertEquals(pink[3], result.getIntExtra("color", 0));
        // bgcolor -1 goes with a plain colour; the default 9 would show a missing extra.
        assertEquals(-1, result.getIntExtra("bgcolor", 9));

        click(R.id.bg_text);
        // Texture 0 paints the text with a BitmapShader and returns bgcolor 0; picking a shade
        // afterwards puts bgcolor back to -1.
        cell(R.id.recyclerView6, 0).findViewById(R.id.background).performClick();
        assertTrue(preview.getPaint().getShader() instanceof BitmapShader);
        assertEquals(0, add().getIntExtra("bgcolor", 9));
        click(R.id.textcolorslect);
        cell(R.id.recyclerView2, 1).findViewById(R.id.background).performClick();
        assertEquals(-1, add().getIntExtra("bgcolor", 9));
    }

    @Test
    public void shadowColourBarFirstSetsADefaultShadowThenRecolours() {
        click(R.id.shadw_text);
        SeekBarColorPicker picker = a.findViewById(R.id.sc);
        SeekBar radius = a.findViewById(R.id.seekbar_shadow_tab);
        TextView preview = a.findViewById(R.id.actualtext);
        radius.setProgress(7);
        // A radius set before any colour is picked leaves shadow at 0.
        assertEquals(0, a.shadow);

        // The first colour change also sets a shadow offset of 2; progress 100 gives rgb(0, 0,
        // 100) and progress 300 gives rgb(0, 44, 212).
        picker.onProgressChanged(picker, 100, true);
        assertEquals(Color.rgb(0, 0, 100), preview.getShadowColor());
        assertEquals(2f, preview.getShadowDx(), 0);
        picker.onProgressChanged(picker, 300, true);
        assertEquals(Color.rgb(0, 44, 212), preview.getShadowColor());

        click(R.id.keypad1_layout2_button1);
        // A later radius of 9 reaches the preview and the extra "shadow", together with offset x 2
        // and the last colour.
        radius.setProgress(9);
        assertEquals(9f, preview.getShadowRadius(), 0);
        Intent result = add();
        assertEquals(9, result.getIntExtra("shadow", 0));
        assertEquals(2f, result.getFloatExtra("x", 0), 0);
        assertEquals(Color.rgb(0, 44, 212), result.getIntExtra("shadowcolor", 0));
    }

    @Test
    public void alphaBarFadesThePreviewAndIsReturnedAfterARecolour() {
        click(R.id.optin_icon);
        ((SeekBar) a.findViewById(R.id.alpha)).setProgress(40);
        assertEquals(0.4f, a.findViewById(R.id.actualtext).getAlpha(), 0.001);

        click(R.id.keypad1_layout2_button1);
        click(R.id.textcolorslect);
        cell(R.id.recyclerView1, 2).findViewById(R.id.background).performClick();
        int pink = a.getResources().getIntArray(R.array.color)[2];
        // The alpha is folded into the returned colour: 0.4 × 255 = 102 replaces the base colour's
        // own alpha.
        assertEquals(Color.argb(102, Color.red(pink), Color.green(pink), Color.blue(pink)), add().getIntExtra("color", 0));
    }

    @Test
    public void helpAndWishesPanelsOpenCloseAndBackClosesInOrder() {
        assertTrue(shown(R.id.help));
        click(R.id.wishes);
        // pass() waits out the panel changes: 2 s after opening wishes, 3 s after opening help and
        // 1.5 s after closing.
        pass(2000);
        assertTrue(shown(R.id.wishes_layout) && shown(R.id.keypad_relativelayout));
        // The first back closes only the keypad; the next ones close help and then wishes, and
        // only a back with both closed finishes.
        a.onBackPressed();
        assertFalse(shown(R.id.keypad_relativelayout));
        click(R.id.help);
        pass(3000);
        assertTrue(shown(R.id.hint_layout) && shown(R.id.hint_scrollView) && !shown(R.id.help));
        a.onBackPressed();
        pass(1500);
        assertFalse(shown(R.id.hint_layout));
        assertTrue(shown(R.id.wishes_layout) && shown(R.id.help));
        a.onBackPressed();
        pass(1500);
        assertFalse(shown(R.id.wishes_layout));

        click(R.id.help);
        pass(3000);
        // The close buttons hide the panels the same way without finishing the activity.
        click(R.id.close_help);
        pass(1500);
        assertEquals(View.GONE, a.findViewById(R.id.hint_layout).getVisibility());
        click(R.id.wishes);
        pass(2000);
        click(R.id.close_wishes);
        pass(1500);
        assertFalse(shown(R.id.wishes_layout));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
