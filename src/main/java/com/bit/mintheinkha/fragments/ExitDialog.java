/*
 * Builds the exit confirmation as a platform AlertDialog hosted in a DialogFragment.
 */
package com.bit.mintheinkha.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.bit.mintheinkha.R;

/**
 * Asked on back from the main page: OK closes the app, Cancel stays.
 */
public class ExitDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel passes a null listener, so it only dismisses the dialog; OK calls finishAffinity,
        // which finishes the host and the activities below it that share its affinity.
        return new AlertDialog.Builder(getActivity())
                .setMessage("\u1021\u1000\u103a\u1015\u103a\u1019\u103e \u1011\u103d\u1000\u103a\u1019\u103e\u102c \u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?")
                .setPositiveButton(R.string.ok, (dialog, which) -> getActivity().finishAffinity())
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
