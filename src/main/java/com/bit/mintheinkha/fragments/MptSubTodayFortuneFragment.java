/*
 * Builds a subscription form: it shows a phone field and a subscribe button, fills the phone from
 * saved preferences and from a server lookup, and starts an OTP request once the user accepts a
 * terms dialog. onCreateView caches the host activity, the stored login object and the "pref"
 * SharedPreferences in public fields. The static nested listeners and Retrofit callbacks each hold
 * a reference to the fragment and read those fields later, so onCreateView must have run before
 * any of them fire. The flow runs from the button click to the terms dialog, then
 * AcceptTermsClickListener, then OtpRequestCallback, which opens the next activity or shows the
 * server's message.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.BaganPayActivity;
import com.bit.mintheinkha.activities.SubscriptionOtpActivity;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.ClickAudioObj;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.ResponseGetMptSubscriptionPhone;
import com.bit.mintheinkha.models.ResponseGetSubscriptionRequestOtp;
import com.bit.mintheinkha.models.subscriberesponse;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose view is built in onCreateView; every network result is handled by a separate
 * static nested class that keeps the fragment as a constructor argument.
 */
public class MptSubTodayFortuneFragment extends BaseFragment {

    /**
     * Login data read from preferences in onCreateView; its getFbid and getGplus values go into
     * every request body built here.
     */
    public LogInObj logInObj;
    /**
     * App preferences file "pref" (private mode), read for the font flag, each endpoint address,
     * the terms text and the audio log address.
     */
    public SharedPreferences pref;
    public CustomTextView tvSubscriptionTitle, tvSubscriptionFee, tvPhone, tvPhoneZeroNine;
    public EditText etPhone;
    public Button btnSubscription;
    /**
     * Set only when the device is online at view creation, and dismissed by PhoneLookupCallback;
     * the OTP request uses its own local dialog instead.
     */
    public AlertDialog loadingDialog;
    /**
     * Host activity cached from getActivity in onCreateView, so callbacks can use it after the
     * request returns.
     */
    public FragmentActivity activity;

    /**
     * Empty public constructor, which Android needs to recreate the fragment after process death
     * or a configuration change.
     */
    public MptSubTodayFortuneFragment() {
    }

