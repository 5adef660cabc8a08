/*
 * Checks phone login from app start: the splash is expected to lead to the login screen, the phone
 * number screen to the OTP screen, and an SMS Retriever broadcast to fill in the code before
 * verifying. The SMS text and the expected code are both taken from the server for the typed
 * number, so the check does not depend on a fixed code.
 */
package com.bit.mintheinkha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bit.mintheinkha.activities.IntroActivity;
import com.bit.mintheinkha.activities.LogInActivity;
import com.bit.mintheinkha.activities.MainActivity;
import com.bit.mintheinkha.activities.MptOtpForPhLoginActivity;
import com.bit.mintheinkha.activities.PhoneLoginActivity;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the splash, phone login with the MPT number check and the OTP read from the SMS. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void phoneLoginWithSmsOtpLogsTheUserIn() {
        // The app is pointed at the test server before launch, so every request in the flow goes
        // there.
        AppHost.pointAppAtServer();
        AppHost.launch();
        // The longer timeout covers the splash screen before the login screen appears.
        Activity login = AppHost.awaitNext(30000);
        assertTrue(login instanceof LogInActivity);

        login.findViewById(R.id.btn_phone_login).performClick();
        Activity phone = AppHost.followNext();
        assertTrue(phone instanceof PhoneLoginActivity);
        ((EditText) phone.findViewById(R.id.et_phone)).setText("951234567");
        phone.findViewById(R.id.btn_next).performClick();
        // The OTP screen opens only after the server answers the number check, hence the wait.
        Activity otp = AppHost.awaitNext(10000);
        assertTrue(otp instanceof MptOtpForPhLoginActivity);

        // The broadcast carries a success status and the SMS text the server last sent to that
        // number, as SMS Retriever delivers it.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, AppHost.server().lastOtpSms("951234567"));
        // The intent is limited to the app's package, so it reaches only the app's own receivers.
        otp.sendBroadcast(sms.setPackage(otp.getPackageName()));
        AppHost.run(500);
        EditText code = otp.findViewById(R.id.et_otp);
        // The code field must hold exactly the code the server issued, which shows it was read
        // from the SMS text.
        assertEquals(AppHost.server().lastOtp("951234567"), code.getText().toString());

        otp.findViewById(R.id.btn_verify_otp).performClick();
        Activity next = AppHost.awaitNext(10000);
        // Either screen may follow, depending on whether the user already has a profile.
        assertTrue(String.valueOf(next), next instanceof IntroActivity || next instanceof MainActivity);
        assertEquals("google", PreferenceSingleton.newInstance(otp).getString("logintype"));
    }
}
