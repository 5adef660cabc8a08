/*
 * Callback that hands the id string of a tapped astrologer onward.
 */
package com.bit.mintheinkha.delegates;

public interface OnClickAstrologerListener {

    void onClickAstrologer(String id);
}
