/*
 * Feeds the home tab: the presenter loads a slider, astrologers, a weekly summary and a phone
 * login by carrier. The view gets each result through its own success callback, and one failure
 * message covers all of them.
 */
package com.bit.mintheinkha.contracts;

import android.app.Activity;

import com.bit.mintheinkha.models.HomePageSlider;
import com.bit.mintheinkha.models.ResponseGetPhoneLogin;
import com.bit.mintheinkha.models.WeeklySummaryResponse;
import com.bit.mintheinkha.models.astrologer.ResultArray;

import java.util.List;

public interface TabHomeContract {
    interface TabView {

        void onLoadFailed(String message);

        void onLoadHomePageSliderSuccess(List<HomePageSlider> homePageSlider);

        void onLoadAstrologersSuccess(List<ResultArray> data);

        void onLoadWeeklySummarySuccess(WeeklySummaryResponse responseCommon);

        /**
         * The carrier code given to getHeLogin is passed back with the response, so the view does
         * not need to keep it.
         */
        void onLoadHeLoginSuccess(ResponseGetPhoneLogin responseGetPhoneLogin, String carrier);

    }
    interface HomePresenter{
        void getHomePageSlider(Activity activity, String url);
        /**
         * type and astroId are plain strings passed with the url. The resulting list holds the
         * astrologer ResultArray, a different class from the amulet ResultArray.
         */
        void getAstrologers(Activity activity, String url, String type, String astroId);
        void getWeeklySummary(Activity activity, String url);
        void getHeLogin(String url, String

                carrier);
        /**
         * Takes no arguments and has no matching view callback.
         */
        void playstoreDownload();
    }
}
