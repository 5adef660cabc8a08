/*
 * Runs the live-booking form: the user picks an astrologer, a schedule slot, and either a payment
 * channel or a promo code, and onClickBook checks that the form is complete. The booking request
 * itself is built in AlarmSend when an AlermSelect event arrives on the default EventBus, and
 * payment choices arrive the same way as PaymentSelect events, so both depend on the registration
 * held between onStart and onStop. CreateBookingPresenter sends the request and reports back
 * through onCreateBookingSuccess, which branches first on the response status and then on
 * paymentId. The KBZPay branch saves the merchant order id and booking id, which later confirm the
 * order or cancel the booking.
 */
package com.bit.mintheinkha.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bit.mintheinkha.Application;
import com.bit.mintheinkha.R;
import com.bit.mintheinkha.contracts.CreateBookingContract;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.databinding.ActivityCreateBookingBinding;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.fragments.GetAstrologerDialog;
import com.bit.mintheinkha.fragments.GetBookingScheduleDialog;
import com.bit.mintheinkha.fragments.GetPaymentChannelDialog;
import com.bit.mintheinkha.fragments.SuccessBoxDialog;
import com.bit.mintheinkha.fragments.SuccessDialog;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.AlermSelect;
import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.Astrology;
import com.bit.mintheinkha.models.CreateBookingRequest;
import com.bit.mintheinkha.models.PaymentSelect;
import com.bit.mintheinkha.models.SendData;
import com.bit.mintheinkha.presenters.CreateBookingPresenter;
import com.bit.mintheinkha.util.LoadingClassForOoredoo;
import com.bit.mintheinkha.util.Util;
import com.google.gson.JsonObject;
import com.torvivel.payment.KBZPay;

import java.util.ArrayList;
import java.util.HashMap;

