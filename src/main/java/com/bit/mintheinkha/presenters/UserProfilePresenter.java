/*
 * Sends three asynchronous profile requests through NetworkDataProvider and reports their outcomes
 * to the view. getUserProfile builds a JSON body from the login type, user id and date of birth.
 * getWeeklySummary stores the returned name and text in Prefs and, on success, calls no view
 * method. updateProfile posts a body the caller has already built. In all three, a transport
 * failure or a rejected response calls view.onLoadFailed, and transport failures are also logged
 * to Crashlytics.
 */
package com.bit.mintheinkha.presenters;

import android.content.Context;

import com.bit.mintheinkha.contracts.UserProfileContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.LogInResponse;
import com.bit.mintheinkha.models.WeeklySummaryResponse;
import com.bit.mintheinkha.models.userProfile.UserProfileResponse;
import com.bit.mintheinkha.preferences.Prefs;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfilePresenter implements UserProfileContract.UserProfilePresenter{
    /**
     * Receives every outcome of the three requests; the callbacks run after the calling method has
     * returned.
     */
    public final UserProfileContract.UserProfileView view;
    public final Context context;

    public UserProfilePresenter(UserProfileContract.UserProfileView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Exactly one of fb_id and gplus_id carries userId, and the other is sent as "". Any loginType
     * other than "facebook" (any case) counts as the gplus login. loginType and dob must not be
     * null.
     */
    @Override
    public void getUserProfile(String url, String userId, String loginType, String dob) {
        // Example: loginType "Facebook" and userId "123" give {"fb_id":"123","gplus_id":""}, while
        // "google" gives {"gplus_id":"123","fb_id":""}.
        JsonObject jsonObject = new JsonObject();
        if (loginType.equalsIgnoreCase("facebook")){
            jsonObject.addProperty("fb_id",userId);
            jsonObject.addProperty("gplus_id","");
        }else {
            jsonObject.addProperty("gplus_id",userId);
            jsonObject.addProperty("fb_id","");
        }
        // An empty dob leaves the "dob" key out entirely rather than sending an empty value.
        if (!dob.equalsIgnoreCase("")){
            jsonObject.addProperty("dob",dob);
        }
        RequestBody getProfileBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<UserProfileResponse> getProfileCall = NetworkDataProvider.getInstance(context).getUserProfile(url, getProfileBody);
        // enqueue returns at once, so getUserProfile finishes before either callback runs.
        getProfileCall.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                // All four checks must pass; a body that has a profile but a status other than 1
                // is still reported as a failure.
                if (response != null
                        && response.body() != null
                        && response.body().getProfile() != null
                        && response.body().getStatus() == 1){
                    view.onLoadProfileSuccess(response.body().getProfile());
                }else {
                    view.onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                view.onLoadFailed();
                // The view is told first, and only then is the throwable's message logged.
                FirebaseCrashlytics.getInstance().log(t.getMessage());
            }
        });
    }

    @Override
    public void getWeeklySummary(String url){
        Call<WeeklySummaryResponse> getSummaryCall = NetworkDataProvider.getInstance(context).getWeeklySummary(url);
        getSummaryCall.enqueue(new Callback<WeeklySummaryResponse>() {
            @Override
            public void onResponse(Call<WeeklySummaryResponse> call, Response<WeeklySummaryResponse> response) {
                // Both name and text must be non-null; a body with only one of them is reported as
                // a failure and nothing is written to Prefs.
                if (response != null && response.body() != null
                        && response.body().getName() != null && response.body().getText() != null){
                    // On success the results go only to Prefs, so screens read the name and
                    // summary from there.
                    Prefs.setUserName(response.body().getName());
                    Prefs.setWeeklySummary(response.body().getText());
                }
                else
                    view.onLoadFailed();
            }

            @Override
            public void onFailure(Call<WeeklySummaryResponse> call, Throwable t) {
                view.onLoadFailed();
                FirebaseCrashlytics.getInstance().log(t.getMessage());
            }
        });
    }


    @Override
    public void updateProfile(String url, RequestBody updateProfileBody) {
        Call<LogInResponse> updateProfileCall = NetworkDataProvider.getInstance(context).updateProfile(url, updateProfileBody);
        updateProfileCall.enqueue(new Callback<LogInResponse>() {
            @Override
            public void onResponse(Call<LogInResponse> call, Response<LogInResponse> response) {
                // Only a non-null body with HTTP 200 counts as success. When the body is null,
                // the view is told the load failed.
                if (response != null && response.body() != null){
                    if (response.code() == 200){
                        view.onUpdateProfileSuccess(response.body());
                    }else {
                        view.onLoadFailed();
                    }
                }else {
                    view.onLoadFailed();
                }

            }

            @Override
            public void onFailure(Call<LogInResponse> call, Throwable t) {
                // Transport failures share the same view callback as a rejected response, so the
                // view cannot tell the two apart.
                view.onLoadFailed();
                FirebaseCrashlytics.getInstance().log(t.getMessage());
            }
        });
    }

}
