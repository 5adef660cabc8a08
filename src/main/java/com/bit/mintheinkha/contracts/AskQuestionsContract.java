/*
 * Each presenter call takes only a url. The view gets prices as one PriceResponse, question types
 * as a list of BadinTypeObj, or a failure message.
 */
package com.bit.mintheinkha.contracts;

import com.bit.mintheinkha.models.BadinTypeObj;
import com.bit.mintheinkha.models.PriceResponse;

import java.util.List;

public interface AskQuestionsContract {
    interface AskQuestionsPresenter{
        void getPriceForQuestions(String url);
        void getQuestionTypes(String url);
    }
    interface AskQuestionsView{
        void onLoadFailed(String message);
        void onLoadPricesSuccess(PriceResponse priceResponse);
        void onLoadQuestionTypeSuccess(List<BadinTypeObj> types);
    }
}
