/*
 * Reads and writes the user's settings, birth data, subscription choices and cached lists in one
 * private SharedPreferences file named by Constant.SHARED_PRED. The file is reached through
 * Application.getContext(), so callers pass no Context. Every write goes through edit().apply(),
 * which updates the in-memory copy at once and saves to disk in the background, so a get right
 * after a set sees the new value. Objects and lists are turned into JSON text with Gson on write
 * and parsed back on read. A few methods take the SharedPreferences as an argument, and the rest
 * use getPrefs().
 */
package com.bit.mintheinkha.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.bit.mintheinkha.Application;
import com.bit.mintheinkha.models.Question;
import com.bit.mintheinkha.models.astrologer.ResultArray;
import com.bit.mintheinkha.util.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the user's values in the "pref" file. Getters never return null; objects and
 * lists are kept as JSON text.
 */
public class Prefs {

    private static final String KEY_AGE = "age";
    private static final String KEY_DAY_OF_WEEK = "day_of_week";
    private static final String KEY_DAY_OF_YEAR = "day_of_year";
    private static final String KEY_DEFAULT_FONT = "default_font";
    private static final String KEY_NOTI_OFF = "noti_off";
    private static final String KEY_TOOLBAR_SHOULD_SHOW = "toolbar_should_show";
    private static final String KEY_WEEKLY_SUMMARY = "weekly_summary";
    private static final String KEY_HOMEPAGE_ASTROLOGERS = "homepage_astrologers";
    private static final String KEY_SUBSCRIPTION_DAY = "subscription_day";
    private static final String KEY_SUBSCRIPTION_PAYMENT_ID = "subscription_payment_id";
    private static final String KEY_SUBSCRIPTION_PHONE = "subscription_phone";
    private static final String KEY_REPAY_QUESTION = "repay_question";
    private static final String KEY_ARTICLE_ID_LIST = "article_id_list";
    private static final String KEY_POSITION = "position";
    /**
     * Returned by getWeeklyLink only while no weekly link has been stored at all.
     */
    private static final String DEFAULT_WEEKLY_LINK = "https://api.example/weekly/weekly_baydin";

    public static SharedPreferences getPrefs() {
        return Application.getContext().getSharedPreferences(Constant.SHARED_PRED, Context.MODE_PRIVATE);
    }

    /**
     * Shared by the String getters: an absent key gives "", not null.
     */
    private static String getString(String key) {
        return getPrefs().getString(key, "");
    }

    /**
     * apply() returns without waiting for the disk write, yet the value can be read through
     * getPrefs() straight away.
     */
    private static void putString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    private static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    /** Date of birth, "dd/MM/yyyy"; empty until the profile is filled. */
    public static String getDOB() {
        return getString(Constant.DOB);
    }

    public static void setDOB(String dob) {
        putString(Constant.DOB, dob);
    }

    /** Time of birth, "HH:mm". */
    public static String getTOB() {
        return getString(Constant.TOB);
    }

    public static void setTOB(String tob) {
        putString(Constant.TOB, tob);
    }

    public static String getGender() {
        return getString(Constant.GENDER);
    }

    public static void setGender(String gender) {
        putString(Constant.GENDER, gender);
    }

    public static void setAge(int age) {
        putInt(KEY_AGE, age);
    }

    /** 1 (Sunday) to 7; 1 until a date of birth has been stored. */
    public static int getDayOfWeek() {
        // The default 1 equals a stored Sunday, so a user without a date of birth reads as born on
        // a Sunday.
        return getPrefs().getInt(KEY_DAY_OF_WEEK, 1);
    }

    public static void setDayOfWeek(int dayOfWeek) {
        putInt(KEY_DAY_OF_WEEK, dayOfWeek);
    }

    public static int getDayOfYear() {
        // 0 means no value has been stored yet.
        return getPrefs().getInt(KEY_DAY_OF_YEAR, 0);
    }

    public static void setDayOfYear(int dayOfYear) {
        putInt(KEY_DAY_OF_YEAR, dayOfYear);
    }

    public static String getUserName() {
        return getString(Constant.USER_NAME);
    }

    public static void setUserName(String userName) {
        putString(Constant.USER_NAME, userName);
    }

    public static String getWeeklySummary() {
        return getString(KEY_WEEKLY_SUMMARY);
    }

    public static void setWeeklySummary(String weeklySummary) {
        putString(KEY_WEEKLY_SUMMARY, weeklySummary);
    }

    public static boolean isToolbarShouldShow() {
        return getPrefs().getBoolean(KEY_TOOLBAR_SHOULD_SHOW, false);
    }

