/*
 * Tests the answer list and the screens reached from it, for a user signed in by phone. signIn
 * walks the launcher, login, OTP and intro screens and stores main and userId, which the other
 * helpers read. ask stores questions straight through NetworkDataProvider instead of the ask form,
 * and AppHost.server() is told to answer them or mark the user paid. The UI is then checked
 * through card, assertOffers, topDialog and tap. AppHost keeps one server for the whole run, so
 * each test signs in with its own phone to keep its questions apart.
 */
package com.bit.mintheinkha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bit.mintheinkha.activities.BaydinAnswerDetailActivity;
import com.bit.mintheinkha.activities.MainActivity;
import com.bit.mintheinkha.activities.RepayQuestionActivity;
import com.bit.mintheinkha.adapters.BadinTalkAdapter;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.fragments.AnswerListFragment;
import com.bit.mintheinkha.fragments.ConfirmAnswerDeleteDialog;
import com.bit.mintheinkha.models.AskQuestionRequest;
import com.bit.mintheinkha.models.Question;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** The answer list, answer detail, delete, pay again, answer-ready notice and the how-to-ask guide. */
@RunWith(RobolectricTestRunner.class)
public class AnswersTest {
    /**
     * Set by signIn; ask and openAnswers need it, so signIn must run first in every test.
     */
    private Activity main;
    /**
     * Read from the "pref" settings after sign-in; it is "" if the key is absent.
     */
    private String userId;

    @Test
    public void listShowsEachQuestionWithItsStateAndAction() throws Exception {
        signIn("951110001");
        // A channel with no payment leaves the question unpaid, so its card must offer only the
        // pay button.
        String unpaid = ask(userId, "77777");
        String answered = ask(userId, "77777");
        AppHost.server().answer(answered, "Your shop will do well.");
        // Paid is switched on only around the third ask and then off again, so the two earlier
        // questions keep their unpaid state.
        AppHost.server().setPaid(userId, true);
        String waiting = ask(userId, ""); // no channel: taken only because the user has paid
        AppHost.server().setPaid(userId, false);
        RecyclerView list = openAnswers();
        // Exactly three cards are expected, since this phone number is used by no other test.
        assertEquals(3, list.getAdapter().getItemCount());
        assertOffers(card(list, unpaid), R.id.payclick);
        assertOffers(card(list, waiting), R.id.codefinished);
        assertOffers(card(list, answered), R.id.answer);
    }

