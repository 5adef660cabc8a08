package com.facebook.login;

import android.content.DialogInterface;

import com.bit.mintheinkha.activities.BaganPayActivity;

/**
 * Dialog button listener; classId picks what the button does to target.
 */
public final class DeviceAuthDialog$$ExternalSyntheticLambda6 implements DialogInterface.OnClickListener {

    public final Object target;
    public final int classId;

    public DeviceAuthDialog$$ExternalSyntheticLambda6(Object target, int classId) {
        this.target = target;
        this.classId = classId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // classId 1, the only one in use: OK on the leave-confirmation dialog closes the payment
        // page.
        ((BaganPayActivity) target).finish();
    }
}