import me.myatminsoe.mdetect.MDetect;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateBookingActivity extends BaseActivity implements CreateBookingContract.CreateBookingView {
    private ActivityCreateBookingBinding binding;
    private SuccessDialog loading;
    private CreateBookingPresenter presenter;
    private Astrology astrologer;
    /**
     * Id sent with the booking; onClickBook sets it to "636363" when a promo code is used or
     * restores it from channelId, and onCreateBookingSuccess branches on its value.
     */
    private String paymentId = "";
    /**
     * Last channel picked in the payment dialog, kept apart from paymentId so that switching back
     * from a promo code can restore it.
     */
    private String channelId = "";
    /**
     * Set together with bookingTime when a schedule slot is picked; stays null until then.
     */
    private String bookingDate;
    private SharedPreferences pref;
    /**
     * Filled from the response idx in the status 4 branch and sent by the receiver when the
     * payment is not completed.
     */
    private String bookingId = "";
    private String bookingTime;
    private CreateBookingActivity mActivity;
    /**
     * Set when the flow hands off to an OTP screen or dialog, so that the next onResume reopens a
     * fresh form.
     */
    private Boolean questionConfirmFlag = false;
    /**
     * Saved in the status 4 branch; both KBZPay confirmation calls query the order with it.
     */
    private String merch_order_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_booking);
        setupEdgeToEdge(binding!=null?binding.rlToolbar:null,true);
        // Exposes this activity's public handler methods to the data-bound layout.
        binding.setHandlers(this);
        binding.tvToolbar.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Zawgyi-One.ttf"));
        mActivity = this;
        presenter = new CreateBookingPresenter(this, this);
        loading = new SuccessDialog();
        // The loading dialog cannot be cancelled, so only code paths that dismiss it can remove it
        // while a request is pending.
        loading.setCancelable(false);
        // This preferences file supplies the user id, the login type, the push token and endpoint
        // URLs; each read has a default.
        pref = mActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);

        binding.cbPromo.setOnCheckedChangeListener((compoundButton, b) -> {

        });
    }

    /**
     * Handles the presenter's booking reply: status 1 is followed by a second switch on paymentId;
     * statuses 0, 2 and 3 only show the message; 4 starts KBZPay; any other status offers a
     * restart of the form.
     */
    @Override
    public void onCreateBookingSuccess(AskQuestionResponse askQuestionResponse) {
        loading.dismiss();
        switch (askQuestionResponse.getStatus()) {
            case 1:
                // Some paymentId values need an extra step before the booking is final; any
                // unmatched id shows the message, and its button goes back to the booking list.
                switch (paymentId) {
                    case "22222":
                        Dialog dilog = new AlertDialog.Builder(mActivity)
                                .setMessage(askQuestionResponse.getMessage())
                                .setPositiveButton("OK", (dialog, which) -> {
                                    // Choosing OK reopens the payment channel picker through
                                    // newInstance(18).
                                    new GetPaymentChannelDialog().newInstance(18).show(getSupportFragmentManager(), "");
                                })
                                .setNegativeButton("Cancel", (dialog, which) -> {

                                })
                                .setCancelable(false).create();
                        // Skips showing the dialog if the activity is already finishing, which
                        // avoids showing a window on a closing activity.
                        if (!mActivity.isFinishing()) {
                            dilog.show();

                            // On devices that render Unicode, the message view gets the app's
                            // title font; the view is looked up only after show(), because before
                            // that it does not exist.
                            if (MDetect.INSTANCE.isUnicode()) {
                                TextView message = dilog.findViewById(android.R.id.message);
                                message.setTypeface(Util.ChangeTitleFont(mActivity));
                            }
                        }
                        break;
                    case "77777":
                        questionConfirmFlag = true;
                        // The sender number from the reply is stored for the OTP screen that is
                        // started next.
                        getSharedPreferences("pref", MODE_PRIVATE).edit().putString("sendernumber",askQuestionResponse.getSendernumber()).apply();
                        Intent i = MptOtpWaitingActivity.newIntent(mActivity, askQuestionResponse.getMessage(), askQuestionResponse.getIdx(), binding.edtPhone.getText().toString(), askQuestionResponse.getOtp_text(), askQuestionResponse.getOtp_text_two(), askQuestionResponse.getCode());
                        startActivity(i);
                        break;
                    case "88888":
                    case "888888":
                        questionConfirmFlag = true;

                        if (getFragmentManager() != null) {
                            String headMessage = askQuestionResponse.getMessage();
                            // The local name hides the loading field; this dialog receives the
                            // transition id, the typed phone number, the booking idx and the reply
                            // message.
                            DialogFragment loading = new LoadingClassForOoredoo().newInstance(askQuestionResponse.getTransitionid(), binding.edtPhone.getText().toString(), askQuestionResponse.getIdx(), headMessage);
                            loading.setCancelable(false);
                            loading.show(getSupportFragmentManager(), "");
                        }
                        break;
                    default:
                        if (getFragmentManager() != null) {
                            AlertforUser alert = new AlertforUser(askQuestionResponse.getMessage(), view ->
                                    onBackPressed(), false, null);
                            alert.setCancelable(false);
                            alert.show(getSupportFragmentManager(), "");
                        }
                }
                break;
            case 0:
            case 2:
            case 3:
                if (getFragmentManager() != null) {
                    AlertforUser alert = new AlertforUser(askQuestionResponse.getMessage(), null, false, null);
                    alert.setCancelable(false);
                    alert.show(getSupportFragmentManager(), "");
                }
                break;
            case 4:
                // Both ids must be saved before payment starts, because the receiver and
                // ConfirmKBZPay read them from fields rather than from this reply.
                merch_order_id = askQuestionResponse.getMerch_order_id();
                bookingId = askQuestionResponse.getIdx();
                // The receiver listens for local broadcasts with the action "mpt.kbz.com";
                // onDestroy unregisters it.
                LocalBroadcastManager.getInstance(Application.getContext()).registerReceiver(kbzpayReceiver, new IntentFilter("mpt.kbz.com"));
                KBZPay.startPay(this, askQuestionResponse.getOrderInfo(), askQuestionResponse.getSign(), "SHA256");
                if (getFragmentManager() != null) {
                    // The alert button lets the user ask the server about the order state by hand,
                    // in case no broadcast arrives.
                    AlertforUser alert = new AlertforUser(askQuestionResponse.getMessage(), view -> {
                        ConfirmKBZPay(askQuestionResponse);

                    }, true, null);
                    alert.setCancelable(false);
                    alert.show(getSupportFragmentManager(), "");
                }
                break;
            default:
                // Restarting the activity and finishing this one gives the user an empty form.
                AlertforUser alert = new AlertforUser(askQuestionResponse.getMessage(), view -> {
                    startActivity(new Intent(CreateBookingActivity.this, CreateBookingActivity.class));
                    finish();

                }, false, null);
                alert.setCancelable(false);
                alert.show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Asks the confirm endpoint about merch_order_id; the argument itself is not read, only the
     * saved fields are.
     */
    private void ConfirmKBZPay(AskQuestionResponse askQuestionResponse) {
        loading.show(getSupportFragmentManager(), "");

        String confirm_kpz = pref.getString("confirm_kbz", "https://api.astro-booking.example/question/confirm_kbz_query_order");
        NetworkDataProvider.getInstance(CreateBookingActivity.this.mActivity).kbzpayConfirm(confirm_kpz, CreateBookingActivity.this.merch_order_id).enqueue(new Callback<SendData>() {
            @Override
            public void onResponse(Call<SendData> call, Response<SendData> response) {
                loading.dismiss();
                // A missing body is reported through onLoadFailed, which also dismisses the
                // loading dialog.
                if (response.body() == null) {
                    onLoadFailed("Something Wrong");
                    return;
                }
                // Status 1 means the order is confirmed, and the alert button moves to the booking
                // list; any other status only shows the server message, so the user stays on the
                // form.
                if (response.body().getStatus() == 1) {
                    if (getFragmentManager() != null) {
                        AlertforUser alert = new AlertforUser(response.body().getMessage(), view ->
                        {
                            CreateBookingActivity.this.startActivity(new Intent(CreateBookingActivity.this.mActivity, LiveBookingListActivity.class));
                            CreateBookingActivity.this.finish();

                        }, false, null);

                        alert.show(getSupportFragmentManager(), "");
                    }
                } else {
                    new AlertforUser(response.body().getMessage()).show(getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onFailure(Call<SendData> call, Throwable t) {
                // A network failure only hides the loading dialog; no message is shown.
                loading.dismiss();
            }
        });
    }

    @Override
    public void onLoadFailed(String errorMessage) {
        // Returning early on a destroyed activity avoids showing fragments on it when a late
        // network reply arrives.
        if (isDestroyed()) {
            return;
        }
        // dismissAllowingStateLoss does not throw if the activity state has already been saved.
        loading.dismissAllowingStateLoss();
        if (getFragmentManager() != null) {
            AlertforUser alert = new AlertforUser(errorMessage);
            alert.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onCancelBookingSuccess(AskQuestionResponse askQuestionResponse) {
        // Called after a booking is cancelled, for example when KBZPay reports a result other than
        // COMPLETED; it shows the server message.
        if (getFragmentManager() != null) {
            AlertforUser alert = new AlertforUser(askQuestionResponse.getMessage());
            alert.show(getSupportFragmentManager(), "");
        }
    }

    protected void onStart() {
        super.onStart();
        // EventBus delivers AlarmSend and getPaymentChannel only while the activity is registered,
        // which means only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds and sends the booking when an AlermSelect event is posted; it expects an astrologer
     * and a slot to have been chosen, since it reads them from the fields.
     */
    @Subscribe
    public void AlarmSend(AlermSelect data) {
        loading.show(getSupportFragmentManager(), "");
        CreateBookingRequest request = new CreateBookingRequest();
        request.setUserId(pref.getString("userid", ""));
        // The same stored user id goes into the Facebook id for a "facebook" login and into the
        // Google id for any other login type.
        if (pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
            request.setFbId(pref.getString("userid", ""));
        } else {
            request.setGplusId(pref.getString("userid", ""));
        }
        request.setName(binding.edtName.getText().toString());
        request.setPhone(binding.edtPhone.getText().toString());
        request.setBookDate(bookingDate);
        request.setBookTime(bookingTime);
        request.setPaymentId(paymentId);
        request.setAstroId(astrologer.getIdx());
        request.setAppVersion("5.8.9");
        request.setFcmToken(pref.getString("save_token", ""));
        // The promo code is sent only when onClickBook has set paymentId to "636363", that is,
        // when the promo checkbox is checked and the code field is filled in.
        if (paymentId.equals("636363"))
            request.setPromoCode(binding.edtPromo.getText().toString());
        // The endpoint URL comes from preferences and falls back to a default; the reply returns
        // in onCreateBookingSuccess or onLoadFailed.
        presenter.createBooking(pref.getString("create_book", "https://api.astro-booking.example/booking/live_booking"), request);

    }

    @Subscribe
    public void getPaymentChannel(PaymentSelect paymentSelect) {
        binding.tvPayment.setText(paymentSelect.getPaymentname());
        binding.tvPayment.setTypeface(Util.ChangeTitleFont(mActivity));
        // Both ids take the picked channel, so a later onClickBook without a promo code sends this
        // channel.
        paymentId = paymentSelect.getId();
        channelId = paymentSelect.getId();
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, the booking list is opened, so leaving this form always
        // lands there.
        super.onBackPressed();
        startActivity(new Intent(this, LiveBookingListActivity.class));
        finish();
    }

    public void onChooseAstrologer(View view) {
        if (Helpers.isOnline(mActivity)) {
            // The list endpoint comes from preferences, with a default; the second argument is
            // passed as the string "589".
            GetAstrologerDialog dialog = new GetAstrologerDialog(pref.getString("book_astro", "https://api.astro-booking.example/booking/astrologer_list"), "" + 589, new GetAstrologerDialog.OnclickListener() {
                @Override
                public void onClick(Astrology astrology) {
                    astrologer = astrology;
                    binding.tvAstroName.setText(astrologer.getName());
                    // The date row and its label appear only after an astrologer is chosen,
                    // because schedules are loaded per astrologer.
                    binding.rlDate.setVisibility(View.VISIBLE);
                    binding.lblDate.setVisibility(View.VISIBLE);
                    // The price note is shown with a leading asterisk only when the astrologer has
                    // a price message, and is hidden otherwise.
                    if (!TextUtils.isEmpty(astrologer.getPriceMsg())) {
                        binding.tvPrice.setVisibility(View.VISIBLE);
                        binding.tvPrice.setText("*" + astrologer.getPriceMsg());
                    } else {
                        binding.tvPrice.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCheckMPTPhNo(String phone) {
                    // The dialog can fill in the phone field for the user.
                    binding.edtPhone.setText(phone);
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } else {
            Util.ShowToast(mActivity, "No internet connection.");
        }
    }

    public void onChooseDate(View view) {
        if (Helpers.isOnline(mActivity)) {
            // Without a chosen astrologer that has an idx, tapping the date does nothing.
            if (astrologer != null && astrologer.getIdx() != null) {
                GetBookingScheduleDialog dialog = new GetBookingScheduleDialog(astrologer.getIdx(), new GetBookingScheduleDialog.OnClickListener() {
                    @Override
                    public void onScheduleClick(String date, String time) {
                        // The label shows "date (time)", for example "2024-05-01 (10:00)", while
                        // the two parts are kept separately for the request.
                        binding.tvDate.setText(date + " (" + time + ")");
                        bookingDate = date;
                        bookingTime = time;

                    }

                    @Override
                    public void onLoadScheduleFailed(String error) {
                        AlertforUser alertforUser = new AlertforUser(error);
                        alertforUser.show(getSupportFragmentManager(), "");
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
            }
        } else {
            Util.ShowToast(mActivity, "No internet connection.");
        }
    }

    public void onClickBook(View view) {
        // isError tracks only the payment part; it is cleared when a promo code is used or when a
        // payment channel has been chosen.
        boolean isError = true;
        // With the box checked and code "ABC", paymentId becomes "636363"; with it unchecked and a
        // channel shown, paymentId becomes channelId; in every other case isError stays true.
        if (binding.cbPromo.isChecked() && !binding.edtPromo.getText().toString().isEmpty()) {
            isError = false;
            paymentId = "636363";
        } else if (!binding.cbPromo.isChecked() && !binding.tvPayment.getText().toString().isEmpty()) {
            isError = false;
            paymentId = channelId;
        }
        HashMap<EditText, String> editTextChecks = new HashMap<>();
        HashMap<CustomTextView, String> textViewChecks = new HashMap<>();
        ArrayList<String> errorList = new ArrayList<>();
        // When every field is filled and the payment part is valid, only the confirmation dialog
        // is shown here and nothing is sent; AlarmSend sends the booking when an AlermSelect event
        // arrives.
        if (!TextUtils.isEmpty(binding.edtName.getText().toString()) && !TextUtils.isEmpty(binding.edtPhone.getText().toString()) && !TextUtils.isEmpty(binding.tvAstroName.getText().toString()) && !isError && !TextUtils.isEmpty(binding.tvDate.getText().toString())) {
            SuccessBoxDialog dialog = new SuccessBoxDialog("Booking\u1010\u1004\u1039\u101b\u1014\u1039\u1031\u101e\u1001\u103a\u102c\u1015\u102b\u101e\u101c\u102c\u1038", "\u1031\u101e\u1001\u103a\u102c\u1015\u102b\u101e\u100a\u1039", "\u1019\u101c\u102f\u1015\u1039\u1031\u1010\u102c\u1037\u1015\u102b");
            dialog.show(getSupportFragmentManager(), "");
            return;
        }
        // This point is reached only when something is missing; each view is paired with its own
        // message and checked by the Util validators.
        editTextChecks.put(binding.edtName, "\u1014\u102c\u1019\u100a\u1039 \u103b\u1015\u100a\u1039\u1037\u1005\u1036\u102f\u102f\u1005\u103c\u102c\u103b\u1016\u100a\u1039\u1037\u1015\u102b");
        editTextChecks.put(binding.edtPhone, "\u1016\u102f\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u103b\u1016\u100a\u1039\u1037\u1015\u102b");
        textViewChecks.put(binding.tvAstroName, "\u1031\u1019\u1038\u103b\u1019\u1014\u1039\u1038\u1019\u100a\u1039\u1037 \u1031\u1017\u1012\u1004\u1039\u1006\u101b\u102c \u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b");

        // Only one payment message is added, matching the branch that left isError true.
        if (binding.cbPromo.isChecked() && binding.edtPromo.getText().toString().isEmpty()) {
            editTextChecks.put(binding.edtPromo, "Please add promotion code");

        } else if (!binding.cbPromo.isChecked() && binding.tvPayment.getText().toString().isEmpty())

        {
            textViewChecks.put(binding.tvPayment, getResources().getString(R.string.choose_payment_method));
        }

        textViewChecks.put(binding.tvDate, "\u1031\u1017\u1012\u1004\u1039\u1031\u1019\u1038\u1019\u100a\u1037\u1039\u1021\u1001\u103a\u102d\u1014\u1039\u1031\u1090\u103c\u1038\u1015\u102b");
        errorList.addAll(Util.validationForEditTexts(editTextChecks));
        errorList.addAll(Util.validationForTextViews(textViewChecks));

        // The messages collected from both validators are shown together in one alert.
        if (errorList.size() > 0) {
            Util.showAlerts(getSupportFragmentManager(), errorList);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the restart, so the new form is not restarted again.
        if (questionConfirmFlag) {
            questionConfirmFlag = false;
            startActivity(new Intent(CreateBookingActivity.this, CreateBookingActivity.class));
            finish();
        }
    }

    public void onClickPayment(View view) {
        if (Helpers.isOnline(mActivity)) {
            // Opens the channel picker; the choice comes back as a PaymentSelect event in
            // getPaymentChannel.
            GetPaymentChannelDialog dialog = new GetPaymentChannelDialog().newInstance(5);
            dialog.show(getSupportFragmentManager(), "");
        } else {
            Util.ShowToast(mActivity, "Please check your internet connection and try again!");
        }
    }

    /**
     * Registered in the status 4 branch of onCreateBookingSuccess; it handles the payment result
     * from KBZPay.
     */
    private final BroadcastReceiver kbzpayReceiver = new BroadcastReceiver() {
                // 广播接收器，用来处理来自 KBZPay App 的广播
                @Override
                public void onReceive(Context context, Intent intent) {
                    // COMPLETED means the payment succeeded; any other result cancels the booking
                    switch (intent.getIntExtra(KBZPay.EXTRA_RESULT, 0)) {
                        // A completed payment is confirmed with the server using the saved
                        // merch_order_id.
                        case KBZPay.COMPLETED: {
                            String confirm_kpz = pref.getString("confirm_kbz", "https://api.astro-booking.example/question/confirm_kbz_query_order");

                            NetworkDataProvider.getInstance(CreateBookingActivity.this.mActivity).kbzpayConfirm(confirm_kpz, CreateBookingActivity.this.merch_order_id).enqueue(new Callback<SendData>() {
                                @Override
                                public void onResponse(Call<SendData> call, Response<SendData> response) {
                                    // Only a body with status 1 gets a reply; any other reply or
                                    // failure leaves the screen as it is.
                                    if (response.body() != null && response.body().getStatus() == 1) {
                                        if (getFragmentManager() != null) {
                                            AlertforUser alert = new AlertforUser(response.body().getMessage(), view ->
                                            {
                                                CreateBookingActivity.this.startActivity(new Intent(CreateBookingActivity.this.mActivity, LiveBookingListActivity.class));
                                                CreateBookingActivity.this.finish();

                                            }, false, null);

                                            alert.show(getSupportFragmentManager(), "");
                                        }
                                        // The loading dialog is dismissed only on a successful
                                        // confirmation.
                                        if (loading != null){
                                            loading.dismiss();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<SendData> call, Throwable t) {
                                }
                            });

                            break;
                        }
                        default: {
                            JsonObject jsonObject = new JsonObject();
                            // Cancelling sends a JSON body built from the chosen astrologer's idx
                            // and the bookingId saved in the status 4 branch.
                            jsonObject.addProperty("astro_id", astrologer.getIdx());
                            jsonObject.addProperty("booking_id", bookingId);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                            presenter.cancelBooking(pref.getString("book_cancle", "https://api.astro-booking.example/booking/cancle_booking"), body);
                            break;
                        }
                    }

                }
            };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered here because it was registered with the application
        // context, not with this activity.
        LocalBroadcastManager.getInstance(Application.getContext())
                .unregisterReceiver(kbzpayReceiver);
    }
}