    /**
     * Inflates the form, applies the optional font, fires the open-log and phone lookup requests
     * when online, prefills the saved phone, wires the subscribe button and sets the operator
     * label, then returns the inflated view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false, so the fragment framework attaches the view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mpt_sub_today_fortune, container, false);
        activity = getActivity();
        PreferenceSingleton preferences = PreferenceSingleton.newInstance(activity);
        // Reads the object stored under key "fbloginobj" as a LogInObj; both requests below read
        // its ids.
        logInObj = preferences.getObject("fbloginobj", LogInObj.class);
        // The fall-down animation starts on the ll_mpt_sub container, so every child view animates
        // together as the form opens.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.layout_animation_fall_down);
        view.findViewById(R.id.ll_mpt_sub).startAnimation(animation);
        tvSubscriptionTitle = view.findViewById(R.id.tv_subscription_title);
        tvSubscriptionFee = view.findViewById(R.id.tv_subscription_fee);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvPhoneZeroNine = view.findViewById(R.id.tv_phone_zero_nine);
        etPhone = view.findViewById(R.id.et_phone);
        btnSubscription = view.findViewById(R.id.btn_subscription);

        pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        // The alternate title font is applied only when the stored FONT_ZAWGYI entry equals the
        // text "FONT_ZAWGYI", ignoring case; a missing entry keeps the layout's typefaces.
        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
            tvSubscriptionTitle.setTypeface(Util.ChangeTitleFont(getActivity()));
            tvSubscriptionFee.setTypeface(Util.ChangeTitleFont(getActivity()));
            // Must follow the line before it: it makes the just-set font bold, and setting a plain
            // typeface afterwards would drop the bold style.
            tvSubscriptionFee.setTypeface(tvSubscriptionFee.getTypeface(), Typeface.BOLD);
            tvPhone.setTypeface(Util.ChangeTitleFont(getActivity()));
            tvPhoneZeroNine.setTypeface(Util.ChangeTitleFont(getActivity()));
            etPhone.setTypeface(Util.ChangeTitleFont(getActivity()));
            btnSubscription.setTypeface(Util.ChangeTitleFont(getActivity()));
        }

        // Both requests below are sent only when Helpers reports a connection; offline, the form
        // still works, but the phone is not looked up and the loading dialog field stays unset.
        if (Helpers.isOnline(activity)) {
            // Shown before the two requests are enqueued; only the phone lookup callback dismisses
            // it, whether that request succeeds or fails.
            loadingDialog = Util.getLoadingDialog(activity);
            loadingDialog.show();
            // Body of a usage log: count "1", platform "android" and the event label
            // DailyFortuneSubscriptionReach, plus the user's two login ids.
            ClickAudioObj audioObj = new ClickAudioObj();
            audioObj.setFb_id(logInObj.getFbid());
            audioObj.setGplus_id(logInObj.getGplus());
            audioObj.setCount("1");
            audioObj.setPlatform("android");
            audioObj.setAudio_open("DailyFortuneSubscriptionReach");
            // The log address is read from preferences key "audio_log", with a built-in default
            // when the key is absent; AudioLogCallback ignores the outcome.
            Call<subscriberesponse> audioCall = NetworkDataProvider.getInstance(activity).sendToken(pref.getString("audio_log", "https://api.example/daily_baydin/get_audio_openlog"), audioObj);
            audioCall.enqueue(new AudioLogCallback());
            // Device and app details sent with the phone lookup: device id, both login ids, and
            // the app's version code and name.
            PostContent postContent = new PostContent();
            postContent.setUdid(Util.getUdid(activity));
            postContent.setFbId(logInObj.getFbid());
            postContent.setGplusId(logInObj.getGplus());
            postContent.setVersionCode(Util.getCurrentVersionCode(activity));
            postContent.setVersionName(Util.getVersionName(activity));
            // The lookup address comes from preferences key "ph_json", with a built-in default;
            // this request runs at the same time as the log request, and either may finish first.
            Call<ResponseGetMptSubscriptionPhone> call = NetworkDataProvider.getInstance(activity).
                    getMptSubscriptionPhone(pref.getString("ph_json", "http://apiv2.example/mpt_he/msisdn_json"), postContent);
            call.enqueue(new PhoneLookupCallback(MptSubTodayFortuneFragment.this));

        } else {
            // Offline, only a toast is shown; the rest of onCreateView still runs, so the saved
            // phone and the button still work.
            Util.ShowToast(activity, "No Internet");
        }


        // Runs right away, before either request can return, so a saved phone appears first;
        // PhoneLookupCallback later replaces it only when the server sends a non-empty phone.
        if (!TextUtils.isEmpty(Prefs.getSubscriptionPhone())) {
            etPhone.setText(Prefs.getSubscriptionPhone());


        }

        // Each tap re-reads the stored payment id, refreshes the operator label and builds a fresh
        // terms dialog, so a payment choice changed since the view was created shows up here.
        btnSubscription.setOnClickListener(v -> {
            AlertDialog termsDialog;
            // Read at click time from Prefs; five fixed ids each map to one operator label, and
            // any other id leaves the label text empty.
            String selectedSmsPayment = Prefs.getSubscriptionPaymentId();
            String operatorName = "";
            // Any id not listed leaves operatorName empty. The label then starts with a single space before
            // the fill-phone text.
            switch (selectedSmsPayment) {
                case "77777":
                    operatorName = "MPT";
                    break;
                case "44444":
                    operatorName = "Mytel";
                    break;
                case "98765":
                    operatorName = "U9";
                    break;
                case "88888":
                    operatorName = "Ooredoo";
                    break;
                case "99999":
                    operatorName = "Telenor";
                    break;
            }
            // Updates the label behind the dialog as well, so after the dialog closes the hint
            // matches the id used for this tap.
            tvPhone.setText(operatorName + " " + getResources().getString(R.string.fill_phone_number));

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Inflated without a parent because AlertDialog.Builder.setView places the view in the
            // dialog's own layout.
            View terms = getLayoutInflater().inflate(R.layout.terms_and_condition_layout, null);
            builder.setView(terms);
            AppCompatTextView tvTerms = terms.findViewById(R.id.txt_terms_and_condition);
            Button btnAcceptAndSubscribe = terms.findViewById(R.id.btn_accept_and_subscribe);
            Button btnCancel;

            btnCancel = terms.findViewById(R.id.btn_cancel);

            // The terms text is taken from preferences key "termsandcond" when present; otherwise
            // the long built-in text is used.
            tvTerms.setText(pref.getString("termsandcond", "\u1041\u104b\t\u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u101e\u100a\u1039 MPT \u1021\u102c\u1038  \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038 \u1021\u1010\u100a\u1039\u103b\u1015\u1033 \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1011\u102c\u1038\u101e\u100a\u1037\u1039 \u1005\u102c\u101b\u1004\u1039\u1038\u1031\u1015\u1038\u101e\u102f\u1036\u1038\u1005\u103c\u1032\u1019\u1088 \u1021\u1019\u103a\u102d\u1033\u1038 \u1021\u1005\u102c\u1038 \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u104a \u1015\u1000\u1039\u1031\u1000\u1037\u1001\u103a\u1039 \u108f\u103d\u1004\u1037\u1039 \u1021\u1016\u102d\u102f\u1038\u1021\u1001\u1031\u1000\u102c\u1000\u1039\u1001\u1036\u101e\u100a\u1037\u1039 \u1021\u1080\u1000\u102d\u1019\u1039\u1031\u101b\u1021\u1031\u1015\u105a\u1019\u1030\u1010\u100a\u1039\u104d \u1021\u1019\u103d\u1014\u1039 \u1010\u1000\u101a\u1039\u1000\u103a\u101e\u1004\u1037\u1039\u101e\u100a\u1037\u1039\u108f\u1088\u1014\u1039\u1038\u1011\u102c\u1038\u1000\u102d\u102f \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u104f \u1021\u1031\u1000\u102c\u1004\u1037\u1039\u1011\u1032\u1019\u103d \u1021\u1019\u103d\u1014\u1039\u1010\u1000\u101a\u1039 \u1021\u101c\u102d\u102f\u1021\u1031\u101c\u103a\u102c\u1000\u1039  \u103b\u1016\u1010\u1039\u1031\u1010\u102c\u1000\u1039 \u108f\u1088\u1010\u1039\u101a\u1030\u101b\u1014\u1039  \u1021\u1001\u103c\u1004\u1037\u1039\u1031\u1015\u1038\u1015\u102b\u101e\u100a\u1039\u104b \n\r\n\t\t\t" +
                    "\u1042\u104b\t\u1021\u1016\u102d\u102f\u1038\u1021\u1001 \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u101e\u100a\u1037\u1039 \u1021\u1080\u1000\u102d\u1019\u1039\u1031\u101b\u1019\u103d\u102c \u1010\u1005\u1039\u1080\u1000\u102d\u1019\u1039 (\u1025\u1015\u1019\u102c - \u101e\u1000\u1039\u1010\u1019\u1039\u1038\u1010\u102d\u102f\u1038\u1019\u1088 \u1019\u1015\u102b \u1031\u101e\u102c \u101e\u102d\u102f\u1094\u1019\u101f\u102f\u1010\u1039 \u1031\u1014\u1094\u1005\u1025\u1039 \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1019\u1088 \u1019\u101b\u103d\u102d\u1031\u101e\u102c) \u101e\u102d\u102f\u1094\u1019\u101f\u102f\u1010\u1039 \u1005\u1025\u1039\u1006\u1000\u1039\u1019\u103b\u1015\u1010\u1039 (\u1025\u1015\u1019\u102c - \u1031\u1014\u1094\u1005\u1025\u1039/ \u1021\u1015\u1010\u1039\u1005\u1025\u1039 / \u101c\u1005\u1025\u1039 \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1019\u1088\u101b\u103d\u102d\u101e\u100a\u1037\u1039 \u1043\u1046\u1045 \u101b\u1000\u1039 \u1015\u1000\u1039\u1031\u1000\u1037\u1001\u103a\u1039) \u103b\u1016\u1005\u1039\u108f\u102d\u102f\u1004\u1039\u1015\u102b\u101e\u100a\u1039\u104b \n\r\n\t\t\t" +
                    "\u1043\u104b\t\u1005\u102c\u101b\u1004\u1039\u1038\u1031\u1015\u1038\u101e\u102f\u1036\u1038\u1005\u103c\u1032\u1019\u1088\u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038 \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u104f \u1010\u101b\u102c\u1038\u101d\u1004\u1039\u1019\u1088 \u1000\u102c\u101c\u1019\u103d\u102c \u1043\u1046\u1045 \u101b\u1000\u1039\u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b \n\r\n\t\t\t" +
                    "\u1044\u104b\t\u1021\u1019\u103d\u1014\u1039\u1010\u1000\u101a\u1039\u1000\u103a\u101e\u1004\u1037\u1039\u101e\u100a\u1037\u1039 \u108f\u1088\u1014\u1039\u1038\u1011\u102c\u1038 \u1031\u1015\u1038\u1031\u1006\u102c\u1004\u1039\u101b\u1014\u1039 \u101c\u1000\u1039\u1000\u103a\u1014\u1039\u1031\u1004\u103c\u1019\u101c\u102f\u1036\u1031\u101c\u102c\u1000\u1039\u101c\u103d\u103a\u1004\u1039\u101c\u100a\u1039\u1038 \u101c\u1030\u1080\u1000\u102e\u1038 \u1019\u1004\u1039\u1038\u1021\u1031\u1014\u103b\u1016\u1004\u1037\u1039 \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u1000\u102d\u102f \u1021\u101e\u102f\u1036\u1038\u103b\u1015\u1033\u1001\u103c\u1004\u1037\u1039\u101b\u103d\u102d\u1019\u100a\u1039\u103b\u1016\u1005\u1039\u107f\u1015\u102e\u1038 \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1021\u102c\u1038 \u1031\u101c\u103d\u103a\u102c\u1037\u1031\u1015\u102b\u1037\u108f\u1088\u1014\u1039\u1038\u1011\u102c\u1038\u1000\u102d\u102f \u1021\u101c\u102d\u102f\u1021\u1031\u101c\u103a\u102c\u1000\u1039 \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u101e\u103c\u102c\u1038\u1019\u100a\u1039\u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b \u1021\u1000\u101a\u1039\u104d \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1010\u103c\u1004\u1039\u101b\u103d\u102d\u1031\u101e\u102c \u1031\u1004\u103c\u101c\u1000\u1039\u1000\u103a\u1014\u1039 \u101e\u100a\u1039 \u1031\u101c\u103d\u103a\u102c\u1037\u1031\u1015\u102b\u1037\u108f\u1088\u1014\u1039\u1038\u1011\u102c\u1038\u1011\u1000\u1039 \u1031\u101c\u103a\u102c\u1037\u1014\u100a\u1039\u1038\u1015\u102b\u1000 \u1031\u1004\u103c\u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1019\u1088\u103b\u1015\u1033\u101c\u102f\u1015\u1039\u1019\u100a\u1039 \u1019\u101f\u102f\u1010\u1039\u101e\u100a\u1037\u1039 \u1021\u103b\u1015\u1004\u1039 \u1011\u102d\u102f\u1031\u1014\u1094 \u1021\u1010\u103c\u1000\u1039 \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u101c\u1032\u101b\u101b\u103d\u102d\u1019\u100a\u1039\u1019\u101f\u102f\u1010\u1039\u1015\u102b\u104b \n\r\n\t\t\t" +
                    "\u1045\u104b\t\u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1010\u103c\u1004\u1039 \u101c\u1000\u1039\u1000\u103a\u1014\u1039\u1031\u1004\u103c \u1021\u101c\u102f\u1036\u1021\u1031\u101c\u102c\u1000\u1039\u101b\u103d\u102d\u1015\u102b\u1000 \u1031\u101c\u103d\u103a\u102c\u1037\u1031\u1015\u102b\u1037\u108f\u1088\u1014\u1039\u1038\u1011\u102c\u1038\u1019\u103a\u102c\u1038 \u1021\u1000\u103a\u102d\u1033\u1038\u101e\u1000\u1039\u1031\u101b\u102c\u1000\u1039 \u1019\u100a\u1039 \u1019\u101f\u102f\u1010\u1039\u1018\u1032  \u1021\u1019\u103d\u1014\u1039\u1010\u1000\u101a\u1039\u1000\u103a\u101e\u1004\u1037\u1039\u101e\u100a\u1037\u1039\u108f\u1088\u1014\u1039\u1038\u1011\u102c\u1038 \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u103b\u1001\u1004\u1039\u1038\u1000\u102d\u102f \u103b\u1015\u1014\u1039\u101c\u100a\u1039\u1031\u1006\u102c\u1004\u1039\u1090\u103c\u1000\u1039\u1019\u100a\u1039 \u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b  \n\r\n\t\t\t" +
                    "\u1046\u104b\t\u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1000\u102d\u102f \u1010\u1005\u1039\u1006\u1000\u1039\u1010\u100a\u1039\u1038\u101b\u1000\u1039 (\u1049\u1040) \u1021\u1010\u103c\u1000\u1039 \u1019\u100a\u1039\u101e\u100a\u1037\u1039\u1031\u1004\u103c\u1015\u1019\u102c\u100f\u1019\u103d \u1031\u1004\u103c\u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1011\u102c\u1038\u103b\u1001\u1004\u1039\u1038 \u1019\u101b\u103d\u102d\u1015\u102b\u1000 \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u1021\u1010\u103c\u1000\u1039 \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u104f \u1005\u102c\u101b\u1004\u1039\u1038\u1031\u1015\u1038\u101e\u102f\u1036\u1038\u1005\u103c\u1032\u1019\u1088 \u1021\u101c\u102d\u102f\u1031\u101c\u103a\u102c\u1000\u1039\u101b\u1015\u1039\u1005\u1032\u1019\u100a\u1039\u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b\n\r\n\t\t\t" +
                    "\u1047\u104b\t\u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1000\u102d\u102f \u1031\u101c\u103d\u103a\u102c\u1037\u1031\u1015\u102b\u1037\u1031\u1008\u1038\u108f\u1088\u1014\u1039\u1038 \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1011\u102c\u1038\u1015\u102b\u1000 \u1021\u1019\u103d\u1014\u1039\u1010\u1000\u101a\u1039\u1000\u103a\u101e\u1004\u1037\u1039\u101e\u100a\u1037\u1039 \u1031\u1008\u1038\u108f\u1088\u1014\u1039\u1038 \u101e\u102d\u102f\u1094\u1019 \u101f\u102f\u1010\u1039 \u1031\u101c\u103d\u103a\u102c\u1037\u1031\u1015\u102b\u1037\u1031\u1008\u1038\u108f\u1088\u1014\u1039\u1038\u1021\u107e\u1000\u102c\u1038\u101b\u103d\u102d \u1000\u103c\u102c\u101f\u103b\u1001\u102c\u1038\u1014\u102c\u1038\u1001\u103a\u1000\u1039\u1021\u1015\u102b\u1021\u101d\u1004\u1039 \u1021\u1019\u103d\u1014\u1039\u1010\u1000\u101a\u1039\u1000\u103a\u101e\u1004\u1037\u1039\u101e\u100a\u1037\u1039 \u1031\u1008\u1038\u108f\u1088\u1014\u1039\u1038 \u101e\u102d\u102f\u1094\u1019\u101f\u102f\u1010\u1039 \u1031\u101c\u103d\u103a\u102c\u1037\u1031\u1015\u102b\u1037\u1031\u1008\u1038\u108f\u1088\u1014\u1039\u1038\u1021\u1010\u103c\u1000\u1039 MPT \u1000 \u101e\u1004\u1037\u1039\u1021\u102c\u1038 \u1031\u1014\u102c\u1000\u1039\u1031\u107e\u1000\u102c\u1004\u1039\u1038\u103b\u1015\u1014\u1039 \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1019\u1088 \u103b\u1015\u1033\u101c\u102f\u1015\u1039\u1019\u100a\u1039 \u1019\u101f\u102f\u1010\u1039\u1015\u102b\u104b \n\r\n\t\t\t" +
                    "\u1048\u104b\t\u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038 \u1005\u102c\u101b\u1004\u1039\u1038\u1031\u1015\u1038\u101e\u102f\u1036\u1038\u1005\u103c\u1032\u1019\u1088 \u101b\u1015\u1039\u1005\u1032\u101c\u102d\u102f\u1000\u1039\u1015\u102b\u1000 MPT \u1021\u1031\u1014\u103b\u1016\u1004\u1037\u1039 \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u1021\u1010\u103c\u1000\u1039 \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1021\u1031\u1000\u102c\u1004\u1037\u1039\u1021\u102c\u1038 \u1019\u100a\u1039\u101e\u100a\u1037\u1039 \u1031\u1014\u102c\u1000\u1039\u1011\u1015\u1039\u103b\u1016\u1010\u1039\u1031\u1010\u102c\u1000\u1039\u1019\u1088\u1019\u103a\u102c\u1038 \u103b\u1015\u1033\u101c\u102f\u1015\u1039\u1031\u1010\u102c\u1037\u1019\u100a\u1039 \u1019\u101f\u102f\u1010\u1039\u1015\u102b\u104b\n\r\n\t\t\t" +
                    "\u1049\u104b\t\u1021\u1000\u101a\u1039\u104d\u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u1010\u103c\u1004\u1039 \u1021\u1001\u1019\u1032\u1037\u1005\u1019\u1039\u1038\u101e\u1015\u1039\u1021\u101e\u102f\u1036\u1038\u103b\u1015\u1033\u1000\u102c\u101c \u1015\u102b\u101b\u103d\u102d\u1015\u102b\u1000 \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1021\u1031\u1014\u103b\u1016\u1004\u1037\u1039 \u101e\u1010\u1039\u1019\u103d\u1010\u1039 \u1011\u102c\u1038\u101e\u100a\u1037\u1039 \u1021\u1001\u1019\u1032\u1037\u1005\u1019\u1039\u1038\u101e\u1015\u1039\u1021\u101e\u102f\u1036\u1038\u103b\u1015\u1033\u1000\u102c\u101c\u1021\u1010\u103c\u1000\u1039\u101e\u102c \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u1000\u102d\u102f \u1021\u1001\u1019\u1032\u1037 \u101e\u102f\u1036\u1038\u1005\u103c\u1032\u108f\u102d\u102f\u1004\u1039\u1019\u100a\u1039\u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b \u1021\u1001\u1019\u1032\u1037\u1005\u1019\u1039\u1038\u101e\u1015\u1039\u1021\u101e\u102f\u1036\u1038\u103b\u1015\u1033\u1000\u102c\u101c \u107f\u1015\u102e\u1038\u1006\u102f\u1036\u1038\u107f\u1015\u102e\u1038\u1031\u1014\u102c\u1000\u1039 \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1011\u1036\u1010\u103c\u1004\u1039 \u101c\u1000\u1039\u1000\u103a\u1014\u1039\u1031\u1004\u103c\u101c\u102f\u1036\u1031\u101c\u102c\u1000\u1039\u1015\u102b\u1000 \u1031\u1015\u1038\u1031\u1001\u103a\u1019\u1088\u1000\u102d\u102f \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1019\u100a\u1039\u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b\n\r\n\t\t\t" +
                    "\u1041\u1040\u104b\t\u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1021\u1031\u1014\u103b\u1016\u1004\u1037\u1039 \u1005\u102c\u101b\u1004\u1039\u1038\u1031\u1015\u1038\u101e\u102f\u1036\u1038\u1005\u103c\u1032\u1019\u1088\u1000\u102d\u102f \u101b\u1015\u1039\u1005\u1032\u103b\u1001\u1004\u1039\u1038 \u101e\u102d\u102f\u1094\u1019\u101f\u102f\u1010\u1039 \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1000\u102d\u102f \u1010\u1005\u1039\u1006\u1000\u1039\u1010\u100a\u1039\u1038\u101b\u1000\u1039 (\u1049\u1040) \u1021\u1010\u103c\u1000\u1039\u1031\u1004\u103c\u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1011\u102c\u1038\u103b\u1001\u1004\u1039\u1038 \u1019\u101b\u103d\u102d\u104d \u1005\u102c\u101b\u1004\u1039\u1038\u1031\u1015\u1038\u101e\u102f\u1036\u1038\u1005\u103c\u1032\u1019\u1088\u1000\u102d\u102f\u101b\u1015\u1039\u1005\u1032\u103b\u1001\u1004\u1039\u1038 \u1021\u1001\u103a\u102d\u1014\u1039\u1011\u102d \u1021\u1006\u102d\u102f\u1015\u102b \u1005\u100a\u1039\u1038\u1000\u1019\u1039\u1038\u1001\u103a\u1000\u1039\u1019\u103a\u102c\u1038\u101e\u100a\u1039 \u1010\u101b\u102c\u1038\u101d\u1004\u1039\u1019\u100a\u1039\u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b\n\r\n\t\t\t" +
                    "MPT \u1021\u1001\u1031\u1015\u1038\u1031\u1001\u103a\u1019\u1088\u1005\u100a\u1039\u1038\u1019\u103a\u1025\u1039\u1038\u1005\u100a\u1039\u1038\u1000\u1019\u1039\u1038\u1019\u103a\u102c\u1038 \u1021\u103b\u1015\u100a\u1037\u1039\u1021\u1005\u102f\u1036\u1000\u102d\u102f \u1024\u1010\u103c\u1004\u1039 \u1031\u1010\u103c\u1095\u101b\u103d\u102d\u108f\u102d\u102f\u1004\u1039\u1015\u102b\u101e\u100a\u1039\u104b [ https://www.example/termsandcond ] "));
            // Same font rule as the form, applied to the terms text and the accept button; the
            // cancel button keeps its layout typeface.
            if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
                tvTerms.setTypeface(Util.ChangeTitleFont(getActivity()));
                btnAcceptAndSubscribe.setTypeface(Util.ChangeTitleFont(getActivity()));
            }
            // Non-cancelable: back and outside taps do not close it, so only the accept or cancel
            // button can dismiss it.
            builder.setCancelable(false);
            // Created before the listeners are attached, because both listeners need this dialog
            // instance in order to dismiss it.
            termsDialog = builder.create();

            // The accept listener gets the fragment so it can read the phone field, the login ids
            // and the preferences when tapped.
            btnAcceptAndSubscribe.setOnClickListener(new AcceptTermsClickListener(MptSubTodayFortuneFragment.this, termsDialog));
            btnCancel.setOnClickListener(new CancelTermsClickListener(termsDialog));

            termsDialog.show();
        });
        // Operator name shown in front of the phone hint, chosen by the stored payment id
        String selectedSmsPayment = Prefs.getSubscriptionPaymentId();
        String operatorName = "";
        switch (selectedSmsPayment) {
            case "77777":
                operatorName = "MPT";
                break;
            case "44444":
                operatorName = "Mytel";
                break;
            case "98765":
                operatorName = "U9";
                break;
            case "88888":
                operatorName = "Ooredoo";
                break;
            case "99999":
                operatorName = "Telenor";
                break;
        }
        // The label is the operator name, a space, then the fill_phone_number string resource.
        tvPhone.setText(operatorName + " " + getResources().getString(R.string.fill_phone_number));

        // Returns the same view that was inflated; all fields above now point into it, which the
        // nested callbacks rely on.
        return view;
    }

    private static final class SubscribeResponseCallback implements Callback<ResponseCommon> {
        private final MptSubTodayFortuneFragment fragment;
        private final AlertDialog loadingDialog;

        SubscribeResponseCallback(MptSubTodayFortuneFragment fragment, AlertDialog loadingDialog) {
            this.fragment = fragment;
            this.loadingDialog = loadingDialog;
        }

        @Override
        public void onResponse(@NonNull Call<ResponseCommon> call, @NonNull Response<ResponseCommon> response) {
            if (!fragment.activity.isFinishing()) loadingDialog.dismiss();
            if (response.isSuccessful()) {
                if (response.body().getStatus() == 0) {
                    AlertforUser alertforUser = new AlertforUser(response.body().getMessage());
                    alertforUser.show(fragment.getFragmentManager(), "");

                } else if (response.body().getStatus() == 1) {
                    AlertDialog termsDialog;
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
                    View terms = fragment.getLayoutInflater().inflate(R.layout.terms_and_condition_layout, null);
                    builder.setView(terms);
                    AppCompatTextView textView = terms.findViewById(R.id.txt_terms_and_condition);
                    Button btnAccept = terms.findViewById(R.id.btn_accept_and_subscribe);
                    Button btnCancel = terms.findViewById(R.id.btn_cancel);
                    textView.setText(fragment.pref.getString("termsandcond", "\u1041\u104b\t\u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u101e\u100a\u1039 MPT \u1021\u102c\u1038  \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038 \u1021\u1010\u100a\u1039\u103b\u1015\u1033 \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1011\u102c\u1038\u101e\u100a\u1037\u1039 \u1005\u102c\u101b\u1004\u1039\u1038\u1031\u1015\u1038\u101e\u102f\u1036\u1038\u1005\u103c\u1032\u1019\u1088 \u1021\u1019\u103a\u102d\u1033\u1038 \u1021\u1005\u102c\u1038 \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u104a \u1015\u1000\u1039\u1031\u1000\u1037\u1001\u103a\u1039 \u108f\u103d\u1004\u1037\u1039 \u1021\u1016\u102d\u102f\u1038\u1021\u1001\u1031\u1000\u102c\u1000\u1039\u1001\u1036\u101e\u100a\u1037\u1039 \u1021\u1080\u1000\u102d\u1019\u1039\u1031\u101b\u1021\u1031\u1015\u105a\u1019\u1030\u1010\u100a\u1039\u104d \u1021\u1019\u103d\u1014\u1039 \u1010\u1000\u101a\u1039\u1000\u103a\u101e\u1004\u1037\u1039\u101e\u100a\u1037\u1039\u108f\u1088\u1014\u1039\u1038\u1011\u102c\u1038\u1000\u102d\u102f \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u104f \u1021\u1031\u1000\u102c\u1004\u1037\u1039\u1011\u1032\u1019\u103d \u1021\u1019\u103d\u1014\u1039\u1010\u1000\u101a\u1039 \u1021\u101c\u102d\u102f\u1021\u1031\u101c\u103a\u102c\u1000\u1039  \u103b\u1016\u1010\u1039\u1031\u1010\u102c\u1000\u1039 \u108f\u1088\u1010\u1039\u101a\u1030\u101b\u1014\u1039  \u1021\u1001\u103c\u1004\u1037\u1039\u1031\u1015\u1038\u1015\u102b\u101e\u100a\u1039\u104b \n\r\n\t\t\t" +
                            "\u1042\u104b\t\u1021\u1016\u102d\u102f\u1038\u1021\u1001 \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u101e\u100a\u1037\u1039 \u1021\u1080\u1000\u102d\u1019\u1039\u1031\u101b\u1019\u103d\u102c \u1010\u1005\u1039\u1080\u1000\u102d\u1019\u1039 (\u1025\u1015\u1019\u102c - \u101e\u1000\u1039\u1010\u1019\u1039\u1038\u1010\u102d\u102f\u1038\u1019\u1088 \u1019\u1015\u102b \u1031\u101e\u102c \u101e\u102d\u102f\u1094\u1019\u101f\u102f\u1010\u1039 \u1031\u1014\u1094\u1005\u1025\u1039 \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1019\u1088 \u1019\u101b\u103d\u102d\u1031\u101e\u102c) \u101e\u102d\u102f\u1094\u1019\u101f\u102f\u1010\u1039 \u1005\u1025\u1039\u1006\u1000\u1039\u1019\u103b\u1015\u1010\u1039 (\u1025\u1015\u1019\u102c - \u1031\u1014\u1094\u1005\u1025\u1039/ \u1021\u1015\u1010\u1039\u1005\u1025\u1039 / \u101c\u1005\u1025\u1039 \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1019\u1088\u101b\u103d\u102d\u101e\u100a\u1037\u1039 \u1043\u1046\u1045 \u101b\u1000\u1039 \u1015\u1000\u1039\u1031\u1000\u1037\u1001\u103a\u1039) \u103b\u1016\u1005\u1039\u108f\u102d\u102f\u1004\u1039\u1015\u102b\u101e\u100a\u1039\u104b \n\r\n\t\t\t" +
                            "\u1043\u104b\t\u1005\u102c\u101b\u1004\u1039\u1038\u1031\u1015\u1038\u101e\u102f\u1036\u1038\u1005\u103c\u1032\u1019\u1088\u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038 \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u104f \u1010\u101b\u102c\u1038\u101d\u1004\u1039\u1019\u1088 \u1000\u102c\u101c\u1019\u103d\u102c \u1043\u1046\u1045 \u101b\u1000\u1039\u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b \n\r\n\t\t\t" +
                            "\u1044\u104b\t\u1021\u1019\u103d\u1014\u1039\u1010\u1000\u101a\u1039\u1000\u103a\u101e\u1004\u1037\u1039\u101e\u100a\u1037\u1039 \u108f\u1088\u1014\u1039\u1038\u1011\u102c\u1038 \u1031\u1015\u1038\u1031\u1006\u102c\u1004\u1039\u101b\u1014\u1039 \u101c\u1000\u1039\u1000\u103a\u1014\u1039\u1031\u1004\u103c\u1019\u101c\u102f\u1036\u1031\u101c\u102c\u1000\u1039\u101c\u103d\u103a\u1004\u1039\u101c\u100a\u1039\u1038 \u101c\u1030\u1080\u1000\u102e\u1038 \u1019\u1004\u1039\u1038\u1021\u1031\u1014\u103b\u1016\u1004\u1037\u1039 \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u1000\u102d\u102f \u1021\u101e\u102f\u1036\u1038\u103b\u1015\u1033\u1001\u103c\u1004\u1037\u1039\u101b\u103d\u102d\u1019\u100a\u1039\u103b\u1016\u1005\u1039\u107f\u1015\u102e\u1038 \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1021\u102c\u1038 \u1031\u101c\u103d\u103a\u102c\u1037\u1031\u1015\u102b\u1037\u108f\u1088\u1014\u1039\u1038\u1011\u102c\u1038\u1000\u102d\u102f \u1021\u101c\u102d\u102f\u1021\u1031\u101c\u103a\u102c\u1000\u1039 \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u101e\u103c\u102c\u1038\u1019\u100a\u1039\u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b \u1021\u1000\u101a\u1039\u104d \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1010\u103c\u1004\u1039\u101b\u103d\u102d\u1031\u101e\u102c \u1031\u1004\u103c\u101c\u1000\u1039\u1000\u103a\u1014\u1039 \u101e\u100a\u1039 \u1031\u101c\u103d\u103a\u102c\u1037\u1031\u1015\u102b\u1037\u108f\u1088\u1014\u1039\u1038\u1011\u102c\u1038\u1011\u1000\u1039 \u1031\u101c\u103a\u102c\u1037\u1014\u100a\u1039\u1038\u1015\u102b\u1000 \u1031\u1004\u103c\u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1019\u1088\u103b\u1015\u1033\u101c\u102f\u1015\u1039\u1019\u100a\u1039 \u1019\u101f\u102f\u1010\u1039\u101e\u100a\u1037\u1039 \u1021\u103b\u1015\u1004\u1039 \u1011\u102d\u102f\u1031\u1014\u1094 \u1021\u1010\u103c\u1000\u1039 \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u101c\u1032\u101b\u101b\u103d\u102d\u1019\u100a\u1039\u1019\u101f\u102f\u1010\u1039\u1015\u102b\u104b \n\r\n\t\t\t" +
                            "\u1045\u104b\t\u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1010\u103c\u1004\u1039 \u101c\u1000\u1039\u1000\u103a\u1014\u1039\u1031\u1004\u103c \u1021\u101c\u102f\u1036\u1021\u1031\u101c\u102c\u1000\u1039\u101b\u103d\u102d\u1015\u102b\u1000 \u1031\u101c\u103d\u103a\u102c\u1037\u1031\u1015\u102b\u1037\u108f\u1088\u1014\u1039\u1038\u1011\u102c\u1038\u1019\u103a\u102c\u1038 \u1021\u1000\u103a\u102d\u1033\u1038\u101e\u1000\u1039\u1031\u101b\u102c\u1000\u1039 \u1019\u100a\u1039 \u1019\u101f\u102f\u1010\u1039\u1018\u1032  \u1021\u1019\u103d\u1014\u1039\u1010\u1000\u101a\u1039\u1000\u103a\u101e\u1004\u1037\u1039\u101e\u100a\u1037\u1039\u108f\u1088\u1014\u1039\u1038\u1011\u102c\u1038 \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u103b\u1001\u1004\u1039\u1038\u1000\u102d\u102f \u103b\u1015\u1014\u1039\u101c\u100a\u1039\u1031\u1006\u102c\u1004\u1039\u1090\u103c\u1000\u1039\u1019\u100a\u1039 \u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b  \n\r\n\t\t\t" +
                            "\u1046\u104b\t\u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1000\u102d\u102f \u1010\u1005\u1039\u1006\u1000\u1039\u1010\u100a\u1039\u1038\u101b\u1000\u1039 (\u1049\u1040) \u1021\u1010\u103c\u1000\u1039 \u1019\u100a\u1039\u101e\u100a\u1037\u1039\u1031\u1004\u103c\u1015\u1019\u102c\u100f\u1019\u103d \u1031\u1004\u103c\u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1011\u102c\u1038\u103b\u1001\u1004\u1039\u1038 \u1019\u101b\u103d\u102d\u1015\u102b\u1000 \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u1021\u1010\u103c\u1000\u1039 \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u104f \u1005\u102c\u101b\u1004\u1039\u1038\u1031\u1015\u1038\u101e\u102f\u1036\u1038\u1005\u103c\u1032\u1019\u1088 \u1021\u101c\u102d\u102f\u1031\u101c\u103a\u102c\u1000\u1039\u101b\u1015\u1039\u1005\u1032\u1019\u100a\u1039\u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b\n\r\n\t\t\t" +
                            "\u1047\u104b\t\u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1000\u102d\u102f \u1031\u101c\u103d\u103a\u102c\u1037\u1031\u1015\u102b\u1037\u1031\u1008\u1038\u108f\u1088\u1014\u1039\u1038 \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1011\u102c\u1038\u1015\u102b\u1000 \u1021\u1019\u103d\u1014\u1039\u1010\u1000\u101a\u1039\u1000\u103a\u101e\u1004\u1037\u1039\u101e\u100a\u1037\u1039 \u1031\u1008\u1038\u108f\u1088\u1014\u1039\u1038 \u101e\u102d\u102f\u1094\u1019 \u101f\u102f\u1010\u1039 \u1031\u101c\u103d\u103a\u102c\u1037\u1031\u1015\u102b\u1037\u1031\u1008\u1038\u108f\u1088\u1014\u1039\u1038\u1021\u107e\u1000\u102c\u1038\u101b\u103d\u102d \u1000\u103c\u102c\u101f\u103b\u1001\u102c\u1038\u1014\u102c\u1038\u1001\u103a\u1000\u1039\u1021\u1015\u102b\u1021\u101d\u1004\u1039 \u1021\u1019\u103d\u1014\u1039\u1010\u1000\u101a\u1039\u1000\u103a\u101e\u1004\u1037\u1039\u101e\u100a\u1037\u1039 \u1031\u1008\u1038\u108f\u1088\u1014\u1039\u1038 \u101e\u102d\u102f\u1094\u1019\u101f\u102f\u1010\u1039 \u1031\u101c\u103d\u103a\u102c\u1037\u1031\u1015\u102b\u1037\u1031\u1008\u1038\u108f\u1088\u1014\u1039\u1038\u1021\u1010\u103c\u1000\u1039 MPT \u1000 \u101e\u1004\u1037\u1039\u1021\u102c\u1038 \u1031\u1014\u102c\u1000\u1039\u1031\u107e\u1000\u102c\u1004\u1039\u1038\u103b\u1015\u1014\u1039 \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1019\u1088 \u103b\u1015\u1033\u101c\u102f\u1015\u1039\u1019\u100a\u1039 \u1019\u101f\u102f\u1010\u1039\u1015\u102b\u104b \n\r\n\t\t\t" +
                            "\u1048\u104b\t\u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038 \u1005\u102c\u101b\u1004\u1039\u1038\u1031\u1015\u1038\u101e\u102f\u1036\u1038\u1005\u103c\u1032\u1019\u1088 \u101b\u1015\u1039\u1005\u1032\u101c\u102d\u102f\u1000\u1039\u1015\u102b\u1000 MPT \u1021\u1031\u1014\u103b\u1016\u1004\u1037\u1039 \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u1021\u1010\u103c\u1000\u1039 \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1021\u1031\u1000\u102c\u1004\u1037\u1039\u1021\u102c\u1038 \u1019\u100a\u1039\u101e\u100a\u1037\u1039 \u1031\u1014\u102c\u1000\u1039\u1011\u1015\u1039\u103b\u1016\u1010\u1039\u1031\u1010\u102c\u1000\u1039\u1019\u1088\u1019\u103a\u102c\u1038 \u103b\u1015\u1033\u101c\u102f\u1015\u1039\u1031\u1010\u102c\u1037\u1019\u100a\u1039 \u1019\u101f\u102f\u1010\u1039\u1015\u102b\u104b\n\r\n\t\t\t" +
                            "\u1049\u104b\t\u1021\u1000\u101a\u1039\u104d\u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u1010\u103c\u1004\u1039 \u1021\u1001\u1019\u1032\u1037\u1005\u1019\u1039\u1038\u101e\u1015\u1039\u1021\u101e\u102f\u1036\u1038\u103b\u1015\u1033\u1000\u102c\u101c \u1015\u102b\u101b\u103d\u102d\u1015\u102b\u1000 \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1021\u1031\u1014\u103b\u1016\u1004\u1037\u1039 \u101e\u1010\u1039\u1019\u103d\u1010\u1039 \u1011\u102c\u1038\u101e\u100a\u1037\u1039 \u1021\u1001\u1019\u1032\u1037\u1005\u1019\u1039\u1038\u101e\u1015\u1039\u1021\u101e\u102f\u1036\u1038\u103b\u1015\u1033\u1000\u102c\u101c\u1021\u1010\u103c\u1000\u1039\u101e\u102c \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u1000\u102d\u102f \u1021\u1001\u1019\u1032\u1037 \u101e\u102f\u1036\u1038\u1005\u103c\u1032\u108f\u102d\u102f\u1004\u1039\u1019\u100a\u1039\u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b \u1021\u1001\u1019\u1032\u1037\u1005\u1019\u1039\u1038\u101e\u1015\u1039\u1021\u101e\u102f\u1036\u1038\u103b\u1015\u1033\u1000\u102c\u101c \u107f\u1015\u102e\u1038\u1006\u102f\u1036\u1038\u107f\u1015\u102e\u1038\u1031\u1014\u102c\u1000\u1039 \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1011\u1036\u1010\u103c\u1004\u1039 \u101c\u1000\u1039\u1000\u103a\u1014\u1039\u1031\u1004\u103c\u101c\u102f\u1036\u1031\u101c\u102c\u1000\u1039\u1015\u102b\u1000 \u1031\u1015\u1038\u1031\u1001\u103a\u1019\u1088\u1000\u102d\u102f \u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1019\u100a\u1039\u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b\n\r\n\t\t\t" +
                            "\u1041\u1040\u104b\t\u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1021\u1031\u1014\u103b\u1016\u1004\u1037\u1039 \u1005\u102c\u101b\u1004\u1039\u1038\u1031\u1015\u1038\u101e\u102f\u1036\u1038\u1005\u103c\u1032\u1019\u1088\u1000\u102d\u102f \u101b\u1015\u1039\u1005\u1032\u103b\u1001\u1004\u1039\u1038 \u101e\u102d\u102f\u1094\u1019\u101f\u102f\u1010\u1039 \u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u1000\u102d\u102f \u1010\u1005\u1039\u1006\u1000\u1039\u1010\u100a\u1039\u1038\u101b\u1000\u1039 (\u1049\u1040) \u1021\u1010\u103c\u1000\u1039\u1031\u1004\u103c\u1031\u1000\u102c\u1000\u1039\u1001\u1036\u1011\u102c\u1038\u103b\u1001\u1004\u1039\u1038 \u1019\u101b\u103d\u102d\u104d \u1005\u102c\u101b\u1004\u1039\u1038\u1031\u1015\u1038\u101e\u102f\u1036\u1038\u1005\u103c\u1032\u1019\u1088\u1000\u102d\u102f\u101b\u1015\u1039\u1005\u1032\u103b\u1001\u1004\u1039\u1038 \u1021\u1001\u103a\u102d\u1014\u1039\u1011\u102d \u1021\u1006\u102d\u102f\u1015\u102b \u1005\u100a\u1039\u1038\u1000\u1019\u1039\u1038\u1001\u103a\u1000\u1039\u1019\u103a\u102c\u1038\u101e\u100a\u1039 \u1010\u101b\u102c\u1038\u101d\u1004\u1039\u1019\u100a\u1039\u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b\n\r\n\t\t\t" +
                            "MPT \u1021\u1001\u1031\u1015\u1038\u1031\u1001\u103a\u1019\u1088\u1005\u100a\u1039\u1038\u1019\u103a\u1025\u1039\u1038\u1005\u100a\u1039\u1038\u1000\u1019\u1039\u1038\u1019\u103a\u102c\u1038 \u1021\u103b\u1015\u100a\u1037\u1039\u1021\u1005\u102f\u1036\u1000\u102d\u102f \u1024\u1010\u103c\u1004\u1039 \u1031\u1010\u103c\u1095\u101b\u103d\u102d\u108f\u102d\u102f\u1004\u1039\u1015\u102b\u101e\u100a\u1039\u104b [ https://www.example/termsandcond ] "));
                    if (fragment.pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
                        textView.setTypeface(Util.ChangeTitleFont(fragment.activity));
                        btnAccept.setTypeface(Util.ChangeTitleFont(fragment.activity));
                    }
                    termsDialog = builder.create();
                    btnAccept.setOnClickListener(new AcceptTermsClickListener(fragment, termsDialog));
                    btnCancel.setOnClickListener(new CancelTermsClickListener(termsDialog));
                    termsDialog.show();
                }
            } else {
                Toast.makeText(fragment.activity, "Something Wrong !!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ResponseCommon> call, Throwable t) {
            Toast.makeText(fragment.activity, "Something Wrong !!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the accept button: closes the terms dialog, checks the phone field and the
     * connection, and sends the OTP request.
     */
    private static final class AcceptTermsClickListener implements View.OnClickListener {
        private final MptSubTodayFortuneFragment fragment;
        private final AlertDialog termsDialog;

