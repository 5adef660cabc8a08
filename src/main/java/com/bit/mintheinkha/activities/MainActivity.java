/*
 * Hosts the app's screens as fragments swapped into one content frame, and picks the first screen
 * from the launch intent's extras. On create it loads stored preferences, the config JSON and the
 * saved login object. When the device is online it also makes a subscription call, fetches price
 * and type config and registers the device token. Every navigation sets the toolbar title and the
 * string field mainpage, which onBackPressed later reads to decide where Back goes, so the two
 * must stay in step. The shared "pref" file and PreferenceSingleton carry login type, user ids,
 * endpoint URLs, tokens and weekly-notification counters between launches and callbacks.
 */
package com.bit.mintheinkha.activities;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.fragments.AboutFragment;
import com.bit.mintheinkha.fragments.AnswerListFragment;
import com.bit.mintheinkha.fragments.ArticleCategoryFragment;
import com.bit.mintheinkha.fragments.AskQuestionsFragment;
import com.bit.mintheinkha.fragments.BaydinUserGuideFragment;
import com.bit.mintheinkha.fragments.CalendarFragment;
import com.bit.mintheinkha.fragments.ExitDialog;
import com.bit.mintheinkha.fragments.FragmentInputForFriendInfo;
import com.bit.mintheinkha.fragments.MainFragment;
import com.bit.mintheinkha.fragments.MatphatYanphatFragment;
import com.bit.mintheinkha.fragments.MptSubTodayFortuneFragment;
import com.bit.mintheinkha.fragments.NotificationDetailFragment;
import com.bit.mintheinkha.fragments.NotificationFragment;
import com.bit.mintheinkha.fragments.SettingFragment;
import com.bit.mintheinkha.fragments.SmsSubscriptionFragment;
import com.bit.mintheinkha.fragments.SubscriptionChoosePaymentFragment;
import com.bit.mintheinkha.fragments.SubscriptionContentFragment;
import com.bit.mintheinkha.fragments.SubscriptionFragment;
import com.bit.mintheinkha.fragments.SubscriptionOthersFragment;
import com.bit.mintheinkha.fragments.TabAmuletFragment;
import com.bit.mintheinkha.fragments.TabForecastFragment;
import com.bit.mintheinkha.fragments.TabHomeFragment;
import com.bit.mintheinkha.fragments.TabOthersFragment;
import com.bit.mintheinkha.fragments.UnsubscribeFragment;
import com.bit.mintheinkha.fragments.UserProfileFragment;
import com.bit.mintheinkha.fragments.WebBrowserFragment;
import com.bit.mintheinkha.fragments.WeeklyFragment;
import com.bit.mintheinkha.fragments.YearFragment;
import com.bit.mintheinkha.helpers.ApiInterface;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.ArticleCategory;
import com.bit.mintheinkha.models.Astrology;
import com.bit.mintheinkha.models.ClickAudioObj;
import com.bit.mintheinkha.models.ConfigResponse;
import com.bit.mintheinkha.models.HomeResponse;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.LogInResponse;
import com.bit.mintheinkha.models.NotiLogRequestBody;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.ResponseGetAlreadySubscriptionHeApi;
import com.bit.mintheinkha.models.ResponseGetCheckSubscriptionOrNot;
import com.bit.mintheinkha.models.ResponseGetFcnToken;
import com.bit.mintheinkha.models.SplashObj;
import com.bit.mintheinkha.models.VersionUpdateResponse;
import com.bit.mintheinkha.models.subscriberesponse;
import com.bit.mintheinkha.network.RetrofitServiceFactory;
import com.bit.mintheinkha.preferences.PrefLoginUtil;
import com.bit.mintheinkha.preferences.PrefUtil;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import java.util.Objects;

import java.util.ArrayList;

