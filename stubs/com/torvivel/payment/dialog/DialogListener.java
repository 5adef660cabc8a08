// Stand-in for the KBZPay SDK's DialogListener: the SDK is a vendor AAR the package registry
// does not serve.
package com.torvivel.payment.dialog;

import android.app.Dialog;

public interface DialogListener {

    void onConfirm(Dialog dialog);
}
