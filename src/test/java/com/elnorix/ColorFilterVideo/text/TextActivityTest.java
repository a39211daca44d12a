/*
 * Exercises the text editing screen end to end. It opens the screen from the home screen's text
 * button with the intent that button starts, and reaches the preview and the input through static
 * fields of the activity class. Each test drives tabs, lists, seek bars or colour pickers and then
 * checks the preview's fields or counts its rendered pixels.
 */
package com.elnorix.ColorFilterVideo.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnorix.ColorFilterVideo.R;
import com.elnorix.ColorFilterVideo.adapter.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {
    private Text_Activity activity;
    private MyCustomTextView preview;

    @Before
    public void openFromHome() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.text_button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        activity = Robolectric.buildActivity(Text_Activity.class, intent).setup().get();
        preview = Text_Activity.mainText;
        Text_Activity.change_text.setText("Hello");
        idle();
    }

    private static void idle() {
        // Runs main-looper tasks due within the next second, so posted work and short delays
        // finish before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks a tab and returns the page the pager now shows. */
    private Fragment tab(int id) {
        activity.findViewById(id).performClick();
        idle();
        ViewPager pager = activity.findViewById(R.id.pager1);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The page on screen is taken to be the one whose left edge is item × pager width, for
            // example item 2 of a 320-wide pager at 640; null if none matches.
            if (f.getView() != null && f.getView().getLeft() == pager.getCurrentItem() * pager.getWidth()) return f;
        }
        return null;
    }

    private Bitmap draw() {
        Bitmap b = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(b));
        return b;
    }

    /** Pixels of the preview close to the colour c; maxAlpha when c is 0. */
    private int count(int c) {
        Bitmap b = draw();
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                int p = b.getPixel(x, y);
                // With c = 0 the result is the highest alpha in the image, so 255 means some pixel
                // is fully opaque. Otherwise a pixel counts when its summed RGB distance to c is
                // under 60 and it is not transparent: (250, 240, 10) against yellow gives 5 + 15 +
                // 10 = 30. Color.BLACK is opaque and not 0, so it takes the colour path.
                if (c == 0) n = Math.max(n, Color.alpha(p));
                else if (Math.abs(Color.red(p) - Color.red(c)) + Math.abs(Color.green(p) - Color.green(c))
                        + Math.abs(Color.blue(p) - Color.blue(c)) < 60 && Color.alpha(p) > 0) n++;
            }
        }
        return n;
    }

    private static void touch(View v, float fx, float fy) {
        long t = SystemClock.uptimeMillis();
        // Fractions place the tap: (1, 0) is the top-right corner and (0.5, 0.5) the centre.
        float x = v.getWidth() * fx, y = v.getHeight() * fy;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the page's AmbilWarna dialog, picks a bright hue and presses OK. */
    private void pickInDialog(View page) {
        page.findViewById(R.id.picker2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle();
        // The top-right of the saturation/brightness square, then the middle of the hue bar.
        touch(dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri), 1f, 0f);
        touch(dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue), 0.5f, 0.5f);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void typingShowsInPreviewAndNextReturnsText() {
        assertEquals("Hello", preview.text.toString());
        activity.findViewById(R.id.next).performClick();
        idle();
        // Next must finish with RESULT_OK and a boolean extra "text" set to true, not the typed
        // string.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("text", false));
    }

    @Test
    public void textIsCappedAtFifteenCharacters() {
        Text_Activity.change_text.setText("12345678901234567890");
        // Twenty characters are cut to the first 15, both in the field and in the preview.
        assertEquals("123456789012345", Text_Activity.change_text.getText().toString());
        assertEquals("123456789012345", preview.text.toString());
    }

    @Test
    public void emptyNextWarnsAndStays() {
        Text_Activity.change_text.setText("");
        activity.findViewById(R.id.next).performClick();
        idle();
        assertEquals("Please Enter Something", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAndHomeFinishWithoutResult() {
        // Back ends with RESULT_CANCELED; a second activity started without an intent must treat
        // the home item the same way and report it as handled.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        Text_Activity other = Robolectric.buildActivity(Text_Activity.class).setup().get();
        assertTrue(other.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }

    @Test
    public void tabsMoveThePagerAndOffCentrePagesZoomOut() {
        // Before any tab is touched the page at index 1 is off centre, so it is expected at scale
        // 0.85 and alpha 0.5, the values ZoomOutPageTransformerTest expects at position ±1.
        View colorPage = activity.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(0.85f, colorPage.getScaleX(), 0.001f);
        assertEquals(0.5f, colorPage.getAlpha(), 0.001f);
        assertTrue(tab(R.id.color1) instanceof Color_fragment);
        assertTrue(tab(R.id.shadow1) instanceof Shadow_fragment);
        assertTrue(tab(R.id.stroke1) instanceof Stroke_fragment);
        assertTrue(tab(R.id.font1) instanceof Font_Fragment);
    }

    @Test
    public void fontRowTapAppliesThatFont() {
        ListView list = tab(R.id.font1).getView().findViewById(R.id.font_listview);
        // The row-1 font must change the render, and the row-0 checkbox must bring back the first
        // render exactly.
        assertEquals(52, list.getCount());
        Bitmap first = draw();
        list.getChildAt(1).findViewById(R.id.text_font1).performClick();
        idle();
        assertFalse(first.sameAs(draw()));
        list.getChildAt(0).findViewById(R.id.checkbox1).performClick();
        assertTrue(first.sameAs(draw()));
        // These clicks have no assertion, so the test passes only if none of the 52 positions
        // throws when clicked with a null view.
        for (int i = 0; i < 52; i++) list.performItemClick(null, i, i);
    }

    @Test
    public void rebuiltFontPageKeepsItsRowsAndTypingRebuildsTheListOnce() {
        Fragment font = tab(R.id.font1);
        FragmentManager fm = activity.getSupportFragmentManager();
        // Detaching and attaching destroys and recreates the fragment's view, so the list must be
        // refilled with all 52 rows.
        fm.beginTransaction().detach(font).commitNow();
        fm.beginTransaction().attach(font).commitNow();
        idle();
        ListView list = font.getView().findViewById(R.id.font_listview);
        assertEquals(52, list.getCount());
        // A one-element array lets the anonymous observer raise a count, which a captured local
        // that must stay effectively final could not hold.
        final int[] rebuilds = {0};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                rebuilds[0]++;
            }
        });
        Text_Activity.change_text.append("!");
        // One typed character must notify the adapter exactly once, even after the page was
        // rebuilt.
        assertEquals(1, rebuilds[0]);
    }

    @Test
    public void colorTabSetsBaseAndShadeAndAlphaFadesPreview() {
        View page = tab(R.id.color1).getView();
        RecyclerView bases = page.findViewById(R.id.recyclerView1);
        RecyclerView shades = page.findViewById(R.id.recyclerView2);
        // Base colour 2 loads the Pink shades, so the shade list takes that array's length and
        // shade 1 recolours the preview.
        bases.getChildAt(2).findViewById(R.id.background).performClick();
        idle();
        int[] pink = activity.getResources().getIntArray(R.array.color_Pink);
        assertEquals(activity.getResources().getIntArray(R.array.color)[2], preview.getColor());
        assertEquals(pink.length, shades.getAdapter().getItemCount());
        shades.getChildAt(1).findViewById(R.id.background).performClick();
        assertEquals(pink[1], preview.getColor());

        // Before the alpha change some pixel is fully opaque; the bound 77 is 30 % of 255 (76.5)
        // rounded up.
        assertEquals(255, count(0));
        ((SeekBar) page.findViewById(R.id.alpha)).setProgress(30);
        assertTrue(count(0) <= 77);
    }

    @Test
    public void shadowTabDrawsShadowInChosenColour() {
        View page = tab(R.id.shadow1).getView();
        SeekBarColorPicker bar = page.findViewById(R.id.sc);
        // Tapping at 60 % of the bar's width must copy its current colour into shadow_color.
        touch(bar, 0.6f, 0.5f);
        assertEquals(bar.getCurrentColor(), preview.shadow_color);
        ((SeekBar) page.findViewById(R.id.radius)).setProgress(8);
        touch(bar, 0.6f, 0.5f);
        int red = bar.getCurrentColor();
        assertEquals(red, preview.shadow_color);
        assertEquals(8f, preview.shadow_radius, 0f);
        assertTrue(count(red) > 500);

        // The dialog colour must replace the bar's colour, differ from black and be drawn on more
        // than 500 pixels.
        pickInDialog(page);
        int picked = preview.shadow_color;
        assertTrue(picked != red && picked != Color.BLACK);
        assertTrue(count(picked) > 500);
    }

    @Test
    public void strokeTabDrawsStrokeInChosenColour() {
        View page = tab(R.id.stroke1).getView();
        // At the starting radius no pixel near yellow is drawn; radius 6 makes more than 500
        // appear, so the stroke colour starts as yellow.
        assertEquals(0, count(Color.YELLOW));
        ((SeekBar) page.findViewById(R.id.radius)).setProgress(6);
        assertTrue(count(Color.YELLOW) > 500);

        SeekBarColorPicker bar = page.findViewById(R.id.sc);
        touch(bar, 0.6f, 0.5f);
        assertEquals(bar.getCurrentColor(), preview.color);
        assertTrue(count(bar.getCurrentColor()) > 500);

        pickInDialog(page);
        assertTrue(preview.color != bar.getCurrentColor() && preview.color != Color.BLACK);
        assertTrue(count(preview.color) > 500);
    }
}
