/*
 * Drives the login screen in two stages. onGoogleLogIn, or the Facebook profile callback, first
 * saves the signed-in user locally: PreferenceSingleton holds it under "fbloginobj", and the
 * "pref" SharedPreferences hold details such as "username". It then reports onLogInSuccess.
 * logInToBitServer later reads that stored user back, adds the device token and posts it to the
 * login URL kept in preferences. On status 1 it caches the reply and starts the config, price and
 * question-type refreshes before choosing the intro or home screen. The Activity is fetched
 * through loginview.getContexts() at call time, so the view must stay attached while requests are
 * in flight.
 */
package com.bit.mintheinkha.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.util.Predicate$$ExternalSyntheticLambda1;

import com.bit.mintheinkha.contracts.LoginContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.delegates.AppIconChangeListener;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.LogInRequestObj;
import com.bit.mintheinkha.models.LogInResponse;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen: a Facebook or Google sign-in stores the user locally and reports onLogInSuccess;
 * the view then calls logInToBitServer, which registers the user with the app server and picks
 * the next screen.
 */
public class LogInPresenter implements LoginContract.LoginPresenter {
    /**
     * Read by the Facebook profile callback (PredicateLambda1.onCompleted).
     */
    public LoginContract.LoginView loginview;

    public LogInPresenter(LoginContract.LoginView loginview) {
        this.loginview = loginview;
    }

    @Override
    public void start() {
        loginview.init();
    }

    /**
     * The login screen does not react to a launcher icon change, so the listener does nothing.
     */
    @Override
    public void getConfig() {
        Activity activity = loginview.getContexts();
        Util.getConfig(new AppIconChangeListener() {
            @Override
            public void onReStartApplication() {
            }

            @Override
            public void onChangedAppIcon(boolean isSuccess) {
            }
        }, activity.getApplicationContext(), NetworkDataProvider.getInstance(activity));
    }

