/*
 * Lets the user pick a payment method and a weekday for a subscription, then hands off to the next
 * screen through the host activity. On creation it shows a loading dialog and asks the presenter
 * for the user's current subscriptions, passing this fragment as the view; onLoadFailed and
 * onCheckSubscriptionSuccess close that dialog, and on success disable days already taken. The
 * payment choice lives in paymentId, filled by the payment dialog or restored from Prefs, and Next
 * saves it with the day before navigating. A separate button queries the already-subscribed
 * endpoint and shows either a message or a phone-entry dialog that sends a registration call.
 */
package com.bit.mintheinkha.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Predicate$$ExternalSyntheticLambda1;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.bit.mintheinkha.BuildConfig;
import com.bit.mintheinkha.R;
import com.bit.mintheinkha.contracts.SubscribeChoosePaymentContract;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.databinding.FragmentSubscriptionPaymentBinding;
import com.bit.mintheinkha.di.DaggerApiComponent;
import com.bit.mintheinkha.di.EndPointComponent;
import com.bit.mintheinkha.di.EndPointModule;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.CheckSubscriptionRequest;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.ResponseGetAlreadySubscriptionHeApi;
import com.bit.mintheinkha.models.ResponseUserRegister;
import com.bit.mintheinkha.models.subscription.CheckSubscriptionResponse;
import com.bit.mintheinkha.models.subscription.CheckedDateList;
import com.bit.mintheinkha.models.subscription.SubscriptionPaymentResponse;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.presenters.SubsrciptionChoosePaymentPresenter;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.Util;

