/*
 * Sets up process-wide state when the app starts. It keeps the application context in a static
 * field for code that has no Context, initialises MDetect, registers itself for activity lifecycle
 * callbacks and registers the connectivity receiver. Of those callbacks only onActivityResumed
 * does anything: it records the simple class name of the activity that came to the front.
 */
package com.bit.mintheinkha;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.bit.mintheinkha.brocastreciever.AnswerNotificationReceiver;

import me.myatminsoe.mdetect.MDetect;

public class Application extends android.app.Application implements android.app.Application.ActivityLifecycleCallbacks {

    private static Context context;
    /** Simple name of the activity in front, read by the push service before it opens the call screen. */
    public static String currentActivityName;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so holding it statically keeps no
        // activity alive. getContext returns null until this line runs.
        context = getApplicationContext();
        MDetect.INSTANCE.init(this);
        registerActivityLifecycleCallbacks(this);
        // Android 7 and later deliver connectivity changes only to receivers registered at run time.
        registerReceiver(new AnswerNotificationReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set only here and never cleared, so after a pause it still names the last activity
        // resumed. It is null before the first resume.
        currentActivityName = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