    public static void setToolbarShouldShow(boolean show) {
        getPrefs().edit().putBoolean(KEY_TOOLBAR_SHOULD_SHOW, show).apply();
    }

    /** "FONT_ZAWGYI" when the Zawgyi font is in use, otherwise "". */
    public static String getDefaultFont() {
        return getString(KEY_DEFAULT_FONT);
    }

    public static void setDefaultFont(String font) {
        putString(KEY_DEFAULT_FONT, font);
    }

    public static boolean isNotiOff() {
        return getPrefs().getBoolean(KEY_NOTI_OFF, false);
    }

    public static void setNotiOff(boolean notiOff) {
        getPrefs().edit().putBoolean(KEY_NOTI_OFF, notiOff).apply();
    }

    /** The weekly endpoint from the config reply. */
    public static String getWeeklyLink() {
        // The default applies only to a missing key; a stored "" is returned as "" and is not
        // replaced.
        return getPrefs().getString(Constant.weekly_link, DEFAULT_WEEKLY_LINK);
    }

    /**
     * Writes to the file passed in, while getWeeklyLink reads through getPrefs(), so the two meet
     * only when pref is that same file.
     */
    public static void setWeeklyLink(SharedPreferences pref, String weeklyLink) {
        pref.edit().putString(Constant.weekly_link, weeklyLink).apply();
    }

    public static List<ResultArray> getHomepageAstrologers(SharedPreferences pref) {
        // The anonymous TypeToken subclass keeps the List<ResultArray> element type, so Gson
        // builds astrologer ResultArray objects rather than generic maps. An absent key parses
        // "[]" into an empty list.
        List<ResultArray> list = new Gson().fromJson(pref.getString(KEY_HOMEPAGE_ASTROLOGERS, "[]"),
                new TypeToken<List<ResultArray>>() {}.getType());
        // If the stored text is "null", for example after a null list was saved, Gson returns null
        // and an empty list is returned instead.
        return list == null ? new ArrayList<>() : list;
    }

    public static void setHomepageAstrologer(SharedPreferences pref, ArrayList<ResultArray> astrologers) {
        // The whole list is replaced by its JSON form; the ResultArray here is the astrologer
        // type, not the subscription one.
        pref.edit().putString(KEY_HOMEPAGE_ASTROLOGERS, new Gson().toJson(astrologers)).apply();
    }

    /** Subscription day count, 1 to 7, as chosen on the subscription screens. */
    public static int getSubscriptionDay() {
        // Returns 0 when nothing has been chosen, a value outside the 1 to 7 range.
        return getPrefs().getInt(KEY_SUBSCRIPTION_DAY, 0);
    }

    public static void setSubscriptionDay(int day) {
        putInt(KEY_SUBSCRIPTION_DAY, day);
    }

    public static String getSubscriptionPaymentId() {
        return getString(KEY_SUBSCRIPTION_PAYMENT_ID);
    }

    public static void setSubscriptionPaymentId(String paymentId) {
        putString(KEY_SUBSCRIPTION_PAYMENT_ID, paymentId);
    }

    public static String getSubscriptionPhone() {
        return getString(KEY_SUBSCRIPTION_PHONE);
    }

    public static void setSubscriptionPhone(String phone) {
        putString(KEY_SUBSCRIPTION_PHONE, phone);
    }

    /** The question picked for payment on the answers list. */
    public static Question getRepayQuestion() {
        // With nothing stored, the "{}" default parses into a Question whose fields keep their
        // Java defaults.
        return new Gson().fromJson(getPrefs().getString(KEY_REPAY_QUESTION, "{}"), Question.class);
    }

    public static void setRepayQuestion(Question question) {
        putString(KEY_REPAY_QUESTION, new Gson().toJson(question));
    }

    /** Article ids of the list last opened, in list order; null clears it. */
    public static ArrayList<Integer> getArticleIdList() {
        // Uses the same TypeToken approach with Integer elements. For example, stored "[5,9,12]"
        // returns ids 5, 9 and 12 in that order.
        ArrayList<Integer> list = new Gson().fromJson(getPrefs().getString(KEY_ARTICLE_ID_LIST, "[]"),
                new TypeToken<ArrayList<Integer>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void setArticleIdList(ArrayList<Integer> idList) {
        if (idList == null) {
            // Removing the key, rather than storing "null", makes the next read fall back to "[]"
            // and return an empty list.
            getPrefs().edit().remove(KEY_ARTICLE_ID_LIST).apply();
        } else {
            putString(KEY_ARTICLE_ID_LIST, new Gson().toJson(idList));
        }
    }

    /** Pager position to return to in the article detail screen; 0 when none is stored. */
    public static int getPosition() {
        return getPrefs().getInt(KEY_POSITION, 0);
    }
}
