/*
 * Each test signs in a new Google user through AppHost.signedIn, opens one ask form from the home
 * tab, and fills it through its real widgets. It then picks a payment channel in the picker and
 * confirms. The newest question the server holds for the user is read back from /question/answer3
 * to check what the form sent, and the payment branch the channel opens is then followed. press
 * and tap advance time through AppHost.run, so network replies and dialogs have arrived before the
 * next step reads them.
 */
package com.bit.mintheinkha;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.*;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.*;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bit.mintheinkha.activities.*;
import com.bit.mintheinkha.db.PriceDatabaseManager;
import com.bit.mintheinkha.fragments.*;
import com.bit.mintheinkha.models.*;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.*;
import com.bit.mintheinkha.util.Constant.ScreenID;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.*;
import com.google.gson.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import java.io.InputStreamReader;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

/** The five ask forms, their pickers, prices and payment branches, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {
    /**
     * Typed into every form, and used to read back the OTP and SMS the server sent.
     */
    private static final String PHONE = "09250000001";
    /** The stand-in's payment channels, in the order the picker lists them. */
    private static final List<String> CHANNELS = Arrays.asList("22222", "77777", "99999", "88888", "11111");
    /**
     * JUnit makes a new instance for each test, so each test gets its own user and its questions
     * never mix with another's.
     */
    private final String user = "g-ask-" + System.nanoTime(); // a new user: the stand-in lives as long as the test run
    private AppCompatActivity main;


    @Test
    public void generalQuestionPricedByItsTypesLandsOnTheAnswerList() throws Exception {
        AskQuestionsFragment form = open(R.id.cv_ask);
        // Four prices are expected in the local price database once the config has loaded.
        assertEquals(4, new PriceDatabaseManager(main).getAllPrices().size());
        // Checking the first two types must price the question at 5000.
        checkTypes(form, 2);
        assertEquals("5000", form.priceForGeneralQuestions);
        fill(form, "Mg Mg", "Will my shop do well?", true);
        send(form, "11111");
        JsonObject q = assertQuestion("1", "Mg Mg", "Will my shop do well?", "11111");
        // The three fields are joined with spaces so one assertion checks the type list, the date
        // and the amount. The picker set (1991, 2, 5) and its months count from zero, so the date
        // reads 05/03/1991.
        assertEquals("Love\u104aWork 05/03/1991 5000", q.get("question_type").getAsString() + " " + q.get("dob").getAsString() + " " + q.get("amount").getAsString());
        assertTrue(alert(main), alert(main).contains("WavePay"));
        alertOk(main);
        // After the alert's OK the content frame holds the answer list, and its first row is the
        // question just sent.
        RecyclerView list = ((AnswerListFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentFrame)).requireView().findViewById(R.id.recycle);
        assertEquals("Mg Mg", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void babyNamingPaysByMptWithTheCodeReadFromTheSms() throws Exception {
        AskQuestionsFragment form = open(R.id.cv_baby);
        fill(form, "Daw Hla", "A name for our son", false);
        form.binding.edtBirthtime.setText("06:30");
        // The third word-count choice is sent as "*3" appended to the question, as the next
        // assertion expects.
        form.binding.rbThree.setChecked(true);
        send(form, "77777");
        // The Myanmar date picker's date is sent with "(Myanmar)" at its end.
        assertTrue(assertQuestion("2", "Daw Hla", "A name for our son*3", "77777").get("dob").getAsString().endsWith("(Myanmar)"));
        // The MPT channel starts a waiting activity for the SMS code.
        MptOtpWaitingActivity otp = (MptOtpWaitingActivity) AppHost.followNext();
        sms(otp);
        // The SMS broadcast must fill the screen's code field with the server's last OTP.
        assertEquals(AppHost.server().lastOtp(PHONE), ((TextView) otp.findViewById(R.id.otpcodenumber)).getText().toString());
        press(otp.findViewById(R.id.btn_send), 1500);
        // Sending the code ends in a dialog whose title says the balance is not enough.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString().contains("not enough"));
    }

    @Test
    public void businessNamingPaysByTelenorWithTheOtpPopup() throws Exception {
        AskQuestionsFragment form = open(R.id.cv_business);
        fill(form, "Ko Aung", "A tea shop in Bago", true);
        form.binding.rdChooseOne.check(1);
        send(form, "99999");
        JsonObject q = assertQuestion("3", "Ko Aung", "A tea shop in Bago", "99999");
        // The question type sent must be the second entry of the business types array.
        assertEquals(main.getResources().getStringArray(R.array.businessNamingQuestionTypes)[1], q.get("question_type").getAsString());
        // The Telenor branch shows an OTP popup, captured before the SMS arrives.
        Dialog popup = ShadowDialog.getLatestDialog();
        sms(main);
        assertEquals(AppHost.server().lastOtp(PHONE), ((TextView) popup.findViewById(R.id.edtOTP)).getText().toString());
        press(popup.findViewById(R.id.sendOTP), 1500);
        assertTrue(alert(main), alert(main).contains("not enough"));
    }

    @Test
    public void goodDayPaysByOoredooWithItsWaitingDialog() throws Exception {
        AskQuestionsFragment form = open(R.id.cv_choose_good_day);
        fill(form, "Ma Su", "A day to open the shop", true);
        form.binding.rdChooseOne.check(0);
        send(form, "88888");
        assertQuestion("4", "Ma Su", "A day to open the shop", "88888");
        // The Ooredoo branch shows a waiting dialog fragment that names the operator.
        DialogFragment waiting = (DialogFragment) find(main.getSupportFragmentManager(), LoadingClassForOoredoo.class);
        assertTrue(((TextView) waiting.getDialog().findViewById(android.R.id.message)).getText().toString().contains("ooredoo"));
    }

    @Test
    public void tarotShowsThePickedCardAndPaysByKbzPayOrder() throws Exception {
        AskQuestionsFragment form = open(R.id.cv_tarot);
        form.binding.edtName.setText("Ma Thida");
        form.binding.edtAbout.setText("Should I move?");
        form.binding.edtPhone.setText(PHONE);
        pickPayment(form, "22222");
        form.binding.btnChoose.performClick();
        // The started intent is peeked, not taken, so it can later carry the tarot screen's result
        // back to main.
        Intent pick = shadowOf(main).peekNextStartedActivity();
        // followNext builds the tarot screen on its own, so its result must be handed to main by
        // hand.
        AppCompatActivity tarot = (AppCompatActivity) AppHost.followNext();
        AppHost.run(1500);
        alertOk(tarot);
        // Five seconds let the card flip, after which the tarot screen must be finishing.
        press(((RecyclerView) tarot.findViewById(R.id.rv_card_list)).getChildAt(0).findViewById(R.id.flip_view), 5000);
        assertTrue(tarot.isFinishing());
        // The tarot screen's result code and intent are delivered to main as the reply to the
        // peeked intent.
        shadowOf(main).receiveResult(pick, shadowOf(tarot).getResultCode(), shadowOf(tarot).getResultIntent());
        assertEquals(View.VISIBLE, form.binding.ivTarot.getVisibility());
        confirm(form);
        assertQuestion("5", "Ma Thida", "Should I move?", "22222");
        String order = alert(main);
        alertOk(main);
        // The order message must name the order id the form created.
        assertTrue(order, order.contains("KBZPay, order " + form.merch_order_id));
        kbzPayReturns();
        // While the user is unpaid, the return from KBZPay must show no alert.
        assertNull("unpaid: nothing is confirmed", alert(main));
        AppHost.server().setPaid(user, true);
        kbzPayReturns();
        // Once the user is marked paid, the same return must show a message containing "received".
        assertTrue(String.valueOf(alert(main)), String.valueOf(alert(main)).contains("received"));
    }

    @Test
    public void formsRefuseEmptyOrWrongFieldsAndTakeAPromoCodeInsteadOfAChannel() throws Exception {
        // The config's type flag "1" replaces the local copy of the question types
        Context app = RuntimeEnvironment.getApplication();
        // An extra local type is stored first, so the next assertion shows that the config's copy
        // replaced the local one.
        new PriceDatabaseManager(app).addQuestionType(new BadinTypeObj("9", "Old", ""));
        app.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("type_control", "1").commit();
        AskQuestionsFragment form = open(R.id.cv_ask);
        // The first type is Love and five types are listed, none of them the extra one.
        assertEquals("Love 5", form.askadapter.datasets.get(0).getType() + " " + form.askadapter.getItemCount());
        press(form.binding.btnChoose, 300);
        // Sending an empty form brings one alert that asks for a payment method and for a further
        // field.
        assertTrue(alert(main), alert(main).contains(main.getString(R.string.choose_payment_method)) && alert(main).contains("\u1016\u102f\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u103b\u1016\u100a\u1039\u1037\u1015\u102b"));
        alertOk(main);
        // A fifth type is refused, so the price stays that of four
        checkTypes(form, 5);
        // Four checked types cost 9000.
        assertEquals("4 9000", form.askadapter.checkedCount + " " + form.priceForGeneralQuestions);
        // All filled but the weekday of the Myanmar birth date: the form asks for it
        fill(form, "Mg Mg", "Work?", false);
        form.binding.dowSpinner.setSelection(0);
        pickPayment(form, "11111");
        press(form.binding.btnChoose, 300);
        assertEquals("\u1031\u1014\u1094\u1014\u1036\u1031\u101b\u103c\u1038\u1015\u102b", alert(main));
        alertOk(main);
        // The refused form sent nothing, so this new user still has no question on the server.
        assertNull(lastQuestion());
        // A promo code instead of a channel: the stand-in refuses it
        form.binding.dowSpinner.setSelection(1);
        form.binding.cbPromo.setChecked(true);
        form.binding.edtPromo.setText("NEWYEAR");
        confirm(form);
        // With a promo code the question is stored with payment id "0".
        assertQuestion("1", "Mg Mg", "Work?", "0");
        assertEquals("The promo code NEWYEAR is not valid.", alert(main));
        alertOk(main);
        // Baby naming also asks for the number of words
        ((MainActivity) main).navigateToScreen(ScreenID.BABY_NAMING_SCREEN);
        AppHost.run(1000);
        press(form().binding.btnChoose, 300);
        // The baby-naming alert must end with its own message.
        assertTrue(alert(main).endsWith("\u1000\u1031\u101c\u1038\u1014\u102c\u1019\u100a\u1039 \u1005\u102c\u101c\u102f\u1036\u1038\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039\u1031\u1090\u103c\u1038\u1015\u102b"));
    }

    /** Signs in, then opens a form from the home tab: tarot by its own card, the others through the ask dialog. */
    private AskQuestionsFragment open(int card) {
        // Every call signs in again as this test's user, so each form opens on a fresh main
        // screen.
        main = (AppCompatActivity) AppHost.signedIn(user);
        AppHost.run(2000);
        // Forms other than tarot are reached through the ask dialog, whose rows carry the card
        // ids; tarot has its own home card.
        if (card != R.id.cv_tarot) main.findViewById(R.id.cv_direct_ask).performClick();
        press(card != R.id.cv_tarot ? ShadowDialog.getLatestDialog().findViewById(card) : main.findViewById(card), 2000);
        return form();
    }

    private AskQuestionsFragment form() {
        return (AskQuestionsFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** The first astrologer, the text fields and a birth date: English 5 March 1991, or the Myanmar picker's date. */
    private static void fill(AskQuestionsFragment form, String name, String about, boolean english) {
        press(form.binding.rlAstrologer, 1500);
        // The first astrologer in the picker is the one assertQuestion expects by name.
        tap(((DialogFragment) find(form.getChildFragmentManager(), GetAstrologerDialog.class)).getDialog().findViewById(R.id.astrology), 0);
        form.binding.edtName.setText(name);
        form.binding.edtAddress.setText("Yangon");
        form.binding.edtAbout.setText(about);
        form.binding.edtPhone.setText(PHONE);
        // The English toggle must be set before the date field is tapped, so that the system date
        // picker opens.
        if (english) form.binding.checkEnDob.performClick();
        form.binding.tvDob.performClick();
        if (english) {
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(1991, 2, 5);
            press(picker.getButton(DialogInterface.BUTTON_POSITIVE), 100);
        } else {
            // OK keeps the Myanmar picker's own date; the weekday spinner must be set as well, or
            // the form refuses it.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            form.binding.dowSpinner.setSelection(3);
        }
    }

    private static void checkTypes(AskQuestionsFragment form, int count) {
        // Only rows already laid out are children of the list, so count must not exceed those
        // shown.
        for (int i = 0; i < count; i++) ((CheckBox) form.binding.rvChooseQuestion.getChildAt(i).findViewById(R.id.checkbox)).setChecked(true);
    }

    private static void pickPayment(AskQuestionsFragment form, String channel) {
        press(form.binding.rlPayment, 1500);
        tap(((DialogFragment) find(form.getChildFragmentManager(), GetPaymentChannelDialog.class)).getDialog().findViewById(R.id.astrology), CHANNELS.indexOf(channel));
        // The picker's tap must leave the form's paymentId set to that channel.
        assertEquals(channel, form.paymentId);
    }

    private static void send(AskQuestionsFragment form, String channel) {
        pickPayment(form, channel);
        confirm(form);
    }

    /** Send, then Yes in the confirmation dialog. */
    private static void confirm(AskQuestionsFragment form) {
        press(form.binding.btnChoose, 300);
        // The success box's close button is its Yes; 1.5 seconds let the question reach the
        // server.
        press(((DialogFragment) find(form.getChildFragmentManager(), SuccessBoxDialog.class)).getDialog().findViewById(R.id.close), 1500);
    }

    /** The SMS retriever hands over the stand-in's last SMS to the phone. */
    private static void sms(Activity activity) {
        // The message is the last OTP SMS the server sent to PHONE, with a success status, as Play
        // services deliver it.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, AppHost.server().lastOtpSms(PHONE));
        // setPackage keeps the broadcast to the app's own receivers.
        activity.sendBroadcast(sms.setPackage(activity.getPackageName()).putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS)));
        AppHost.run(500);
    }

    /** What the KBZPay side sends when the user comes back from paying. */
    private static void kbzPayReturns() {
        // The app's local broadcast with action "mpt.kbz.com" is sent, then time passes for the
        // payment check.
        LocalBroadcastManager.getInstance(Application.getContext()).sendBroadcast(new Intent("mpt.kbz.com"));
        AppHost.run(1500);
    }

    private static void press(View view, long ms) {
        view.performClick();
        AppHost.run(ms);
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        // The last fragment of the type is taken as the newest; null when none is present.
        return manager.getFragments().stream().filter(type::isInstance).reduce((first, last) -> last).orElse(null);
    }

    /** A finger tap on a row of a list whose rows take taps through RecycleTouchListener. */
    private static void tap(RecyclerView list, int position) {
        // findViewByPosition needs the row on screen; the tap then reaches the list's
        // RecycleTouchListener.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Time is run after the tap so the picker's choice is applied and its dialog closed.
        AppHost.run(300);
    }

    /** The message of the alert the activity shows, or null when none is showing. */
    private static String alert(AppCompatActivity activity) {
        AlertforUser alert = (AlertforUser) find(activity.getSupportFragmentManager(), AlertforUser.class);
        // Null also covers an alert whose dialog is already gone.
        return alert == null || alert.getDialog() == null ? null : ((TextView) alert.getDialog().findViewById(R.id.txt)).getText().toString();
    }

    private static void alertOk(AppCompatActivity activity) {
        // Fails with a NullPointerException when no alert is showing.
        press(((AlertforUser) find(activity.getSupportFragmentManager(), AlertforUser.class)).getDialog().findViewById(R.id.btn_ok), 1500);
    }

    /** The stand-in's newest question of the user, as the answer list asks for it, holds what the form sent. */
    private JsonObject assertQuestion(String type, String name, String question, String channel) throws Exception {
        JsonObject q = lastQuestion();
        // Tarot forms pick no astrologer, so type 5 expects the generic name.
        String astrologer = type.equals("5") ? "Your astrologer" : "Saya Min Thein";
        // The six fields are joined with "|" so a single failure shows all of them, for example
        // "1|Mg Mg|Will my shop do well?|Saya Min Thein|09250000001|11111".
        assertEquals(String.join("|", type, name, question, astrologer, PHONE, channel), String.join("|", q.get("is_qtype").getAsString(), q.get("name").getAsString(),
                q.get("question").getAsString(), q.get("astro_name").getAsString(), q.get("phone").getAsString(), q.get("payment_id").getAsString()));
        return q;
    }

    private JsonObject lastQuestion() throws Exception {
        // The same request the answer list makes, filtered to this test's user.
        try (InputStreamReader in = new InputStreamReader(new URL(AppHost.server().baseUrl() + "/question/answer3?user_id=" + user).openStream(), StandardCharsets.UTF_8)) {
            JsonArray list = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("question");
            // The first entry is taken as the newest; an empty list gives null.
            return list.size() == 0 ? null : list.get(0).getAsJsonObject();
        }
    }
}
