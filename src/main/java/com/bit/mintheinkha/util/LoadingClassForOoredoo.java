package com.bit.mintheinkha.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bit.mintheinkha.helpers.AstrologerInterface;

/**
 * Shown while an Ooredoo payment waits for the user to confirm it on the phone: the server's
 * message with a spinner. OK ends the flow: the main screen goes on as after any sent question,
 * other screens close.
 */
public class LoadingClassForOoredoo extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    public DialogFragment newInstance(String transitionId, String phone, String idx, String message) {
        LoadingClassForOoredoo dialog = new LoadingClassForOoredoo();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(requireArguments().getString(ARG_MESSAGE))
                .setView(new ProgressBar(requireActivity()))
                .setPositiveButton("OK", (dialog, which) -> {
                    Activity activity = requireActivity();
                    if (activity instanceof AstrologerInterface) {
                        ((AstrologerInterface) activity).sendSuccessData();
                    } else {
                        activity.finish();
                    }
                })
                .create();
    }
}
