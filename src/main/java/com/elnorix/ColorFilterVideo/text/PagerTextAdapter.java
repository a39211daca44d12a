package com.elnorix.ColorFilterVideo.text;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The Titles order must match the cases in getItem, because getCount uses Titles.length.
 */
public class PagerTextAdapter extends FragmentStatePagerAdapter {

    private String Titles[] = new String[]{"Fonts", "Color", "Shadow", "Stroke"};

    public PagerTextAdapter( FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be 0 to 3. Any other value throws ArrayIndexOutOfBoundsException.
        return Titles[position];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0 : Font_Fragment font_fragment = new Font_Fragment();
                return font_fragment;
            case 1 : Color_fragment color = new Color_fragment();
                return color;
            case 2 : Shadow_fragment shadow_fragment = new Shadow_fragment();
                return shadow_fragment;

            case 3 : Stroke_fragment stroke = new Stroke_fragment();
                return stroke;
        }
        return null;
    }

    @Override
    public int getCount() {
        return Titles.length;
    }
}
