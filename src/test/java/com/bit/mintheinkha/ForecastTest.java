/*
 * Robolectric tests that sign a user in by writing preferences, launch the app through AppHost,
 * switch MainActivity to its forecast tab and drive each card by clicking it. forecastTab prepares
 * the state and waits for MainActivity. open clicks a card and returns the fragment now filling
 * contentFrame. AppHost.run advances the main looper so that server replies and posted work land
 * before each assertion. Request counts from AppHost.server() separate data fetched over the
 * network from data read back from the database or fetched again by a refresh. Reflection reaches
 * SwipeRefreshLayout's listener, and adapter fields are read directly to check list contents.
 */
package com.bit.mintheinkha;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bit.mintheinkha.activities.ArticleDetailActivity;
import com.bit.mintheinkha.activities.ArticleListActivity;
import com.bit.mintheinkha.activities.FriendBadinActivity;
import com.bit.mintheinkha.activities.MainActivity;
import com.bit.mintheinkha.adapters.ArticleAdapter;
import com.bit.mintheinkha.db.DatabaseManager;
import com.bit.mintheinkha.db.WeeklyDao;
import com.bit.mintheinkha.fragments.ArticleCategoryFragment;
import com.bit.mintheinkha.fragments.ArticleDetailFragment;
import com.bit.mintheinkha.fragments.FragmentInputForFriendInfo;
import com.bit.mintheinkha.fragments.MatphatYanphatFragment;
import com.bit.mintheinkha.fragments.WeeklyFragment;
import com.bit.mintheinkha.fragments.YearFragment;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.WeeklyObj;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** The forecast tab's cards and the screens they open, on the stand-in's content. */
@RunWith(RobolectricTestRunner.class)
public class ForecastTest {

    /** A signed-in user (as the phone login leaves one) on the main screen's forecast tab. */
    private static AppCompatActivity forecastTab() {
        // The context returned here is the one every preference below is written into, so this
        // call must come first.
        Context context = AppHost.pointAppAtServer();
        LogInObj user = new LogInObj();
        user.setGplus("forecast-user");
        PreferenceSingleton.newInstance(context).putString("logintype", "google");
        PreferenceSingleton.newInstance(context).putObject("fbloginobj", user);
        // The login type is written to both PreferenceSingleton and Prefs, so either read path
        // sees a signed-in Google user.
        Prefs.getPrefs().edit().putBoolean("islogin", true).putString("userid", "forecast-user").putString("logintype", "google").apply();
        // With a birth date already stored, the launch is expected to reach MainActivity directly,
        // as the assertion after the loop checks.
        Prefs.setDOB("01/01/1990");
        AppHost.launch();
        Activity main = null;
        // Polls in one-second steps for up to 20 seconds of looper time. Each pass runs the looper
        // and then takes the next started activity, if there is one. If none has started by 20000
        // ms, main is still null and the assertion below fails.
        for (int waited = 0; main == null && waited < 20000; waited += 1000) {
            AppHost.run(1000);
            main = AppHost.followNext();
        }
        // String.valueOf makes a failure message name the activity actually reached, or print
        // "null".
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Gives the main screen time to finish its own startup work before the tab is switched.
        AppHost.run(2000);
        ((BottomNavigationView) main.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.action_forecast);
        AppHost.run(1000);
        return (AppCompatActivity) main;
    }

    /**
     * Clicks a card on the tab and, after 2000 ms, returns whatever fragment fills contentFrame,
     * which is null if none does.
     */
    private static Fragment open(AppCompatActivity main, int card) {
        main.findViewById(card).performClick();
        AppHost.run(2000);
        return screen(main);
    }

