/*
 * Shows the signed-in user's profile and lets the user edit it in a dialog, with
 * UserProfilePresenter doing the network work and calling back into the UserProfileView methods
 * here. onCreateView requests the profile with the user id, login type and stored date of birth
 * from Prefs. onLoadProfileSuccess binds the result, derives the weekday of birth and saves it and
 * the date of birth back to Prefs. onClickEdit builds the edit dialog and sets dialogBinding,
 * which updateProfile, chooseDOB and chooseTOB read, so the dialog must be opened before any of
 * them runs. A successful update closes the dialog, asks for the weekly summary and reloads the
 * profile.
 */
package com.bit.mintheinkha.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.contracts.UserProfileContract.UserProfileView;
import com.bit.mintheinkha.databinding.FragmentProfileBinding;
import com.bit.mintheinkha.databinding.LayoutEditProfileBinding;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.LogInResponse;
import com.bit.mintheinkha.models.userProfile.Profile;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.presenters.UserProfilePresenter;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

import me.myatminsoe.mdetect.MDetect;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class UserProfileFragment extends BaseFragment implements UserProfileView {


    public FragmentProfileBinding binding;
    public SharedPreferences pref;
    public FragmentActivity context;
    public GregorianCalendar mCalendar;
    public String profileUrl;
    public Dialog editProfileDialog;
    public UserProfilePresenter mPresenter;
    /**
     * Last profile loaded; stays null until the first successful load, and onClickEdit binds it
     * into the edit dialog.
     */
    public Profile profile;
    public ProgressDialog progressDialog;
    /**
     * One dd/MM/yyyy format in Locale.US, shared by the weekday lookup for the loaded date of
     * birth and by the date picker.
     */
    public SimpleDateFormat sdf;
    /**
     * Set only in onClickEdit.
     */
    public LayoutEditProfileBinding dialogBinding;

    public UserProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Gives the layout this fragment as its handlers object.
        binding.setHandlers(this);
        pref = Prefs.getPrefs();
        context = getActivity();

        mCalendar = new GregorianCalendar();
        // Created before the online check because onLoadProfileSuccess, onLoadFailed and
        // updateProfile all show or dismiss it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");

        setAnimation(view);


        sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);


        if (Helpers.isOnline(context)) {

            progressDialog.show();
            LogInObj logInObj = PreferenceSingleton.newInstance(getActivity()).getObject("fbloginobj", LogInObj.class);
            Util.RecordClickLog(context, logInObj, "Profile");
            // The endpoint comes from preferences, with a built-in default when the key is absent.
            profileUrl = pref.getString("user_profile_info", "https://api.horoscope.example/user_profile/user_info");
            // The presenter is only created on this online path; updateProfile creates it itself
            // if the fragment started offline.
            mPresenter = new UserProfilePresenter(this, context);
            // Passes the stored date of birth, whereas the reload after an update passes an empty
            // string.
            mPresenter.getUserProfile(profileUrl, pref.getString("userid", ""), pref.getString("logintype", ""), Prefs.getDOB());

        } else {
            // Offline, no request is made, so profile stays null and the edit dialog opens with no
            // user data.
            Toast.makeText(context, "Please check your network connection and try again!", Toast.LENGTH_SHORT).show();
        }

        // The stored value is compared with its own key name, ignoring case.
        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {

            binding.btnEditProfile.setTypeface(Util.ChangeTitleFont(getActivity()));
        }
        return view;
    }

    /*************************************
     *      Load profile Data
     * **********************************/
    @Override
    public void onLoadProfileSuccess(Profile profileResponse) {

        this.profile = profileResponse;
        binding.setUser(profileResponse);
        // A null or empty date of birth skips the weekday label and leaves the stored day of week
        // and date of birth as they were.
        if (profileResponse.getDob() != null && !profileResponse.getDob().equals("")) {
            String[] arrDayOfWeek = getResources().getStringArray(R.array.arrDayOfWeek);
            // dayOfWeek is used as 1-based, so 1 selects arrDayOfWeek[0]. It is saved in Prefs and
            // WeeklyFragment reads it back to pick its entry.
            int dayOfWeek = Helpers.getDayOfWeekFromDOB(profileResponse.getDob(), context.getResources().getStringArray(R.array.arrDayOfWeek), null, sdf);
            // For example, a dayOfWeek of 3 shows arrDayOfWeek[2] in parentheses.
            binding.tvDow.setText("(" + arrDayOfWeek[dayOfWeek - 1] + ")");
            Prefs.setDayOfWeek(dayOfWeek);
            Prefs.setDOB(profileResponse.getDob());
        }
        // Also ends the progress shown by updateProfile, since onUpdateProfileSuccess reloads the
        // profile and the reload lands here.
        progressDialog.dismiss();
    }

    @Override
    public void onLoadFailed() {
        progressDialog.dismiss();
        Toast.makeText(context, "Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
    }

    /*************************************
     *      Update profile section
     * **********************************/
    @Override
    public void onUpdateProfileSuccess(LogInResponse logInResponse) {

        editProfileDialog.dismiss();
        String weeklyUrl = pref.getString("user_info", "https://api.horoscope.example/weekly/summary");
        mPresenter.getWeeklySummary(weeklyUrl);
        // The reload sends an empty date of birth instead of Prefs.getDOB().
        mPresenter.getUserProfile(profileUrl, pref.getString("userid", ""), pref.getString("logintype", ""), "");
    }

    public void onClickEdit(View view) {
        if (Helpers.isOnline(getActivity())) {

            // A dialog still on screen is closed before a new one is built, so two edit dialogs
            // never stack.
            if (editProfileDialog != null && editProfileDialog.isShowing()) {

                editProfileDialog.dismiss();
                editProfileDialog = null;
            }

            editProfileDialog = new Dialog(getActivity());
            editProfileDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated with no parent because the dialog, not a view group, takes the root view.
            dialogBinding = LayoutEditProfileBinding.inflate(LayoutInflater.from(getContext()), null, false);

            dialogBinding.setUser(profile);
            dialogBinding.setHandlers(this);


            // When MDetect reports Unicode text, the radio buttons get the title font.
            if (MDetect.INSTANCE.isUnicode()) {
                dialogBinding.rdMale.setTypeface(Util.ChangeTitleFont(getActivity()));
                dialogBinding.rdFemale.setTypeface(Util.ChangeTitleFont(getActivity()));
            }
            // A null gender leaves both buttons unchecked. Any gender other than "male" checks
            // female.
            if (profile != null && profile.getGender() != null) {
                if (profile.getGender().equalsIgnoreCase("male"))
                    dialogBinding.rdMale.setChecked(true);
                else
                    dialogBinding.rdFemale.setChecked(true);
            }
            // Copies the weekday label already shown on the profile screen.
            dialogBinding.txtdow.setText(binding.tvDow.getText().toString());

            editProfileDialog.setContentView(dialogBinding.getRoot());

            WindowManager.LayoutParams params = editProfileDialog.getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            editProfileDialog.getWindow().setAttributes(params);
            editProfileDialog.setCanceledOnTouchOutside(true);
            // Set after setCanceledOnTouchOutside, so back presses don't cancel the dialog. It is
            // closed in code by cancelDialog, onUpdateProfileSuccess, onClickEdit or
            // onDestroyView.
            editProfileDialog.setCancelable(false);


            editProfileDialog.show();
        } else {

            Util.ShowToast(getActivity(), "No Internet Connection");
        }

    }

    public void updateProfile(View view) {

        progressDialog.show();

        // Anything but a checked male button is sent as "female".
        String gender = dialogBinding.rdMale.isChecked() ? "male" : "female";
        JSONObject object = new JSONObject();
        try {
            String android_id = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            // A facebook login puts the user id in fb_id, any other login type puts it in
            // gplus_id, and the other id is sent empty.
            if (pref.getString("logintype", "").equalsIgnoreCase("facebook")) {

                object.put("fb_id", pref.getString("userid", ""));
                object.put("gplus_id", "");
            } else {

                object.put("gplus_id", pref.getString("userid", ""));
                object.put("fb_id", "");
            }
            object.put("udid", android_id);
            object.put("email", pref.getString("email", ""));
            object.put("name", dialogBinding.txtName.getText().toString());
            // Date and time of birth are sent as the text the pickers wrote into the dialog
            // fields.
            object.put("dob", dialogBinding.txtdob.getText().toString());
            object.put("tob", dialogBinding.txttob.getText().toString());
            object.put("gender", gender);
            object.put("platform", "Android");
            object.put("mcc", Util.getMCC(getActivity()));
            object.put("mnc", Util.getMNC(getActivity()));
            object.put("version", Util.getCurrentVersionCode(getActivity()));
            object.put("android_version", Util.getAndroidVersion());
            object.put("ph_brand", Util.getPhoneBrand());
            object.put("ph_model",Util.getPhoneModel());

            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json"), object.toString());
            // Null when the fragment was created offline. Setting profileUrl here as well gives
            // the reload in onUpdateProfileSuccess a URL.
            if (mPresenter == null) {
                profileUrl = pref.getString("user_profile_info", "https://api.horoscope.example/user_profile/user_info");
                mPresenter = new UserProfilePresenter(this, context);
            }
            // On success the presenter calls onUpdateProfileSuccess, and the progress dialog stays
            // up until the profile reload finishes.
            mPresenter.updateProfile(pref.getString("profile_link", "https://api.horoscope.example/user_profile/profile"), body);

        } catch (Exception e) {
            // On any exception the request is not sent, the trace is printed and the progress
            // dialog is dismissed.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    public void chooseDOB(View view) {


        // Hands the shared calendar, the dialog's date and weekday fields and sdf to the helper.
        Helpers.ShowPopupCalendarAndSetText(getActivity(), mCalendar, dialogBinding.txtdob, dialogBinding.txtdow, sdf);
    }

    public void chooseTOB(View view) {
        // Besides the time field, the helper also gets the dialog's date and weekday fields.
        Helpers.showPopupForTimePickerAndSetText(getActivity(), dialogBinding.txttob, dialogBinding.txtdob, dialogBinding.txtdow);
    }

    public void cancelDialog(View view) {
        // Closes the dialog without sending anything.
        editProfileDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // The field is kept, since onUpdateProfileSuccess may still dismiss it after this.
        if (editProfileDialog != null && editProfileDialog.isShowing()) {
            editProfileDialog.dismiss();
        }
        super.onDestroyView();
    }

    public void setAnimation(View view) {
        // Runs the fall-down animation on the root view, as called from onCreateView.
        Animation layoutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.layout_animation_fall_down);
        view.startAnimation(layoutAnimation);
    }

}
