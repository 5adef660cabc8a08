/*
 * Handles Firebase data messages in one of two ways. A message with both booking_id and
 * booking_date, received while a non-empty user id is stored in the "pref" preferences, opens
 * CallActivity directly. Any other data message becomes a system notification whose tap target
 * comes from click_action or deep_link, with text chosen by the device's font encoding. New push
 * tokens are saved to the same preferences file and passed to AppsFlyer.
 */
package com.bit.mintheinkha.service;

import static com.bit.mintheinkha.util.Constant.ACTION_ANSWER_LIST;
import static com.bit.mintheinkha.util.Constant.LIVE_ASTRO_IMAGE;
import static com.bit.mintheinkha.util.Constant.LIVE_ASTRO_NAME;
import static com.bit.mintheinkha.util.Constant.LIVE_BOOKING_DATE;
import static com.bit.mintheinkha.util.Constant.LIVE_BOOKING_ID;
import static com.bit.mintheinkha.util.Constant.LIVE_USER_ID;
import static com.bit.mintheinkha.util.Constant.SHARED_PRED;
import static com.bit.mintheinkha.util.Constant.USER_ID;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.appsflyer.AppsFlyerLib;
import com.bit.mintheinkha.Application;
import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.CallActivity;
import com.bit.mintheinkha.activities.DynamicLinkActivity;
import com.bit.mintheinkha.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Adds nothing; it only hands the intent to the superclass handling.
     */
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Intent intent;

        // A message with an empty data map is ignored, so notification-only payloads produce
        // nothing here.
        if (message.getData().size() > 0) {
            // If a booking key is present but no user id is stored, the message takes the
            // notification branch below instead.
            if (message.getData().get("booking_id")!=null &&message.getData().get("booking_date")!=null&& !getSharedPreferences(SHARED_PRED, MODE_PRIVATE).getString(USER_ID, "").isEmpty()) {

                // When currentActivityName is null or is "VideoChatViewActivity", no call screen
                // opens, and no notification is shown either, because the notification branch is
                // the else of the check above.
                if (Application.currentActivityName != null && !Application.currentActivityName.equals("VideoChatViewActivity"))
                {
                    Intent callIntent = new Intent(this,  CallActivity.class);
                    // NEW_TASK is needed to start an activity from a service context; SINGLE_TOP
                    // reuses a CallActivity that is already on top.
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    callIntent.putExtra(LIVE_BOOKING_ID, message.getData().get("booking_id"));
                    callIntent.putExtra(LIVE_BOOKING_DATE, message.getData().get("booking_date"));
                    // astro_image and astro_name are not checked, so these extras are null when
                    // the message lacks them.
                    callIntent.putExtra(LIVE_ASTRO_IMAGE, message.getData().get("astro_image"));
                    callIntent.putExtra(LIVE_ASTRO_NAME, message.getData().get("astro_name"));
                    // The user id is read again from the same preferences; the check above has
                    // already ensured it is not empty.
                    callIntent.putExtra(LIVE_USER_ID, getSharedPreferences(SHARED_PRED, MODE_PRIVATE).getString(USER_ID, ""));
                    startActivity(callIntent);
                    return;
                }

            } else {

                // click_action is checked before deep_link, so a message carrying both opens
                // MainActivity or an empty intent and ignores the link.
                if (message.getData().get("click_action") != null) {
                    if (message.getData().get("click_action").equals(ACTION_ANSWER_LIST)) {
                        intent = new Intent(this, MainActivity.class);
                        intent.putExtra("from_noti", 2);
                    } else {
                        // An unrecognised click_action gives an intent with no component.
                        intent = new Intent();
                    }
                } else if (message.getData().get("deep_link") != null){
                    intent = new Intent(this, DynamicLinkActivity.class);
                    // The deep_link text becomes the intent's data Uri, which DynamicLinkActivity
                    // receives along with goHome set to true.
                    intent.setData(Uri.parse(message.getData().get("deep_link")));
                    intent.putExtra("goHome", true);
                } else {
                    intent = new Intent();
                }

                Map<String, String> data = message.getData();
                if (data.size() > 0) {
                    String title;
                    String body;

                    // The text follows the device encoding: Unicode devices read title/body,
                    // others read title_zg/body_zg, or title/body converted by uni2zg where those
                    // keys are missing.
                    if (MDetect.INSTANCE.isUnicode()) {
                        title = data.get("title");
                        body = data.get("body");
                    } else{
                        // On a Zawgyi device, a missing title_zg falls back to converting the
                        // Unicode title with uni2zg; body_zg falls back to body the same way.
                        title = data.get("title_zg") != null ? data.get("title_zg") : Rabbit.uni2zg(data.get("title"));
                        body = data.get("body_zg") != null ? data.get("body_zg") : Rabbit.uni2zg(data.get("body"));
                    }

                    showNotification(getApplicationContext(), title, body, intent);
                }
            }
        }
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        // set device token to prefs
        SharedPreferences pref = getSharedPreferences(SHARED_PRED, MODE_PRIVATE);
        // apply() writes in the background; the token goes under "device_token" in the same "pref"
        // file that holds the user id.
        pref.edit().putString("device_token", newToken).apply();
        // The new token is also passed to AppsFlyer as its uninstall-tracking token.
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), newToken);
    }

    public void showNotification(Context ctx, String title, String body, Intent intent) {
        // The same id is used for the channel and for the builder below, so both must stay equal.
        String NOTIFICATION_CHANNEL_ID = "mintheinkha";
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            //Notification channel should only be created for devices running Android 26
            // (O) or higher.
            //Define and Assign Notification channel on Android 26 and above
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Min Thein Kha", importance);
            // The channel is created on every call; creating it again with the same id does not
            // add a second channel.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        // The body is set only through this style, since the builder makes no setContentText call.
        bigText.bigText(body);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setStyle(bigText)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);


        // Request code 0 with FLAG_UPDATE_CURRENT makes a matching earlier PendingIntent take this
        // intent's extras; FLAG_IMMUTABLE stops the receiver from altering the intent.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        mBuilder.setContentIntent(resultPendingIntent);


        // The fixed id 1 means each notification posted here replaces the previous one.
        int mNotificationId = 1;

        notificationManager.notify(mNotificationId, mBuilder.build());
    }
}
