/*
 * Lets the user pick a subscription package and start a subscription for the payment method whose
 * id is stored in Prefs, with an OTP step for some ids. onCreateView builds the form and asks the
 * presenter for the package list, and the presenter answers through the SubscribeOthersContract
 * callbacks below. Pressing subscribe only validates the form and shows a confirmation dialog. The
 * request itself is sent from AlarmSend when an AlermSelect event arrives on EventBus, so the
 * click handler must run first, because it creates kbzSubscriptionRequest. The server's answer
 * then picks the next step: a confirm-and-resubmit dialog, an OTP dialog that leads to verifyOTP,
 * or a navigation alert.
 */
package com.bit.mintheinkha.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bit.mintheinkha.Application;
import com.bit.mintheinkha.R;
import com.bit.mintheinkha.brocastreciever.MySMSBroadcastReceiver;
import com.bit.mintheinkha.contracts.SubscribeOthersContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.databinding.FragmentOtherSubscriptionBinding;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.models.AlermSelect;
import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.KbzSubscriptionRequest;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.SendData;
import com.bit.mintheinkha.models.subscription.PackageList;
import com.bit.mintheinkha.models.subscription.SubscriptionPackageResponse;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.presenters.SubscriptionOtherPresenter;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.Util;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import me.myatminsoe.mdetect.MDetect;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionOthersFragment extends BaseFragment implements SubscribeOthersContract.SubscriptionOthersView {

    private FragmentOtherSubscriptionBinding binding;
    private FragmentActivity mActivity;
    private AstrologerInterface anInterface;
    private SharedPreferences pref;
    /**
     * Created anew on each subscribe click, filled further in AlarmSend, and later given a
     * transaction id before a resubmit.
     */
    KbzSubscriptionRequest kbzSubscriptionRequest;
    /**
     * One loading dialog is shared by the package request and the subscription requests, so each
     * callback that ends a request dismisses it.
     */
    private AlertDialog loading;
    SubscriptionOtherPresenter presenter;
    String merch_order_id="";
    private Dialog otpVerifyDialog;
    private EditText edtOTP;
    /**
     * Filled in onLoadPackageSuccess and used by the subscribe click to find the price of the
     * checked package.
     */
    ArrayList<PackageList> packageLists = new ArrayList<>();

    /**
     * The receiver keeps a reference to this fragment so it can read its prefs, activity, order id
     * and loading dialog.
     */
    KbzPayReceiver kbzpayReceiver = new KbzPayReceiver(this);
    String phone;

    private ProgressDialog verifyLoadingDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_other_subscription, container, false);
        mActivity = getActivity();
        loading = Util.getLoadingDialog(mActivity);
        // This dialog stays visible until onLoadPackageSuccess or onLoadFailed dismisses it.
        loading.show();
        pref = mActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // The host activity must implement AstrologerInterface, or this cast throws
        // ClassCastException.
        anInterface = (AstrologerInterface) mActivity;
        presenter = new SubscriptionOtherPresenter(this, mActivity);

        binding.tvSubscriptionTitle.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.btnSubscribe.setTypeface(Util.ChangeTitleFont(mActivity));

        SmsRetrieverClient client = SmsRetriever.getClient(mActivity);
        // Starts listening for the OTP SMS
        client.startSmsRetriever();

        JsonObject object = new JsonObject();
        object.addProperty("user_id",pref.getString("userid", ""));
        object.addProperty("platform","Android");
        // package_type depends on the stored payment id: "99999" sends "2", "98765" sends "3", and
        // any other id sends "1".
        if(Prefs.getSubscriptionPaymentId().equals("99999"))
            object.addProperty("package_type","2");
        else if(Prefs.getSubscriptionPaymentId().equals("98765"))
            object.addProperty("package_type","3");
        else
            object.addProperty("package_type","1");
        object.addProperty("version_code",589);
        object.addProperty("version_name","5.8.9");

        RequestBody body = RequestBody.create(MediaType.parse("application/json"),object.toString());
        // The endpoint comes from prefs key "sub_package", with a built-in fallback. The result
        // arrives in onLoadPackageSuccess or onLoadFailed.
        presenter.getPackageList(pref.getString("sub_package", "https://api.service.example/kbz_subscription/get_package"),body);

        // The click only validates and asks for confirmation. Nothing is sent from here, and the
        // request goes out later in AlarmSend.
        binding.btnSubscribe.setOnClickListener(v -> {
            ArrayList<String> errors = new ArrayList<>();

            // A fresh request per click drops fields left from an earlier attempt, including any
            // earlier transaction id.
            kbzSubscriptionRequest = new KbzSubscriptionRequest();
            if (binding.rdChoosePackage.getCheckedRadioButtonId() == View.NO_ID) {
                errors.add(getResources().getString(R.string.title_choice_package));
            } else {
                // Each radio button's view id is set to its package id in onLoadPackageSuccess, so
                // the checked id is the package id itself.
                kbzSubscriptionRequest.setPackageId(binding.rdChoosePackage.getCheckedRadioButtonId());
            }
            kbzSubscriptionRequest.setDay(Prefs.getSubscriptionDay());

            // The phone is required for every payment id except "22222". This matches the hidden
            // phone section below and the skipped setPhone in AlarmSend.
            if(!Prefs.getSubscriptionPaymentId().equals("22222")){
                if (TextUtils.isEmpty(binding.edtPhone.getText().toString())) {
                    errors.add("\u1016\u102f\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u103b\u1016\u100a\u1039\u1037\u1015\u102b");
                }
            }

            // All problems are gathered and shown together. For example, no package and an empty
            // phone give two entries in one alert.
            if (errors.size() > 0) {
                Util.showAlerts(requireActivity().getSupportFragmentManager(), errors);
            } else {
                // The amount stays "0" if no package matches. With packages 3 and 5 and button 5
                // checked, amount becomes package 5's price. If ids repeat, the last match wins.
                String amount = "0";
                for (PackageList sp : packageLists) {
                    if (sp.getPackageId() == binding.rdChoosePackage.getCheckedRadioButtonId()) {
                        amount = sp.getPrice().toString();
                    }
                }
                // The confirmation message embeds the amount string. The two extra strings are
                // passed as the dialog's button labels.
                SuccessBoxDialog dialog = new SuccessBoxDialog("\u101e\u1004\u1039\u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1011\u102c\u1038\u1031\u101e\u102c \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u1021\u1010\u103c\u1000\u1039 "+amount+" \u1000\u103a\u1015\u1039 (\u1021\u1001\u103c\u1014\u1039\u1015\u102b\u107f\u1015\u102e\u1038) \u1000\u103a\u101e\u1004\u1037\u1039\u1015\u102b\u1019\u100a\u1039\u104b \u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u101a\u1030\u101b\u1014\u1039 \u1031\u101e\u1001\u103a\u102c\u1015\u102b\u101e\u101c\u102c\u1038\u104b",
                        "\u101a\u1030\u1019\u100a\u1039",
                        "\u1019\u101a\u1030\u1031\u1010\u102c\u1037\u1015\u102b");
                dialog.show(requireActivity().getSupportFragmentManager(),"");

            }
        });

        // For "22222" the phone label and field are hidden, so the user never types a phone number
        // for that id.
        if(!Prefs.getSubscriptionPaymentId().equals("22222")){
            binding.lblPhone.setVisibility(View.VISIBLE);
            binding.phHolder.setVisibility(View.VISIBLE);
        }else{
            binding.lblPhone.setVisibility(View.GONE);
            binding.phHolder.setVisibility(View.GONE);
        }

        // Each listed payment id gets its own prefix before the fill-phone text, and unlisted ids
        // get the plain text. "98765" and "99999" also prefill the stored phone when one is saved.
        switch (Prefs.getSubscriptionPaymentId()){
            case "44444":
                binding.lblPhone.setText("Mytel "+getResources().getString(R.string.fill_phone_number));
                break;
            case "77777":
                binding.lblPhone.setText("MPT "+getResources().getString(R.string.fill_phone_number));
                break;
            case "88888":
                binding.lblPhone.setText("Ooredoo "+getResources().getString(R.string.fill_phone_number));
                break;
            case "98765":
                binding.lblPhone.setText("U9 "+getResources().getString(R.string.fill_phone_number));
                if(!TextUtils.isEmpty(Prefs.getSubscriptionPhone())) binding.edtPhone.setText(Prefs.getSubscriptionPhone());
                break;
            case "99999":
                binding.lblPhone.setText("ATOM "+getResources().getString(R.string.fill_phone_number));
                if(!TextUtils.isEmpty(Prefs.getSubscriptionPhone())) binding.edtPhone.setText(Prefs.getSubscriptionPhone());
                break;
            default:
                binding.lblPhone.setText(getResources().getString(R.string.fill_phone_number));
                break;
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The field is kept, since onVerifyOtpSuccess may still dismiss it after this.
        if (otpVerifyDialog != null && otpVerifyDialog.isShowing()) {
            otpVerifyDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(Application.getContext()).unregisterReceiver(kbzpayReceiver);
    }

    @Override
    public void onLoadPackageSuccess(SubscriptionPackageResponse response) {
        // Closes the loading dialog shown in onCreateView.
        loading.dismiss();

        // The server message becomes the title. If the message is empty, the title is hidden
        // instead of left blank.
        if (!TextUtils.isEmpty(response.getMessage()))
            binding.tvSubscriptionTitle.setText(response.getMessage());
        else
            binding.tvSubscriptionTitle.setVisibility(View.GONE);

        // A null or empty list hides the package section. With no buttons the checked id stays
        // NO_ID, so the subscribe click reports the missing package.
        if (response.getResultArray() != null && response.getResultArray().size() > 0) {
            List<PackageList> packages = response.getResultArray();
            for (PackageList packageList : packages) {

                RadioButton rb = new RadioButton(mActivity);
                rb.setText(packageList.getPackageName());
                // The view id carries the package id, which the click handler reads back.
                rb.setId(packageList.getPackageId());
                rb.setTypeface(Typeface.createFromAsset(mActivity.getAssets(),  "fonts/Zawgyi-One.ttf"));

                // When several packages have check 1, RadioGroup keeps only the last one added as
                // checked.
                if (packageList.getCheck() == 1) {
                    rb.setChecked(true);

                }
                binding.rdChoosePackage.addView(rb);
            }
            // Each successful load appends to the list rather than replacing it.
            packageLists.addAll(packages);
        } else {
            binding.lblChoosePackage.setVisibility(View.GONE);
            binding.llChoosePackage.setVisibility(View.GONE);
        }

    }

    @Override
    public void onKbzPaySubscribeSuccess(AskQuestionResponse response) {
        // Closes the loading dialog shown by AlarmSend.
        loading.dismiss();

        FragmentManager fragmentManager = (requireActivity()).getSupportFragmentManager();
        // Status 1 branches by payment id. Status 4 offers to resubmit with the returned
        // transaction id. Any other status just shows the server message.
        switch (response.getStatus()){
            case 1:
                switch (Prefs.getSubscriptionPaymentId()){
                    // For "22222", pressing OK copies the transaction id into the same request and
                    // calls doSubscription again. Its answer comes back into this method.
                    case "22222":
                        android.app.AlertDialog dialog =  new android.app.AlertDialog.Builder(mActivity)
                                .setMessage(response.getMessage())
                                .setPositiveButton("OK", (dialog1, which) -> {
                                    dialog1.dismiss();
                                    kbzSubscriptionRequest.setKbzpayOrderId(response.getTxnId());
                                    presenter.doSubscription(pref.getString("kbz_subscribe", "https://api.service.example/kbz_subscription/do_subscribe"), kbzSubscriptionRequest);
                                })
                                .setNegativeButton("Cancel", (dialog1, which) -> dialog1.dismiss())
                                .setCancelable(false)
                                .create();
                        // The dialog is shown only if the activity is not finishing. The font
                        // change is guarded by isShowing, because the message view can be looked
                        // up only after show.
                        if (!mActivity.isFinishing()) {
                            dialog.show();
                        }
                        if (dialog.isShowing() && MDetect.INSTANCE.isUnicode()) {
                            TextView textView = dialog.findViewById(android.R.id.message);
                            textView.setTypeface(Util.ChangeTitleFont(mActivity));
                        }
                        break;
                    case "98765":
                    case "99999":

                        // The OTP dialog cannot be cancelled, so only the close icon or a
                        // successful verification removes it. It is kept in a field so status 4,
                        // onVerifyOtpSuccess and onDestroyView can reach it.
                        otpVerifyDialog = new Dialog(mActivity);
                        otpVerifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        otpVerifyDialog.setCancelable(false);
                        otpVerifyDialog.setContentView(R.layout.otp_request_popup);
                        final Button sendOTP = otpVerifyDialog.findViewById(R.id.sendOTP);
                        TextView tv_title = otpVerifyDialog.findViewById(R.id.tv_title);
                        ImageView iv_close = otpVerifyDialog.findViewById(R.id.iv_close);
                        edtOTP = otpVerifyDialog.findViewById(R.id.edtOTP);

                        tv_title.setTypeface(Util.ChangeTitleFont(mActivity));
                        if (!TextUtils.isEmpty(response.getMessage()))
                            tv_title.setText(response.getMessage());

                        // Registers the callback that fills the OTP field from a received SMS,
                        // accepting only six-character values. The user must still press send.
                        MySMSBroadcastReceiver.setOtpReceiver(s -> {
                            if (!TextUtils.isEmpty(s) && s.length() == 6) {
                                edtOTP.setText(s);
                            }
                        });

                        sendOTP.setOnClickListener(v -> {
                            // An empty OTP only shows a toast, and no request is made.
                            if (!TextUtils.isEmpty(edtOTP.getText().toString())) {

                                // Each press makes a new progress dialog. onVerifyOtpSuccess
                                // dismisses only the one held in this field.
                                verifyLoadingDialog = new ProgressDialog(mActivity);
                                // Setting Message
                                verifyLoadingDialog.setMessage("Verify you phone number.Please Wait...");
                                verifyLoadingDialog.show();

                                JsonObject object = new JsonObject();
                                // The login type decides which id field carries the user id, and
                                // the other is sent empty. AlarmSend uses the same rule.
                                if (pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
                                    object.addProperty("fb_id", pref.getString("userid", ""));
                                    object.addProperty("gplus_id", "");
                                } else {
                                    object.addProperty("gplus_id", pref.getString("userid", ""));
                                    object.addProperty("fb_id", "");
                                }
                                object.addProperty("udid", Util.getUdid(mActivity));
                                object.addProperty("otp_code", edtOTP.getText().toString());
                                object.addProperty("day", Prefs.getSubscriptionDay());
                                object.addProperty("version_code", 589);
                                object.addProperty("version_name", "5.8.9");

                                RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
                                // The result arrives in onVerifyOtpSuccess.
                                presenter.verifyOTP(pref.getString("sub_otp_verify", "https://api.service.example/kbz_subscription/verify_sub_otp"), body);
                            }
                            else
                                Toast.makeText(mActivity, "OTP cannot be empty", Toast.LENGTH_SHORT).show();
                        });


                        iv_close.setOnClickListener(v -> otpVerifyDialog.dismiss());
                        otpVerifyDialog.show();
                        break;
                    default:
                        // For any other payment id, the alert's button goes to the subscribe
                        // payment screen.
                        AlertforUser alertforUser = new AlertforUser(response.getMessage(), v -> anInterface.navigateToScreen(Constant.ScreenID.SUBSCRIBE_PAYMENT_SCREEN),false,null);
                        alertforUser.setCancelable(false);
                        alertforUser.show(fragmentManager,"");
                        break;
                }

                break;
            case 4:
                // Dismisses the OTP dialog if one was created, then resubmits the stored request
                // with the transaction id from this response.
                AlertforUser alertforUser = new AlertforUser(response.getMessage(),v -> {
                    if (otpVerifyDialog != null)
                        otpVerifyDialog.dismiss();
                    kbzSubscriptionRequest.setKbzpayOrderId(response.getTxnId());
                    presenter.doSubscription(pref.getString("kbz_subscribe", "https://api.service.example/kbz_subscription/do_subscribe"), kbzSubscriptionRequest);
                }, true,null);
                alertforUser.setCancelable(false);
                alertforUser.show(fragmentManager,"");
                break;
            default:
                new AlertforUser(response.getMessage()).show(fragmentManager,"");
                break;
        }
    }


    @Override
    public void onVerifyOtpSuccess(ResponseCommon response) {
        // On status 1 the OTP dialog closes and the alert leads to the daily screen. On any other
        // status the message is shown and the OTP dialog stays open, so the user can retry.
        if (verifyLoadingDialog != null)
            verifyLoadingDialog.dismiss();
        FragmentManager fragmentManager = (requireActivity()).getSupportFragmentManager();
        if(response.getStatus() == 1) {
            otpVerifyDialog.dismiss();
            AlertforUser alertforUser = new AlertforUser(response.getMessage(), v -> anInterface.navigateToScreen(Constant.ScreenID.DAILY_SCREEN),false,null);
            alertforUser.setCancelable(false);
            alertforUser.show(fragmentManager, "");
        }else
            new AlertforUser(response.getMessage()).show(fragmentManager,"");
    }

    @Override
    public void onLoadFailed(String message) {
        // Dismisses the shared loading dialog, whichever request showed it, then shows the failure
        // message.
        loading.dismiss();
        FragmentManager fragmentManager = (requireActivity()).getSupportFragmentManager();
        new AlertforUser(message).show(fragmentManager,"");
    }

    @Subscribe
    public void AlarmSend(AlermSelect alermSelect) {
        loading.show();

        phone = binding.edtPhone.getText().toString();
        kbzSubscriptionRequest.setUdid(Util.getUdid(mActivity));
        if (pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
            kbzSubscriptionRequest.setFbId(pref.getString("userid", ""));
            kbzSubscriptionRequest.setGplusId("");
        } else {
            kbzSubscriptionRequest.setFbId("");
            kbzSubscriptionRequest.setGplusId(pref.getString("userid", ""));
        }
        kbzSubscriptionRequest.setVersionCode(589);

        // Both "44444" and "88888" are sent as "282828", and every other id is sent unchanged. For
        // example, "77777" stays "77777".
        String paymentId = (Prefs.getSubscriptionPaymentId().equalsIgnoreCase("44444") || Prefs.getSubscriptionPaymentId().equalsIgnoreCase("88888")) ? "282828" : Prefs.getSubscriptionPaymentId();
        kbzSubscriptionRequest.setPaymentId(paymentId);
        // Matches the validation rule, so "22222" requests carry no phone.
        if(!Prefs.getSubscriptionPaymentId().equals("22222")){
            kbzSubscriptionRequest.setPhone(phone);
        }
        // The answer comes back in onKbzPaySubscribeSuccess, which dismisses the loading dialog
        // shown above.
        presenter.doSubscription(pref.getString("kbz_subscribe", "https://api.service.example/kbz_subscription/do_subscribe"), kbzSubscriptionRequest);

    }

    /**
     * Being a static nested class, it holds the fragment only through this explicit field. It can
     * still read the fragment's private fields.
     */
    private static class KbzPayReceiver extends BroadcastReceiver {
        SubscriptionOthersFragment fragment;

        KbzPayReceiver(SubscriptionOthersFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String url = fragment.pref.getString("confirm_kbz", "https://api.service.example/mtk_question/confirm_kbz_query_order");
            // The confirm call uses the order id kept on the fragment and runs asynchronously, and
            // Retrofit delivers its callback on the main thread.
            NetworkDataProvider.getInstance(fragment.mActivity).kbzpayConfirm(url,fragment.merch_order_id).enqueue(new Callback<SendData>() {
                @Override
                public void onResponse(Call<SendData> call, Response<SendData> response) {
                    // Only a body with status 1 shows an alert and closes the loading dialog. A
                    // null body, a null or other status, or a failure leaves the screen unchanged.
                    if(response.body()!=null) {
                        if(response.body().getStatus()!=null) {
                            if (response.body().getStatus() == 1) {
                                AlertforUser alertforUser = new AlertforUser(response.body().getMessage(), v -> {
                                }, false, null);
                                alertforUser.show(fragment.requireActivity().getSupportFragmentManager(), "");
                                if (fragment.loading != null)
                                    fragment.loading.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SendData> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus delivers events to AlarmSend only between this register call and the unregister
        // in onStop.
        EventBus.getDefault().register(SubscriptionOthersFragment.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(SubscriptionOthersFragment.this);
    }
}
