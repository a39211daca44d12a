/*
 * Robolectric tests follow a photo from the home screen's album list through the photo grid and
 * the crop screen into the editor, and also cover the home buttons, the gallery's back key and its
 * ad banner. device() registers Photos, a fake media provider, under the MediaStore authority, and
 * its static rows act as the device's photos. photo() writes real PNG files so that pixel colours
 * can be checked after cropping. Robolectric records started intents without launching them, so
 * each test builds the next screen from the intent the previous one started. The static
 * CropImageBg.croppedImage carries the picture from crop to editor, and some tests set it
 * directly.
 */
package com.elnorix.ColorFilterVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnorix.ColorFilterVideo.adapter.MainActivity;
import com.elnorix.ColorFilterVideo.text.Text_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickPhotoTest {
    /**
     * Shorthand colours that assertAll compares as hex strings.
     */
    static final int RED = Color.RED, GREEN = Color.GREEN, BLUE = Color.BLUE;

    /** The device's photos: rows of {DATA, BUCKET_DISPLAY_NAME}; content://media/.../N is row N. */
    public static class Photos extends ContentProvider {
        /**
         * Each entry is {file path, bucket name}, and a row's index is the number a content URI
         * must end in to select it; device() clears and refills the list.
         */
        static final List<String[]> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * The cursor has exactly the requested columns: the DATA column gets element 0, the path,
         * and every other column gets element 1, the bucket name; the selection, its arguments and
         * the sort order are ignored.
         */
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            String last = uri.getLastPathSegment();
            for (int i = 0; i < rows.size(); i++) {
                // With three rows and a URI ending in "1", rows 0 and 2 are skipped and only row 1
                // is returned; a last segment that isn't all digits skips nothing, so every row is
                // returned.
                if (last.matches("\\d+") && Integer.parseInt(last) != i) continue;
                Object[] row = new Object[projection.length];
                for (int j = 0; j < projection.length; j++)
                    row[j] = rows.get(i)[projection[j].equals(MediaStore.Images.Media.DATA) ? 0 : 1];
                c.addRow(row);
            }
            return c;
        }
        /**
         * The remaining provider methods are stubs, because the tests only read photos.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Writes a red w x h PNG with a green rectangle (gx, gy, gw, gh), or all `fill`. */
    static String photo(String name, int w, int h, int fill, int gx, int gy, int gw, int gh) throws Exception {
        // Pixels with gx <= x < gx+gw and gy <= y < gy+gh turn green, so gw = gh = 0 leaves the
        // whole bitmap `fill`; for example (300, 100, RED, 100, 0, 100, 100) gives a red strip
        // whose middle 100x100 square is green.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(fill);
        for (int x = gx; x < gx + gw; x++) for (int y = gy; y < gy + gh; y++) b.setPixel(x, y, GREEN);
        // A file with the same name is overwritten within a test.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        // PNG is lossless, so decoded pixels match the written colours exactly, as assertAll
        // needs.
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return f.getAbsolutePath();
    }

    /**
     * Arguments alternate path, bucket; an odd count throws at pathsAndBuckets[i + 1], and the
     * argument order becomes the row numbers.
     */
    static void device(String... pathsAndBuckets) {
        Photos.rows.clear();
        for (int i = 0; i < pathsAndBuckets.length; i += 2)
            Photos.rows.add(new String[]{pathsAndBuckets[i], pathsAndBuckets[i + 1]});
        // Registering under MediaStore.AUTHORITY routes the app's media queries to Photos.
        Robolectric.buildContentProvider(Photos.class).create(MediaStore.AUTHORITY);
    }

    /**
     * Runs the tasks posted to the main looper, such as list updates after a load.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Samples five pixels, the four corners and the centre; for a 300x300 bitmap w = h = 299 and
     * the centre is (149, 149), so a crop that keeps red at a corner or at the middle fails.
     */
    static void assertAll(int color, Bitmap b) {
        int w = b.getWidth() - 1, h = b.getHeight() - 1;
        for (int p : new int[]{b.getPixel(0, 0), b.getPixel(w, 0), b.getPixel(0, h), b.getPixel(w, h), b.getPixel(w / 2, h / 2)})
            assertEquals(Integer.toHexString(color), Integer.toHexString(p));
    }

    static Bitmap shown(Activity a, int id) {
        // Throws ClassCastException if the view's drawable is not a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    static Intent started(Activity a, Class<?> cls) {
        // Removes the next recorded start, so calling it twice checks two starts in order; if
        // nothing was started, next is null and the following line throws.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void pickPhotoFromAlbumOpensEditorWithCentredSquare() throws Exception {
        // The largest centred square of a 300x100 image spans x 100..199, exactly the green
        // square, so a correct crop is all green.
        device(photo("wide", 300, 100, RED, 100, 0, 100, 100), "Camera");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ListView albums = home.findViewById(R.id.album_list);
        // Opening an album hides the list and shows that album's grid.
        albums.getChildAt(0).performClick();
        GridView grid = home.findViewById(R.id.photo_grid);
        assertEquals(View.GONE, albums.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Lets the grid fill before its first cell is clicked.
        idle();
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));

        CropImageBg crop = Robolectric.buildActivity(CropImageBg.class, started(home, CropImageBg.class)).setup().get();
        // Done must finish the crop screen and start the editor.
        crop.findViewById(R.id.done).performClick();
        assertTrue(crop.isFinishing());
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, started(crop, EditActivity.class)).setup().get();
        Bitmap shown = shown(edit, R.id.edit_image);
        // The editor shows the picture as a square as wide as the screen.
        int width = edit.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, shown.getWidth());
        assertEquals(width, shown.getHeight());
        assertAll(GREEN, shown);
    }

    /** The editor on photo 0 of the device, its Photo button used to pick photo 1: the crop it asks for. */
    static ShadowActivity.IntentForResult changePicture(EditActivity edit) {
        // The Photo button asks for a pick; the test answers with a URI ending in "1", which
        // Photos narrows to row 1, and the editor must then start the crop screen for a result
        // with that row's path, so the device needs at least two rows.
        edit.findViewById(R.id.change_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        ShadowActivity.IntentForResult toCrop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Photos.rows.get(1)[0], toCrop.intent.getStringExtra("picturePath"));
        return toCrop;
    }

    @Test
    public void changePictureCropsForResultAndShowsIt() throws Exception {
        // Photo 0 is all red; photo 1 is 100x300 with green at y 100..199, which is its centred
        // square.
        device(photo("old", 10, 10, RED, 0, 0, 0, 0), "A", photo("new", 100, 300, RED, 0, 100, 100, 100), "A");
        // The editor takes its starting picture from this static field.
        CropImageBg.croppedImage = BitmapFactory.decodeFile(Photos.rows.get(0)[0]);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        ShadowActivity.IntentForResult toCrop = changePicture(edit);
        CropImageBg crop = Robolectric.buildActivity(CropImageBg.class, toCrop.intent).create().get();
        shadowOf(crop).setCallingActivity(new ComponentName(edit, EditActivity.class));
        while (shadowOf(crop).getNextStartedActivity() != null) ; // the record of starts is shared: empty it
        crop.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
        assertNull(shadowOf(crop).getNextStartedActivity());

        // After RESULT_OK the editor shows the new croppedImage, the green square.
        shadowOf(edit).receiveResult(toCrop.intent, Activity.RESULT_OK, null);
        assertAll(GREEN, shown(edit, R.id.edit_image));
    }

    @Test
    public void cropLeftWithBackLeavesTheOldPictureToTheFilters() throws Exception {
        // Photo 0 is all red and photo 1 is all green, so the colour shown tells which picture the
        // filters used.
        device(photo("old", 10, 10, RED, 0, 0, 0, 0), "A", photo("new", 10, 10, GREEN, 0, 0, 0, 0), "A");
        Bitmap old = CropImageBg.croppedImage = BitmapFactory.decodeFile(Photos.rows.get(0)[0]);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        ShadowActivity.IntentForResult toCrop = changePicture(edit);
        CropImageBg crop = Robolectric.buildActivity(CropImageBg.class, toCrop.intent).setup().get();
        crop.onBackPressed();
        assertTrue(crop.isFinishing());
        // Leaving with back must not replace the shared picture: it stays the same object.
        assertSame(old, CropImageBg.croppedImage);
        shadowOf(edit).receiveResult(toCrop.intent, Activity.RESULT_CANCELED, null);

        // The first filter applied after a cancelled crop must show red, taken from the old
        // picture rather than the green one.
        edit.findViewById(R.id.filter_r).performClick();
        idle();
        RecyclerView filters = edit.findViewById(R.id.filter_recycler);
        filters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.filter_img).performClick();
        assertAll(RED, shown(edit, R.id.edit_image));
    }

    @Test
    public void cropTakesLargestCentredRectangleOfTheRatio() throws Exception {
        // {w, h, aspectX, aspectY (0: not given), expected crop x, y, w, h}
        int[][] cases = {{100, 300, 0, 0, 0, 100, 100, 100}, {300, 300, 2, 1, 0, 75, 300, 150}, {300, 300, 1, 3, 100, 0, 100, 300}};
        // Expected values, traced: 100x300 with no ratio gives the square (300-100)/2 = 100 down;
        // 300x300 at 2:1 gives height 150 at y = (300-150)/2 = 75; at 1:3 it gives width 100 at x
        // = 100. The green rectangle is drawn exactly there, so all green means an exact crop.
        for (int[] c : cases) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), CropImageBg.class)
                    .putExtra("picturePath", photo("c" + c[2] + c[3], c[0], c[1], RED, c[4], c[5], c[6], c[7]));
            // Without the extras the crop is a square, as the first case shows.
            if (c[2] != 0) i.putExtra("aspectX", c[2]).putExtra("aspectY", c[3]);
            CropImageBg crop = Robolectric.buildActivity(CropImageBg.class, i).setup().get();
            crop.findViewById(R.id.done).performClick();
            assertEquals(c[6], CropImageBg.croppedImage.getWidth());
            assertEquals(c[7], CropImageBg.croppedImage.getHeight());
            assertAll(GREEN, CropImageBg.croppedImage);
            // The crop screen's own view must show the cropped result as well.
            assertAll(GREEN, shown(crop, R.id.crop_image));
        }
    }

    @Test
    public void albumsGroupPhotosByBucketAndNoPhotosListsNone() throws Exception {
        // Built before this test registers any photos, the home screen must list no albums.
        ListView none = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.album_list);
        assertEquals(0, none.getAdapter().getCount());

        String a1 = photo("a1", 20, 20, BLUE, 0, 0, 0, 0), b1 = photo("b1", 20, 20, RED, 0, 0, 0, 0),
                a2 = photo("a2", 20, 20, RED, 0, 0, 0, 0);
        // Three photos in two buckets, with Camera at rows 0 and 2: the albums follow the order in
        // which buckets first appear, and Camera's thumbnail is blue because it comes from a1.
        device(a1, "Camera", b1, "Download", a2, "Camera");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView albums = home.findViewById(R.id.album_list);
        assertEquals(2, albums.getAdapter().getCount());
        // The thumbnail loads off the main thread, so this polls up to 40 times 50 ms, idling each
        // time, until it appears.
        for (int i = 0; i < 40 && ((ImageView) albums.getChildAt(0).findViewById(R.id.thumbnailView)).getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("Camera", ((TextView) albums.getChildAt(0).findViewById(R.id.titleView)).getText().toString());
        assertEquals("Download", ((TextView) albums.getChildAt(1).findViewById(R.id.titleView)).getText().toString());
        // findViewById returns the first matching view, which is the first row's thumbnail.
        assertAll(BLUE, shown(home, R.id.thumbnailView));

        albums.getChildAt(0).performClick();
        GridView grid = home.findViewById(R.id.photo_grid);
        // The grid items are the album's file paths in row order.
        assertEquals(2, grid.getCount());
        assertEquals(a1, grid.getItemAtPosition(0));
        assertEquals(a2, grid.getItemAtPosition(1));
    }

    @Test
    public void backFromAnAlbumsGridShowsTheAlbumsAndASecondBackLeaves() throws Exception {
        device(photo("a", 20, 20, RED, 0, 0, 0, 0), "Camera", photo("b", 20, 20, RED, 0, 0, 0, 0), "Download");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView albums = home.findViewById(R.id.album_list);
        // Opening the second album, then the first back returns to the list without finishing, and
        // only the second back finishes.
        albums.getChildAt(1).performClick();
        home.onBackPressed();
        assertEquals(View.VISIBLE, albums.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.photo_grid).getVisibility());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeButtonsAndBackFromCreations() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // started() pops the records in order: first My creations, then Text.
        home.findViewById(R.id.my_creations).performClick();
        Intent creations = started(home, New_Gallery.class);
        home.findViewById(R.id.text_button).performClick();
        started(home, Text_Activity.class);

        New_Gallery gallery = Robolectric.buildActivity(New_Gallery.class, creations).setup().get();
        // Back in the gallery starts the home screen and finishes the gallery.
        gallery.onBackPressed();
        started(gallery, MainActivity.class);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void adBannerHidesWithoutConnectedNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No network, Wi-Fi disconnected and Wi-Fi connected; the banner may show only in the last
        // state.
        NetworkInfo[] states = {null,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED),
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)};
        int[] expected = {View.GONE, View.GONE, View.VISIBLE};
        for (int i = 0; i < states.length; i++) {
            shadowOf(cm).setActiveNetworkInfo(states[i]);
            // A new gallery is built for each state, so each one reads the state set just before
            // it.
            New_Gallery gallery = Robolectric.buildActivity(New_Gallery.class).setup().get();
            assertEquals(expected[i], gallery.findViewById(R.id.adView).getVisibility());
        }
    }
}
