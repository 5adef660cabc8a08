/*
 * Verifies a phone-login one-time code. The screen shows the passed-in message, limits the code
 * field's length by the OTP prefix, and posts the typed code with the phone number and transaction
 * id as a Login_OTP request. onCreate starts the SMS Retriever client and sets a static callback
 * on MySMSBroadcastReceiver that fills the field from an incoming SMS, and onDestroy sets that
 * callback back to null. On a status 1 reply the profile is saved to PreferenceSingleton and the
 * pref SharedPreferences, and the user goes to IntroActivity or MainActivity by subscription
 * status. Other statuses show the server message in an AlertforUser dialog.
 */
package com.bit.mintheinkha.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.brocastreciever.MySMSBroadcastReceiver;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.delegates.AppIconChangeListener;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.ResponseGetPhoneLogin;
import com.bit.mintheinkha.preferences.PrefLoginUtil;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MptOtpForPhLoginActivity extends BaseActivity implements AppIconChangeListener {
    public EditText etOtp;
    public Button btnVerifyOtp;
    public TextView tvOtp;
    public TextView tvOtpTitle;
    public TextView tvToolbar;
    public Toolbar toolbar;
    /**
     * Read from the transaction_id extra in onCreate; it stays null when the intent has no extras
     * and is then sent as null with the verify request.
     */
    public String transactionId;
    /**
     * Read from the phone_no extra; it goes into both the verify request and the event logged when
     * an SMS code arrives.
     */
    public String phoneNo;
    /**
     * The private pref file, read for the font choice and for the price and question-type
     * endpoints, and written with login state after a successful verify.
     */
    public SharedPreferences pref;

    /**
     * phoneNo is sent with the OTP and message is shown as the title. otpMessage sets the code
     * length and is the prefix stripped from a retrieved SMS. It must not be null, since both of
     * those uses call methods on it.
     */
    public static Intent newIntent(Context context, String transactionId, String phoneNo, String message, String otpMessage) {
        Intent intent = new Intent(context, MptOtpForPhLoginActivity.class);
        intent.putExtra("transaction_id", transactionId);
        intent.putExtra("phone_no", phoneNo);
        intent.putExtra("message", message);
        intent.putExtra("otp_message", otpMessage);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_otp);
        toolbar = findViewById(R.id.toolbar);
        tvToolbar=findViewById(R.id.tv_toolbar);
        tvOtpTitle = findViewById(R.id.tv_otp_title);
        tvOtp = findViewById(R.id.tv_otp);
        etOtp = findViewById(R.id.et_otp);
        btnVerifyOtp = findViewById(R.id.btn_verify_otp);
        setupEdgeToEdge(findViewById(R.id.app_bar), true);
        pref = getSharedPreferences("pref",MODE_PRIVATE);
        // The toolbar's own title is blanked so only tvToolbar shows the confirmation title.
        toolbar.setTitle("");
        tvToolbar.setText(getResources().getString(R.string.otp_confirmation_title));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above; the up
        // arrow enabled here is handled by onSupportNavigateUp.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The title font is applied to all five views only when the FONT_ZAWGYI key holds that
        // same text; a missing key reads as empty and keeps the default fonts.
        if(pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI"))
        {
            tvToolbar.setTypeface(Util.ChangeTitleFont(this));
            tvOtpTitle.setTypeface(Util.ChangeTitleFont(this));
            tvOtp.setTypeface(Util.ChangeTitleFont(this));
            etOtp.setTypeface(Util.ChangeTitleFont(this));
            btnVerifyOtp.setTypeface(Util.ChangeTitleFont(this));
        }

        // transactionId is read from the extras Bundle, while message and phone_no are read
        // through getStringExtra on the same intent.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            transactionId = extra.getString("transaction_id");
        }
        if (getIntent() != null) {
            tvOtpTitle.setText(getIntent().getStringExtra("message"));
            phoneNo = getIntent().getStringExtra("phone_no");
        }
        // Starts the Play services SMS Retriever so that a matching SMS can reach the callback
        // registered further down.
        SmsRetriever.getClient(MptOtpForPhLoginActivity.this).startSmsRetriever();
        // 4-digit code for this OTP prefix, 6 digits otherwise
        if (getIntent().getStringExtra("otp_message").equals("<#> OTP \u1000\u102f\u1012\u103a")){
            etOtp.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else {
            etOtp.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }
        // Connectivity is checked first, then a non-empty code; the request is built and sent only
        // when both pass, and each failure shows its own toast.
        btnVerifyOtp.setOnClickListener(view -> {
            if (Helpers.isOnline(MptOtpForPhLoginActivity.this)) {
                if (!etOtp.getText().toString().isEmpty()) {
                    // The request carries the typed code, phone number and transaction id with
                    // type Login_OTP and empty social ids; the same object is logged before
                    // sending.
                    PostContent postContent = new PostContent();
                    postContent.setFbId("");
                    postContent.setGplusId("");
                    postContent.setOtpCode(etOtp.getText().toString());
                    postContent.setType("Login_OTP");
                    postContent.setPhone(phoneNo);
                    postContent.setTransactionId(transactionId);
                    Util.logOTPRetrieveEvent(MptOtpForPhLoginActivity.this, postContent);
                    // Every branch of onResponse and onFailure dismisses this dialog, so any new
                    // branch must dismiss it too.
                    final AlertDialog alert = Util.getLoadingDialog(MptOtpForPhLoginActivity.this);
                    alert.show();
                    final NetworkDataProvider networkDataProvider = new NetworkDataProvider(MptOtpForPhLoginActivity.this);
                    // Retrofit's enqueue runs the call off the main thread and delivers these
                    // callbacks on Android's main thread, where they can touch views and start
                    // activities.
                    networkDataProvider.getServerService().postLoginResponse(postContent).enqueue(new Callback<ResponseGetPhoneLogin>() {
                        @Override
                        public void onResponse(Call<ResponseGetPhoneLogin> call, Response<ResponseGetPhoneLogin> response) {
                            if (response.body() != null) {
                                // With any non-null body, config, prices and question types are
                                // fetched again before the status is checked, using endpoints
                                // stored in pref or built-in defaults.
                                Util.getConfig(MptOtpForPhLoginActivity.this, getApplicationContext(), networkDataProvider);
                                Util.getPrice(networkDataProvider, pref.getString("price", "https://api.horoscope.example/price/get_price"));
                                Util.getType(networkDataProvider, pref.getString("question_type", "https://api.horoscope.example/type/get_question_type") + "/589");

                                // Only status 1 stores the login; status 2 and any other value
                                // just show the server message, status 2 through the two-argument
                                // AlertforUser constructor with true.
                                if (response.body().getStatus() == 1) {
                                    // logintype is set to google here and again below, and also in
                                    // pref, so both stores hold the same value.
                                    PreferenceSingleton.newInstance(MptOtpForPhLoginActivity.this).putString("logintype", "google");
                                    // The date of birth is stored only when the profile list, its
                                    // first entry and that entry's dob are all non-null.
                                    if (response.body().getPhoneLoginProfileList() != null && response.body().getPhoneLoginProfileList().get(0) != null && response.body().getPhoneLoginProfileList().get(0).getDob() != null) {
                                        Prefs.setDOB(response.body().getPhoneLoginProfileList().get(0).getDob());
                                    }
                                    PrefLoginUtil.setFinishPhoneLogin(MptOtpForPhLoginActivity.this, 1);

                                    // Only the first profile's gplus id is filled in and every
                                    // other field is empty; it is saved under fbloginobj, which
                                    // MptOtpWaitingActivity reads back for its confirm request.
                                    LogInObj inObj = new LogInObj();
                                    inObj.setFbid("");
                                    inObj.setGplus(response.body().getPhoneLoginProfileList().get(0).getGplusId());
                                    inObj.setFacebookAddressId("");
                                    inObj.setAddress("");
                                    inObj.setFbusername("");
                                    inObj.setEmail("");
                                    inObj.setFbProfile("");

                                    PreferenceSingleton.newInstance(MptOtpForPhLoginActivity.this).putString("logintype", "google");
                                    PreferenceSingleton.newInstance(MptOtpForPhLoginActivity.this).putObject("fbloginobj", inObj);

                                    // Each write is its own edit and apply; userid gets the same
                                    // gplus id as the LogInObj, and the other profile keys are set
                                    // to empty strings.
                                    pref.edit().putBoolean("islogin", true).apply();
                                    pref.edit().putString("userid", response.body().getPhoneLoginProfileList().get(0).getGplusId()).apply();
                                    pref.edit().putString("username", "").apply();
                                    pref.edit().putString("logintype", "google").apply();
                                    pref.edit().putString("email", "").apply();
                                    pref.edit().putString("profilepic", "").apply();
                                    // The whole response body is saved under pro.
                                    PreferenceSingleton.newInstance(MptOtpForPhLoginActivity.this).putObject("pro", response.body());
                                    alert.dismiss();

                                    // Subscription status 0 opens IntroActivity with the server's
                                    // subscription message and image, and any other value opens
                                    // MainActivity; either way finish follows, so back does not
                                    // return to this screen.
                                    if (response.body().getSubscription_status() == 0) {
                                        startActivity(IntroActivity.newIntent(MptOtpForPhLoginActivity.this, response.body().getSubscription_message(), response.body().getSubscription_image()));
                                    } else {
                                        Intent mainIntent = new Intent(MptOtpForPhLoginActivity.this, MainActivity.class);
                                        startActivity(mainIntent);
                                    }
                                    finish();
                                } else if (response.body().getStatus() == 2) {
                                    alert.dismiss();
                                    AlertforUser alertforUser = new AlertforUser(response.body().getMessage(), true);
                                    alertforUser.show(getSupportFragmentManager(), "");
                                } else {
                                    alert.dismiss();
                                    AlertforUser alertforUser = new AlertforUser(response.body().getMessage());
                                    alertforUser.show(getSupportFragmentManager(), "");
                                }
                            } else {
                                // Retrofit gives a null body for an unsuccessful HTTP response, so
                                // that case gets the generic toast too.
                                alert.dismiss();
                                Toast.makeText(MptOtpForPhLoginActivity.this, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseGetPhoneLogin> call, Throwable t) {
                            // Network and conversion failures come here; the dialog is closed and
                            // a toast shown, leaving the user free to tap verify again.
                            alert.dismiss();

                            Toast.makeText(MptOtpForPhLoginActivity.this, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(MptOtpForPhLoginActivity.this, "အတည်ပြုနံပတ် (OTP) ရေးပေးပါရှင့်", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(MptOtpForPhLoginActivity.this, getString(R.string.alert_need_internet), Toast.LENGTH_SHORT).show();
            }
        });
        // The callback fills the field and logs the event but never sends the verify request, so
        // the user still has to tap the button.
        MySMSBroadcastReceiver.setOtpReceiver(otp -> {
            // the code follows the OTP prefix text
            int length = getIntent().getStringExtra("otp_message").length();
            // The SMS must hold at least six characters after the prefix or substring throws. With
            // a 12-character prefix and a body ending in "1234 ab", characters 12 to 17 give "1234
            // a", and stripping non-digits leaves "1234".
            otp = otp.substring(length, length + 6);
            String otp_code = otp.replaceAll("[^0-9]","");
            etOtp.setText(otp_code);
            // Unlike the button path, this logged object carries no transaction id.
            PostContent postContent = new PostContent();
            postContent.setFbId("");
            postContent.setGplusId("");
            postContent.setOtpCode(etOtp.getText().toString());
            postContent.setType("Login_OTP");
            postContent.setPhone(phoneNo);
            Util.logOTPRetrieveEvent(MptOtpForPhLoginActivity.this, postContent);
        });
    }

    /**
     * Both AppIconChangeListener callbacks are empty, so icon-change events do nothing on this
     * screen.
     */
    @Override
    public void onReStartApplication() {

    }

    @Override
    public void onChangedAppIcon(boolean isRestart) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button, and returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clears the static SMS callback set in onCreate, whose lambda captures this activity and
        // its views.
        MySMSBroadcastReceiver.setOtpReceiver(null);
        super.onDestroy();
    }

}
