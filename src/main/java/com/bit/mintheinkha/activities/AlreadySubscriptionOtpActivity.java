/*
 * Lets a user confirm an existing daily-fortune subscription by entering an OTP code. newIntent
 * stores the transaction id, and onCreate reads it back along with the login object that
 * PreferenceSingleton saved under "fbloginobj". On tap, the button posts the code, the Facebook/G+
 * ids and the transaction id through NetworkDataProvider. The reply's status decides which
 * MainActivity "type" is opened before this screen finishes. An empty code, no connection, a
 * missing body or a failed call each leave the user here with a toast.
 */
package com.bit.mintheinkha.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.ResponseDailyFortuneAlreadySubscribe;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlreadySubscriptionOtpActivity extends BaseActivity {

    private TextView tvOtpTitle,tvOtp,tvToolbar;
    private EditText etOtp;
    private Button btnVerifyOtp;
    private SharedPreferences pref;
    private Toolbar toolbar;
    private LogInObj logInObj;
    private String transactionId;
    /**
     * The "transaction_id" key must match the key onCreate reads; a null id is passed through
     * unchanged.
     */
    public static Intent newIntent(Context context ,String transaction_id) {
        Intent intent = new Intent(context, AlreadySubscriptionOtpActivity.class);
        intent.putExtra("transaction_id", transaction_id);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_otp);

        toolbar = findViewById(R.id.toolbar);
        tvToolbar = findViewById(R.id.tv_toolbar);
        tvOtpTitle = findViewById(R.id.tv_otp_title);
        tvOtp = findViewById(R.id.tv_otp);
        etOtp = findViewById(R.id.et_otp);
        btnVerifyOtp = findViewById(R.id.btn_verify_otp);

        setupEdgeToEdge(toolbar, true);
        // The "pref" file supplies both the font choice and the endpoint override read in the
        // click handler.
        pref = getSharedPreferences("pref", Context.MODE_PRIVATE);

        PreferenceSingleton preferenceSingleton = PreferenceSingleton.newInstance(this);
        // Read once here and dereferenced on every tap, so a login object must already be stored
        // before this screen opens.
        logInObj = preferenceSingleton.getObject("fbloginobj", LogInObj.class);

        toolbar.setTitle("");
        tvToolbar.setText(getResources().getString(R.string.otp_confirmation_title));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Zawgyi is applied only when the stored value equals "FONT_ZAWGYI", ignoring case; a
        // missing key keeps the default typefaces.
        if(pref.getString("FONT_ZAWGYI","").equalsIgnoreCase("FONT_ZAWGYI")){
            tvToolbar.setTypeface(Util.ChangeTitleFont(this));
            tvOtpTitle.setTypeface(Util.ChangeTitleFont(this));
            tvOtp.setTypeface(Util.ChangeTitleFont(this));
            etOtp.setTypeface(Util.ChangeTitleFont(this));
            btnVerifyOtp.setTypeface(Util.ChangeTitleFont(this));
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // transactionId stays null when the intent carries no extras.
            transactionId = extras.getString("transaction_id");
        }

        btnVerifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!etOtp.getText().toString().isEmpty()){
                    if(Helpers.isOnline(AlreadySubscriptionOtpActivity.this)){
                        // Every enqueued call dismisses this dialog, in onResponse and in
                        // onFailure, so the spinner cannot outlive the request.
                        AlertDialog dialog = Util.getLoadingDialog(AlreadySubscriptionOtpActivity.this);
                        dialog.show();
                        PostContent postContent = new PostContent();
                        postContent.setFbId(logInObj.getFbid());
                        postContent.setGplusId(logInObj.getGplus());
                        postContent.setOtpCode(etOtp.getText().toString());
                        postContent.setTransactionId(transactionId);
                        // The endpoint comes from the "already_sub_otp_verify" preference and
                        // falls back to the built-in URL when that key is absent.
                        Call<ResponseDailyFortuneAlreadySubscribe> call = NetworkDataProvider.getInstance(AlreadySubscriptionOtpActivity.this).getDailyFortuneAlreadySubscribeVerifyOTP(pref.getString("already_sub_otp_verify","https://api.example/already_subscribe/verify_otp"), postContent);
                        call.enqueue(new Callback<ResponseDailyFortuneAlreadySubscribe>() {
                            @Override
                            public void onResponse(Call<ResponseDailyFortuneAlreadySubscribe> call, Response<ResponseDailyFortuneAlreadySubscribe> response) {
                                dialog.dismiss();
                                if(response != null && response.body() != null){
                                    // Only status 1 counts as verified; any other value, for
                                    // example 0, routes to the payment screen instead.
                                    if(response.body().getStatus() == 1){
                                        Intent intent=new Intent(AlreadySubscriptionOtpActivity.this, MainActivity.class);
                                        intent.putExtra("type","subscriptionContent");
                                        startActivity(intent);
                                        finish();
                                    }else{
                                        Intent intent=new Intent(AlreadySubscriptionOtpActivity.this, MainActivity.class);
                                        intent.putExtra("type","subscriptionPayment");
                                        startActivity(intent);
                                        finish();
                                    }

                                }else{
                                    // Retrofit gives a null body for non-2xx replies, so server
                                    // errors land here and the user stays on the screen to retry.
                                    Toast.makeText(AlreadySubscriptionOtpActivity.this,"Something Wrong !!!",Toast.LENGTH_SHORT).show();
                                }


                            }

                            @Override
                            public void onFailure(Call<ResponseDailyFortuneAlreadySubscribe> call, Throwable t) {
                                dialog.dismiss();
                                Toast.makeText(AlreadySubscriptionOtpActivity.this,"Something Wrong !!!",Toast.LENGTH_SHORT).show();
                            }
                        });

                    }else{
                        Util.ShowToast(AlreadySubscriptionOtpActivity.this, "No Internet");
                    }
                }else{
                    Toast.makeText(AlreadySubscriptionOtpActivity.this,"Please Fill OTP code !!!",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the system back button.
        onBackPressed();
        return true;
    }

}
