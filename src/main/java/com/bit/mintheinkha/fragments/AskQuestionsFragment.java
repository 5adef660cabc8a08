/*
 * Builds and sends a paid question for one of five kinds (tarot, general, good day, business
 * naming, baby naming), chosen by the questionType string passed in. onCreateView shapes the form
 * for that kind, and onClickChoose checks the fields for it. A valid non-tarot form opens a
 * confirm dialog straight away. A valid tarot form first opens the card chooser (request 101) and
 * reaches the confirm dialog only after a card comes back. While the fragment is started, an
 * AlermSelect event from EventBus runs AlarmSend, which fills an AskQuestionRequest and hands it
 * to TarotPresenter. The presenter answers through the view callbacks, which branch on the
 * response status and on paymentId, itself set by PaymentSelect events. AskQuestionsListener
 * writes the general-question type list and price straight into this fragment's public fields.
 */
package com.bit.mintheinkha.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bit.mintheinkha.Application;
import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.MptOtpWaitingActivity;
import com.bit.mintheinkha.activities.TarotCardChoosingActivity;
import com.bit.mintheinkha.adapters.AskPriceAdapters;
import com.bit.mintheinkha.adapters.AskTypeAdapters;
import com.bit.mintheinkha.brocastreciever.MySMSBroadcastReceiver;
import com.bit.mintheinkha.contracts.AskQuestionsContract;
import com.bit.mintheinkha.contracts.TarotContract;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.databinding.FragmentAskQuestionsBinding;
import com.bit.mintheinkha.db.PriceDatabaseManager;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.AlermSelect;
import com.bit.mintheinkha.models.AskQuestionRequest;
import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.Astrology;
import com.bit.mintheinkha.models.BadinTypeObj;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.OTPRequest;
import com.bit.mintheinkha.models.PaymentSelect;
import com.bit.mintheinkha.models.PriceResponse;
import com.bit.mintheinkha.models.PricesObj;
import com.bit.mintheinkha.models.RequestOtpResponse;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.SendData;
import com.bit.mintheinkha.models.tarot.TarotCardResponse;
import com.bit.mintheinkha.preferences.PrefUtil;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.presenters.AskQuestionsPresenter;
import com.bit.mintheinkha.presenters.TarotPresenter;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.LoadingClassForOoredoo;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import me.myatminsoe.mdetect.MDetect;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskQuestionsFragment extends BaseFragment implements TarotContract.TarotView, AskQuestionsContract.AskQuestionsView {

    /**
     * Public so AskQuestionsListener can set the about-field hint through it.
     */
    public FragmentAskQuestionsBinding binding;
    /**
     * Host activity captured in onCreateView; every later callback uses it as the Context.
     */
    public FragmentActivity mActivity;
    public SharedPreferences pref;
    /**
     * Set by the constructor or by the astrologer dialog; every request builder except the tarot
     * one reads its id and name.
     */
    public Astrology astrologer;
    /**
     * The host activity cast to AstrologerInterface; response handlers use it to leave the screen
     * through sendSuccessData or navigateToScreen.
     */
    public AstrologerInterface anInterface;
    /**
     * Non-cancelable waiting dialog. AlarmSend and the status-4 confirm path show it, and the
     * response callbacks and the receiver dismiss it.
     */
    public SuccessDialog loading;

    /**
     * Passed to navigateToScreen when a response or a dialog sends the user back; set once per
     * question kind in onCreateView.
     */
    public Constant.ScreenID screenID;

    public AskPriceAdapters priceadapter;
    public AskTypeAdapters askadapter;
    /**
     * Local cache of price rows and question types, so the general-question lists need not be
     * fetched each time.
     */
    public PriceDatabaseManager db;

    /**
     * Spinner shown while the typed OTP is being verified; onVerifyOtpSuccess dismisses it.
     */
    public ProgressDialog verifyLoadingDialog;

    public TarotPresenter presenter;

    /**
     * Drives the layout, the validation and the request builder; an empty value matches no switch
     * case anywhere.
     */
    public String questionType = "";
    /**
     * Id of the chosen payment channel, compared against fixed codes to pick the OTP flow, the
     * response branch, the verify URL and whether a hash is sent.
     */
    public String paymentId = "";
    /**
     * Tarot card id returned by the card chooser and sent as the tarot id.
     */
    public String cardId = "";
    /**
     * Starts equal to the value the rb_boy branch of the gender listener assigns, so an untouched
     * gender group sends that value.
     */
    public String gender = "\u1021\u1019\u103a\u102d\u1033\u1038\u101e\u102c\u1038";
    /**
     * Filled from the promo field by onClickChoose only when the promo box is checked; otherwise
     * reset to empty.
     */
    public String promoCode = "";
    /**
     * Order id from a status-4 response; the confirm receiver posts it back to the server.
     */
    public String merch_order_id = "";
    /**
     * Captured in AlarmSend before the request builders run, because they hash it and later OTP
     * and response steps reuse it.
     */
    public String phone = "";
    /**
     * Price line shown on the form. For OTP payments it is also sent as the price in the verify
     * request.
     */
    public String priceText = "";

    /**
     * True while the Myanmar birth date is chosen. It switches the DOB picker, the weekday check
     * and the DOB fields in each request.
     */
    public Boolean mmCalendarFlag = true;
    /**
     * Set before leaving for an external confirm step, so that onResume returns to screenID once,
     * when the user comes back.
     */
    public Boolean questionConfirmFlag = false;

    /**
     * OTP box of the dialog opened by onRequestOtpSuccess; stays null until that dialog is built,
     * which AskQuestionsListener checks before writing to it.
     */
    public EditText edtOTP;
    /**
     * For tarot it turns true only after a card is chosen; every other kind sets it in
     * onClickChoose, so the confirm dialog opens at once.
     */
    public boolean sendFlag = false;

    /**
     * Checked general question types joined by AskQuestionsListener; an empty value fails general
     * validation.
     */
    public String generalQuestionTypes = "";
    /**
     * Price for the checked general types, taken from the cached price table by count; stays "0"
     * while nothing is checked.
     */
    public String priceForGeneralQuestions = "0";
    /**
     * Sent as the request type: 1 general, 2 baby naming, 3 business naming, 4 good day, 5 tarot.
     */
    public Integer pathPort = 1;
    /**
     * Message text from the OTP request response; its length is the prefix skipped when the code
     * is read out of an incoming SMS.
     */
    public String otpMessageValue = "";

    /**
     * Leaves questionType empty, so onCreateView keeps the layout defaults and no request builder
     * runs.
     */
    public AskQuestionsFragment() {
    }

    public AskQuestionsFragment(String questionType) {
        this.questionType = questionType;
    }

    public AskQuestionsFragment(String questionType, Astrology astrologer) {
        this.questionType = questionType;
        this.astrologer = astrologer;
    }

    public AskQuestionsFragment(String questionType, Astrology astrologer, String userChooseType) {
        this.questionType = questionType;
        this.astrologer = astrologer;
    }

    public AskQuestionsFragment(String questionType, String userChooseType) {
        this.questionType = questionType;
    }

    /**
     * Inflates the form, wires the shared listeners, then adapts the layout, price text and screen
     * id to questionType. It finishes by setting up the default Myanmar DOB, the click log and the
     * SMS listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ask_questions, container, false);
        // Gives the layout this fragment as its handler object and starts with the form enabled;
        // onActivityResult turns enabled off once a tarot card is chosen.
        binding.setHandlers(this);
        binding.setEnabled(true);

        // Created once here and reused for every send, so the callbacks can dismiss the same
        // instance they showed.
        loading = new SuccessDialog();
        loading.setCancelable(false);

        // One presenter serves sending, OTP request and OTP verify; its results come back through
        // the view methods below.
        presenter = new TarotPresenter(this);


        //Used here to auto retrieve verify otp.
        SmsRetriever.getClient(requireActivity()).startSmsRetriever();

        // Must run before any use of pref, db or anInterface below; the cast throws
        // ClassCastException if the host activity does not implement AstrologerInterface.
        mActivity = requireActivity();
        // Private preferences file holding login data, the device token, prices and most endpoint
        // URLs read in this class.
        pref = mActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        anInterface = (AstrologerInterface) mActivity;
        db = new PriceDatabaseManager(mActivity);

        binding.lblName.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.lblGender.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.rbBoy.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.rbGirl.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.lblAbout.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.lblPaymentTitle.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.lblPhone.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.btnChoose.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.lblPromo.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.checkMmDob.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.checkEnDob.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.lblDob.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.lblBirthtime.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.lblNoOfWords.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.rbTwo.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.rbThree.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.rbFour.setTypeface(Util.ChangeTitleFont(mActivity));

        // Swaps the payment-channel row for the promo-code row. onClickChoose then requires either
        // a promo code or a payment id, and the builders send payment id "0" while this box is
        // checked.
        binding.cbPromo.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                binding.rlPayment.setVisibility(View.GONE);
                binding.llPromotionPayment.setVisibility(View.VISIBLE);
            } else {
                binding.rlPayment.setVisibility(View.VISIBLE);
                binding.llPromotionPayment.setVisibility(View.GONE);
            }
        });

        // Only the two known button ids change gender; any other id keeps the previous value.
        binding.rgGender.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.rb_boy) {
                gender = "\u1021\u1019\u103a\u102d\u1033\u1038\u101e\u102c\u1038";
            } else if (checkedId == R.id.rb_girl) {
                gender = "\u1021\u1019\u103a\u102d\u1033\u1038\u101e\u1019\u102e\u1038";
            }
        });


        // Label for the click log sent at the end of onCreateView; stays empty when questionType
        // matches no case.
        String additionalValue = "";

        // A null or unknown type skips every case, leaving priceText empty so the price line is
        // hidden and screenID unset.
        if (questionType != null) {
            switch (questionType) {
                // Tarot needs no astrologer, DOB, address or promo, so those rows are hidden and
                // the main button first opens the card chooser.
                case "tarot":
                    this.priceText = pref.getString("tarot_price", "\u1010\u102c\u1038\u1031\u101b\u102c\u1037\u1031\u1017\u1012\u1004\u1039\u1021\u1010\u103c\u1000\u1039 \u1025\u102c\u100f\u1039\u1015\u1030\u1031\u1007\u102c\u1039\u1001 \u1045\u1040\u1040\u1040 \u1000\u103a\u1015\u1039 \u103b\u1016\u1005\u1039\u1015\u102b\u101e\u100a\u1039\u104b");
                    binding.rlAstrologer.setVisibility(View.GONE);
                    binding.lblChooseAstrolger.setVisibility(View.GONE);
                    binding.rlDob.setVisibility(View.GONE);
                    binding.lblAddress.setVisibility(View.GONE);
                    binding.llAddress.setVisibility(View.GONE);
                    binding.llPromo.setVisibility(View.GONE);
                    binding.btnChoose.setText(getResources().getString(R.string.btn_card_choose));
                    screenID = Constant.ScreenID.TAROT_SCREEN;
                    pathPort = 5;
                    additionalValue = "Tarot";
                    break;
                // General questions price by how many types are checked, so both a price strip and
                // a type list are built instead of a fixed price line.
                case "ask_from_astrologer":
                    binding.tvPrice.setVisibility(View.GONE);
                    binding.llChoose.setVisibility(View.VISIBLE);
                    AskQuestionsPresenter askPresenter = new AskQuestionsPresenter(this, mActivity);
                    priceadapter = new AskPriceAdapters(mActivity);
                    // Cached prices are used when present and the price control flag is off;
                    // otherwise the presenter fetches them and onLoadPricesSuccess fills the
                    // adapter later.
                    if (db.getAllPrices().size() > 0 && !PrefUtil.getPriceControlFlag(mActivity)) {
                        List<PricesObj> list = db.getAllPrices();
                        priceadapter.addAll(list);
                    } else {
                        askPresenter.getPriceForQuestions(pref.getString("price", ""));
                    }
                    LinearLayoutManager pricemanager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
                    binding.rvPrice.setLayoutManager(pricemanager);
                    binding.rvPrice.setAdapter(priceadapter);

                    // The listener tells the fragment which types are checked, which sets
                    // generalQuestionTypes and priceForGeneralQuestions.
                    askadapter = new AskTypeAdapters(mActivity, new AskQuestionsListener(this));
                    LinearLayoutManager askmanager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
                    binding.rvChooseQuestion.setLayoutManager(askmanager);
                    binding.rvChooseQuestion.setAdapter(askadapter);
                    List<BadinTypeObj> databaselist = db.getAllTypes();
                    // Same cache rule as prices, in reverse form: fetch when the cache is empty or
                    // the type flag is set, otherwise load from the database.
                    if (databaselist.size() <= 0 || PrefUtil.getTypeControlFlag(mActivity)) {
                        askPresenter.getQuestionTypes(pref.getString("question_type", "") + "/589");
                    } else {
                        askadapter.addAll(databaselist);
                    }

                    screenID = Constant.ScreenID.ASK_SCREEN;
                    pathPort = 1;
                    additionalValue = "General";
                    break;
                // Good-day questions offer one choice from a string array; the radio button ids
                // are indexes into that same array.
                case "choose_good_day":
                    this.priceText = pref.getString("gooday_price", "\u101b\u1000\u1039\u1031\u1000\u102c\u1004\u1039\u1038\u101b\u1000\u1039\u103b\u1019\u1010\u1039 \u1021\u1010\u103c\u1000\u1039 \u1025\u102c\u100f\u1039\u1015\u1030\u1031\u1007\u102c\u1039\u1001 \u1049\u1040\u1040\u1040 \u1000\u103a\u1015\u1039 \u103b\u1016\u1005\u1039\u1015\u102b\u101e\u100a\u1039\u104b");
                    binding.llChooseOne.setVisibility(View.VISIBLE);
                    binding.lblChooseOne.setText(HtmlCompat.fromHtml("\u1031\u1019\u1038\u101c\u102d\u102f\u101e\u100a\u1039\u1094\u1000\u1091<font color='#983939'> \u1010\u1005\u1039\u1001\u102f\u102f </font>\u1000\u102d\u102f \u1031\u101b\u103c\u1038\u1015\u102b\u104b", 0));
                    // Must use the same array that createRequestForChooseGoodDay indexes with the
                    // checked id.
                    createRadioButtons(mActivity.getResources().getStringArray(R.array.chooseGoodDayQuestionTypes));
                    screenID = Constant.ScreenID.CHOOSE_GOOD_DAY_SCREEN;
                    pathPort = 4;
                    additionalValue = "Gooday";
                    break;
                // Business naming builds its choice group from its own array, indexed again by
                // createRequestForBusinessNaming.
                case "business_naming":
                    this.priceText = pref.getString("business_price", "\u101c\u102f\u1015\u1039\u1004\u1014\u1039\u1038\u1021\u1019\u100a\u1039\u1031\u1015\u1038\u1021\u1010\u103c\u1000\u1039 \u1025\u102c\u100f\u1039\u1015\u1030\u1031\u1007\u102c\u1039\u1001 \u1049\u1040\u1040\u1040 \u1000\u103a\u1015\u1039 \u103b\u1016\u1005\u1039\u1015\u102b\u101e\u100a\u1039\u104b \u1021\u1019\u100a\u1039\u1019\u103a\u102c\u1038\u1000\u102d\u102f \u1021\u1014\u100a\u1039\u1038\u1006\u1036\u102f\u1038 \u1045 \u1019\u103a\u102d\u1033\u1038\u1031\u101b\u103c\u1038\u1031\u1015\u1038\u1015\u102b\u101e\u100a\u1039\u104b");
                    binding.llChooseOne.setVisibility(View.VISIBLE);
                    binding.lblChooseOne.setText(HtmlCompat.fromHtml("\u1031\u1019\u1038\u101c\u102d\u102f\u102f\u101e\u100a\u1039\u1037\u101c\u102f\u102f\u1015\u1039\u1004\u1014\u1039\u1038\u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038<font color='#983939'> \u1010\u1005\u1039\u1001\u102f\u102f </font>\u1000\u102d\u102f \u1031\u101b\u103c\u1038\u1015\u102b\u104b", 0));
                    createRadioButtons(mActivity.getResources().getStringArray(R.array.businessNamingQuestionTypes));
                    screenID = Constant.ScreenID.BUSINESS_NAMING_SCREEN;
                    pathPort = 3;
                    additionalValue = "CompanyNaming";
                    break;
                // Baby naming relabels the name, DOB and gender fields and shows the birth time
                // and number-of-words controls that its validation and request need.
                case "baby_naming":
                    this.priceText = pref.getString("baby_price", "\u1000\u1031\u101c\u1038\u1021\u1019\u100a\u1039\u1031\u1015\u1038 \u1021\u1010\u103c\u1000\u1039  \u1025\u102c\u100f\u1039\u1015\u1030\u1031\u1007\u102c\u1039\u1001 \u1049\u1040\u1040\u1040 \u1000\u103a\u1015\u1039 \u103b\u1016\u1005\u1039\u1015\u102b\u101e\u100a\u1039\u104b \u1021\u1019\u100a\u1039\u1000\u102d\u102f \u1021\u1014\u100a\u1039\u1038\u1006\u1036\u102f\u1038 \u1045 \u1019\u103a\u102d\u1033\u1038 \u1031\u101b\u103c\u1038\u1031\u1015\u1038\u1015\u102b\u101e\u100a\u1039\u104b");
                    binding.lblName.setText("\u1019\u102d\u1018\u1021\u1019\u100a\u1039 \u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                    binding.lblDob.setText("\u1000\u1031\u101c\u1038\u104f \u1031\u1019\u103c\u1038\u101e\u1000\u1060\u101b\u102c\u1007\u1039");
                    binding.lblGender.setText("\u1000\u1031\u101c\u1038\u1021\u1010\u103c\u1000\u1039 \u1000\u103a\u102c\u1038/\u1019 \u1031\u101b\u103c\u1038\u1015\u102b");
                    binding.lblBirthtime.setVisibility(View.VISIBLE);
                    binding.llBirthtime.setVisibility(View.VISIBLE);
                    screenID = Constant.ScreenID.BABY_NAMING_SCREEN;
                    pathPort = 2;
                    binding.lblNoOfWords.setVisibility(View.VISIBLE);
                    binding.rgNoOfWords.setVisibility(View.VISIBLE);
                    additionalValue = "BabyNaming";
                    break;
            }
        }

        // The Myanmar birth date is the default, so its weekday list is filled from the start
        binding.checkMmDob.setChecked(true);
        // Builds the weekday spinner now; the non-tarot validation branches read its selected item
        // while mmCalendarFlag is true, so it needs an adapter before onClickChoose runs.
        onClickMmDobRb(binding.checkMmDob);

        // Only the general kind leaves priceText empty, and its price line is already hidden
        // above; every other kind has a non-empty default text.
        if (priceText != null && priceText.equals("")) {
            binding.tvPrice.setVisibility(View.GONE);
        }
        binding.tvPrice.setText(priceText);
        // Shows an astrologer passed in through the constructor; without one the name stays empty
        // until the dialog sets it.
        if (astrologer != null && astrologer.getName() != null) {
            binding.tvAstroName.setText(astrologer.getName());
        }

        // Records the visit under additionalValue only when online, using the login object saved
        // in preferences.
        if (Helpers.isOnline(mActivity)) {
            LogInObj logInObj = PreferenceSingleton.newInstance(mActivity).getObject("fbloginobj", LogInObj.class);
            Util.RecordClickLog(mActivity, logInObj, additionalValue);
        }

        // A new listener bound to this fragment goes to the SMS receiver; its onOTPReceived fills
        // the OTP box of the dialog opened by onRequestOtpSuccess.
        MySMSBroadcastReceiver.setOtpReceiver(new AskQuestionsListener(this));

        return binding.getRoot();
    }

    /**
     * Runs on an AlermSelect event while started; the event payload is unused. Both paths fill the
     * shared fields, then the per-kind builder. Payment "99999" asks for an OTP, and every other
     * payment sends the question directly. The builders expect onClickChoose to have passed,
     * because they read the astrologer, the radio choices and the DOB text without checks.
     */
    @Subscribe
    public void AlarmSend(AlermSelect aletc) {
        // Read before the builders run, because the hash they compute uses this field.
        phone = binding.edtPhone.getText().toString();
        // This payment channel confirms the question with an OTP first
        if (paymentId.equals("99999")) {
            // Shown on the child manager; onRequestOtpSuccess or onLoadFailed dismisses it.
            loading.show(getChildFragmentManager(), "");
            AskQuestionRequest msg = new AskQuestionRequest();

            // The user id goes into one of two id fields by login type, and the other is sent
            // empty.
            if (pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
                msg.setFbId(pref.getString("userid", ""));
                msg.setGplusId("");
            } else {
                msg.setGplusId(pref.getString("userid", ""));
                msg.setFbId("");
            }

            msg.setPhone(phone);
            msg.setGender(gender);
            msg.setName(binding.edtName.getText().toString());
            // The device token is attached only when one is stored; an empty token leaves the
            // field unset.
            if (pref.getString("device_token", "") != null && !pref.getString("device_token", "").equals("")) {
                msg.setToken(pref.getString("device_token", ""));
            }
            // With no default case, an unknown type still requests an OTP with only the shared
            // fields filled.
            switch (questionType) {
                case "ask_from_astrologer":
                    createRequestForGeneralQuestion(msg);
                    break;
                case "baby_naming":
                    createRequestForBabyNaming(msg);
                    break;
                case "business_naming":
                    createRequestForBusinessNaming(msg);
                    break;
                case "tarot":
                    createRequestForTarot(msg);
                    break;
                case "choose_good_day":
                    createRequestForChooseGoodDay(msg);
                    break;
            }
            // The answer arrives in onRequestOtpSuccess, which opens the OTP entry dialog.
            presenter.requestOTP(mActivity, pref.getString("request_otp_telenor", "https://api.fortune-service.example/telenor_otp_payment/request_otp_telenor"), msg);
            return;
        }
        // The direct path also shows loading; onAskQuestionSuccess or onLoadFailed dismisses it.
        loading.show(getChildFragmentManager(), "");
        phone = binding.edtPhone.getText().toString();
        AskQuestionRequest msg = new AskQuestionRequest();

        if (pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
            msg.setFbId(pref.getString("userid", ""));
            msg.setGplusId("");
        } else {
            msg.setGplusId(pref.getString("userid", ""));
            msg.setFbId("");
        }
        msg.setGender(gender);
        msg.setPhone(phone);
        msg.setName(binding.edtName.getText().toString());
        if (pref.getString("device_token", "") != null && !pref.getString("device_token", "").equals("")) {
            msg.setToken(pref.getString("device_token", ""));
        }
        // Each kind posts to its own endpoint, read from preferences with a built-in default;
        // onAskQuestionSuccess receives the reply.
        switch (questionType) {
            case "ask_from_astrologer":
                createRequestForGeneralQuestion(msg);
                presenter.sendQuestionData(mActivity, pref.getString("asking_question", "https://api.fortune-service.example/mtk_question/general_question"), msg);
                break;
            case "baby_naming":
                createRequestForBabyNaming(msg);
                presenter.sendQuestionData(mActivity, pref.getString("asking_babyname", "https://api.fortune-service.example/mtk_question/baby_naming"), msg);
                break;
            case "business_naming":
                createRequestForBusinessNaming(msg);
                presenter.sendQuestionData(mActivity, pref.getString("asking_businessname", "https://api.fortune-service.example/mtk_question/business_naming"), msg);
                break;
            case "tarot":
                createRequestForTarot(msg);
                presenter.sendQuestionData(mActivity, pref.getString("tarot_question", "https://api.fortune-service.example/tarot_baydin/tarot_card_question"), msg);
                break;
            case "choose_good_day":
                createRequestForChooseGoodDay(msg);
                presenter.sendQuestionData(mActivity, pref.getString("asking_gooday", "https://api.fortune-service.example/mtk_question/gooday_choosing"), msg);
                break;
        }

    }

    /**
     * Payment dialog result: shows the channel name and stores its id, which later picks the OTP
     * path, the response branch and the verify URL.
     */
    @Subscribe
    public void getPaymentChannel(PaymentSelect paySelect) {
        binding.tvPayment.setText(paySelect.getPaymentname());
        binding.tvPayment.setTypeface(Util.ChangeTitleFont(mActivity));
        paymentId = paySelect.getId();
    }

    /**
     * EventBus delivers payment and send events only between this registration and the one in
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds one radio button per option, each with an id equal to its index starting at 0. The
     * request builders use the checked id as an array index, so this group must hold only these
     * buttons and be filled once.
     */
    public final void createRadioButtons(String[] optionList) {
        for (int index = 0; index < optionList.length; index++) {
            RadioButton radioButton = new RadioButton(mActivity);
            radioButton.setText(optionList[index]);
            radioButton.setId(index);
            radioButton.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/Zawgyi-One.ttf"));
            binding.rdChooseOne.addView(radioButton);
        }
    }

    /**
     * Request 101 is the tarot card chooser. An OK result stores the card id, locks the form and
     * sets sendFlag, so the next onClickChoose opens the confirm dialog instead of the chooser. A
     * non-empty image URL is shown with a placeholder while it loads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                cardId = data.getStringExtra("id");
                binding.setEnabled(false);
                sendFlag = true;
                binding.btnChoose.setText(getResources().getString(R.string.btn_send));
                if (data.getStringExtra("imgUrl") != null && !data.getStringExtra("imgUrl").equals("")) {
                    binding.ivTarot.setVisibility(View.VISIBLE);
                    Picasso.get().load(data.getStringExtra("imgUrl")).placeholder(R.drawable.amulet182x183).into(binding.ivTarot);
                }
            }
        }
    }

    /**
     * Opens the astrologer picker only when online. Picking an astrologer sets the field used by
     * the builders, and the phone callback fills the phone box.
     */
    public void onChooseAstrologer(View view) {
        if (Helpers.isOnline(mActivity)) {
            GetAstrologerDialog dialog = new GetAstrologerDialog(
                    pref.getString("astrologer_profile_name", "http://api.fortune-service.example/astrologer_profile/get_astrologer_profile_name")
                    , new GetAstrologerDialog.OnclickListener() {
                @Override
                public void onClick(Astrology astrology) {
                    astrologer = astrology;
                    binding.tvAstroName.setText(astrologer.getName());
                }

                @Override
                public void onCheckMPTPhNo(String phoneNo) {
                    binding.edtPhone.setText(phoneNo);
                }
            });
            dialog.show(getChildFragmentManager(), "");
        } else {
            Util.ShowToast(mActivity, "No internet connection.");
        }
    }

    /**
     * Picks one of four pickers by calendar type and whether this is baby naming; each one writes
     * the chosen date into tvDob. English pickers start from the current date.
     */
    public void onClickDob(View view) {
        GregorianCalendar calendar = new GregorianCalendar();

        if (mmCalendarFlag) {
            if (questionType.equals("baby_naming")) {
                Helpers.showMyanmarBirthdayForBabyNaming(mActivity, binding.tvDob);
            } else {
                Helpers.showMyanmarBirthday(mActivity, binding.tvDob);
            }
        } else {
            if (questionType.equals("baby_naming")) {
                Helpers.showEnglishBirthdayForBabyNaming(mActivity, calendar, binding.tvDob);
            } else {
                Helpers.showEnglishBirthday(mActivity, calendar, binding.tvDob);
            }
        }
    }


    /**
     * Switches to the Myanmar calendar, clears the old date and rebuilds the weekday spinner.
     * Index 0 holds a hint text followed by every arrDayOfWeek entry. Validation detects a missing
     * weekday by comparing the selected item with that same hint literal, so the two strings must
     * stay identical.
     */
    public void onClickMmDobRb(View view) {
        mmCalendarFlag = true;
        binding.tvDob.setVisibility(View.VISIBLE);
        binding.tvDob.setText("");

        String[] dayArray = mActivity.getResources().getStringArray(R.array.arrDayOfWeek);

        List<String> list = new ArrayList<String>();
        list.add(0, "\u1031\u1014\u1094\u1014\u1036\u1031\u101b\u103c\u1038\u1015\u102b");

        Collections.addAll(list, dayArray);

        // Position 0 is the hint: it is reported disabled so it cannot be picked from the
        // drop-down, though the spinner shows it as the first selection.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, list) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Dim the hint item
                    tv.setAlpha(0.4F);
                    tv.setClickable(false);
                    tv.setFocusable(false);
                } else {
                    tv.setAlpha(1.00F);
                }
                if (MDetect.INSTANCE.isUnicode()) {
                    tv.setTypeface(Util.ChangeTitleFont(mActivity));
                }
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (MDetect.INSTANCE.isUnicode()) {
                    view.setTypeface(Util.ChangeTitleFont(mActivity));
                }
                if (position == 0) {
                    // Dim the hint item
                    view.setAlpha(0.7F);
                }
                return view;
            }
        };
        // The spinner becomes visible with a slide-in; onClickEngDobRb hides it with a slide-out.
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.dowSpinner.setAdapter(dataAdapter);
        binding.dowSpinner.setVisibility(View.VISIBLE);
        binding.dowSpinner.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.slidestart));
    }

    /**
     * English dates need no weekday spinner, because the builders compute the weekday from the
     * date text.
     */
    public void onClickEngDobRb(View view) {
        mmCalendarFlag = false;
        binding.tvDob.setVisibility(View.VISIBLE);
        binding.tvDob.setText("");
        binding.dowSpinner.setVisibility(View.GONE);
        binding.dowSpinner.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.slideend));
    }

    /**
     * Payment list type: 3 for tarot, 2 for good day, 0 for every other kind. The dialog opens
     * only when online, and its choice arrives later through getPaymentChannel.
     */
    public void onClickPayment(View view) {
        int paymentType = 0;
        switch (questionType) {
            case "tarot":
                paymentType = 3;
                break;
            case "choose_good_day":
                paymentType = 2;
                break;
        }
        if (Helpers.isOnline(mActivity)) {
            GetPaymentChannelDialog dialog = new GetPaymentChannelDialog().newInstance(paymentType);
            dialog.show(getChildFragmentManager(), "");
        } else {
            Util.ShowToast(mActivity, "Please check your internet connection and try again!");
        }
    }

    /**
     * Checks the form for the current kind and collects messages for anything missing. Messages
     * are shown in one alert, and validFlag is set only when nothing required is missing. A valid
     * form opens the confirm dialog, or for tarot without a card, the card chooser. Example:
     * Myanmar calendar, all fields filled, weekday left on the hint. The field check passes, the
     * weekday check adds a message, validFlag stays false, and only the alert is shown.
     */
    public void onClickChoose(View view) {
        boolean paymentFlag = false;

        // paymentFlag true means payment is missing: the promo box is checked with an empty code,
        // or it is unchecked and no channel id is stored.
        if (binding.cbPromo.isChecked()) {
            promoCode = binding.edtPromo.getText().toString();
            paymentFlag = promoCode.equals("");
        } else {
            promoCode = "";
            paymentFlag = paymentId.equals("");
        }
        // Maps each field to its error text; the Util validation helpers turn these maps into
        // alert messages.
        HashMap<EditText, String> editTextMap = new HashMap<>();
        HashMap<CustomTextView, String> textMap = new HashMap<>();
        ArrayList<String> errorAlert = new ArrayList<>();

        boolean textViewErrorFlag;
        boolean validFlag = false;

        switch (questionType) {
            case "ask_from_astrologer":
                // A single empty required field, a missing question type or missing payment marks
                // the form as incomplete.
                textViewErrorFlag = TextUtils.isEmpty(binding.tvAstroName.getText().toString())
                        || TextUtils.isEmpty(binding.edtName.getText().toString())
                        || TextUtils.isEmpty(binding.tvDob.getText().toString())
                        || TextUtils.isEmpty(binding.edtAddress.getText().toString())
                        || TextUtils.isEmpty(generalQuestionTypes)
                        || TextUtils.isEmpty(binding.edtAbout.getText().toString())
                        || TextUtils.isEmpty(binding.edtPhone.getText().toString())
                        || paymentFlag;

                // The maps get every required field, and the list gets whatever the Util helpers
                // return for them. The promo or payment entry is added only for the mode that is
                // missing.
                if (textViewErrorFlag) {
                    editTextMap.put(binding.edtName, "\u1014\u102c\u1019\u100a\u1039 \u103b\u1015\u100a\u1039\u1037\u1005\u1036\u102f\u102f\u1005\u103c\u102c\u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                    editTextMap.put(binding.edtAddress, "\u1031\u1014\u1011\u102d\u102f\u102f\u1004\u1039\u101e\u100a\u1039\u1037\u103b\u1019\u102d\u1033\u1095 \u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                    editTextMap.put(binding.edtPhone, "\u1016\u102f\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                    editTextMap.put(binding.edtAbout, "\u1031\u1019\u1038\u103b\u1019\u1014\u1039\u1038\u101c\u102d\u102f\u102f\u101e\u100a\u1037\u1039\u1021\u1031\u107e\u1000\u102c\u1004\u1039\u1038\u1021\u101b\u102c\u1000\u102d\u102f\u102f\u1031\u101b\u1038\u1015\u102b");
                    textMap.put(binding.tvAstroName, "\u1031\u1019\u1038\u103b\u1019\u1014\u1039\u1038\u1019\u100a\u1039\u1037 \u1031\u1017\u1012\u1004\u1039\u1006\u101b\u102c \u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b");
                    textMap.put(binding.tvDob, "\u1031\u1019\u103c\u1038\u101e\u1000\u1060\u101b\u102c\u1007\u1039 \u103b\u1016\u100a\u1039\u1037\u1015\u102b");

                    if (binding.cbPromo.isChecked() && binding.edtPromo.getText().toString().equals("")) {
                        editTextMap.put(binding.edtPromo, "Please add promotion code");
                    } else if (!binding.cbPromo.isChecked() && binding.tvPayment.getText().toString().equals("")) {
                        textMap.put(binding.tvPayment, getResources().getString(R.string.choose_payment_method));
                    }

                    errorAlert.addAll(Util.validationForEditTexts(editTextMap));
                    errorAlert.addAll(Util.validationForTextViews(textMap));
                    // generalQuestionTypes has no view, so its message is added by hand.
                    if (generalQuestionTypes.equals("")) {
                        errorAlert.add("\u1031\u1019\u1038\u101c\u102d\u102f\u102f\u101e\u100a\u1037\u1039\u1000\u1091\u1000\u102d\u102f\u102f\u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b\u104b");
                    }

                } else {
                    // Only reached when every field is filled; with the Myanmar calendar the
                    // weekday must also leave the hint entry.
                    if (mmCalendarFlag && binding.dowSpinner.getSelectedItem().toString().equals("\u1031\u1014\u1094\u1014\u1036\u1031\u101b\u103c\u1038\u1015\u102b")) {
                        errorAlert.add("\u1031\u1014\u1094\u1014\u1036\u1031\u101b\u103c\u1038\u1015\u102b");
                    } else {
                        validFlag = true;
                    }
                }
                // Set whether or not the form was valid; validFlag alone decides whether anything
                // opens.
                sendFlag = true;
                break;
            case "baby_naming":
                // Baby naming also needs the birth time and a number-of-words choice.
                textViewErrorFlag = TextUtils.isEmpty(binding.tvAstroName.getText().toString())
                        || TextUtils.isEmpty(binding.edtName.getText().toString())
                        || TextUtils.isEmpty(binding.tvDob.getText().toString())
                        || TextUtils.isEmpty(binding.edtBirthtime.getText().toString())
                        || TextUtils.isEmpty(binding.edtAddress.getText().toString())
                        || TextUtils.isEmpty(binding.edtAbout.getText().toString())
                        || TextUtils.isEmpty(binding.edtPhone.getText().toString())
                        || paymentFlag
                        || (binding.rgNoOfWords.getCheckedRadioButtonId() == View.NO_ID);

                if (textViewErrorFlag) {
                    editTextMap.put(binding.edtName, "\u1019\u102d\u1018\u1014\u102c\u1019\u100a\u1039 \u103b\u1015\u100a\u1039\u1037\u1005\u1036\u102f\u102f\u1005\u103c\u102c\u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                    editTextMap.put(binding.edtBirthtime, "\u1000\u1031\u101c\u1038\u104f \u1031\u1019\u103c\u1038\u1001\u103a\u102d\u1014\u1039\u1031\u101b\u1038\u1015\u102b");
                    editTextMap.put(binding.edtAddress, "\u1031\u1014\u1011\u102d\u102f\u102f\u1004\u1039\u101e\u100a\u1039\u1037\u103b\u1019\u102d\u1033\u1095 \u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                    editTextMap.put(binding.edtPhone, "\u1016\u102f\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                    editTextMap.put(binding.edtAbout, "\u1031\u1019\u1038\u103b\u1019\u1014\u1039\u1038\u101c\u102d\u102f\u102f\u101e\u100a\u1037\u1039\u1021\u1031\u107e\u1000\u102c\u1004\u1039\u1038\u1021\u101b\u102c\u1000\u102d\u102f\u102f\u1031\u101b\u1038\u1015\u102b");
                    textMap.put(binding.tvAstroName, "\u1031\u1019\u1038\u103b\u1019\u1014\u1039\u1038\u1019\u100a\u1039\u1037 \u1031\u1017\u1012\u1004\u1039\u1006\u101b\u102c \u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b");
                    textMap.put(binding.tvDob, "\u1031\u1019\u103c\u1038\u101e\u1000\u1060\u101b\u102c\u1007\u1039 \u103b\u1016\u100a\u1039\u1037\u1015\u102b");

                    if (binding.cbPromo.isChecked() && binding.edtPromo.getText().toString().equals("")) {
                        editTextMap.put(binding.edtPromo, "Please add promotion code");
                    } else if (!binding.cbPromo.isChecked() && binding.tvPayment.getText().toString().equals("")) {
                        textMap.put(binding.tvPayment, getResources().getString(R.string.choose_payment_method));
                    }

                    errorAlert.addAll(Util.validationForEditTexts(editTextMap));
                    errorAlert.addAll(Util.validationForTextViews(textMap));
                } else {
                    if (mmCalendarFlag && binding.dowSpinner.getSelectedItem().toString().equals("\u1031\u1014\u1094\u1014\u1036\u1031\u101b\u103c\u1038\u1015\u102b")) {
                        errorAlert.add("\u1031\u1014\u1094\u1014\u1036\u1031\u101b\u103c\u1038\u1015\u102b");
                    } else {
                        validFlag = true;
                    }
                }

                // Added by hand because the radio group is not in either map; a missing choice has
                // already made textViewErrorFlag true, so validFlag stays false.
                if (binding.rgNoOfWords.getCheckedRadioButtonId() == View.NO_ID) {
                    errorAlert.add("\u1000\u1031\u101c\u1038\u1014\u102c\u1019\u100a\u1039 \u1005\u102c\u101c\u102f\u1036\u1038\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039\u1031\u1090\u103c\u1038\u1015\u102b");
                }
                sendFlag = true;
                break;
            case "business_naming":
                // Business naming needs a business kind from the radio group built in
                // onCreateView.
                textViewErrorFlag = TextUtils.isEmpty(binding.tvAstroName.getText().toString())
                        || TextUtils.isEmpty(binding.edtName.getText().toString())
                        || TextUtils.isEmpty(binding.tvDob.getText().toString())
                        || TextUtils.isEmpty(binding.edtAddress.getText().toString())
                        || (binding.rdChooseOne.getCheckedRadioButtonId() == View.NO_ID)
                        || TextUtils.isEmpty(binding.edtAbout.getText().toString())
                        || TextUtils.isEmpty(binding.edtPhone.getText().toString())
                        || paymentFlag
                        ;

                if (textViewErrorFlag) {
                    editTextMap.put(binding.edtName, "\u1014\u102c\u1019\u100a\u1039 \u103b\u1015\u100a\u1039\u1037\u1005\u1036\u102f\u102f\u1005\u103c\u102c\u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                    editTextMap.put(binding.edtAddress, "\u1031\u1014\u1011\u102d\u102f\u102f\u1004\u1039\u101e\u100a\u1039\u1037\u103b\u1019\u102d\u1033\u1095 \u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                    editTextMap.put(binding.edtPhone, "\u1016\u102f\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                    editTextMap.put(binding.edtAbout, "\u1031\u1019\u1038\u103b\u1019\u1014\u1039\u1038\u101c\u102d\u102f\u102f\u101e\u100a\u1037\u1039\u1021\u1031\u107e\u1000\u102c\u1004\u1039\u1038\u1021\u101b\u102c\u1000\u102d\u102f\u102f\u1031\u101b\u1038\u1015\u102b");
                    textMap.put(binding.tvAstroName, "\u1031\u1019\u1038\u103b\u1019\u1014\u1039\u1038\u1019\u100a\u1039\u1037 \u1031\u1017\u1012\u1004\u1039\u1006\u101b\u102c \u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b");
                    textMap.put(binding.tvDob, "\u1031\u1019\u103c\u1038\u101e\u1000\u1060\u101b\u102c\u1007\u1039 \u103b\u1016\u100a\u1039\u1037\u1015\u102b");

                    if (binding.cbPromo.isChecked() && binding.edtPromo.getText().toString().equals("")) {
                        editTextMap.put(binding.edtPromo, "Please add promotion code");
                    } else if (!binding.cbPromo.isChecked() && binding.tvPayment.getText().toString().equals("")) {
                        textMap.put(binding.tvPayment, getResources().getString(R.string.choose_payment_method));
                    }

                    errorAlert.addAll(Util.validationForEditTexts(editTextMap));
                    errorAlert.addAll(Util.validationForTextViews(textMap));
                } else {
                    if (mmCalendarFlag && binding.dowSpinner.getSelectedItem().toString().equals("\u1031\u1014\u1094\u1014\u1036\u1031\u101b\u103c\u1038\u1015\u102b")) {
                        errorAlert.add("\u1031\u1014\u1094\u1014\u1036\u1031\u101b\u103c\u1038\u1015\u102b");
                    } else {
                        validFlag = true;
                    }
                }

                // The radio group has no map entry, so its message is added separately.
                if (binding.rdChooseOne.getCheckedRadioButtonId() == View.NO_ID) {
                    errorAlert.add("\u101c\u102f\u102f\u1015\u1039\u1004\u1014\u1039\u1038 \u1021\u1019\u103a\u102d\u102f\u102f\u1038\u1021\u1005\u102c\u1038 \u1001\u103c\u1032\u1015\u102b\u104b\u104a");
                }
                sendFlag = true;
                break;
            case "tarot":
                // Tarot checks only name, question and phone plus payment, with no DOB or weekday
                // step.
                textViewErrorFlag = TextUtils.isEmpty(binding.edtName.getText().toString())
                        || TextUtils.isEmpty(binding.edtAbout.getText().toString())
                        || TextUtils.isEmpty(binding.edtPhone.getText().toString())
                        || paymentFlag;

                if (textViewErrorFlag) {
                    editTextMap.put(binding.edtName, "\u1014\u102c\u1019\u100a\u1039 \u103b\u1015\u100a\u1039\u1037\u1005\u1036\u102f\u102f\u1005\u103c\u102c\u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                    editTextMap.put(binding.edtAbout, "\u1031\u1019\u1038\u103b\u1019\u1014\u1039\u1038\u101c\u102d\u102f\u102f\u101e\u100a\u1037\u1039\u1021\u1031\u107e\u1000\u102c\u1004\u1039\u1038\u1021\u101b\u102c\u1000\u102d\u102f\u102f\u1031\u101b\u1038\u1015\u102b");
                    editTextMap.put(binding.edtPhone, "\u1016\u102f\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u103b\u1016\u100a\u1039\u1037\u1015\u102b");

                    // In the tarot branch the payment message is offered to the validation helper
                    // whether or not the promo box is checked.
                    textMap.put(binding.tvPayment, getResources().getString(R.string.choose_payment_method));

                    errorAlert.addAll(Util.validationForEditTexts(editTextMap));
                    errorAlert.addAll(Util.validationForTextViews(textMap));
                } else {
                    // sendFlag is not touched here, so a tarot form stays on the card-chooser step
                    // until onActivityResult sets it.
                    validFlag = true;
                }
                break;
            case "choose_good_day":
                // Good day needs the same fields as business naming, including a radio choice.
                textViewErrorFlag = TextUtils.isEmpty(binding.tvAstroName.getText().toString())
                        || TextUtils.isEmpty(binding.edtName.getText().toString())
                        || TextUtils.isEmpty(binding.tvDob.getText().toString())
                        || TextUtils.isEmpty(binding.edtAddress.getText().toString())
                        || (binding.rdChooseOne.getCheckedRadioButtonId() == View.NO_ID)
                        || TextUtils.isEmpty(binding.edtAbout.getText().toString())
                        || TextUtils.isEmpty(binding.edtPhone.getText().toString())
                        || paymentFlag;

                if (textViewErrorFlag) {
                    editTextMap.put(binding.edtName, "\u1014\u102c\u1019\u100a\u1039 \u103b\u1015\u100a\u1039\u1037\u1005\u1036\u102f\u102f\u1005\u103c\u102c\u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                    editTextMap.put(binding.edtAddress, "\u1031\u1014\u1011\u102d\u102f\u102f\u1004\u1039\u101e\u100a\u1039\u1037\u103b\u1019\u102d\u1033\u1095 \u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                    editTextMap.put(binding.edtPhone, "\u1016\u102f\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                    editTextMap.put(binding.edtAbout, "\u1031\u1019\u1038\u103b\u1019\u1014\u1039\u1038\u101c\u102d\u102f\u102f\u101e\u100a\u1037\u1039\u1021\u1031\u107e\u1000\u102c\u1004\u1039\u1038\u1021\u101b\u102c\u1000\u102d\u102f\u102f\u1031\u101b\u1038\u1015\u102b");
                    textMap.put(binding.tvAstroName, "\u1031\u1019\u1038\u103b\u1019\u1014\u1039\u1038\u1019\u100a\u1039\u1037 \u1031\u1017\u1012\u1004\u1039\u1006\u101b\u102c \u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b");
                    textMap.put(binding.tvDob, "\u1031\u1019\u103c\u1038\u101e\u1000\u1060\u101b\u102c\u1007\u1039 \u103b\u1016\u100a\u1039\u1037\u1015\u102b");

                    if (binding.cbPromo.isChecked() && binding.edtPromo.getText().toString().equals("")) {
                        editTextMap.put(binding.edtPromo, "Please add promotion code");
                    } else if (!binding.cbPromo.isChecked() && binding.tvPayment.getText().toString().equals("")) {
                        textMap.put(binding.tvPayment, getResources().getString(R.string.choose_payment_method));
                    }

                    errorAlert.addAll(Util.validationForEditTexts(editTextMap));
                    errorAlert.addAll(Util.validationForTextViews(textMap));
                } else {
                    if (mmCalendarFlag && binding.dowSpinner.getSelectedItem().toString().equals("\u1031\u1014\u1094\u1014\u1036\u1031\u101b\u103c\u1038\u1015\u102b")) {
                        errorAlert.add("\u1031\u1014\u1094\u1014\u1036\u1031\u101b\u103c\u1038\u1015\u102b");
                    } else {
                        validFlag = true;
                    }
                }

                if (binding.rdChooseOne.getCheckedRadioButtonId() == View.NO_ID) {
                    errorAlert.add("\u1031\u1019\u1038\u101c\u102d\u102f\u101e\u100a\u1039\u1094\u1000\u1091\u1010\u1005\u1039\u1001\u102f\u102f\u1000\u102d\u102f\u1031\u101b\u103c\u1038\u1015\u102b\u104b");
                }
                sendFlag = true;
                break;
        }

        // Messages are shown even when some fields passed; nothing is sent unless validFlag was
        // set.
        if (errorAlert.size() > 0) {
            Util.showAlerts(requireActivity().getSupportFragmentManager(), errorAlert);
        }

        if (validFlag) {
            // Tarot questions need a chosen card before they can be sent
            if (sendFlag) {
                new SuccessBoxDialog("\u1031\u1019\u1038\u1001\u103c\u1014\u1039\u1038\u1031\u1019\u1038\u101b\u1014\u1039\u1031\u101e\u1001\u103a\u102c\u1015\u102b\u101e\u101c\u102c\u1038").show(getChildFragmentManager(), "");
            } else {
                // Result code 101 must match the check in onActivityResult.
                startActivityForResult(new Intent(mActivity, TarotCardChoosingActivity.class), 101);
            }
        }
    }

    /**
     * Replaces the cached price table with the fetched rows, then shows them. AskQuestionsListener
     * reads this table by position, one row per number of checked types.
     */
    @Override
    public void onLoadPricesSuccess(PriceResponse priceResponse) {
        PriceDatabaseManager dbm = new PriceDatabaseManager(mActivity);
        // Deletes the old rows only when the table exists, so fetched prices never stack on top of
        // stale ones.
        if (Util.checkForTableExists(dbm.getWritableDatabase(), "pricetable")) {
            dbm.deletePrice();
        }
        for (PricesObj obj : priceResponse.getResultArray()) {
            dbm.addPricesForQuestions(obj);
        }
        priceadapter.addAll(priceResponse.getResultArray());
    }

    /**
     * An empty result leaves both the cache and the list as they were; otherwise the cached types
     * are replaced and shown.
     */
    @Override
    public void onLoadQuestionTypeSuccess(List<BadinTypeObj> types) {
        if (types.size() > 0) {
            PriceDatabaseManager dbm = new PriceDatabaseManager(mActivity);
            if (Util.checkForTableExists(dbm.getWritableDatabase(), "typetable")) {
                dbm.Typedelete();
            }
            for (BadinTypeObj obj : types) {
                dbm.addQuestionType(obj);
            }
            askadapter.addAll(types);
        }
    }

    /**
     * Closes loading, then picks the follow-up from the response status and, for status 1, from
     * paymentId. Example: status 1 with paymentId "77777" stores the sender number, sets
     * questionConfirmFlag and opens the OTP waiting activity. When the user comes back, onResume
     * navigates to screenID.
     */
    @Override
    public void onAskQuestionSuccess(AskQuestionResponse response) {
        // The dialog may already be gone or never added, so it is dismissed only while attached.
        if (loading != null && loading.isAdded() && loading.getParentFragmentManager() != null) {
            loading.dismiss();
        }
        switch (response.getStatus()) {
            case 1:
                switch (paymentId) {
                    // Both ids open the same non-cancelable dialog built from the transaction id,
                    // phone, idx and message. questionConfirmFlag makes onResume leave this screen
                    // afterwards.
                    case "88888":
                    case "888888": {
                        questionConfirmFlag = true;
                        DialogFragment loadingDialog = new LoadingClassForOoredoo().newInstance(response.getTransitionid(), phone, response.getIdx(), response.getMessage());
                        loadingDialog.setCancelable(false);
                        loadingDialog.show(requireActivity().getSupportFragmentManager(), "");
                        break;
                    }
                    // OK reports success to the host; Cancel returns to screenID. The dialog
                    // cannot be dismissed any other way.
                    case "22222": {
                        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                                .setMessage(response.getMessage())
                                .setPositiveButton("OK", (dialogInterface, i) -> anInterface.sendSuccessData())
                                .setNegativeButton("Cancel", (dialogInterface, i) -> anInterface.navigateToScreen(screenID))
                                .setCancelable(false)
                                .create();
                        if (!mActivity.isFinishing()) {
                            dialog.show();
                        }
                        // The message view exists only after show, so the Unicode font is applied
                        // after showing and only while the activity is alive.
                        if (!mActivity.isFinishing() && MDetect.INSTANCE.isUnicode()) {
                            TextView textView = dialog.findViewById(android.R.id.message);
                            textView.setTypeface(Util.ChangeTitleFont(mActivity));
                        }
                        break;
                    }
                    case "77777":
                        questionConfirmFlag = true;
                        // Saves the sender number in preferences before the OTP waiting activity
                        // starts.
                        mActivity.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("sendernumber", response.getSendernumber()).apply();
                        startActivity(MptOtpWaitingActivity.newIntent(mActivity, response.getMessage(), response.getIdx(), phone, response.getOtp_text(), response.getOtp_text_two(), response.getCode()));
                        break;
                    // Any other payment id gets a plain alert whose button reports success to the
                    // host.
                    default: {
                        AlertforUser alert = new AlertforUser(response.getMessage(), v -> anInterface.sendSuccessData(), false, null);
                        alert.setCancelable(false);
                        alert.show(requireActivity().getSupportFragmentManager(), "");
                        break;
                    }
                }
                break;
            // Statuses 0 and 2 share the success-report alert used for other payment ids.
            case 0:
            case 2: {
                AlertforUser alert = new AlertforUser(response.getMessage(), v -> anInterface.sendSuccessData(), false, null);
                alert.setCancelable(false);
                alert.show(requireActivity().getSupportFragmentManager(), "");
                break;
            }
            // Status 3 shows the message with no action attached, so the user stays on the form.
            case 3:
                if (requireActivity().getSupportFragmentManager() != null) {
                    AlertforUser alert = new AlertforUser(response.getMessage(), null, false, null);
                    alert.setCancelable(false);
                    alert.show(requireActivity().getSupportFragmentManager(), "");
                }
                break;
            // Status 4 asks for confirmation. Accepting stores the order id, registers the
            // receiver for the "mpt.kbz.com" local broadcast and shows loading until that
            // broadcast arrives. Declining returns to screenID.
            case 4:
                if (requireActivity().getSupportFragmentManager() != null) {
                    AlertforUser alert = new AlertforUser(response.getMessage(), v -> {
                        merch_order_id = response.getMerch_order_id();
                        LocalBroadcastManager.getInstance(Application.getContext()).registerReceiver(kbzpayReceiver, new IntentFilter("mpt.kbz.com"));
                        loading.show(getChildFragmentManager(), "");
                    }, true, view -> anInterface.navigateToScreen(screenID));
                    alert.setCancelable(false);
                    alert.show(requireActivity().getSupportFragmentManager(), "");
                }
                break;
            // Any unknown status shows the message and returns to screenID.
            default: {
                AlertforUser alert = new AlertforUser(response.getMessage(), v -> anInterface.navigateToScreen(screenID), false, null);
                alert.setCancelable(false);
                alert.show(requireActivity().getSupportFragmentManager(), "");
                break;
            }
        }
    }

    /**
     * Runs when the user returns from an external confirm step; the flag is cleared first, so the
     * navigation happens only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (questionConfirmFlag) {
            questionConfirmFlag = false;
            anInterface.navigateToScreen(screenID);
        }
    }


    /**
     * Part of the tarot view contract; this screen loads no cards, so there is nothing to do.
     */
    @Override
    public void onLoadTarotCardSuccess(TarotCardResponse tarotCardResponse) {
    }

    /**
     * dismissAllowingStateLoss avoids the exception that plain dismiss raises if the failure
     * arrives after the fragment state was saved.
     */
    @Override
    public void onLoadFailed(String errorMessage) {
        if (loading != null && loading.isAdded() && loading.getParentFragmentManager() != null) {
            loading.dismissAllowingStateLoss();
        }
        AlertforUser alert = new AlertforUser(errorMessage);
        alert.show(requireActivity().getSupportFragmentManager(), "");
    }

    /**
     * Status 1 opens a non-cancelable OTP entry dialog; any other status shows the server message,
     * or a fixed message when the server sent none.
     */
    @Override
    public void onRequestOtpSuccess(RequestOtpResponse otpResponse) {
        if (loading != null && loading.isAdded() && loading.getParentFragmentManager() != null) {
            loading.dismiss();
        }

        if (otpResponse.getStatus() == 1) {
            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.otp_request_popup);

            Button btnOTP = dialog.findViewById(R.id.sendOTP);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            ImageView iv_close = dialog.findViewById(R.id.iv_close);
            edtOTP = dialog.findViewById(R.id.edtOTP);

            // Kept so AskQuestionsListener can skip this text when it reads the code from an
            // incoming SMS.
            otpMessageValue = otpResponse.getMessage();

            tvTitle.setTypeface(Util.ChangeTitleFont(mActivity));

            // Send shows a spinner and closes the entry dialog. It then builds the verify request
            // from the OTP response ids, the phone, priceText, the typed code and any stored
            // advertisement code.
            btnOTP.setOnClickListener(view -> {
                verifyLoadingDialog = new ProgressDialog(mActivity);
                verifyLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                verifyLoadingDialog.setIndeterminate(true);
                verifyLoadingDialog.setMessage("Please wait.....");
                verifyLoadingDialog.setCancelable(false);
                verifyLoadingDialog.show();
                dialog.dismiss();

                String adver = "";
                if (pref.contains("advertisment_code")) {
                    adver = pref.getString("advertisment_code", "");
                }

                String urls = "";

                // Only the two payment constants map to a verify URL; any other id leaves the URL
                // empty.
                switch (paymentId) {
                    case Constant.OOREDOO:
                        urls = pref.getString("ooredoo_verify", com.bit.mintheinkha.util.Constant.OOREDOO_VERIFY);
                        break;
                    case Constant.TELENORPG:
                        urls = pref.getString("telenor_verify", com.bit.mintheinkha.util.Constant.TELENOR_VERIFY);
                        break;
                }

                OTPRequest request = OTPRequest.builder().price(priceText).tran_id(otpResponse.getTransitionid()).service(otpResponse.getIdx()).utlink_id(otpResponse.getUtilinkid()).phone(phone).otp_code(edtOTP.getText().toString()).advertiseCode(adver).build();
                // The answer arrives in onVerifyOtpSuccess, which closes the spinner.
                presenter.verifyOtpForTelenor(mActivity, urls, request);
            });
            // Closing the dialog sends nothing and leaves the form as it was.
            iv_close.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } else {
            if (TextUtils.isEmpty(otpResponse.getMessage())) {
                AlertforUser alert = new AlertforUser("\u1010\u101a\u1039\u101c\u102e\u1031\u1014\u102c\u1016\u102f\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u1000\u102d\u102f\u102f 09 \u1019\u1011\u100a\u1039\u1037\u1018\u1032 \u103b\u1016\u100a\u1039\u1037\u1015\u102b\u104b");
                alert.show(requireActivity().getSupportFragmentManager(), "");
            } else {
                AlertforUser alert = new AlertforUser(otpResponse.getMessage());
                alert.show(requireActivity().getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Status 1 shows a non-cancelable alert that reports success to the host; otherwise the
     * message is shown and the user stays on the form.
     */
    @Override
    public void onVerifyOtpSuccess(ResponseCommon responseCommon) {
        if (verifyLoadingDialog != null) {
            verifyLoadingDialog.dismiss();
        }

        if (responseCommon.getStatus() == 1) {
            AlertforUser alertforUser = new AlertforUser(responseCommon.getMessage(), v -> anInterface.sendSuccessData(), false, null);
            alertforUser.setCancelable(false);
            alertforUser.show(requireActivity().getSupportFragmentManager(), "");
        } else {
            AlertforUser alertforUser = new AlertforUser(responseCommon.getMessage());
            alertforUser.show(requireActivity().getSupportFragmentManager(), "");
        }


    }

    /**
     * The receiver is registered only in the status-4 path, but LocalBroadcastManager ignores an
     * unregister for a receiver it does not hold.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(Application.getContext()).unregisterReceiver(kbzpayReceiver);
    }

    /**
     * Fires on the local broadcast registered in the status-4 path and asks the server to confirm
     * the stored order id. On status 1 the user sees the message and is returned to screenID.
     * Loading is dismissed on every response and on failure.
     */
    public final BroadcastReceiver kbzpayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String url = pref.getString("confirm_kbz", "https://api.fortune-service.example/mtk_question/confirm_kbz_query_order");
            NetworkDataProvider.getInstance(mActivity).kbzpayConfirm(url, merch_order_id).enqueue(new Callback<SendData>() {
                @Override
                public void onResponse(Call<SendData> call, Response<SendData> response) {
                    if (response.body() != null && response.body().getStatus() != null) {
                        if (response.body().getStatus() == 1) {
                            AlertforUser alertforUser = new AlertforUser(response.body().getMessage(), view -> anInterface.navigateToScreen(screenID), false, null);
                            alertforUser.show(requireActivity().getSupportFragmentManager(), "");
                            if (loading != null && loading.isAdded() && loading.getParentFragmentManager() != null) {
                                loading.dismiss();
                            }
                        }
                    }
                    // Runs for every response, including bodies without status 1, so the waiting
                    // dialog never stays up.
                    if (loading != null && loading.isAdded() && loading.getParentFragmentManager() != null) {
                        loading.dismissAllowingStateLoss();
                    }
                }

                @Override
                public void onFailure(Call<SendData> call, Throwable t) {
                    if (loading != null && loading.isAdded() && loading.getParentFragmentManager() != null) {
                        loading.dismissAllowingStateLoss();
                    }
                }
            });
        }
    };

    /**
     * Fills the baby-naming fields. It relies on validation having passed: a checked
     * number-of-words button, a non-null astrologer, and tvDob text containing a space for English
     * dates.
     */
    public final void createRequestForBabyNaming(AskQuestionRequest msg) {
        // A checked promo box sends payment id "0" in place of the chosen channel id.
        String pay = paymentId;
        if (binding.cbPromo.isChecked()) {
            pay = "0";
        }

        RadioButton mRadioButton = binding.rgNoOfWords.findViewById(binding.rgNoOfWords.getCheckedRadioButtonId());


        // Question text and the chosen word-count label are joined with "*", for example
        // "text*label".
        msg.setQuestion(binding.edtAbout.getText().toString() + "*" + mRadioButton.getText().toString());
        msg.setAppVersion("5.8.9");
        msg.setAstroId(astrologer.getIdx());
        msg.setAstroName(astrologer.getName());

        // Myanmar dates come from Constant.myanmarDOB plus the weekday from the spinner in
        // parentheses. English dates use the text before the first space, for example "1990-05-12
        // more" gives "1990-05-12", and the weekday is computed from it.
        if (mmCalendarFlag) {
            msg.setDobOption("mm");
            msg.setMmDay(Constant.myanmarDOB.getMmDay());
            msg.setMmDayType(Constant.myanmarDOB.getMmDayType());
            msg.setMmMonth(Constant.myanmarDOB.getMmMonth());
            msg.setMmYear(Constant.myanmarDOB.getMmYear());
            msg.setDay("(" + binding.dowSpinner.getSelectedItem().toString() + ")");
        } else {
            msg.setDobOption("eng");
            String dob = binding.tvDob.getText().toString().substring(0, binding.tvDob.getText().toString().indexOf(" "));
            msg.setDob(dob);

            msg.setDay("(" + Helpers.getUserDayOfWeekFromDOB(dob, getResources().getStringArray(R.array.arrDayOfWeek)) + ")");
        }

        // Only payment "99999" sends an MD5 of the phone plus a fixed suffix; every other id sends
        // an empty hash.
        if (pay.equalsIgnoreCase("99999")) {
            msg.setHash(Util.createMD5Hash(phone + "HASH_SALT_PLACEHOLDER"));
        } else {
            msg.setHash("");
        }

        msg.setLocation(binding.edtAddress.getText().toString());
        msg.setPaymentId(pay);
        msg.setPrice("5000");
        msg.setPromoCode(promoCode);
        msg.setTob(binding.edtBirthtime.getText().toString());
        msg.setType(pathPort);
        msg.setUdid(Util.getUdid(mActivity));
        msg.setVersionCode(589);
    }

    /**
     * Fills the business-naming fields; the business kind is the array entry at the checked radio
     * id, which equals its index.
     */
    public final void createRequestForBusinessNaming(AskQuestionRequest msg) {
        String pay = paymentId;
        if (binding.cbPromo.isChecked()) {
            pay = "0";
        }
        msg.setAppVersion("5.8.9");
        msg.setAstroId(astrologer.getIdx());
        msg.setAstroName(astrologer.getName());

        if (mmCalendarFlag) {
            msg.setDobOption("mm");
            msg.setMmDay(Constant.myanmarDOB.getMmDay());
            msg.setMmDayType(Constant.myanmarDOB.getMmDayType());
            msg.setMmMonth(Constant.myanmarDOB.getMmMonth());
            msg.setMmYear(Constant.myanmarDOB.getMmYear());
            msg.setDay("(" + binding.dowSpinner.getSelectedItem().toString() + ")");
        } else {
            msg.setDobOption("eng");
            String dob = binding.tvDob.getText().toString().substring(0, binding.tvDob.getText().toString().indexOf(" "));
            msg.setDob(dob);

            msg.setDay("(" + Helpers.getUserDayOfWeekFromDOB(dob, getResources().getStringArray(R.array.arrDayOfWeek)) + ")");
        }

        msg.setLocation(binding.edtAddress.getText().toString());
        msg.setPaymentId(pay);
        msg.setPrice(String.valueOf(5000));
        msg.setPromoCode(promoCode);
        msg.setQuestion(binding.edtAbout.getText().toString());
        // An id outside the array would throw here, so the group must hold only buttons from
        // createRadioButtons.
        msg.setQuestionType(mActivity.getResources().getStringArray(R.array.businessNamingQuestionTypes)[binding.rdChooseOne.getCheckedRadioButtonId()]);
        msg.setType(pathPort);
        msg.setUdid(Util.getUdid(mActivity));
        msg.setVersionCode(589);
        if (pay.equalsIgnoreCase("99999")) {
            msg.setHash(Util.createMD5Hash(phone + "HASH_SALT_PLACEHOLDER"));
        } else {
            msg.setHash("");
        }
    }

    /**
     * Same steps as business naming, but with the good-day array and its own request type.
     */
    public final void createRequestForChooseGoodDay(AskQuestionRequest msg) {
        String pay = paymentId;
        if (binding.cbPromo.isChecked()) {
            pay = "0";
        }

        msg.setAppVersion("5.8.9");
        msg.setAstroId(astrologer.getIdx());
        msg.setAstroName(astrologer.getName());

        if (mmCalendarFlag) {
            msg.setDobOption("mm");
            msg.setMmDay(Constant.myanmarDOB.getMmDay());
            msg.setMmDayType(Constant.myanmarDOB.getMmDayType());
            msg.setMmMonth(Constant.myanmarDOB.getMmMonth());
            msg.setMmYear(Constant.myanmarDOB.getMmYear());
            msg.setDay("(" + binding.dowSpinner.getSelectedItem().toString() + ")");
        } else {
            msg.setDobOption("eng");
            String dob = binding.tvDob.getText().toString().substring(0, binding.tvDob.getText().toString().indexOf(" "));
            msg.setDob(dob);

            msg.setDay("(" + Helpers.getUserDayOfWeekFromDOB(dob, getResources().getStringArray(R.array.arrDayOfWeek)) + ")");
        }

        msg.setLocation(binding.edtAddress.getText().toString());
        msg.setPaymentId(pay);
        msg.setPrice(String.valueOf(5000));
        msg.setPromoCode(promoCode);
        msg.setQuestion(binding.edtAbout.getText().toString());
        msg.setQuestionType(mActivity.getResources().getStringArray(R.array.chooseGoodDayQuestionTypes)[binding.rdChooseOne.getCheckedRadioButtonId()]);
        msg.setType(pathPort);
        msg.setUdid(Util.getUdid(mActivity));
        msg.setVersionCode(589);
        if (pay.equalsIgnoreCase("99999")) {
            msg.setHash(Util.createMD5Hash(phone + "HASH_SALT_PLACEHOLDER"));
        } else {
            msg.setHash("");
        }
    }

    /**
     * Fills the general-question fields. Price and type list come from the values
     * AskQuestionsListener stored, and the user id is sent as well.
     */
    public final void createRequestForGeneralQuestion(AskQuestionRequest msg) {
        String pay = paymentId;
        if (binding.cbPromo.isChecked()) {
            pay = "0";
        }

        msg.setAstroId(astrologer.getIdx());
        msg.setAstroName(astrologer.getName());

        msg.setAppVersion("5.8.9");

        if (mmCalendarFlag) {
            msg.setDobOption("mm");
            msg.setMmDay(Constant.myanmarDOB.getMmDay());
            msg.setMmDayType(Constant.myanmarDOB.getMmDayType());
            msg.setMmMonth(Constant.myanmarDOB.getMmMonth());
            msg.setMmYear(Constant.myanmarDOB.getMmYear());
            msg.setDay("(" + binding.dowSpinner.getSelectedItem().toString() + ")");
        } else {
            msg.setDobOption("eng");
            String dob = binding.tvDob.getText().toString().substring(0, binding.tvDob.getText().toString().indexOf(" "));
            msg.setDob(dob);

            msg.setDay("(" + Helpers.getUserDayOfWeekFromDOB(dob, getResources().getStringArray(R.array.arrDayOfWeek)) + ")");
        }

        msg.setUserId(pref.getString("userid", ""));

        if (pay.equalsIgnoreCase("99999")) {
            msg.setHash(Util.createMD5Hash(phone + "HASH_SALT_PLACEHOLDER"));
        } else {
            msg.setHash("");
        }

        msg.setLocation(binding.edtAddress.getText().toString());
        msg.setPaymentId(pay);

        msg.setPromoCode(promoCode);
        // The price follows the number of checked types, "0" when none is checked.
        msg.setPrice(priceForGeneralQuestions);
        msg.setQuestion(binding.edtAbout.getText().toString());
        msg.setQuestionType(generalQuestionTypes);

        msg.setType(pathPort);
        msg.setUdid(Util.getUdid(mActivity));

    }

    /**
     * Tarot sends only the user id, question detail, payment, promo, device id and card id: no
     * astrologer, DOB or request type. The user id comes from Prefs rather than the pref field.
     */
    public final void createRequestForTarot(AskQuestionRequest msg) {
        String pay = paymentId;
        if (binding.cbPromo.isChecked()) {
            pay = "0";
        }
        msg.setUserId(Prefs.getPrefs().getString("userid", ""));
        msg.setQuestionDetail(binding.edtAbout.getText().toString());
        msg.setPaymentId(pay);
        msg.setAppVersion("5.8.9");
        msg.setVersionCode(589);
        msg.setPromoCode(promoCode);
        msg.setUdid(Util.getUdid(mActivity));
        msg.setTarotId(cardId);
        if (pay.equalsIgnoreCase("99999")) {
            msg.setHash(Util.createMD5Hash(phone + "HASH_SALT_PLACEHOLDER"));
        } else {
            msg.setHash("");
        }
    }
}
