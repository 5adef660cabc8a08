/*
 * Runs the screen where the user confirms a one-time code, either typed or filled in from an
 * incoming SMS. onCreate reads the phone and the expected SMS prefix from the intent extras, loads
 * the stored login object and starts the SMS Retriever. It also registers a listener that cuts the
 * code out of the message, fills the field and logs a retrieve event. Pressing the verify button
 * posts the code with the social ids to a URL held in preferences. The returned status decides
 * whether the user goes on to MainActivity, goes back, or sees the server's message.
 */
package com.bit.mintheinkha.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.brocastreciever.MySMSBroadcastReceiver;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.delegates.OTPReceiveListener;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.ResponseOtpVerify;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPForFourMainQuestionTypesActivity extends BaseActivity {

    /**
     * Loaded in onCreate from PreferenceSingleton under "fbloginobj". It supplies the Facebook and
     * Google ids for both the logged event and the verify request, so both paths expect it to be
     * present.
     */
    public LogInObj logInObj;
    public SharedPreferences pref;
    public Toolbar toolbar;
    public TextView tvToolbar;
    public TextView tvOtpTitle;
    public TextView tvOtp;
    public EditText etOtp;
    public Button btnVerifyOtp;

    /**
     * Text the SMS is expected to start with before the code; its length, not its content, decides
     * where the code begins.
     */
    public String otpMessageValue;
    public String phone;

    /**
     * The extra keys "phone" and "otp_message" must match the keys onCreate reads back. A caller
     * that omits one leaves the matching field null.
     */
    public static Intent newIntent(Context context, String otpMessageValue, String phone) {
        Intent intent = new Intent(context, OTPForFourMainQuestionTypesActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("otp_message", otpMessageValue);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        toolbar = findViewById(R.id.toolbar);
        tvToolbar = findViewById(R.id.tv_toolbar);
        tvOtpTitle = findViewById(R.id.tv_otp_title);
        tvOtp = findViewById(R.id.tv_otp);
        etOtp = findViewById(R.id.et_otp);
        btnVerifyOtp = findViewById(R.id.btn_verify_otp);

        setupEdgeToEdge(findViewById(R.id.app_bar), true);


        // Starts the Play services SMS Retriever, so a matching incoming message can be picked up
        // without the app reading the SMS inbox.
        SmsRetriever.getClient(this).startSmsRetriever();

        pref = getSharedPreferences("pref", MODE_PRIVATE);
        PreferenceSingleton pf = PreferenceSingleton.newInstance(this);
        logInObj = pf.getObject("fbloginobj", LogInObj.class);
        toolbar.setTitle("");
        tvToolbar.setText(getResources().getString(R.string.otp_confirmation_title));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The Zawgyi title font is applied only when the preference holds the text "FONT_ZAWGYI"
        // (any case). An unset preference reads as "" and keeps the default fonts.
        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {

            tvToolbar.setTypeface(Util.ChangeTitleFont(this));
            tvOtpTitle.setTypeface(Util.ChangeTitleFont(this));
            tvOtp.setTypeface(Util.ChangeTitleFont(this));
            etOtp.setTypeface(Util.ChangeTitleFont(this));
            btnVerifyOtp.setTypeface(Util.ChangeTitleFont(this));
        }


        // Without extras, otpMessageValue and phone stay null, and the SMS listener below relies
        // on otpMessageValue.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            otpMessageValue = bundle.getString("otp_message");
            phone = bundle.getString("phone");
        }


        // Auto-fill only fills the field and logs the event; it sends no verify request, so the
        // user still has to press the button.
        MySMSBroadcastReceiver.setOtpReceiver(new OTPReceiveListener() {
            @Override
            public void onOTPReceived(String otp) {
                // For example, with a 20-character prefix, substring(20, 26) takes characters 20
                // to 25, which are the six code digits. Anything after them in the message is
                // dropped.
                int lengthOfOtpMessage = otpMessageValue.length();
                // the six-digit code follows the known message prefix
                otp = otp.substring(lengthOfOtpMessage, lengthOfOtpMessage + 6);
                etOtp.setText(otp);
                PostContent postContentData = new PostContent();
                postContentData.setFbId(logInObj.getFbid());
                postContentData.setGplusId(logInObj.getGplus());
                postContentData.setOtpCode(etOtp.getText().toString());
                postContentData.setPhone(phone);
                // Unlike the verify request, the logged event also carries the phone and the type
                // tag "Question_OTP".
                postContentData.setType("Question_OTP");
                Util.logOTPRetrieveEvent(OTPForFourMainQuestionTypesActivity.this, postContentData);
            }
        });

        btnVerifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only emptiness is checked here; a code of any length or content is sent to the
                // server.
                if (!etOtp.getText().toString().isEmpty()) {
                    // When offline, only the "No Internet" toast is shown and no request is made.
                    if (Helpers.isOnline(getApplicationContext())) {
                        // show loading
                        final AlertDialog loadingDialog = Util.getLoadingDialog(OTPForFourMainQuestionTypesActivity.this);
                        loadingDialog.show();
                        // The body holds the two social ids and whatever text is in the field at
                        // click time, whether typed or auto-filled.
                        PostContent postContentData = new PostContent();
                        postContentData.setFbId(logInObj.getFbid());
                        postContentData.setGplusId(logInObj.getGplus());
                        postContentData.setOtpCode(etOtp.getText().toString());

                        // The verify URL can be replaced through the "verify_otp_telenor"
                        // preference; when that key is absent, the built-in default is used.
                        String url = pref.getString("verify_otp_telenor", "https://api.example/telenor_otp_payment/verify_otp_telenor");

                        // The call runs asynchronously; on Android, Retrofit delivers the
                        // callbacks on the main thread, which is why they can show dialogs and
                        // toasts directly.
                        NetworkDataProvider.getInstance(OTPForFourMainQuestionTypesActivity.this).getOtpVerify(url,postContentData)
                                .enqueue(new Callback<ResponseOtpVerify>() {
                                    @Override
                                    public void onResponse(Call<ResponseOtpVerify> call, final retrofit2.Response<ResponseOtpVerify> response) {
                                        // The loading dialog is closed first, so it is gone
                                        // whichever outcome follows.
                                        loadingDialog.dismiss();
                                        // Retrofit leaves the body null for non-2xx replies or an
                                        // empty body; both end in the generic toast.
                                        if (response != null && response.body() != null) {
                                            // Status 1 shows the server message in a dialog whose
                                            // OK button leads on to MainActivity, called with
                                            // true.
                                            if (response.body().getStatus() == 1) {
                                                androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(OTPForFourMainQuestionTypesActivity.this);
                                                LayoutInflater inflater = LayoutInflater.from(OTPForFourMainQuestionTypesActivity.this);
                                                View view = inflater.inflate(R.layout.dialog_queston_repay, null);
                                                TextView tvTitle = view.findViewById(R.id.tv_title);
                                                Button btnOk = view.findViewById(R.id.btn_ok);
                                                if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {

                                                    tvTitle.setTypeface(Util.ChangeTitleFont(OTPForFourMainQuestionTypesActivity.this));
                                                    btnOk.setTypeface(Util.ChangeTitleFont(OTPForFourMainQuestionTypesActivity.this));
                                                }

                                                tvTitle.setText(response.body().getMessage());
                                                // Because the dialog is not cancelable, back presses
                                                // and outside taps are ignored and only OK closes
                                                // it.
                                                builder.setCancelable(false);

                                                builder.setView(view);
                                                AlertDialog dialog = builder.create();
                                                dialog.show();
                                                btnOk.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // OK re-checks connectivity; when offline, the
                                                        // dialog stays open with a toast so the user can
                                                        // retry.
                                                        if (Helpers.isOnline(OTPForFourMainQuestionTypesActivity.this)) {
                                                            dialog.dismiss();
                                                            // This screen finishes before MainActivity starts,
                                                            // so it is not left behind on the back stack.
                                                            OTPForFourMainQuestionTypesActivity.this.finish();
                                                            Intent intent;
                                                            intent = MainActivity.newIntent(OTPForFourMainQuestionTypesActivity.this, true);
                                                            startActivity(intent);
                                                        } else {
                                                            Util.ShowToast(OTPForFourMainQuestionTypesActivity.this, "No Internet");
                                                        }
                                                    }
                                                });
                                            } else if (response.body().getStatus() == 0) {
                                                androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(OTPForFourMainQuestionTypesActivity.this);
                                                LayoutInflater inflater = LayoutInflater.from(OTPForFourMainQuestionTypesActivity.this);
                                                View view = inflater.inflate(R.layout.dialog_queston_repay, null);
                                                TextView tvTitle = view.findViewById(R.id.tv_title);
                                                Button btnOk = view.findViewById(R.id.btn_ok);

                                                if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {

                                                    tvTitle.setTypeface(Util.ChangeTitleFont(OTPForFourMainQuestionTypesActivity.this));
                                                    btnOk.setTypeface(Util.ChangeTitleFont(OTPForFourMainQuestionTypesActivity.this));
                                                }


                                                tvTitle.setText(response.body().getMessage());
                                                builder.setCancelable(false);

                                                builder.setView(view);
                                                AlertDialog dialog = builder.create();
                                                dialog.show();
                                                btnOk.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (Helpers.isOnline(OTPForFourMainQuestionTypesActivity.this)) {
                                                            dialog.dismiss();
                                                            OTPForFourMainQuestionTypesActivity.this.finish();
                                                        } else {
                                                            Util.ShowToast(OTPForFourMainQuestionTypesActivity.this, "No Internet");
                                                        }
                                                    }
                                                });

                                            } else {
                                                // Any status other than 0 or 1 shows the server
                                                // message in the AlertforUser fragment and leaves
                                                // this screen open.
                                                AlertforUser alert = new AlertforUser(response.body().getMessage());
                                                alert.show(getSupportFragmentManager(), "");

                                            }


                                        } else {
                                            Toast.makeText(OTPForFourMainQuestionTypesActivity.this, "Something Wrong !!!", Toast.LENGTH_SHORT).show();

                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<ResponseOtpVerify> call, Throwable t) {
                                        // On a transport failure the dialog is closed and a
                                        // generic toast is shown; the field keeps its text, so the
                                        // user can press verify again.
                                        loadingDialog.dismiss();
                                        Toast.makeText(OTPForFourMainQuestionTypesActivity.this, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
                                    }
                                });


                    } else {
                        Util.ShowToast(getApplicationContext(), "No Internet");

                    }
                } else {
                    Toast.makeText(OTPForFourMainQuestionTypesActivity.this, "Please Fill OTP Code !!!", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }


    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