    @Test
    public void answerDetailShowsTextPlaysAndDownloadsAudioAndTakesFeedbackAndOrder() throws Exception {
        signIn("951110002");
        String idx = ask(userId, "77777");
        AppHost.server().answer(idx, "Your shop will do well.");
        // The answer button starts the detail activity, which followNext builds and resumes.
        card(openAnswers(), idx).findViewById(R.id.answer).performClick();
        BaydinAnswerDetailActivity detail = (BaydinAnswerDetailActivity) AppHost.followNext();
        AppHost.run(1500);
        assertEquals("Your shop will do well.", text(detail.findViewById(R.id.tv_answer_text)));

        // The expected audio address is built from the question's idx; for idx "12" it is the base
        // URL plus "/audio/answer_12.wav". Both the player and the download must use it.
        String audio = AppHost.server().baseUrl() + "/audio/answer_" + idx + ".wav";
        detail.findViewById(R.id.btn_play).performClick();
        Player player = ((StyledPlayerView) detail.findViewById(R.id.playerview)).getPlayer();
        assertEquals(audio, player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Play must have set playWhenReady; the two seconds that follow let the player load and
        // reach STATE_READY.
        assertTrue(player.getPlayWhenReady());
        AppHost.run(2000);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertEquals(1000, player.getDuration()); // the stand-in's one-second answer audio

        detail.findViewById(R.id.btn_download).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE));
        // Download ids are scanned upward from 0 until the first id that has a request, which is
        // taken to be the one the download button enqueued.
        long id = 0;
        while (downloads.getRequest(id) == null) id++;
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        assertEquals(audio, request.getUri().toString());
        // What Android's download service does: fetch the file, then announce it.
        File file = new File(request.getDestination().getPath());
        file.getParentFile().mkdirs();
        Files.copy(new URL(audio).openStream(), file.toPath());
        // The status is set before the broadcast, so the request already reads as finished when
        // the completion arrives.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // setPackage limits the broadcast to the app's own receivers, as the system's completion
        // notice is addressed.
        detail.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id).setPackage(detail.getPackageName()));
        AppHost.run(200);
        // After the completion is handled, the download button is relabelled to open the file.
        assertEquals(detail.getString(R.string.open_file), text(detail.findViewById(R.id.btn_download)));

        ((RatingBar) detail.findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) detail.findViewById(R.id.suggestion)).setText("Clear and kind.");
        detail.findViewById(R.id.send).performClick();
        AppHost.run(1500); // the stand-in took the vote: the screen thanks for it
        // The thanks appear in the latest dialog's standard message view.
        assertEquals(detail.getString(R.string.feedback_sent), text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        detail.findViewById(R.id.btn_buy_yatayar).performClick();
        AppHost.run(1500);
        // Ordering from the detail screen must end in a message that contains "is taken".
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).contains("is taken"));
    }

    @Test
    public void deleteAfterConfirmingRemovesTheQuestion() throws Exception {
        signIn("951110003");
        String kept = ask(userId, "77777");
        String gone = ask(userId, "77777");
        RecyclerView list = openAnswers();
        // Delete only asks first; the question must survive until the dialog's OK is pressed.
        card(list, gone).findViewById(R.id.deleteanswer).performClick();
        AppHost.run(200);
        assertTrue(topDialog(main) instanceof ConfirmAnswerDeleteDialog);
        topDialog(main).getDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.run(1500);
        // The adapter's data must hold just the kept idx once the delete reply has arrived.
        assertEquals(List.of(kept), ((BadinTalkAdapter) list.getAdapter()).datasets.stream().map(q -> ((Question) q).idx).toList());
    }

    @Test
    public void payAgainReachesItsPaymentAndEndsWithTheUnpaidMessage() throws Exception {
        signIn("951110004");
        String idx = ask(userId, "77777");
        card(openAnswers(), idx).findViewById(R.id.payclick).performClick();
        RepayQuestionActivity repay = (RepayQuestionActivity) AppHost.followNext();
        // The payment row opens a channel picker dialog, read as the top dialog fragment.
        repay.binding.rlPayment.performClick();
        AppHost.run(1500);
        tap(topDialog(repay).getDialog().findViewById(R.id.astrology), 1); // MPT Bill
        AppHost.run(300);
        // Picking the second row must set the repay screen's paymentId to that channel's id.
        assertEquals("77777", repay.paymentId);
        ((EditText) repay.findViewById(R.id.edt_phone)).setText("0951110004");

        // A wrong code yields the wrong-code message, which must be dismissed before the next
        // attempt.
        assertEquals("The code is not right. Please try again.", repayWithCode(repay, "000000"));
        topDialog(repay).getDialog().findViewById(R.id.btn_ok).performClick();
        // With null, repayWithCode types the OTP the server last sent to the typed phone, so the
        // code is right but the payment still fails.
        String unpaid = repayWithCode(repay, null);
        assertTrue(unpaid, unpaid.startsWith("The code is right, but the payment was not made"));
    }

    @Test
    public void answerReadyNoticeComesOnlyForOwnAnswersAndOpensTheList() throws Exception {
        signIn("951110005");
        String own = ask(userId, "77777");
        // Another user's answered question; the notice must not fire for it.
        AppHost.server().answer(ask("ph951119999", "77777"), "Not yours.");
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        connectivityChanges();
        // Notification id 99 is where the answer-ready notice is expected; before the user's own
        // answer it must be absent.
        assertNull(shadowOf(notifications).getNotification(99));

        AppHost.server().answer(own, "Yours.");
        connectivityChanges();
        Notification notice = shadowOf(notifications).getNotification(99);
        assertEquals("Your astrologer has answered your question.", notice.extras.getString(Notification.EXTRA_TITLE));
        // Sending the notice's intent starts MainActivity, which followNext then builds.
        notice.contentIntent.send();
        MainActivity opened = (MainActivity) AppHost.followNext();
        AppHost.run(1500);
        // The opened main screen must show the answer list in its content frame.
        assertTrue(opened.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof AnswerListFragment);
    }

    @Test
    public void howToAskGuideOpensAndSwipesBetweenItsPages() {
        signIn("951110006");
        ((BottomNavigationView) main.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.action_others);
        AppHost.run(1000);
        main.findViewById(R.id.cv_how_to_ask).performClick();
        AppHost.run(1500);
        // The first row of the guide list opens the pages activity.
        tap(((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.contentFrame).getView().findViewById(R.id.recycleview), 0);
        Activity pages = AppHost.followNext();
        AppHost.run(500);
        assertEquals("Step 1", text(pages.findViewById(R.id.title)));
        ViewPager2 pager = pages.findViewById(R.id.pager);
        pager.beginFakeDrag();
        // A negative drag of 80% of the width moves the content left toward the next page; for a
        // width of 320 px that is -256 px, enough to settle on page 1.
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        AppHost.run(1000);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Step 2", text(pages.findViewById(R.id.title)));
    }

    /** Phone login as a new user, from the launcher to the main screen. */
    private void signIn(String phone) {
        AppHost.pointAppAtServer();
        AppHost.launch();
        Activity start = null;
        // Up to 40 half-second waits for the first started activity; the splash screen comes
        // first, then the login screen.
        for (int i = 0; i < 40 && (start = AppHost.followNext()) == null; i++) AppHost.run(500); // splash, then login
        start.findViewById(R.id.btn_phone_login).performClick();
        Activity login = AppHost.followNext();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_next).performClick();
        AppHost.run(1500);
        Activity otp = AppHost.followNext();
        ((EditText) otp.findViewById(R.id.et_otp)).setText(AppHost.server().lastOtp(phone));
        otp.findViewById(R.id.btn_verify_otp).performClick();
        AppHost.run(1500);
        AppHost.followNext().findViewById(R.id.btn_skip).performClick(); // the intro offers a subscription
        main = AppHost.followNext();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        AppHost.run(2000);
        // The id the login stored is kept for ask and for the server's answer and setPaid calls.
        userId = main.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("userid", "");
    }

    /** Stores a question of this user as the ask form sends it; returns its idx. */
    private String ask(String user, String paymentId) throws Exception {
        AskQuestionRequest request = new AskQuestionRequest();
        request.setGplusId(user);
        request.setName("Aye Aye");
        // The phone is "09" plus the id after its first three characters; for "ph951119999" that
        // is "0951119999".
        request.setPhone("09" + user.substring(3));
        request.setPaymentId(paymentId);
        // An empty payment id gets the promo code instead, so the question is sent without a
        // channel.
        request.setPromoCode(paymentId.isEmpty() ? "MTK" : "");
        request.setQuestion("Will my shop do well?");
        // The call runs synchronously on the test thread against the ask address kept in the
        // "pref" settings, and returns the idx the server assigned.
        return NetworkDataProvider.getInstance(main).askQuestion(main.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("asking_question", ""), request).execute().body().getIdx();
    }

    /** From the home tab's answers card. */
    private RecyclerView openAnswers() {
        main.findViewById(R.id.cv_answer).performClick();
        AppHost.run(1500);
        Fragment answers = ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        return ((AnswerListFragment) answers).getView().findViewById(R.id.recycle);
    }

    private static View card(RecyclerView list, String idx) {
        List<?> questions = ((BadinTalkAdapter) list.getAdapter()).datasets;
        for (int i = 0; i < questions.size(); i++) {
            if (((Question) questions.get(i)).idx.equals(idx)) {
                // The list is scrolled and run briefly so the row is bound;
                // findViewHolderForAdapterPosition gives null for a row that is not laid out.
                list.scrollToPosition(i);
                AppHost.run(100);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // A missing idx fails the test instead of returning a view.
        throw new AssertionError("no card for question " + idx);
    }

    /** The card offers exactly this one of its actions. */
    private static void assertOffers(View card, int action) {
        // Each of the five action views must be visible exactly when it is the expected one; for
        // payclick, payclick alone is visible and the other four are not.
        for (int id : new int[]{R.id.answer, R.id.payclick, R.id.wrongcode, R.id.codefinished, R.id.checkandreply}) {
            assertEquals(id == action, card.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static DialogFragment topDialog(Activity activity) {
        // The last dialog fragment in the manager's list is taken as the one on top; with none,
        // orElseThrow fails the test.
        return ((AppCompatActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(DialogFragment.class::isInstance).map(DialogFragment.class::cast).reduce((first, last) -> last).orElseThrow();
    }

    /** A finger tap on the list's row at position. */
    private static void tap(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The row's bounds are relative to the list, as the list's touch events expect; a row at
        // left 0, width 400, top 120, height 80 is tapped at (200, 160).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so it reads as a tap; callers
        // run the looper afterwards.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Pay, confirm, type the code (null: the one the SMS brought) into the OTP popup; returns the message then shown. */
    private static String repayWithCode(RepayQuestionActivity repay, String code) {
        // Repay opens a confirmation, and its close button is the one that goes on.
        repay.binding.btnRepay.performClick();
        AppHost.run(200);
        topDialog(repay).getDialog().findViewById(R.id.close).performClick();
        AppHost.run(1500);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtOTP)).setText(code != null ? code : AppHost.server().lastOtp(text(repay.findViewById(R.id.edt_phone))));
        ShadowDialog.getLatestDialog().findViewById(R.id.sendOTP).performClick();
        AppHost.run(1500);
        // The result is read from the text view of whatever dialog fragment is then on top.
        return text(topDialog(repay).getDialog().findViewById(R.id.txt));
    }

    /** The system's connectivity broadcast; the receiver checks 5 s later. */
    private static void connectivityChanges() {
        // Sent to the whole application, as the system's connectivity broadcast would be.
        org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Sixteen seconds cover the receiver's five-second delay plus the network call and the
        // notice it posts.
        AppHost.run(16000);
    }
}
