package com.bit.mintheinkha.delegates;

/**
 * Told by Util.getConfig when the config switches the launcher icon.
 */
public interface AppIconChangeListener {

    void onReStartApplication();

    void onChangedAppIcon(boolean isSuccess);
}
