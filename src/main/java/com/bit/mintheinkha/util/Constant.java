/*
 * Holds shared string keys and values used across the app: the SharedPreferences file name and its
 * entry keys, intent extra names, payment method ids, request URLs, font asset paths, feature keys
 * and a screen id enum. MyFirebaseMessagingService, for example, reads USER_ID from the
 * SHARED_PRED file and uses the LIVE_ keys as CallActivity extras. A single mutable static field,
 * myanmarDOB, is also held here and shared by the whole process.
 */
package com.bit.mintheinkha.util;

import com.bit.mintheinkha.models.MyanmarDOB;

public final class Constant {

    public static final String CALLER_INTENT = "callerintent";
    public static final String TAROT= "tarot";
    /**
     * Compared with the click_action value of a Firebase message to decide that tapping the
     * notification opens MainActivity.
     */
    public static final String ACTION_ANSWER_LIST = "ACTION_ANSWER_LIST";
    public static final String ANSWER_DETAIL = "detail";
    public static final String ANSWER_PLAY = "play";
    public static final String ANSWER_DOWNLOAD = "download";


    public static final String KBZPAY_STATUS = "KBZPAY_STATUS";

    public static final int TOOLBAR_CONTENT_HEIGHT_DP = 50;


    // payment id
    public static final String PROMO_PAYMENT_ID = "636363";
    /**
     * Payment method ids are stored as strings; OOREDOO and TELENORPG below are aliases of two of
     * them, so changing a value here also changes its alias.
     */
    public static final String KBZPAY_PAYMENT_ID = "22222";
    public static final String WAVE_PAYMENT_ID = "11111";
    public static final String U9_PAYMENT_ID = "98765";
    public static final String MYTEL_PAYMENT_ID = "44444";
    public static final String OOREDOO_PAYMENT_ID = "88888";
    public static final String TELENOR_PAYMENT_ID = "99999";
    public static final String MPT_PAYMENT_ID = "77777";
    public static final String BAGANPAY_PAYMENT_ID = "33333";
    public static final String VISA_PAYMENT_ID = "10";
    public static final String MYTEL_AND_OOREDOO_PAYMENT_ID = "282828";
    // operator payments that verify an OTP (case labels of the ask flow)
    public static final String OOREDOO = OOREDOO_PAYMENT_ID;
    /**
     * TELENORPG equals TELENOR_PAYMENT_ID ("99999"), so both names match the same value.
     */
    public static final String TELENORPG = TELENOR_PAYMENT_ID;
    /**
     * Verify endpoints for the two OTP-checked operator payments aliased above.
     */
    public static final String OOREDOO_VERIFY = "https://api.example/ooredoo_payment/ooredoo_verify";
    public static final String TELENOR_VERIFY = "https://api.example/telenor_otp_payment/telenor_verify";

    // "pref" key of the MPT number check, and its default
    public static final String IS_MPT_PHONE_OR_NOT_URL = "is_mpt_phone_or_not";
    public static final String IS_MPT_PHONE_OR_NOT_DEFAULT_URL = "https://api.example/phone_login/check_phone";

    public static final class Domain {
        /**
         * The trailing slash lets a path segment be appended directly to this base.
         */
        public static final String SUBSCRIPTION_UNSUB_URL = "https://api.example/subscription/";
    }


    // mpt payment url
    public static final String MPT_SUBMIT_URL = "http://macnt.mpt.com.mm/API/SubmitMFilRequest";
    public static final String MPT_FORWARD_URL = "http://macnt.mpt.com.mm/API/#forward";

    /**
     * Name of the SharedPreferences file; the keys below are entries in it, such as USER_ID, whose
     * non-empty value the messaging service needs before it opens a call screen.
     */
    public final static String SHARED_PRED = "pref";
    public final static String IS_LOGIN = "islogin";
    public final static String USER_ID = "userid";
    public final static String USER_NAME = "username";
    public final static String USER_EMAIL = "email";
    public final static String DOB = "user_dob";
    public final static String TOB = "user_tob";
    public final static String NEED_LOGOUT = "needlougout";
    /**
     * The logout flag is stored as one of these two strings, not as a boolean.
     */
    public final static String NEED_LOGOUT_YES = "needlougoutyes";
    public final static String NEED_LOGOUT_NO = "needlougoutno";
    public final static String PROFILE_PIC = "profilepic";
    public final static String GENDER = "gender";

