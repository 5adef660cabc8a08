/*
 * Wraps three live-booking requests: the booking list, the channel and token for a booked call,
 * and ending an invite. Each is sent asynchronously through NetworkDataProvider with a request
 * body the caller has built. Successful replies go whole to the view's matching callback, and
 * every failure reaches onLoadFailed with text to show. The checks differ per call: the list and
 * end-invite replies are accepted whenever a body parsed, while the token call also requires a
 * token.
 */
package com.bit.mintheinkha.presenters;

import android.content.Context;

import com.bit.mintheinkha.contracts.LiveBookingListContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.liveBooking.BookingListResponse;
import com.bit.mintheinkha.models.liveBooking.GetTokenResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the user's live bookings, joins a booked call and ends a ringing invite.
 */
public class LiveBookingPresenter implements LiveBookingListContract.LiveBookingPresenter {
    public final LiveBookingListContract.LiveBookingView view;
    public final Context context;

    public LiveBookingPresenter(LiveBookingListContract.LiveBookingView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getLiveBookingList(String url, RequestBody body) {
        // Any parsed body counts as success, so a reply carrying an error status still reaches
        // onLoadBookingListSuccess.
        NetworkDataProvider.getInstance(context).getBookingList(url, body).enqueue(new Callback<BookingListResponse>() {
            @Override
            public void onResponse(Call<BookingListResponse> call, Response<BookingListResponse> response) {
                if (response.body() != null) {
                    view.onLoadBookingListSuccess(response.body());
                } else {
                    // Reached on a null body, which Retrofit also gives for non-2xx HTTP codes.
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<BookingListResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    /**
     * Success needs a token, since the video screen cannot join the channel without one.
     */
    @Override
    public void getChannelAndToken(String url, RequestBody body) {
        NetworkDataProvider.getInstance(context).getChannelAndToken(url, body).enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                // A parsed reply whose token is null goes to onLoadFailed with "Something Wrong".
                if (response.body() != null && response.body().getToken() != null) {
                    view.onGetChannelAndTokenSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    @Override
    public void endInviteCall(String url, RequestBody body) {
        NetworkDataProvider.getInstance(context).endInviteCall(url, body).enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                // As with the list, any parsed body is passed on, and the view reads the outcome
                // from it.
                if (response.body() != null) {
                    view.onEndInviteCallSuccess(response.body());
                } else {
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                // Network and parse failures of all three calls share this fixed connection
                // message.
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }
}
