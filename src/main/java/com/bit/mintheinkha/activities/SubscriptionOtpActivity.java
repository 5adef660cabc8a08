/*
 * Runs the OTP step of a subscription: it fills the code field from an SMS caught by the SMS
 * Retriever and sends the code, the stored login ids and the service day to a confirm endpoint.
 * onCreate reads the extras packed by newIntent, registers a static listener on
 * MySMSBroadcastReceiver, starts the retriever and wires the verify button. The reply status picks
 * the outcome: 1 shows the server message and then opens MainActivity on subscription content, 2
 * shows the message and then either finishes or opens MainActivity on payment, and any other
 * status shows an AlertforUser. onDestroy clears the static listener again.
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
import androidx.fragment.app.FragmentManager;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.brocastreciever.MySMSBroadcastReceiver;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.delegates.OTPReceiveListener;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.ResponseGetSubscriptionConfirmOtp;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionOtpActivity extends BaseActivity {

    public TextView tvToolbar,tvOtpTitle,tvOtp;
    public Toolbar toolbar;
    public EditText etOtp;
    public Button btnVerifyOtp;
    public LogInObj logInObj;
    /**
     * Copy of the sms_msg extra, which is also shown as the screen title text.
     */
    public String smsMsg;
    public SharedPreferences pref;
    /**
     * Sent as the day of the confirm request; Bundle.getInt gives 0 when the extra is absent.
     */
    public int  dayServiceType;
    /**
     * Decides where the OK button of the status 2 dialog leads; false when the extra is absent.
     */
    public boolean isActivityFinishNotNewlySubscribeUser = false;
    /**
     * Packs the values under the keys that onCreate and the OTP listener read back; otp_message
     * and phone_no are not copied into fields but read from getIntent() each time they are needed.
     */
    public static Intent newIntent(Context context,String smsMsg
            ,String otpMessage, Integer day, boolean isActivityFinishNotNewlySubscribeUser,String phoneNo){
        Intent intent = new Intent(context,SubscriptionOtpActivity.class);
        intent.putExtra("sms_msg",smsMsg);
        intent.putExtra("otp_message",otpMessage);
        intent.putExtra("day_service_type",day);
        intent.putExtra("is_activity_finish_not_newly_subscribe_user",isActivityFinishNotNewlySubscribeUser);
        intent.putExtra("phone_no",phoneNo);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_otp);
        // The same "pref" file holds the font choice and the confirm endpoint URL used later.
        pref = getSharedPreferences("pref", MODE_PRIVATE);
        // The stored login object is dereferenced both in the SMS listener and in the verify
        // click, so it has to be present before this screen opens.
        logInObj = PreferenceSingleton.newInstance(this).getObject("fbloginobj", LogInObj.class);
        toolbar = findViewById(R.id.toolbar);
        tvToolbar = findViewById(R.id.tv_toolbar);
        tvOtpTitle = findViewById(R.id.tv_otp_title);
        tvOtp = findViewById(R.id.tv_otp);
        etOtp = findViewById(R.id.et_otp);
        btnVerifyOtp = findViewById(R.id.btn_verify_otp);

        setupEdgeToEdge(findViewById(R.id.app_bar),true);
        toolbar.setTitle("");
        tvToolbar.setText(getResources().getString(R.string.otp_confirmation_title));
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The Zawgyi title font is applied only when the stored value equals FONT_ZAWGYI ignoring
        // case; the empty default keeps the layout fonts.
        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
            tvToolbar.setTypeface(Util.ChangeTitleFont(this));
            tvOtpTitle.setTypeface(Util.ChangeTitleFont(this));
            tvOtp.setTypeface(Util.ChangeTitleFont(this));
            etOtp.setTypeface(Util.ChangeTitleFont(this));
            btnVerifyOtp.setTypeface(Util.ChangeTitleFont(this));
        }


        Bundle bundle = getIntent().getExtras();
        // Without extras the fields keep their defaults: smsMsg null, dayServiceType 0 and the
        // flag false.
        if(bundle!=null){
            String sms = bundle.getString("sms_msg");
            smsMsg = sms;
            dayServiceType = bundle.getInt("day_service_type");
            isActivityFinishNotNewlySubscribeUser = bundle.getBoolean("is_activity_finish_not_newly_subscribe_user");
            tvOtpTitle.setText(sms);
        }
        // The listener is held statically by the receiver, so registering here replaces any
        // earlier one; onDestroy sets it back to null so the receiver stops referring to this
        // activity.
        MySMSBroadcastReceiver.setOtpReceiver(new OTPReceiveListener() {
            @Override
            public void onOTPReceived(String message) {
                // The length of the otp_message extra is taken as the prefix length, so the SMS
                // must start with a prefix of exactly that length and be at least six characters
                // longer, or substring throws. For example, with a 20 character prefix, characters
                // 20 to 25 are taken, and "12-345" becomes "12345" once non-digits are stripped.
                int stringLength = getIntent().getStringExtra("otp_message").length();
                // The six characters after the known message prefix hold the OTP code
                String otpCode = message.substring(stringLength,stringLength+6).replaceAll("[^0-9]","");
                etOtp.setText(otpCode);

                // This request object is only used to log the retrieve event; the code is not
                // verified until the user taps the verify button.
                PostContent postContent = new PostContent();
                postContent.setFbId(logInObj.getFbid());
                postContent.setGplusId(logInObj.getGplus());
                postContent.setOtpCode(etOtp.getText().toString());
                postContent.setType("Subscription_OTP");
                postContent.setPhone(getIntent().getStringExtra("phone_no"));

                Util.logOTPRetrieveEvent(SubscriptionOtpActivity.this,postContent);
            }
        });

        // Starts the Play services SMS Retriever, which delivers a matching SMS to the broadcast
        // receiver without the app reading the inbox.
        SmsRetriever.getClient(SubscriptionOtpActivity.this).startSmsRetriever();


        btnVerifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the length and the digits of the code are left
                // to the server.
                if(!etOtp.getText().toString().isEmpty()){
                    if(Helpers.isOnline(SubscriptionOtpActivity.this)){
                        // The loading dialog is dismissed in both callbacks unless the activity is
                        // already destroyed by then.
                        AlertDialog alertDialog = Util.getLoadingDialog(SubscriptionOtpActivity.this);
                        alertDialog.show();
                        PostContent postContent = new PostContent();
                        postContent.setUdid(Util.getUdid(SubscriptionOtpActivity.this));
                        postContent.setFbId(logInObj.getFbid());
                        postContent.setGplusId(logInObj.getGplus());
                        postContent.setVersionCode(Util.getCurrentVersionCode(SubscriptionOtpActivity.this));
                        postContent.setVersionName(Util.getVersionName(SubscriptionOtpActivity.this));
                        postContent.setOtpCode(etOtp.getText().toString());
                        postContent.setDay(dayServiceType);
                        // The endpoint comes from the "confirm_otp" preference and falls back to
                        // the fixed URL when none is stored.
                        NetworkDataProvider.getInstance(SubscriptionOtpActivity.this)
                                .getSubscriptionConfirmOtp(pref.getString("confirm_otp","https://api.example/mpt_subscription/confirm_otp")
                                        , postContent).enqueue(new Callback<ResponseGetSubscriptionConfirmOtp>() {
                            @Override
                            public void onResponse(Call<ResponseGetSubscriptionConfirmOtp> call, Response<ResponseGetSubscriptionConfirmOtp> response) {
                            // Once the activity is destroyed its views and dialogs must not be
                            // touched, so the reply is dropped without further work.
                            if (isDestroyed()) {
                                return;
                            }
                            alertDialog.dismiss();
                            // A missing body, such as on an HTTP error reply, ends in the generic
                            // toast instead of a dialog.
                            if(response!=null&&response.body()!=null){
                                if(response.body().getStatus()==1){

                                    AlertDialog.Builder dialog = new AlertDialog.Builder(SubscriptionOtpActivity.this);
                                    LayoutInflater inflater = getLayoutInflater();
                                    View dialogView = inflater.inflate(R.layout.fill_announce, null);

                                    TextView tv
                                            = dialogView.findViewById(R.id.txt);

                                    final Button btn_ok = dialogView.findViewById(R.id.btn_ok);

                                    if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
                                        tv.setTypeface(Util.ChangeTitleFont(SubscriptionOtpActivity.this));
                                    }

                                    tv.setText(response.body().getMessage());

                                    dialog.setView(dialogView);
                                    dialog.setCancelable(false);
                                    // This local dialog shadows the loading dialog of the outer
                                    // scope, so the OK button below dismisses this announcement
                                    // and not the spinner.
                                    AlertDialog alertDialog = dialog.create();
                                    alertDialog.show();

                                    btn_ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The dialog cannot be cancelled, so while offline the
                                            // user stays on it until a tap succeeds with a
                                            // connection.
                                            if (Helpers.isOnline(SubscriptionOtpActivity.this)) {
                                                alertDialog.dismiss();
                                                Intent intent = new Intent(SubscriptionOtpActivity.this, MainActivity.class);
                                                intent.putExtra("type", "subscriptionContent");
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                Util.ShowToast(SubscriptionOtpActivity.this, "No Internet");
                                            }
                                        }
                                    });
                                }
                                else if(response.body().getStatus()==2){

                                    AlertDialog.Builder dialog = new AlertDialog.Builder(SubscriptionOtpActivity.this);
                                    LayoutInflater inflater = getLayoutInflater();
                                    View dialogView = inflater.inflate(R.layout.fill_announce, null);

                                    TextView tvMessage
                                            = dialogView.findViewById(R.id.txt);

                                    final Button btn_ok = dialogView.findViewById(R.id.btn_ok);

                                    if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
                                        tvMessage.setTypeface(Util.ChangeTitleFont(SubscriptionOtpActivity.this));
                                    }

                                    tvMessage.setText(response.body().getMessage());

                                    dialog.setView(dialogView);
                                    dialog.setCancelable(false);
                                    AlertDialog alertDialog = dialog.create();
                                    alertDialog.show();

                                    btn_ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alertDialog.dismiss();
                                            // With the flag set, the screen closes and
                                            // MainActivity opens on subscription payment; without
                                            // it the screen just closes and the previous activity
                                            // shows again.
                                            if(isActivityFinishNotNewlySubscribeUser){
                                                finish();
                                                Intent intent = new Intent(SubscriptionOtpActivity.this,MainActivity.class);
                                                intent.putExtra("type","subscriptionPayment");
                                                startActivity(intent);
                                            }
                                            else{
                                                finish();
                                            }

                                        }
                                    });

                                }
                               else {
                                    // Every other status, including 0 or a negative value, shows
                                    // the server message in a plain alert and leaves the user on
                                    // this screen to retry.
                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                    AlertforUser alertforUser = new AlertforUser(response.body().getMessage());
                                    alertforUser.show(fragmentManager, "");
                                }

                            }
                            else{
                                Toast.makeText(SubscriptionOtpActivity.this,"Something Wrong",Toast.LENGTH_SHORT).show();
                            }
                            }

                            @Override
                            public void onFailure(Call<ResponseGetSubscriptionConfirmOtp> call, Throwable t) {
                                if (isDestroyed()) {
                                    return;
                                }
                                alertDialog.dismiss();
                                // Network or parsing failures give the same generic toast as an
                                // empty body.
                                Toast.makeText(SubscriptionOtpActivity.this,"Something Wrong",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    else{
                        Util.ShowToast(SubscriptionOtpActivity.this,"No Internet");
                    }
                }
                else{
                    Toast.makeText(SubscriptionOtpActivity.this,"Please Fill OTP code !!!",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves the same as the system back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clearing before super keeps a late SMS from reaching a listener that points at a
        // destroyed activity.
        MySMSBroadcastReceiver.setOtpReceiver(null);
        super.onDestroy();
    }
}
