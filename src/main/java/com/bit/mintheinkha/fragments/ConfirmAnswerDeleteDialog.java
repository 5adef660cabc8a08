package com.bit.mintheinkha.fragments;

import com.bit.mintheinkha.models.DeleteAnswerEventObj;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks before an answer is deleted. OK posts the question id, which AnswerListFragment deletes.
 */
public class ConfirmAnswerDeleteDialog extends AlertforUser {

    /**
     * Used by the framework when the fragment is re-created. No question id is kept, so OK only
     * dismisses.
     */
    public ConfirmAnswerDeleteDialog() {
        super();
    }

    public ConfirmAnswerDeleteDialog(String questionId) {
        super("\u1024\u1019\u1031\u1038\u1001\u103d\u1014\u103a\u1038\u1000\u102d\u102f \u1016\u103b\u1000\u103a\u1019\u103e\u102c \u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?", v -> {
            DeleteAnswerEventObj event = new DeleteAnswerEventObj();
            event.setQuestion_id(questionId);
            EventBus.getDefault().post(event);
        }, true, null);
    }
}
