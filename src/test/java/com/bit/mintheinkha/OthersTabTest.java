/*
 * Exercises the others tab of the main screen and the screens its cards open, against the test
 * server. Most tests start from othersTab, which writes a signed-in user into both preference
 * stores and launches to the main screen; the first test instead logs in by phone and OTP. Cards
 * open their screens into the content frame, read back through shown, while the tab itself sits in
 * the frame container. Views are driven by clicks, picker dialogs and touch events, and results
 * are read from bindings, preferences and started intents.
 */
package com.bit.mintheinkha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bit.mintheinkha.activities.*;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.fragments.*;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raldevan.mmcalendar.view.SingleMonthView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import mmcalendar.MyanmarDateConverter;

/** The others tab's summary and the screens its cards open, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OthersTabTest {

    @Test
    public void tabShowsPhoneFromLoginThenNameAndBirthData() {
        AppHost.pointAppAtServer();
        AppHost.launch();
        // The first screen after the splash is expected to be the login screen, whose phone button
        // starts the flow.
        AppHost.awaitNext(20000).findViewById(R.id.btn_phone_login).performClick();
        Activity phone = AppHost.followNext();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("951110001");
        phone.findViewById(R.id.btn_next).performClick();
        AppHost.run(1500);
        Activity otp = AppHost.followNext();
        otp.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(otp.getPackageName())
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, AppHost.server().lastOtpSms("951110001")));
        AppHost.run(500);
        otp.findViewById(R.id.btn_verify_otp).performClick();
        ((IntroActivity) AppHost.awaitNext(20000)).gotoHomeActivity(null);
        AppCompatActivity main = (AppCompatActivity) AppHost.followNext();
        AppHost.run(2000);
        View tab = showOthersTab(main);
        // The typed number is shown with a leading 0 added.
        assertEquals("0951110001", text(tab, R.id.tv_phone));
        // No birth date yet: the weekday of today stands in its place.
        String[] days = main.getResources().getStringArray(R.array.arrDayOfWeek);
        // Calendar counts Sunday as 1 through Saturday as 7, so subtracting 1 indexes the array
        // from Sunday; a Wednesday, 4, gives index 3.
        assertEquals(days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1], text(tab, R.id.id_birthday));
        // What the profile setup stores is shown once the tab is drawn again.
        Prefs.setUserName("Aung Aung");
        Prefs.setDOB("15/07/1992");
        Prefs.setTOB("14:30");
        Prefs.setGender("female");
        // The tab is shown again, so it reads the new preferences.
        tab = showOthersTab(main);
        assertEquals("Aung Aung", text(tab, R.id.tv_user_name));
        // 15 July 1992 was a Wednesday, index 3 from Sunday, and the weekday follows the date in
        // brackets.
        assertEquals("15/07/1992(" + days[3] + ")", text(tab, R.id.id_birthday));
        // "14:30" is shown in 12-hour form with AM or PM.
        assertEquals("02:30 PM", text(tab, R.id.id_birth_time));
        assertEquals(main.getString(R.string.female), text(tab, R.id.id_gender));
    }

    @Test
    public void calendarShowsPickedDayInMyanmarDateAndFollowsTheSpinners() {
        AppCompatActivity main = othersTab();
        CalendarFragment calendar = (CalendarFragment) open(main, R.id.cv_calendar);
        LocalDate today = LocalDate.now();
        assertEquals(MyanmarDateConverter.convert(today.getYear(), today.getMonthValue(), today.getDayOfMonth()).toString(),
                calendar.binding.tvBurmeseDate.getText().toString());
        // The year spinner starts at FIRST_YEAR, so 2000 is at position 2000 - FIRST_YEAR; month
        // position 1 is February.
        calendar.binding.spYear.setSelection(2000 - CalendarFragment.FIRST_YEAR);
        calendar.binding.spMonth.setSelection(1);
        AppHost.run(500);
        // The wait after the spinners lets the month view redraw for February 2000 before its cell
        // is touched.
        tapDay(calendar.binding.calendarView, LocalDate.of(2000, 2, 14));
        assertEquals("Monday, 14 February 2000", calendar.binding.tvEngDate.getText().toString());
        assertEquals(MyanmarDateConverter.convert(2000, 2, 14).toString(), calendar.binding.tvBurmeseDate.getText().toString());
    }

    @Test
    public void profileEditReachesServerAndIsShownBack() {
        AppCompatActivity main = othersTab();
        UserProfileFragment profile = (UserProfileFragment) open(main, R.id.cv_profile);
        profile.binding.btnEditProfile.performClick();
        AppHost.run(300);
        profile.dialogBinding.txtName.setText("Su Su");
        // The pickers write the date as dd/MM/yyyy with its weekday, and the time as HH:mm.
        profile.dialogBinding.layoutChooseDOB.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so 6 is July.
        date.updateDate(1992, 6, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(200);
        assertEquals("15/07/1992", profile.dialogBinding.txtdob.getText().toString());
        assertEquals(main.getResources().getStringArray(R.array.arrDayOfWeek)[3], profile.dialogBinding.txtdow.getText().toString());
        profile.dialogBinding.layoutChooseTOB.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour and minute are each written with two digits, so 7 and 5 give "07:05".
        time.updateTime(7, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(200);
        assertEquals("07:05", profile.dialogBinding.txttob.getText().toString());
        profile.dialogBinding.rdFemale.setChecked(true);
        profile.dialogBinding.btnEdit.performClick();
        // The longer wait covers the edit request to the server and its answer.
        AppHost.run(3000);
        assertTrue(!profile.editProfileDialog.isShowing());
        assertEquals("Su Su", profile.binding.tvName.getText().toString());
        assertEquals("15/07/1992", profile.binding.tvDob.getText().toString());
        assertEquals("07:05", profile.binding.tvTob.getText().toString());
        assertEquals("female", profile.binding.tvGender.getText().toString());
        // The new birth date is also stored in the preferences, not only shown.
        assertEquals("15/07/1992", Prefs.getDOB());
    }

    @Test
    public void settingsKeepSwitchesAndFontChangesCustomTextViews() {
        AppCompatActivity main = othersTab();
        SettingFragment settings = (SettingFragment) open(main, R.id.cv_maintain);
        // The weekly switch is expected on for a user who never changed it.
        assertTrue(settings.switchWeeklyNoti.isChecked());
        settings.switchWeeklyNoti.setChecked(false);
        settings.switchNoti.setChecked(!settings.switchNoti.isChecked());
        boolean notiOff = settings.switchNoti.isChecked();
        String font = Prefs.getDefaultFont();
        Typeface before = settings.txtFont.getTypeface();
        // A CustomTextView made before the change shows the font in force at that time.
        Typeface plain = new CustomTextView(main).getTypeface();
        settings.txtFont.performClick();
        settings.btnInvisible.performClick();
        settings.btnVisible.performClick();
        assertNotEquals(font, Prefs.getDefaultFont());
        assertNotEquals(before, settings.txtFont.getTypeface());
        // A new CustomTextView made after the change has another typeface, so the font is picked
        // up when a view is built.
        assertNotEquals(plain, new CustomTextView(main).getTypeface());
        // Leaving and opening settings again shows whether the switch states were kept.
        main.onBackPressed();
        AppHost.run(1000);
        settings = (SettingFragment) open(main, R.id.cv_maintain);
        assertTrue(!settings.switchWeeklyNoti.isChecked());
        assertEquals(notiOff, settings.switchNoti.isChecked());
    }

    @Test
    public void aboutAndPrivacyLoadTheServersPages() throws Exception {
        AppCompatActivity main = othersTab();
        AboutFragment about = (AboutFragment) open(main, R.id.cv_about);
        // The web view's last loaded address is read from its Robolectric shadow.
        String aboutUrl = shadowOf((WebView) about.requireView().findViewById(R.id.webViewAboutUs)).getLastLoadedUrl();
        // The page is fetched again over the network, so its body can be checked as well as its
        // address.
        assertTrue(aboutUrl, aboutUrl.startsWith(AppHost.server().baseUrl()) && page(aboutUrl).contains("<h2>About</h2>"));
        main.onBackPressed();
        AppHost.run(1000);
        WebBrowserFragment privacy = (WebBrowserFragment) open(main, R.id.cv_privacy_policy);
        String privacyUrl = shadowOf(privacy.binding.interWeb).getLastLoadedUrl();
        assertTrue(privacyUrl, privacyUrl.startsWith(AppHost.server().baseUrl()) && page(privacyUrl).contains("<h2>Privacy</h2>"));
    }

    @Test
    public void eachNotificationOpensItsOwnDetailAndLink() {
        AppCompatActivity main = othersTab();
        NotificationFragment list = (NotificationFragment) open(main, R.id.cv_notification);
        // The server is expected to hold exactly two notifications for this user.
        assertEquals(2, list.adapter.getItemCount());
        for (int row = 0; row < 2; row++) {
            String title = text(list.rvNotification.getChildAt(row), R.id.tv_title);
            list.rvNotification.getChildAt(row).findViewById(R.id.cv_notification).performClick();
            AppHost.run(2000);
            NotificationDetailFragment detail = (NotificationDetailFragment) shown(main);
            // The detail must show the note of the row that was clicked, matched by id and title.
            assertEquals(list.adapter.notiList.get(row).getNotificationId().intValue(), detail.notificationId);
            assertEquals(title, detail.binding.tvTitle.getText().toString());
            detail.binding.btnContinue.performClick();
            AppHost.run(2000);
            // Continue returns to the list, which is a new fragment, so the reference is replaced
            // before the next row.
            list = (NotificationFragment) shown(main);
        }
        // Only the article note carries a link; Continue opens it in the app.
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals("/article_detail", link.getData().getPath());
        // The link resolves through the manifest to DynamicLinkActivity, so it opens inside the
        // app.
        assertEquals(DynamicLinkActivity.class.getName(), main.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // A turn of the phone on a detail builds the main screen again, which opens on the home tab.
        // The detail is built again on the way and asks for its own note, so no error shows.
        list.rvNotification.getChildAt(1).findViewById(R.id.cv_notification).performClick();
        AppHost.run(2000);
        main = (AppCompatActivity) AppHost.turn(main);
        AppHost.run(2000);
        assertTrue(shown(main) instanceof MainFragment);
        // No alert fragment may be present after the turn.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof AlertforUser));
    }

    @Test
    public void logoutClearsTheLoginAndLeadsToLogin() {
        AppCompatActivity main = othersTab();
        main.findViewById(R.id.cv_logout).performClick();
        AppHost.run(500);
        // The confirmation is found by the empty tag under which it is shown.
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(confirm instanceof AlertforUser);
        confirm.getDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.run(500);
        // OK finishes the main screen and is expected to start the login screen.
        assertTrue(main.isFinishing());
        assertTrue(AppHost.followNext() instanceof LogInActivity);
        // Started again, the app asks for a login.
        AppHost.launch();
        assertTrue(AppHost.awaitNext(20000) instanceof LogInActivity);
    }

    /** A signed-in user with a profile (as login and profile setup leave one) on the others tab. */
    private static AppCompatActivity othersTab() {
        // The login is written into both preference stores, PreferenceSingleton and Prefs, before
        // launch.
        PreferenceSingleton app = PreferenceSingleton.newInstance(AppHost.pointAppAtServer());
        LogInObj user = new LogInObj();
        user.setFbid("");
        user.setGplus("others-user");
        app.putString("logintype", "google");
        app.putObject("fbloginobj", user);
        // apply writes the flags in the background, but the in-memory values are already set when
        // launch reads them.
        Prefs.getPrefs().edit().putBoolean("islogin", true).putString("userid", "others-user").putString("logintype", "google").apply();
        Prefs.setDOB("01/01/1990");
        AppHost.launch();
        Activity main = AppHost.awaitNext(20000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        AppHost.run(2000);
        // The tab is shown before returning, so callers can click its cards right away.
        showOthersTab((AppCompatActivity) main);
        return (AppCompatActivity) main;
    }

    private static View showOthersTab(AppCompatActivity main) {
        BottomNavigationView tabs = main.findViewById(R.id.navigation_view);
        // Home is selected first, so selecting others always builds the tab again and it reads the
        // current preferences.
        tabs.setSelectedItemId(R.id.action_home);
        AppHost.run(500);
        tabs.setSelectedItemId(R.id.action_others);
        AppHost.run(2000);
        // Returns the root view of the fragment in the frame container.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container).requireView();
    }

    /**
     * The wait covers the card's screen loading its data.
     */
    private static Fragment open(AppCompatActivity main, int card) {
        main.findViewById(card).performClick();
        AppHost.run(2500);
        return shown(main);
    }

    /**
     * Screens opened from the tab's cards go into contentFrame, not frame_container.
     */
    private static Fragment shown(AppCompatActivity main) { return main.getSupportFragmentManager().findFragmentById(R.id.contentFrame); }

    /** Touches the cell of the day in the month view: a row of weekday labels, then weeks from Sunday. */
    private static void tapDay(SingleMonthView view, LocalDate day) {
        // getValue counts Monday 1 to Sunday 7, and % 7 makes Sunday column 0; February 2000
        // starts on a Tuesday, 2, so the 14th is cell 2 + 13 = 15.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // Cell 15 is column 15 % 7 = 1, the Monday column, touched at its centre, 1.5 sevenths of
        // the width.
        float x = (cell % 7 + 0.5f) * view.getWidth() / 7f;
        // The view is divided into seven rows, with the weekday labels first; cell 15 is week 2,
        // touched at 3.5 sevenths of the height.
        float y = (cell / 7 + 1.5f) * view.getHeight() / 7f;
        long now = SystemClock.uptimeMillis();
        // Down and up fall on the same point 50 ms apart, read as one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.run(200);
    }

    private static String page(String url) throws Exception {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            // The whole body is read and decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Fails with a cast or null error when the id is missing or not a TextView.
     */
    private static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }
}
