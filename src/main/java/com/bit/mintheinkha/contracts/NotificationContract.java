/*
 * Both the list and the detail request send a url with a caller-built OkHttp RequestBody. The view
 * receives a NotificationResponse, a NotificationDetailResponse, or one shared failure message.
 */
package com.bit.mintheinkha.contracts;

import com.bit.mintheinkha.models.notification.NotificationDetailResponse;
import com.bit.mintheinkha.models.notification.NotificationResponse;

import okhttp3.RequestBody;

public interface NotificationContract {
    interface NotificationPresenter{
        void getNotifications(String url, RequestBody body);
        void getNotificationDetail(String url, RequestBody body);
    }
    interface NotificationView{
        void onLoadFailed(String message);
        void onLoadNotificationsSuccess(NotificationResponse notificationResponse);
        void onLoadNotificationDetailSuccess(NotificationDetailResponse notificationDetailResponse);
    }
}
