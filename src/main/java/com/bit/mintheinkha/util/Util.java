package com.bit.mintheinkha.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.bit.mintheinkha.BuildConfig;
import com.bit.mintheinkha.activities.SplashActivity;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.db.PriceDatabaseManager;
import com.bit.mintheinkha.delegates.AppIconChangeListener;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.models.BadinTypeObj;
import com.bit.mintheinkha.models.BadinTypeResponse;
import com.bit.mintheinkha.models.ClickAudioObj;
import com.bit.mintheinkha.models.ConfigResponse;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.PriceResponse;
import com.bit.mintheinkha.models.PricesObj;
import com.bit.mintheinkha.preferences.Prefs;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared static helpers: fonts and dialogs, device and app facts, dates, hashes, the config,
 * price and question type fetches, and the fire-and-forget event logs.
 */
public class Util {

    /** The config address lives in a preferences file of its own, which logout's clear of "pref" leaves. */
    public static final String CONFIG_PREF = "config";
    public static final String KEY_CONFIG_URL = "config_url";
    /**
     * "pref" keys of the endpoints used only here; each falls back to the literal beside it.
     */
    public static final String KEY_CLICK_LOG = "click_log";
    public static final String DEFAULT_CLICK_LOG = "https://api.example/log/click_log";
    public static final String KEY_ANSWER_DETAIL_LOG = "answer_detail_log";
    public static final String DEFAULT_ANSWER_DETAIL_LOG = "https://api.example/question/answer_detail_log";
    public static final String KEY_OTP_LOG = "otp_log";
    public static final String DEFAULT_OTP_LOG = "https://api.example/otp/otp_log";

    private static Typeface titleFont;

    // ---- Fonts, messages and dialogs ----

    /** The Zawgyi title font from assets, loaded once. */
    public static Typeface ChangeTitleFont(Context context) {
        if (titleFont == null) {
            titleFont = Typeface.createFromAsset(context.getAssets(), Constant.TITLEFONT_PATH);
        }
        return titleFont;
    }

    public static Typeface getTypeFace(String fontPath, Context context) {
        return Typeface.createFromAsset(context.getAssets(), fontPath);
    }

