package com.bit.mintheinkha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bit.mintheinkha.activities.*;
import com.bit.mintheinkha.fragments.AnswerListFragment;
import com.bit.mintheinkha.fragments.AskQuestionsFragment;
import com.bit.mintheinkha.fragments.MainFragment;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.service.MyFirebaseMessagingService;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.google.firebase.messaging.RemoteMessage;
import com.torvivel.payment.KBZPay;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import me.myatminsoe.mdetect.MDetect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Push messages, deep links, the web screens and the KBZPay launcher, from a signed-in start. */
@RunWith(RobolectricTestRunner.class)
public class PushLinksTest {

    /**
     * A push carrying booking fields, but no click_action or deep_link key, leads straight to the
     * call screen, whose astrologer label shows astro_name.
     */
    @Test
    public void callMessageOpensTheCallScreenWithTheAstrologer() {
        AppHost.signedIn("push-call");
        // The image URL is built on the test server's base URL, so the call screen fetches it from
        // that server rather than an outside host.
        push(Map.of("booking_id", "77", "booking_date", "2030-01-02", "astro_name", "Daw Moe Moe",
                "astro_image", AppHost.server().baseUrl() + "/img/astro_moe_moe.png"));
        Activity call = AppHost.followNext();
        assertTrue(String.valueOf(call), call instanceof CallActivity);
        assertEquals("Daw Moe Moe", ((TextView) call.findViewById(R.id.tv_astrologer)).getText().toString());
    }

    /** An answer message and a deep-link message each post a notification; a tap opens the answers, then the linked list. */
    @Test
    public void answerAndLinkMessagesPostNotificationsThatOpenTheirScreens() throws Exception {
        Activity main = AppHost.signedIn("push-noti");
        String title = "\u1021\u1016\u103c\u1031\u101b\u1015\u102b\u1015\u103c\u102e";   // Unicode text, no title_zg
        push(Map.of("click_action", "ACTION_ANSWER_LIST", "title", title, "body", "Your answer is ready"));
        // get(0) reads the first notification in the shadow manager's list; right after sign-in,
        // the answer message is the one expected there.
        Notification answer = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The expected title is the text after MDetect.getText, not the raw title, so the check
        // holds for whichever rendering the library picks on this device.
        assertEquals(MDetect.INSTANCE.getText(title), answer.extras.getString(Notification.EXTRA_TITLE));
        // Sending the content intent acts as the user's tap on the notification.
        answer.contentIntent.send();
        AppCompatActivity answers = (AppCompatActivity) AppHost.followNext();
        // The answers screen attaches its fragment after starting, so the content frame is read
        // only after 1500 ms of run time.
        AppHost.run(1500);
        assertTrue(fragment(answers) instanceof AnswerListFragment);

        // A deep_link key sends the tap through DynamicLinkActivity first, which forwards to the
        // list with the query values, here category_id 9.
        push(Map.of("deep_link", "mintheinkha://app/articles_by_category?category_id=9&category_name=Lucky", "title", "Lucky", "body", "Read"));
        Notification link = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        link.contentIntent.send();
        assertTrue(AppHost.followNext() instanceof DynamicLinkActivity);
        Activity list = AppHost.followNext();
        assertTrue(String.valueOf(list), list instanceof ArticleListActivity);
        // category_id arrives as the string extra "9", not a parsed number.
        assertEquals("9", list.getIntent().getStringExtra("category_id"));
    }