import java.util.ArrayList;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionChoosePaymentFragment extends BaseFragment implements SubscribeChoosePaymentContract.SubscriptionPaymentView {
    /**
     * Data binding for fragment_subscription_payment; every view of this screen is reached through
     * it.
     */
    public FragmentSubscriptionPaymentBinding binding;
    /**
     * Set in onCreateView and used as the Context throughout, including by
     * AlreadySubscriptionCallback; it is null until onCreateView runs.
     */
    public FragmentActivity mActivity;
    /**
     * Shown in onCreateView and dismissed only by onLoadFailed or onCheckSubscriptionSuccess, so
     * it stays up until the subscription check answers.
     */
    public AlertDialog loading;
    /**
     * Host activity seen as AstrologerInterface; Next navigates through it.
     */
    public AstrologerInterface anInterface;
    public SharedPreferences pref;
    /**
     * Empty means no payment method chosen yet, and Next refuses to continue while it is empty. It
     * is filled by the payment dialog or restored from Prefs at the end of onCreateView.
     */
    public String paymentId= "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_payment, container, false);
        loading = Util.getLoadingDialog(getActivity());
        loading.show();
        mActivity = getActivity();
        // Throws ClassCastException if the host activity does not implement AstrologerInterface.
        anInterface = (AstrologerInterface) mActivity;
        binding.tvSubscriptionTitle.setTypeface(Util.ChangeTitleFont(mActivity));

        binding.rbMon.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.rbTue.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.rbWed.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.rbThur.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.rbFri.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.rbSat.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.rbSun.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.btnNext.setTypeface(Util.ChangeTitleFont(mActivity));
        binding.btnAlreadySubscribe.setTypeface(Util.ChangeTitleFont(mActivity));
        // Holds the login type and user id that decide which id field each request fills, plus
        // optional endpoint URL overrides.
        pref = mActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);


        SubsrciptionChoosePaymentPresenter choosePaymentPresenter = new SubsrciptionChoosePaymentPresenter(this, mActivity);
        CheckSubscriptionRequest request = new CheckSubscriptionRequest();
        request.setUdid(Util.getUdid(mActivity));
        // Login type rule: for a facebook login the stored userid goes into fbId and gplusId is
        // empty. For any other type, including a missing one read as empty, the userid goes into
        // gplusId instead.
        if (pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
            request.setFbId(pref.getString("userid", ""));
            request.setGplusId("");
        } else {
            request.setFbId("");
            request.setGplusId(pref.getString("userid", ""));
        }
        // The version fields of this request are fixed literals.
        request.setVersionCode(589);
        request.setVersionName("5.8.9");
        // The kbz_sub_check pref can override the endpoint URL; otherwise the default given here
        // is used.
        choosePaymentPresenter.checkSubscription(pref.getString("kbz_sub_check", "https://sub-api.example/kbz_subscription/check_subscription"),request);


        // Opens the payment method dialog only when online; offline taps just show a toast.
        binding.rlPayment.setOnClickListener(view -> {
            if (Helpers.isOnline(mActivity)) {
                // The chosen option sets the payment label and paymentId (PredicateLambda1.onClickPayment).
                new SubscriptionPaymentDialog(mActivity, new Predicate$$ExternalSyntheticLambda1(this, 14)).show(requireActivity().getSupportFragmentManager(), "");
            } else {
                Util.ShowToast(mActivity, "Please check your internet connection and try again!");
            }
        });

        binding.btnNext.setOnClickListener(view -> {
            // Both checks run before anything is reported, so a user missing both a payment and a
            // day sees both messages in one alert.
            ArrayList<String> errors = new ArrayList<>();
            if (TextUtils.isEmpty(paymentId)) {
                errors.add(getResources().getString(R.string.choose_payment_method));
            }
            // Days map Monday=1 through Sunday=7, the same codes onCheckSubscriptionSuccess reads
            // as serviceType to disable taken days, and the first checked button wins. The day is
            // saved as soon as it is found, even if the payment error then stops navigation.
            if (binding.rbMon.isChecked()) {
                Prefs.setSubscriptionDay(1);
            } else if (binding.rbTue.isChecked()) {
                Prefs.setSubscriptionDay(2);
            } else if (binding.rbWed.isChecked()) {
                Prefs.setSubscriptionDay(3);
            } else if (binding.rbThur.isChecked()) {
                Prefs.setSubscriptionDay(4);
            } else if (binding.rbFri.isChecked()) {
                Prefs.setSubscriptionDay(5);
            } else if (binding.rbSat.isChecked()) {
                Prefs.setSubscriptionDay(6);
            } else if (binding.rbSun.isChecked()) {
                Prefs.setSubscriptionDay(7);
            } else {
                errors.add(getResources().getString(R.string.title_choice_days));
            }

            if (errors.size() > 0) {
                Util.showAlerts(requireActivity().getSupportFragmentManager(), errors);
            } else {
                // Saved so that a later return to this screen restores the choice in the block
                // just before the return.
                Prefs.setSubscriptionPaymentId(paymentId);

                // Id 77777, the one the restore switch labels with mpt_get_subscription, goes to
                // the operator screen. Every other id goes to the other-subscription screen.
                if (paymentId.equalsIgnoreCase("77777")){
                    anInterface.navigateToScreen(Constant.ScreenID.SUBSCRIBE_OPERATOR_SCREEN);
                }else {
                    anInterface.navigateToScreen(Constant.ScreenID.SUBSCRIBE_OTHER_SCREEN);
                }
            }
        });

        binding.btnAlreadySubscribe.setOnClickListener(v -> {
            if (Helpers.isOnline(mActivity)) {
                // This loading dialog is local to the click, so each tap gets its own and closes
                // it in either callback.
                AlertDialog loading_already_subscription = Util.getLoadingDialog(mActivity);
                loading_already_subscription.show();
                // Only the two ids are set on this request, by the same facebook-or-other login
                // type rule as the check request.
                PostContent request_already_subscription = new PostContent();
                if (pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
                    request_already_subscription.setFbId(pref.getString("userid", ""));
                    request_already_subscription.setGplusId("");
                } else {
                    request_already_subscription.setFbId("");
                    request_already_subscription.setGplusId(pref.getString("userid", ""));
                }
                // The already_sub_he pref can override the endpoint URL.
                NetworkDataProvider.getInstance(mActivity).getAlreadySubscriptionHeApi(pref.getString("already_sub_he", "http://app-api.example/already_sub_he/get_he"), request_already_subscription)
                        .enqueue(new Callback<ResponseGetAlreadySubscriptionHeApi>() {
                            @Override
                            public void onFailure(Call<ResponseGetAlreadySubscriptionHeApi> call, Throwable t) {
                                loading_already_subscription.dismiss();
                                Toast.makeText(mActivity, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
                            }
                            @Override
                            public void onResponse(Call<ResponseGetAlreadySubscriptionHeApi> call, Response<ResponseGetAlreadySubscriptionHeApi> response) {
                                loading_already_subscription.dismiss();
                                if (response.body() != null) {
                                    // Status 1 just shows the server's message. Every other status
                                    // is treated as already subscribed and asks for a phone
                                    // number.
                                    if (response.body().getStatus() == 1){
                                        AlertDialog.Builder alert_daily_fortune = new AlertDialog.Builder(mActivity);

                                        final AlertDialog alertDialog_daily_fortune;
                                        // Inflated with a null parent because
                                        // AlertDialog.Builder.setView attaches it later.
                                        View mView_daily = getLayoutInflater().inflate(R.layout.fill_announce, null);
                                        TextView txt = mView_daily.findViewById(R.id.txt);
                                        Button btn = mView_daily.findViewById(R.id.btn_ok);
                                        // The title font is applied only when the FONT_ZAWGYI pref
                                        // holds that same value, ignoring case.
                                        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
                                            txt.setTypeface(Util.ChangeTitleFont(mActivity));
                                        }
                                        txt.setText(response.body().getMessage());

                                        alert_daily_fortune.setView(mView_daily);
                                        // Not cancelable, so back presses and outside touches do
                                        // nothing; the OK button below is the only way to close
                                        // it.
                                        alert_daily_fortune.setCancelable(false);
                                        alertDialog_daily_fortune = alert_daily_fortune.create();
                                        alertDialog_daily_fortune.show();

                                        // Wired after create() because the listener needs the
                                        // built dialog in order to dismiss it.
                                        btn.setOnClickListener(v1 -> alertDialog_daily_fortune.dismiss());
                                    }else {
                                        // already subscribe
                                        AlertDialog.Builder alert;
                                        View mView;
                                        final EditText et_phone;
                                        Button btn_ok;
                                        CustomTextView tv_phone_zero_nine, tv_title;

                                        AlertDialog alertDialog;

                                        alert = new AlertDialog.Builder(mActivity);
                                        mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_phone_already_subscribe, null);

                                        tv_title = mView.findViewById(R.id.tv_title);
                                        tv_phone_zero_nine = mView.findViewById(R.id.tv_phone_zero_nine);
                                        et_phone = mView.findViewById(R.id.et_phone);
                                        btn_ok = mView.findViewById(R.id.btn_ok);

                                        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
                                            tv_title.setTypeface(Util.ChangeTitleFont(mActivity));
                                            tv_phone_zero_nine.setTypeface(Util.ChangeTitleFont(mActivity));
                                            et_phone.setTypeface(Util.ChangeTitleFont(mActivity));
                                            btn_ok.setTypeface(Util.ChangeTitleFont(mActivity));
                                        }
                                        alert.setView(mView);
                                        alertDialog = alert.create();
                                        // This dialog keeps the default cancelable setting, so the
                                        // user can dismiss it without sending anything.
                                        alertDialog.show();

                                        // Each OK tap builds a fresh endpoint component and
                                        // enqueues a new call. The phone text is sent as typed,
                                        // with no check here, and the last three string arguments
                                        // are empty.
                                        btn_ok.setOnClickListener(view1 -> {

                                            // The base is the "subscription_unsub_url" pref, with the
                                            // Constant domain as default (EndPointModule); the ids
                                            // follow the same login type rule as above, and the
                                            // version comes from BuildConfig.
                                            EndPointComponent endPointComponent_updateResult = DaggerApiComponent.builder().endPointModule(new EndPointModule(Constant.Domain.SUBSCRIPTION_UNSUB_URL)).netComponent(Helpers.getNetComponent()).build();
                                            Call<ResponseUserRegister> subscriptionResultCall = endPointComponent_updateResult.callSubscriptionUnsubUserRegister(
                                                    Util.getUdid(mActivity)
                                                    , "zarganarp_already_subscription",
                                                    pref.getString("logintype", "").equalsIgnoreCase("facebook") ? pref.getString("userid", "") : "",
                                                    pref.getString("logintype", "").equalsIgnoreCase("facebook") ? "" : pref.getString("userid", ""),
                                                    BuildConfig.VERSION_CODE,
                                                    BuildConfig.VERSION_NAME,
                                                    et_phone.getText().toString(),
                                                    "",
                                                    "", "");
                                            subscriptionResultCall.enqueue(new Callback<ResponseUserRegister>() {
                                                @Override
                                                public void onResponse(Call<ResponseUserRegister> call, Response<ResponseUserRegister> response) {
                                                    // The phone dialog closes on every outcome, so after
                                                    // a failed send the user must tap the
                                                    // already-subscribed button again to retry.
                                                    alertDialog.dismiss();
                                                    if (response != null && response.body() != null) {
                                                        // The server's result message is shown as-is in an
                                                        // AlertforUser dialog, whatever it reports.
                                                        new AlertforUser(response.body().getResultMessage()).show(requireActivity().getSupportFragmentManager(), "");
                                                    } else {
                                                        Toast.makeText(mActivity, "Something Wrong", Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<ResponseUserRegister> call, Throwable t) {
                                                    alertDialog.dismiss();
                                                    Toast.makeText(mActivity, "Failed", Toast.LENGTH_SHORT).show();
                                                }
                                            });

                                        });
                                    }
                                } else {
                                    // A null body, which Retrofit also gives for an error HTTP
                                    // status, only shows a toast.
                                    Toast.makeText(mActivity, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } else {
                Util.ShowToast(mActivity, "No Internet");
            }
        });

        // Restores a payment id saved by an earlier Next. The label is set for the four known ids,
        // and an unknown id leaves the layout's default text. In every case the id becomes
        // paymentId, so Next passes its payment check without the dialog being reopened.
        if (!TextUtils.isEmpty(Prefs.getSubscriptionPaymentId())) {
                switch (Prefs.getSubscriptionPaymentId()) {
                    case "99999":
                        binding.tvPayment.setText(R.string.atom_get_subscription);
                        break;
                    case "98765":
                        binding.tvPayment.setText(R.string.u9_get_subscription);
                        break;
                    case "77777":
                        binding.tvPayment.setText(R.string.mpt_get_subscription);
                        break;
                    case "22222":
                        binding.tvPayment.setText(R.string.kbz_pay_get_subscription);
                        break;
                }
            binding.tvPayment.setTypeface(Util.ChangeTitleFont(mActivity));

            paymentId = Prefs.getSubscriptionPaymentId();
        }
        return binding.getRoot();
    }

    @Override
    public void onLoadFailed(String message) {
        // Closes the creation-time loading dialog before showing the failure message.
        loading.dismiss();
        AlertforUser alertforUser = new AlertforUser(message);
        alertforUser.show(requireActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onLoadPaymentsSuccess(SubscriptionPaymentResponse payments) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCheckSubscriptionSuccess(CheckSubscriptionResponse response) {
        // An empty or null title falls back to the subscription_title string.
        loading.dismiss();
        if (!TextUtils.isEmpty(response.getTitle())){
            binding.tvSubscriptionTitle.setText(response.getTitle());
        }else {
            binding.tvSubscriptionTitle.setText(getResources().getString(R.string.subscription_title));
        }
        // Each entry's serviceType names a day already subscribed: values 1 to 7 disable Monday to
        // Sunday and show that day's marker. For example, entries with types 2 and 5 leave only
        // Mon, Wed, Thu, Sat and Sun selectable. Any other type shows the response message as a
        // toast, once for each such entry.
        for (CheckedDateList item: response.getResultArray()){
            switch (item.getServiceType()){
                case 1:
                    binding.rbMon.setEnabled(false);
                    binding.tvMonYaUPe.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.rbTue.setEnabled(false);
                    binding.tvTueYaUPe.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.rbWed.setEnabled(false);
                    binding.tvWedYaUPe.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    binding.rbThur.setEnabled(false);
                    binding.tvThuYaUPe.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    binding.rbFri.setEnabled(false);
                    binding.tvFriYaUPe.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    binding.rbSat.setEnabled(false);
                    binding.tvSatYaUPe.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    binding.rbSun.setEnabled(false);
                    binding.tvSunYaUPe.setVisibility(View.VISIBLE);
                    break;
                default:
                    // On a Unicode device the message is converted from Zawgyi with Rabbit.zg2uni;
                    // otherwise it is shown unchanged.
                    if (MDetect.INSTANCE.isUnicode()){
                        Toast.makeText(mActivity, Rabbit.zg2uni(response.getMessage()), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(mActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