    /** Sets the title font on the toolbar's text views (its title and subtitle). */
    public static void setTypeFaceToToolBar(Activity activity, Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(ChangeTitleFont(activity));
            }
        }
    }

    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A spinner that cannot be cancelled by the user; the caller shows and dismisses it. */
    public static AlertDialog getLoadingDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setView(new ProgressBar(context))
                .setCancelable(false)
                .create();
    }

    /** Shows all the messages in one alert, one per line. */
    public static void showAlerts(FragmentManager fragmentManager, ArrayList<String> errors) {
        new AlertforUser(TextUtils.join("\n", errors)).show(fragmentManager, "");
    }

    /** The messages of the fields left empty (blank text counts as empty). */
    public static List<String> validationForEditTexts(Map<? extends EditText, String> fields) {
        return validationForTextViews(fields);
    }

    public static List<String> validationForTextViews(Map<? extends TextView, String> fields) {
        List<String> errors = new ArrayList<>();
        for (Map.Entry<? extends TextView, String> field : fields.entrySet()) {
            if (field.getKey().getText().toString().trim().isEmpty()) {
                errors.add(field.getValue());
            }
        }
        return errors;
    }

    // ---- Device and app ----

    /** The device id; where the system has none, a random id made once and kept in "pref". */
    public static String getUdid(Context context) {
        String udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(udid)) {
            SharedPreferences pref = context.getSharedPreferences(Constant.SHARED_PRED, Context.MODE_PRIVATE);
            udid = pref.getString("udid", "");
            if (udid.isEmpty()) {
                udid = UUID.randomUUID().toString();
                pref.edit().putString("udid", udid).apply();
            }
        }
        return udid;
    }

    /** The Basic auth password sent with getUdid: SHA-1 of the device id and the app key, in hex. */
    public static String getshaKey(Context context) {
        return hash("SHA-1", getUdid(context) + Constant.HASH_KEY_MD5, 40);
    }

    public static String createMD5Hash(String input) {
        return hash("MD5", input, 32);
    }

    private static String hash(String algorithm, String input, int length) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(input.getBytes());
            String hex = new BigInteger(1, digest).toString(16);
            while (hex.length() < length) {
                hex = "0" + hex;
            }
            return hex;
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static int getCurrentVersionCode(Context context) {
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName(Context context) {
        return BuildConfig.VERSION_NAME;
    }

    /** Mobile country code of the current network, or "" without one. */
    public static String getMCC(Context context) {
        String operator = getNetworkOperator(context);
        return operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    /** Mobile network code of the current network, or "" without one. */
    public static String getMNC(Context context) {
        String operator = getNetworkOperator(context);
        return operator.length() > 3 ? operator.substring(3) : "";
    }

    private static String getNetworkOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getNetworkOperator();
        return operator == null ? "" : operator;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static long getSystemCurrentTime() {
        return System.currentTimeMillis();
    }

    // ---- Dates ----

    /** Parses the text with the pattern; null when it does not match. */
    public static Date toDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Formats the date with the pattern; "" for no date. */
    public static String fromDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** A shown birth date "dd/MM/yyyy" as the server takes it, "yyyy-MM-dd". */
    public static String ChangeDate(String date) {
        Date parsed = toDate(date, "dd/MM/yyyy");
        return parsed == null ? date : fromDate(parsed, "yyyy-MM-dd");
    }

    // ---- Database ----

    public static boolean checkForTableExists(SQLiteDatabase db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst();
        }
    }

    // ---- Config, prices and question types ----

    /**
     * Fetches the config from the "config_url" setting (in CONFIG_PREF) and stores it: every
     * setting under its own "pref" key, config_interval as an int, the weekly link, and the whole
     * reply with its time ("congobj", "lastconfigtime"). A changed "app_icon_type" switches the launcher alias.
     */
    public static void getConfig(final AppIconChangeListener listener, final Context context, NetworkDataProvider provider) {
        final SharedPreferences pref = context.getSharedPreferences(Constant.SHARED_PRED, Context.MODE_PRIVATE);
        final String oldIconType = pref.getString(Constant.APP_ICON_TYPE, "");
        provider.apiInterface.getConfig(context.getSharedPreferences(CONFIG_PREF, Context.MODE_PRIVATE).getString(KEY_CONFIG_URL, Constant.KEY_CONFIGURL)).enqueue(new Callback<ConfigResponse>() {
            @Override
            public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                ConfigResponse config = response.body();
                if (config == null) {
                    return;
                }
                SharedPreferences.Editor editor = pref.edit();
                if (config.getSettings() != null) {
                    for (Map.Entry<String, String> setting : config.getSettings().entrySet()) {
                        editor.putString(setting.getKey(), setting.getValue());
                    }
                }
                if (config.getConfigInterval() != null) {
                    editor.putInt("config_interval", config.getConfigInterval());
                }
                editor.apply();
                Prefs.setWeeklyLink(pref, config.getWeeklyLink());
                PreferenceSingleton.newInstance(context).putObject(Constant.KEY_CONFIG_OBJ, config);
                PreferenceSingleton.newInstance(context).putLong(Constant.KEY_LASTCONFIG_TIME, getSystemCurrentTime());

                String iconType = pref.getString(Constant.APP_ICON_TYPE, "");
                if (!iconType.isEmpty() && !iconType.equals(oldIconType)) {
                    listener.onChangedAppIcon(changeAppIcon(context, iconType));
                }
            }

            @Override
            public void onFailure(Call<ConfigResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Enables the launcher alias for "thingyan", "thadingyut" or any other value (the default icon)
     * and disables the other two.
     */
    private static boolean changeAppIcon(Context context, String iconType) {
        String enabled = iconType.equalsIgnoreCase("thingyan") ? SplashActivity.ALIAS_THINGYAN
                : iconType.equalsIgnoreCase("thadingyut") ? SplashActivity.ALIAS_THADINGYUT : SplashActivity.ALIAS_DEFAULT;
        try {
            for (String alias : new String[]{SplashActivity.ALIAS_DEFAULT, SplashActivity.ALIAS_THINGYAN, SplashActivity.ALIAS_THADINGYUT}) {
                context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, alias),
                        alias.equals(enabled) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Fetches the question prices and replaces the local copy. */
    public static void getPrice(final NetworkDataProvider provider, String url) {
        provider.getPrice(url).enqueue(new Callback<PriceResponse>() {
            @Override
            public void onResponse(Call<PriceResponse> call, Response<PriceResponse> response) {
                if (response.body() != null && response.body().getResultArray() != null) {
                    PriceDatabaseManager db = new PriceDatabaseManager(provider.context);
                    db.deletePrice();
                    for (PricesObj obj : response.body().getResultArray()) {
                        db.addPricesForQuestions(obj);
                    }
                }
            }

            @Override
            public void onFailure(Call<PriceResponse> call, Throwable t) {
            }
        });
    }

    /** Fetches the general question types and replaces the local copy. */
    public static void getType(final NetworkDataProvider provider, String url) {
        provider.getType(url).enqueue(new Callback<BadinTypeResponse>() {
            @Override
            public void onResponse(Call<BadinTypeResponse> call, Response<BadinTypeResponse> response) {
                if (response.body() != null && response.body().getResultArray() != null) {
                    PriceDatabaseManager db = new PriceDatabaseManager(provider.context);
                    db.Typedelete();
                    for (BadinTypeObj obj : response.body().getResultArray()) {
                        db.addQuestionType(obj);
                    }
                }
            }

            @Override
            public void onFailure(Call<BadinTypeResponse> call, Throwable t) {
            }
        });
    }

    // ---- Event logs; replies are ignored ----

    /** Logs that the user opened a screen, named by the screen argument. */
    public static void RecordClickLog(Context context, LogInObj logInObj, String screen) {
        ClickAudioObj obj = clickAudioObj(context, logInObj, screen);
        obj.setCount("1");
        NetworkDataProvider.getInstance(context).answerDetailLog(
                context.getSharedPreferences(Constant.SHARED_PRED, Context.MODE_PRIVATE).getString(KEY_CLICK_LOG, DEFAULT_CLICK_LOG), obj)
                .enqueue(new IgnoreReply<>());
    }

    /** Logs an action on an answer: "answer_detail", "play" or "download". */
    public static void answerDetailLog(Context context, LogInObj logInObj, String action, String questionId) {
        ClickAudioObj obj = clickAudioObj(context, logInObj, action);
        obj.setQuestion_id(questionId);
        NetworkDataProvider.getInstance(context).answerDetailLog(
                context.getSharedPreferences(Constant.SHARED_PRED, Context.MODE_PRIVATE).getString(KEY_ANSWER_DETAIL_LOG, DEFAULT_ANSWER_DETAIL_LOG), obj)
                .enqueue(new IgnoreReply<>());
    }

    /** Logs an OTP typed in or read from an SMS, with what it was for. */
    public static void logOTPRetrieveEvent(Context context, PostContent postContent) {
        postContent.setUdid(getUdid(context));
        NetworkDataProvider.getInstance(context).otpLog(
                context.getSharedPreferences(Constant.SHARED_PRED, Context.MODE_PRIVATE).getString(KEY_OTP_LOG, DEFAULT_OTP_LOG), postContent)
                .enqueue(new IgnoreReply<>());
    }

    private static ClickAudioObj clickAudioObj(Context context, LogInObj logInObj, String type) {
        ClickAudioObj obj = new ClickAudioObj();
        obj.setType(type);
        obj.setFb_id(logInObj == null ? "" : logInObj.getFbid());
        obj.setGplus_id(logInObj == null ? "" : logInObj.getGplus());
        obj.setUdid(getUdid(context));
        obj.setPlatform("android");
        return obj;
    }

    private static final class IgnoreReply<T> implements Callback<T> {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
        }
    }
}
