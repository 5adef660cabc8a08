package com.bit.mintheinkha.contracts;

import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.CreateBookingRequest;

import okhttp3.RequestBody;

public interface CreateBookingContract {
    interface CreateBookingPresenter{
        void createBooking(String token, CreateBookingRequest createBookingRequest);
        void cancelBooking(String token, RequestBody requestBody);
    }
    /**
     * Both success callbacks receive an AskQuestionResponse, despite the parameter name. Create
     * and cancel share one onLoadFailed.
     */
    interface CreateBookingView{
        void onLoadFailed(String message);
        void onCreateBookingSuccess(AskQuestionResponse responseCommon);
        void onCancelBookingSuccess(AskQuestionResponse responseCommon);
    }
}
