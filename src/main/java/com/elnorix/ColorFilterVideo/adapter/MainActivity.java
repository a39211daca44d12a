/*
 * Home screen that puts a new GalleryAlbumFragment into the fragment container on each onCreate
 * and wires two buttons that start New_Gallery and Text_Activity. It keeps no state of its own;
 * browsing albums and picking a photo happen inside the fragment.
 */
package com.elnorix.ColorFilterVideo.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elnorix.ColorFilterVideo.New_Gallery;
import com.elnorix.ColorFilterVideo.R;
import com.elnorix.ColorFilterVideo.text.Text_Activity;
import com.elnorix.ColorFilterVideo.ui.fragment.GalleryAlbumFragment;

/**
 * Home screen: the photo albums to pick from, with buttons to the saved creations and the text screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // replace removes any fragment the FragmentManager restored after recreation, so the
        // container holds one album list, built anew.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new GalleryAlbumFragment())
                .commit();

        findViewById(R.id.my_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, New_Gallery.class));
            }
        });
        findViewById(R.id.text_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Text_Activity.class));
            }
        });
    }
}