        AcceptTermsClickListener(MptSubTodayFortuneFragment fragment, AlertDialog termsDialog) {
            this.fragment = fragment;
            this.termsDialog = termsDialog;
        }

        @Override
        public void onClick(View v) {
            // The dialog closes before validation, so a failed check leaves the user on the form
            // with a toast; tapping subscribe again builds a new dialog.
            termsDialog.dismiss();
            // The text is read from the field at tap time, so a phone typed by the user or filled
            // by the lookup is the one sent.
            if (!TextUtils.isEmpty(fragment.etPhone.getText().toString())) {

                // Counts raw characters, not digits: "123456" (6) shows the minimum-length toast,
                // while "1234567" (7) goes on to the connection check.
                if (fragment.etPhone.getText().toString().length() >= 7) {
                    if (Helpers.isOnline(fragment.activity)) {
                        // A new loading dialog for this request only; it is passed to
                        // OtpRequestCallback, which dismisses it on success or failure.
                        AlertDialog loadingDialog = Util.getLoadingDialog(fragment.activity);
                        loadingDialog.show();
                        PostContent postContent = new PostContent();
                        postContent.setUdid(Util.getUdid(fragment.activity));
                        postContent.setFbId(fragment.logInObj.getFbid());
                        postContent.setGplusId(fragment.logInObj.getGplus());
                        postContent.setVersionCode(Util.getCurrentVersionCode(fragment.activity));
                        postContent.setVersionName(Util.getVersionName(fragment.activity));
                        // The phone from the field and the subscription day from Prefs are added
                        // to the same device and login fields the lookup sends.
                        postContent.setPhone(fragment.etPhone.getText().toString());
                        postContent.setDay(Prefs.getSubscriptionDay());
                        // The address comes from preferences key "request_otp", with a built-in
                        // default.
                        Call<ResponseGetSubscriptionRequestOtp> call = NetworkDataProvider.getInstance(fragment.activity)
                                .getSubscriptionRequestOtp(fragment.pref.getString("request_otp", "https://api.example/mpt_subscription/request_otp"), postContent);
                        // postContent is passed on so the callback can forward the same day value
                        // that was sent.
                        call.enqueue(new OtpRequestCallback(fragment, loadingDialog, postContent));
                    } else {
                        Util.ShowToast(fragment.activity, "No Internet");
                    }
                } else {
                    Toast.makeText(fragment.activity, "At least 7 numbers !!!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(fragment.activity, "Please Fill Phone Number !!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Closes the terms dialog without sending anything; the form keeps what the user typed.
     */
    private static final class CancelTermsClickListener implements View.OnClickListener {
        private final AlertDialog termsDialog;

        CancelTermsClickListener(AlertDialog termsDialog) {
            this.termsDialog = termsDialog;
        }

        @Override
        public void onClick(View v) {
            termsDialog.dismiss();
        }
    }

    /**
     * Routes the OTP request result by the numeric status in the response body; each path
     * dismisses the loading dialog first.
     */
    private static final class OtpRequestCallback implements Callback<ResponseGetSubscriptionRequestOtp> {
        private final MptSubTodayFortuneFragment fragment;
        private final AlertDialog loadingDialog;
        /**
         * The request body that was sent, kept so the day it carried can be handed to the next
         * screen.
         */
        private final PostContent postContent;

        OtpRequestCallback(MptSubTodayFortuneFragment fragment, AlertDialog loadingDialog, PostContent postContent) {
            this.fragment = fragment;
            this.loadingDialog = loadingDialog;
            this.postContent = postContent;
        }

        @Override
        public void onResponse(Call<ResponseGetSubscriptionRequestOtp> call, Response<ResponseGetSubscriptionRequestOtp> response) {
            // Dismissed before any branch, so the spinner never stays up whatever the status.
            loadingDialog.dismiss();
            // With Retrofit, a non-2xx reply gives a null body, so error HTTP codes land in the
            // toast branch below.
            if (response != null && response.body() != null) {
                // Status 1 opens SubscriptionOtpActivity with the response's SMS message and text,
                // the day that was sent, false, and the phone read again from the field at
                // response time.
                if (response.body().getStatus() == 1) {
                    fragment.startActivity(SubscriptionOtpActivity.newIntent(fragment.activity, response.body().getSmsMsg(),
                            response.body().getText(),
                            postContent.getDay(),
                            false,
                            fragment.etPhone.getText().toString()));
                } else if (response.body().getStatus() == 4) {
                    // Status 4 opens another activity, passing the response url, type
                    // "mptSubscription" and the isMptSubscription flag set to true.
                    Intent intent = new Intent(fragment.activity, BaganPayActivity.class);
                    intent.putExtra("url", response.body().getUrl());
                    intent.putExtra("type", "mptSubscription");
                    intent.putExtra("isMptSubscription", true);
                    fragment.activity.startActivity(intent);
                    // The host activity is finished after starting the next one, so pressing back
                    // there does not return to this form.
                    fragment.activity.finish();
                } else {
                    // Any status other than 1 or 4 shows the server's message in an AlertforUser
                    // dialog, added through the fragment manager with an empty tag.
                    AlertforUser alertforUser = new AlertforUser(response.body().getMessage());
                    alertforUser.show(fragment.getFragmentManager(), "");

                }
            } else {
                Toast.makeText(fragment.activity, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Call<ResponseGetSubscriptionRequestOtp> call, Throwable t) {
            // Called for network errors or a body that cannot be parsed; the spinner is closed
            // before the toast.
            loadingDialog.dismiss();
            Toast.makeText(fragment.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the phone field from the server lookup started in onCreateView; it uses the fragment's
     * loadingDialog field shown there.
     */
    private static final class PhoneLookupCallback implements Callback<ResponseGetMptSubscriptionPhone> {
        private final MptSubTodayFortuneFragment fragment;

        PhoneLookupCallback(MptSubTodayFortuneFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Call<ResponseGetMptSubscriptionPhone> call, Response<ResponseGetMptSubscriptionPhone> response) {
            // Closes the dialog that onCreateView stored in the field; this callback exists only
            // when that dialog was created and shown.
            fragment.loadingDialog.dismiss();
            if (response != null && response.body() != null) {
                // An empty or missing phone leaves the field alone, so a phone filled from Prefs,
                // or typed by the user meanwhile, is kept.
                if (!TextUtils.isEmpty(response.body().getPhone())) {
                    fragment.etPhone.setText(response.body().getPhone());
                }
            } else {
                // A null body, such as from a non-2xx reply, shows a toast and leaves the field
                // unchanged.
                Toast.makeText(fragment.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ResponseGetMptSubscriptionPhone> call, Throwable t) {
            // On a transport or parse failure the dialog is still closed, so the form is usable
            // without a prefilled phone.
            fragment.loadingDialog.dismiss();
            Toast.makeText(fragment.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    // The audio open log is fire-and-forget; its result is ignored
    private static final class AudioLogCallback implements Callback<subscriberesponse> {
        /**
         * Takes no state, since neither result method does anything.
         */
        AudioLogCallback() {
        }

        @Override
        public void onResponse(Call<subscriberesponse> call, Response<subscriberesponse> response) {

        }

        @Override
        public void onFailure(Call<subscriberesponse> call, Throwable t) {

        }
    }
}
