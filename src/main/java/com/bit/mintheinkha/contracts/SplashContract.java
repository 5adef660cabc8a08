package com.bit.mintheinkha.contracts;

import android.app.Activity;

import com.bit.mintheinkha.models.SplashObj;

public interface SplashContract {
    interface SplashPresenter{
        /**
         * Needs an Activity as well as the url. The ads arrive as one SplashObj.
         */
        void getSplashAds(Activity activity, String url);
    }
    interface SplashView{
        void onLoadFailed(String message);
        void onLoadSplashAdsSuccess(SplashObj splashObj);
    }
}
