/*
 * Builds the font tab: a list with one row per font asset path, where each row previews the
 * current text in its font and a check box marks the chosen font. Picking a row loads that asset
 * into a Typeface and applies it to Text_Activity.mainText. The adapter reads its starting
 * selection from the default shared preferences under "position". It keeps the previews in step
 * with the activity's change_text field through a single TextWatcher, which it re-adds on each
 * getView. The static textView points at the row bound most recently.
 */
package com.elnorix.ColorFilterVideo.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elnorix.ColorFilterVideo.R;

import java.util.ArrayList;

public class Font_Fragment extends Fragment {
    private ArrayList arrayList =new ArrayList();
    public static TextView textView;
    private TextWatcher watcher;
    private Text_Activity text_activity;
    private Fonts_FragmentAdapter adapter;
    /**
     * Asset paths indexed by list position; row i and changeMainTextTypeFace(i) both read entry i,
     * so the order here is the order of the list.
     */
    static String[] fonts = new String[]{
            "fonts/font1.ttf","fonts/font2.ttf","fonts/font3.ttf","fonts/font4.ttf",
            "fonts/font5.ttf","fonts/font6.ttf","fonts/font7.ttf","fonts/font8.ttf",
            "fonts/font9.ttf","fonts/font10.ttf","fonts/font11.ttf","fonts/font12.ttf",
            "fonts/font13.ttf","fonts/font14.ttf","fonts/font15.ttf","fonts/font16.ttf",
            "fonts/font17.ttf","fonts/font18.ttf","fonts/font19.ttf","fonts/f1.ttf",
            "fonts/f2.ttf","fonts/f3.ttf","fonts/f4.ttf","fonts/f5.otf","fonts/f6.ttf",
            "fonts/f7.otf","fonts/f8.otf","fonts/f9.otf","fonts/f10.ttf","fonts/f14.ttf",
            "fonts/f17.ttf","fonts/f11.otf","fonts/f6.ttf","fonts/f12.otf","fonts/f13.otf","fonts/f15.otf",
            "fonts/f21.otf","fonts/f22.ttf","fonts/f20.otf","fonts/f16.otf",
            "fonts/f23.ttf","fonts/f18.otf","fonts/f19.otf","fonts/f25.ttf","fonts/f26.ttf",
            "fonts/f27.ttf","fonts/f28.otf","fonts/f24.otf","fonts/f29.otf","fonts/f30.otf",
            "fonts/f31.otf","fonts/f32.ttf"
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.font_tab, container, false);
        // One entry per font. getView sets each row's text itself, so these strings only fix the
        // row count. A recreated view starts the list again.
        arrayList.clear();
        for(int i=0;i<fonts.length;i++){
          arrayList.add(text_activity.mainText.getText().toString());
        }
        ListView listView = view.findViewById(R.id.font_listview);
        adapter = new Fonts_FragmentAdapter(getActivity(),android.R.layout.simple_list_item_single_choice,arrayList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the row index, which matches the fonts index because the list holds exactly
                // one entry per font.
                changeMainTextTypeFace(i);
                text_activity.mainText.invalidate();
            }
        });
        return view;
    }

    /**
     * Builds a new Typeface from the asset on every call; nothing is cached between selections.
     */
    private void changeMainTextTypeFace(int i) {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), fonts[i]);
        text_activity.mainText.setTypeface(typeface);
    }

    public class Fonts_FragmentAdapter extends ArrayAdapter {
        private Context context;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Font_Fragment.this.getActivity());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        /**
         * Starting selection read from preferences, or 0 when no value is stored; taps update only
         * this field.
         */
        int selectedPosition = sharedPreferences.getInt("position", 0);


        public Fonts_FragmentAdapter(@NonNull Context context, int dropDownViewResource, ArrayList arrayList) {
            super(context, dropDownViewResource, arrayList);
            this.context = context;
        }

        @Override
        public View getDropDownView(final int position, View convertView, @NonNull ViewGroup parent) {
            return getCustomView(position, convertView, parent);

        }

        @Override
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            // A fresh row is inflated on every call, and convertView is not reused.
            final View view = getActivity().getLayoutInflater().inflate(R.layout.font_list_layout1, parent, false);

            // textView is static, so after this line it holds this row's TextView, which the
            // watcher below writes to.
            textView = view.findViewById(R.id.text_font1);

            final CheckBox checkBox = view.findViewById(R.id.checkbox1);

            checkBox.setChecked(position == selectedPosition);
            textView.setText(text_activity.mainText.text.toString());
            // An empty input field shows the placeholder text instead of a blank preview.
            if ( Text_Activity.change_text.getText().toString().length()==0){
                textView.setText("Your Name");
            }

            // Each getView call replaces the previous watcher, so only one stays added. Typing
            // updates the last bound row and rebuilds the list, so each row picks up the new text
            // in getView.
            text_activity.change_text.removeTextChangedListener(watcher);
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    textView.setText(text_activity.change_text.getText().toString());
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    textView.setText(text_activity.change_text.getText().toString());
                }
            };
            text_activity.change_text.addTextChangedListener(watcher);

            // Each row previews its own font; for example, row 3 uses fonts[3].
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), fonts[position]);
            textView.setTypeface(typeface);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing and then setting the box always leaves it checked, so the branch
                    // below always selects this row.
                    checkBox.setChecked(false);
                    checkBox.setChecked(true);
                    if (checkBox.isChecked()) {
                        selectedPosition = position;
                        changeMainTextTypeFace(position);
                        text_activity.mainText.invalidate();
                    } else {
                        selectedPosition = 0;

                    }
                    // Rebinding recomputes every check box from selectedPosition, so only the
                    // selected row stays checked.
                    notifyDataSetChanged();
                }
            });
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkBox.isChecked()) {
                        selectedPosition = position;
                        changeMainTextTypeFace(position);
                        text_activity.mainText.invalidate();
                    } else {
                        // The tapped box was already checked, so its row stays selected.
                        selectedPosition = position;

                    }
                    // Rebinding here likewise clears the check box of the previously selected row.
                    notifyDataSetChanged();
                }
            });

            return view;
        }

        /**
         * Drop-down rows and list rows both come from getView, so they look the same.
         */
        public View getCustomView(final int position, @NonNull View convertView, @NonNull ViewGroup parent) {
            return getView(position,convertView,parent);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the cast fails, the stack trace is printed and text_activity stays null, which
            // later calls in onCreateView depend on.
            text_activity = (Text_Activity) getActivity();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
