package com.bit.mintheinkha.delegates;

import com.bit.mintheinkha.models.astrologerDetail.AstroQuestionType;

public interface AstroQuestionTypesDelegate {

    void onClickAstroQuestionTypes(AstroQuestionType astroQuestionType);

    /**
     * The adapter calls this name; it hands the item on to onClickAstroQuestionTypes.
     */
    default void onClickAstroQuestionTypeItem(AstroQuestionType astroQuestionType) {
        onClickAstroQuestionTypes(astroQuestionType);
    }
}
