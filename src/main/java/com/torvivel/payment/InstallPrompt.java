/*
 * Builds and shows the dialog telling the user that the wallet app is missing or too old;
 * KBZPay.showInstallPrompt runs it on the UI thread. The style and message resources are looked up
 * by name at run time. The activity is kept in a public field so that DownloadListener can use it
 * to open the download page when the user confirms.
 */
package com.torvivel.payment;

import android.app.Activity;
import android.content.res.Resources;

import com.torvivel.payment.dialog.DownloadDialog;

public final class InstallPrompt implements Runnable {

    public final Activity activity;

    public final boolean notInstalled;

    public InstallPrompt(Activity activity, boolean notInstalled) {
        this.activity = activity;
        this.notInstalled = notInstalled;
    }

    @Override
    public void run() {
        Resources activityResources = activity.getResources();
        int styleSetId = activityResources.getIdentifier(
                "common_dialog", "style", activity.getPackageName());

        String appNotInstallText;
        if (notInstalled) {
            // If no resource with that name exists, getIdentifier returns 0 and getString then
            // throws Resources.NotFoundException; the same holds for the other message below.
            int notInstallTextId = activityResources.getIdentifier(
                    "app_not_find", "string", activity.getPackageName());
            appNotInstallText = activityResources.getString(notInstallTextId);
        } else {
            int levelLowTextId = activity.getResources().getIdentifier(
                    "app_level_low", "string", activity.getPackageName());
            appNotInstallText = activityResources.getString(levelLowTextId);
        }

        DownloadDialog dialog = new DownloadDialog(activity, styleSetId, appNotInstallText, "Download");
        dialog.setListener(new DownloadListener(this));
        dialog.show();
    }
}
