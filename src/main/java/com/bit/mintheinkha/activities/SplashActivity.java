/*
 * Shows a splash screen that asks a presenter for a splash ad, displays its image with a
 * countdown, and then routes the user to login, profile completion or the main screen. onCreate
 * starts the ad request, picks the default font from MDetect, fetches config when online, checks
 * the app signature and wires the skip button and the image tap. The presenter answers through
 * onLoadSplashAdsSuccess or onLoadFailed, and a usable ad is loaded with Glide after a two-second
 * delay before a six-second timer leads to startNext. The handler, timer and isImageLoaded flag
 * are shared between these callbacks and the lifecycle methods, which cancel or restart them.
 */
package com.bit.mintheinkha.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.contracts.SplashContract.SplashView;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.databinding.ActivitySplashBinding;
import com.bit.mintheinkha.delegates.AppIconChangeListener;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.HomeResponse;
import com.bit.mintheinkha.models.SplashObj;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.presenters.SplashPresenter;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Locale;

import me.myatminsoe.mdetect.MDetect;

public class SplashActivity extends Activity implements SplashView, AppIconChangeListener  {

    /**
     * Created only once the ad image is ready, so it stays null until then and every cancel checks
     * for null first.
     */
    public CountDownTimer countDownTimer;
    /**
     * Holds the delayed image load; onStop removes its pending callbacks so the load cannot run
     * after the screen stops.
     */
    public Handler handler;
    /**
     * Last ad received from the presenter; a tap on the image forwards it to startNext so it can
     * reach MainActivity.
     */
    public SplashObj splashObj;
    public SharedPreferences pref;
    public static final String ALIAS_DEFAULT = "com.bit.mintheinkha.AliasDefault";
    public static final String ALIAS_THINGYAN = "com.bit.mintheinkha.AliasThingyan";
    public static final String ALIAS_THADINGYUT = "com.bit.mintheinkha.AliasThadingyut";
    /**
     * Set only in onResourceReady, so taps on the placeholder image do nothing.
     */
    public boolean isImageLoaded = false;
    public ActivitySplashBinding binding;
    public SplashActivity context;

    /**
     * Tries three ways in turn: it brings the home screen to the front, sends a vendor-specific
     * icon refresh broadcast, and on API 26 and later sends a package-changed broadcast for this
     * package. Broadcast failures are swallowed so the later step still runs.
     */
    public void forceLauncherRefresh(Context context) {
        // Method 1: Standard refresh intent
        Intent homeIntent = new Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(homeIntent);

        // Method 2: Try manufacturer-specific broadcasts
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        
        try {
            // The manufacturer string is lowercased with Locale.ROOT, so matching does not depend
            // on the device locale; at most one branch runs, and a device that matches none sends
            // nothing here.
            if (manufacturer.contains("xiaomi")) {
                Intent miuiIntent = new Intent("com.miui.home.launcher.ACTION_REFRESH_ICONS");
                context.sendBroadcast(miuiIntent);
            } 
            else if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
                Intent huaweiIntent = new Intent("com.huawei.android.launcher.action.REFRESH_ICONS");
                context.sendBroadcast(huaweiIntent);
            }
            else if (manufacturer.contains("oppo") || manufacturer.contains("realme")) {
                // Both broadcasts share one try block, so if the first throws, the second is
                // skipped.
                Intent oppoIntent = new Intent("com.oppo.launcher.action.REFRESH_ICONS");
                context.sendBroadcast(oppoIntent);
                
                // ColorOS launcher
                Intent colorIntent = new Intent("com.coloros.launcher.action.REFRESH_ICONS");
                context.sendBroadcast(colorIntent);
            }
            else if (manufacturer.contains("vivo")) {
                Intent vivoIntent = new Intent("com.vivo.launcher.action.REFRESH_ICONS");
                context.sendBroadcast(vivoIntent);
            }
        } catch (Exception e) {
            // Ignore if any of these broadcasts fail
        }

