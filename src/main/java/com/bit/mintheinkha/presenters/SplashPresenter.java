/*
 * Uses NetworkDataProvider's home-page ads call with a caller-supplied URL, so the splash screen
 * shares that reply type; entries after the first are ignored.
 */
package com.bit.mintheinkha.presenters;

import android.app.Activity;

import com.bit.mintheinkha.contracts.SplashContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.ResponseHomePageAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the splash ad; the first ad of the reply is shown.
 */
public class SplashPresenter implements SplashContract.SplashPresenter {
    public final SplashContract.SplashView view;

    public SplashPresenter(SplashContract.SplashView view) {
        this.view = view;
    }

    @Override
    public void getSplashAds(Activity activity, String url) {
        // The Activity only reaches NetworkDataProvider; the result goes to the view.
        NetworkDataProvider.getInstance(activity).getHomePageAds(url).enqueue(new Callback<ResponseHomePageAds>() {
            @Override
            public void onResponse(Call<ResponseHomePageAds> call, Response<ResponseHomePageAds> response) {
                // No ad in the reply takes the failure path, which opens the next screen at once.
                if (response.body() != null && response.body().getSlider() != null && !response.body().getSlider().isEmpty()) {
                    view.onLoadSplashAdsSuccess(response.body().getSlider().get(0));
                } else {
                    view.onLoadFailed("No splash ad");
                }
            }

            @Override
            public void onFailure(Call<ResponseHomePageAds> call, Throwable t) {
                // A network failure uses the same callback as an empty ad list and differs only in
                // its message.
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }
}
