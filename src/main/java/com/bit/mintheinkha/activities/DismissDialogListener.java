/*
 * Dialog button listener that closes its dialog, whatever listenerId it was built with and
 * whichever button was pressed.
 */
package com.bit.mintheinkha.activities;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Used only to pick a switch case, and every case does the same thing.
     */
    public final int listenerId;

    public DismissDialogListener(int listenerId) {
        this.listenerId = listenerId;
    }

    // Shared by several screens; every id simply dismisses the dialog.
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.listenerId) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
