/*
 * Decodes the file once in onCreate, only to display it. A share tap turns the same path into a
 * content URI through the app's FileProvider authority and hands it to a system chooser as an
 * ACTION_SEND stream.
 */
package com.elnorix.ColorFilterVideo;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shows the picture just saved (absolute path in the "uriPath" extra) and shares it.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        final String path = getIntent().getStringExtra("uriPath");
        ImageView shareImage = findViewById(R.id.share_image);
        shareImage.setImageBitmap(BitmapFactory.decodeFile(path));

        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file must lie under a root the FileProvider is configured with, or
                // getUriForFile throws; the authority string has to match that provider.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "com.elnorix.ColorFilterVideo.file_provider", new File(path));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                // Lets the receiving app read the content URI without any storage permission of
                // its own.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share to"));
            }
        });
    }
}
