/*
 * Robolectric tests of EditActivity that reach the editor as a user would, starting from a 40x40
 * one-colour PNG in external storage. Tests tap panel buttons, pick strip items by adapter
 * position, and drag seek bars by calling their listener's start and stop tracking. They also send
 * touch strokes to the capture area. Each then reads back the centre pixel of the photo view or a
 * snapshot of the brush layer. Expected colours are compared per channel within 0.6 to allow for
 * rounding.
 */
package com.elnorix.ColorFilterVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    /**
     * A uniform grey, so every pixel is the same and the centre pixel stands for the whole
     * picture.
     */
    private static final int GREY = Color.rgb(100, 100, 100);
    /**
     * The editor under test, set by edit before any other helper uses it.
     */
    private EditActivity a;

    /** The photo goes through CropImageBg, whose Done opens the editor. */
    private void edit(int colour) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        File f = new File(Environment.getExternalStorageDirectory(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropImageBg crop = Robolectric.buildActivity(CropImageBg.class,
                new Intent().putExtra("picturePath", f.getPath())).setup().get();
        crop.findViewById(R.id.done).performClick();
        // With no calling activity, CropImageBg's Done starts EditActivity itself. That started
        // intent builds the editor here, while the crop hands over its bitmap through the static
        // croppedImage.
        a = Robolectric.buildActivity(EditActivity.class, shadowOf(crop).getNextStartedActivity()).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private boolean open(int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void item(int strip, int image, int pos) {
        RecyclerView rv = a.findViewById(strip);
        // Off-screen items have no view holder, so the strip is scrolled and idled first to lay
        // the item out; filter position 46 needs this.
        rv.scrollToPosition(pos);
        idle();
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(image).performClick();
    }

    private int shown() {
        Bitmap b = ((BitmapDrawable) a.photo.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static void assertRgb(double r, double g, double b, int c) {
        // A tolerance of 0.6 accepts only an exact match for whole expected values and either
        // neighbour for halves such as 136.5.
        assertEquals(r, Color.red(c), 0.6);
        assertEquals(g, Color.green(c), 0.6);
        assertEquals(b, Color.blue(c), 0.6);
    }

    private SeekBar bar(int id) {
        return a.findViewById(id);
    }

    private static void touch(SeekBar s, boolean down) {
        // setProgress from code does not call onStartTrackingTouch or onStopTrackingTouch, so the
        // tests call them to mark where a drag starts and ends.
        SeekBar.OnSeekBarChangeListener l = shadowOf(s).getOnSeekBarChangeListener();
        if (down) l.onStartTrackingTouch(s); else l.onStopTrackingTouch(s);
    }

    private static void drag(SeekBar s, int progress) {
        touch(s, true);
        s.setProgress(progress);
        touch(s, false);
    }

    /**
     * Draws the view as laid out into a new ARGB bitmap, so overlays drawn by its children show up
     * too.
     */
    private static Bitmap snap(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** A finger from (40, y) to (280, y) on the photo area. */
    private void stroke(float y) {
        View v = a.findViewById(R.id.captureLayout);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, y, 0));
        // Moves at x = 80, 120, 160, 200, 240 and 280; the up event repeats the last point.
        for (int x = 80; x <= 280; x += 40) v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 280, y, 0));
    }

    private int layer(int x, int y) {
        // Snapshots the first child of brushLayout, the layer the brush draws on, so a pixel there
        // is 0 where nothing is painted.
        return snap(((ViewGroup) a.findViewById(R.id.brushLayout)).getChildAt(0)).getPixel(x, y);
    }

    @Test
    public void slidersPreviewFromTheCommittedPictureAndStack() throws Exception {
        edit(GREY);
        click(R.id.beautyLayout);
        click(R.id.brightness);
        SeekBar bright = bar(R.id.seek_bar_bright);
        touch(bright, true);
        bright.setProgress(60);
        // While tracking, each new progress is previewed from the same committed grey: 60 gives
        // 131 and 20 gives 111, not a step down from 131.
        assertRgb(131, 131, 131, shown());
        bright.setProgress(20);
        assertRgb(111, 111, 111, shown());
        touch(bright, false);
        drag(bright, 40);
        // After release at 20, a new drag to 40 stacks on the committed 111 and gives 132.
        assertRgb(132, 132, 132, shown());
        click(R.id.contrast);
        drag(bar(R.id.seek_bar_contrast), 3);
        // Contrast 3 on top of the committed brightness moves grey 132 to 136.5, so 136 or 137
        // passes.
        assertRgb(136.5, 136.5, 136.5, shown());
        // the plain picture of filter 0, then the smooth slider released at 0 brings the work back
        click(R.id.back);
        click(R.id.filter_r);
        item(R.id.filter_recycler, R.id.filter_img, 0);
        assertEquals(GREY, shown());
        click(R.id.beautyLayout);
        click(R.id.smooth_skin);
        drag(bar(R.id.seek_bar_whiteSkin), 0);
        assertRgb(136.5, 136.5, 136.5, shown());
    }

    @Test
    public void brightnessContrastAndSaturationMaths() throws Exception {
        edit(Color.rgb(200, 100, 50));
        SeekBar bright = bar(R.id.seek_bar_bright), contrast = bar(R.id.seek_bar_contrast);
        touch(bright, true);
        bright.setProgress(180);
        // From (200, 100, 50), progress 180 clips red at 255 while green and blue rise to 191 and
        // 141.
        assertRgb(255, 191, 141, shown());
        bright.setProgress(1);
        // Progress 1 adds one per channel, giving 201, 101, 51.
        assertRgb(201, 101, 51, shown());
        touch(bright, false);
        // a tap on the thumb without a move keeps the committed picture
        touch(contrast, true);
        touch(contrast, false);
        touch(contrast, true);
        // Contrast 2 leaves 201, 101, 51 unchanged; 3 and 5 both give 255, 74.5, 0.
        contrast.setProgress(2);
        assertFalse(a.isFinishing());
        assertRgb(201, 101, 51, shown());
        contrast.setProgress(3);
        assertRgb(255, 74.5, 0, shown());
        contrast.setProgress(5);
        assertRgb(255, 74.5, 0, shown());
        touch(contrast, false);
        int c = shown();
        // Luminance weights 0.213 on red, which is 255, and 0.715 on green; blue is 0 after the
        // contrast step, so its term is left out.
        double grey = 0.213 * 255 + 0.715 * Color.green(c);
        SeekBar sat = bar(R.id.seek_bar_red);
        touch(sat, true);
        // Saturation 0 turns every channel into the grey; 128 sits halfway, averaging each channel
        // with the grey, e.g. blue gives (0 + grey) / 2.
        sat.setProgress(0);
        assertRgb(grey, grey, grey, shown());
        sat.setProgress(128);
        assertRgb((255 + grey) / 2, (Color.green(c) + grey) / 2, grey / 2, shown());
    }

    private static double screen(int photo, int filter) {
        // Screen blend of the filter channel, scaled by 130/255, over the photo channel: s + d −
        // s·d, back on 0..255. E.g. screen(100, 242): s ≈ 0.484, d ≈ 0.392, giving ≈ 175.
        double s = filter / 255.0 * 130 / 255, d = photo / 255.0;
        return (s + d - s * d) * 255;
    }

    @Test
    public void filterStripBlendsTheFilterColourOverThePlainPicture() throws Exception {
        edit(GREY);
        click(R.id.filter_r);
        assertTrue(open(R.id.filter_recycler));
        item(R.id.filter_recycler, R.id.filter_img, 1);
        // The expected colours take item 1's filter as 242, 60, 60 and item 46's as 242, 60, 84,
        // each screened over grey 100.
        assertRgb(screen(100, 242), screen(100, 60), screen(100, 60), shown());
        item(R.id.filter_recycler, R.id.filter_img, 46);
        assertRgb(screen(100, 242), screen(100, 60), screen(100, 84), shown());
        item(R.id.filter_recycler, R.id.filter_img, 0);
        assertEquals(GREY, shown());
        // an overlay of any shape is stretched to the photo's size
        Bitmap o = a.overlayBitmapStretched(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888),
                Bitmap.createBitmap(7, 13, Bitmap.Config.ARGB_8888));
        assertEquals(300, o.getWidth());
        assertEquals(200, o.getHeight());
    }

    @Test
    public void frameStripLaysTheFrameOverThePhotoAndItem0ClearsIt() throws Exception {
        edit(GREY);
        click(R.id.frameLayout);
        assertTrue(open(R.id.frameLay));
        View capture = a.findViewById(R.id.captureLayout);
        item(R.id.frameLay, R.id.brushImage, 1);
        // Pixel (2, 2) sits on the frame border, expected red 216, 21, 21, while the centre (160,
        // 160) still shows the grey photo.
        assertEquals(Color.rgb(216, 21, 21), snap(capture).getPixel(2, 2));
        assertEquals(GREY, snap(capture).getPixel(160, 160));
        item(R.id.frameLay, R.id.brushImage, 0);
        // Item 0 removes the frame, so the corner shows the photo again.
        assertEquals(GREY, snap(capture).getPixel(2, 2));
    }

    @Test
    public void magicBrushPaintsDabsAndTheEraserClearsThem() throws Exception {
        edit(GREY);
        click(R.id.paint_image);
        assertTrue(open(R.id.brush_layout));
        // Item 2 of the paint strip is the brush the test expects to paint 255, 146, 38.
        item(R.id.paint_brush_recycler, R.id.brushImage, 2);
        int mg3 = Color.rgb(255, 146, 38);
        stroke(100);
        // At the starting size, a stroke along y 100 paints x 56 as far down as y 110.
        assertEquals(mg3, layer(56, 110));
        bar(R.id.brushSize).setProgress(50);
        stroke(200);
        // At size 50 the stroke still paints (64, 200), while (56, 210), 10 px below the line,
        // stays transparent.
        assertEquals(mg3, layer(64, 200));
        assertEquals(0, layer(56, 210));
        // the size slider never hands the brush a scale of 0
        bar(R.id.brushSize).setProgress(0);
        // Setting 0 reads back as 1, the lowest value the slider keeps.
        assertEquals(1, bar(R.id.brushSize).getProgress());
        click(R.id.brush_remove);
        assertTrue(open(R.id.brush_erase_layout));
        // The eraser at its starting size clears the stroke line at y 100 but leaves the paint 10
        // px below it.
        stroke(100);
        assertEquals(0, layer(56, 100));
        assertEquals(mg3, layer(56, 110));
        bar(R.id.brush_eraser).setProgress(100);
        // At eraser size 100 the same stroke clears y 110 too, while the paint from the y 200
        // stroke stays.
        stroke(100);
        assertEquals(0, layer(56, 110));
        assertEquals(mg3, layer(64, 200));
    }

    @Test
    public void eachPanelButtonOpensItsPanelAndClosesTheOthers() throws Exception {
        edit(GREY);
        click(R.id.paint_image);
        // Opening a panel closes the one before: filter closes the brush panel, frame closes
        // filter, eraser closes frame, and brush closes eraser.
        click(R.id.filter_r);
        assertTrue(open(R.id.filter_recycler));
        assertFalse(open(R.id.brush_layout));
        click(R.id.frameLayout);
        assertTrue(open(R.id.frameLay));
        assertFalse(open(R.id.filter_recycler));
        click(R.id.brush_remove);
        assertTrue(open(R.id.brush_erase_layout));
        assertFalse(open(R.id.frameLay));
        click(R.id.paint_image);
        assertTrue(open(R.id.brush_layout));
        assertFalse(open(R.id.brush_erase_layout));
        click(R.id.back_grd);
        // The background strip and the filter strip also close each other.
        click(R.id.filter_r);
        assertTrue(open(R.id.filter_recycler));
        assertFalse(open(R.id.background_recycler));
        click(R.id.beautyLayout);
        assertTrue(open(R.id.imgBeauty_layout));
        // The beauty panel hides the main buttons row as well as the strips.
        assertFalse(open(R.id.buttons_layout) || open(R.id.filter_recycler) || open(R.id.brush_layout));
        int[] buttons = {R.id.brightness, R.id.contrast, R.id.saturation, R.id.smooth_skin};
        int[] panels = {R.id.bright_sek_lin_layout, R.id.contrast_lin_layout, R.id.saturation_layout_main, R.id.smooth_lin_layout};
        // Each beauty button shows the shared all_seeks container with only its own slider panel
        // visible inside.
        for (int i = 0; i < 4; i++) {
            click(buttons[i]);
            assertTrue(open(R.id.all_seeks));
            for (int j = 0; j < 4; j++) assertEquals(i == j, open(panels[j]));
        }
    }

    /**
     * Checks that one Back press closes the given panel, leaves the listed ones open and does not
     * finish the activity.
     */
    private void back(int closes, int... stillOpen) {
        assertTrue(open(closes));
        a.onBackPressed();
        assertFalse(open(closes));
        for (int id : stillOpen) assertTrue(open(id));
        assertFalse(a.isFinishing());
    }

    @Test
    public void backClosesPanelsInOrderThenLeaves() throws Exception {
        edit(GREY);
        click(R.id.brush_remove);
        click(R.id.back_grd);
        click(R.id.beautyLayout);
        click(R.id.brightness);
        // Back closes the most recently opened layers first: the eraser, then the slider
        // container, then the beauty panel, which brings the main buttons back.
        back(R.id.brush_erase_layout, R.id.all_seeks, R.id.imgBeauty_layout, R.id.background_recycler);
        back(R.id.all_seeks, R.id.imgBeauty_layout, R.id.background_recycler);
        back(R.id.imgBeauty_layout, R.id.background_recycler, R.id.buttons_layout);
        click(R.id.paint_image);
        back(R.id.brush_layout, R.id.background_recycler);
        // With the brush panel closed, a stroke paints nothing.
        stroke(100);
        assertEquals(0, layer(56, 100));
        back(R.id.background_recycler);
        click(R.id.filter_r);
        click(R.id.paint_image);
        // Here the brush panel opened after the filter strip leaves the strip open; Back closes
        // the strip first, then the brush panel, and with nothing open the next Back finishes the
        // editor.
        back(R.id.filter_recycler, R.id.brush_layout);
        back(R.id.brush_layout);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
