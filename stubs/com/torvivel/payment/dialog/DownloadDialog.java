// Stand-in for the KBZPay SDK's DownloadDialog: the SDK is a vendor AAR the package registry
// does not serve. A small replacement: the message and one confirm button.
package com.torvivel.payment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows message with a confirm button; the button tells the listener and closes the dialog.
 * themeResId 0 takes the activity's dialog theme.
 */
public class DownloadDialog extends Dialog {

    private DialogListener listener;

    public DownloadDialog(Activity activity, int themeResId, String message, String confirmText) {
        super(activity, themeResId);
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        content.addView(messageView);
        Button confirm = new Button(activity);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(this);
            }
            dismiss();
        });
        content.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }

    public DownloadDialog setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }
}
