/*
 * Drives the app's daily-fortune subscription screens under Robolectric against the test server
 * that AppHost exposes. Each test signs in a fresh phone-login user, then works the UI by clicking
 * views, reading the fragment in the main screen's content frame and waiting for dialogs, with
 * AppHost.run giving the app time between steps. Each test shapes the server first: setPaid
 * decides whether a right code ends paid or unpaid, lastOtp and lastOtpSms supply the codes,
 * served counts requests, and setNetworkPhone sets the number the operator network reports. The
 * field main holds the current main screen and is reassigned whenever a step replaces that
 * activity.
 */
package com.bit.mintheinkha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.activities.BaganPayActivity;
import com.bit.mintheinkha.activities.DailyFortuneUnsubscribeActivity;
import com.bit.mintheinkha.activities.MainActivity;
import com.bit.mintheinkha.activities.SubscriptionOtpActivity;
import com.bit.mintheinkha.fragments.MptSubTodayFortuneFragment;
import com.bit.mintheinkha.fragments.SmsSubscriptionFragment;
import com.bit.mintheinkha.fragments.SubscriptionChoosePaymentFragment;
import com.bit.mintheinkha.fragments.SubscriptionContentFragment;
import com.bit.mintheinkha.fragments.SubscriptionFragment;
import com.bit.mintheinkha.fragments.SubscriptionOthersFragment;
import com.bit.mintheinkha.fragments.SubscriptionPaymentDialog;
import com.bit.mintheinkha.preferences.Prefs;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The daily-fortune subscription, from the home card: gate, payment and day, operator and wallets, content, unsubscribe, promo. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * Current main screen. JUnit makes a new instance per test, so this starts null; signIn sets
     * it, and it is replaced after a rotation or a new MainActivity, because shown(), openDaily()
     * and the other helpers read fragments and views through it.
     */
    private AppCompatActivity main;

    /** EventBus outlives the test: the screen left shown would still take the next test's events. */
    @After
    public void leaveNoScreenOnTheEventBus() {
        // Null main means the test failed before signIn reached the main screen. The removal is
        // committed synchronously and tolerates an already saved activity state, so the fragment
        // is detached before the next test runs.
        if (main != null && shown() != null) main.getSupportFragmentManager().beginTransaction().remove(shown()).commitNowAllowingStateLoss();
    }

    /**
     * Signs in a user with no payment, then checks three things on the payment choice: Next with
     * nothing chosen, the already-subscribed lookup, and the choice of the first operator channel
     * with Tuesday.
     */
    @Test
    public void dailyCardOpensThePaymentChoiceWithItsAlreadySubscribedPathAndChannelAndDayLeadOn() {
        signIn("951010001");
        SubscriptionChoosePaymentFragment choice = (SubscriptionChoosePaymentFragment) openDaily();
        // Nothing is chosen yet, so one alert carries both prompts, joined by a newline.
        choice.binding.btnNext.performClick();
        assertEquals(main.getString(R.string.choose_payment_method) + "\n" + main.getString(R.string.title_choice_days), dialogText());
        choice.binding.btnAlreadySubscribe.performClick();
        ((EditText) dialogWith(R.id.et_phone).findViewById(R.id.et_phone)).setText("0951010001");
        // The typed 0951010001 is reduced to 951010001 and given back its 0, so the reply repeats
        // the number as typed.
        tapInDialog(R.id.btn_ok);
        assertEquals("0951010001 has no subscription.", dialogText());
        // Tuesday must come back from the preferences as day 2, which is Monday-first numbering;
        // the first operator tile must record payment id 77777.
        assertTrue(choose(choice, 0, 0, R.id.rb_tue) instanceof MptSubTodayFortuneFragment);
        assertEquals("Daily fortune by MPT bill", choice.binding.tvPayment.getText().toString());
        assertEquals("77777", Prefs.getSubscriptionPaymentId());
        assertEquals(2, Prefs.getSubscriptionDay());
    }

    /**
     * Covers both paths of the operator screen: an MPT number gets the in-app OTP screen, and a
     * number of another operator gets the web payment page.
     */
    @Test
    public void operatorScreenSendsTheSmsCodeRefusesAWrongOneEndsUnpaidAndSendsOtherNumbersToTheWebPage() {
        signIn("951010002");
        MptSubTodayFortuneFragment operator = (MptSubTodayFortuneFragment) choose(openDaily(), 0, 0, R.id.rb_tue);
        // The operator screen fills in the signed-in number with a leading 0.
        assertEquals("0951010002", operator.etPhone.getText().toString());
        // The activity itself is the failure message, so a wrong screen is named in the report.
        Activity otp = requestOtp(operator);
        assertTrue(String.valueOf(otp), otp instanceof SubscriptionOtpActivity);
        // The SMS text is broadcast the way the SMS retriever delivers it, and the app must copy
        // the six-digit code into et_otp by itself.
        sendSms(otp, AppHost.server().lastOtpSms("951010002"));
        String right = AppHost.server().lastOtp("951010002");
        assertEquals(right, ((EditText) otp.findViewById(R.id.et_otp)).getText().toString());
        // Picks a code sure to differ from the right one: if the server happened to draw 000000,
        // 111111 is sent instead.
        verify(otp, right.equals("000000") ? "111111" : "000000");
        assertEquals("The code is not right. Please try again.", dialogText());
        // This user was never marked paid, so the right code ends in the unpaid message, not in a
        // subscription.
        verify(otp, right);
        assertTrue(dialogText().startsWith("The code is right, but the payment was not made"));
        tapInDialog(R.id.btn_ok);
        assertTrue(otp.isFinishing());
        // 09771234567 loses its 0 and becomes 9771234567. The server counts the 97 prefix as
        // telenor, not MPT, so it answers with a /page/subscribe URL, and the app opens
        // BaganPayActivity instead of the OTP screen.
        operator.etPhone.setText("09771234567");
        BaganPayActivity page = (BaganPayActivity) requestOtp(operator);
        assertTrue(page.url, page.url.startsWith(AppHost.server().baseUrl() + "/page/subscribe"));
        page.binding.ivRetry.performClick();
        assertEquals(View.GONE, page.binding.ivRetry.getVisibility());
        // Done does not close the page by itself; after 300 ms a confirmation dialog is up, and
        // only its positive button (button1) finishes the page.
        page.binding.tvDone.performClick();
        AppHost.run(300);
        assertFalse(page.isFinishing());
        tapInDialog(android.R.id.button1);
        assertTrue(page.isFinishing());
    }

    /**
     * Wallet channels: the OTP wallet and then KBZPay. Each ends unpaid because this user is never
     * passed to setPaid.
     */
    @Test
    public void walletsListEachPackageOnceAndEndUnpaidAfterTheSmsCodeOrTheKbzPayOrder() {
        signIn("951010004");
        // The second tile of the operator grid, with Friday, opens the wallet screen rather than
        // the operator screen.
        SubscriptionOthersFragment wallet = (SubscriptionOthersFragment) choose(openDaily(), 0, 1, R.id.rb_fri);
        // Exactly three radio children, one per package served, so a group filled twice fails
        // here.
        assertEquals(3, ((RadioGroup) wallet.getView().findViewById(R.id.rd_choose_package)).getChildCount());
        ((EditText) wallet.getView().findViewById(R.id.edt_phone)).setText("09790000004");
        subscribe(wallet);
        Dialog otp = dialogWith(R.id.edtOTP);
        // The OTP is entered in a dialog over the main screen, so the SMS broadcast goes through
        // main, not a separate activity.
        sendSms(main, AppHost.server().lastOtpSms("09790000004"));
        assertEquals(AppHost.server().lastOtp("09790000004"), ((EditText) otp.findViewById(R.id.edtOTP)).getText().toString());
        otp.findViewById(R.id.sendOTP).performClick();
        assertTrue(dialogText().startsWith("The code is right, but the payment was not made"));
        otp.findViewById(R.id.iv_close).performClick();
        // Back from the wallet screen must show the payment choice again, because choose casts
        // shown() to SubscriptionChoosePaymentFragment.
        main.onBackPressed();
        AppHost.run(2000);
        // The first tile of the other-payments grid, with Saturday, is the KBZPay path, where the
        // phone field stays hidden.
        wallet = (SubscriptionOthersFragment) choose(shown(), 1, 0, R.id.rb_sat);
        assertEquals(View.GONE, wallet.getView().findViewById(R.id.ph_holder).getVisibility());
        subscribe(wallet);
        // The positive button reports the KBZPay payment as done. The server's order check then
        // fails for an unpaid user, which gives the message asserted next.
        tapInDialog(android.R.id.button1);
        assertEquals("The KBZPay payment has not been received yet.", dialogText());
    }

    /**
     * A user marked paid before choosing any day: SMS day choice, content list, audio playback,
     * then unsubscribing from the list screen.
     */
    @Test
    public void paidUserPicksAnSmsDayThenTheCardOpensTheContentWhoseAudioPlays() {
        signIn("951010007");
        // Phone login keeps the user under "ph" plus the number, so this marks the user just
        // signed in as paid. With no day yet, the daily card leads to the SMS day choice.
        AppHost.server().setPaid("ph951010007", true);
        subscribeBySms(R.id.rb_mon);
        // With Monday now taken, the same card opens the content instead.
        SubscriptionContentFragment content = (SubscriptionContentFragment) openDaily();
        // List rows exist only after a layout pass, so the window is measured and laid out before
        // getChildAt.
        layout(main.getWindow().getDecorView());
        // Five groups: the server lists today and the four days before it, one group per date.
        assertEquals(5, content.elv.getExpandableListAdapter().getGroupCount());
        content.elv.getChildAt(1).performClick();
        // The server's tone lasts one second (8000 samples at 8 kHz), so 3000 ms lets playback
        // reach STATE_ENDED. Monday is day 1, hence the /audio/daily_1_ prefix.
        AppHost.run(3000);
        assertTrue(content.expAdapter.player.getCurrentMediaItem().localConfiguration.uri.toString().startsWith(AppHost.server().baseUrl() + "/audio/daily_1_"));
        assertNull(content.expAdapter.player.getPlayerError());
        assertEquals(Player.STATE_ENDED, content.expAdapter.player.getPlaybackState());
        content.btnUnsubscribe.performClick();
        Activity list = AppHost.followNext();
        assertTrue(String.valueOf(list), list instanceof DailyFortuneUnsubscribeActivity);
        AppHost.run(2000);
        layout(list.getWindow().getDecorView());
        // The count is read before the click, so the check below needs exactly one new unsubscribe
        // request.
        int unsubscribes = AppHost.server().served("/mpt_subscription/unsubscribe");
        ((RecyclerView) list.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.btn_unsubscribe).performClick();
        tapInDialog(R.id.btn_ok);
        assertEquals(unsubscribes + 1, AppHost.server().served("/mpt_subscription/unsubscribe"));
        assertEquals("You are unsubscribed. You will not be charged from tomorrow.", dialogText());
    }

    /**
     * A subscribed user adds Tuesday by MPT, then unsubscribes day by day from the others tab
     * until the SMS day choice offers every day again.
     */
    @Test
    public void subscriberAddsADayWithTakenDaysDisabledThenUnsubscribesOneDayAndAll() {
        signIn("951010008");
        AppHost.server().setPaid("ph951010008", true);
        subscribeBySms(R.id.rb_mon);
        ((SubscriptionContentFragment) openDaily()).btnSubscriptionAgain.performClick();
        AppHost.run(2000);
        SubscriptionChoosePaymentFragment choice = (SubscriptionChoosePaymentFragment) shown();
        // Monday is already subscribed, so the choice must not offer it again.
        assertFalse(choice.binding.rbMon.isEnabled());
        Activity otp = requestOtp((MptSubTodayFortuneFragment) choose(choice, 0, 0, R.id.rb_tue));
        // This user is paid, so the right code settles as a 30-day Tuesday subscription by MPT.
        verify(otp, AppHost.server().lastOtp("951010008"));
        assertEquals("You are subscribed to the daily fortune.", dialogText());
        tapInDialog(R.id.btn_ok);
        // OK opens a new main screen. It replaces main, or shown() would read the old activity.
        main = (AppCompatActivity) AppHost.awaitNext(20000);
        AppHost.run(2000);
        // Today's group lists one item per subscribed day: Monday and Tuesday.
        assertEquals(2, ((SubscriptionContentFragment) shown()).elv.getExpandableListAdapter().getChildrenCount(0));
        main.onBackPressed();
        AppHost.run(2000);
        ((BottomNavigationView) main.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.action_others);
        AppHost.run(2000);
        // Monday by SMS and Tuesday by MPT fall into two channel groups of one day each.
        // unsubscribeFirstDay sums over the groups, so the first call counts 2 and the second
        // counts 1.
        assertEquals(2, unsubscribeFirstDay());
        assertEquals("You are unsubscribed. You will not be charged from tomorrow.", dialogText());
        tapInDialog(R.id.btn_ok);
        assertEquals(1, unsubscribeFirstDay());
        tapInDialog(R.id.btn_ok);
        ((BottomNavigationView) main.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.action_home);
        AppHost.run(2000);
        // No day is left but the user is still paid, so the card goes back to the SMS day choice,
        // with Monday and Tuesday enabled.
        SmsSubscriptionFragment again = (SmsSubscriptionFragment) openDaily();
        assertTrue(again.binding.rbMon.isEnabled() && again.binding.rbTue.isEnabled());
    }

    @Test
    public void smsDayChoiceIsRebuiltWhenThePhoneTurns() {
        signIn("951010010");
        AppHost.server().setPaid("ph951010010", true);
        assertTrue(openDaily() instanceof SmsSubscriptionFragment);
        // No assertion follows: the test fails only if turning the phone, or the 2000 ms after it,
        // throws while the SMS day choice is rebuilt.
        AppHost.turn(main);
        AppHost.run(2000);
    }

    @Test
    public void paymentDialogClosesWhenThePhoneTurnsAndOpensAgain() {
        signIn("951010011");
        ((SubscriptionChoosePaymentFragment) openDaily()).binding.rlPayment.performClick();
        AppHost.run(1500);
        // turn returns the recreated activity; main must point at it, because every later lookup
        // goes through main.
        main = (MainActivity) AppHost.turn(main);
        AppHost.run(2000);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SubscriptionPaymentDialog));
        // After the rotation the normal flow must still reach the operator screen.
        assertTrue(choose(openDaily(), 0, 0, R.id.rb_tue) instanceof MptSubTodayFortuneFragment);
    }

    @Test
    public void operatorNetworkShowsThePromoWhoseSubscribeOpensThePaymentChoice() {
        AppHost.server().setNetworkPhone("0951010009");
        // The network number is cleared in finally, so it is gone even when signIn throws.
        try {
            // 0951010009 is reduced to 951010009, an MPT number, so the MPT header check answers
            // with 0951010009 during sign-in.
            signIn("951010009");
        } finally {
            AppHost.server().setNetworkPhone("");
        }
        // With the number known, the home frame opens on the subscription promo instead of the
        // usual home content.
        SubscriptionFragment promo = (SubscriptionFragment) shown();
        assertEquals("Get your daily fortune every morning for 100 Ks a day.", promo.binding.tvSubscription.getText().toString());
        assertEquals("0951010009", Prefs.getSubscriptionPhone());
        promo.binding.btnSubscribe.performClick();
        AppHost.run(2000);
        assertEquals("77777", ((SubscriptionChoosePaymentFragment) shown()).paymentId);
    }

    /** Phone login as a new user, from the launcher through the intro to the main screen. */
    private void signIn(String phone) {
        // Each awaitNext below waits up to 20000 ms for the next activity: the screen with the
        // phone-login button, the number entry, the code entry, the one with btn_skip, and finally
        // MainActivity.
        AppHost.pointAppAtServer();
        AppHost.launch();
        AppHost.awaitNext(20000).findViewById(R.id.btn_phone_login).performClick();
        Activity login = AppHost.awaitNext(20000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_next).performClick();
        // The code is read from the server, not from an SMS. The number is given without 0, and
        // the server normalises both forms to the same digits.
        verify(AppHost.awaitNext(20000), AppHost.server().lastOtp(phone));
        AppHost.awaitNext(20000).findViewById(R.id.btn_skip).performClick();
        main = (MainActivity) AppHost.awaitNext(20000);
        // 3000 ms lets the main screen load its home content before a test clicks on it.
        AppHost.run(3000);
    }

    private Fragment shown() {
        // The fragment in the content frame, or null when none is there.
        return main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /**
     * Callers cast the result to the screen they expect, so a wrong screen fails with a
     * ClassCastException at the call site.
     */
    private Fragment openDaily() {
        main.findViewById(R.id.cv_daily).performClick();
        AppHost.run(2000);
        return shown();
    }

    /** On the payment choice: the channel at (grid, position) of the payment dialog, the day, Next. */
    private Fragment choose(Fragment shown, int grid, int position, int day) {
        SubscriptionChoosePaymentFragment choice = (SubscriptionChoosePaymentFragment) shown;
        choice.binding.rlPayment.performClick();
        AppHost.run(1500);
        // Grid 0 is the operator list and any other value is the other-payments list of the newest
        // dialog.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(grid == 0 ? R.id.rv_operator : R.id.rv_others);
        // The dialog's list has view holders only after layout; without it,
        // findViewHolderForAdapterPosition returns null.
        layout(list.getRootView());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_payment).performClick();
        AppHost.run(300);
        // The day is found by id in the fragment's own view, so it must be a radio button on this
        // screen.
        choice.getView().findViewById(day).performClick();
        choice.binding.btnNext.performClick();
        AppHost.run(2000);
        return shown();
    }

    /** A paid user's card opens the SMS day choice; the day is confirmed and the app goes back home. */
    private void subscribeBySms(int day) {
        SmsSubscriptionFragment sms = (SmsSubscriptionFragment) openDaily();
        sms.getView().findViewById(day).performClick();
        sms.binding.btnGetSubscription.performClick();
        tapInDialog(R.id.close);
        // The dialog text is the failure message, so an unexpected reply shows up in the report.
        assertTrue(dialogText(), dialogText().startsWith("You will receive the"));
        tapInDialog(R.id.btn_ok);
    }

    private static void subscribe(SubscriptionOthersFragment wallet) {
        wallet.getView().findViewById(R.id.btn_subscribe).performClick();
        // After Subscribe, the control with id close in the dialog that follows is pressed.
        tapInDialog(R.id.close);
    }

    /** Others tab, daily fortune: unsubscribes the first listed day. Returns how many days were listed. */
    private int unsubscribeFirstDay() {
        main.findViewById(R.id.cv_daily).performClick();
        AppHost.run(1500);
        // One row per payment-channel group, each holding its own list of days.
        RecyclerView groups = shown().getView().findViewById(R.id.rv_unsubscribe);
        // Rows and their inner day lists exist only after layout.
        layout(main.getWindow().getDecorView());
        int count = 0;
        // Days are summed over every group before any is removed, so the result is the count
        // before this unsubscribe.
        for (int i = 0; i < groups.getChildCount(); i++) count += ((RecyclerView) groups.getChildAt(i).findViewById(R.id.rv_days)).getChildCount();
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_days)).getChildAt(0).findViewById(R.id.btn_unsubscribe).performClick();
        // The positive button confirms; the app's reply alert is left for the caller to read.
        tapInDialog(android.R.id.button1);
        return count;
    }

    /** Subscribe, accept the terms: the OTP request goes out and its answer opens the next screen. */
    private static Activity requestOtp(MptSubTodayFortuneFragment operator) {
        operator.btnSubscription.performClick();
        // Accepting the terms sends the OTP request. The next activity depends on the reply: the
        // OTP screen for MPT, the payment page otherwise.
        tapInDialog(R.id.btn_accept_and_subscribe);
        return AppHost.awaitNext(20000);
    }

    private static void verify(Activity otp, String code) {
        ((EditText) otp.findViewById(R.id.et_otp)).setText(code);
        otp.findViewById(R.id.btn_verify_otp).performClick();
    }

    private static void sendSms(Activity activity, String message) {
        // Same action and extras as a successful SMS retriever delivery; setPackage limits the
        // broadcast to this app's receivers.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        activity.sendBroadcast(sms.setPackage(activity.getPackageName()));
        // 500 ms lets the receiver fill in the code.
        AppHost.run(500);
    }

    /** The newest dialog once it shows the view id, waited for. */
    private static Dialog dialogWith(int id) {
        // Polls every 250 ms, at most 40 times (10000 ms). On timeout it still returns the newest
        // dialog, and the caller's findViewById then gives null.
        for (int i = 0; i < 40 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(id) == null); i++) AppHost.run(250);
        return ShadowDialog.getLatestDialog();
    }

    private static void tapInDialog(int id) {
        dialogWith(id).findViewById(id).performClick();
        // 1000 ms lets the tap's request and any reply dialog come through.
        AppHost.run(1000);
    }

    /** The text of the app's newest alert (R.id.txt), waited for. */
    private static String dialogText() {
        TextView text = dialogWith(R.id.txt).findViewById(R.id.txt);
        // Null when the newest dialog never showed an R.id.txt view.
        return text == null ? null : text.getText().toString();
    }

    private static void layout(View root) {
        // Exact width of 1080 and height up to 1920, then laid out at the measured height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }
}