        // Method 3: Try to trigger package change event
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The data URI and the changed-component list both carry this app's own package
                // name.
                Intent packageChangedIntent = new Intent(Intent.ACTION_PACKAGE_CHANGED)
                    .setData(Uri.parse("package:" + context.getPackageName()))
                    .putExtra(Intent.EXTRA_CHANGED_COMPONENT_NAME_LIST, new String[]{context.getPackageName()});
                context.sendBroadcast(packageChangedIntent);
            } catch (Exception e) {
                // Ignore if this doesn't work
            }
        }
    }

    public SplashObj getSplashObj() {
        return splashObj;
    }

    @Override
    public void onChangedAppIcon(boolean isSuccess) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This private preferences file supplies the ads endpoint and also stores the chosen font
        // key.
        pref  = getSharedPreferences("pref", Context.MODE_PRIVATE);
        SplashPresenter splashPresenter = new SplashPresenter(this);
        // The endpoint is read from the stored homepage_ads value, with a built-in default when
        // that key is absent.
        splashPresenter.getSplashAds(this,pref.getString("homepage_ads","https://api.splash-app.example/slider/homepage_ads"));
        // When MDetect reports Unicode, the Zawgyi key is stored as the font choice; otherwise an
        // empty default font is set and FONT_DEFAULT is stored.
        if(MDetect.INSTANCE.isUnicode()){
            Prefs.setDefaultFont("FONT_ZAWGYI");
            pref.edit().putString("FONT_ZAWGYI","FONT_ZAWGYI").apply();
        }else{
            Prefs.setDefaultFont("");
            pref.edit().putString("FONT_ZAWGYI","FONT_DEFAULT").apply();
        }
        // Must be assigned before getConfig, which receives it both directly and through the data
        // provider.
        context=this;
        // The config fetch is skipped entirely when the device is offline.
        if (Helpers.isOnline(this)){
            Util.getConfig(this,context, NetworkDataProvider.getInstance(context));
        }

        HomeResponse.checkAppSignature(this);

        // Skipping cancels any running timer and continues with an empty SplashObj, so
        // MainActivity gets no splash_ads extra.
        binding.btnSkipView.setOnClickListener(v -> {
            try {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }catch (NullPointerException e){
                e.printStackTrace();
            }
            startNext(new SplashObj("", "", "", ""));
        });

        // A tap acts only after the image is shown and the ad has an image or a type; it stops the
        // timer and passes the stored ad on.
        binding.ivSplashView.setOnClickListener(v -> {
            if (isImageLoaded) {
                if (splashObj != null && (!TextUtils.isEmpty((splashObj.getImage())) || !TextUtils.isEmpty((splashObj.getType())))) {
                    try {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        startNext(getSplashObj());
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void onLoadFailed(String errMsg) {
        // On failure the skip button is hidden and navigation happens at once, with no ad
        // attached.
        binding.btnSkipView.setVisibility(View.GONE);
        startNext(new SplashObj("", "", "", ""));
    }

    @Override
    public void onLoadSplashAdsSuccess(SplashObj obj) {
        // Stored first so that a later tap on the loaded image can read the same ad.
        setSplashObj(obj);
        // An ad without an image URL leaves nothing to show, so it is treated like a failure.
        if (TextUtils.isEmpty(obj.getImage())) {
            binding.btnSkipView.setVisibility(View.GONE);
            startNext(new SplashObj("", "", "", ""));
        } else {
            // Handler() binds to the looper of the calling thread, and the image load waits 2000
            // ms on it.
            handler =new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delay can outlast the activity, so the load is skipped once it is
                    // finishing or destroyed.
                    if(!isFinishing() &&  !isDestroyed()) {
                        // The request uses the application context, so it is not tied to this
                        // activity; onStop clears it on the view explicitly.
                        Glide.with(getApplicationContext())
                                .load(obj.getImage())
                                .placeholder(getResources().getDrawable(R.drawable.splash, null))
                                .error(getResources().getDrawable(R.drawable.splash, null))
                                .addListener(new RequestListener() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                        // Returning true tells Glide the failure is handled here,
                                        // so the error drawable is not applied by Glide itself.
                                        binding.btnSkipView.setVisibility(View.GONE);
                                        startNext(new SplashObj("", "", "", ""));
                                        return true;
                                    }

                                    @Override
                                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                        // Returning true below stops Glide from updating the view,
                                        // so the drawable is set by hand here.
                                        binding.btnSkipView.setVisibility(View.VISIBLE);
                                        binding.ivSplashView.setImageDrawable((Drawable) resource);
                                        isImageLoaded = true;
                                        // Counts 6000 ms with ticks every 1000 ms; for example,
                                        // 5980 ms left gives 5 by integer division and shows "Skip
                                        // 5", while anything under 1000 ms gives 0 and shows plain
                                        // "Skip".
                                        countDownTimer = new CountDownTimer(6000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                long secondsLeft = millisUntilFinished / 1000;
                                                if (secondsLeft == 0) {
                                                    binding.btnSkipView.setText("Skip");
                                                    return;
                                                }
                                                binding.btnSkipView.setText("Skip " + secondsLeft);
                                            }

                                            @Override
                                            public void onFinish() {
                                                binding.btnSkipView.setText("Skip");
                                                // Running out of time continues without an ad, just
                                                // like the skip button.
                                                startNext(new SplashObj("", "", "", ""));
                                            }
                                        }.start();
                                        return true;
                                    }
                                })
                                .into(binding.ivSplashView);

                        }

                }
            },2000);

        }
    }

    @Override
    public void onReStartApplication() {

    }


    @Override
    public final void onStop() {
        super.onStop();
        // Clearing, removing callbacks and cancelling here keep a stopped screen from loading the
        // image or navigating on its own.
        if(!isDestroyed()){
            Glide.with(getApplicationContext()).clear(binding.ivSplashView);
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // start() on a cancelled CountDownTimer counts again from the full 6000 ms instead of
        // resuming.
        if (countDownTimer != null && !isFinishing()) {
            countDownTimer.start();
        }
    }


    /**
     * Relaunches this same activity with the current extras, finishing the old instance first.
     */
    public void refreshActivity()
    {
        final Intent intent = getIntent(); // Get the intent that started the current activity
        intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); // Remove these flags incase they were set
        final Bundle extras = intent.getExtras(); // Retrieve any extras that may be applied to the intent
        final Intent newIntent = new Intent(this, this.getClass()); // Create a new intent with the classname of the current activity

        if(extras != null) // Transfer any extras that may be included to the new activity
            newIntent.putExtras(extras);

        // Posting to the UI thread lets this be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.finish(); // Close this activity
                startActivity(newIntent); // Start the new activity
            }
        });

    }

    public void setSplashObj(SplashObj splashObj) {
        this.splashObj = splashObj;
    }

    /**
     * A simpler variant of forceLauncherRefresh that sends one launcher3 broadcast from this
     * activity with no try block, so an exception from either call reaches the caller.
     */
    public void triggerLauncherRefresh() {
        // Method 1: Standard refresh intent
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);

        // Method 2: Common Android launcher refresh broadcast
        Intent refreshIntent = new Intent("com.android.launcher3.action.FORCE_ICON_UPDATE");
        sendBroadcast(refreshIntent);

    }

    /**
     * Routes by saved state: an empty login type leads to LogInActivity, an empty date of birth
     * leads to FillProfileInfoActivtiy, and anything else leads to MainActivity. Every branch
     * finishes this activity, so Back does not return to the splash.
     */
    public final void startNext(SplashObj splashObj) {

        if(PreferenceSingleton.newInstance(this).getString("logintype").isEmpty()){
            startActivity(new Intent(this, LogInActivity.class));
            finish();
        }else {
            if(Prefs.getDOB().isEmpty()){
                startActivity(new Intent(this, FillProfileInfoActivtiy.class));
                finish();
            }else {
                Intent intent = new Intent(this, MainActivity.class);
                if (splashObj != null) {
                    // The ad is attached as the parcelable "splash_ads" only when it has an image
                    // or a type; the empty SplashObj passed by skip, timeout and failure attaches
                    // nothing.
                    if (!TextUtils.isEmpty((splashObj.getImage())) || !TextUtils.isEmpty((splashObj.getType()))) {
                        Bundle b = new Bundle();
                        b.putParcelable("splash_ads", splashObj);
                        intent.putExtras(b);
                    }
                }
                startActivity(intent);
                finish();
            }

        }
    }
}