    /**
     * The user is the one the sign-in stored under "fbloginobj". Status 1 stores the server profile
     * and its date of birth, refreshes config, prices and question types, then opens the intro
     * screen when subscription_status is 0 and the home screen otherwise.
     */
    @Override
    public void logInToBitServer() {
        Activity activity = loginview.getContexts();
        SharedPreferences pref = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Reads back the user saved by onGoogleLogIn or the Facebook callback, so this method must
        // run after one of them; most request fields below come from this object.
        LogInObj logInObj = PreferenceSingleton.newInstance(activity).getObject("fbloginobj", LogInObj.class);
        LogInRequestObj request = new LogInRequestObj(activity);
        request.setFbid(logInObj.getFbid());
        request.setGplusId(logInObj.getGplus());
        // The name comes from the "username" preference, not from logInObj; onGoogleLogIn writes
        // it there, and an absent key sends an empty name.
        request.setName(pref.getString("username", ""));
        request.setEmail(logInObj.getEmail());
        request.setAddress(logInObj.getAddress());
        request.setFacebookAddressId(logInObj.getFacebookAddressId());
        // An absent device token is sent as an empty string rather than left out.
        request.setDevice_toke(pref.getString("device_token", ""));
        // The URL is the stored "login_link" value, with the literal used only when none is
        // stored. enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, which the toasts below need.
        NetworkDataProvider.getInstance(activity).getLogInCall(pref.getString("login_link", "https://api.example/user_profile/login"), request).enqueue(new Callback<LogInResponse>() {
            @Override
            public void onResponse(Call<LogInResponse> call, Response<LogInResponse> response) {
                LogInResponse body = response.body();
                // Success needs a body with status exactly 1. A null body, which Retrofit gives
                // for non-2xx or unparsable replies, a null status or any other value takes the
                // toast branch.
                if (body != null && body.getStatus() != null && body.getStatus() == 1) {
                    // Caches the whole reply under "pro".
                    PreferenceSingleton.newInstance(activity).putObject("pro", body);
                    // Only the first profile entry's date of birth is used, and only when it is
                    // non-empty, so an earlier stored DOB is kept when the server sends none.
                    if (body.getProfile() != null && !body.getProfile().isEmpty() && !TextUtils.isEmpty(body.getProfile().get(0).getDob())) {
                        Prefs.setDOB(body.getProfile().get(0).getDob());
                    }
                    // The three refreshes are started before navigating, and each reads its own
                    // URL from preferences.
                    getConfig();
                    getPrice();
                    getType();
                    // A subscription_status of 0 opens the intro screen with the server's message
                    // and image; any other value, for example 1, opens home.
                    if (body.getSubscription_status() == 0) {
                        loginview.gotoIntroActivity(body.getSubscription_message(), body.getSubscription_image());
                    } else {
                        loginview.gotoHomeActivtiy();
                    }
                } else {
                    // Shows the server's message when the body carries one and a generic text
                    // otherwise; no navigation happens.
                    Toast.makeText(activity, body != null && body.getMessage() != null ? body.getMessage() : "Something Wrong !!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LogInResponse> call, Throwable t) {
                // Network or parse failures end here with a toast and no retry.
                Toast.makeText(activity, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void getType() {
        Activity activity = loginview.getContexts();
        // The question-type URL is the stored "question_type" value or the default, and the fixed
        // path segment is appended to whichever one is used.
        Util.getType(NetworkDataProvider.getInstance(activity), activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("question_type", "https://api.horoscope.example/type/get_question_type") + "/589");
    }

    @Override
    public void getPrice() {
        Activity activity = loginview.getContexts();
        // Same pattern as getType: the stored "price" URL or the default, with nothing appended.
        Util.getPrice(NetworkDataProvider.getInstance(activity), activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("price", "https://api.horoscope.example/price/get_price"));
    }

    /**
     * Asks Facebook for the profile; PredicateLambda1.onCompleted stores it and reports
     * onLogInSuccess.
     */
    @Override
    public void onFacebookLogIn(LoginResult loginResult) {
        // newMeRequest fetches the logged-in user's Graph profile with the access token; the
        // callback object built from this presenter receives the reply.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new Predicate$$ExternalSyntheticLambda1(this, 16));
        Bundle parameters = new Bundle();
        // Only these profile fields are requested from Graph.
        parameters.putString("fields", "id,name,email,gender,birthday,location");
        request.setParameters(parameters);
        // executeAsync returns at once; the profile arrives later in the callback.
        request.executeAsync();
    }

    /**
     * Stores the Google account under the same keys as the Facebook login, with an empty Facebook
     * id. A failed sign-in only shows a toast.
     */
    @Override
    public void onGoogleLogIn(GoogleSignInResult result) {
        Activity activity = loginview.getContexts();
        GoogleSignInAccount account = result.getSignInAccount();
        // A failed result or a missing account stops here, before anything is written, so data
        // from an earlier login stays as it was.
        if (!result.isSuccess() || account == null) {
            Toast.makeText(activity, "Google sign in failed", Toast.LENGTH_SHORT).show();
            return;
        }
        // A Google account may have no photo; the empty string keeps profilepic non-null.
        String imageURL = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "";
        LogInObj logInObj = new LogInObj();
        // The empty Facebook id, address and address id keep the object in the shape that
        // logInToBitServer reads.
        logInObj.setFbid("");
        logInObj.setGplus(account.getId());
        logInObj.setFbusername(account.getDisplayName());
        logInObj.setEmail(account.getEmail());
        logInObj.setAddress("");
        logInObj.setFacebookAddressId("");
        logInObj.setFbProfile(imageURL);
        PreferenceSingleton.newInstance(activity).putObject("fbloginobj", logInObj);
        PreferenceSingleton.newInstance(activity).putString("logintype", "google");
        // apply() writes to disk asynchronously, but getString sees the new values at once, so
        // logInToBitServer finds "username" even when it runs right after.
        activity.getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("userid", account.getId())
                .putBoolean("islogin", true)
                .putString("username", account.getDisplayName())
                .putString("email", account.getEmail())
                .putString("logintype", "google")
                .putString("profilepic", imageURL)
                .apply();
        // Reported only after both stores have been written.
        loginview.onLogInSuccess();
    }
}
