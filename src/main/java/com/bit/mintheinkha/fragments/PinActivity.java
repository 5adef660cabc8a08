package com.bit.mintheinkha.fragments;

import com.bit.mintheinkha.activities.LogInActivity;

/** Where logout leads: the sign-in screen. */
public class PinActivity extends LogInActivity {
}