    /**
     * Each row pairs a link path with what shown reports; rows ending in TabHomeFragment are the
     * fallback, including the non-numeric article_id "abc".
     */
    @Test
    public void eachDeepLinkPathOpensItsScreen() {
        Activity main = AppHost.signedIn("push-links");
        String[][] paths = {
                {"/astrologer/detail/4", "AstrologerDetailActivity"}, {"/article_detail?article_id=1", "ArticleDetailActivity"},
                {"/articles_by_category?category_id=9&category_name=Lucky", "ArticleListActivity"}, {"/mtk_booking", "LiveBookingListActivity"},
                {"/astrologer", "AstrologerListActivity"}, {"/subscription", "SubscriptionChoosePaymentFragment"}, {"/yearly", "YearFragment"},
                {"/weekly_baydin", "WeeklyFragment"}, {"/article", "ArticleCategoryFragment"},
                {"/mtk_question/general", "AskQuestionsFragment ask_from_astrologer"}, {"/mtk_question/child", "AskQuestionsFragment baby_naming"},
                {"/mtk_question/business", "AskQuestionsFragment business_naming"}, {"/mtk_question/gooday", "AskQuestionsFragment choose_good_day"},
                {"/mtk_question/tarot", "AskQuestionsFragment tarot"}, {"/anything_else", "TabHomeFragment"},
                {"/article_detail?article_id=abc", "TabHomeFragment"}};
        // path[0] is the assertion message, so a failing row names its own path.
        for (String[] path : paths) {
            assertEquals(path[0], path[1], shown(openLink(main, path[0])));
        }
        // The last segment of /astrologer/detail/4 reaches the detail screen as the string extra
        // id.
        assertEquals("4", openLink(main, "/astrologer/detail/4").getIntent().getStringExtra("id"));

        PreferenceSingleton.newInstance(main).putString("logintype", "");            // signed out: the login screen keeps the path
        Activity login = openLink(main, "/mtk_booking");
        assertTrue(login instanceof LogInActivity);
        assertEquals("/mtk_booking", login.getIntent().getStringExtra("path"));
    }

