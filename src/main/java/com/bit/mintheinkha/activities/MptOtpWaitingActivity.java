/*
 * Collects a confirmation code and sends it in an MptConfirmBean with the saved login ids, the
 * question id and the phone number. A code can be typed, appended by the static
 * MySMSBroadcastReceiver callback from an SMS Retriever message, or set from a local
 * mptsms-message broadcast that is scanned for a 4-digit word. The send button shows a loading
 * overlay and posts the bean. Statuses 0, 1, 3, 4 and 5 open a non-cancelable dialog whose OK
 * button opens MainActivity, clears the field for a retry, or finishes the screen. onDestroy
 * unregisters the local receiver and clears the SMS callback that onCreate set.
 */
package com.bit.mintheinkha.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.brocastreciever.MySMSBroadcastReceiver;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.MptConfirmBean;
import com.bit.mintheinkha.models.ResponseDelete;
import com.bit.mintheinkha.util.NumberCheck;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MptOtpWaitingActivity extends BaseActivity {
    public CustomTextView mtpmessage;
    public EditText otpnumber;
    public String message;
    public Button btn_send;
    public String phonenumber;
    /**
     * Replaced in onCreate by the object saved under fbloginobj; its fb and gplus ids go into
     * every confirm request.
     */
    public LogInObj logInObj = new LogInObj();
    public String question_id, showmessage, otpMessage;
    public NumberCheck numberCheck;
    /**
     * The last 4-digit word that SMS_Receiver accepted; it keeps its previous value, or null, when
     * a message has no such word.
     */
    public String sendcodenumber;
    public NetworkDataProvider provider;
    /**
     * loadingview is hidden once a local SMS broadcast arrives; mainloadingview is the overlay
     * shown while the confirm request runs.
     */
    public LinearLayout loadingview, mainloadingview;
    /**
     * Made visible again when the server answers status 3 so that another code can be entered.
     */
    public LinearLayout mainholder;
    public Toolbar toolbar;
    public TextView tvToolbar;
    public SharedPreferences pref;

    /**
     * Extras are keyed by position: message goes to showmessage, questionId to question_id and
     * phoneNumber to phonenumber. otp_message_two is read back only for its length, and codeLength
     * is stored under codelength.
     */
    public static Intent newIntent(Context packageContext, String message, String questionId, String phoneNumber, String otp_message, String otp_message_two , String codeLength) {
        Intent intent = new Intent(packageContext, MptOtpWaitingActivity.class);
        intent.putExtra("showmessage", message);
        intent.putExtra("question_id", questionId);
        intent.putExtra("phonenumber", phoneNumber);
        intent.putExtra("otp_message", otp_message);
        intent.putExtra("otp_message_two", otp_message_two);
        intent.putExtra("codelength", codeLength);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpt_otpwaiting);
        pref = this.getSharedPreferences("pref", MODE_PRIVATE);
        toolbar = findViewById(R.id.toolbar);
        tvToolbar=findViewById(R.id.tv_toolbar);
        numberCheck = new NumberCheck();
        // One provider, built on the application context, is reused for every send.
        provider = new NetworkDataProvider(getApplicationContext());
        otpnumber = findViewById(R.id.otpcodenumber);
        loadingview = findViewById(R.id.loadingview);
        mtpmessage = findViewById(R.id.message);
        mainloadingview = findViewById(R.id.mainloadingview);
        mainholder = findViewById(R.id.mainholder);
        setupEdgeToEdge(findViewById(R.id.app_bar), true);
        toolbar.setTitle("");
        tvToolbar.setText(getResources().getString(R.string.otp_confirmation_title));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        logInObj = PreferenceSingleton.newInstance(getApplicationContext()).getObject("fbloginobj", LogInObj.class);
        // Listens for local broadcasts with action mptsms-message until onDestroy unregisters it.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(SMS_Receiver, new IntentFilter("mptsms-message"));
        btn_send = findViewById(R.id.btn_send);
        // Without extras, phonenumber, question_id, showmessage and otpMessage all stay null, and
        // the nulls are what get displayed and sent.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            phonenumber = extra.getString("phonenumber");
            question_id = extra.getString("question_id");
            showmessage = extra.getString("showmessage");
            otpMessage = extra.getString("otp_message");
        }
        mtpmessage.setText(showmessage);
        // Starts the Play services SMS Retriever so that a matching SMS can reach the callback set
        // below.
        SmsRetriever.getClient(MptOtpWaitingActivity.this).startSmsRetriever();
        // Unlike the phone-login screen, only the send button gets the title font here.
        if(pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI"))
        {
            btn_send.setTypeface(Util.ChangeTitleFont(getApplicationContext()));
        }

        MySMSBroadcastReceiver.setOtpReceiver(otp -> {
            // Drops the first N characters, where N is the number held in the codelength extra.
            // It also drops as many trailing characters as otp_message_two has, so that extra must
            // be non-null. The rest is appended to whatever is already typed. With N = 10, a
            // 5-character suffix and a 25-character SMS, characters 10 through 19 are appended.
            String otpCode = otpnumber.getText().toString() + otp.substring(Integer.parseInt(getIntent().getStringExtra("codelength")), otp.length() - getIntent().getStringExtra("otp_message_two").length());
            otpnumber.setText(otpCode);
        });
        // Connectivity is checked first, then a non-empty code; each failure shows its own toast
        // and nothing is sent.
        btn_send.setOnClickListener(view -> {
            if (Helpers.isOnline(MptOtpWaitingActivity.this)) {
                if (!otpnumber.getText().toString().isEmpty()) {
                    // The loading overlay is shown here and hidden in onResponse or onFailure.
                    mainloadingview.setVisibility(View.VISIBLE);
                    // The bean takes its arguments in this order: fb id, gplus id, question id,
                    // typed code and phone number.
                    MptConfirmBean postObject = new MptConfirmBean(logInObj.getFbid(), logInObj.getGplus(), question_id, otpnumber.getText().toString(), phonenumber);
                    provider.getServerService().MptTelenorAPI(postObject).enqueue(new Callback<ResponseDelete>() {
                        @Override
                        public void onResponse(Call<ResponseDelete> call, Response<ResponseDelete> response) {
                            // If the activity was destroyed while the call was in flight, the
                            // reply is dropped so that no view or dialog is touched.
                            if (isDestroyed()) {
                                return;
                            }
                            mainloadingview.setVisibility(View.GONE);
                            // A null body, as Retrofit gives for an unsuccessful HTTP status, only
                            // hides the overlay and shows no message.
                            if (response.body() == null) {
                                return;
                            }
                            // Statuses 0, 1, 3, 4 and 5 share one custom dialog showing the server
                            // message; any other status shows an AlertforUser dialog instead.
                            if (response.body().getStatus() == 1 || response.body().getStatus() == 0 || response.body().getStatus() == 3 || response.body().getStatus() == 5||response.body().getStatus() == 4) {
                                AlertDialog.Builder mBuilder = new AlertDialog.Builder(MptOtpWaitingActivity.this);
                                View mView = LayoutInflater.from(MptOtpWaitingActivity.this).inflate(R.layout.dialog_queston_repay, null);
                                final TextView popup_title = mView.findViewById(R.id.tv_title);
                                final Button btn_ok = mView.findViewById(R.id.btn_ok);
                                if(pref.getString("FONT_ZAWGYI","").equalsIgnoreCase("FONT_ZAWGYI"))
                                {
                                    popup_title.setTypeface(Util.ChangeTitleFont(MptOtpWaitingActivity.this));
                                    btn_ok.setTypeface(Util.ChangeTitleFont(MptOtpWaitingActivity.this));
                                }
                                popup_title.setText(response.body().getMessage());
                                // Because the dialog cannot be cancelled, it closes only through
                                // the OK branches below; without internet, OK leaves it open and
                                // shows a toast.
                                mBuilder.setCancelable(false);
                                mBuilder.setView(mView);
                                AlertDialog dialog = mBuilder.create();
                                dialog.show();
                                btn_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (Helpers.isOnline(MptOtpWaitingActivity.this)) {
                                            // The status is read again at click time. Status 1
                                            // opens MainActivity with guidepath 1 and position 16,
                                            // status 3 clears the code and shows the entry area
                                            // again, and 0, 4 and 5 close both the dialog and this
                                            // screen.
                                            switch (response.body().getStatus()) {
                                                case 1:
                                                    dialog.dismiss();
                                                    Intent intent = MainActivity.newIntent(MptOtpWaitingActivity.this, true);
                                                    intent.putExtra("guidepath", 1);
                                                    intent.putExtra("position", 16);
                                                    // CLEAR_TOP removes activities above an existing
                                                    // MainActivity in the task, and the finish call
                                                    // below removes this screen as well.
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    finish();
                                                    break;
                                                case 3:
                                                    otpnumber.setText("");
                                                    mainholder.setVisibility(View.VISIBLE);
                                                    dialog.dismiss();
                                                    break;
                                                default:
                                                    dialog.dismiss();
                                                    finish();
                                                    break;
                                            }
                                        } else {
                                            Util.ShowToast(MptOtpWaitingActivity.this, "No Internet");
                                        }
                                    }
                                });

                            } else {
                                AlertforUser alertforUser = new AlertforUser(response.body().getMessage(),true);
                                alertforUser.show(getSupportFragmentManager(), "");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseDelete> call, Throwable t) {
                            // Every failure, network or otherwise, hides the overlay and shows the
                            // need-internet message.
                            mainloadingview.setVisibility(View.GONE);
                            Toast.makeText(MptOtpWaitingActivity.this, getResources().getString(R.string.alert_need_internet), Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    Toast.makeText(MptOtpWaitingActivity.this, getResources().getString(R.string.string_error_write_otp), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(MptOtpWaitingActivity.this, getResources().getString(R.string.alert_need_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // To receive and detect the message
    public BroadcastReceiver SMS_Receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The message extra must be non-null, since it is split right away. For "code 4821
            // valid 5 min", only 4821 has four characters, so it becomes the code if
            // checknumbercode accepts it. When two words qualify, the later one wins.
            message = intent.getStringExtra("message");
            // the 4-digit numeric word is taken as the code
            String[] message_content = message.split("\\s+");
            for (String aKeyword : message_content) {
                if (aKeyword.length() == 4) {
                    if (numberCheck.checknumbercode(aKeyword)) {
                        sendcodenumber = aKeyword;
                    }

                }
            }
            // The field is set even when no word matched, so it shows the previous code or
            // nothing; the waiting indicator is hidden either way.
            otpnumber.setText(sendcodenumber);
            loadingview.setVisibility(View.GONE);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver added in onCreate and clears the static SMS callback, whose
        // lambda captures this activity's field, before the superclass teardown.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(SMS_Receiver);
        MySMSBroadcastReceiver.setOtpReceiver(null);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button, and returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }
}
