/*
 * Shows one saved image from the app's output folder at full size, with share and delete actions.
 * On creation it refills the static New_Gallery.filePaths list from that folder, newest first, and
 * then indexes that list with the "position" extra. The index the opener passes therefore only
 * points at the intended image if the folder has not changed in between. When "isCreation" is
 * true, the chosen image is shown and can be deleted; otherwise the newest image at index 0 is
 * shown and deletion is hidden. Sharing picks the same file the view shows, and images are
 * downsampled on decode to limit memory.
 */
package com.elnorix.ColorFilterVideo;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elnorix.ColorFilterVideo.KprogressHUD.KProgressHUD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ImageViewPager extends AppCompatActivity {
    static Bitmap bitmap;
    Point p1;
    int position;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    DisplayMetrics metrics1;
    int width;
    int height;
    Bitmap myBitmap;
    private boolean onCreate = false;
    private File[] listFile1;
    private ImageView view_image;
    private LinearLayout share,delete;
    private String pathfromtab2;
    private KProgressHUD hud;
    private boolean isFromCreations;
    private String path;
    private String mainimageuri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_pager);

        AdView mAdView2 = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest);
        if (!Constant.network(getApplicationContext())) {
            mAdView2.setVisibility(View.GONE);
        }

        share = findViewById(R.id.share);
        delete = findViewById(R.id.delete_image);
        view_image = findViewById(R.id.viwe_image);
        setTitle("Collage Maker");
        onCreate = true;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPreferences.edit();
        // This must run before the position lookup below, because it clears and rebuilds the
        // shared list that position indexes into.
        getFromSdcard();

        metrics1 = getApplicationContext().getResources().getDisplayMetrics();
        width = metrics1.widthPixels;
        height = metrics1.heightPixels;

        p1 = new Point();
        // The point is 1/1.2 of the screen in each direction: for a 1080x1920 display, 1080/1.2 =
        // 900 and 1920/1.2 = 1600.
        p1.set((int) (width / 1.2), (int) (height / 1.2));

        // New_Gallery.onItemClicked supplies "position" and "isCreation" = true; the launching
        // intent must carry an extras bundle, since getExtras() is dereferenced directly.
        position = getIntent().getExtras().getInt("position");
        isFromCreations = getIntent().getExtras().getBoolean("isCreation", false);
        mainimageuri = getIntent().getExtras().getString("filepath", "");

        myBitmap = decodeFile(new File(New_Gallery.filePaths.get(position)));
        if (isFromCreations) {

        delete.setVisibility(View.VISIBLE);
        view_image.setImageBitmap(myBitmap);


        } else {
            delete.setVisibility(View.GONE);
            // Outside the creations flow the position extra is ignored and the newest file, which
            // the sort puts at index 0, replaces the bitmap decoded above.
            myBitmap = decodeFile(new File(New_Gallery.filePaths.get(0)));

            view_image.setImageBitmap(myBitmap);


        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is built on each tap: no title bar, full-screen flags,
                // and a transparent ColorDrawable(0) background so the custom_dialog layout
                // supplies all visuals, centered on screen.
                final Dialog dialog = new Dialog(ImageViewPager.this);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                dialog.setContentView(R.layout.custom_dialog);
                dialog.setCancelable(true);
                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setGravity(Gravity.CENTER);
                View positive_button = dialog
                        .findViewById(R.id.positive_button);
                positive_button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        if (isFromCreations)
                        {
                            File file = new File(New_Gallery.filePaths.get(position));
                            // If the file is already gone, nothing is removed from the list and
                            // the tap only closes the dialog.
                            if (file.exists()) {
                                file.delete();
                                // Keeps the shared list aligned with the folder until New_Gallery
                                // rebuilds it from disk on creation.
                                New_Gallery.filePaths.remove(position);

                                Intent intent = new Intent(ImageViewPager.this, New_Gallery.class);
                                // If a New_Gallery is already in the task, CLEAR_TOP removes the
                                // activities above it instead of stacking another copy.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                startActivity(intent);
                                finish();
                            }
                        }
                        else
                        {
                            deleteFileFromMediaStore(getContentResolver(), new File(pathfromtab2));
                            finish();
                        }
                        dialog.dismiss();

                    }
                });

                View negative_button = dialog
                        .findViewById(R.id.negative_button);
                negative_button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();



                    }
                });


                dialog.show();


            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share("image/*");
            }
        });

    }
    @Override
    public void onBackPressed() {
        // super finishes this activity. In the creations flow the gallery is then started again,
        // because New_Gallery finished itself when it launched this screen.
        super.onBackPressed();
        if(isFromCreations){
        startActivity(new Intent(getApplicationContext(),New_Gallery.class));
        finish();
    }
        }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up arrow gets the same handling as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Decodes in two passes so large photos do not load at full resolution. The first pass reads
     * only the dimensions, and the second decodes with a power-of-two sample size. It returns null
     * on any IOException, including a missing file (FileNotFoundException).
     */
    private Bitmap decodeFile(File f) {
        try {
            final int IMAGE_MAX_SIZE = 300;
            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixel memory,
            // so the stream must be reopened for the real decode.
            o.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(f);
            BitmapFactory.decodeStream(in, null, o);
            in.close();

            int scale = 1;
            // The scale doubles while both halved sides stay at least 300. For a 4000x3000 image:
            // 2000x1500 passes, giving 2; 1000x750 passes, giving 4; 500x375 passes, giving 8; 250
            // fails. The image decodes at about 500x375.
            while (o.outWidth / scale / 2 >= IMAGE_MAX_SIZE
                    && o.outHeight / scale / 2 >= IMAGE_MAX_SIZE) {
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // inSampleSize 8 keeps one pixel in eight along each side, so the decoded bitmap uses
            // about 1/64 of the full memory.
            o2.inSampleSize = scale;
            in = new FileInputStream(f);
            Bitmap b = BitmapFactory.decodeStream(in, null, o2);
            in.close();
            return b;
        } catch (IOException e) {
        }
        return null;
    }
    @Override
    public ActionBar getSupportActionBar() {
        // The support action bar is delegated straight to AppCompatDelegate, as the base class
        // does.
        return getDelegate().getSupportActionBar();
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }
    /**
     * Shares the file that is on screen: the positioned file for creations, otherwise the newest
     * one. whatShare becomes the MIME type, and the image goes out as EXTRA_STREAM through a
     * chooser.
     */
    public void share(String whatShare) {
        File file;
        if (isFromCreations) {
            file = new File(New_Gallery.filePaths.get(position));
        } else {
            file = new File(New_Gallery.filePaths.get(0));
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(whatShare);
        Uri photoURI = null;
        if (Build.VERSION.SDK_INT > 22) {
            photoURI = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".file_provider", file);
        } else {

            photoURI = Uri.fromFile(file);
        }
        PackageManager pacman = this.getPackageManager();
        // The chooser target is not known in advance, so every activity that can handle this send
        // intent is granted read and write access to the URI.
        List<ResolveInfo> resInfoList = pacman.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            this.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        // Promotional text is attached as EXTRA_TEXT alongside the image for targets that accept
        // it.
        String shareBody = "Try this app for free:" + "https://play.google.com/store/apps/details?id=com.example.sampleapp";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, "Share to"));

    }

    /**
     * Removes the MediaStore index row for a file by matching the DATA column; the file on disk is
     * not touched. The canonical path, with symlinks resolved, is tried first. If that deletes no
     * rows and the absolute path differs, for example storage reached through a symlinked mount,
     * the absolute path is tried as well. When canonicalization throws, both paths are the same
     * absolute path, so the second attempt is skipped.
     */
    public static void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        // The "external" Files URI covers every media type on external storage, so images, videos
        // and other files all match.
        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = contentResolver.delete(uri,
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri,
                        MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
            }
        }
    }

    /**
     * Clears the shared path list, then fills it with the absolute path of every entry in the
     * folder. Entries are ordered from newest modification time to oldest. If the folder is
     * missing or is not a directory, the list stays empty.
     */
    public void getFromSdcard() {
        // Removing the list's own elements from itself empties it in place, so other holders of
        // the same list see the change.
        New_Gallery.filePaths.removeAll(New_Gallery.filePaths);
        File file = new File(Environment.getExternalStorageDirectory(),
                "/Photo Collage Maker/");
        if (file.isDirectory()) {
            listFile1 = file.listFiles();
            if (listFile1 == null) listFile1 = new File[0];

            // Newest files first
            Arrays.sort(listFile1, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    // The order is descending by lastModified: the later file returns -1 and sorts
                    // first. Equal times return 0, and because Arrays.sort on objects is stable,
                    // those files keep their listing order.
                    if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                        return -1;
                    } else if (((File) o1).lastModified() < ((File) o2)
                            .lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }

            });
            for (File currentFile : listFile1) {
                New_Gallery.filePaths.add(currentFile.getAbsolutePath());
            }

        }
    }
}
