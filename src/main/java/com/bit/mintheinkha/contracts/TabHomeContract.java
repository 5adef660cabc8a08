package com.bit.mintheinkha.contracts;

import android.app.Activity;

import com.bit.mintheinkha.models.HomePageSlider;
import com.bit.mintheinkha.models.ResponseGetPhoneLogin;
import com.bit.mintheinkha.models.WeeklySummaryResponse;
import com.bit.mintheinkha.models.astrologer.ResultArray;

import java.util.List;

/**
 * ResultArray here is the astrologer model, a different type from the amulet ResultArray with the
 * same simple name.
 */
public interface TabHomeContract {
    interface TabView {

        void onLoadFailed(String message);

        void onLoadHomePageSliderSuccess(List<HomePageSlider> homePageSlider);

        void onLoadAstrologersSuccess(List<ResultArray> data);

        void onLoadWeeklySummarySuccess(WeeklySummaryResponse responseCommon);

        /**
         * The phone number given to getHeLogin is passed back with the response, so the view does
         * not need to keep it.
         */
        void onLoadHeLoginSuccess(ResponseGetPhoneLogin responseGetPhoneLogin, String phone);

    }
    interface HomePresenter{
        void getHomePageSlider(Activity activity, String token);
        void getAstrologers(Activity activity, String token, String data, String type);
        void getWeeklySummary(Activity activity, String token);
        void getHeLogin(String phone, String

                token);
        void playstoreDownload();
    }
}
