/*
 * Shows a row of colour swatches, where each array entry is an ARGB colour, marks the selected one
 * and passes taps to colorClick. The chosen index is the static position field, shared by all
 * instances and not reset by the constructor. A tap stores the index, rebinds everything so only
 * that row shows its marker, then fires the callback. The array is final, so this adapter's
 * colours are fixed once it is built.
 */
package com.elnorix.ColorFilterVideo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorix.ColorFilterVideo.R;
import com.elnorix.ColorFilterVideo.text.ItemClickListener;
import com.elnorix.ColorFilterVideo.text.TextSelect;

public class ColorAdapter1 extends RecyclerView.Adapter<ColorAdapter1.Myholder> {
    /**
     * Shared selection index; it defaults to 0, so the first swatch is marked until the user taps
     * another.
     */
    public static int position;
    public final Animation bounce;
    public ItemClickListener clickListener;
    public Context mcontext;
    public final int[] colors;
    ColorAdapterInterface colorAdapterInterface;

    public ColorAdapter1(TextSelect colorAdapterInterface1, Context context, int[] color, int initialSelectedColor) {
        mcontext = context;
        colors = color;
        bounce = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
        // TextSelect must implement ColorAdapterInterface for this assignment to compile.
        colorAdapterInterface = colorAdapterInterface1;
    }


    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_view_layout, parent, false);
        return new Myholder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull Myholder holder, @SuppressLint("RecyclerView") final int position) {

        holder.background.setBackgroundColor(colors[position]);

        // Reset the marker on every bind, because holders here are recycled and may carry the
        // marker from another row.
        holder.upview.setVisibility(View.INVISIBLE);
        holder.upview.clearAnimation();
        // Class-qualified because the parameter named position hides the static field.
        if (position == ColorAdapter1.position) {
            holder.upview.setVisibility(View.VISIBLE);
        }

        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorAdapter1.position = position;
                // The full rebind clears the old marker before the callback is told about the new
                // choice.
                notifyDataSetChanged();

                colorAdapterInterface.colorClick(holder.background, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        clickListener = itemClickListener;
    }

    public class Myholder extends RecyclerView.ViewHolder {
        LinearLayout background;
        LinearLayout upview;

        public Myholder(@NonNull View itemView) {
            super(itemView);


            background = itemView.findViewById(R.id.background);
            upview = itemView.findViewById(R.id.upview);

        }
    }
}