    /**
     * TOOLBAR_FONT_PATH and TITLEFONT_PATH point to the same font asset.
     */
    public final static String TOOLBAR_FONT_PATH = "fonts/Zawgyi-One.ttf";


    //Fonts
    public final static String FONT_ZAWGYI = "FONT_ZAWGYI";
    public final static String FONT_DEFAULT = "FONT_DEFAULT";

    public final static String KEY_FBLOGINOBJ = "fbloginobj";
    public final static String KEY_PROFILE_LOGINPROFILE = "pro";

    public static final String KEY_ISFIRSTTIMESETTING = "firsttimesetting";

    public static final String LOGIN_TYPE = "logintype";


    public static final String KEY_CONFIG_OBJ = "congobj";

    public static final String KEY_TIME = "time";
    /**
     * KEY_DOB ("date") is a different key from DOB ("user_dob"), so the two entries do not share a
     * value.
     */
    public static final String KEY_DOB = "date";


    public static final String TITLEFONT_PATH = "fonts/Zawgyi-One.ttf";


    public static final String KEY_CONFIGURL = "https://config.example/central_v2";
    public static final String KEY_LASTCONFIG_TIME = "lastconfigtime";
    public static final String KEY_HAS_WEEKLYNOTIFICATION = "hasweeklynotification";
    public static final String USER_BIRTHDAY_FROMFB = "userbirydayfromfb";
    public static final String KEY_WEEKLYNOTICOUNT = "weeklynoticount";
    public static final String WEEKLY_NOTI = "weeklyNoti";

    public static final String APP_ICON_TYPE = "app_icon_type";

    public static final String FIREBAE_INAPP_MESSAGING_EVENT_NAME = "tarot";

    // Live astrologer
    public static final String LIVE_BOOKING_ID = "booking_id";
    /**
     * The LIVE_ values match the Firebase data keys they are copied from; LIVE_USER_ID ("user_id")
     * differs from the preferences key USER_ID ("userid").
     */
    public static final String LIVE_BOOKING_DATE = "booking_date";
    public static final String LIVE_ASTRO_IMAGE = "astro_image";
    public static final String LIVE_ASTRO_NAME = "astro_name";
    public static final String LIVE_USER_ID = "user_id";

    public static final String weekly_link = "weekly_link";
    public static final String HASH_KEY_MD5 = "HASH_KEY_PLACEHOLDER";
    /**
     * Not final and not initialised here, so it stays null until some code assigns it, and every
     * reader shares the same value.
     */
    public static MyanmarDOB myanmarDOB;


    public enum ScreenID {
        HOW_TO_ASK_SCREEN,
        MAINTAIN_SCREEN,
        ABOUT_SCREEN,
        PRIVACY_POLICY,
        LOGOUT_SCREEN,
        ANSWER_SCREEN,
        DAILY_SCREEN,
        BAYDIN_FOR_LIFE_SCREEN,
        GOOD_NUMBER_COLOR,
        WEEKLY_SCREEN,
        YEARLY_SCREEN,
        FOR_FRIEND_SCREEN,
        MATPHAT_YANPHAT_SCREEN,
        TAB_HOME_SCREEN,
        TAB_FORECAST_SCREEN,
        TAB_AMULET_SCREEN,
        TAB_OTHERS_SCREEN,
        ASK_SCREEN,
        BABY_NAMING_SCREEN,
        BUSINESS_NAMING_SCREEN,
        CHOOSE_GOOD_DAY_SCREEN,
        ALL_ASTROLOGERS_SCREEN,
        MY_PROFILE_SCREEN,
        TAROT_SCREEN,
        SUBSCRIBE_OPERATOR_SCREEN,
        SUBSCRIBE_OTHER_SCREEN,
        SUBSCRIBE_PAYMENT_SCREEN,
        UNSUBSCRIBE_SCREEN,
        SUBSCRIBE_CONTENT_SCREEN,
        NOTIFICATION_SCREEN,
        NOTIFICATION_DETAIL_SCREEN,
        SUBSCRIPTION_SCREEN,
        CALENDAR_SCREEN,
        SUBSCRIBE_SMS_SCREEN,
        INTERNAL_WEB,
        EXTERNAL_WEB,
        ASKING_SCREEN
    }

    public static final String PLATFORM = "Android";

    public static final String ASK_FROM_ASTROLOGER = "ask_from_astrologer";
    public static final String BABY_NAMING = "baby_naming";
    public static final String BUSINESS_NAMING = "business_naming";
    public static final String CHOOSE_GOOD_DAY = "choose_good_day";

}
