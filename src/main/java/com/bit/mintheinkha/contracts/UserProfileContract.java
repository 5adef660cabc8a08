/*
 * Fetches a profile by user id, login type and dob strings, and updates it with a caller-built
 * RequestBody.
 */
package com.bit.mintheinkha.contracts;

import com.bit.mintheinkha.models.LogInResponse;
import com.bit.mintheinkha.models.userProfile.Profile;

import okhttp3.RequestBody;

public interface UserProfileContract {
    interface UserProfilePresenter{
        void getUserProfile(String url, String userId, String loginType, String dob);
        void updateProfile(String url, RequestBody requestBody);
        void getWeeklySummary(String url);
    }
    interface UserProfileView{
        void onLoadFailed();
        void onLoadProfileSuccess(Profile profile);
        /**
         * A successful update returns a LogInResponse, and getWeeklySummary has no callback here;
         * failures carry no message.
         */
        void onUpdateProfileSuccess(LogInResponse logInResponse);
    }
}
