/*
 * Builds a settings-style tab from profile data in the "pref" SharedPreferences and the Prefs
 * helper, then turns taps on its cards into screen changes through the host activity. onCreateView
 * fills in the user name, birth date with weekday, birth time and gender, and wires every card to
 * onClick. When a value is empty it falls back to the current date and time, or to male. onClick
 * maps each card id to a ScreenID, adds the privacy URL to the activity's intent, or asks for
 * confirmation before logging out. The host activity must implement AstrologerInterface, since
 * onCreateView casts it.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.google.android.gms.security.zza;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TabOthersFragment extends Fragment implements View.OnClickListener {
    /**
     * The host activity, cast at the end of onCreateView; every card click navigates through it.
     */
    public AstrologerInterface anInterface;
    public SharedPreferences pref;
    /**
     * The only view kept in a field; all the others are locals used just while the layout is
     * built.
     */
    public CustomTextView tvPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same "pref" file that the logout path clears and that UnsubscribeFragment reads.
        pref = requireActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        View v = inflater.inflate(R.layout.fragment_tab_others, container, false);
        CardView cvHowToAsk = v.findViewById(R.id.cv_how_to_ask);
        CustomTextView tvHowToAsk = v.findViewById(R.id.tv_how_to_ask);
        CardView cvMaintain = v.findViewById(R.id.cv_maintain);
        CustomTextView tvMaintain = v.findViewById(R.id.tvWeekly);
        CardView cvAbout = v.findViewById(R.id.cv_about);
        CustomTextView tvAbout = v.findViewById(R.id.tv_about);
        CardView cvLogout = v.findViewById(R.id.cv_logout);
        CardView cvProfile = v.findViewById(R.id.cv_profile);
        CardView cvDaily = v.findViewById(R.id.cv_daily);
        CustomTextView tvLogout = v.findViewById(R.id.tv_logout);
        CustomTextView tvUserName = v.findViewById(R.id.tv_user_name);
        tvPhone = v.findViewById(R.id.tv_phone);
        CustomTextView tvBirthday = v.findViewById(R.id.id_birthday);
        CustomTextView tvBirthTime = v.findViewById(R.id.id_birth_time);
        CustomTextView tvGender = v.findViewById(R.id.id_gender);
        CardView cvNotification = v.findViewById(R.id.cv_notification);
        CardView cvPrivacyPolicy = v.findViewById(R.id.cv_privacy_policy);
        CardView cvCalendar = v.findViewById(R.id.cv_calendar);
        CustomTextView tvCalendar = v.findViewById(R.id.tv_calendar);
        // The alternative title font applies only when the stored "FONT_ZAWGYI" value equals its
        // own key, ignoring case. An absent key reads as empty and keeps the default fonts. The
        // user name, phone and birth time labels are not restyled either way.
        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
            tvHowToAsk.setTypeface(Util.ChangeTitleFont(requireActivity()));
            tvMaintain.setTypeface(Util.ChangeTitleFont(requireActivity()));
            tvAbout.setTypeface(Util.ChangeTitleFont(requireActivity()));
            tvLogout.setTypeface(Util.ChangeTitleFont(requireActivity()));
            tvBirthday.setTypeface(Util.ChangeTitleFont(requireActivity()));
            tvGender.setTypeface(Util.ChangeTitleFont(requireActivity()));
            tvCalendar.setTypeface(Util.ChangeTitleFont(requireActivity()));
        }
        cvHowToAsk.setOnClickListener(this);
        cvAbout.setOnClickListener(this);
        cvMaintain.setOnClickListener(this);
        cvLogout.setOnClickListener(this);
        cvProfile.setOnClickListener(this);
        cvDaily.setOnClickListener(this);
        cvNotification.setOnClickListener(this);
        cvPrivacyPolicy.setOnClickListener(this);
        cvCalendar.setOnClickListener(this);
        tvUserName.setText(pref.getString("username", ""));
        // The current date and time, used only as fallbacks when no birth date or birth time is
        // stored.
        Calendar now = new GregorianCalendar();
        // With a stored date, the label is the date followed by its weekday in parentheses.
        // Without one, only today's weekday name is shown. The weekday names come from
        // R.array.arrDayOfWeek, and today's date is formatted as dd/MM/yyyy for the same helper.
        if (!(Prefs.getDOB().equalsIgnoreCase(""))) {
            String dayOfWeek = Helpers.getDayOfWeekFromDate(Prefs.getDOB(), getResources().getStringArray(R.array.arrDayOfWeek));
            tvBirthday.setText(Prefs.getDOB() + "(" + dayOfWeek + ")");
        } else {
            String dayOfWeek = Helpers.getDayOfWeekFromDate(Util.fromDate(now.getTime(), "dd/MM/yyyy"), getResources().getStringArray(R.array.arrDayOfWeek));
            tvBirthday.setText(dayOfWeek);
        }
        String dateString;
        if (!(Prefs.getTOB().equalsIgnoreCase(""))) {
            // The stored time is read with the pattern HH:mm and shown with hh:mm a, so a stored
            // "14:30" is displayed in 12-hour form as "02:30" with the PM marker.
            Date newDate = Util.toDate(Prefs.getTOB(), "HH:mm");
            dateString = Util.fromDate(newDate, "hh:mm a");
            tvBirthTime.setText(dateString);
        } else {
            dateString = Util.fromDate(now.getTime(), "hh:mm a");
            tvBirthTime.setText(dateString);
        }
        // Any stored gender other than "male" (in any case), including unexpected values, shows as
        // female; an empty value shows as male.
        if (!(Prefs.getGender().equalsIgnoreCase(""))) {
            if (Prefs.getGender().toLowerCase().equals("male")) {
                tvGender.setText(requireActivity().getString(R.string.male));
            } else {
                tvGender.setText(requireActivity().getString(R.string.female));
            }
        } else {
            tvGender.setText(requireActivity().getString(R.string.male));
        }
        // Starts zza with this fragment and the code 1 on the "ph_json" preference URL, falling
        // back to the built-in default when that key is absent.
        new zza(this, 1).execute(pref.getString("ph_json", "http://apiv2.fortune-app.example/mpt_he/msisdn_json"));
        // Assigned last; a host activity that does not implement AstrologerInterface fails here
        // with a ClassCastException after the view has already been inflated.
        anInterface = (AstrologerInterface) getActivity();
        return v;
    }

    @Override
    public void onClick(View view) {
        // Each card id maps to exactly one action; ids that are not listed fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.cv_calendar:
                anInterface.navigateToScreen(Constant.ScreenID.CALENDAR_SCREEN);
                break;
            case R.id.cv_daily:
                anInterface.navigateToScreen(Constant.ScreenID.UNSUBSCRIBE_SCREEN);
                break;

            case R.id.cv_how_to_ask:
                anInterface.navigateToScreen(Constant.ScreenID.HOW_TO_ASK_SCREEN);
                break;
            case R.id.cv_maintain:
                anInterface.navigateToScreen(Constant.ScreenID.MAINTAIN_SCREEN);
                break;
            case R.id.cv_about:
                anInterface.navigateToScreen(Constant.ScreenID.ABOUT_SCREEN);
                break;
            case R.id.cv_profile:
                anInterface.navigateToScreen(Constant.ScreenID.MY_PROFILE_SCREEN);
                break;
            case R.id.cv_notification:
                anInterface.navigateToScreen(Constant.ScreenID.NOTIFICATION_SCREEN);
                break;
            case R.id.cv_privacy_policy:
                String url = pref.getString("privacy_policy", "https://www.fortune-app.example/privacy");
                // The activity's own intent is reused to carry "web_url", so the extra stays on
                // that intent after navigation.
                Intent intent = requireActivity().getIntent();
                intent.putExtra("web_url", url);
                anInterface.navigateToScreen(Constant.ScreenID.PRIVACY_POLICY, intent);
                break;
            case R.id.cv_logout:
                // When the fragment has no fragment manager, no confirmation appears and the tap
                // does nothing.
                if (getFragmentManager() != null) {
                    AlertforUser alertforUser = new AlertforUser("အေကာင့္မွထြက္ရန္ေသခ်ာပါသလား။",
                            v -> {
                                // Confirming erases every preference: login, font choice and
                                // endpoint overrides, and the login type the splash screen routes
                                // by. The activity is finished so Back cannot return to a
                                // logged-out screen.
                                pref.edit().clear().apply();
                                PreferenceSingleton.newInstance(requireActivity()).putString("logintype", "");
                                Intent i = new Intent(getActivity(), PinActivity.class);
                                startActivity(i);
                                requireActivity().finish();
                            }, true, null);
                    // Not cancelable, so the user must answer through the dialog's own buttons
                    // instead of pressing Back or tapping outside.
                    alertforUser.setCancelable(false);
                    alertforUser.show(getFragmentManager(), "");
                }
                break;
        }
    }
}
