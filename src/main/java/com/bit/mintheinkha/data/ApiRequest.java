package com.bit.mintheinkha.data;

import com.bit.mintheinkha.models.LogInResponse;
import com.bit.mintheinkha.models.LoginRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiRequest {

    /**
     * Registers the user with the profile chosen during setup; a guest sends no body.
     */
    @POST("user_profile/register")
    Call<LogInResponse> normalRegister(@Body LoginRequest loginRequest);
}
