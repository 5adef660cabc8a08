package com.bit.mintheinkha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;

import backend.BackendServer;

/**
 * Runs the app under Robolectric as Android would: the backend stand-in on this machine, the
 * config address and "pref" settings pointed at it, the manifest's launcher started, the looper
 * run as time passes, and each activity that the app starts followed.
 */
public final class AppHost {
    private static BackendServer server;

    static {
        // As on a device: Retrofit then hands its callbacks to the main looper, not to OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public static BackendServer server() {
        try {
            if (server == null) server = BackendServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /**
     * Points the app's config address (its own preferences file) at the stand-in, and the "pref"
     * server settings too, as a config reply would: the keys that the first screen reads before
     * its own config fetch ends must not name any other host.
     */
    public static Context pointAppAtServer() {
        Context context = RuntimeEnvironment.getApplication();
        resetEventBus();
        // Android creates the manifest's providers at start; Picasso.get() needs its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Media as on a device has a length: MediaPlayer.create (the call screen's ringtone) then plays.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        SharedPreferences.Editor editor = context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
        try (InputStreamReader in = new InputStreamReader(new URL(server().baseUrl() + "/central_v2").openStream())) {
            JsonObject settings = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("settings");
            settings.entrySet().forEach(e -> editor.putString(e.getKey(), e.getValue().getAsString()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        editor.commit();
        context.getSharedPreferences(com.bit.mintheinkha.util.Util.CONFIG_PREF, Context.MODE_PRIVATE).edit()
                .putString(com.bit.mintheinkha.util.Util.KEY_CONFIG_URL, server().baseUrl() + "/central_v2").commit();
        return context;
    }

    /** Screens of earlier tests are never destroyed: a new default bus keeps their events away. */
    private static void resetEventBus() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity behind the manifest's enabled launcher entry, as the launcher does. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(context, info.activityInfo.name);
        return start(main, info.activityInfo);
    }

    /** The next activity the app asked to start, built and resumed; null when there is none. */
    public static Activity followNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        ActivityInfo info = new ActivityInfo();
        info.name = next.getComponent().getClassName();
        return start(next, info);
    }

    private static Activity start(Intent intent, ActivityInfo info) {
        String cls = info.targetActivity != null ? info.targetActivity : info.name;
        try {
            return Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns the phone: the activity is built again from the state it saved; returns the new one. */
    public static Activity turn(Activity activity) {
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        return controller.recreate().get();
    }

    /** The next activity the app starts, waited for up to maxMs as time passes. */
    public static Activity awaitNext(long maxMs) {
        for (long waited = 0; waited <= maxMs; waited += 500) {
            Activity next = followNext();
            if (next != null) return next;
            run(500);
        }
        throw new AssertionError("no activity was started");
    }

    /** Lets ms milliseconds pass: network threads run in real time, the main looper in step. */
    public static void run(long ms) {
        for (long t = 0; t < ms; t += 50) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Saves what the activity's window shows as target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Starts the app for userId signed in with Google and past profile setup (the settings the
     * login leaves) and returns the main screen it reaches, waited for as a user would.
     */
    public static Activity signedIn(String userId) {
        Context context = pointAppAtServer();
        com.bit.mintheinkha.models.LogInObj user = new com.bit.mintheinkha.models.LogInObj();
        user.setFbid("");
        user.setGplus(userId);
        com.bit.mintheinkha.util.PreferenceSingleton.newInstance(context).putObject("fbloginobj", user);
        com.bit.mintheinkha.util.PreferenceSingleton.newInstance(context).putString("logintype", "google");
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("userid", userId)
                .putBoolean("islogin", true).putString("logintype", "google").commit();
        com.bit.mintheinkha.preferences.Prefs.setDOB("01/01/1990");
        launch();
        Activity main = null;
        for (int waited = 0; main == null && waited < 30000; waited += 1000) {
            run(1000);
            main = followNext();
        }
        return main;
    }
}
