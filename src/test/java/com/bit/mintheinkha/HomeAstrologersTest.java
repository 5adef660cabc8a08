/*
 * Robolectric tests of the home tab for a new signed-in user. openHome stores Google login
 * preferences without a birth date, launches the app, fills in the profile screens and keeps the
 * resulting MainActivity in main, which the other helpers and tests read. Tests click through the
 * slider, the astrologer row, the detail and review screens and the astrologer grid, checking what
 * each shows after the looper has run. Some tests change AppHost.server() settings inside
 * try/finally so that later tests see the defaults again. Others write the cached astrologers, day
 * of year or config time directly, then reopen the tab to see whether it refetches.
 */
package com.bit.mintheinkha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bit.mintheinkha.activities.AstrologerDetailActivity;
import com.bit.mintheinkha.activities.AstrologerListActivity;
import com.bit.mintheinkha.activities.AstrologerReviewsActivity;
import com.bit.mintheinkha.activities.MainActivity;
import com.bit.mintheinkha.fragments.AskQuestionsFragment;
import com.bit.mintheinkha.fragments.SubscriptionFragment;
import com.bit.mintheinkha.fragments.TabHomeFragment;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.astrologer.ResultArray;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The home tab and the astrologers, from the start as a new signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class HomeAstrologersTest {
    /**
     * Set by openHome, which every test calls first. shownHome, reopenHome and the assertions all
     * read it.
     */
    private MainActivity main;

    @Test
    public void homeShowsSliderAstrologersWithRatingsAndWeeklySummary() {
        TabHomeFragment home = openHome("g-home-1");
        // The slider's first child is the ViewPager that holds the slides.
        ViewPager slides = (ViewPager) home.binding.slider.getChildAt(0);
        assertTrue(slides.getAdapter().getCount() >= 3);
        ImageView first = (ImageView) ((ViewGroup) slides.getChildAt(0)).getChildAt(0);
        assertTrue(first.getDrawable() instanceof BitmapDrawable);
        // After 4000 ms the slider must have advanced on its own from index 0 to index 1.
        AppHost.run(4000);
        assertEquals(1, slides.getCurrentItem());

        RecyclerView row = home.binding.rvAstrologer;
        assertEquals(4, row.getAdapter().getItemCount());
        assertTrue(((RatingBar) row.getChildAt(0).findViewById(R.id.rb_astrology)).getRating() > 0);
        assertEquals(View.VISIBLE, home.binding.cvSummary.getVisibility());
        // "Aung" comes from the user name stored on the login object in openHome.
        assertEquals("Aung", home.binding.tvUserName.getText().toString());
        assertFalse(home.binding.tvWeeklySummary.getText().toString().isEmpty());

        // Tapping the first slide replaces contentFrame with the question screen.
        slides.getChildAt(0).performClick();
        AppHost.run(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof AskQuestionsFragment);
    }

    @Test
    public void tappedAstrologerOpensDetailWhereAVoteChangesTheRatingShownNext() {
        TabHomeFragment home = openHome("g-home-2");
        // Position 2 is the astrologer with id "3", shown rated "4/5" before the vote.
        AstrologerDetailActivity detail = openDetail(home, 2);
        assertEquals("3", detail.astrologerId);
        assertEquals("astrologer_detail", detail.mainpage);
        assertEquals("4/5", detail.tvAstroRating.getText().toString());
        // Votes 1 star. After the reply, the vote button must be disabled.
        detail.userRating.setRating(1);
        detail.btnVote.performClick();
        AppHost.run(1000);
        assertFalse(detail.btnVote.isEnabled());

        detail.btnAsk.performClick();
        RecyclerView types = detail.askDialog.findViewById(R.id.rv_astro_question_types);
        AppHost.run(200);
        // The second question type must start the main screen on BABY_NAMING_SCREEN, carrying the
        // astrologer's id.
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_astro_question_types).performClick();
        Intent ask = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Constant.ScreenID.BABY_NAMING_SCREEN, ask.getSerializableExtra("screenId"));
        assertEquals("3", ask.getStringExtra("astrologerId"));

        detail.llAll.performClick();
        AstrologerListActivity list = (AstrologerListActivity) AppHost.followNext();
        AppHost.run(1000);
        // After the vote, the grid holds 3.7 for that astrologer. The reopened detail shows "3/5",
        // keeps the user's 1 star and still blocks voting.
        assertEquals(3.7, ((ResultArray) list.adapter.datasets.get(2)).getRating(), 0.001);
        tap(list.rvAstrologer, 2);
        AstrologerDetailActivity again = (AstrologerDetailActivity) AppHost.followNext();
        AppHost.run(1500);
        assertEquals("3/5", again.tvAstroRating.getText().toString());
        assertEquals(1f, again.userRating.getRating(), 0.001);
        assertFalse(again.btnVote.isEnabled());
    }

    @Test
    public void reviewsPageInAndPullToRefreshReloadsThemFromPageOne() throws Exception {
        AstrologerDetailActivity detail = openDetail(openHome("g-home-3"), 3);
        // The detail shows a preview of 3 reviews.
        assertEquals(3, detail.reviewAdapter.getItemCount());
        detail.tvSeeAll.performClick();
        AstrologerReviewsActivity reviews = (AstrologerReviewsActivity) AppHost.followNext();
        AppHost.run(1500);
        RecyclerView list = reviews.binding.rvReviews;
        // The first page shows 10 reviews. Scrolling to the end loads a second page, for 12 in
        // all.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 3000);
        AppHost.run(1500);
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        AppHost.run(500);

        // pullDown calls the listener before the looper runs the reply. That lets the test see the
        // page reset to 1 and the list cleared to 0 before the first 10 reviews return.
        pullDown(reviews.binding.srl);
        assertEquals(1, (int) reviews.page);
        assertEquals(0, list.getAdapter().getItemCount());
        AppHost.run(1500);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("U Kyaw", reviews.adapter.list.get(0).getName());
        list.scrollBy(0, 3000);
        AppHost.run(1500);
        assertEquals(12, list.getAdapter().getItemCount());
        reviews.binding.ivBack.performClick();
        assertTrue(reviews.isFinishing());
    }

    @Test
    public void allAstrologersOpensTheGridAndBackReturnsHome() {
        TabHomeFragment home = openHome("g-home-4");
        home.binding.llAllAstrologer.performClick();
        AstrologerListActivity list = (AstrologerListActivity) AppHost.followNext();
        AppHost.run(1000);
        assertEquals(4, list.rvAstrologer.getAdapter().getItemCount());

        // The back arrow finishes the grid. Robolectric does not pass a finished activity's result
        // back, so receiveResult hands it to main. Main then shows a new home fragment and sets
        // mainpage to "mainpage".
        list.findViewById(R.id.iv_back).performClick();
        assertTrue(list.isFinishing());
        ShadowActivity shadow = shadowOf(list);
        shadowOf(main).receiveResult(list.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        AppHost.run(1000);
        assertNotSame(home, shownHome());
        assertEquals("mainpage", main.mainpage);
    }

    // ---- the rules the home tab rests on ----

    @Test
    public void astrologerRowIsKeptForTheDayAndConfigIsFetchedAgainAfterItsInterval() {
        openHome("g-home-5");
        SharedPreferences pref = main.getSharedPreferences("pref", Context.MODE_PRIVATE);
        PreferenceSingleton singleton = PreferenceSingleton.newInstance(main);
        // Keeps only the first cached astrologer. A count of 1 after reopening proves the tab used
        // the cache instead of fetching the row of 4.
        List<ResultArray> kept = Prefs.getHomepageAstrologers(pref).subList(0, 1);
        Prefs.setHomepageAstrologer(pref, new ArrayList<>(kept));
        // A config time 100 seconds old is within the interval, so it must stay unchanged, meaning
        // config was not fetched.
        long fresh = System.currentTimeMillis() - 100_000;
        singleton.putLong("lastconfigtime", fresh);
        assertEquals(1, reopenHome().adapter.getItemCount());
        assertEquals(fresh, singleton.getLong("lastconfigtime", 0));

        // Moving the stored day back by one makes the cache look like yesterday's. A config time
        // 3,601,000 ms old is past one hour. The tab must reload all 4 astrologers and store a
        // config time newer than stale plus 3,600,000.
        Prefs.setDayOfYear(Prefs.getDayOfYear() - 1);
        long stale = System.currentTimeMillis() - 3_601_000;
        singleton.putLong("lastconfigtime", stale);
        assertEquals(4, reopenHome().adapter.getItemCount());
        assertEquals(4, Prefs.getHomepageAstrologers(pref).size());
        assertTrue(singleton.getLong("lastconfigtime", 0) > stale + 3_600_000);

        // Restores the one-item cache. Moving the stored day ahead also fails to match today, so
        // the full row of 4 comes back.
        Prefs.setHomepageAstrologer(pref, new ArrayList<>(kept));
        Prefs.setDayOfYear(Prefs.getDayOfYear() + 1);              // kept since a later day of last year
        assertEquals(4, reopenHome().adapter.getItemCount());
    }

    @Test
    public void telenorNetworkOpensTheSubscriptionPromoOnceTheMptCheckFails() {
        // The setting is reset in finally, so later tests get the default even if openHome fails.
        AppHost.server().setNetworkPhone("0971230006");
        try {
            openHome("g-home-6");
        } finally {
            AppHost.server().setNetworkPhone("");
        }
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // The cast fails if any other fragment is shown, and the operator must be "telenor".
        assertEquals("telenor", ((SubscriptionFragment) shown).operator);
    }

    @Test
    public void newerVersionShowsTheDownloadButtonAndAForcedOneADialogThatStays() {
        // Serves version 590 for this launch only, then 589 again.
        AppHost.server().setVersion(590);
        try {
            openHome("g-home-7").binding.forceDownload.performClick();
        } finally {
            AppHost.server().setVersion(589);
        }
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The title must end with "Version  590", with two spaces, as written.
        assertTrue(((TextView) chooser.findViewById(R.id.tvTitleVersion)).getText().toString().endsWith("Version  590"));
        chooser.findViewById(R.id.playstore).performClick();
        // The Play Store intent's data must end with this app's package id.
        assertTrue(shadowOf(main.getApplication()).getNextStartedActivity().getDataString().endsWith("id=" + main.getPackageName()));
        chooser.dismiss();

        // The key is written as spelled, with commit so it is stored before the tab reopens. The
        // forced dialog must then stay open on back.
        main.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("force_upate", "1").commit();
        reopenHome();
        Dialog forced = ShadowDialog.getLatestDialog();
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }

    // ---- the way there ----

    /** Signed in with Google (its stand-in's prefs), the profile set up on the app's screens, home shown. */
    private TabHomeFragment openHome(String user) {
        // No birth date is stored, so the launch leads to the profile screens: birthday, then
        // gender, then MainActivity.
        Context context = AppHost.pointAppAtServer();
        LogInObj account = new LogInObj();
        account.setGplus(user);
        account.setFbusername("Aung");
        PreferenceSingleton.newInstance(context).putString("logintype", "google");
        PreferenceSingleton.newInstance(context).putObject("fbloginobj", account);
        // userid goes into the "pref" file with commit, so it is stored before the launch reads
        // it.
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("userid", user).commit();
        AppHost.launch();
        // Waits up to 20000 ms for the first started activity, the birthday screen. Month 4 below
        // is May.
        Activity profile = AppHost.awaitNext(20000);
        ((DatePicker) profile.findViewById(R.id.pickerBirthday)).updateDate(1990, 4, 17);
        profile.findViewById(R.id.btNextFillDate).performClick();
        AppHost.run(500);
        ((RadioButton) profile.findViewById(R.id.radMale)).setChecked(true);
        profile.findViewById(R.id.btNextSelectGender).performClick();
        main = (MainActivity) AppHost.awaitNext(20000);
        AppHost.run(3000);
        return shownHome();
    }

    private AstrologerDetailActivity openDetail(TabHomeFragment home, int position) {
        tap(home.binding.rvAstrologer, position);
        AstrologerDetailActivity detail = (AstrologerDetailActivity) AppHost.followNext();
        AppHost.run(1500);
        return detail;
    }

    /**
     * Switching away and back rebuilds the home fragment, so the reopened tab applies the stored
     * rules again.
     */
    private TabHomeFragment reopenHome() {
        BottomNavigationView tabs = main.findViewById(R.id.navigation_view);
        tabs.setSelectedItemId(R.id.action_others);
        AppHost.run(500);
        tabs.setSelectedItemId(R.id.action_home);
        AppHost.run(1500);
        return shownHome();
    }

    private TabHomeFragment shownHome() {
        // The home tab sits in frame_container, while screens opened from it replace contentFrame.
        return (TabHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static void tap(RecyclerView list, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for items not laid
        // out.
        list.scrollToPosition(position);
        AppHost.run(200);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_astrologer).performClick();
    }

    /**
     * A finger drawn down the list from its top. The layout then calls its listener when the
     * spinner's animation ends, which needs a drawn frame that Robolectric does not make: that call
     * is made here, before the looper runs the reply.
     */
    private static void pullDown(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // Down at y 10, then 30 moves every 20 pixels up to 600, then up at 600 after 700 ms.
        long start = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(start, start + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(layout.isRefreshing());
        // Reaches the private listener by reflection and calls onRefresh directly, as the method's
        // comment describes.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
