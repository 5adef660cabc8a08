/*
 * Fetches reviews for one astrologer id and page number. The view gets the whole review response,
 * or a failure callback that carries no message.
 */
package com.bit.mintheinkha.contracts;

import com.bit.mintheinkha.models.astrologerReview.AstrologerReviewResponse;

public interface AstrolgerReviewContract {
    interface AstrologerReviewPresenter{
        void getReviews(String url, String astrologerId, Integer page);
    }
    interface AstroReviewView{
        void onLoadFailed();
        void onLoadReviewSuccess(AstrologerReviewResponse astrologerReviewResponse);
    }
}
