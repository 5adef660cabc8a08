/*
 * A context wrapper that registers one notification channel as soon as it is built. The channel id
 * and name are fixed, the message becomes its description, and it has green lights, vibration and
 * private lock-screen visibility.
 */
package com.bit.mintheinkha.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;

public class NotificationUtils extends ContextWrapper {
    public static final String CHANNEL_ID = "com.mtkastro.ANDROID";
    public static final String CHANNEL_NAME = "NOTI CHANNEL";
    public NotificationManager mManager;

    public NotificationUtils(Context ctx, String msg) {
        super(ctx);


        createChannel(msg);
    }

    public void createChannel(String msg) {
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(Color.GREEN);
        notificationChannel.setDescription(msg);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        // The manager is looked up once and reused if createChannel is called again.
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // Calling this again with the same channel id updates the existing channel's description
        // instead of adding a new channel.
        mManager.createNotificationChannel(notificationChannel);
    }

}
