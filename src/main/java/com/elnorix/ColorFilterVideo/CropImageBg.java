package com.elnorix.ColorFilterVideo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Crops the picture at the "picturePath" extra to the largest centred aspectX:aspectY rectangle
 * (square without those extras); Done hands it over through the static croppedImage, so a crop
 * left with Back changes nothing.
 */
public class CropImageBg extends AppCompatActivity {
    public static Bitmap croppedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        String picturePath = getIntent().getStringExtra("picturePath");
        int aspectX = getIntent().getIntExtra("aspectX", 1);
        int aspectY = getIntent().getIntExtra("aspectY", 1);
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        int cropWidth = bitmap.getWidth();
        int cropHeight = (int) ((long) cropWidth * aspectY / aspectX);
        if (cropHeight > bitmap.getHeight()) {
            cropHeight = bitmap.getHeight();
            cropWidth = (int) ((long) cropHeight * aspectX / aspectY);
        }
        final Bitmap crop = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);

        ImageView cropImage = findViewById(R.id.crop_image);
        cropImage.setImageBitmap(crop);

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                croppedImage = crop;
                // Started for a result (EditActivity's change picture): just report back.
                if (getCallingActivity() != null) {
                    setResult(RESULT_OK);
                } else {
                    startActivity(new Intent(CropImageBg.this, EditActivity.class));
                }
                finish();
            }
        });
    }
}
