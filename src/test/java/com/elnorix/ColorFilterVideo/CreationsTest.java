/*
 * Robolectric tests of the saved creations, the New_Gallery grid and the ImageViewPager viewer,
 * driven through their real views and the intents they start. Each test writes JPEG files with
 * chosen modification times into a "Photo Collage Maker" folder under external storage, builds the
 * activity, and follows the next started activity to chain screens. The static
 * New_Gallery.filePaths is checked directly.
 */
package com.elnorix.ColorFilterVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorix.ColorFilterVideo.adapter.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {

    // FileProvider caches its roots statically, but each test gets a new external storage folder.
    @Before
    public void forgetFileProviderRoots() {
        // sCache is a private static field reached by reflection; if FileProvider has no field of
        // that name, setStaticField fails and every test errors out here.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /**
     * Writes a black w-by-h JPEG and sets its modification time in milliseconds, which fixes the
     * gallery order; the widths tell the pictures apart in the viewer.
     */
    private static File picture(String name, int w, int h, long modified) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Photo Collage Maker");
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        f.setLastModified(modified);
        return f;
    }

    private static ImageViewPager viewer(int position) {
        // isCreation and position are the extras the viewer reads. Position 0 is the first file in
        // the gallery's newest-first order, which the delete test relies on.
        Intent i = new Intent().putExtra("position", position).putExtra("isCreation", true);
        return Robolectric.buildActivity(ImageViewPager.class, i).setup().get();
    }

    private static Bitmap shown(ImageViewPager v) {
        // Throws ClassCastException unless the view holds a BitmapDrawable, so it also checks that
        // the viewer shows a decoded bitmap.
        return ((BitmapDrawable) ((ImageView) v.findViewById(R.id.viwe_image)).getDrawable()).getBitmap();
    }

    @Test
    public void galleryShowsNewestFirstInTwoColumnsAndTapOpensThatPicture() throws Exception {
        File old = picture("a.jpg", 310, 200, 1000000L);
        File newest = picture("b.jpg", 320, 200, 3000000L);
        File middle = picture("c.jpg", 330, 200, 2000000L);
        New_Gallery gallery = Robolectric.buildActivity(New_Gallery.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Modification times of 3e6, 2e6 and 1e6 ms give b, c, a, not the file-name order a, b, c.
        assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), old.getPath()), New_Gallery.filePaths);
        assertEquals(View.INVISIBLE, gallery.findViewById(R.id.textempty).getVisibility());
        RecyclerView grid = gallery.findViewById(R.id.recyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        int width = gallery.getResources().getDisplayMetrics().widthPixels;
        // Each cell is square and half the screen width, integer division included.
        assertEquals(width / 2, grid.getChildAt(1).getWidth());
        assertEquals(width / 2, grid.getChildAt(1).getHeight());

        // Child 1 is c.jpg, 330 px wide, so the width check at the end proves the tap opened that
        // file and not a neighbour.
        grid.getChildAt(1).findViewById(R.id.imageee).performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ImageViewPager.class.getName(), open.getComponent().getClassName());
        ImageViewPager viewer = Robolectric.buildActivity(ImageViewPager.class, open).setup().get();
        assertEquals(330, shown(viewer).getWidth());
    }

    @Test
    public void emptyGalleryShowsTextAndBackGoesHome() {
        New_Gallery gallery = Robolectric.buildActivity(New_Gallery.class).setup().get();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.textempty).getVisibility());
        assertTrue(New_Gallery.filePaths.isEmpty());
        gallery.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void viewerSharesAndBackReturnsToGallery() throws Exception {
        File f = picture("EditImage-7.jpg", 320, 200, 1000000L);
        ImageViewPager viewer = viewer(0);
        viewer.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent under EXTRA_INTENT; its stream URI must
        // use the app's provider authority and end in the file name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.elnorix.ColorFilterVideo.file_provider", uri.getAuthority());
        assertEquals(f.getName(), uri.getLastPathSegment());

        viewer.onBackPressed();
        assertEquals(New_Gallery.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void deleteAsksThenNoKeepsYesDeletesAndRefreshesGallery() throws Exception {
        File keep = picture("k.jpg", 320, 200, 1000000L);
        File gone = picture("g.jpg", 320, 200, 2000000L);
        // viewer(0) shows g.jpg, the newer file at 2e6 ms, so a confirmed delete must remove that
        // one while k.jpg survives.
        ImageViewPager viewer = viewer(0);
        viewer.findViewById(R.id.delete_image).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.negative_button).performClick();
        assertFalse(ask.isShowing());
        assertTrue(gone.exists());
        assertNull(shadowOf(viewer).getNextStartedActivity());

        viewer.findViewById(R.id.delete_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        assertFalse(gone.exists());
        Intent back = shadowOf(viewer).getNextStartedActivity();
        assertEquals(New_Gallery.class.getName(), back.getComponent().getClassName());
        assertTrue(viewer.isFinishing());
        // Building New_Gallery again from the returned intent rescans the folder, so filePaths
        // drops to the kept file.
        Robolectric.buildActivity(New_Gallery.class, back).setup();
        assertEquals(Arrays.asList(keep.getPath()), New_Gallery.filePaths);
    }

    @Test
    public void deletingFileAlreadyGoneOnlyClosesDialog() throws Exception {
        File f = picture("x.jpg", 320, 200, 1000000L);
        ImageViewPager viewer = viewer(0);
        // The file is removed after the viewer has loaded it, so the viewer still lists it but the
        // delete finds nothing; confirming must then just close the dialog.
        f.delete();
        viewer.findViewById(R.id.delete_image).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.positive_button).performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void largePictureIsDecodedAtPowerOfTwoSample() throws Exception {
        // 1300x700 is expected at 650x350, half each side; 600x600, now the newest and so position
        // 0, is expected 300 wide, also halved.
        picture("big.jpg", 1300, 700, 1000000L);
        Bitmap b = shown(viewer(0));
        assertEquals(650, b.getWidth());
        assertEquals(350, b.getHeight());
        picture("edge.jpg", 600, 600, 2000000L);
        assertEquals(300, shown(viewer(0)).getWidth());
    }
}
