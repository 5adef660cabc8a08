package com.bit.mintheinkha.helpers;

import android.content.Intent;

import com.bit.mintheinkha.util.Constant;

/**
 * Implemented by the host activities; fragments reach screen changes through it.
 */
public interface AstrologerInterface {

    void navigateToScreen(Constant.ScreenID screenID);

    void navigateToScreen(Constant.ScreenID screenID, Intent intent);

    void setTabsAndToolbar(Constant.ScreenID screenID);

    /**
     * Called once a question has been sent and paid.
     */
    void sendSuccessData();
}