import me.myatminsoe.mdetect.MDetect;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements AstrologerInterface, ArticleCategoryFragment.OnListFragmentInteractionListener {

    /**
     * Retitled by each navigation path; it is also installed as the support action bar, so
     * getSupportActionBar().setTitle changes the same view.
     */
    public Toolbar toolbar;

    /**
     * Opened on the private "pref" file in onCreate and read again inside network callbacks for
     * endpoint URLs, login type, user id and the last saved token.
     */
    public SharedPreferences pref;
    /**
     * Device token read from "device_token"; onCreate sends it to the server only when it differs
     * from the value stored under "save_token".
     */
    public String token;
    /**
     * Network provider singleton used for the token, update-check and config calls.
     */
    public NetworkDataProvider data;

    /**
     * Login object stored under "fbloginobj"; its fb and gplus ids go into the subscription, token
     * and notification-log request bodies.
     */
    public LogInObj logInObj;
    /**
     * Launches the astrologer and article activities; the callback registered in onCreate routes
     * their results by the "mainpage" extra.
     */
    public ActivityResultLauncher activityResultLauncher;

    /**
     * Persisted under "menu_item" by onSaveInstanceState and restored by onRestoreInstanceState.
     */
    public int menuItemID;

    /**
     * Bottom inset of the system bars plus display cutout, stored by the inset listener and
     * applied as padding by applyContentFrameBottomInset.
     */
    public int systemBottomInset;

    /**
     * Back-navigation key. "mainpage" means the root, where Back shows the exit dialog. "home",
     * "forecast", "amulet" and "others" return to MainFragment tabs 0 to 3. The astrologer and
     * article values relaunch those activities.
     */
    public String mainpage = "mainpage";

    /**
     * Filled from the JSON stored under "api_link" in onCreate.
     */
    private ConfigResponse configResponse = new ConfigResponse();

    /**
     * Copied from the launch extras; the ask screen builds its Astrology from these, and Back
     * reuses astrologerId to reopen the astrologer detail activity.
     */
    public String astrologerId = "";
    public String astrologerName = "";


    /**
     * Request code of the broadcast PendingIntent in setAlarm. Reusing it with FLAG_UPDATE_CURRENT
     * makes repeated calls update one pending broadcast instead of adding new ones.
     */
    public static final int REQUEST_CODE_WEEKLY = 123;

    /**
     * Article position, index and go-home flag from the launch extras; onBackPressed passes them
     * back to ArticleDetailActivity.
     */
    public int position = 1;
    public int idx = 0;
    public boolean goHome = false;
    /**
     * Set from a splash ad before navigating to INTERNAL_WEB or EXTERNAL_WEB, which both read it,
     * so it must be assigned first.
     */
    public String web_url = "";
    /**
     * Subscription list taken from the check-subscription response; SUBSCRIBE_SMS_SCREEN hands it
     * to SmsSubscriptionFragment.
     */
    public ArrayList checkedDateLists;

    // Intent for MainActivity; the flag marks a start from the OTP flow of the four main question types
    public static Intent newIntent(Context context, boolean fromQuestionOtp) {
        Intent intent = new Intent(context, MainActivity.class);
        // Read again at the end of the extras handling in onCreate, where a true value sets
        // mainpage so that Back finishes this activity.
        intent.putExtra("is_otp_activity_for_four_main_question_types", fromQuestionOtp);
        return intent;
    }

    /**
     * Schedules a broadcast with the DISPLAY_NOTIFICATION action at triggerAtMillis, in wall-clock
     * time, and wakes the device; a window of zero length asks for delivery at the trigger time
     * itself.
     */
    public static void setAlarm(Context context, long triggerAtMillis) {
        Intent intent = new Intent("android.media.action.DISPLAY_NOTIFICATION");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAtMillis, 0L,
                PendingIntent.getBroadcast(context, REQUEST_CODE_WEEKLY, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Order matters here: the SDKs and preferences are set up first, then the network sync, then
     * the result launcher is registered, and only then is the start screen chosen. Several start
     * screens launch activities through that launcher, so it has to exist by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FacebookSdk.sdkInitialize(MainActivity.this);
        FirebaseApp.initializeApp(this);
        // Every later read in onCreate, including the token and endpoint URLs, comes from this
        // file.
        pref = this.getSharedPreferences("pref", Context.MODE_PRIVATE);

        toolbar = findViewById(R.id.toolbar);
        setupEdgeToEdge(toolbar, false);
        View contentFrame = findViewById(R.id.contentFrame);
        if (contentFrame != null) {
            // Stores the combined bottom inset and reapplies padding whenever insets change;
            // returning the insets unconsumed lets child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(contentFrame, (v, insets) -> {
                systemBottomInset = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()).bottom;
                applyContentFrameBottomInset();
                return insets;
            });
            // Insets are only dispatched to a view attached to a window, so the request is made
            // now if attached, otherwise deferred to a one-shot attach listener that removes
            // itself on attach or detach.
            if (contentFrame.isAttachedToWindow()) {
                ViewCompat.requestApplyInsets(contentFrame);
            } else {
                contentFrame.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        ViewCompat.requestApplyInsets(v);
                        v.removeOnAttachStateChangeListener(this);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                    }
                });
            }
            // Recomputes the padding whenever a fragment in the content frame creates its view,
            // because the bottom padding depends on which fragment is shown; false means fragments
            // nested inside others do not trigger it.
            getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v,
                                Bundle savedInstanceState) {
                            if (f.getId() == R.id.contentFrame) {
                                applyContentFrameBottomInset();
                            }
                        }
                    }, false);
        }
        toolbar.setTitle(getResources().getString(R.string.tab_home));
        setSupportActionBar(toolbar);
        Util.setTypeFaceToToolBar(this, toolbar);

        // Empty string when no token was ever stored.
        token = pref.getString("device_token","");

        // The stored config JSON is parsed here; its fields are read elsewhere through the config
        // getters.
        String apiLink = pref.getString("api_link","");
        Gson gson=new Gson();
        configResponse=gson.fromJson(
                  apiLink,
                ConfigResponse.class
        );

        data = NetworkDataProvider.getInstance(getApplicationContext());

        // Loaded before the online block because the token request and send_Device_Token read its
        // ids.
        logInObj = PreferenceSingleton.newInstance(MainActivity.this).getObject("fbloginobj", LogInObj.class);

        if (Helpers.isOnline(MainActivity.this)) {
            pref.edit().putString("new_label", "MinTheinKha").apply();
            pref.edit().putString("new_icon", "https://cdn-icons-png.flaticon.com/512/5335/5335087.png").apply();
            // Fetches price and question-type config, each gated by its own stored flag.
            getConfig();
            // The loading dialog covers the subscription call and is dismissed on failure or on
            // any response; the response body itself is not inspected.
            final AlertDialog loadingDialog = Util.getLoadingDialog(MainActivity.this);
            loadingDialog.show();
            PostContent postContent = new PostContent();
            // The stored user id goes into exactly one of the two id fields. For example,
            // logintype "google" with userid "42" sends fbId "" and gplusId "42"; only "facebook"
            // in any letter case fills fbId.
            String logintype = pref.getString("logintype", "");
            if (logintype.equalsIgnoreCase("facebook")) {
                postContent.setFbId(pref.getString("userid", ""));
                postContent.setGplusId("");
            } else {
                postContent.setFbId("");
                postContent.setGplusId(pref.getString("userid", ""));
            }

            // The endpoint comes from the stored "already_sub_he" key, with the inline default
            // used when that key is absent.
            NetworkDataProvider.getInstance(MainActivity.this).getAlreadySubscriptionHeApi(pref.getString("already_sub_he", "http://backend.example/already_sub_he/get_he"), postContent).enqueue(new Callback<ResponseGetAlreadySubscriptionHeApi>() {
                @Override
                public void onFailure(Call<ResponseGetAlreadySubscriptionHeApi> call, Throwable t) {
                    loadingDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseGetAlreadySubscriptionHeApi> call, Response<ResponseGetAlreadySubscriptionHeApi> response) {
                    loadingDialog.dismiss();

                }
            });

            // Registration runs only when the token changed. For example, device_token "abc" with
            // save_token "" sends it; once a call returns status 1, save_token becomes "abc" and
            // later launches skip this block.
            if (!token.equalsIgnoreCase(pref.getString("save_token",""))) {
                final String fcnToken = token;
                PostContent tokenContent = new PostContent();
                tokenContent.setUdid(Util.getUdid(MainActivity.this));
                tokenContent.setFbId(logInObj.getFbid());
                tokenContent.setGplusId(logInObj.getGplus());
                tokenContent.setVersionCode(Util.getCurrentVersionCode(MainActivity.this));
                tokenContent.setVersionName(Util.getVersionName(MainActivity.this));
                tokenContent.setPlatform("android");
                tokenContent.setToken(fcnToken);
                // Only a body with status exactly 1 records the token as saved; any other status
                // or a null body leaves it unsaved, so registration is retried on the next launch.
                NetworkDataProvider.getInstance(MainActivity.this).getFcnToken(pref.getString("fcn_token", "https://service.example/fcn_token/get_fcn_token"), tokenContent).enqueue(new Callback<ResponseGetFcnToken>() {
                    @Override
                    public void onFailure(Call<ResponseGetFcnToken> call, Throwable t) {
                        Toast.makeText(getApplicationContext(), "Something Wrong !!!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<ResponseGetFcnToken> call, Response<ResponseGetFcnToken> response) {
                        if (response != null && response.body() != null && response.body().getStatus() != null
                                && response.body().getStatus() == 1) {
                            pref.edit().putString("save_token", fcnToken).apply();
                        }
                    }
                });
                // Sends the same token to a second endpoint; its success callback writes the same
                // "save_token" key.
                send_Device_Token(token);
            }
        }

        // A pending logout flag is reset to "needlougoutno" before logging out, so the logout runs
        // once per request.
        boolean needLogout=PreferenceSingleton.newInstance(MainActivity.this).getString("needlougout").equals("needlougoutyes");
        if (needLogout){
            PreferenceSingleton.newInstance(MainActivity.this).putString("needlougout","needlougoutno");
            OnLogoutClicked();
        }

        // Results carrying a "mainpage" extra are routed here. "astrologer_list" reopens the
        // astrologer list, "article_list" reopens the article list for category "9", and any other
        // value calls onBackPressed, which acts on the mainpage just received.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            if (activityResult.getResultCode() == RESULT_OK) {
                if (activityResult.getData() != null) {
                    mainpage = activityResult.getData().getStringExtra("mainpage");

                    if (mainpage.equals("astrologer_list")) {
                        Intent intent = new Intent(MainActivity.this, AstrologerListActivity.class);
                        intent.putExtra("mainpage", mainpage);
                        activityResultLauncher.launch(intent);
                        overridePendingTransition(0, 0);
                    } else if (mainpage.equals("article_list")) {
                        Intent intent = ArticleListActivity.newIntent(MainActivity.this, mainpage, "9", getResources().getString(R.string.baydin_good_number_color));
                        activityResultLauncher.launch(intent);
                        overridePendingTransition(0, 0);
                    }else {
                        onBackPressed();
                    }
                }
            }
        });


        // Extras are checked in a fixed order: guide path first, then the notification flag, then
        // screenId, then type, then splash ad. Only the first match applies, and with none of them
        // MainFragment tab 0 is shown.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Guide path 1 switches on "position" converted to text; a missing position becomes
            // "0" and falls to the default ask-from-astrologer screen.
            if (extras.getInt("guidepath", 0) == 1) {
                // This local shadows the position field, so the field keeps its value here.
                String position = String.valueOf(extras.getInt("position", 0));
                switch (position) {
                    case "4":
                        // Screens 4 and 5 are forecast items, so Back returns to MainFragment tab
                        // 1.
                        mainpage = "forecast";
                        toolbar.setTitle(R.string.live);
                        YearFragment yearFragment = new YearFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, yearFragment).commit();

                        break;
                    case "5":
                        mainpage = "forecast";
                        toolbar.setTitle(R.string.weekly);
                        WeeklyFragment weeklyFragment = new WeeklyFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, weeklyFragment).commit();

                        break;


                    case "6":
                        // Positions 6 to 8 replace the content directly with a question fragment
                        // and no back-stack entry; Back then returns to tab 0 through mainpage
                        // "home".
                        toolbar.setTitle(R.string.askbabyname);
                        mainpage = "home";
                        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new AskQuestionsFragment("baby_naming")).commit();

                        break;
                    case "7":
                        toolbar.setTitle(R.string.bussinessname);
                        mainpage = "home";
                        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new AskQuestionsFragment("business_naming")).commit();

                        break;
                    case "8":
                        toolbar.setTitle(R.string.choosegreatday);
                        mainpage = "home";
                        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new AskQuestionsFragment("choose_good_day")).commit();

                        break;
                    case "9":
                        mainpage = "home";
                        // Asynchronous: the subscription check opens the payment, content or SMS
                        // screen once its response arrives.
                        getCheckSubscriptionOrNot();
                        break;

                    case "10":

                        mainpage = "home";
                        toolbar.setTitle(R.string.baydin_for_your_life);
                        ArticleCategoryFragment articleFragment = new ArticleCategoryFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, articleFragment).commit();

                        break;
                    case "11":
                        // Positions 11 to 16 go through navigateToScreen, which sets the title and
                        // mainpage itself.
                        navigateToScreen(Constant.ScreenID.ASK_SCREEN);

                        break;
                    case "12":
                        navigateToScreen(Constant.ScreenID.BABY_NAMING_SCREEN);

                        break;
                    case "13":
                        navigateToScreen(Constant.ScreenID.BUSINESS_NAMING_SCREEN);

                        break;
                    case "14":
                        navigateToScreen(Constant.ScreenID.CHOOSE_GOOD_DAY_SCREEN);

                        break;
                    case "15":
                        navigateToScreen(Constant.ScreenID.TAROT_SCREEN);

                        break;
                    case "16":
                        navigateToScreen(Constant.ScreenID.ANSWER_SCREEN);

                        break;
                    default:
                        toolbar.setTitle(R.string.askbadin_mm);
                        mainpage = "home";
                        // Any other position, including "0" and values from 1 to 3, opens the
                        // ask-from-astrologer screen.
                        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new AskQuestionsFragment("ask_from_astrologer")).commit();

                }
            } else {

                // A "from_noti" value of 2 opens the answer list, and Back from there hits the
                // "answerpage" value, which onBackPressed does not handle.
                if (extras.getInt("from_noti", 0) == 2) {
                    getSupportActionBar().setTitle(R.string.answer_mm);
                    mainpage = "answerpage";
                    AnswerListFragment answerListFragment = new AnswerListFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, answerListFragment).commit();
                } else {

                    if (extras.getSerializable("screenId") != null) {
                        // The context values are copied before navigating because the question
                        // screens keep an astrologer or article mainpage and build their fragment
                        // from astrologerId and astrologerName.
                        mainpage = extras.getString("mainpage");
                        astrologerId = extras.getString("astrologerId");
                        astrologerName = extras.getString("astrologerName");
                        position = extras.getInt("POSITION");
                        idx = extras.getInt("IDX");
                        goHome = extras.getBoolean("GO_HOME");
                        Constant.ScreenID screenId = (Constant.ScreenID) extras.getSerializable("screenId");
                        // requireNonNull throws at once if the cast leaves no screen id, instead
                        // of failing later inside the switch.
                        navigateToScreen(Objects.requireNonNull(screenId));
                    } else if (extras.getString("type") != null) {
                        // For the five question types, a true isMptSubscription flag opens the
                        // answer list and a false one opens the asking screen. The first four
                        // types compare ignoring case, while "tarot" and the later types match
                        // exact case only.
                        String type = extras.getString("type");
                        boolean isMptSubscription = extras.getBoolean("isMptSubscription");
                        if (type.equalsIgnoreCase("ask_from_astrologer")) {
                            if (isMptSubscription) {
                                navigateToScreen(Constant.ScreenID.ANSWER_SCREEN);
                            } else {
                                navigateToScreen(Constant.ScreenID.ASK_SCREEN);
                            }
                        } else if (type.equalsIgnoreCase("baby_naming")) {
                            if (isMptSubscription) {
                                navigateToScreen(Constant.ScreenID.ANSWER_SCREEN);
                            } else {
                                navigateToScreen(Constant.ScreenID.BABY_NAMING_SCREEN);
                            }
                        } else if (type.equalsIgnoreCase("business_naming")) {
                            if (isMptSubscription) {
                                navigateToScreen(Constant.ScreenID.ANSWER_SCREEN);
                            } else {
                                navigateToScreen(Constant.ScreenID.BUSINESS_NAMING_SCREEN);
                            }
                        } else if (type.equalsIgnoreCase("choose_good_day")) {
                            if (isMptSubscription) {
                                navigateToScreen(Constant.ScreenID.ANSWER_SCREEN);
                            } else {
                                navigateToScreen(Constant.ScreenID.CHOOSE_GOOD_DAY_SCREEN);
                            }
                        } else if (type.equals("tarot")) {
                            if (isMptSubscription) {
                                navigateToScreen(Constant.ScreenID.ANSWER_SCREEN);
                            } else {
                                navigateToScreen(Constant.ScreenID.TAROT_SCREEN);
                            }
                        } else if (type.equals("repay") || type.equals("ooredoo")
                                || type.equals("liveBooking")) {
                            // These three types show the answer list directly, without a
                            // back-stack entry.
                            sendSuccessData();
                        } else if (type.equals("subscriptionPayment")) { // payment page
                            navigateToScreen(Constant.ScreenID.SUBSCRIBE_PAYMENT_SCREEN);
                        } else if (type.equals("unsubscribe")) { // unsubscribe page
                            navigateToScreen(Constant.ScreenID.UNSUBSCRIBE_SCREEN);
                        } else if (type.equals("subscriptionContent")) {
                            navigateToScreen(Constant.ScreenID.SUBSCRIBE_CONTENT_SCREEN);
                        } else if (type.equals("subscriptionOthers")) {
                            navigateToScreen(Constant.ScreenID.SUBSCRIBE_OTHER_SCREEN);
                        } else if (type.equals("mptSubscription")) {
                            navigateToScreen(Constant.ScreenID.DAILY_SCREEN);
                        }
                    } else if (extras.getParcelable("splash_ads") != null) {
                        // The splash ad's type string selects the target. A type not listed here
                        // places no fragment at all, so the content frame stays empty.
                        SplashObj data = extras.getParcelable("splash_ads");
                        if (data != null) {

                            switch (data.getType()) {
                                case "INTERNAL_WEB":
                                    // web_url is set before navigating because INTERNAL_WEB builds
                                    // its browser fragment from the field.
                                    web_url = data.getUrl();
                                    navigateToScreen(Constant.ScreenID.INTERNAL_WEB);

                                    break;
                                case "BUSINESS_NAMING_SCREEN":
                                    navigateToScreen(Constant.ScreenID.BUSINESS_NAMING_SCREEN);
                                    break;
                                case "ASTROLOGER_SCREEN":
                                    // Opens the astrologer detail activity with the ad's id and
                                    // does not go through the result launcher.
                                    Intent intent = new Intent(MainActivity.this, AstrologerDetailActivity.class);
                                    intent.putExtra("id", data.getId());
                                    startActivity(intent);

                                    break;
                                case "BABY_NAMING_SCREEN":
                                    navigateToScreen(Constant.ScreenID.BABY_NAMING_SCREEN);

                                    break;
                                case "ANSWER_SCREEN":
                                    navigateToScreen(Constant.ScreenID.ANSWER_SCREEN);

                                    break;
                                case "ASK_SCREEN":
                                    navigateToScreen(Constant.ScreenID.ASK_SCREEN);

                                    break;

                                case "EXTERNAL_WEB":
                                    web_url = data.getUrl();
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl())));

                                    break;
                                case "TAROT_SCREEN":
                                    navigateToScreen(Constant.ScreenID.TAROT_SCREEN);

                                    break;
                                case "DAILY_SCREEN":
                                    // Daily, all-astrologers and live-booking targets need the
                                    // network; offline, they only show a toast and no screen
                                    // opens.
                                    if (Helpers.isOnline(MainActivity.this)) {
                                        navigateToScreen(Constant.ScreenID.DAILY_SCREEN);

                                    } else {
                                        Util.ShowToast(MainActivity.this, "No Internet");
                                    }
                                    break;
                                case "ALL_ASTROLOGERS_SCREEN":
                                    if (Helpers.isOnline(MainActivity.this)) {
                                        navigateToScreen(Constant.ScreenID.ALL_ASTROLOGERS_SCREEN);
                                    } else {
                                        Util.ShowToast(MainActivity.this, "No Internet");
                                    }
                                    break;
                                case "CHOOSE_GOOD_DAY_SCREEN":
                                    navigateToScreen(Constant.ScreenID.CHOOSE_GOOD_DAY_SCREEN);

                                    break;
                                case "ASK_LIVE_SCREEN":
                                    if (Helpers.isOnline(MainActivity.this)) {
                                        startActivity(new Intent(MainActivity.this, LiveBookingListActivity.class));
                                    } else {
                                        Util.ShowToast(MainActivity.this, "No Internet");
                                    }
                                    break;

                            }
                        }

                    } else {
                        // Extras that match none of the routes still get the home tab.
                        getSupportActionBar().setTitle(R.string.tab_home);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        MainFragment fragment = MainFragment.newInstance(0);
                        transaction.replace(R.id.contentFrame, fragment);
                        transaction.commit();
                    }

                }
            }
            // Checked after all routing so it overrides whatever mainpage the routing set; Back
            // then finishes the activity.
            if (extras.getBoolean("is_otp_activity_for_four_main_question_types", false)) {
                mainpage = "OtpActivityForFourMainQuestionTypesCome";
            }
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            MainFragment fragment = MainFragment.newInstance(0);
            transaction.replace(R.id.contentFrame, fragment);
            transaction.commit();
        }

        // The file is reopened under the same name and mode.
        pref = this.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Until "firsttimesetting" is true, weekly notifications are switched on at every launch.
        if(!PreferenceSingleton.newInstance(MainActivity.this).getBoolean("firsttimesetting"))
            PreferenceSingleton.newInstance(MainActivity.this).putBoolean("weeklyNoti",true);
        if(PreferenceSingleton.newInstance(MainActivity.this).getBoolean("hasweeklynotification")){
            // A pending weekly notification is logged with the stored count, without counting a
            // new click.
            onClickNotiFication(false);
        }
        if(getIntent().hasExtra("callerintent")){
            // Opened from a weekly notification, the click is counted before logging; any other
            // caller logs a single "custom" click.
            if(getIntent().getStringExtra("callerintent").equals("weekly")){
                onClickNotiFication(true);
            }else{
                sendWeeklyNotiFicationLog(1,"custom");
            }
        }
        HomeResponse.checkAppSignature(MainActivity.this);
    }

    /**
     * Clears the session for the current login type and returns to LogInActivity. A finished phone
     * login is handled first and sets isPhoneLogIn, so the Google branch does not start
     * LogInActivity a second time. If the user is logged in with neither Google nor Facebook and
     * did not finish a phone login, only the three keys below are removed and no screen changes.
     */
    public void OnLogoutClicked() {
        boolean isPhoneLogIn = false;
        if (PrefLoginUtil.getFinishPhoneLogin(MainActivity.this) == 1) {
            PrefLoginUtil.setFinishPhoneLogin(MainActivity.this, 0);
            PreferenceSingleton.newInstance(MainActivity.this).putString("logintype", "");
           pref.edit().putString("user_dob","").apply();

            // finishAffinity closes this activity and every activity below it in the same task
            // before the login screen starts.
            ActivityCompat.finishAffinity(MainActivity.this);
            startActivity(new Intent(MainActivity.this, LogInActivity.class));
            isPhoneLogIn = true;

        }
        // These keys are removed for every login type, before the provider-specific branches.
        pref.edit().remove("last_id").apply();
        pref.edit().remove("checkclick").apply();
        pref.edit().remove("userid").apply();

        if (pref.getBoolean("islogin", false) && pref.getString("logintype", "").equalsIgnoreCase("google")) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();

            GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();

            // The sign-out callback resets the login keys and opens the login screen only when the
            // client reports a connection.
            if (googleApiClient.isConnected()) {
                Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(
                        new ResultCallback<Status>() {
                            @Override
                            public void onResult(@NonNull Status status) {

                                pref.edit().putBoolean("islogin", false).apply();
                                pref.edit().putString("logintype", "").apply();
                                startActivity(new Intent(getBaseContext(), LogInActivity.class));
                                finish();
                            }
                        });
            }

            // The Google login state is reset here whether or not a sign-out call was made.
            pref.edit().putBoolean("islogin", false).apply();
            pref.edit().putString("logintype", "").apply();
            pref.edit().putString("date","").apply();
            PreferenceSingleton.newInstance(MainActivity.this).putString("logintype", "");
            if (!isPhoneLogIn) {
                startActivity(new Intent(getBaseContext(), LogInActivity.class));
                finish();
            }
        } else if (pref.getBoolean("islogin", false) && pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
            // Facebook logout signs out of the SDK, then clears both preference stores completely,
            // so every stored key, including tokens and endpoints, is lost.
            LoginManager.getInstance().logOut();
            pref.edit().putBoolean("islogin", false).apply();
            pref.edit().putString("logintype", "").apply();
            PreferenceSingleton.newInstance(MainActivity.this).putString("logintype", "");
            pref.edit().clear().apply();
            PreferenceSingleton.newInstance(MainActivity.this).clear();
            startActivity(new Intent(getBaseContext(), LogInActivity.class));
            finish();
        }

    }

    /**
     * Sets only the bottom padding and keeps left, top and right as they are. With a 48 px inset,
     * AnswerListFragment gets bottom 48 while MainFragment gets 0; before any inset arrives the
     * value is 0 for every fragment.
     */
    public final void applyContentFrameBottomInset() {
        View contentFrame = findViewById(R.id.contentFrame);
        if (contentFrame == null) {
            return;
        }
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // No bottom padding while MainFragment is shown; other fragments get the system bar inset
        int bottom = (frag instanceof MainFragment) ? 0 : systemBottomInset;
        contentFrame.setPadding(contentFrame.getPaddingLeft(), contentFrame.getPaddingTop(), contentFrame.getPaddingRight(), bottom);
    }

    /**
     * Shows a non-cancelable dialog, posts the device and login ids, and picks a subscription
     * screen from the reply. Newcode "1" stores the returned list and opens the SMS screen;
     * otherwise status "0" opens the payment screen and any other status opens the content screen.
     * A failure or an empty body dismisses the dialog and shows a toast.
     */
    public final void getCheckSubscriptionOrNot() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_custom_small, null);
        builder.setView(dialogLayout);
        builder.setCancelable(false);

        AppCompatDialog alert = builder.create();
        alert.show();

        PostContent postContent = new PostContent();
        postContent.setUdid(Util.getUdid(MainActivity.this));
        // These ids come from the stored login object loaded in onCreate.
        postContent.setFbId(logInObj.getFbid());
        postContent.setGplusId(logInObj.getGplus());
        postContent.setVersionCode(Util.getCurrentVersionCode(MainActivity.this));
        postContent.setVersionName(Util.getVersionName(MainActivity.this));

        Call<ResponseGetCheckSubscriptionOrNot> call = NetworkDataProvider.getInstance(MainActivity.this)
                .getCheckSubscriptionOrNot(pref.getString("kbz_sub_check","https://service.example/kbz_subscription/check_subscription"), postContent);
        call.enqueue(new Callback<ResponseGetCheckSubscriptionOrNot>() {

            @Override
            public void onFailure(Call<ResponseGetCheckSubscriptionOrNot> call, Throwable t) {
                alert.dismiss();
                Toast.makeText(MainActivity.this, "Something Wrong", Toast.LENGTH_SHORT).show();


            }

            @Override
            public void onResponse(Call<ResponseGetCheckSubscriptionOrNot> call, Response<ResponseGetCheckSubscriptionOrNot> response) {

                if (response != null && response.body() != null) {
                    alert.dismiss();

                    // Newcode is checked before status, so status is ignored whenever newcode is
                    // "1".
                    if (response.body().getNewcode() != null && response.body().getNewcode().equals("1")) {
                        // Stored in the field first because SUBSCRIBE_SMS_SCREEN reads
                        // checkedDateLists when it builds its fragment.
                        checkedDateLists = response.body().getCheckSubscriptionList();
                        navigateToScreen(Constant.ScreenID.SUBSCRIBE_SMS_SCREEN);


                    } else {
                        if (response.body().getStatus().equalsIgnoreCase("0")) {
                            navigateToScreen(Constant.ScreenID.SUBSCRIBE_PAYMENT_SCREEN);
                        } else {
                            navigateToScreen(Constant.ScreenID.SUBSCRIBE_CONTENT_SCREEN);
                        }

                    }

                } else {
                    alert.dismiss();
                    Toast.makeText(MainActivity.this, "Something Wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public void onListFragmentInteraction(ArticleCategory item) {
        // Started with startActivity rather than the launcher, so no result comes back through the
        // mainpage routing.
        startActivity(ArticleListActivity.newIntent(MainActivity.this, "article_list", item.getIdx(), item.getName()));
    }



    /**
     * Each fetch runs only when its stored control flag is set; the endpoints come from
     * preferences, with the inline defaults used when keys are absent.
     */
    public void getConfig() {

        if (PrefUtil.getPriceControlFlag(getApplicationContext())) {
            Util.getPrice(data, pref.getString("price","https://service.example/price/get_price"));
        }
        if (PrefUtil.getTypeControlFlag(getApplicationContext())) {
            // The fixed "/589" suffix is appended to the stored or default question-type URL.
            Util.getType(data, pref.getString("question_type","https://service.example/type/get_question_type") + "/589");
        }


    }


    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the value written by onSaveInstanceState; the key is absent only if no state
        // was saved, in which case getInt gives 0.
        menuItemID = savedInstanceState.getInt("menu_item");
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("menu_item", menuItemID);
    }


    /**
     * Back is decided by mainpage alone. super is never called, so Back does not pop the fragment
     * back stack here. A mainpage value not listed, such as "answerpage", makes Back do nothing.
     */
    @Override
    public void onBackPressed() {

        // Set when the activity came from the OTP flow; Back then leaves the activity instead of
        // showing a tab.
        if (mainpage.equals("OtpActivityForFourMainQuestionTypesCome")) {
            finish();
        }else if (mainpage.equalsIgnoreCase("home")) {
            // The four tab sections rebuild MainFragment at their tab index (home 0, forecast 1,
            // amulet 2, others 3) and reset to the root, so a second Back shows the exit dialog.
            toolbar.setTitle(R.string.tab_home);
            mainpage = "mainpage";
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            MainFragment fragment = MainFragment.newInstance(0);
            transaction.replace(R.id.contentFrame, fragment);
            transaction.commit();
        } else if (mainpage.equalsIgnoreCase("forecast")) {
            toolbar.setTitle(R.string.title_forecast);
            mainpage = "mainpage";
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            MainFragment fragment = MainFragment.newInstance(1);
            transaction.replace(R.id.contentFrame, fragment);
            transaction.commit();
        } else if (mainpage.equalsIgnoreCase("amulet")) {
            toolbar.setTitle(R.string.title_amulet);
            mainpage = "mainpage";
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            MainFragment fragment = MainFragment.newInstance(2);
            transaction.replace(R.id.contentFrame, fragment);
            transaction.commit();
        } else if (mainpage.equalsIgnoreCase("others")) {
            toolbar.setTitle(R.string.title_others);
            mainpage = "mainpage";
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            MainFragment fragment = MainFragment.newInstance(3);
            transaction.replace(R.id.contentFrame, fragment);
            transaction.commit();
        } else if (mainpage.equalsIgnoreCase("subContent")) {
            toolbar.setTitle(R.string.dailytxt);
            mainpage = "mainpage";
            // "subContent" and "subPayment" reopen the matching subscription screen, which sets
            // mainpage again.
            navigateToScreen(Constant.ScreenID.SUBSCRIBE_CONTENT_SCREEN);
        } else if (mainpage.equalsIgnoreCase("subPayment")) {
            toolbar.setTitle(R.string.title_others);
            mainpage = "mainpage";
            navigateToScreen(Constant.ScreenID.SUBSCRIBE_PAYMENT_SCREEN);
        } else if (mainpage.equalsIgnoreCase("notification")) {
            toolbar.setTitle(R.string.title_others);
            // From a notification detail, Back shows the notification list, and the next Back
            // returns to tab 3 via "others".
            mainpage = "others";
            navigateToScreen(Constant.ScreenID.NOTIFICATION_SCREEN);
        } else if (mainpage.equals("mainpage")) {
            ExitDialog exitDialog = new ExitDialog();
            exitDialog.show(getSupportFragmentManager(), "");
        } else if (mainpage.equals("astrologer_detail") || (mainpage.equals("astrologer_list"))) {
            // Relaunches the astrologer detail activity for the stored astrologerId; its result
            // goes back through the launcher callback.
            Intent intent = new Intent(MainActivity.this, AstrologerDetailActivity.class);
            intent.putExtra("id", astrologerId);
            intent.putExtra("mainpage", mainpage);
            activityResultLauncher.launch(intent);
            overridePendingTransition(0, 0);

        } else if (mainpage.equals("article_detail") || (mainpage.equals("article_list"))) {
            // Relaunches the article detail for category "9" with the position, index and go-home
            // values copied from the launch extras.
            Intent intent = ArticleDetailActivity.newIntent(MainActivity.this, "9", getResources().getString(R.string.baydin_good_number_color), position, idx, goHome, mainpage);
            activityResultLauncher.launch(intent);
            overridePendingTransition(0, 0);

        }
    }

    @Override
    public void navigateToScreen(Constant.ScreenID screenID, Intent intent) {
        Fragment fragment = null;

        switch (screenID) {
            case PRIVACY_POLICY:
                toolbar.setTitle("Privacy Policy");
                mainpage = "home";
                // Reads "web_url" from the intent's extras, not the web_url field.
                fragment = new WebBrowserFragment(intent.getExtras().getString("web_url"));
                break;
            case NOTIFICATION_DETAIL_SCREEN:
                toolbar.setTitle(R.string.notifications);
                mainpage = "notification";
                fragment = new NotificationDetailFragment(intent.getExtras().getInt("notificationId"));
                break;
            case SUBSCRIPTION_SCREEN:
                toolbar.setTitle(R.string.subscription);
                mainpage = "home";
                fragment = new SubscriptionFragment(intent.getExtras().getString("operator"));
                break;
            case INTERNAL_WEB:
                toolbar.setTitle("Min Thein Kha");

                mainpage = "home";
                fragment = new WebBrowserFragment(intent.getExtras().getString("web_url"));

                break;
        }

        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().addToBackStack("");
            transaction.replace(R.id.contentFrame, fragment);
            transaction.commit();
        }
    }

    @Override
    public void navigateToScreen(Constant.ScreenID screenID) {
        Fragment fragment = null;

        switch (screenID) {
            case SUBSCRIBE_PAYMENT_SCREEN:
                toolbar.setTitle(R.string.dailytxt);
                mainpage = "home";
                fragment = new SubscriptionChoosePaymentFragment();
                break;
            case SUBSCRIBE_OPERATOR_SCREEN:
                toolbar.setTitle(R.string.dailytxt);
                // Operator and other-subscription screens set "subPayment", so Back returns to the
                // payment screen.
                mainpage = "subPayment";
                fragment = new MptSubTodayFortuneFragment();
                break;
            case SUBSCRIBE_OTHER_SCREEN:
                toolbar.setTitle(R.string.dailytxt);
                mainpage = "subPayment";
                fragment = new SubscriptionOthersFragment();
                break;
            case UNSUBSCRIBE_SCREEN:
                toolbar.setTitle("\u101b\u101a\u1030\u1011\u102c\u1038\u1031\u101e\u102c\u101d\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u1088\u1019\u103a\u102c\u1038");
                mainpage = "others";
                fragment = new UnsubscribeFragment();
                break;
            case SUBSCRIBE_CONTENT_SCREEN:
                toolbar.setTitle(R.string.dailytxt);
                mainpage = "home";
                fragment = new SubscriptionContentFragment();
                break;
            case NOTIFICATION_SCREEN:
                toolbar.setTitle(R.string.notifications);
                mainpage = "others";
                fragment = new NotificationFragment();
                break;
            case CALENDAR_SCREEN:
                toolbar.setTitle(R.string.mm_calendar);
                mainpage = "others";
                fragment = new CalendarFragment();
                break;
            case SUBSCRIBE_SMS_SCREEN:
                toolbar.setTitle(R.string.dailytxt);
                mainpage = "home";
                // Depends on checkedDateLists having been filled by getCheckSubscriptionOrNot
                // before this id is requested.
                fragment = new SmsSubscriptionFragment(checkedDateLists);
                break;
            case INTERNAL_WEB:
                toolbar.setTitle("Min Thein Kha");
                mainpage = "home";
                fragment = new WebBrowserFragment(web_url);

                break;
            case EXTERNAL_WEB:
                // Opens web_url in an outside app; the content and mainpage stay unchanged.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web_url)));

                break;
            case ABOUT_SCREEN:
                toolbar.setTitle(getResources().getString(R.string.title_about));
                fragment = AboutFragment.newInstance();
                mainpage = "others";
                break;
            case MAINTAIN_SCREEN:
                toolbar.setTitle(getResources().getString(R.string.title_maintain));
                mainpage = "others";
                fragment = SettingFragment.newInstance();
                break;
            case BABY_NAMING_SCREEN:
                toolbar.setTitle(R.string.askbabyname);
                // The question screens keep an astrologer or article mainpage so Back reopens that
                // activity. For example, coming from astrologer detail, mainpage stays
                // "astrologer_detail"; from anywhere else it becomes "home".
                if ((mainpage.equals("astrologer_detail")) || (mainpage.equals("astrologer_list"))
                        || (mainpage.equals("article_detail")) || (mainpage.equals("article_list"))) {

                } else {
                    mainpage = "home";
                }

                // The fragment receives mainpage, so it gets the preserved astrologer or article
                // value when there is one.
                fragment = new AskQuestionsFragment("baby_naming", mainpage);

                break;
            case BUSINESS_NAMING_SCREEN:
                toolbar.setTitle(R.string.bussinessname);
                if ((mainpage.equals("astrologer_detail")) || (mainpage.equals("astrologer_list"))
                        || (mainpage.equals("article_detail")) || (mainpage.equals("article_list"))) {

                } else {
                    mainpage = "home";
                }
                fragment = new AskQuestionsFragment("business_naming", mainpage);

                break;
            case TAROT_SCREEN:
                toolbar.setTitle(R.string.title_tarot);
                if ((mainpage.equals("astrologer_detail")) || (mainpage.equals("astrologer_list"))
                        || (mainpage.equals("article_detail")) || (mainpage.equals("article_list"))) {

                } else {
                    mainpage = "home";
                }
                fragment = new AskQuestionsFragment("tarot", mainpage);

                break;
            case CHOOSE_GOOD_DAY_SCREEN:
                toolbar.setTitle(R.string.choosegreatday);
                if ((mainpage.equals("astrologer_detail")) || (mainpage.equals("astrologer_list"))
                        || (mainpage.equals("article_detail")) || (mainpage.equals("article_list"))) {

                } else {
                    mainpage = "home";
                }
                fragment = new AskQuestionsFragment("choose_good_day", mainpage);

                break;
            case WEEKLY_SCREEN:
                mainpage = "forecast";
                fragment = WeeklyFragment.newInstance();
                toolbar.setTitle("\u1010\u1005\u1039\u1015\u1010\u1039\u1005\u102c\u1031\u101f\u102c\u1005\u102c\u1010\u1019\u1039\u1038");
                break;
            case MATPHAT_YANPHAT_SCREEN:
                // Offline, only a toast is shown; the title and mainpage stay unchanged and no
                // fragment opens.
                if (Helpers.isOnline(MainActivity.this)) {
                    mainpage = "forecast";
                    toolbar.setTitle(R.string.matpat);
                    fragment = new MatphatYanphatFragment();
                } else {
                    Util.ShowToast(MainActivity.this, "No Internet");
                }

                break;
            case YEARLY_SCREEN:
                mainpage = "forecast";
                fragment = YearFragment.newInstance();
                toolbar.setTitle("\u1010\u1005\u1039\u1014\u103d\u1005\u1039\u1005\u102c\u1031\u101f\u102c\u1005\u102c\u1010\u1019\u1039\u1038");
                break;
            case BAYDIN_FOR_LIFE_SCREEN:
                mainpage = "forecast";
                toolbar.setTitle(R.string.baydin_for_your_life);
                fragment = new ArticleCategoryFragment();

                break;
            case FOR_FRIEND_SCREEN:
                // mainpage becomes "forecast" even when the offline check then blocks the screen.
                mainpage = "forecast";
                if (Helpers.isOnline(MainActivity.this)) {
                    fragment = FragmentInputForFriendInfo.newInstance();
                } else {
                    Util.ShowToast(MainActivity.this, "No Internet");
                }

                break;
            case ASK_SCREEN:
                toolbar.setTitle(R.string.askbadin_mm);
                if ((mainpage.equals("astrologer_detail")) || (mainpage.equals("astrologer_list"))
                        || (mainpage.equals("article_detail")) || (mainpage.equals("article_list"))) {

                } else {
                    mainpage = "home";
                }
                // Carries astrologerId and astrologerName into the ask screen; both are empty
                // strings unless launch extras set them.
                Astrology astrology = new Astrology();
                astrology.setIdx(astrologerId);
                astrology.setName(astrologerName);
                fragment = new AskQuestionsFragment("ask_from_astrologer", astrology, mainpage);
                break;
            case DAILY_SCREEN:
                mainpage = "home";
                // No fragment here: the check opens the subscription screen when its response
                // arrives.
                getCheckSubscriptionOrNot();
                break;
            case ANSWER_SCREEN:
                if ((mainpage.equals("astrologer_detail")) || (mainpage.equals("astrologer_list"))
                        || (mainpage.equals("article_detail")) || (mainpage.equals("article_list"))) {

                } else {
                    mainpage = "home";
                }
                toolbar.setTitle(R.string.answer_mm);
                fragment = new AnswerListFragment();
                break;
            case ALL_ASTROLOGERS_SCREEN:
                Intent intent = new Intent(MainActivity.this, AstrologerListActivity.class);
                // The "astrologer_list" extra makes the returned result follow the list-or-back
                // routing in the launcher callback.
                intent.putExtra("mainpage", "astrologer_list");
                activityResultLauncher.launch(intent);
                break;
            case MY_PROFILE_SCREEN:
                toolbar.setTitle(R.string.title_profile);
                mainpage = "others";
                fragment = new UserProfileFragment();
                break;
            case HOW_TO_ASK_SCREEN:
                mainpage = "others";
                toolbar.setTitle(R.string.guide);
                fragment = new BaydinUserGuideFragment();
                break;
            case LOGOUT_SCREEN:

                // May finish this activity and start the login screen, depending on the stored
                // login type.
                OnLogoutClicked();

                break;
        }

        // Every screen opened here is added to the back stack. The commit runs asynchronously and
        // is allowed after the state is saved, because network callbacks also reach this point.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().addToBackStack("");
            transaction.replace(R.id.contentFrame, fragment);
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void setTabsAndToolbar(Constant.ScreenID screenID) {
        Fragment fragment = null;
        String title = getResources().getString(R.string.tab_home);
        if (screenID == Constant.ScreenID.TAB_HOME_SCREEN) {
            title = getResources().getString(R.string.tab_home);
            fragment = new TabHomeFragment();
        } else if (screenID == Constant.ScreenID.TAB_FORECAST_SCREEN) {
            title = getResources().getString(R.string.tab_forecast);
            fragment = new TabForecastFragment();
        } else if (screenID == Constant.ScreenID.TAB_AMULET_SCREEN) {
            title = getResources().getString(R.string.tab_amulet);
            fragment = new TabAmuletFragment();
        } else if (screenID == Constant.ScreenID.TAB_OTHERS_SCREEN) {
            title = getResources().getString(R.string.tab_others);
            fragment = new TabOthersFragment();
        }
        toolbar.setTitle(title);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, fragment);
            transaction.commit();
        }

    }

    @Override
    public void sendSuccessData() {
        toolbar.setTitle(R.string.answer_mm);
        AnswerListFragment answerListFragment = new AnswerListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, answerListFragment).commit();
    }
    /**
     * Online, it logs the stored count, plus one when this is a real click. For example, a stored
     * count of 2 with a click sends 3, and a successful log resets it to 0. Offline, only a click
     * is recorded: the count is raised and stored, and weekly notifications are switched on.
     */
    public void onClickNotiFication(boolean click){
        if(Helpers.isOnline(this)){
            int count=PreferenceSingleton.newInstance(this).getInt("weeklynoticount");
            if(click) count++;
            sendWeeklyNotiFicationLog(count,"weekly");
        }else{
            if(click)  {
                PreferenceSingleton.newInstance(this).putBoolean("weeklyNoti",true);
                int count=PreferenceSingleton.newInstance(this).getInt("weeklynoticount");
                count++;
                PreferenceSingleton.newInstance(this).putInt("weeklynoticount",count);
            }
        }
    }
    /**
     * Posts a click log to the noti-click URL from the stored config object "congobj". For a
     * "weekly" log, success clears the pending flag and resets the count; a "custom" log leaves
     * both alone. Failures are ignored, so the stored count remains for a later send.
     */
    public void sendWeeklyNotiFicationLog(int count, final String notiType){
        ApiInterface apiInterface= RetrofitServiceFactory.createService(this,ApiInterface.class);

        ConfigResponse config = PreferenceSingleton.newInstance(this).getObject("congobj", ConfigResponse.class);
        String url=config.getNotiClickLog();
        NotiLogRequestBody requestBody=new NotiLogRequestBody();
        // With a Facebook login, the fbId set from "userid" is overwritten on the next line by the
        // login object's id, so the request carries the stored object's fb id.
        if (Objects.requireNonNull(Prefs.getPrefs().getString("logintype", "")).equalsIgnoreCase("facebook")) {
            requestBody.setFbId(Prefs.getPrefs().getString("userid", ""));
            LogInObj obj = PreferenceSingleton.newInstance(this).getObject("fbloginobj", LogInObj.class);
            requestBody.setFbId(obj.getFbid());
            requestBody.setGplusId("");

        } else {
            LogInObj obj = PreferenceSingleton.newInstance(this).getObject("fbloginobj", LogInObj.class);
            requestBody.setFbId("");
            requestBody.setGplusId(obj.getGplus());
        }
        requestBody.setNotiType(notiType);
        // The count is sent as text, for example 3 becomes "3".
        requestBody.setClickCount(String.valueOf(count));
        apiInterface.sendNotification(url,requestBody).enqueue(new Callback<LogInResponse>() {
            @Override
            public void onResponse(Call<LogInResponse> call, retrofit2.Response<LogInResponse> response) {
                // Only an HTTP success counts; the message field is read but not used further.
                if (response.isSuccessful()) {

                    String msg = response.body().getMessage();
                    if(!notiType.equals("custom")){
                        PreferenceSingleton.newInstance(MainActivity.this).putBoolean("hasweeklynotification",false);
                        PreferenceSingleton.newInstance(MainActivity.this).putInt("weeklynoticount",0);
                    }


                }

            }

            @Override
            public void onFailure(Call<LogInResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the token, the login ids and the device udid to the stored "device_token_link"
     * endpoint. Status 1 records the token in "save_token", which stops onCreate from sending it
     * again.
     */
    public void send_Device_Token(final String token_string) {

        final ClickAudioObj clickAudioObj = new ClickAudioObj();
        clickAudioObj.setDevice_token(token_string);
        clickAudioObj.setFb_id(logInObj.getFbid());
        clickAudioObj.setGplus_id(logInObj.getGplus());
        clickAudioObj.setPlatform("Android");
        clickAudioObj.setUdid(Util.getUdid(MainActivity.this));


        Call<subscriberesponse> sub_call = data.sendToken(pref.getString("device_token_link","https://service.example/subscribe_code/device_token"), clickAudioObj);
        sub_call.enqueue(new Callback<subscriberesponse>() {

            @Override
            public void onFailure(Call<subscriberesponse> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<subscriberesponse> call, Response<subscriberesponse> response) {

                if (response != null && response.body() != null) {
                    if (response.body().getStatus() != null && response.body().getStatus() == 1) {

                        pref.edit().putString("save_token", token_string).apply();
                    }
                }
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (Helpers.isOnline(MainActivity.this)) {

            // The stored or default version endpoint gets "/android/589" appended.
            String versionUpdateUrl = pref.getString("version_update", "https://service.example/type/version_update") + "/android/589";
            String message ;

            // One of two fixed message strings is chosen, depending on whether MDetect reports
            // Unicode text rendering for this device.
            if (MDetect.INSTANCE.isUnicode()) {
                 message = "Version \u1021\u101e\u1005\u103a\u1011\u103d\u1000\u103a\u1014\u1031\u1015\u102b\u1015\u103c\u102e\u104b Update \u1015\u103c\u102f\u101c\u102f\u1015\u103a\u1015\u102b\u104b";
            } else {
                 message = "Version \u1021\u101e\u1005\u1039\u1011\u103c\u1000\u1039\u1031\u1014\u1015\u102b\u107f\u1015\u102e\u104b Update \u103b\u1015\u1033\u101c\u102f\u1015\u1039\u1015\u102b\u104b";

            }

            data.checkUpdates(versionUpdateUrl).enqueue(new Callback<VersionUpdateResponse>() {
                @Override
                public void onResponse(Call<VersionUpdateResponse> call, Response<VersionUpdateResponse> response) {
                    if (response != null && response.body() != null) {
                        // Status 0 means no dialog. Otherwise a store link gives a Play Store
                        // button, and a direct link adds a second button only when the store link
                        // is present too. A direct link alone builds no dialog.
                        if (response.body().getStatus() != 0) {
                            Dialog dialog = null;
                            if (response.body().getStoreLink() != null && !response.body().getStoreLink().equals("") && response.body().getDirectDownloadLink() != null && !response.body().getDirectDownloadLink().equals("") ) {
                                dialog = new AlertDialog.Builder(MainActivity.this)
                                        .setPositiveButton("Play Store", (dialog1, which) -> {
                                            // Targets the Play Store app package first; if no
                                            // activity can handle that, the store link from the
                                            // response is opened instead.
                                            try {
                                                Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                                                rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                                rateIntent.setPackage("com.android.vending");
                                                startActivity(rateIntent);
                                            } catch (android.content.ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().getStoreLink())));
                                            }
                                        })
                                        .setNegativeButton("Direct Link", (dialog12, which) -> {
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().getDirectDownloadLink()));
                                            startActivity(browserIntent);
                                        })
                                        .setMessage(message)
                                        .setCancelable(true)
                                        .create();
                            } else if (response.body().getStoreLink() != null && !response.body().getStoreLink().equals("") ) {
                                dialog = new AlertDialog.Builder(MainActivity.this)
                                        .setPositiveButton("Play Store", (dialog1, which) -> {
                                            try {
                                                Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                                                rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                                rateIntent.setPackage("com.android.vending");
                                                startActivity(rateIntent);
                                            } catch (android.content.ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().getStoreLink())));
                                            }
                                        })
                                        .setMessage(message)
                                        .setCancelable(true)
                                        .create();
                            }
                            if (dialog != null) {
                                // Status 1 shows a dismissable dialog and 2 a non-cancelable one;
                                // any other nonzero status builds the dialog but never shows it.
                                if (response.body().getStatus() == 1) {
                                    dialog.setCancelable(true);
                                    dialog.show();
                                } else if (response.body().getStatus() == 2) {
                                    dialog.setCancelable(false);
                                    dialog.show();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionUpdateResponse> call, Throwable t) {
                    // A failed update check is only logged to Crashlytics; nothing is shown to the
                    // user.
                    FirebaseCrashlytics.getInstance().log(t.getMessage());
                }
            });
        }
        // Fires the "tarot" in-app messaging trigger on every resume.
        FirebaseInAppMessaging.getInstance().triggerEvent("tarot");
    }

}
