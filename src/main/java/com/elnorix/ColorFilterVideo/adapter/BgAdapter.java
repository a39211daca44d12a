/*
 * Shows a list of background swatches whose array entries are resource ids, marks the chosen one
 * and reports taps. The selection lives in the static position field, so every instance shares it
 * and it outlives any one adapter. A tap stores the index, rebinds all rows so only that row shows
 * its marker, then calls bgChanged. changeColor swaps the array and resets the selection to the
 * first entry.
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

import java.util.ArrayList;

public class BgAdapter extends RecyclerView.Adapter<BgAdapter.Myholder> {
    /**
     * Index of the selected swatch, shared by all BgAdapter instances; it starts at 0, so the
     * first row is marked until a tap.
     */
    public static int position;
    ArrayList<Integer> iweight;
    public Context mcontext;
    private int[] colors;
    private final Animation bounce;
    private BgInterface bgInterface;


    public BgAdapter(TextSelect textSelect, Context context, int[] color) {
        mcontext = context;
        colors = color;
        // This compiles only because TextSelect implements BgInterface; bgChanged goes to that
        // same object.
        bgInterface = textSelect;
        bounce = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);

    }


    public void setClickListener(ItemClickListener itemClickListener) {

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

        holder.background.setBackgroundResource(colors[position]);

        // Hide the marker first so a row that was selected earlier loses it when rebound.
        holder.upview.setVisibility(View.INVISIBLE);
        holder.upview.clearAnimation();
        // The class-qualified name is needed because the parameter position shadows the static
        // field.
        if (position == BgAdapter.position) {
            holder.upview.setVisibility(View.VISIBLE);
        }
        System.out.println("qqqqqqqqqqqqqqqqqq    11111111111      " + position);

        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BgAdapter.position = position;
                System.out.println("qqqqqqqqqqqqqqqqqq    22222222222      " + position);
                // Rebinds every row, which moves the marker from the old selection to this one
                // before the callback runs.
                notifyDataSetChanged();
                bgInterface.bgChanged(holder.background, position);


            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    void changeColor(int[] color) {
        colors = color;
        // Resetting to 0 marks the first swatch of the new set; no bgChanged callback is sent for
        // this reset.
        position = 0;
        notifyDataSetChanged();
    }

    public class Myholder extends RecyclerView.ViewHolder {
        LinearLayout background;
        LinearLayout upview;

        public Myholder(View itemView) {
            super(itemView);
            // With recycling off, RecyclerView creates fresh holders instead of reusing ones
            // scrolled off screen.
            setIsRecyclable(false);
            background = itemView.findViewById(R.id.background);
            upview = itemView.findViewById(R.id.upview);

        }
    }
}
