/*
 * Walks the app's launcher path against the test server. It covers the splash and its ad;
 * Facebook, Google and phone sign-in; profile setup for a missing birth date; the main shell's
 * tabs and back handling; logout; and the push-token and version checks made on reaching main.
 * Tests either seed a finished Google sign-in with signIn before launching, or start signed out to
 * reach LogInActivity. They then take each started activity with AppHost.followNext or awaitNext.
 * Server request counts are read before an action and compared after it, so each check holds
 * whatever the shared server served earlier.
 */
package com.bit.mintheinkha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bit.mintheinkha.activities.FillProfileInfoActivtiy;
import com.bit.mintheinkha.activities.IntroActivity;
import com.bit.mintheinkha.activities.LogInActivity;
import com.bit.mintheinkha.activities.MainActivity;
import com.bit.mintheinkha.activities.MptOtpForPhLoginActivity;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.fragments.ChooseGenderFragment;
import com.bit.mintheinkha.fragments.ExitDialog;
import com.bit.mintheinkha.fragments.MainFragment;
import com.bit.mintheinkha.fragments.UserProfileFragment;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.SplashObj;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the launcher: splash and its routing, sign-in, profile setup and the main shell. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    // ---- tests ----

    @Test
    public void laterLaunchShowsTheAdWhoseTapOpensMainOnTheAdsScreen() {
        // Preferences are seeded before launch, so the splash finds a signed-in user who already
        // has a birth date.
        Context context = AppHost.pointAppAtServer();
        signIn(context, "01/01/1990");
        Activity splash = AppHost.launch();
        AppHost.run(4000);
        // The skip label counts down, as in "Skip 3", so only its pattern is checked.
        assertTrue(((TextView) splash.findViewById(R.id.btn_skip_view)).getText().toString().matches("Skip \\d"));
        // The splash also records a font choice and the time of its config fetch; only that they
        // were written is checked.
        assertFalse(pref(context).getString("FONT_ZAWGYI", "").isEmpty());
        assertTrue(PreferenceSingleton.newInstance(context).getLong("lastconfigtime", 0) > 0);
        // Tapping the ad image, not the skip button, carries the ad into main as splash_ads.
        splash.findViewById(R.id.iv_splash_view).performClick();
        Activity main = AppHost.followNext();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        SplashObj ad = main.getIntent().getParcelableExtra("splash_ads");
        // An ad whose type ends in _SCREEN opens some screen other than the home MainFragment.
        assertTrue(ad.getType().endsWith("_SCREEN"));
        AppHost.run(1000);
        Fragment shown = fragments(main).findFragmentById(R.id.contentFrame);
        assertTrue(String.valueOf(shown), shown != null && !(shown instanceof MainFragment));
    }

    @Test
    public void facebookSignInEndsInTheServerLoginThenIntroThenMain() {
        Activity login = launchToLogin();
        // The login count is sampled first, so the later +1 is exact even after other tests'
        // logins on the same server.
        int logins = AppHost.server().served("/user_profile/login");
        login.findViewById(R.id.btn_facebook_login).performClick();
        AppHost.run(1500);
        assertEquals(logins + 1, AppHost.server().served("/user_profile/login"));
        assertEquals("facebook", PreferenceSingleton.newInstance(login).getString("logintype"));
        assertEquals(LoginManager.USER_ID, PreferenceSingleton.newInstance(login).getObject("fbloginobj", LogInObj.class).getFbid());
        Activity intro = AppHost.followNext();
        assertTrue(String.valueOf(intro), intro instanceof IntroActivity);
        // Skipping the intro goes straight to main.
        intro.findViewById(R.id.btn_skip).performClick();
        assertTrue(AppHost.followNext() instanceof MainActivity);
    }

    @Test
    public void googleSignInEndsInTheServerLogin() {
        Activity login = launchToLogin();
        int logins = AppHost.server().served("/user_profile/login");
        login.findViewById(R.id.btn_google_login).performClick();
        // The result request is captured before following, because receiveResult must be given its
        // intent to match the pending request.
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        Activity hub = AppHost.followNext();
        assertTrue(hub instanceof SignInHubActivity);
        // The hub's result is handed back to the login screen by hand, as Robolectric does not
        // deliver results between activities itself.
        shadowOf(login).receiveResult(signIn.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        AppHost.run(1500);
        assertEquals(logins + 1, AppHost.server().served("/user_profile/login"));
        assertEquals("google", PreferenceSingleton.newInstance(login).getString("logintype"));
        // The stored userid is the Google account id.
        assertEquals(SignInHubActivity.ACCOUNT_ID, pref(login).getString("userid", ""));
        assertTrue(AppHost.followNext() instanceof IntroActivity);
    }

    @Test
    public void launchWithoutBirthDateGoesThroughProfileSetupToMain() {
        Context context = AppHost.pointAppAtServer();
        // The empty birth date is what sends this launch to profile setup.
        signIn(context, "");
        AppHost.launch();
        Activity setup = AppHost.awaitNext(12000);
        assertTrue(String.valueOf(setup), setup instanceof FillProfileInfoActivtiy);
        ((DatePicker) setup.findViewById(R.id.pickerBirthday)).updateDate(1990, 3, 15);
        // DatePicker months are zero-based, so updateDate(1990, 3, 15) is 15 April, later stored
        // as "15/04/1990".
        setup.findViewById(R.id.btNextFillDate).performClick();
        AppHost.run(500);
        assertTrue(fragments(setup).findFragmentById(R.id.containerFillProfileInfoActivity) instanceof ChooseGenderFragment);
        int registers = AppHost.server().served("/user_profile/register");
        // No gender is picked, so registration sends the default, which the test expects to be
        // male.
        setup.findViewById(R.id.btNextSelectGender).performClick();
        AppHost.run(1500);
        assertEquals(registers + 1, AppHost.server().served("/user_profile/register"));
        assertEquals("15/04/1990", Prefs.getDOB());
        assertEquals(setup.getString(R.string.male), Prefs.getGender());
        assertTrue(AppHost.followNext() instanceof MainActivity);
    }

    @Test
    public void screensOpenThroughTheShellAndBackStepsOutToTheExitPrompt() {
        Activity main = launchToMain();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ((BottomNavigationView) main.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.action_others);
        AppHost.run(500);
        // The toolbar title follows the selected tab.
        assertEquals(main.getString(R.string.tab_others), toolbar.getTitle().toString());
        main.findViewById(R.id.cv_profile).performClick();
        AppHost.run(500);
        assertTrue(fragments(main).findFragmentById(R.id.contentFrame) instanceof UserProfileFragment);
        assertEquals(main.getString(R.string.title_profile), toolbar.getTitle().toString());
        // The first back leaves the profile and lands on the Others tab; a second back on a tab
        // shows ExitDialog, found under the empty tag.
        main.onBackPressed();
        AppHost.run(500);
        assertEquals(R.id.action_others, ((BottomNavigationView) main.findViewById(R.id.navigation_view)).getSelectedItemId());
        main.onBackPressed();
        AppHost.run(500);
        assertTrue(fragments(main).findFragmentByTag("") instanceof ExitDialog);
    }

    @Test
    public void afterLogoutThePhoneSignInReachesTheServerAgain() {
        Activity main = launchToMain();
        ((BottomNavigationView) main.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.action_others);
        AppHost.run(500);
        main.findViewById(R.id.cv_logout).performClick();
        AppHost.run(500);
        // The central_v2 count is taken before confirming logout, because the login screen fetches
        // its config one more time.
        int configs = AppHost.server().served("/central_v2");
        ((DialogFragment) fragments(main).findFragmentByTag("")).getDialog().findViewById(R.id.btn_ok).performClick();
        Activity login = AppHost.followNext();
        assertTrue(login instanceof LogInActivity);
        // Logout finishes main and clears logintype to an empty string.
        assertTrue(main.isFinishing());
        assertEquals("", PreferenceSingleton.newInstance(main).getString("logintype"));
        AppHost.run(1500);
        assertEquals(configs + 1, AppHost.server().served("/central_v2"));
        login.findViewById(R.id.btn_phone_login).performClick();
        Activity phone = AppHost.followNext();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("951234568");
        phone.findViewById(R.id.btn_next).performClick();
        // Waits up to 10 s, since reaching the OTP screen takes a request to the server.
        Activity otp = AppHost.awaitNext(10000);
        assertTrue(String.valueOf(otp), otp instanceof MptOtpForPhLoginActivity);
        ((EditText) otp.findViewById(R.id.et_otp)).setText(AppHost.server().lastOtp("951234568"));
        otp.findViewById(R.id.btn_verify_otp).performClick();
        Activity next = AppHost.awaitNext(10000);
        assertTrue(String.valueOf(next), next instanceof IntroActivity || next instanceof MainActivity);
    }

    @Test
    public void mainRegistersThePushTokenAndPromptsForANewerVersion() {
        Context context = AppHost.pointAppAtServer();
        // commit writes the token synchronously, so it is in place before main starts.
        pref(context).edit().putString("device_token", "push-token-1").commit();
        int fcn = AppHost.server().served("/fcn_token/get_fcn_token");
        int device = AppHost.server().served("/subscribe_code/device_token");
        // Setting the server version to 590, above the 589 restored afterwards, makes main see a
        // newer release; finally restores it for other tests on the same server.
        AppHost.server().setVersion(590);
        try {
            launchToMain();
            AppHost.run(1500);
        } finally {
            AppHost.server().setVersion(589);
        }
        assertEquals(fcn + 1, AppHost.server().served("/fcn_token/get_fcn_token"));
        assertEquals(device + 1, AppHost.server().served("/subscribe_code/device_token"));
        // After registering, the token is also kept under save_token.
        assertEquals("push-token-1", pref(context).getString("save_token", ""));
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The update prompt's positive button is labelled for the Play Store.
        assertEquals("Play Store", update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    // ---- the rules they rest on ----

    @Test
    public void emptyPhoneAndWrongOtpGetTheAppsMessagesAndTheRightOtpIsAccepted() {
        Activity login = launchToLogin();
        login.findViewById(R.id.btn_phone_login).performClick();
        Activity phone = AppHost.followNext();
        // Next with an empty field is refused by a toast and starts no activity.
        phone.findViewById(R.id.btn_next).performClick();
        assertEquals("Invalid Phone !!!", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.followNext());
        ((EditText) phone.findViewById(R.id.et_phone)).setText("951234567");
        phone.findViewById(R.id.btn_next).performClick();
        AppHost.run(1500);
        Activity otp = AppHost.followNext();
        assertTrue(otp instanceof MptOtpForPhLoginActivity);
        // Verify with an empty field is refused by the app's prompt toast.
        otp.findViewById(R.id.btn_verify_otp).performClick();
        assertEquals("အတည်ပြုနံပတ် (OTP) ရေးပေးပါရှင့်", ShadowToast.getTextOfLatestToast());
        String code = AppHost.server().lastOtp("951234567");
        EditText field = otp.findViewById(R.id.et_otp);
        // The wrong code is picked to differ from the real one: 111111 if the real code is 000000,
        // and 000000 otherwise.
        field.setText(code.equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.btn_verify_otp).performClick();
        AppHost.run(1500);
        // The refusal comes as an AlertforUser dialog under the empty tag, and no screen starts.
        AlertforUser refused = (AlertforUser) fragments(otp).findFragmentByTag("");
        assertEquals("The code is not right. Please try again.", ((TextView) refused.getDialog().findViewById(R.id.txt)).getText().toString());
        assertNull(AppHost.followNext());
        // The code the server issued is then accepted.
        field.setText(code);
        otp.findViewById(R.id.btn_verify_otp).performClick();
        AppHost.run(1500);
        Activity next = AppHost.followNext();
        assertTrue(String.valueOf(next), next instanceof IntroActivity || next instanceof MainActivity);
    }

    @Test
    public void skippingTheAdOpensMainWithoutIt() {
        Context context = AppHost.pointAppAtServer();
        signIn(context, "01/01/1990");
        Activity splash = AppHost.launch();
        AppHost.run(4000);
        // Skipping, instead of tapping the ad, opens main with no splash_ads extra.
        splash.findViewById(R.id.btn_skip_view).performClick();
        Activity main = AppHost.followNext();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertFalse(main.getIntent().hasExtra("splash_ads"));
    }

    // ---- helpers ----

    /** What a finished sign-in leaves behind (as in LogInPresenter.onGoogleLogIn), with this date of birth. */
    private static void signIn(Context context, String dob) {
        // The fields match a Google login: an empty Facebook id, and the Google id in gplus, which
        // is also used as userid.
        LogInObj user = new LogInObj();
        user.setFbid("");
        user.setGplus("g-start-path");
        user.setFbusername("Test User");
        user.setFbProfile("");
        PreferenceSingleton.newInstance(context).putObject("fbloginobj", user);
        // logintype goes into both PreferenceSingleton and the "pref" file, with islogin set there
        // too, so both stores show a Google login.
        PreferenceSingleton.newInstance(context).putString("logintype", "google");
        pref(context).edit().putString("userid", "g-start-path").putBoolean("islogin", true).putString("logintype", "google").commit();
        // An empty dob leads to profile setup; a full date skips it.
        Prefs.setDOB(dob);
    }

    private static Activity launchToLogin() {
        AppHost.pointAppAtServer();
        AppHost.launch();
        // Allows up to 12 s for the splash to route a signed-out start to login.
        Activity login = AppHost.awaitNext(12000);
        assertTrue(String.valueOf(login), login instanceof LogInActivity);
        return login;
    }

    private static Activity launchToMain() {
        signIn(AppHost.pointAppAtServer(), "01/01/1990");
        AppHost.launch();
        Activity main = AppHost.awaitNext(12000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // An extra second lets main's startup requests finish before the test acts.
        AppHost.run(1000);
        return main;
    }

    private static FragmentManager fragments(Activity activity) {
        return ((AppCompatActivity) activity).getSupportFragmentManager();
    }

    private static SharedPreferences pref(Context context) {
        // This "pref" file is where the tests seed and read userid, device_token, save_token and
        // FONT_ZAWGYI.
        return context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }
}
