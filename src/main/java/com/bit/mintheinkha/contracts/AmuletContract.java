/*
 * Pairs a presenter whose void calls each take an endpoint url with a view whose callbacks receive
 * the amulet list, an order message, or a failure text.
 */
package com.bit.mintheinkha.contracts;

import com.bit.mintheinkha.models.amulet.ResultArray;

import java.util.List;

public interface AmuletContract {
    interface AmuletPresenter{
        void getAmuletList(String url);
        void orderAmulet(String url, String userId, String amuletId, String phone);
    }
    interface AmuletView{
        void onLoadFailed(String message);
        void onLoadAmuletsSuccess(List<ResultArray> amulets);
        void onLoadAmuletOrderSuccess(String message);
    }
}