    private static Fragment screen(AppCompatActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Counts unique article idx values. When this equals the item count, for example 7 items with
     * 7 ids, no article was added twice.
     */
    private static int distinctIds(ArticleAdapter adapter) {
        Set<Integer> ids = new HashSet<>();
        adapter.articles.forEach(article -> ids.add(article.getIdx()));
        return ids.size();
    }

    /** Taps a date field and sets the date in the picker it opens. */
    private static void pickDate(View field, int year, int month, int day) {
        // The click is expected to open a DatePickerDialog, taken as the latest dialog. Months are
        // zero-based as in DatePicker, so 5 means June.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // The positive button hands the date to the field's listener, and the short run lets any
        // posted work finish.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(200);
    }

    /** Drags the list down well past the refresh distance and lets go. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // All events share one down time, and each event's time is offset by its y. This gives a
        // 1200-pixel drag in 30-pixel steps over 1.2 seconds.
        long time = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // y == 0 sends ACTION_DOWN and the rest send ACTION_MOVE, which makes 41 events from 0 to
        // 1200.
        for (int y = 0; y <= 1200; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + y, y == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The layout judges the drag on ACTION_UP. isRefreshing then confirms the drag passed the
        // trigger distance.
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        assertTrue(layout.isRefreshing());
        // The layout calls its listener when the spinner's view animation ends, and views are
        // never drawn here, so that animation never ends: the test makes that call.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The field is private, so it must be made accessible before get. getDeclaredField throws
        // if the field is absent, which the declared exception covers.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void eachCardOpensItsScreenAndBackReturnsToTheTab() {
        AppCompatActivity main = forecastTab();
        // cards and screens are parallel arrays: the card at index i must open a fragment of the
        // class at the same index.
        int[] cards = {R.id.cardWeeklyBaydin, R.id.cardYearBadin, R.id.cardForFriend, R.id.cv_matephat, R.id.cv_baydin_for_life};
        Class<?>[] screens = {WeeklyFragment.class, YearFragment.class, FragmentInputForFriendInfo.class, MatphatYanphatFragment.class, ArticleCategoryFragment.class};
        for (int i = 0; i < cards.length; i++) {
            Fragment screen = open(main, cards[i]);
            assertTrue(String.valueOf(screen), screens[i].isInstance(screen));
            // Back pops the card's fragment. Finding cv_good_number_color again proves the
            // forecast tab is showing.
            main.onBackPressed();
            AppHost.run(1000);
            assertNotNull(main.findViewById(R.id.cv_good_number_color));
        }
        // This card starts an activity instead of replacing a fragment, so the next started
        // activity is followed. The list is for category "9" and holds 7 articles after 2000 ms.
        main.findViewById(R.id.cv_good_number_color).performClick();
        Activity list = AppHost.followNext();
        assertTrue(list instanceof ArticleListActivity);
        assertEquals("9", list.getIntent().getStringExtra("category_id"));
        AppHost.run(2000);
        assertEquals(7, ((RecyclerView) list.findViewById(R.id.article_list)).getAdapter().getItemCount());
    }

    @Test
    public void weeklyReadingIsFetchedOnceThenReadFromTheDatabase() {
        DatabaseManager.helper = null; // a new process: no database helper is open yet
        AppCompatActivity main = forecastTab();
        // Counts the requests made before the card opens, so earlier traffic does not matter. The
        // first open must add exactly one.
        int before = AppHost.server().served("/weekly/weekly_baydin");
        View first = open(main, R.id.cardWeeklyBaydin).requireView();
        assertEquals(before + 1, AppHost.server().served("/weekly/weekly_baydin"));
        Calendar calendar = new GregorianCalendar(Locale.UK);
        // Builds the week key for the stored row. With Locale.UK, weeks start on Monday, so a
        // Sunday is moved into the following week. For example, a Sunday in week 10 is looked up
        // as week 11.
        int week = calendar.get(Calendar.WEEK_OF_YEAR) + (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 1 : 0);
        // Reads the stored row by that week and the day from Prefs.getDayOfWeek(), which follows
        // the 01/01/1990 birth date set in forecastTab.
        WeeklyObj stored = new WeeklyDao(DatabaseManager.getInstance(main)).getByWeekOfYearAndDay(week, Prefs.getDayOfWeek());
        assertNotNull(stored.getDescription());
        assertEquals(stored.getDescription(), text(first, R.id.txtDesc));
        assertEquals(stored.getYatayar(), text(first, R.id.txtYaTaYarDesc));
        main.onBackPressed();
        AppHost.run(1000);
        View second = open(main, R.id.cardWeeklyBaydin).requireView();
        // An unchanged count proves the second open was filled from the database, not the network.
        assertEquals(before + 1, AppHost.server().served("/weekly/weekly_baydin"));
        assertEquals(stored.getDescription(), text(second, R.id.txtDesc));
        assertEquals(stored.getTitle(), text(second, R.id.txtDay));
        assertEquals(View.VISIBLE, second.findViewById(R.id.layoutWeeklyHeader).getVisibility());
    }

    @Test
    public void yearlyShowsLastThisAndNextYearOpenOnThisYear() {
        AppCompatActivity main = forecastTab();
        YearFragment year = (YearFragment) open(main, R.id.cardYearBadin);
        ViewPager pager = year.requireView().findViewById(R.id.viewpager);
        // Three pages (last, this and next year), with the middle page, index 1, shown first.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertFalse(year.lifeObjs.get(1).getDescription().isEmpty());
        boolean shown = false;
        // A ViewPager's children are only the pages it has created. The loop looks for any created
        // page whose description matches the middle year's.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            shown |= page.findViewById(R.id.txtDesc) != null && text(page, R.id.txtDesc).equals(year.lifeObjs.get(1).getDescription());
        }
        assertTrue(shown);
    }

    @Test
    public void friendFormShowsTheFriendsReading() {
        AppCompatActivity main = forecastTab();
        View form = open(main, R.id.cardForFriend).requireView();
        ((EditText) form.findViewById(R.id.edName)).setText("Aung Aung");
        // Month 5 is June. The field shows the day unpadded and the month padded to two digits, as
        // "1/06/1995".
        pickDate(form.findViewById(R.id.edTimeOfBirthday), 1995, 5, 1);
        assertEquals("1/06/1995", text(form, R.id.edTimeOfBirthday));
        form.findViewById(R.id.btOk).performClick();
        AppHost.run(2000);
        assertTrue(String.valueOf(screen(main)), screen(main) instanceof FriendBadinActivity);
        View view = screen(main).requireView();
        // The loading view stays up until the clip ends. The clip never plays here, so the test
        // calls its completion listener through the shadow.
        assertEquals(View.VISIBLE, view.findViewById(R.id.llloadingView).getVisibility());
        // the loading clip ends: the reading that has come in is shown
        shadowOf((VideoView) view.findViewById(R.id.VideoView)).getOnCompletionListener().onCompletion(null);
        AppHost.run(500);
        assertEquals(View.VISIBLE, view.findViewById(R.id.llNormalViewFriendBadin).getVisibility());
        // The reading's title must contain the name typed into the form.
        assertTrue(text(view, R.id.txtDay).contains("Aung Aung"));
        assertFalse(text(view, R.id.txtDesc).isEmpty());
    }

    @Test
    public void friendFormRefusesAnEmptyNameOrAnEmptyFieldOfItsMode() {
        AppCompatActivity main = forecastTab();
        View form = open(main, R.id.cardForFriend).requireView();
        EditText name = form.findViewById(R.id.edName);
        // A date is given but the name is left empty, so pressing OK must keep the form and set an
        // error on the name field.
        pickDate(form.findViewById(R.id.edTimeOfBirthday), 1995, 5, 1);
        form.findViewById(R.id.btOk).performClick();
        AppHost.run(500);
        assertTrue(screen(main) instanceof FragmentInputForFriendInfo);
        assertNotNull(name.getError());
        // age mode with a name but no age
        name.setText("Aung Aung");
        // Switches the form to age mode, where an empty age field also blocks submission.
        form.findViewById(R.id.llAgeinput).performClick();
        form.findViewById(R.id.btOk).performClick();
        AppHost.run(500);
        assertNotNull(((EditText) form.findViewById(R.id.edAge)).getError());
        assertTrue(screen(main) instanceof FragmentInputForFriendInfo);
        // the time field opens its picker while still empty
        form.findViewById(R.id.edTime).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        ((EditText) form.findViewById(R.id.edAge)).setText("30");
        form.findViewById(R.id.btOk).performClick();
        AppHost.run(2000);
        assertTrue(screen(main) instanceof FriendBadinActivity);
    }

    @Test
    public void coupleFormShowsTheResult() {
        AppCompatActivity main = forecastTab();
        View form = open(main, R.id.cv_matephat).requireView();
        ((EditText) form.findViewById(R.id.malename)).setText("Aung Aung");
        ((EditText) form.findViewById(R.id.femalename)).setText("Su Su");
        // Months 0 and 2 are January and March.
        pickDate(form.findViewById(R.id.maledob), 1990, 0, 1);
        pickDate(form.findViewById(R.id.femaledob), 1992, 2, 5);
        form.findViewById(R.id.lookdata).performClick();
        AppHost.run(2000);
        // The result appears inside the same fragment. Each side's field starts with the name
        // entered for it.
        assertEquals(View.VISIBLE, form.findViewById(R.id.badinform).getVisibility());
        assertTrue(text(form, R.id.malenatkhat).startsWith("Aung Aung"));
        assertTrue(text(form, R.id.femalenatkhat).startsWith("Su Su"));
        assertFalse(text(form, R.id.showbadin).isEmpty());
        // isShown is true only when the view and all its ancestors are visible.
        for (int image : new int[]{R.id.maleprofile, R.id.femaleprofile}) assertTrue(form.findViewById(image).isShown());
    }

    @Test
    public void categoryListPagesRefreshesWithoutDuplicatesAndOpensTheArticlePager() throws Exception {
        AppCompatActivity main = forecastTab();
        RecyclerView categories = open(main, R.id.cv_baydin_for_life).requireView().findViewById(R.id.category_list);
        // The category screen lists 3 categories. The first one's article requests are counted
        // under the path ending in /1.
        assertEquals(3, categories.getAdapter().getItemCount());
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity list = AppHost.followNext();
        assertTrue(list instanceof ArticleListActivity);
        AppHost.run(2000);
        // page 1 holds five articles; the list asks for page 2 by itself as its end comes into view
        ArticleAdapter articles = (ArticleAdapter) ((RecyclerView) list.findViewById(R.id.article_list)).getAdapter();
        assertEquals(7, articles.getItemCount());
        // 7 items with 7 distinct ids means page 2 was appended without repeating page 1.
        assertEquals(7, distinctIds(articles));
        // Taken before the refresh, so the refresh must add exactly one first-page request.
        int firstPages = AppHost.server().served("/articles/article_bycate_id/1");
        pullToRefresh(list.findViewById(R.id.srl));
        AppHost.run(2000);
        assertEquals(firstPages + 1, AppHost.server().served("/articles/article_bycate_id/1"));
        // The counts stay at 7 after the refresh, so the list was reloaded in place, not appended
        // to.
        assertEquals(7, distinctIds(articles));
        assertEquals(7, articles.getItemCount());
        ((RecyclerView) list.findViewById(R.id.article_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ArticleDetailActivity detail = (ArticleDetailActivity) AppHost.followNext();
        AppHost.run(2000);
        ViewPager pager = detail.findViewById(R.id.viewpager);
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem is expected to return the pager's fragment for that position, so its
        // title view can be read.
        ArticleDetailFragment page = (ArticleDetailFragment) pager.getAdapter().instantiateItem(pager, 1);
        assertEquals(articles.articles.get(1).getTitle(), page.articleTitleTV.getText().toString());
        // the first article's button asks an astrologer through the main screen
        pager.setCurrentItem(0);
        AppHost.run(2000);
        ArticleDetailFragment first = (ArticleDetailFragment) pager.getAdapter().instantiateItem(pager, 0);
        // The redirect button opens a dialog. Its cv_ask card must start the main screen on
        // ASK_SCREEN with GO_HOME false, and the dialog must close.
        first.btnRedirect.performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.cv_ask).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(Constant.ScreenID.ASK_SCREEN, next.getSerializableExtra("screenId"));
        assertFalse(next.getBooleanExtra("GO_HOME", true));
        assertFalse(ask.isShowing());
    }
}
