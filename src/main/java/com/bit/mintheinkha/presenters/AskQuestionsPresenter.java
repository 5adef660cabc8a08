/*
 * Fetches the question price list and the question type list through NetworkDataProvider and hands
 * each result to the view. Each call runs asynchronously with its own URL. The two calls are
 * independent and share no state, so the view may receive their callbacks in either order, and a
 * failure of one calls onLoadFailed without affecting the other.
 */
package com.bit.mintheinkha.presenters;

import android.content.Context;

import com.bit.mintheinkha.contracts.AskQuestionsContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.BadinTypeResponse;
import com.bit.mintheinkha.models.PriceResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the question prices and question types for the ask-an-astrologer form.
 */
public class AskQuestionsPresenter implements AskQuestionsContract.AskQuestionsPresenter {
    public final AskQuestionsContract.AskQuestionsView view;
    public final Context context;

    public AskQuestionsPresenter(AskQuestionsContract.AskQuestionsView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getPriceForQuestions(String url) {
        NetworkDataProvider.getInstance(context).getPrice(url).enqueue(new Callback<PriceResponse>() {
            @Override
            public void onResponse(Call<PriceResponse> call, Response<PriceResponse> response) {
                // The view iterates result_array, so it must be present.
                if (response.body() != null && response.body().getResultArray() != null) {
                    // The whole PriceResponse is passed here, while the type call below passes
                    // only its result array.
                    view.onLoadPricesSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<PriceResponse> call, Throwable t) {
                // Connection errors and unparsable replies both end here with the same fixed
                // message.
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    @Override
    public void getQuestionTypes(String url) {
        NetworkDataProvider.getInstance(context).getType(url).enqueue(new Callback<BadinTypeResponse>() {
            @Override
            public void onResponse(Call<BadinTypeResponse> call, Response<BadinTypeResponse> response) {
                // Same rule as for the prices: a null body, as on non-2xx HTTP codes, or a missing
                // result_array counts as a failure.
                if (response.body() != null && response.body().getResultArray() != null) {
                    view.onLoadQuestionTypeSuccess(response.body().getResultArray());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<BadinTypeResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }
}
