/*
 * Builds a JSON request for one page of an astrologer's reviews and sends it through
 * NetworkDataProvider asynchronously. The whole reply goes to the view. A network error, a missing
 * body or a missing status calls onLoadFailed instead.
 */
package com.bit.mintheinkha.presenters;

import android.content.Context;

import com.bit.mintheinkha.contracts.AstrolgerReviewContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.astrologerReview.AstrologerReviewResponse;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page of an astrologer's reviews; pages start at 1.
 */
public class AstrologerReviewPresenter implements AstrolgerReviewContract.AstrologerReviewPresenter {
    public final AstrolgerReviewContract.AstroReviewView view;
    public final Context context;

    public AstrologerReviewPresenter(AstrolgerReviewContract.AstroReviewView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getReviews(String url, String astrologerId, Integer page) {
        // For astrologerId "12" and page 2 the body is {"astro_id":"12","page":2}; a null page is
        // written as JSON null.
        JsonObject object = new JsonObject();
        object.addProperty("astro_id", astrologerId);
        object.addProperty("page", page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        NetworkDataProvider.getInstance(context).getAstrologerReviews(url, body).enqueue(new Callback<AstrologerReviewResponse>() {
            @Override
            public void onResponse(Call<AstrologerReviewResponse> call, Response<AstrologerReviewResponse> response) {
                // The views unbox the status, so a reply without one is a failure.
                if (response.body() != null && response.body().getStatus() != null) {
                    // Only the status is checked here; whether the review list is present is left
                    // to the view.
                    view.onLoadReviewSuccess(response.body());
                } else {
                    view.onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<AstrologerReviewResponse> call, Throwable t) {
                // No message is passed, so the view chooses its own error display.
                view.onLoadFailed();
            }
        });
    }
}
