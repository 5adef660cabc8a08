// Stand-in for the Facebook SDK's com.facebook.login.LoginManager: the served one opens Facebook's
// login pages, which can't be reached from here. A login signs in one fixed test account at once
// and reports it to the registered callback on the main thread, as a finished login would.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.HashSet;

public class LoginManager {

    /** The test account's Facebook user id. */
    public static final String USER_ID = "100000000000001";
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken token = new AccessToken("stand-in-token", "000000000000000", USER_ID, permissions, null, null,
                AccessTokenSource.WEB_VIEW, null, null, null);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new LoginResult(token, new HashSet<>(permissions), new HashSet<>())));
    }

    public void logOut() {
    }
}
