/*
 * Builds progress dialogs that the back key cannot close and keeps the latest in a static field.
 * getProgressDialog returns the most recently created one, or null before any.
 */
package com.bit.mintheinkha.customview;

import android.app.ProgressDialog;
import android.content.Context;

public class ViewProvider {

    public static ProgressDialog dialog;

    public static ProgressDialog getLoadingView(Context context, String message) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showProgressDialog(Context context, String message) {
        getLoadingView(context, message).show();
    }

    public static ProgressDialog getProgressDialog() {
        return dialog;
    }
}