    /** The home slide of type INTERNAL_WEB opens the web screen on the stand-in's page; its app links go through DynamicLinkReload. */
    @Test
    public void homeSlideOpensTheStandInsPageAndItsAppLinks() throws Exception {
        // Relies on the fourth home slide being the INTERNAL_WEB one that points at /page/live on
        // the test server.
        Activity main = AppHost.signedIn("push-web");
        AppHost.run(2000);
        // The slider view wraps its ViewPager as its first child, hence getChildAt(0).
        ViewPager slides = (ViewPager) ((ViewGroup) main.findViewById(R.id.slider)).getChildAt(0);
        slides.setCurrentItem(3, false);                                            // swiped to the fourth slide
        AppHost.run(500);
        // A ViewPager keeps neighbouring pages as children too; the page whose left edge equals
        // the scroll offset is the one in view, so only that one is clicked.
        for (int i = 0; i < slides.getChildCount(); i++) {
            if (slides.getChildAt(i).getLeft() == slides.getScrollX()) slides.getChildAt(i).performClick();
        }
        WebBrowserActivity web = (WebBrowserActivity) AppHost.followNext();
        String page = AppHost.server().baseUrl() + "/page/live";
        WebView view = web.binding.interWeb;
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // Fetches the page over HTTP to confirm it really holds the booking link that is then fed
        // to the web client.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("mintheinkha://app/mtk_booking"));
        }
        shadowOf(view).getWebViewClient().onLoadResource(view, "mintheinkha://app/mtk_booking");   // the page's links are followed
        assertTrue(AppHost.followNext() instanceof LiveBookingListActivity);
        // Following an app link finishes the web screen, so the back stack does not keep it.
        assertTrue(web.isFinishing());
        shadowOf(view).getWebViewClient().onLoadResource(view, "mintheinkha://app/articles_by_category?category_id=9&category_name=Lucky");
        assertEquals("Lucky", AppHost.followNext().getIntent().getStringExtra("category_name"));
        // A non-numeric article_id falls back to MainActivity, matching the TabHomeFragment rows
        // of eachDeepLinkPathOpensItsScreen.
        shadowOf(view).getWebViewClient().onLoadResource(view, "mintheinkha://app/article_detail?article_id=abc");
        assertTrue(AppHost.followNext() instanceof MainActivity);
    }

    /** KBZPay: no wallet shows the install prompt whose button opens the wallet's page; an old one asks for an update; v3 gets the order. */
    @Test
    public void kbzPayLauncherPromptsOrHandsTheOrderToTheWallet() {
        // The three startPay calls share one activity, and only the installed wallet changes
        // between them: none gives the install prompt, 1.9.0 is too old, and 3.2.0 receives the
        // order.
        Activity main = AppHost.signedIn("push-kbz");
        KBZPay.startPay(main, "merch_order_id=MTK1&total_amount=15000", "sig", "SHA256");
        AppHost.run(300);
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.app_not_find)));
        // The Download button starts an ACTION_VIEW intent, read from the application shadow's
        // queue of started activities.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Download");
        assertEquals(Intent.ACTION_VIEW, shadowOf(main.getApplication()).getNextStartedActivity().getAction());

        installWallet(main, "1.9.0");
        KBZPay.startPay(main, "merch_order_id=MTK1&total_amount=15000", "sig", "SHA256");
        AppHost.run(300);
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.app_level_low)));

        // 3.2.0 is installed under the same package name, so it is expected to supersede 1.9.0 for
        // the next call.
        installWallet(main, "3.2.0");
        KBZPay.startPay(main, "merch_order_id=MTK1&total_amount=15000", "sig", "SHA256");
        // No run step comes before this read, so the order intent must be started within startPay
        // itself.
        Intent pay = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("com.huawei.kbz.ui.activity.PaymentGatewayActivity", pay.getComponent().getClassName());
        // The order string passes through unchanged as EXTRA_ORDER_INFO.
        assertEquals("merch_order_id=MTK1&total_amount=15000", pay.getStringExtra("EXTRA_ORDER_INFO"));
    }

    @Test
    public void newTokenIsStored() {
        // A brand-new token from the messaging service must land under device_token in Prefs.
        AppHost.signedIn("push-token");
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        assertEquals("token-1", Prefs.getPrefs().getString("device_token", ""));
    }

    // ---- helpers ----

    private static void push(Map<String, String> data) {
        // A new service instance is made for each message, and the message carries only a data
        // map; which notification or screen follows depends on its keys.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        // Callers read notifications or the next activity only after this run step.
        AppHost.run(300);
    }

    /** Sends the link as a browser would (a VIEW intent the manifest resolves) and returns the screen it opens. */
    private static Activity openLink(Context context, String path) {
        // CATEGORY_BROWSABLE limits the match to activities whose intent filters accept links from
        // a browser.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("mintheinkha://app" + path)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity returns null when no filter matches, which makes this line throw, so an
        // unrouted path fails here.
        view.setClassName(context, context.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        context.startActivity(view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(AppHost.followNext() instanceof DynamicLinkActivity);
        // The screen a link opens is the second activity started, after the link handler.
        Activity screen = AppHost.followNext();
        // Later starts are drained, 100 ms apart, until none remain, so one link's follow-ups are
        // not taken as the next link's screen; the first screen is still what is returned.
        AppHost.run(1500);
        while (AppHost.followNext() != null) AppHost.run(100);
        return screen;
    }

    private static Fragment fragment(Activity activity) {
        // Returns the fragment in the main content frame, or null if that frame is empty.
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** What the screen shows: the activity, or on the main screen its fragment (and the question type of a question form). */
    private static String shown(Activity screen) {
        // A screen other than main is named by its class alone.
        if (!(screen instanceof MainActivity)) return screen.getClass().getSimpleName();
        // When the content frame holds MainFragment, the tab fragment in its frame_container is
        // reported instead, so home links report TabHomeFragment.
        Fragment shown = fragment(screen) instanceof MainFragment
                ? ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentById(R.id.frame_container) : fragment(screen);
        // For example, /mtk_question/child yields "AskQuestionsFragment baby_naming".
        return shown.getClass().getSimpleName() + (shown instanceof AskQuestionsFragment ? " " + ((AskQuestionsFragment) shown).questionType : "");
    }

    private static void installWallet(Context context, String version) {
        // Only packageName and versionName are set, since the tests vary nothing but the installed
        // version.
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.torvivel.kpaycustomer";
        wallet.versionName = version;
        shadowOf(context.getPackageManager()).installPackage(wallet);
    }

    private static boolean hasText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text as a case-insensitive substring, so a longer label
        // still counts.
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static void clickText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only a Button among the matches is clicked; if there is none, get() throws
        // NoSuchElementException and the test fails.
        found.stream().filter(v -> v instanceof android.widget.Button).findFirst().get().performClick();
    }
}
