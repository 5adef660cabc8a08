/*
 * Handles the confirm button of the download dialog by opening a web page in a browser activity,
 * started through the activity held by the install prompt that created this listener.
 */
package com.torvivel.payment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.torvivel.payment.dialog.DialogListener;

public final class DownloadListener implements DialogListener {

    public final InstallPrompt installPrompt;
    public DownloadListener(InstallPrompt installPrompt) {
        this.installPrompt = installPrompt;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        Uri uri = Uri.parse("https://www.mobilewallet.example/");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installPrompt.activity.startActivity(it);
    }
}
