/*
 * Shows the user's notification list. When the view is created it puts up a loading dialog, sets
 * up a vertical list with its adapter, and asks NotificationPresenter to fetch the list. The
 * request body is JSON built from the stored user id, a version code and the platform. The
 * presenter answers through onLoadNotificationsSuccess or onLoadFailed, and both dismiss the
 * loading dialog before showing either the list, an empty-state text or an error alert. The host
 * activity must implement AstrologerInterface, because it is cast to that type.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Predicate$$ExternalSyntheticLambda1;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.NotificationAdapter;
import com.bit.mintheinkha.contracts.NotificationContract;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.models.notification.NotificationDetailResponse;
import com.bit.mintheinkha.models.notification.NotificationResponse;
import com.bit.mintheinkha.presenters.NotificationPresenter;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NotificationFragment extends Fragment implements NotificationContract.NotificationView {

    public RecyclerView rvNotification;
    public NotificationAdapter adapter;
    public FragmentActivity mActivity;
    public SuccessDialog loading;
    public AstrologerInterface anInterface;
    public CustomTextView tvNoNoti;
    public NotificationPresenter presenter;
    public SharedPreferences pref;

    public NotificationFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_notification, container, false);
        // The "pref" file is the same one SettingFragment and SmsSubscriptionFragment read.
        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        mActivity = getActivity();
        loading = new SuccessDialog();
        // The dialog can't be dismissed by the user, so it stays up until one of the presenter
        // callbacks dismisses it.
        loading.setCancelable(false);
        if (getFragmentManager() != null) {
            loading.show(getFragmentManager(), "");
        }
        // Throws ClassCastException if the host activity does not implement AstrologerInterface.
        anInterface = (AstrologerInterface) mActivity;
        // A tap opens the detail screen for the notification's id (PredicateLambda1.onClick).
        adapter = new NotificationAdapter(mActivity, new Predicate$$ExternalSyntheticLambda1(this, 12));
        rvNotification = v.findViewById(R.id.rv_notification);
        tvNoNoti = v.findViewById(R.id.tv_no_noti);
        LinearLayoutManager llm = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvNotification.setLayoutManager(llm);
        rvNotification.setAdapter(adapter);
        // The presenter is created after the adapter and both views are bound, because its
        // callbacks use adapter, rvNotification and tvNoNoti.
        presenter = new NotificationPresenter(this, mActivity);

        JsonObject jsonObject = new JsonObject();
        // Sends an empty string when no user id has been stored yet.
        jsonObject.addProperty("user_id", pref.getString("userid", ""));
        jsonObject.addProperty("version_code", 589);
        jsonObject.addProperty("platform", "Android");

        // The body looks like {"user_id":"<stored id>","version_code":589,"platform":"Android"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The "noti_list" preference can override the endpoint; otherwise the built-in default URL
        // is used.
        presenter.getNotifications(pref.getString("noti_list", "https://api.astro-app.example/fcn_token/notification_list"), body);

        return v;
    }

    @Override
    public void onLoadFailed(String err) {
        // Dismisses the loading dialog first so the error alert is not left behind it.
        loading.dismiss();
        if (getFragmentManager() != null) {
            new AlertforUser(err).show(getFragmentManager(), "");
        }
    }

    @Override
    public void onLoadNotificationDetailSuccess(NotificationDetailResponse response) {

    }

    @Override
    public void onLoadNotificationsSuccess(NotificationResponse response) {
        loading.dismiss();
        // A null list and an empty list are handled the same way: both fall to the empty-state
        // text.
        if (response.getData() != null && response.getData().size() > 0) {
            adapter.addAll(response.getData());
            rvNotification.setVisibility(View.VISIBLE);
            tvNoNoti.setVisibility(View.GONE);
        } else {
            rvNotification.setVisibility(View.GONE);
            tvNoNoti.setVisibility(View.VISIBLE);
        }
    }
}
