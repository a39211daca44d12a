/*
 * Lists the app's saved images as a two-column grid and opens the tapped one in ImageViewPager.
 * The static filePaths list is the shared state: getFromSdcard rebuilds it from the folder, newest
 * first, and both this screen and ImageViewPager index into it. Positions passed between the two
 * screens therefore refer to that ordering. An empty folder shows a placeholder text instead of
 * the grid.
 */
package com.elnorix.ColorFilterVideo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elnorix.ColorFilterVideo.adapter.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class New_Gallery extends AppCompatActivity  implements OfflineAdapter.ClickListener{
    static File[] listFile;
    /**
     * getFromSdcard clears and refills this list in place, so holders of the reference, such as
     * the adapter, see the new contents.
     */
    public static ArrayList<String> filePaths = new ArrayList<>();
    public final String PREFERENCE_NAME_RATE_DIALOG = "rate_dailog_";
    Point p1;
    SharedPreferences preftext;
    TextView textviewempty;
    private RecyclerView mRecyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_capture2);
        // The list is rebuilt before the size check below, so the empty-or-grid decision reflects
        // what is on disk now.
        getFromSdcard();
        AdView mAdView2 = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest);
        if (!Constant.network(getApplicationContext())) {
            mAdView2.setVisibility(View.GONE);
        }
        textviewempty=findViewById(R.id.textempty);
        p1 = new Point();

        p1.set(200, 200);
        preftext = getSharedPreferences(PREFERENCE_NAME_RATE_DIALOG, MODE_PRIVATE);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        mRecyclerView = findViewById(R.id.recyclerView);
        // With no files the grid is never given an adapter, and only the placeholder text is
        // shown.
        if (filePaths.size() != 0) {
            textviewempty.setVisibility(View.INVISIBLE);

            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setVisibility(View.VISIBLE);
            OfflineAdapter adapter = new OfflineAdapter(this,filePaths);
            // Two columns pair with OfflineAdapter's cells, each sized to half the screen width,
            // so two cells fill a row.
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
            mRecyclerView.setLayoutManager(layoutManager);

            mRecyclerView.setAdapter(adapter);
        }
        else{
            textviewempty.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Clears filePaths and refills it with the absolute paths of the folder's entries, newest
     * modification time first; a missing folder leaves it empty.
     */
    public void getFromSdcard() {
        filePaths.removeAll(filePaths);
        File file = new File(Environment.getExternalStorageDirectory(),
                "/Photo Collage Maker/");
        if (file.isDirectory()) {
            listFile = file.listFiles();
            // The listing is null when the folder cannot be read; the gallery then shows as empty.
            if (listFile == null) listFile = new File[0];

            // Newest files first
            Arrays.sort(listFile, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    // A file modified later sorts earlier; equal times return 0 and keep their
                    // listing order under the stable object sort.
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
            for (File currentFile : listFile) {
                filePaths.add(currentFile.getAbsolutePath());
            }

        }
    }

    @Override
    public void onItemClicked(int position) {
        Intent intent = new Intent(getApplicationContext(),ImageViewPager.class);
        intent.putExtra("position",position);
        intent.putExtra("isCreation",true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and MainActivity is then started explicitly instead of
        // relying on the back stack.
        super.onBackPressed();


        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

}
