/*
 * Shows the shade swatches of one colour group and marks the chosen shade, in the same way as
 * ColorAdapter but with an array that can be swapped. The marked index is the static position,
 * which the bind parameter of the same name hides, so the code reads it through the class name.
 * Color_fragment swaps in a new group through changeColor when a base colour is tapped. A shade
 * tap stores its index, rebinds all rows and reports through ColorAdapterInterface4.
 */
package com.elnorix.ColorFilterVideo.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorix.ColorFilterVideo.R;

public class ColorAlphaAdapter extends RecyclerView.Adapter<ColorAlphaAdapter.MyViewHolder> {
    private Context mContext;
    private ColorAdapterInterface4 colorAdapterInterface2;
    public static int position = 0;
    private int[] colors;

    ColorAlphaAdapter(Color_fragment color_fragment, Context mContext, int[] colors) {
        this.mContext = mContext;
        this.colors = colors;
        colorAdapterInterface2 = color_fragment;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.colorview_layout, parent, false);
        return new MyViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

            holder.background.setBackgroundColor(colors[position]);
        // Hide first, so only the row whose index equals the stored marker ends up showing it.
        holder.upview.setVisibility(View.INVISIBLE);
        holder.upview.clearAnimation();
        if (position == ColorAlphaAdapter.position) {
            holder.upview.setVisibility(View.VISIBLE);
        }
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The class name is needed here because the plain name refers to this row's
                // captured index.
                ColorAlphaAdapter.position = position;
                notifyDataSetChanged();
                colorAdapterInterface2.colorChanged(holder.background, position);

            }
        });
    }


    @Override
    public int getItemCount() {
        return colors.length;
    }

    /**
     * Replaces the shade group and moves the marker to the first shade. For example, after a new
     * base colour is tapped, shade 0 of the new group is marked and every row is redrawn with the
     * new colours.
     */
    void changeColor(int[] colors) {
        this.colors = colors;
        position = 0;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout background;
        LinearLayout upview;

        MyViewHolder(View itemView) {
            super(itemView);
            // Marked non-recyclable, so RecyclerView does not put this holder in its pool for
            // reuse at other positions.
            this.setIsRecyclable(false);

            background = itemView.findViewById(R.id.background);
            upview = itemView.findViewById(R.id.upview);

        }


    }
}
