/*
 * Fetches the notification list and one notification's detail from caller-supplied URLs and
 * request bodies, and passes each parsed reply or a failure message to the view. A missing body
 * reports "Something Wrong", and a transport failure reports the connection message; the presenter
 * keeps no state between calls.
 */
package com.bit.mintheinkha.presenters;

import android.content.Context;

import com.bit.mintheinkha.contracts.NotificationContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.notification.NotificationDetailResponse;
import com.bit.mintheinkha.models.notification.NotificationResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the notification list and one notification's detail.
 */
public class NotificationPresenter implements NotificationContract.NotificationPresenter {
    public final NotificationContract.NotificationView view;
    public final Context context;

    public NotificationPresenter(NotificationContract.NotificationView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getNotifications(String url, RequestBody body) {
        // The request body is built by the caller; this presenter sends it unchanged.
        NetworkDataProvider.getInstance(context).getNotifications(url, body).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                // Any non-null body counts as success; its status is not examined here.
                if (response.body() != null) {
                    view.onLoadNotificationsSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    @Override
    public void getNotificationDetail(String url, RequestBody body) {
        NetworkDataProvider.getInstance(context).getNotificationDetail(url, body).enqueue(new Callback<NotificationDetailResponse>() {
            @Override
            public void onResponse(Call<NotificationDetailResponse> call, Response<NotificationDetailResponse> response) {
                // The detail screen reads every field from data, so data must be present.
                if (response.body() != null && response.body().getData() != null) {
                    view.onLoadNotificationDetailSuccess(response.body());
                } else {
                    // With a body but no data, the server's own message is passed on instead of
                    // the generic text.
                    view.onLoadFailed(response.body() != null ? response.body().getMessage() : "Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<NotificationDetailResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }
}
