/*
 * Handles the reply to PhoneLoginActivity's phone check. It dismisses the loading dialog, then on
 * status 1 opens MptOtpForPhLoginActivity with the transaction id, phone, message and OTP message.
 * Any other status shows the server message, and a null body or a failure shows a generic toast.
 */
package com.bit.mintheinkha.activities;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.models.ResponseGetCheckMptPhOrNot;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PhoneLoginCheckCallback implements Callback<ResponseGetCheckMptPhOrNot> {
    private final AlertDialog loadingDialog;
    private final PhoneLoginActivity activity;

    PhoneLoginCheckCallback(PhoneLoginActivity activity, AlertDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<ResponseGetCheckMptPhOrNot> call, Response<ResponseGetCheckMptPhOrNot> response) {
        // The reply can arrive after the user has left the screen. Returning early avoids
        // dismissing a dialog or showing a fragment on a destroyed activity.
        if (activity.isDestroyed()) {
            return;
        }
        loadingDialog.dismiss();
        if (response.body() != null) {
            if (response.body().getStatus() == 1) {
                // The phone is read from the field when the reply arrives, so it is the
                // nine-character input without the "95" prefix that was sent.
                activity.startActivity(MptOtpForPhLoginActivity.newIntent(activity,response.body().getTransactionId(), activity.etPhone.getText().toString(), response.body().getMessage(), response.body().getOtp_message()));

            } else {
                // Every status other than 1 is treated as a refusal and shows the server's
                // message.
                AlertforUser alert = new AlertforUser(response.body().getMessage());
                alert.show(activity.getSupportFragmentManager(), "");

            }

        } else {
            Toast.makeText(activity, "Something Wrong !!!", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onFailure(Call<ResponseGetCheckMptPhOrNot> call, Throwable t) {
        // This uses the same early return as onResponse, for a failure that arrives after the
        // screen is gone.
        if (activity.isDestroyed()) {
            return;
        }
        loadingDialog.dismiss();

        Toast.makeText(activity, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
    }
}
