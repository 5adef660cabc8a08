/*
 * Callback for an unsubscribe tap, carrying the tapped item's position.
 */
package com.bit.mintheinkha.delegates;

public interface DailyFortuneUnsubscribeDelegate {

    void onClickUnsubscribe(int position);
}
