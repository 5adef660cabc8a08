/*
 * Shows one notification in detail. The id is passed to the constructor and read back from the
 * arguments, then a JSON body is built and NotificationPresenter fetches the detail. A dialog that
 * cannot be cancelled shows while the request runs, and the presenter's success or failure
 * callback dismisses it. On success, each non-empty field is put into the bound views. The
 * continue button opens the notification list, and it also opens the notification's URL when one
 * is set.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.contracts.NotificationContract;
import com.bit.mintheinkha.databinding.FragmentNotificationDetailBinding;
import com.bit.mintheinkha.models.notification.NotificationDetailResponse;
import com.bit.mintheinkha.models.notification.NotificationResponse;
import com.bit.mintheinkha.presenters.NotificationPresenter;
import com.bit.mintheinkha.util.Util;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NotificationDetailFragment extends Fragment implements NotificationContract.NotificationView {

    public FragmentActivity mActivity;
    public FragmentNotificationDetailBinding binding;
    public int notificationId;
    public NotificationPresenter presenter;
    public SharedPreferences pref;
    public SuccessDialog loading;

    /**
     * The id is set at construction and sent as notification_id. The arguments keep it for a
     * re-created fragment.
     */
    public NotificationDetailFragment(int notificationId) {
        // The id is kept in the field and in the arguments. onCreateView uses the argument copy,
        // which also survives when the fragment is re-created.
        this.notificationId = notificationId;
        Bundle arguments = new Bundle();
        arguments.putInt("notificationId", notificationId);
        setArguments(arguments);
    }

    /**
     * Used by the framework when the fragment is re-created. onCreateView reads the id back from
     * the arguments.
     */
    public NotificationDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_detail, container, false);
        // requireArguments throws an IllegalStateException when there are no arguments, so the
        // no-argument constructor only works when the framework restores the saved arguments.
        notificationId = requireArguments().getInt("notificationId");

        pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        mActivity = getActivity();

        // set up loading
        loading = new SuccessDialog();
        // Set Cancelable false for Dialog
        loading.setCancelable(false);

        // The loading dialog is shown only when a fragment manager exists. Both presenter
        // callbacks later dismiss it.
        if (getFragmentManager() != null) {
            loading.show(getFragmentManager(), "");
        }
        presenter = new NotificationPresenter(this, mActivity);

        // The request body carries the notification id, the stored user id (or an empty string
        // when none is stored), a fixed version code and the platform name.
        JsonObject params = new JsonObject();

        params.addProperty("notification_id", notificationId);
        params.addProperty("user_id", pref.getString("userid", ""));
        params.addProperty("version_code", 589);
        params.addProperty("platform", "Android");

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // The endpoint is read from preferences, and the built-in address is used when none is
        // stored.
        String noti_detail = pref.getString("noti_detail", "https://service.example/fcn_token/noti_detail");

        presenter.getNotificationDetail(noti_detail, body);

        binding.btnContinue.setTypeface(Util.ChangeTitleFont(mActivity));

        return binding.getRoot();
    }

    @Override
    public void onLoadNotificationsSuccess(NotificationResponse response) {

    }

    @Override
    public void onLoadNotificationDetailSuccess(NotificationDetailResponse response) {
        // The dialog is dismissed first, so it goes away even if filling in the views fails.
        loading.dismiss();

        // Each field is written only when it is non-empty. Otherwise the layout's own placeholder
        // or text stays in place.
        if (!TextUtils.isEmpty(response.getData().getImageUrl())) {
            Picasso.get()
                    .load(response.getData().getImageUrl())
                    .placeholder(R.drawable.image_placeholder)
                    .fit()
                    .into(binding.ivNotification);
        }

        if(!TextUtils.isEmpty(response.getData().getTitle())) {
            binding.tvTitle.setText(response.getData().getTitle());
        }

        if(!TextUtils.isEmpty(response.getData().getBody())) {
            binding.tvBody.setText(response.getData().getBody());
        }
        if(!TextUtils.isEmpty(response.getData().getNotificationDate())) {
            // The date is parsed as yyyy-MM-dd and shown as dd MMM yyyy, with the day first and a
            // short month name.
            String date = Util.fromDate(Util.toDate(response.getData().getNotificationDate(), "yyyy-MM-dd"), "dd MMM yyyy");

            binding.tvDate.setText("Date - " + date);
        }
        // The click swaps the content frame to the notification list and adds it to the back
        // stack. When the notification has a URL, that URL is then opened in an outside activity
        // on top.
        binding.btnContinue.setOnClickListener(v -> {
            mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame,
                            new NotificationFragment(), "NOTIFICATION")
                    .addToBackStack("NOTIFICATION")
                    .commit();

            if(TextUtils.isEmpty(response.getData().getNotificationUrl())) return;
            // Using normal Intent..
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(response.getData().getNotificationUrl())));
        });
    }

    @Override
    public void onLoadFailed(String message) {
        // On failure the loading dialog is dismissed, and the presenter's message is shown in an
        // AlertforUser dialog when a fragment manager is available.
        loading.dismiss();
        if (getFragmentManager() != null) {
            new AlertforUser(message).show(getFragmentManager(), "");
        }
    }
}
