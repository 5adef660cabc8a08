/*
 * Lets the user pick a sign-in method and routes them onward afterwards. init, a LoginView
 * callback, wires the three buttons. Facebook results come back through callbackManager, and
 * Google's through onActivityResult under RC_GOOGLE_SIGN_IN; both are handed to the presenter.
 * After onLogInSuccess starts the app server login, the view methods gotoHomeActivtiy and
 * gotoIntroActivity close the loading dialog and open the next screen.
 */
package com.bit.mintheinkha.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.contracts.LoginContract;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.fragments.SuccessDialog;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.presenters.LogInPresenter;
import com.bit.mintheinkha.util.DynamicLinkReload;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import java.util.Arrays;

/**
 * Sign-in choice: phone number, Facebook or Google. A social sign-in is then logged in to the app
 * server, and the user goes on to profile setup, the intro or the main screen. An optional "path"
 * extra is a deep link to open after login.
 */
public class LogInActivity extends BaseActivity implements LoginContract.LoginView {

    /**
     * Marks the Google result in onActivityResult; any other request code goes to the Facebook
     * callback manager.
     */
    public static final int RC_GOOGLE_SIGN_IN = 9001;
    public LogInPresenter presenter;
    public CallbackManager callbackManager;
    public SuccessDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setupEdgeToEdge(null, true);
        // Cancelable: the view has no failure callback, so back must be able to close it.
        loading = new SuccessDialog();
        presenter = new LogInPresenter(this);
        presenter.start();
    }

    @Override
    public void init() {
        findViewById(R.id.btn_phone_login).setOnClickListener(v ->
                startActivity(new Intent(this, PhoneLoginActivity.class)));

        findViewById(R.id.btn_facebook_login).setOnClickListener(v -> {
            // The SDK is initialised and the callback manager created on each tap. callbackManager
            // stays null until the first Facebook tap, so onActivityResult skips it until then.
            FacebookSdk.sdkInitialize(getApplicationContext());
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    presenter.onFacebookLogIn(loginResult);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                    new AlertforUser(error.getMessage()).show(getSupportFragmentManager(), "");
                }
            });
            // Asks only for the public profile and email permissions; the outcome returns through
            // onActivityResult into callbackManager.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        });

        findViewById(R.id.btn_google_login).setOnClickListener(v -> {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            // A new client is built on each tap with email requested; its result arrives in
            // onActivityResult under RC_GOOGLE_SIGN_IN.
            startActivityForResult(GoogleSignIn.getClient(this, gso).getSignInIntent(), RC_GOOGLE_SIGN_IN);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            // A cancelled sign-in returns no data and so no result.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null) {
                presenter.onGoogleLogIn(result);
            }
        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The social account is known; the app server login follows.
     */
    @Override
    public void onLogInSuccess() {
        // The loading dialog is shown only here, so it covers just the app server login.
        loading.show(getSupportFragmentManager(), "");
        presenter.logInToBitServer();
    }

    @Override
    public void gotoHomeActivtiy() {
        dismissLoading();
        String path = getIntent().getStringExtra("path");
        // Profile setup comes first: an empty stored date of birth sends the user there even when
        // a deep-link path is present.
        if (Prefs.getDOB().isEmpty()) {
            startActivity(new Intent(this, FillProfileInfoActivtiy.class));
        } else if (path != null) {
            // Opens the deep link that led here and finishes this screen.
            new DynamicLinkReload(this).gotoPage(path, Uri.parse(path));
            return;
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Reached after profile setup or the main screen is opened; the deep-link branch returns
        // before it.
        finish();
    }

    @Override
    public void gotoIntroActivity(String title, String content) {
        dismissLoading();
        startActivity(IntroActivity.newIntent(this, title, content));
        finish();
    }

    public void dismissLoading() {
        // isAdded keeps a dialog that was never shown from being dismissed, for example when
        // gotoIntroActivity runs without onLogInSuccess. Dismissing with state loss allowed lets
        // this run after the state has been saved.
        if (loading.isAdded()) {
            loading.dismissAllowingStateLoss();
        }
    }

    @Override
    public Activity getContexts() {
        return this;
    }
}
