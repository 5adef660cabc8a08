/*
 * Screen for choosing the weekday for an SMS subscription. The radio buttons map Monday to Sunday
 * onto days 1 to 7, and days listed in checkedDateLists are disabled and marked. Pressing the
 * button only stores the chosen day in Prefs and shows a confirmation dialog. The request itself
 * is sent from AlarmSend when an AlermSelect event arrives on the default EventBus, which this
 * fragment listens to between onStart and onStop. The presenter replies through
 * onSmsSubscriptionSuccess or onLoadFailed, and both dismiss the loading dialog.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.contracts.SmsSubscriptionContract;
import com.bit.mintheinkha.databinding.FragmentSmsSubscriptionBinding;
import com.bit.mintheinkha.models.AlermSelect;
import com.bit.mintheinkha.models.CheckSubscription;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.SmsSubscriptionRequest;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.presenters.SmsSubscriptionPresenter;
import com.bit.mintheinkha.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SmsSubscriptionFragment extends BaseFragment implements SmsSubscriptionContract.SmsSubscriptionView {

    /**
     * Null means no day is disabled.
     */
    public final List<CheckSubscription> checkedDateLists;
    public FragmentSmsSubscriptionBinding binding;
    /**
     * Created in onCreateView, shown only when AlarmSend starts a request, and dismissed by either
     * presenter callback.
     */
    public AlertDialog loading;
    public SmsSubscriptionPresenter mPresenter;


    /**
     * Each entry's service type (1 to 7) marks a day the user already has, and that day is
     * disabled on the screen.
     */
    public SmsSubscriptionFragment(List<CheckSubscription> checkedDateLists) {
        this.checkedDateLists = checkedDateLists;
    }

    public SmsSubscriptionFragment() {
        this.checkedDateLists = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass view is discarded; the data-binding root is what this method returns.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sms_subscription, container, false);
        loading = Util.getLoadingDialog(requireActivity());
        binding.tvSubscriptionTitle.setTypeface(Util.ChangeTitleFont(requireActivity()));
        binding.rbMon.setTypeface(Util.ChangeTitleFont(requireActivity()));
        binding.rbTue.setTypeface(Util.ChangeTitleFont(requireActivity()));
        binding.rbWed.setTypeface(Util.ChangeTitleFont(requireActivity()));
        binding.rbThur.setTypeface(Util.ChangeTitleFont(requireActivity()));
        binding.rbFri.setTypeface(Util.ChangeTitleFont(requireActivity()));
        binding.rbSat.setTypeface(Util.ChangeTitleFont(requireActivity()));
        binding.rbSun.setTypeface(Util.ChangeTitleFont(requireActivity()));
        binding.btnGetSubscription.setTypeface(Util.ChangeTitleFont(requireActivity()));

        mPresenter = new SmsSubscriptionPresenter(this, requireActivity());

        binding.btnGetSubscription.setOnClickListener(v -> {

            ArrayList<String> errorList = new ArrayList<>();

            // Days are checked in order from Monday to Sunday and the first checked one wins. The
            // stored numbers, 1 for Monday to 7 for Sunday, match the service types used below.
            // Example: with Wednesday checked, the stored day is 3.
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
                // When no day is checked, nothing is stored, so any earlier Prefs value stays, and
                // an alert asks the user to choose.
                errorList.add(getResources().getString(R.string.title_choice_days));
            }

            if (errorList.size() > 0) {
                Util.showAlerts(requireActivity().getSupportFragmentManager(), errorList);
            } else {
                // Only a confirmation dialog is shown here; no request is sent from this click.
                new SuccessBoxDialog("Subscription \u101b\u101a\u1030\u101b\u1014\u1039 \u1031\u101e\u1001\u103a\u102c\u1015\u102b\u101e\u101c\u102c\u1038").show(getChildFragmentManager(), "");
            }
        });

        // Service types outside 1 to 7 are ignored. Example: a list with types 2 and 5 disables
        // Tuesday and Friday and shows their labels.
        if (checkedDateLists != null) {
            for (CheckSubscription checkedDateList : checkedDateLists) {
                CheckSubscription s = checkedDateList;
                switch (s.getServiceType()) {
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
                }
            }

        }

        return binding.getRoot();
    }

    @Override
    public void onLoadFailed(String err) {
        loading.dismiss();
        // The failure alert is cancelable, so the user can dismiss it and pick again.
        AlertforUser alertforUser = new AlertforUser(err, false);
        alertforUser.setCancelable(true);
        alertforUser.show(requireActivity().getSupportFragmentManager(), "");
    }

    @Subscribe
    public void AlarmSend(AlermSelect other) {
        loading.show();
        SharedPreferences pref = requireActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);

        SmsSubscriptionRequest subscriptionRequest = new SmsSubscriptionRequest();
        subscriptionRequest.setUdid(Util.getUdid(requireActivity()));
        // The same version code, 589, that NotificationFragment sends.
        subscriptionRequest.setVersionName("5.8.9");
        subscriptionRequest.setVersionCode(589);
        // Uses the day most recently stored by the button click.
        subscriptionRequest.setDay(Prefs.getSubscriptionDay());
        // A "facebook" login type sends the stored user id as fbId; any other login type sends it
        // as gplusId. The unused id field is set to "".
        if (pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
            subscriptionRequest.setFbId(pref.getString("userid", ""));
            subscriptionRequest.setGplusId("");
        } else {
            subscriptionRequest.setFbId("");
            subscriptionRequest.setGplusId(pref.getString("userid", ""));
        }
        // The "choose_sub_service_type" preference can override the endpoint; otherwise the
        // built-in URL is used.
        mPresenter.getSmsSubscription(pref.getString("choose_sub_service_type", "https://api.astro-app.example/kbz_subscription/choose_sub_service_type"), subscriptionRequest);
    }

    @Override
    public void onSmsSubscriptionSuccess(ResponseCommon response) {
        loading.dismiss();
        AlertforUser alertforUser;
        // Status 1 gives an alert that can't be cancelled and goes back when closed; any other
        // status gives a cancelable alert and leaves the user on this screen.
        if (response.getStatus() == 1) {
            alertforUser = new AlertforUser(response.getMessage(), v -> requireActivity().onBackPressed(), false, null);
            alertforUser.setCancelable(false);
        } else {
            alertforUser = new AlertforUser(response.getMessage(), false);
            alertforUser.setCancelable(true);
        }
        alertforUser.show(requireActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart means events reach this fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // This unregister pairs with the onStart register. EventBus throws if a subscriber is
        // registered twice, so the next onStart depends on this call.
        EventBus.getDefault().unregister(this);
    }
}
