/*
 * Handles the reply to an already-subscribed lookup. The loading dialog it was given is closed
 * first. A status of 1 then opens the OTP activity with the returned transaction id, any other
 * status shows the server message in an AlertforUser dialog, and a missing body or a network
 * failure shows a toast. It uses the fragment's mActivity, which the fragment sets in
 * onCreateView.
 */
package com.bit.mintheinkha.fragments;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bit.mintheinkha.activities.AlreadySubscriptionOtpActivity;
import com.bit.mintheinkha.models.ResponseDailyFortuneAlreadySubscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AlreadySubscriptionCallback implements Callback<ResponseDailyFortuneAlreadySubscribe> {
    private final AlertDialog alertDialog;
    private final SubscriptionChoosePaymentFragment paymentFragment;

    public AlreadySubscriptionCallback(SubscriptionChoosePaymentFragment paymentFragment, AlertDialog alertDialog) {
        this.paymentFragment = paymentFragment;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onResponse(Call<ResponseDailyFortuneAlreadySubscribe> call, Response<ResponseDailyFortuneAlreadySubscribe> response) {
        alertDialog.dismiss();
        if (response.body() != null) {
            if (response.body().getStatus() == 1) {
                // The OTP screen is started from the fragment and given this reply's transaction
                // id.
                paymentFragment.startActivity(AlreadySubscriptionOtpActivity.newIntent(paymentFragment.mActivity, response.body().getTransactionId()));
            } else {
                (new AlertforUser(response.body().getMessage())).show(paymentFragment.requireActivity().getSupportFragmentManager(), "");
            }
        } else {
            Toast.makeText(paymentFragment.mActivity, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseDailyFortuneAlreadySubscribe> call, Throwable t) {
        alertDialog.dismiss();
        Toast.makeText(paymentFragment.mActivity, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
    }
}
