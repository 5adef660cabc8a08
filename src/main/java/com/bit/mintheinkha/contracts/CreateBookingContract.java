/*
 * Creating a booking sends a typed CreateBookingRequest, while cancelling sends a raw OkHttp
 * RequestBody that the caller must build. Both calls take the endpoint url from the caller instead
 * of fixing it in the interface.
 */
package com.bit.mintheinkha.contracts;

import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.CreateBookingRequest;

import okhttp3.RequestBody;

public interface CreateBookingContract {
    interface CreateBookingPresenter{
        void createBooking(String url, CreateBookingRequest createBookingRequest);
        void cancelBooking(String url, RequestBody requestBody);
    }
    /**
     * Both success callbacks receive an AskQuestionResponse. Create and cancel share one
     * onLoadFailed.
     */
    interface CreateBookingView{
        void onLoadFailed(String message);
        void onCreateBookingSuccess(AskQuestionResponse response);
        void onCancelBookingSuccess(AskQuestionResponse response);
    }
}
