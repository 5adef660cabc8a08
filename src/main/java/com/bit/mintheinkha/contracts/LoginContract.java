/*
 * Presenter methods take no url or data arguments apart from the two social login results, so the
 * config, login, type and price requests get their inputs from presenter state.
 */
package com.bit.mintheinkha.contracts;

import android.app.Activity;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public interface LoginContract {
    interface LoginView{
        //init
        void init();

        //View Management
        void gotoHomeActivtiy();
        void onLogInSuccess();
        void gotoIntroActivity(String title, String content);

        //Application Data
        Activity getContexts();

    }

    interface LoginPresenter{
        void start();

        void getConfig();
        void logInToBitServer();
        void getType();
        void getPrice();

        //Social app log in
        void onFacebookLogIn(LoginResult loginResult);
        void onGoogleLogIn(GoogleSignInResult result);
    }
}
