package com.bit.mintheinkha.fragments;

import android.os.Bundle;

import com.bit.mintheinkha.activities.LogInActivity;

/**
 * Where logout leads: the sign-in screen. Logout cleared every server setting, so the config is
 * fetched again, as the start does, before a sign-in calls the server.
 */
public class PinActivity extends LogInActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.getConfig();
    }
}
