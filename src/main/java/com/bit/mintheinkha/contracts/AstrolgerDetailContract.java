/*
 * Both presenter calls take an Activity, a url and an OkHttp RequestBody, so the caller encodes
 * each request itself. The view gets the detail response or a voting result.
 */
package com.bit.mintheinkha.contracts;

import android.app.Activity;

import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.astrologerDetail.AstrologerDetailResponse;

import okhttp3.RequestBody;

public interface AstrolgerDetailContract {
    interface AstroDetailPresenter{
        void getAstrologerDetail(Activity activity, String url, RequestBody requestBody);
        void giveVoting(Activity activity, String url, RequestBody requestBody);
    }
    interface AstroDetailView{
        /**
         * Takes no message, and both calls share it, so the view cannot tell which request failed.
         */
        void onLoadFailed();
        void onLoadDetailSuccess(AstrologerDetailResponse astrologerDetailResponse);
        void onGiveVotingSuccess(ResponseCommon responseCommon);
    }
}
