/*
 * Backs the home tab. Four network loads each report to a TabView callback or to onLoadFailed, and
 * two helpers start activities directly. playstoreDownload uses the stored context. openLink uses
 * the Activity passed in, and for screen names it casts that Activity to AstrologerInterface. The
 * loads take their URLs from callers and keep no state, so several can be in flight at once and
 * their callbacks may arrive in any order.
 */
package com.bit.mintheinkha.presenters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bit.mintheinkha.activities.AstrologerDetailActivity;
import com.bit.mintheinkha.activities.LiveBookingListActivity;
import com.bit.mintheinkha.activities.WebBrowserActivity;
import com.bit.mintheinkha.contracts.TabHomeContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.models.HomePageSlider;
import com.bit.mintheinkha.models.ResponseGetPhoneLogin;
import com.bit.mintheinkha.models.ResponseSliderHomePage;
import com.bit.mintheinkha.models.WeeklySummaryResponse;
import com.bit.mintheinkha.models.astrologer.AstrologerResponse;
import com.bit.mintheinkha.util.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home tab data: slider, astrologers, weekly summary and the operator (HE) check. The astrologer
 * list is also used by the astrologer list and detail screens.
 */
public class TabHomePresenter implements TabHomeContract.HomePresenter {
    public final TabHomeContract.TabView view;
    /**
     * getHeLogin and playstoreDownload use this context; the other loads use the Activity passed
     * to them.
     */
    public final Context context;

    public TabHomePresenter(TabHomeContract.TabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getHomePageSlider(Activity activity, String url) {
        NetworkDataProvider.getInstance(activity).getSliderHomePage(url).enqueue(new Callback<ResponseSliderHomePage>() {
            @Override
            public void onResponse(Call<ResponseSliderHomePage> call, Response<ResponseSliderHomePage> response) {
                // A body without a slider list counts as failure, so the view only ever receives a
                // non-null list.
                if (response.body() != null && response.body().getSliderHomePage() != null) {
                    view.onLoadHomePageSliderSuccess(response.body().getSliderHomePage());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<ResponseSliderHomePage> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    /**
     * type ("home", "other", "all") only tells the callers apart; the server needs astroId alone,
     * which is empty for the whole list and the shown astrologer's id for "other".
     */
    @Override
    public void getAstrologers(Activity activity, String url, String type, String astroId) {
        NetworkDataProvider.getInstance(activity).getAstrologerList(url, astroId).enqueue(new Callback<AstrologerResponse>() {
            @Override
            public void onResponse(Call<AstrologerResponse> call, Response<AstrologerResponse> response) {
                // A null result array fails, while an empty array still reaches the view as
                // success.
                if (response.body() != null && response.body().getResultArray() != null) {
                    view.onLoadAstrologersSuccess(response.body().getResultArray());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<AstrologerResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    @Override
    public void getWeeklySummary(Activity activity, String url) {
        NetworkDataProvider.getInstance(activity).getWeeklySummary(url).enqueue(new Callback<WeeklySummaryResponse>() {
            @Override
            public void onResponse(Call<WeeklySummaryResponse> call, Response<WeeklySummaryResponse> response) {
                // Any non-null body is accepted as is.
                if (response.body() != null) {
                    view.onLoadWeeklySummarySuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<WeeklySummaryResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    /**
     * Asks the operator's header-enrichment check at url; carrier ("77777" MPT, "99999" Telenor)
     * is handed back with the reply.
     */
    @Override
    public void getHeLogin(String url, String carrier) {
        NetworkDataProvider.getInstance(context).getHeLogin(url).enqueue(new Callback<ResponseGetPhoneLogin>() {
            @Override
            public void onResponse(Call<ResponseGetPhoneLogin> call, Response<ResponseGetPhoneLogin> response) {
                if (response.body() != null) {
                    // carrier is captured from the call, so the view can tell which operator a
                    // reply belongs to when both checks are running.
                    view.onLoadHeLoginSuccess(response.body(), carrier);
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetPhoneLogin> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    /**
     * Opens this app's store page in the Play Store app, or in a browser when it is missing.
     */
    @Override
    public void playstoreDownload() {
        // The URL is built from this app's package name, so it follows the installed application
        // id.
        Uri storePage = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
        try {
            // setPackage pins the intent to the Play Store app, and startActivity throws
            // ActivityNotFoundException when that app is absent.
            context.startActivity(new Intent(Intent.ACTION_VIEW, storePage).setPackage("com.android.vending"));
        } catch (ActivityNotFoundException e) {
            // If no app handles the link here either, this second call's exception reaches the
            // caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, storePage));
        }
    }

    /**
     * Opens what a home slide links to. The types are those of the splash ad: web pages, an
     * astrologer, live booking, or a main screen named by its ScreenID. Unknown types do nothing.
     */
    public void openLink(Activity activity, List<HomePageSlider> sliders, int position) {
        // position must be a valid index into sliders, or get throws.
        HomePageSlider slider = sliders.get(position);
        // A switch on a String uses equals, so the type must match exactly, including case; a null
        // type throws NullPointerException.
        switch (slider.getType()) {
            case "INTERNAL_WEB":
                // INTERNAL_WEB opens the link inside the app, while EXTERNAL_WEB below hands it to
                // another app through ACTION_VIEW.
                activity.startActivity(WebBrowserActivity.newIntent(activity, slider.getUrl()));
                break;
            case "EXTERNAL_WEB":
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slider.getUrl())));
                break;
            case "ASTROLOGER_SCREEN":
                // The slide's id is passed as the "id" extra.
                activity.startActivity(new Intent(activity, AstrologerDetailActivity.class).putExtra("id", slider.getId()));
                break;
            case "ASK_LIVE_SCREEN":
                activity.startActivity(new Intent(activity, LiveBookingListActivity.class));
                break;
            default:
                // Any other type is compared with each ScreenID name, and a match navigates to
                // that screen; an unmatched type does nothing. A match needs the Activity to
                // implement AstrologerInterface, or the cast throws ClassCastException.
                for (Constant.ScreenID screenID : Constant.ScreenID.values()) {
                    if (screenID.name().equals(slider.getType())) {
                        ((AstrologerInterface) activity).navigateToScreen(screenID);
                    }
                }
        }
    }
}
