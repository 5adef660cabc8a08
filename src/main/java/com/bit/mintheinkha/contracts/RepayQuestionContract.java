/*
 * Sends a repay question and verifies an OTP, both with caller-built RequestBody objects.
 */
package com.bit.mintheinkha.contracts;

import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.ResponseCommon;

import okhttp3.RequestBody;

public interface RepayQuestionContract {
    interface RepayQuestionPresenter{
        void sendRepayQuestion(String url, RequestBody rb);
        void verifyOtp(String url, RequestBody rb);
    }
    interface RepayQuestionView{
        void onSendRepayQuestionSuccess(AskQuestionResponse response);
        /**
         * Only the send call has a failure callback, and it carries no message; verifyOtp has only
         * a success callback.
         */
        void onSendRepayQuestionFailed();
        void onVerifyOtpSuccess(ResponseCommon responseCommon);
    }
}
