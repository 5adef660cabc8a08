package com.bit.mintheinkha.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class SnackBar {

    /**
     * Shows a short Snackbar over the activity's content; without an activity it falls back to a
     * toast.
     */
    public static void showSnackBar(Context context, String message) {
        if (context instanceof Activity) {
            Snackbar.make(((Activity) context).findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
