package com.bit.mintheinkha.contracts;

import android.content.Context;

import com.bit.mintheinkha.models.ConfigResponse;
import com.bit.mintheinkha.models.FriendBadinObj;
import com.bit.mintheinkha.models.FriendBadinResopnse;
import com.bit.mintheinkha.models.LogInRequestObj;
import com.bit.mintheinkha.models.LogInResponse;

import retrofit2.Call;

/**
 * Interface for all Network and Local
 */
public interface DataContract {

    interface LocalContract {
        String[] getDayString(Context context);
        String[] getNameTitleStrin(Context context);
    }

    /**
     * Each method returns a Retrofit Call that has not run yet, so the caller chooses execute or
     * enqueue. A Call instance can run only once. getConfig needs no url, but the other two do.
     */
    interface NetworkContract{
        Call<ConfigResponse> getConfig();
        Call<LogInResponse> getLogInCall(String url, LogInRequestObj logInRequestObj);
        Call<FriendBadinResopnse> getFriendBaydin(String url, FriendBadinObj friendBadinObj);
    }
}
