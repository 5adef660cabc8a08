/*
 * Lets the user repay a stored question: pick a payment channel, enter a phone number, then send a
 * repayment request whose response picks the next step. The question comes from Prefs in onCreate,
 * and the chosen channel arrives as an EventBus PaymentSelect event that sets paymentId. onRepay
 * checks the form and shows a confirmation box; the request itself is sent from AlarmSend when an
 * AlermSelect event arrives. The presenter calls back into onSendRepayQuestionSuccess or Failed,
 * which may open an OTP dialog, a loading dialog, an external payment app or a plain alert.
 * EventBus delivery only happens between onStart and onStop.
 */
package com.bit.mintheinkha.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bit.mintheinkha.Application;
import com.bit.mintheinkha.R;
import com.bit.mintheinkha.contracts.RepayQuestionContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.databinding.ActivityRepayQuestionBinding;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.fragments.GetPaymentChannelDialog;
import com.bit.mintheinkha.fragments.SuccessBoxDialog;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.AlermSelect;
import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.PaymentSelect;
import com.bit.mintheinkha.models.Question;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.SendData;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.presenters.RepayQuestionPresenter;
import com.bit.mintheinkha.util.LoadingClassForOoredoo;
import com.bit.mintheinkha.util.Util;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import me.myatminsoe.mdetect.MDetect;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepayQuestionActivity extends BaseActivity implements RepayQuestionContract.RepayQuestionView {

    public SharedPreferences pref;
    public RepayQuestionActivity mActivity;
    public Question question;
    public ActivityRepayQuestionBinding binding;
    public RepayQuestionPresenter presenter;
    public EditText edtOTP;
    public AlertDialog loadingDialog;
    public ProgressDialog verifyLoadingDialog;
    /**
     * Empty string means no channel chosen yet; onRepay rejects that, and several response paths
     * reset it back to empty.
     */
    public String paymentId = "";
    /**
     * Set only when the user acknowledges a status 4 response, then sent by kbzpayReceiver to
     * confirm that order.
     */
    public String merch_order_id;
    /**
     * Set in the loading-dialog payment branch so that onResume clears the form once the user
     * comes back to this screen.
     */
    public Boolean questionConfirmFlag = false;

    /**
     * Registered only in the status 4 branch, for the action "mpt.kbz.com", and unregistered in
     * onDestroy. On any broadcast it posts merch_order_id to a confirm URL and, for status 1 only,
     * shows the server message and dismisses the loading dialog; other statuses and network
     * failures produce no visible result.
     */
    public final BroadcastReceiver kbzpayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The confirm endpoint can be overridden in prefs under "confirm_kbz"; the literal is
            // the fallback.
            String confirmUrl = pref.getString("confirm_kbz", "https://api.service.example/mtk_question/confirm_kbz_query_order");
            final Call<SendData> responseBodyCall = NetworkDataProvider.getInstance(mActivity).kbzpayConfirm(confirmUrl,merch_order_id);
            responseBodyCall.enqueue(new Callback<SendData>() {
                @Override
                public void onResponse(Call<SendData> call, Response<SendData> response) {
                    if (response.body() != null && response.body().getStatus() == 1){
                        if (getFragmentManager() != null) {
                            AlertforUser alertDialogFragment = new AlertforUser(response.body().getMessage(), v -> {

                            }, false, null);
                            alertDialogFragment.show(getSupportFragmentManager(), "");
                        }

                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SendData> call, Throwable t) {

                }
            });

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_repay_question);

        setupEdgeToEdge(binding != null ? binding.rlToolbar : null, true);

        binding.setHandlers(this);
        // The rest of the activity dereferences question without null checks, so Prefs must
        // already hold a repay question before this screen opens.
        question = Prefs.getRepayQuestion();
        binding.setQuestion(question);

        mActivity = this;
        pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Zawgyi-One.ttf");
        binding.toolbarTitle.setTypeface(typeface);
        // Created once and reused by AlarmSend, the success and failure callbacks and
        // kbzpayReceiver.
        loadingDialog = Util.getLoadingDialog(mActivity);

        presenter = new RepayQuestionPresenter(this, mActivity);

        String fontZawgyi = pref.getString("FONT_ZAWGYI", "");

        // The preference must literally hold "FONT_ZAWGYI" (case ignored); an absent key yields ""
        // and keeps the default font.
        if (fontZawgyi.equalsIgnoreCase("FONT_ZAWGYI")) {
            binding.btnRepay.setTypeface(Util.ChangeTitleFont(mActivity));
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        String question_type = question.is_qtype;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Safe to call even when the status 4 branch never registered the receiver, because
        // LocalBroadcastManager ignores receivers it does not hold.
        LocalBroadcastManager.getInstance(Application.getContext()).unregisterReceiver(kbzpayReceiver);
    }

    /**
     * The chosen channel is not returned here; it comes back later through the PaymentSelect event
     * handled by getPaymentChannel.
     */
    public void onClickPayment(View view) {
        if (Helpers.isOnline(mActivity)) {
            DialogFragment getPaymentChannel = new GetPaymentChannelDialog().newInstance(4, question.is_qtype);
            getPaymentChannel.show(getSupportFragmentManager(), "");
        } else {
            Util.ShowToast(mActivity, "Please check your internet connection and try again!");
        }
    }

    /**
     * Gathers every validation error before showing them, so the user sees all problems in a
     * single alert instead of one at a time.
     */
    public void onRepay(View view) {
        ArrayList<String> errorMessage = new ArrayList<>();
        if (binding.edtPhone.getText().toString().isEmpty()) {
            errorMessage.add("Phone number cannot be empty!");
        }
        if (paymentId.equals("")) {
            errorMessage.add(getResources().getString(R.string.choose_payment_method));
        }

        if (errorMessage.size() > 0) {
            StringBuilder combinedErrorMessage = new StringBuilder();
            for (String message : errorMessage) {
                // The first message starts the builder and each later one is joined with a
                // newline; with both fields missing the alert reads the phone error, a line break,
                // then the payment-method string.
                if (combinedErrorMessage.toString().equals("")) {
                    combinedErrorMessage = new StringBuilder(message);
                } else {
                    combinedErrorMessage.append("\n").append(message);
                }
            }
            if (getSupportFragmentManager() != null) {
                AlertforUser alertDialogFragment = new AlertforUser(combinedErrorMessage.toString());
                alertDialogFragment.show(getSupportFragmentManager(), "");
            }
        } else {
            // Shown only when both checks pass; the network request is not made here but in
            // AlarmSend.
            DialogFragment successBox = new SuccessBoxDialog("\u1031\u1004\u103c\u1031\u1015\u1038\u1031\u1001\u103a\u101b\u1014\u1039\u1031\u101e\u1001\u103a\u102c\u1015\u102b\u101e\u101c\u102c\u1038");
            successBox.show(getSupportFragmentManager(), "");
        }
    }

    /***
     * Subscribed Events
     *
     * @param alarmSelect - sends the repayment check request
     */
    @Subscribe
    public void AlarmSend(AlermSelect alarmSelect) {
        // Shown before the request and dismissed by onSendRepayQuestionSuccess or
        // onSendRepayQuestionFailed.
        loadingDialog.show();
        JsonObject jsonObject = new JsonObject();
        // The body carries question_idx, phone and payment_id, read at the moment the event
        // arrives, so edits after onRepay are included.
        jsonObject.addProperty("question_idx", question.idx);
        jsonObject.addProperty("phone", binding.edtPhone.getText().toString());
        jsonObject.addProperty("payment_id", paymentId);

        RequestBody userBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The endpoint can be overridden in prefs under "repayment"; the literal is only the
        // fallback.
        String repaymentUrl = pref.getString("repayment", "https://api.service.example/repayquestion/repayment_check");
        presenter.sendRepayQuestion(repaymentUrl, userBody);
    }

    /***
     * Subscribe Events
     *
     * @param paymentSelect payment channel select
     */
    @Subscribe
    public void getPaymentChannel(PaymentSelect paymentSelect) {
        // Stores the channel id that later decides both validation in onRepay and the switch in
        // onSendRepayQuestionSuccess.
        binding.tvPayment.setText(paymentSelect.getPaymentname());
        binding.tvPayment.setTypeface(Util.ChangeTitleFont(mActivity));
        paymentId = paymentSelect.getId();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so AlarmSend and getPaymentChannel only fire while the
        // activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSendRepayQuestionSuccess(AskQuestionResponse response) {
        loadingDialog.dismiss();

        // Status 1 branches on paymentId; 0, 2 and 3 show a plain alert; 4 hands off to an
        // external payment app; any other status shows an alert that resets the form.
        if (response.getStatus() == 1) {

            switch (paymentId) {

                case "77777":
                case "99999"://payment confirmed by OTP

                    // Not cancellable, so it closes only through the close icon or a successful
                    // OTP submit in confirmOtp.
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.otp_request_popup);
                    Button btnSendOtp = dialog.findViewById(R.id.sendOTP);
                    TextView tv_title = dialog.findViewById(R.id.tv_title);
                    ImageView iv_close = dialog.findViewById(R.id.iv_close);

                    tv_title.setTypeface(Util.ChangeTitleFont(mActivity));
                    // Kept in a field because confirmOtp reads it later from the button's click
                    // handler.
                    edtOTP = dialog.findViewById(R.id.edtOTP);

                    btnSendOtp.setOnClickListener(view -> {
                        confirmOtp(dialog);
                    });

                    iv_close.setOnClickListener(view -> dialog.dismiss());

                    dialog.show();
                    break;

                case "88888":
                case "888888"://payment confirmed in the loading dialog
                    // Raised before the loading dialog opens, so the next onResume clears phone,
                    // channel and paymentId.
                    questionConfirmFlag = true;
                    if (getFragmentManager() != null) {
                        DialogFragment dialogFragment = new LoadingClassForOoredoo().newInstance(response.getTransitionid(), binding.edtPhone.getText().toString(), response.getIdx(), response.getMessage());
                        dialogFragment.setCancelable(false);
                        dialogFragment.show(getSupportFragmentManager(), "");
                    }
                    break;
                case "22222"://message dialog with OK and Cancel

                    Dialog alertDialog = new android.app.AlertDialog.Builder(mActivity).setMessage(response.getMessage()).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int whichButton) {
                            dialogInterface.cancel();
                        }
                    }).setNegativeButton("Cancel", (dialogInterface, whichButton) -> {

                    }).setCancelable(false).create();
                    // Showing a dialog on a finishing activity would fail, so both the show and
                    // the font change are skipped then.
                    if (!mActivity.isFinishing()) {
                        alertDialog.show();
                    }
                    // The message TextView only exists after show, which is why this runs after
                    // the show call and repeats the finishing check.
                    if (!mActivity.isFinishing() && MDetect.INSTANCE.isUnicode()) {
                        TextView messageText = alertDialog.findViewById(android.R.id.message);
                        messageText.setTypeface(Util.ChangeTitleFont(mActivity));
                    }
                    break;
                // Any other channel id just shows the server message, and tapping it leaves the
                // screen through onBackPressed.
                default:
                    if (getFragmentManager() != null) {
                        AlertforUser alertDialogFragment = new AlertforUser(response.getMessage(), v -> {
                            onBackPressed();
                        }, false, null);
                        alertDialogFragment.setCancelable(false);
                        alertDialogFragment.show(getSupportFragmentManager(), "");

                    }
                    break;
            }

        } else if (response.getStatus() == 0 || response.getStatus() == 2) {
            // Statuses 0 and 2 show the message with no click action and keep the form as entered.
            if (getFragmentManager() != null) {
                AlertforUser alertDialogFragment = new AlertforUser(response.getMessage(), null, false, null);
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.show(getSupportFragmentManager(), "");
            }

        } else if (response.getStatus() == 3) {
            if (getFragmentManager() != null) {
                AlertforUser alertDialogFragment = new AlertforUser(response.getMessage(), null, false, null);
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.show(getSupportFragmentManager(), "");
            }
        } else if (response.getStatus() == 4) {
            if (getFragmentManager() != null) {
                AlertforUser alertDialogFragment = new AlertforUser(response.getMessage(), v -> {

                    merch_order_id = response.getMerch_order_id();
                    // The receiver must be registered before the app is launched so the confirm
                    // broadcast is not missed.
                    LocalBroadcastManager.getInstance(this).registerReceiver(kbzpayReceiver, new IntentFilter("mpt.kbz.com"));
                    Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getKbz_url()));
                    // When no installed app can open the link, the user is offered the store page
                    // instead.
                    if (launch.resolveActivity(getPackageManager()) != null) {
                        startActivity(launch);
                    } else {

                        Dialog storeDialog = new AlertDialog.Builder(mActivity).setMessage("KBZ Pay Application from Google Play Store").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                                openingGooglePlay();
                            }
                        }).setNegativeButton("Cancel", (dialog, whichButton) -> {

                        }).setCancelable(false).create();
                        storeDialog.show();

                    }


                }, true, null);
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.show(getSupportFragmentManager(), "");
            }
        } else {

            // Unknown statuses clear phone, channel label and paymentId, so the user has to fill
            // in the form again.
            AlertforUser alertDialogFragment = new AlertforUser(response.getMessage(), v -> {

                binding.edtPhone.setText("");
                binding.tvPayment.setText("");
                paymentId = "";
            }, false, null);
            alertDialogFragment.setCancelable(false);
            alertDialogFragment.show(getSupportFragmentManager(), "");

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset here rather than in the dialog branch so the form stays filled while the loading
        // dialog is still showing.
        if (questionConfirmFlag) {
            questionConfirmFlag = false;
            binding.edtPhone.setText("");
            binding.tvPayment.setText("");
            paymentId = "";
        }
    }

    @Override
    public void onSendRepayQuestionFailed() {
        // The loading dialog from AlarmSend is closed on failure too, so it never stays stuck on
        // screen.
        loadingDialog.dismiss();
        Toast.makeText(mActivity, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVerifyOtpSuccess(ResponseCommon response) {

        // verifyLoadingDialog is only created by confirmOtp, so it can be null if this callback
        // arrives first.
        if (verifyLoadingDialog != null) {
            verifyLoadingDialog.dismiss();
        }
        if (getFragmentManager() != null) {
            // Status 1 leaves the screen when the alert is tapped; any other status shows a
            // dismissible alert and keeps the user here.
            if (response.getStatus() == 1) {
                AlertforUser alertDialogFragment = new AlertforUser(response.getMessage(), v -> {
                    onBackPressed();
                }, false, null);
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.show(getSupportFragmentManager(), "");
            } else {
                AlertforUser alertDialogFragment = new AlertforUser(response.getMessage());
                alertDialogFragment.show(getSupportFragmentManager(), "");

            }
        }

    }


    /**
     * Accepts only input of six or more characters: "" gives the empty message, "12345" gives the
     * invalid message, and "123456" is sent for verification.
     */
    private void confirmOtp(Dialog dialog) {
        String otpString = edtOTP.getText().toString();

        if (otpString.isEmpty()) {
            Toast.makeText(mActivity, "Your OTP is Empty", Toast.LENGTH_SHORT).show();
        } else if (otpString.length() < 6) {
            Toast.makeText(mActivity, "Your OTP is invalid", Toast.LENGTH_SHORT).show();
        } else {

            verifyLoadingDialog = new ProgressDialog(mActivity);
            verifyLoadingDialog.show();
            presenter.verifyOTP("api_call.php", "verifyOTP", otpString);
            // The OTP dialog closes only after the request starts, so a rejected entry keeps it
            // open for another try.
            dialog.dismiss();

        }

    }

    /**
     * Tries the store app's market URI first and falls back to the web store page when no activity
     * handles it.
     */
    private void openingGooglePlay() {

        String kbzPayPackage = "mpt.kbz.com";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + kbzPayPackage)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + kbzPayPackage)));
        }

    }
}
