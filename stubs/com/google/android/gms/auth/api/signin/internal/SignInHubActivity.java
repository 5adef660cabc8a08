// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.internal.SignInHubActivity,
// the screen that GoogleSignInClient.getSignInIntent() opens: the served one needs Google Play
// services, which this machine lacks. It signs in one fixed test account at once and finishes
// with the result extras that Auth.GoogleSignInApi.getSignInResultFromIntent reads.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;

public class SignInHubActivity extends Activity {

    /** The test account's Google id. */
    public static final String ACCOUNT_ID = "200000000000000000001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The served library's factory: id, id token, email, display, given and family name,
        // photo, expiry (seconds), obfuscated id, granted scopes.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(ACCOUNT_ID, null, "test.user@example.com", "Test User",
                "Test", "User", null, 0L, ACCOUNT_ID, new HashSet<>());
        setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        finish();
    }
}
