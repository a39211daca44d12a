/*
 * Grid adapter that loads each image path with Glide and reports taps to the hosting context. The
 * list is held by reference, not copied, so changes made to it elsewhere appear once the adapter
 * is notified. The context passed in must implement ClickListener.
 */
package com.elnorix.ColorFilterVideo;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class OfflineAdapter extends RecyclerView.Adapter<OfflineAdapter.MyViewHolder> {
    DisplayMetrics displayMetrics;
    private ArrayList<String> imagePaths;
    private Context context;
    public OfflineAdapter(Context context, ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        this.context = context;
    }
    @Override
    public OfflineAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item_container, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        displayMetrics = context.getResources().getDisplayMetrics();
        // With a thumbnail fraction of 0.5, Glide shows a half-resolution preview first, then
        // replaces it with the full load into the cell's image view.
        Glide.with(context)
                .load(imagePaths.get(position))
                .thumbnail(0.5f)
                .into(holder.menuItemImage);
        // The listener captures the position from bind time. The cast throws ClassCastException if
        // the context does not implement ClickListener.
        holder.menuItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClickListener) context).onItemClicked(position);
                notifyDataSetChanged();
            }
        });
    }
    /**
     * The hosting activity implements this callback to receive the adapter position of a tapped
     * image.
     */
    public interface ClickListener {
        void onItemClicked(int position);
    }
    @Override
    public int getItemCount() {
        return imagePaths.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView menuItemImage;
        private final LinearLayout rootlayout;
        private final DisplayMetrics displayMetrics;
        public MyViewHolder(View view) {
            super(view);
            menuItemImage = view.findViewById(R.id.imageee);
            context.getResources();
            displayMetrics = context.getResources().getDisplayMetrics();
            rootlayout = view.findViewById(R.id.rootlayout);
            // Cells are square, with both sides half the screen width: on a 1080-pixel-wide screen
            // each cell is 540x540.
            double cellWidth = displayMetrics.widthPixels / 2.0;
            double cellHeight =  displayMetrics.widthPixels / 2.0;
            this.rootlayout.getLayoutParams().width = (int) cellWidth;
            this.rootlayout.getLayoutParams().height = (int) cellHeight;
        }
    }
}
