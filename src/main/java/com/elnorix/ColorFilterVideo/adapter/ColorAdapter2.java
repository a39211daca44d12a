/*
 * Shows a list of ARGB colour swatches whose array can be replaced at run time, with taps sent to
 * colorChanged. The selected index is the static position field, common to all instances;
 * onBindViewHolder hides every marker and shows only the row at that index. A tap writes the
 * index, calls notifyDataSetChanged so the old marker disappears, and then passes the swatch view
 * and index to the callback.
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

public class ColorAdapter2 extends RecyclerView.Adapter<ColorAdapter2.Myholder> {
    /**
     * Shared across instances; both the class default and changeColor leave it at 0.
     */
    public static int position;
    ArrayList<Integer> iweight;
    public Context mcontext;
    private int[] colors;
    private final Animation bounce;
    private ColorAdapterInterface2 colorAdapterInterface2;


    /**
     * The TextSelect passed in must also be a ColorAdapterInterface2, because it is stored as one
     * and gets colorChanged on every tap.
     */
    public ColorAdapter2(TextSelect textSelect, Context context, int[] color) {
        mcontext = context;
        colors = color;
        colorAdapterInterface2 = textSelect;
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

        // Entries are used as colour values here, not as resource ids.
        holder.background.setBackgroundColor(colors[position]);

        // Cleared first so a rebind removes a marker left over from an earlier selection.
        holder.upview.setVisibility(View.INVISIBLE);
        holder.upview.clearAnimation();
        // Qualified because the parameter position shadows the static field; after tapping row 3,
        // only the bind with position 3 shows the marker.
        if (position == ColorAdapter2.position) {
            holder.upview.setVisibility(View.VISIBLE);
        }
        System.out.println("qqqqqqqqqqqqqqqqqq    11111111111      " + position);

        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is the index captured at bind time, and the full rebind that follows
                // attaches fresh listeners with current indices.
                ColorAdapter2.position = position;
                System.out.println("qqqqqqqqqqqqqqqqqq    22222222222      " + position);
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
     * Replaces the palette and selects the first colour; the caller gets no colorChanged call for
     * this reset.
     */
    public void changeColor(int[] color) {
        colors = color;
        position = 0;
        notifyDataSetChanged();
    }

    public class Myholder extends RecyclerView.ViewHolder {
        LinearLayout background;
        LinearLayout upview;

        public Myholder(View itemView) {
            super(itemView);
            // Recycling is off, so each row gets its own holder rather than reusing one scrolled
            // off screen.
            setIsRecyclable(false);
            background = itemView.findViewById(R.id.background);
            upview = itemView.findViewById(R.id.upview);

        }
    }
}
