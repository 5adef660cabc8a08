/*
 * Drives the live-booking flow end to end under Robolectric, from the home tab's card through the
 * booking list, the create-booking form, payment, the call screens and back to the list. Each test
 * signs in under its own user name and then works the screens only through taps, touch events,
 * broadcasts and push messages, reading the results back from views, toasts and dialogs. The
 * private helpers build on each other: bookingList and openCreateBooking reach the form,
 * pickAstrologer and openSchedule open its pickers, fill and book complete it, and slotState
 * reports a slot by the toast its tap gives. Dialog fragments are looked up with dialog, which
 * returns the newest added one of a type.
 */
package com.bit.mintheinkha;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.activities.*;
import com.bit.mintheinkha.databinding.ActivityCreateBookingBinding;
import com.bit.mintheinkha.fragments.*;
import com.bit.mintheinkha.service.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torvivel.payment.KBZPay;
import com.torvivel.payment.dialog.DownloadDialog;

import java.time.*;
import java.time.temporal.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Live bookings from the home tab's live card: list, book, slot states, cancel, join and call. */
@RunWith(RobolectricTestRunner.class)
public class LiveBookingTest {


    /**
     * A user name used by no other test has no bookings yet, so the list is expected to show its
     * empty-state text.
     */
    @Test
    public void liveCardOpensTheUsersBookingList() {
        Activity list = bookingList("live-list");
        assertTrue(list instanceof LiveBookingListActivity);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_no_booking).getVisibility());
    }

    /** Booking an open slot with KBZPay: the wallet's install prompt, the slot booked for everyone, freed by a cancel. */
    @Test
    public void bookingHoldsTheSlotAndCancellingFreesIt() {
        // The first astrologer is used here; the join test uses the second, so the two tests do
        // not book the same slot list.
        Activity create = openCreateBooking(bookingList("live-book"));
        String[] slot = book(create, 0);
        // Only the install prompt's dialog class is checked, not its text; any shown
        // DownloadDialog passes.
        assertTrue("KBZPay install prompt", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DownloadDialog));
        // The slot is probed only after booking, by a fresh schedule, so this reflects what the
        // server now reports for it.
        assertEquals("booked", slotState(create, slot));
        clickOk(create);                                // "I have paid": the stand-in's order query answers unpaid
        // The paid flag was never set for this user, so the order query answers unpaid and the
        // alert says so.
        assertEquals("The KBZPay payment has not been received yet.", alertText(create));

        // The wallet's result: a cancelled payment cancels the booking, which frees the slot.
        LocalBroadcastManager.getInstance(create).sendBroadcast(new Intent("mpt.kbz.com").putExtra(KBZPay.EXTRA_RESULT, KBZPay.CANCEL));
        // The cancel result reaches the app only through the local broadcast, so the wait lets the
        // cancellation request finish before its alert is read.
        AppHost.run(1500);
        assertEquals("The booking is cancelled.", alertText(create));
        assertEquals("open", slotState(create, slot));

        // Leaving the form is expected to bring up the booking list, which followNext returns.
        create.onBackPressed();
        Activity list = AppHost.followNext();
        AppHost.run(1500);
        // The list shows the booking as "date (time)", the same form fill split apart; for slot
        // {D, "10:00"} the row reads "D (10:00)".
        assertEquals(slot[0] + " (" + slot[1] + ")", text(firstRow(list), R.id.tv_date));
        assertEquals("Cancelled", text(firstRow(list), R.id.tv_status));
        // A cancelled booking must not offer the join card.
        assertEquals(View.GONE, firstRow(list).findViewById(R.id.cv_join).getVisibility());
    }

    /** A paid booking joins through client_join_call; a call push rings, accepting opens the video, ending the invite ends the booking. */
    @Test
    public void paidBookingJoinsTheCallAndEndingTheInviteEndsIt() {
        Activity create = openCreateBooking(bookingList("live-join"));
        String[] slot = book(create, 1);
        AppHost.server().setPaid("live-join", true);
        clickOk(create);                       // paid: the KBZPay order query settles the booking
        AppHost.run(1500);
        // The second OK closes the alert that follows settling, which is expected to lead to the
        // booking list.
        clickOk(create);
        LiveBookingListActivity list = (LiveBookingListActivity) AppHost.followNext();
        AppHost.run(1500);
        assertEquals("Paid. Join at the booked time", text(firstRow(list), R.id.tv_status));
        firstRow(list).findViewById(R.id.cv_join).performClick();
        AppHost.run(1500);
        // The join click starts the video screen through an intent, read here from the
        // application's record of started activities.
        Intent joined = shadowOf(list.getApplication()).getNextStartedActivity();
        String channel = joined.getStringExtra("channel_name");
        assertEquals(VideoChatViewActivity.class.getName(), joined.getComponent().getClassName());
        // The channel name is "booking_" followed by the booking id; the id is cut from it below
        // to address the call pushes.
        assertTrue(channel, channel.startsWith("booking_") && joined.getStringExtra("token").length() > 0);

        // The astrologer's call: two rings; the first is accepted, the second ended.
        String bookingId = channel.substring("booking_".length());
        // Two pushes are sent before either is answered, so two call screens exist; the first is
        // accepted, and the second is kept to test ending.
        CallActivity call = callPush(bookingId, slot[0]), second = callPush(bookingId, slot[0]);
        assertEquals("Daw Khin Su", text(call, R.id.tv_astrologer));
        // Both permissions are granted before accepting, so the video screen can open without
        // asking for them.
        shadowOf(list.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        call.findViewById(R.id.btn_accept).performClick();
        AppHost.run(1500);
        VideoChatViewActivity video = (VideoChatViewActivity) AppHost.followNext();
        // The video screen must join the same channel the join click announced.
        assertEquals(channel, video.channelName);
        AppHost.run(2500);
        // After the wait, exactly one view sits in the local container, the user's own video.
        assertEquals(1, video.mLocalContainer.getChildCount());
        assertTrue(Integer.parseInt(text(video, R.id.tv_remaining)) >= 1);
        // A push while the video screen is up must start no call screen, so callPush returns null
        // here.
        assertNull("no ringing over the video screen", callPush(bookingId, slot[0]));
        // The call button ends the call; clickOk confirms the prompt, after which the screen
        // finishes and empties its local container.
        video.findViewById(R.id.btn_call).performClick();
        clickOk(video);
        assertTrue(video.isFinishing());
        assertEquals(0, video.mLocalContainer.getChildCount());

        // Ending from the still-open second ring is what ends the booking on the server.
        second.findViewById(R.id.btn_end).performClick();
        AppHost.run(1500);
        assertTrue(second.isFinishing());
        // The list does not update on its own, so the refresh icon is pressed before the status is
        // read.
        list.binding.ivRefresh.performClick();
        AppHost.run(1500);
        assertEquals("The call has ended", text(firstRow(list), R.id.tv_status));
    }

    /** A promo code given up before booking: the booking is paid with the chosen channel, not as a promo. */
    @Test
    public void promoGivenUpBeforeBookingPaysWithTheChosenChannel() {
        Activity create = openCreateBooking(bookingList("live-promo"));
        // The form is filled but not booked, so the promo choice can be changed before confirming.
        fill(create, 0);
        ((CompoundButton) create.findViewById(R.id.cb_promo)).setChecked(true);
        ((EditText) create.findViewById(R.id.edt_promo)).setText("NEWYEAR");
        // With the promo box ticked and a code entered, the confirm dialog appears; Cancel leaves
        // without booking.
        bookButton(create).performClick();
        AppHost.run(300);
        dialog(create, SuccessBoxDialog.class).getDialog().findViewById(R.id.cancel).performClick();
        ((CompoundButton) create.findViewById(R.id.cb_promo)).setChecked(false);
        // The second press books without the promo; Close goes ahead, as in book.
        bookButton(create).performClick();
        AppHost.run(300);
        dialog(create, SuccessBoxDialog.class).getDialog().findViewById(R.id.close).performClick();
        AppHost.run(1500);
        // The install prompt shows that payment went the KBZPay way rather than being settled as a
        // promo.
        assertTrue("KBZPay install prompt", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DownloadDialog));
    }

    /** The schedule needs an astrologer; an incomplete form is not confirmed; Sunday's slots are locked. */
    @Test
    public void scheduleNeedsAnAstrologerAndSundaySlotsAreLocked() {
        Activity create = openCreateBooking(bookingList("live-rules"));
        // With no astrologer picked, tapping the date row opens no schedule, so openSchedule
        // returns null.
        assertNull(openSchedule(create));
        bookButton(create).performClick();
        AppHost.run(300);
        // An empty form must not reach the confirm dialog.
        assertNull(dialog(create, SuccessBoxDialog.class));

        pickAstrologer(create, 2);                                       // busy astrologers can't be picked
        // The picked-astrologer name stays empty because the row at position 2 is not taken.
        assertEquals("", text(create, R.id.tv_astro_name));
        // The refused pick leaves the picker open, so it is dismissed before the next pick opens a
        // new one.
        dialog(create, GetAstrologerDialog.class).dismiss();
        pickAstrologer(create, 3);
        // nextOrSame gives today when today is Sunday, otherwise the coming Sunday, so the date
        // always lies within the schedule's rows.
        LocalDate sunday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
        // Any slot of that Sunday is expected locked; 10:00 is checked as one of them.
        assertEquals("locked", slotState(create, new String[]{sunday.toString(), "10:00"}));
    }

    /** A turn of the phone closes the pickers, which then open again and work, and keeps the booking box. */
    @Test
    public void pickersCloseAndTheBookingBoxStaysWhenThePhoneTurns() {
        Activity create = openCreateBooking(bookingList("live-turn"));
        ((View) create.findViewById(R.id.tv_astro_name).getParent()).performClick();
        // The astrologer picker is opened and then left open across the turn.
        AppHost.run(1500);
        // The turn builds a new activity; the returned one replaces the old reference, since the
        // old one is gone.
        create = AppHost.turn(create);
        AppHost.run(300);
        // The picker does not come back after the turn, and the pick below checks it still opens
        // and works.
        assertNull(dialog(create, GetAstrologerDialog.class));
        pickAstrologer(create, 0);
        assertNotNull(openSchedule(create));
        create = AppHost.turn(create);
        AppHost.run(300);
        // The schedule picker likewise closes on the turn.
        assertNull(dialog(create, GetBookingScheduleDialog.class));
        fill(create, 0);
        bookButton(create).performClick();
        AppHost.run(300);
        // The confirm dialog is open when the phone turns; its Cancel button must still work on
        // the new activity.
        create = AppHost.turn(create);
        AppHost.run(300);
        dialog(create, SuccessBoxDialog.class).getDialog().findViewById(R.id.cancel).performClick();
        AppHost.run(300);
        // After Cancel no confirm dialog remains, so nothing was booked.
        assertNull(dialog(create, SuccessBoxDialog.class));
    }

    // ---- driving the app ----

    private static Activity bookingList(String user) {
        // The user is signed in before the first screen is taken; the assertion message shows what
        // came up instead when it is not the main screen.
        Activity main = AppHost.signedIn(user);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        AppHost.run(2000);
        // The live card is on the home tab, which the main screen shows first.
        main.findViewById(R.id.cv_ask_live).performClick();
        Activity list = AppHost.followNext();
        AppHost.run(1500);
        return list;
    }

    /**
     * The booking list reuses the id cv_ask_live for its new-booking card, so the same id is
     * clicked here.
     */
    private static Activity openCreateBooking(Activity list) {
        list.findViewById(R.id.cv_ask_live).performClick();
        Activity create = AppHost.followNext();
        assertTrue(create instanceof CreateBookingActivity);
        return create;
    }

    /** Picks the astrologer, the first open slot, KBZPay, a name and phone, and confirms; returns {date, time}. */
    private static String[] book(Activity create, int astrologer) {
        // fill returns the slot it picked, read from the form before booking.
        String[] slot = fill(create, astrologer);
        bookButton(create).performClick();
        AppHost.run(300);
        // Close on the confirm dialog goes ahead with the booking; Cancel would leave it.
        dialog(create, SuccessBoxDialog.class).getDialog().findViewById(R.id.close).performClick();
        AppHost.run(1500);
        return slot;
    }

    /** Fills the booking form as book does, without booking; returns {date, time}. */
    private static String[] fill(Activity create, int astrologer) {
        pickAstrologer(create, astrologer);
        GetBookingScheduleDialog schedule = openSchedule(create);
        // The loop has no upper bound on rows: it ends only when a tap on an open slot selects it
        // and the schedule closes itself, so isAdded turns false.
        for (int row = 0; schedule.isAdded(); row++) {
            RecyclerView day = day(schedule, row);
            for (int i = 0; i < day.getChildCount() && schedule.isAdded(); i++) {
                day.getChildAt(i).performClick();       // locked and booked slots only toast
                AppHost.run(100);
            }
        }
        // The regex splits on " (" and on ")", and split drops the trailing empty string; "D
        // (10:00)" becomes {"D", "10:00"}.
        String[] slot = text(create, R.id.tv_date).split(" \\(|\\)");
        ((View) create.findViewById(R.id.tv_payment).getParent()).performClick();
        AppHost.run(1500);
        // Row 0 of the payment list is expected to be KBZPay, which the next assertion checks.
        tap(dialog(create, GetPaymentChannelDialog.class).getDialog().findViewById(R.id.astrology), 0);
        AppHost.run(300);
        assertEquals("KBZPay", text(create, R.id.tv_payment));
        ((EditText) create.findViewById(R.id.edt_name)).setText("Aung Aung");
        ((EditText) create.findViewById(R.id.edt_phone)).setText("09420000001");
        return slot;
    }

    /**
     * The pick is made with tap rather than performClick, so the list's touch listener sees it.
     */
    private static void pickAstrologer(Activity create, int position) {
        ((View) create.findViewById(R.id.tv_astro_name).getParent()).performClick();
        AppHost.run(1500);
        tap(dialog(create, GetAstrologerDialog.class).recyclerView, position);
        AppHost.run(300);
    }

    /**
     * Returns null when the form refuses to open the schedule, as it does before an astrologer is
     * picked.
     */
    private static GetBookingScheduleDialog openSchedule(Activity create) {
        ((View) create.findViewById(R.id.tv_date).getParent()).performClick();
        AppHost.run(1500);
        return dialog(create, GetBookingScheduleDialog.class);
    }

    /** The slot grid of the schedule's row-th day (0 is today), scrolled into view. */
    private static RecyclerView day(GetBookingScheduleDialog schedule, int row) {
        // Scrolling first makes the row laid out; findViewByPosition returns null for a row that
        // is not.
        schedule.recyclerView.scrollToPosition(row);
        AppHost.run(300);
        return schedule.recyclerView.getLayoutManager().findViewByPosition(row).findViewById(R.id.rv_time);
    }

    /** "open", "booked" or "locked": what a tap on the slot {date, time} of a newly opened schedule does. */
    private static String slotState(Activity create, String[] slot) {
        GetBookingScheduleDialog schedule = openSchedule(create);
        // The row is the number of days from today to the slot's date; a slot two days ahead is
        // row 2.
        RecyclerView day = day(schedule, (int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(slot[0])));
        for (int i = 0; i < day.getChildCount(); i++) {
            if (slot[1].equals(text(day.getChildAt(i), R.id.tv_time))) {
                // Clearing the toasts first means a null latest toast can only mean this tap
                // showed none.
                ShadowToast.reset();
                day.getChildAt(i).performClick();
                AppHost.run(300);
                String toast = ShadowToast.getTextOfLatestToast();
                // An open slot closes the schedule and is selected in the form, so the probe can
                // change the form; booked and locked slots leave the schedule open, and it is
                // dismissed here.
                if (schedule.isAdded()) schedule.dismiss();
                // No toast means the tap was accepted; a toast mentioning an appointment means
                // booked; any other toast means locked.
                return toast == null ? "open" : toast.contains("appointment") ? "booked" : "locked";
            }
        }
        // Reached when the day's grid has no slot with that time.
        throw new AssertionError("slot not shown: " + slot[0] + " " + slot[1]);
    }

    /** A call message from the push service, as the stand-in's astrologer side would send it; returns the call screen. */
    private static CallActivity callPush(String bookingId, String date) {
        // The service is created by Robolectric and its onMessageReceived is called directly, with
        // the booking id, date and astrologer name as data.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("booking_id", bookingId).addData("booking_date", date).addData("astro_name", "Daw Khin Su").build());
        // Returns whatever activity the push started, cast to CallActivity; it is null when none
        // was started.
        return (CallActivity) AppHost.followNext();
    }

    private static View firstRow(Activity list) {
        // getChildAt(0) is the first laid-out row, which is the top booking while the list is not
        // scrolled.
        return ((RecyclerView) list.findViewById(R.id.rv_booking)).getChildAt(0);
    }

    private static String text(View parent, int id) {
        // Fails with a cast or null error when the id is missing or not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window, so text views of the activity's own layout are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static View bookButton(Activity create) {
        // findBinding on a view of the form's layout yields the activity's binding, whose book
        // button is returned.
        return ((ActivityCreateBookingBinding) DataBindingUtil.findBinding(create.findViewById(R.id.tv_price))).btnBook;
    }

    /** The newest shown dialog fragment of that type, or null. */
    private static <T extends Fragment> T dialog(Activity activity, Class<T> type) {
        // reduce keeps the last match in the fragment manager's order, so the newest added dialog
        // of the type wins; only added fragments count.
        return ((AppCompatActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isAdded()).map(type::cast).reduce((older, newer) -> newer).orElse(null);
    }

    private static String alertText(Activity activity) {
        // Waits before reading, so an alert raised by the previous step is added; the text is read
        // from the dialog's own window.
        AppHost.run(300);
        return text(dialog(activity, AlertforUser.class).getDialog().getWindow().getDecorView(), R.id.txt);
    }

    /**
     * Waits before and after the click, so the alert exists and whatever OK starts has time to
     * run.
     */
    private static void clickOk(Activity activity) {
        AppHost.run(300);
        dialog(activity, AlertforUser.class).getDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.run(300);
    }

    /** A finger's tap on the row at position, as a RecyclerView's touch listener sees it. */
    static void tap(RecyclerView list, int position) {
        // The row must be laid out, or findViewByPosition returns null.
        View row = list.getLayoutManager().findViewByPosition(position);
        // The touch point is the row's centre, in the list's coordinates; a row with left 0 and
        // width 1080 is touched at x 540.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up fall on the same point 50 ms apart, which the touch listener reads as a
        // single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
