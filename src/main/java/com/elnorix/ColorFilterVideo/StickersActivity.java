/*
 * Shows the sticker drawables in a three-column grid through the nested adapter, which calls back
 * into the activity with the tapped position. The activity decodes that drawable into the static
 * Sticker, sets RESULT_OK and finishes. Both share the same stickers array, so a position means
 * the same sticker in each.
 */
package com.elnorix.ColorFilterVideo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of stickers. The tapped one is handed over through the static Sticker with RESULT_OK.
 */
public class StickersActivity extends AppCompatActivity implements OnStickerClicked {
    public static Bitmap Sticker;
    /**
     * Order here is the grid order and the index onStickerClicked receives.
     */
    private int[] stickers = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
            R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);
        RecyclerView recyclerView = findViewById(R.id.sticker_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new StickerAdapter(this, stickers));
    }

    @Override
    public void onStickerClicked(int position) {
        // Decodes a fresh full-size bitmap on each tap and replaces whatever Sticker held before.
        Sticker = BitmapFactory.decodeResource(getResources(), stickers[position]);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Knows the activity only through the OnStickerClicked callback, and reads the same resource
     * array it was given.
     */
    static class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Myholder> {
        private OnStickerClicked onStickerClicked;
        private int[] stickers;

        StickerAdapter(OnStickerClicked onStickerClicked, int[] stickers) {
            this.onStickerClicked = onStickerClicked;
            this.stickers = stickers;
        }

        @NonNull
        @Override
        public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Each cell is 100 dp tall: on a screen with density 2.0 that is 200 px, while the
            // width fills the grid column.
            int size = (int) (100 * parent.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            return new Myholder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull Myholder holder, final int position) {
            holder.imageView.setImageResource(stickers[position]);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time; the array never changes, so it stays
                    // the adapter position.
                    onStickerClicked.onStickerClicked(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return stickers.length;
        }

        static class Myholder extends RecyclerView.ViewHolder {
            ImageView imageView;

            Myholder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView;
            }
        }
    }
}
