/*
 * Builds the text colour tab: a row of base colours, a row of shades for the chosen base, and an
 * alpha slider, all applied to the shared Text_Activity.mainText. A base tap arrives through
 * colorClick, which recolours the text, loads that base's shade group from color_differentiate
 * into the shade adapter and scrolls the shade row to its start. A shade tap arrives through
 * colorChanged and recolours the text from colors3. onAttach runs before onCreateView in the
 * fragment lifecycle, and that order matters because the adapters and the animation use
 * text_activity as their context.
 */
package com.elnorix.ColorFilterVideo.text;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorix.ColorFilterVideo.R;

public class Color_fragment extends Fragment implements ColorAdapterInterface3, ColorAdapterInterface4 {


    private LinearLayoutManager linearLayoutManager2;
    private ColorAdapter colorAdapter1;
    private RecyclerView recyclerView2;
    private int[] colors2;
    private ColorAlphaAdapter colorAdapter2;
    public static int initialcolor;
    private int[] colors3;
    private Animation bounce;
    View view;
    private Text_Activity text_activity;

    /**
     * Shade group resource ids, indexed by base colour position, so base index i loads group i.
     * Any base index must therefore stay below 19, the length of this array, or the lookup goes
     * out of bounds.
     */
    private int[] color_differentiate = new int[]{
            R.array.color_Grey,
            R.array.color_red,
            R.array.color_Pink,
            R.array.color_Purple,
            R.array.color_DeepPurple,
            R.array.color_Indigo, R.array.color_Blue,
            R.array.color_LightBlue,
            R.array.color_Cyan,
            R.array.color_Teal,
            R.array.color_Green,
            R.array.color_LightGreen,
            R.array.color_Lime,
            R.array.color_Yellow,
            R.array.color_Amber,
            R.array.color_Orange,
            R.array.color_DeepOrange,
            R.array.color_Brown,
            R.array.color_BlueGrey
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.color_fragment, container, false);

        RecyclerView recyclerView1 = view.findViewById(R.id.recyclerView1);
        recyclerView2 = view.findViewById(R.id.recyclerView2);

        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        linearLayoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView2.setLayoutManager(linearLayoutManager2);

        // The slide-in animation is loaded once here and replayed on each base swatch tap in
        // colorClick.
        bounce = AnimationUtils.loadAnimation(text_activity, R.anim.slide_in_left);

        colors2 = getResources().getIntArray(R.array.color);
        // The shade row starts on the group of the marked base colour, so a recreated tab keeps
        // the base and shade it marked before.
        colors3 = getResources().getIntArray(color_differentiate[ColorAdapter.pos]);


        colorAdapter1 = new ColorAdapter(this, text_activity, colors2, 1);
        colorAdapter2 = new ColorAlphaAdapter(this, text_activity, colors3);

        recyclerView1.setAdapter(colorAdapter1);
        recyclerView2.setAdapter(colorAdapter2);
        SeekBar alphaSeekBar = view.findViewById(R.id.alpha);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // progress is cast to float before the division. For example, progress 50 with max
                // 100 gives alpha 0.5 rather than integer 0.
                Text_Activity.mainText.setAlpha((float) progress / seekBar.getMax());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host is not a Text_Activity, the cast fails, the stack trace is printed and
            // text_activity stays null.
            text_activity = (Text_Activity) getActivity();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void colorClick(View view, int position) {
        LinearLayout background = (LinearLayout) view;
        background.startAnimation(bounce);
        background.setBackgroundColor(Color.CYAN);
        Text_Activity.mainText.setColor(colors2[position]);
        Text_Activity.mainText.invalidate();
        colorAdapter1.notifyDataSetChanged();
        // colors3 is the same array handed to the shade adapter, so colorChanged indexes exactly
        // the shades the row shows.
        colors3 = getResources().getIntArray(color_differentiate[position]);
        colorAdapter2.changeColor(colors3);
        colorAdapter2.notifyDataSetChanged();
        // Scrolls the shade row back to index 0, where changeColor has just placed the marker.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(text_activity) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(0);
        linearLayoutManager2.startSmoothScroll(smoothScroller);
    }

    @Override
    public void colorChanged(View view, int position) {

        // position comes from the shade adapter bound to colors3, so it falls within that array.
        Text_Activity.mainText.setColor(colors3[position]);
        Text_Activity.mainText.invalidate();
        colorAdapter2.notifyDataSetChanged();
        recyclerView2.invalidate();
    }
}
