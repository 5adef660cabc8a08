/*
 * All three presenter calls send a url plus a caller-built OkHttp RequestBody. The view gets the
 * booking list, a channel and token response, or an end-call result, and one onLoadFailed message
 * covers every call.
 */
package com.bit.mintheinkha.contracts;

import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.liveBooking.BookingListResponse;
import com.bit.mintheinkha.models.liveBooking.GetTokenResponse;

import okhttp3.RequestBody;

public interface LiveBookingListContract {
    interface LiveBookingPresenter{
        void getLiveBookingList(String url, RequestBody body);
        void getChannelAndToken(String url, RequestBody body);
        void endInviteCall(String url, RequestBody body);
    }
    interface LiveBookingView{
        void onLoadFailed(String message);
        void onLoadBookingListSuccess(BookingListResponse bookingListResponse);
        void onGetChannelAndTokenSuccess(GetTokenResponse getTokenResponse);
        void onEndInviteCallSuccess(ResponseCommon responseCommon);
    }
}
