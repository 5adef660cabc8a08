package com.bit.mintheinkha.contracts;

import com.bit.mintheinkha.models.LogInResponse;
import com.bit.mintheinkha.models.userProfile.Profile;

import okhttp3.RequestBody;

public interface UserProfileContract {
    interface UserProfilePresenter{
        void getUserProfile(String id, String token, String viberId, String viberName);
        /**
         * Unlike the other methods here, this takes a user id but no token.
         */
        void updateProfile(String userId, RequestBody requestBody);
        void getWeeklySummary(String token);
    }
    interface UserProfileView{
        /**
         * Failure carries no message, so the view cannot tell which request failed.
         */
        void onLoadFailed();
        void onLoadProfileSuccess(Profile profile);
        void onUpdateProfileSuccess(LogInResponse logInResponse);
    }
}
