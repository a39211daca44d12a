/*
 * Supplies the text editor's four tabs. Each position maps to a title in Titles and a fresh
 * fragment. getCount takes its value from Titles, so the titles and the switch cases must stay in
 * step.
 */
package com.elnorix.ColorFilterVideo.text;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PagerTextAdapter extends FragmentStatePagerAdapter {

    private String Titles[] = new String[]{"Fonts", "Color", "Shadow", "Stroke"};

    public PagerTextAdapter( FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Titles[position];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 3 falls through and returns null.
        switch (position) {
            case 0 : return new Font_Fragment();
            case 1 : return new Color_fragment();
            case 2 : return new Shadow_fragment();

            case 3 : return new Stroke_fragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return Titles.length;
    }
}
