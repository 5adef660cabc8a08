/*
 * Collects a one-time code for a repay flow, sends it to a server for checking and shows the
 * result. The caller builds the intent with newIntent, passing a JSON check object and a phone
 * number. onCreate parses that object, which then sets the screen title, chooses between the two
 * verify requests and gives the prefix length used to cut an auto-read SMS. For one type it starts
 * the Play Services SMS retriever and registers a static listener on MySMSBroadcastReceiver that
 * fills in the code; onDestroy removes that listener. Both verify requests hand their response to
 * checkOtpVerifyTelenorMpt, which shows the outcome.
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
import com.bit.mintheinkha.models.ResponseGetCheckSmsOrAccountKit;
import com.bit.mintheinkha.models.ResponseOtpVerify;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPForAnswerListActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView tvToolbar;
    public TextView tvOtpTitle, tvOtp;
    public EditText etOtp;
    public Button btnVerifyOtp;
    public SharedPreferences pref;
    public LogInObj logInObj;
    public String phone;
    public final Gson gson = new Gson();
    /**
     * Parsed from the intent extra in onCreate; its type picks the branch, its message length
     * gives the SMS prefix to skip, and its question index goes into one of the two requests.
     */
    public ResponseGetCheckSmsOrAccountKit repayPaymentCheckObj;

    /**
     * The extra keys here must match those read in onCreate. The check object travels as a JSON
     * string and is parsed back with Gson.
     */
    public static Intent newIntent(Context packageContext, String repayPaymentCheckObjectString, String phone) {
        Intent intent = new Intent(packageContext, OTPForAnswerListActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("repay_payment_check", repayPaymentCheckObjectString);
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

        // This preferences file holds the font flag and the two verify URLs read later;
        // checkOtpVerifyTelenorMpt also reads it through the public field.
        pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        PreferenceSingleton preferenceSingleton = PreferenceSingleton.newInstance(OTPForAnswerListActivity.this);
        // The stored login object's fbid and gplus values go into every PostContent this screen
        // sends or logs.
        logInObj = preferenceSingleton.getObject("fbloginobj", LogInObj.class);

        toolbar.setTitle("");
        tvToolbar.setText(getResources().getString(R.string.otp_confirmation_title));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Fonts change only when the stored value equals "FONT_ZAWGYI", ignoring case; the empty
        // default leaves the layout fonts as they are.
        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
            tvToolbar.setTypeface(Util.ChangeTitleFont(OTPForAnswerListActivity.this));
            tvOtpTitle.setTypeface(Util.ChangeTitleFont(OTPForAnswerListActivity.this));
            tvOtp.setTypeface(Util.ChangeTitleFont(OTPForAnswerListActivity.this));
            etOtp.setTypeface(Util.ChangeTitleFont(OTPForAnswerListActivity.this));
            btnVerifyOtp.setTypeface(Util.ChangeTitleFont(OTPForAnswerListActivity.this));
        }

        // Get Bundle Arguments
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String repayPaymentObjectString = bundle.getString("repay_payment_check");
            // Every later step reads this object, so it must come from the extra.
            repayPaymentCheckObj = gson.fromJson(repayPaymentObjectString, ResponseGetCheckSmsOrAccountKit.class);
            phone = bundle.getString("phone");
        }

        tvOtpTitle.setText(repayPaymentCheckObj.getOtpTitleMessage());

        // Only this type starts the SMS retriever and registers the auto-fill listener; other
        // types rely on the user typing the code.
        if (repayPaymentCheckObj.getType().equals("telenor_sms")) {
            //  Get an instance of SmsRetrieverClient, used to start listening for a matching
            //  SMS message.
            SmsRetrieverClient client = SmsRetriever.getClient(OTPForAnswerListActivity.this);

            // Starts SmsRetriever, which waits for a matching SMS message.
            client.startSmsRetriever();

            // The OTP code is the six characters following the known message prefix
            MySMSBroadcastReceiver.setOtpReceiver(new OTPReceiveListener() {
                @Override
                public void onOTPReceived(String otp) {
                    // Example: if the server message is 9 characters long, substring(9, 15) takes
                    // the characters at indices 9 through 14 of the received SMS.
                    int messageLength = repayPaymentCheckObj.getMessage().length();
                    int otpCodeLength = messageLength + 6;
                    String otpCode = otp.substring(messageLength, otpCodeLength);
                    etOtp.setText(otpCode);

                    // Log
                    PostContent postContent = new PostContent();
                    postContent.setFbId(logInObj.getFbid());
                    postContent.setGplusId(logInObj.getGplus());
                    postContent.setOtpCode(etOtp.getText().toString());
                    postContent.setType("Repay_OTP");
                    postContent.setPhone(phone);
                    Util.logOTPRetrieveEvent(OTPForAnswerListActivity.this, postContent);
                }
            });
        }

        // The checks run in order: an empty field shows a prompt, no connection shows "No
        // Internet", and only then is a request sent.
        btnVerifyOtp.setOnClickListener(v -> {
            if (!etOtp.getText().toString().isEmpty()) {
                if (Helpers.isOnline(getApplicationContext())) {
                    if (repayPaymentCheckObj.getType().equals("telenor_sms")) {
                        // The loading dialog is shown before the call is queued; the failure
                        // callback dismisses it, and a response reaches checkOtpVerifyTelenorMpt,
                        // which dismisses it first.
                        AlertDialog dialog = Util.getLoadingDialog(OTPForAnswerListActivity.this);
                        dialog.show();
                        PostContent postContent = new PostContent();
                        postContent.setFbId(logInObj.getFbid());
                        postContent.setGplusId(logInObj.getGplus());
                        postContent.setOtpCode(etOtp.getText().toString());
                        // The URL comes from the "repay_telenor_verify" preference and falls back
                        // to the built-in path when that key is absent. enqueue runs the call
                        // asynchronously, and Retrofit on Android delivers the callbacks on the
                        // main thread, so they can touch views.
                        NetworkDataProvider.getInstance(OTPForAnswerListActivity.this)
                                .getOtpVerify(pref.getString("repay_telenor_verify",
                                        "https://api.example" + "/repayquestion/repay_verify"), postContent)
                                .enqueue(new Callback<ResponseOtpVerify>() {
                                    @Override
                                    public void onResponse(
                                            Call<ResponseOtpVerify> call,
                                            Response<ResponseOtpVerify> response
                                    ) {
                                        checkOtpVerifyTelenorMpt(OTPForAnswerListActivity.this, response, dialog);
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseOtpVerify> call, Throwable t) {
                                        // A transport failure only closes the spinner and shows a
                                        // toast, so the user can press verify again.
                                        dialog.dismiss();
                                        Toast.makeText(OTPForAnswerListActivity.this, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {
                        // Any type other than the SMS-retriever one uses this request, which has
                        // its own preference key and default path.
                        AlertDialog dialog = Util.getLoadingDialog(OTPForAnswerListActivity.this);
                        dialog.show();
                        PostContent postContent = new PostContent();
                        postContent.setFbId(logInObj.getFbid());
                        postContent.setGplusId(logInObj.getGplus());
                        postContent.setOtpCode(etOtp.getText().toString());
                        // Only this request carries the question index from the check object.
                        postContent.setQuestionIdx(repayPaymentCheckObj.getQuestionIdx());
                        NetworkDataProvider.getInstance(OTPForAnswerListActivity.this)
                                .getOtpVerify(pref.getString("repay_mpt_verify",
                                        "https://api.example" + "/repayquestion/repay_verify_mpt"), postContent)
                                .enqueue(new Callback<ResponseOtpVerify>() {
                                    @Override
                                    public void onResponse(
                                            Call<ResponseOtpVerify> call,
                                            Response<ResponseOtpVerify> response
                                    ) {
                                        checkOtpVerifyTelenorMpt(OTPForAnswerListActivity.this, response, dialog);
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseOtpVerify> call, Throwable t) {
                                        dialog.dismiss();
                                        Toast.makeText(OTPForAnswerListActivity.this, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                } else {
                    Util.ShowToast(getApplicationContext(), "No Internet");
                }
            } else {
                Toast.makeText(OTPForAnswerListActivity.this, "Please Fill OTP Code !!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Static, so it takes the activity explicitly; it reads activity.pref, so it can be called
     * only after onCreate has set that field.
     */
    public static void checkOtpVerifyTelenorMpt(
            OTPForAnswerListActivity activity, Response<ResponseOtpVerify> response, AlertDialog dialog
    ) {
        // The loading dialog closes first, whatever the outcome below.
        dialog.dismiss();
        // Retrofit gives a null body for non-2xx replies, so those also end in the generic toast.
        if (response != null && response.body() != null) {
            // Status 0 and status 1 both count as a final answer: the server message is shown in a
            // custom dialog, and OK closes this screen.
            if (response.body().getStatus() == 0 || response.body().getStatus() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_queston_repay, null);

                TextView tvTitle = view.findViewById(R.id.tv_title);
                Button btnOk = view.findViewById(R.id.btn_ok);
                if (activity.pref.getString("FONT_ZAWGYI", "")
                        .equalsIgnoreCase("FONT_ZAWGYI")) {
                    tvTitle.setTypeface(Util.ChangeTitleFont(activity));
                    btnOk.setTypeface(Util.ChangeTitleFont(activity));
                }
                tvTitle.setText(response.body().getMessage());

                // A non-cancelable dialog can be closed only by OK, and OK does nothing but show
                // "No Internet" while offline, so the user stays on the dialog until a connection
                // returns.
                builder.setCancelable(false);
                builder.setView(view);
                final AlertDialog resultDialog = builder.create();
                resultDialog.show();
                btnOk.setOnClickListener(v -> {
                    if (Helpers.isOnline(activity)) {
                        resultDialog.dismiss();
                        activity.finish();
                    } else {
                        Util.ShowToast(activity, "No Internet");
                    }
                });
            } else {
                // Any other status shows the server message in AlertforUser and keeps this screen
                // open for another attempt.
                new AlertforUser(response.body().getMessage()).show(
                        activity.getSupportFragmentManager(), "");
            }
        } else {
            Toast.makeText(activity, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Only the telenor_sms type set the listener, so only it clears it; another screen's
        // listener stays in place.
        if (repayPaymentCheckObj != null && "telenor_sms".equals(repayPaymentCheckObj.getType())) {
            MySMSBroadcastReceiver.setOtpReceiver(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts the same as the back button.
        onBackPressed();
        return true;
    }
}
