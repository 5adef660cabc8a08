package com.bit.mintheinkha.di;

import com.bit.mintheinkha.models.ResponseUserRegister;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Calls on the subscription server (see EndPointModule for its address).
 */
public interface EndPointComponent {

    /**
     * Registers a phone that is already subscribed through the operator; type names the request.
     */
    @FormUrlEncoded
    @POST("user_register")
    Call<ResponseUserRegister> callSubscriptionUnsubUserRegister(@Field("udid") String udid,
                                                                 @Field("type") String type,
                                                                 @Field("fb_id") String fbId,
                                                                 @Field("gplus_id") String gplusId,
                                                                 @Field("version_code") int versionCode,
                                                                 @Field("version_name") String versionName,
                                                                 @Field("phone") String phone,
                                                                 @Field("name") String name,
                                                                 @Field("email") String email,
                                                                 @Field("token") String token);
}
