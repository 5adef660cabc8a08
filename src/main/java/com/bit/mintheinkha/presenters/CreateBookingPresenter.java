/*
 * Sends booking creation and cancellation requests through NetworkDataProvider and hands the raw
 * AskQuestionResponse to the view. Both calls are asynchronous, and failures reach onLoadFailed
 * with either a connection message or "Something Wrong". The two paths differ in strictness:
 * creation needs a status in the reply, while cancellation accepts any parsed body.
 */
package com.bit.mintheinkha.presenters;

import android.content.Context;

import com.bit.mintheinkha.contracts.CreateBookingContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.CreateBookingRequest;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates and cancels live bookings. The view branches on the reply's status itself.
 */
public class CreateBookingPresenter implements CreateBookingContract.CreateBookingPresenter {
    public final CreateBookingContract.CreateBookingView view;
    public final Context context;

    public CreateBookingPresenter(CreateBookingContract.CreateBookingView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void createBooking(String url, CreateBookingRequest createBookingRequest) {
        // The request is handed to NetworkDataProvider as an object, while cancelBooking takes a
        // body the caller has already built.
        NetworkDataProvider.getInstance(context).createBooking(url, createBookingRequest).enqueue(new Callback<AskQuestionResponse>() {
            @Override
            public void onResponse(Call<AskQuestionResponse> call, Response<AskQuestionResponse> response) {
                // Any status value counts as success here, since the view reads the status and
                // branches on it.
                if (response.body() != null && response.body().getStatus() != null) {
                    view.onCreateBookingSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<AskQuestionResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    @Override
    public void cancelBooking(String url, RequestBody requestBody) {
        NetworkDataProvider.getInstance(context).cancelBooking(url, requestBody).enqueue(new Callback<AskQuestionResponse>() {
            @Override
            public void onResponse(Call<AskQuestionResponse> call, Response<AskQuestionResponse> response) {
                // Any parsed body is passed on, even one without a status, so the view's cancel
                // handler can receive a null status.
                if (response.body() != null) {
                    view.onCancelBookingSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<AskQuestionResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }
}
