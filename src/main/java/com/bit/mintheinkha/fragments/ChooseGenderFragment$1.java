package com.bit.mintheinkha.fragments;

import android.content.Intent;
import android.widget.Toast;

import com.bit.mintheinkha.activities.MainActivity;
import com.bit.mintheinkha.customview.ViewProvider;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.LogInResponse;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the registration reply. The progress dialog is dismissed first on every path.
 */
public final class ChooseGenderFragment$1 implements Callback<LogInResponse> {
    public final ChooseGenderFragment fragment;

    public ChooseGenderFragment$1(ChooseGenderFragment chooseGenderFragment) {
        this.fragment = chooseGenderFragment;
    }

    @Override
    public void onResponse(Call<LogInResponse> call, Response<LogInResponse> response) {
        ViewProvider.getProgressDialog().dismiss();
        // A missing response or body shows a toast and stays on the current screen.
        if (response == null || response.body() == null) {
            // Duration 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(this.fragment.getActivity(), "Something Wrong !!!", 0).show();
            return;
        }
        // On success it opens MainActivity, finishes the current activity, and then stores the
        // response under "pro" and as JSON profile data.
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), MainActivity.class));
        this.fragment.getActivity().finish();
        PreferenceSingleton.newInstance(this.fragment.getActivity()).putObject("pro", response.body());
        Helpers.LoadAndSaveProfileData(this.fragment.getActivity(), new Gson().toJson(response.body()));
    }

    @Override
    public void onFailure(Call<LogInResponse> call, Throwable th) {
        ViewProvider.getProgressDialog().dismiss();
        Toast.makeText(this.fragment.getActivity(), "Something Wrong !!!", 0).show();
    }
}
