/*
 * Reacts to connectivity and Wi-Fi state broadcasts by waiting five seconds and, if the device is
 * then online, asking the server whether the stored user has an alert. When the response status
 * reads "1", the first result's message becomes the title of a high-priority notification that
 * opens MainActivity on top of its parent back stack. onReceive fills the ctx, pref, dataProvider
 * and user_id fields, which checkAnswer later reads on the timer thread and in the network
 * callback, so checkAnswer depends on onReceive having run first.
 */
package com.bit.mintheinkha.brocastreciever;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.MainActivity;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.CheckAnswer;
import com.bit.mintheinkha.models.CheckNoti;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.util.NotificationUtils;
import com.bit.mintheinkha.util.PreferenceSingleton;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;

public class AnswerNotificationReceiver extends BroadcastReceiver {

    /**
     * Set by onReceive and read later from the timer thread and the Retrofit callback.
     */
    public Context ctx;
    public NetworkDataProvider dataProvider;
    public String user_id = "";
    public SharedPreferences pref;

    public void checkAnswer(String user_id) {
        CheckAnswer checkAnswer = new CheckAnswer();
        checkAnswer.setUser_id(user_id);
        // The answer_noti preference can override the endpoint; without it the built-in default
        // address is used.
        String url = pref.getString("answer_noti", "https://api.example/question/noti_alert");
        Call<CheckNoti> checkAnswerCall = dataProvider.checkAnswer(url, checkAnswer);
        // enqueue sends the request in the background, and on Android Retrofit delivers onResponse
        // and onFailure on the main thread.
        checkAnswerCall.enqueue(new Callback<CheckNoti>() {
            @Override
            public void onResponse(Call<CheckNoti> call, retrofit2.Response<CheckNoti> response) {

                if (response != null && response.body() != null) {
                    // String.valueOf lets the check work whatever type getStatus returns; any
                    // status other than "1", ignoring case, posts nothing.
                    if (response.body().getStatus() != null && String.valueOf(response.body().getStatus()).equalsIgnoreCase("1")) {

                        String title = "";

                        // Android O and later need a notification channel, made by
                        // NotificationUtils, before the notification below is posted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // When the status is "1", the result array must hold at least one
                            // entry, because get(0) is read without a size check.
                            title = response.body().getResultArray().get(0).getMessage();
                            NotificationUtils notificationUtils = new NotificationUtils(ctx, title);
                            notificationUtils.createChannel(title);

                        }

                        NotificationManager notifManager;
                        Bitmap image;

                        // Read again here so devices below O, which skip the block above, still
                        // get the title.
                        title = response.body().getResultArray().get(0).getMessage();
                        notifManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                        image = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.noti_icon_circle_border);


                        //create an intent which is used when user taps on the notification
                        Intent intent = new Intent(ctx, MainActivity.class);
                        intent.putExtra("from_noti", 2);
                        // Create the TaskStackBuilder and add the intent, which inflates the back stack
                        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);
                        stackBuilder.addNextIntentWithParentStack(intent);
                        //Get the PendingIntent containing the entire back stack
                        PendingIntent pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


                        NotificationCompat.Builder builder = null;
                        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

                        // On O and later, the channel id must match a channel that has already
                        // been created, or the system does not show the notification.
                        builder = new NotificationCompat.Builder(ctx, NotificationUtils.CHANNEL_ID)
                                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                                .setLargeIcon(image)
                                .setSmallIcon(R.drawable.about)
                                .setContentTitle(title)
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setAutoCancel(true)
                                .setStyle(inboxStyle)
                                .setTicker("")
                                .setGroupSummary(true);


                        builder.setContentIntent(pIntent);
                        // Because the id is fixed at 99, each new alert replaces the one already
                        // shown instead of stacking beside it.
                        notifManager.notify(99, builder.build());

                    }
                }
            }

            // A failed request is ignored, and no notification is posted.
            @Override
            public void onFailure(Call<CheckNoti> call, Throwable t) {
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ctx = context;
        pref = ctx.getSharedPreferences("pref", Context.MODE_PRIVATE);
        dataProvider = new NetworkDataProvider(context);
        user_id = pref.getString("userid", "");

        LogInObj fbloginobj = PreferenceSingleton.newInstance(ctx).getObject("fbloginobj", LogInObj.class);
        // Any of the three connectivity or Wi-Fi actions schedules a check; other actions do
        // nothing.
        if (intent.getAction().endsWith(ConnectivityManager.CONNECTIVITY_ACTION) ||
                intent.getAction().endsWith(WifiManager.WIFI_STATE_CHANGED_ACTION) || intent.getAction().endsWith("android.net.wifi.STATE_CHANGED")) {
            // Schedules one delayed run, so the online check sees the network state five seconds
            // after the broadcast rather than at it.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling inside run ends the timer's thread after this single task.
                    timer.cancel();
                    if (Helpers.isOnline(ctx)) {
                        checkAnswer(user_id);
                    }
                }
            }, 5000);
        }
    }
}
