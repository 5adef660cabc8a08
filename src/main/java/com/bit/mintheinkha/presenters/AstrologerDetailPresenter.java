/*
 * Sends the astrologer detail and rating requests and reports each result to the view. No Context
 * is kept: every call takes the Activity and uses it to get the NetworkDataProvider, and the
 * caller builds the request body beforehand. Every failure, whether a network error, an empty
 * reply or missing data, calls the argument-less onLoadFailed, so the view cannot tell the causes
 * apart.
 */
package com.bit.mintheinkha.presenters;

import android.app.Activity;

import com.bit.mintheinkha.contracts.AstrolgerDetailContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.astrologerDetail.AstrologerDetailResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads an astrologer's profile and question types, and sends the user's rating.
 */
public class AstrologerDetailPresenter implements AstrolgerDetailContract.AstroDetailPresenter {
    public final AstrolgerDetailContract.AstroDetailView view;

    public AstrologerDetailPresenter(AstrolgerDetailContract.AstroDetailView view) {
        this.view = view;
    }

    @Override
    public void getAstrologerDetail(Activity activity, String url, RequestBody requestBody) {
        // Runs asynchronously; the result arrives later in one of the two callbacks below.
        NetworkDataProvider.getInstance(activity).getAstrologerDetail(url, requestBody).enqueue(new Callback<AstrologerDetailResponse>() {
            @Override
            public void onResponse(Call<AstrologerDetailResponse> call, Response<AstrologerDetailResponse> response) {
                // The view reads the profile at once, so a reply without one is a failure.
                if (response.body() != null && response.body().getProfile() != null) {
                    view.onLoadDetailSuccess(response.body());
                } else {
                    view.onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<AstrologerDetailResponse> call, Throwable t) {
                view.onLoadFailed();
            }
        });
    }

    @Override
    public void giveVoting(Activity activity, String url, RequestBody requestBody) {
        NetworkDataProvider.getInstance(activity).giveVoting(url, requestBody).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                // The rating counts only when status is 1, and the full reply then goes to the
                // view.
                if (response.body() != null && response.body().getStatus() == 1) {
                    view.onGiveVotingSuccess(response.body());
                } else {
                    view.onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                // Rating errors share onLoadFailed with detail errors.
                view.onLoadFailed();
            }
        });
    }
}
