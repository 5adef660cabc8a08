/*
 * Settings screen with two switches, for custom notifications and weekly notifications, and a font
 * entry that opens a dialog to toggle between the Zawgyi font and the default font. The font
 * choice is saved in two places: the "FONT_ZAWGYI" key of the "pref" file, which onCreateView
 * reads, and Prefs.getDefaultFont, which onResume and the dialog read. Both writes in onClick must
 * therefore stay in step. The fragment is the click listener for the font text and for both dialog
 * buttons. onResume re-applies the current font to the switches each time it runs.
 */
package com.bit.mintheinkha.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.PreferenceSingleton;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    public Switch switchNoti, switchWeeklyNoti;
    public SharedPreferences pref;
    public View rootView;
    public CustomTextView txtFont;
    public Button btnVisible, btnInvisible;
    /**
     * At most one font dialog exists at a time; it is null when none has been built or after the
     * view is destroyed.
     */
    public Dialog fontChangedDialog;
    /**
     * The preview text inside the font dialog; it is rebound each time the dialog is built.
     */
    public TextView txtTestFont;

    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }

    public SettingFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        setAnimation(rootView);
        switchNoti = rootView.findViewById(R.id.switchcustomNoti);
        switchWeeklyNoti = rootView.findViewById(R.id.switchWeeklyNoti);
        pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);

        // Only the stored value "FONT_ZAWGYI" (ignoring case) applies the font here.
        // "FONT_DEFAULT" or a missing value leaves the system font, and onResume then applies the
        // Prefs choice anyway.
        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Zawgyi-One.ttf");
            switchNoti.setTypeface(typeface);
            switchWeeklyNoti.setTypeface(typeface);
        }

        // The first time, weekly notifications are switched on and stored as on; afterwards the
        // stored choice is shown.
        if (!PreferenceSingleton.newInstance(getActivity()).getBoolean("firsttimesetting")) {
            switchWeeklyNoti.setChecked(true);
            PreferenceSingleton.newInstance(getActivity()).putBoolean("weeklyNoti", true);
            PreferenceSingleton.newInstance(getActivity()).putBoolean("firsttimesetting", true);

        } else {
            boolean isNotification = PreferenceSingleton.newInstance(getActivity()).getBoolean("weeklyNoti");
            switchWeeklyNoti.setChecked(isNotification);
        }

        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not write it back.
        switchWeeklyNoti.setOnCheckedChangeListener((buttonView, isChecked) -> PreferenceSingleton.newInstance(getActivity()).putBoolean("weeklyNoti", isChecked));

        // A checked switch means Prefs.isNotiOff() is true; toggling writes the new checked state
        // straight to that flag.
        switchNoti.setChecked(Prefs.isNotiOff());
        switchNoti.setOnCheckedChangeListener((buttonView, isChecked) -> Prefs.setNotiOff(isChecked));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView and again when btnVisible calls it. Prefs "FONT_ZAWGYI" gives
        // Zawgyi; any other value, including "", resets to Typeface.DEFAULT.
        if (Prefs.getDefaultFont().equals("FONT_ZAWGYI")) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Zawgyi-One.ttf");
            switchNoti.setTypeface(typeface);
            switchWeeklyNoti.setTypeface(typeface);
        } else {
            Typeface typeface = Typeface.DEFAULT; //will return default
            switchNoti.setTypeface(typeface);
            switchWeeklyNoti.setTypeface(typeface);
        }
        // The font entry is looked up and initialised on every resume, so the click listener is
        // set again each time.
        txtFont = rootView.findViewById(R.id.txtFont);
        txtFont.init();
        txtFont.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVisible:
                // Closes the dialog and calls onResume directly so the switches pick up a font
                // just changed with btnInvisible.
                fontChangedDialog.dismiss();
                onResume();
                break;
            case R.id.btnInvisible:
                // Toggles the font. From default ("") it switches to Zawgyi, shows a red preview
                // and stores "FONT_ZAWGYI" in both places. Pressed again, it stores "FONT_DEFAULT"
                // in the pref file and "" in Prefs, and shows a black preview.
                if (!Prefs.getDefaultFont().equalsIgnoreCase("FONT_ZAWGYI")) {
                    Typeface typeface = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(),
                            "fonts/Zawgyi-One.ttf");
                    txtTestFont.setTypeface(typeface);
                    txtTestFont.setTextColor(Color.RED);
                    // commit() writes synchronously, so onCreateView sees the new value the next
                    // time the view is built.
                    pref.edit().putString("FONT_ZAWGYI", "FONT_ZAWGYI").commit();
                    Prefs.setDefaultFont("FONT_ZAWGYI");
                } else {
                    pref.edit().putString("FONT_ZAWGYI", "FONT_DEFAULT").commit();
                    Typeface typeface = Typeface.DEFAULT;
                    txtTestFont.setTypeface(typeface);
                    txtTestFont.setTextColor(Color.BLACK);
                    // An empty default font is what onResume and the dialog treat as "not Zawgyi".
                    Prefs.setDefaultFont("");
                }
                break;
            case R.id.txtFont:
                // Any dialog still showing is closed before a new one is built, so two font
                // dialogs never stack.
                if (fontChangedDialog != null && fontChangedDialog.isShowing()) {
                    fontChangedDialog.dismiss();
                    fontChangedDialog = null;
                }
                fontChangedDialog = new Dialog(getActivity());
                fontChangedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.activity_font, null, false);

                txtTestFont = layout.findViewById(R.id.txtTestFont);

                // The preview opens in the current font: red text for Zawgyi, black for default,
                // the same colours btnInvisible uses.
                if (Prefs.getDefaultFont().equals("FONT_ZAWGYI")) {
                    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Zawgyi-One.ttf");
                    txtTestFont.setTypeface(typeface);
                    txtTestFont.setTextColor(Color.RED);
                } else {
                    Typeface typeface = Typeface.DEFAULT; //will return default
                    txtTestFont.setTypeface(typeface);
                    txtTestFont.setTextColor(Color.BLACK);
                }
                btnVisible = layout.findViewById(R.id.btnVisible);
                btnInvisible = layout.findViewById(R.id.btnInvisible);
                btnVisible.setOnClickListener(this);
                btnInvisible.setOnClickListener(this);

                fontChangedDialog.setContentView(layout);
                fontChangedDialog.setCanceledOnTouchOutside(true);
                fontChangedDialog.setCancelable(false);
                fontChangedDialog.show();

                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Closes an open dialog when the view goes away, and clears the reference so the next tap
        // on the font entry builds a fresh one.
        if (fontChangedDialog != null && fontChangedDialog.isShowing()) {
            fontChangedDialog.dismiss();
        }
        fontChangedDialog = null;
        super.onDestroyView();
    }

    public void setAnimation(View root_view) {
        // Plays the fall-down animation on the whole settings layout each time the view is
        // created.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.layout_animation_fall_down);
        root_view.startAnimation(animation);
    }
}
