/*
 * Tests the editor's Save button through to the share screen. Saving shows a progress dialog and
 * writes a screen-width square JPEG into a folder on external storage, then starts ShareActivity
 * with the file's path, and its share button offers that file as a FileProvider content URI. In
 * the second test the folder can't be created, so the tests expect a toast and no share. Both
 * tests mount external storage and build SplashScreen before building the editor from a picture
 * put in CropImageBg.croppedImage.
 */
package com.elnorix.ColorFilterVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {

    // FileProvider caches its roots statically, but each test gets a new external storage folder.
    @Before
    public void forgetFileProviderRoots() {
        // The field is private, so it is replaced through reflection before any URI is built.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void saveWritesSquareJpegOfPhotoAndShareOffersIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildActivity(SplashScreen.class).setup();
        Bitmap photo = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        // A single colour lets the lossy JPEG be checked at one pixel within a tolerance.
        photo.eraseColor(Color.rgb(200, 40, 60));
        CropImageBg.croppedImage = photo;
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        // Lets the editor finish its posted work before Save is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        edit.findViewById(R.id.save).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertNotNull(progress.findViewById(R.id.avi));
        String shareName = ShareActivity.class.getName();
        Intent next = null; // the splash's delayed start of the home screen may come first
        // Polls up to 200 times 20 ms, idling the main looper so the save's completion can run,
        // and pops started intents until one targets ShareActivity.
        for (int i = 0; i < 200 && (next == null || !shareName.equals(next.getComponent().getClassName())); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(edit).getNextStartedActivity();
        }
        assertEquals(shareName, next.getComponent().getClassName());
        // The dialog must be closed by the time sharing starts.
        assertFalse(progress.isShowing());

        // The saved path travels in the "uriPath" extra.
        File saved = new File(next.getStringExtra("uriPath"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Photo Collage Maker"),
                saved.getParentFile());
        assertTrue(saved.getName().matches("EditImage-\\d+\\.jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The 50x50 picture comes out scaled to a square as wide as the screen.
        int width = edit.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, jpeg.getWidth());
        assertEquals(width, jpeg.getHeight());
        int px = jpeg.getPixel(width / 2, width / 2);
        // JPEG compression shifts colours, so each channel may differ from (200, 40, 60) by up to
        // 7.
        assertTrue(Math.abs(Color.red(px) - 200) < 8 && Math.abs(Color.green(px) - 40) < 8
                && Math.abs(Color.blue(px) - 60) < 8);

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_image))
                .getDrawable()).getBitmap();
        assertEquals(width, shown.getWidth());
        share.findViewById(R.id.share_button).performClick();
        // Share starts a chooser wrapping ACTION_SEND, whose stream is a content URI under the
        // app's file_provider authority ending in the saved file's name.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.elnorix.ColorFilterVideo.file_provider", uri.getAuthority());
        assertEquals(saved.getName(), uri.getLastPathSegment());
    }

    @Test
    public void aFailedWriteIsReportedAndNothingIsShared() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a plain file where the folder should be makes the JPEG write fail
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Photo Collage Maker").createNewFile());
        Robolectric.buildActivity(SplashScreen.class).setup();
        CropImageBg.croppedImage = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        edit.findViewById(R.id.save).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits up to 4 seconds for the failed save to close its dialog.
        for (int i = 0; i < 200 && progress.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
        // Drains every recorded start, which may include the splash's start of the home screen;
        // none may target ShareActivity.
        for (Intent next; (next = shadowOf(edit).getNextStartedActivity()) != null; ) {
            assertFalse(ShareActivity.class.getName().equals(next.getComponent().getClassName()));
        }
        assertFalse(edit.isFinishing());
    }
}
