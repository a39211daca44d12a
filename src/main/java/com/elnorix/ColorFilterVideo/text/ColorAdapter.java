/*
 * Binds a row of base colour swatches, painting each item's background from the packed colour
 * array and marking the selected one with the upview overlay. The selected index lives in the
 * static pos, so it outlasts any one adapter, and Color_fragment reads it to pick the matching
 * shade group. A tap stores the index, rebinds every row so only one marker shows, then reports
 * the swatch view and index through ColorAdapterInterface3.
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

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Index of the marked swatch; being static, a new adapter or a recreated fragment starts from
     * the same selection.
     */
    public static int pos = 0;
    private final int[] colors;
    private ColorAdapterInterface3 colorAdapterInterface;


    /**
     * colors is the swatch array. Each entry is a packed colour int used directly as a
     * background.
     */
    ColorAdapter(Color_fragment color_fragment, Context context, int[] colors, int textColor) {
        this.mContext = context;
        this.colors = colors;
        colorAdapterInterface = color_fragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent,final int viewType) {

        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.colorview_layout, parent, false);
        return new MyViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder,final int position) {

        holder.background.setBackgroundColor(colors[position]);
        // Holders are reused for other positions, so the marker is hidden first; otherwise a
        // reused row could keep the marker of the row it last showed.
        holder.upview.setVisibility(View.INVISIBLE);
        holder.upview.clearAnimation();
        if (position == pos) {
            holder.upview.setVisibility(View.VISIBLE);
        }
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = position;
                // Rebinding every row is what removes the marker from the previously selected
                // swatch.
                notifyDataSetChanged();
                colorAdapterInterface.colorClick(holder.background, position);

            }
        });

    }

    @Override
    public int getItemCount() {

        return colors.length;
    }

    /**
     * background carries the swatch colour and takes taps, and upview is the selection marker
     * drawn over it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout background;
        LinearLayout upview;

        MyViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.background);
            upview = itemView.findViewById(R.id.upview);
        }
    }

}
