package com.bit.mintheinkha.models.tarot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A non-empty tarort_message is shown, and must be acknowledged, before the cards.
 */
public class TarotCardResponse {

    @SerializedName("tarort_message")
    @Expose
    private String tarortMessage;
    @SerializedName("cards")
    @Expose
    private List<Card> cards;

    public String getTarortMessage() {
        return tarortMessage;
    }

    public List<Card> getCards() {
        return cards;
    }
}
