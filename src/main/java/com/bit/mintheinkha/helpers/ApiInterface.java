/*
 * Declares the Retrofit calls the app makes to its backend. Each method returns a Call that does
 * nothing until the caller executes or enqueues it, and one Call can run only once. An @Url
 * argument with a full address replaces the service's base URL. The two methods at the end with
 * fixed paths are resolved against the base URL set where the service is built. Bodies typed as
 * RequestBody are sent byte for byte with their own media type; model bodies are written by the
 * converter the service was built with, and replies are parsed into the named response classes.
 */
package com.bit.mintheinkha.helpers;

import com.bit.mintheinkha.models.AmuletOrderResponse;
import com.bit.mintheinkha.models.AnswerDetailResponse;
import com.bit.mintheinkha.models.AnswerResponse;
import com.bit.mintheinkha.models.AnswerVotingObj;
import com.bit.mintheinkha.models.AppsFlyerRequest;
import com.bit.mintheinkha.models.AskQuestionRequest;
import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.AstrologyResponse;
import com.bit.mintheinkha.models.BadinTypeResponse;
import com.bit.mintheinkha.models.CheckAnswer;
import com.bit.mintheinkha.models.CheckNoti;
import com.bit.mintheinkha.models.CheckSubscriptionRequest;
import com.bit.mintheinkha.models.ClickAudioObj;
import com.bit.mintheinkha.models.ConfigResponse;
import com.bit.mintheinkha.models.CreateBookingRequest;
import com.bit.mintheinkha.models.DeleteRequestObj;
import com.bit.mintheinkha.models.FriendBadinObj;
import com.bit.mintheinkha.models.FriendBadinResopnse;
import com.bit.mintheinkha.models.Guidedata;
import com.bit.mintheinkha.models.KbzSubscriptionRequest;
import com.bit.mintheinkha.models.LogInRequestObj;
import com.bit.mintheinkha.models.LogInResponse;
import com.bit.mintheinkha.models.MatPhatResponse;
import com.bit.mintheinkha.models.MptConfirmBean;
import com.bit.mintheinkha.models.MptHeLoginLinkResponse;
import com.bit.mintheinkha.models.NotiLogRequestBody;
import com.bit.mintheinkha.models.PayChannelObjects;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.PriceResponse;
import com.bit.mintheinkha.models.RequestMPTCheck;
import com.bit.mintheinkha.models.RequestOtpResponse;
import com.bit.mintheinkha.models.ResponseArticle;
import com.bit.mintheinkha.models.ResponseArticleCategory;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.ResponseDailyFortuneAlreadySubscribe;
import com.bit.mintheinkha.models.ResponseDailyFortuneUnsubscribeAll;
import com.bit.mintheinkha.models.ResponseDelete;
import com.bit.mintheinkha.models.ResponseGetAlreadySubscriptionHeApi;
import com.bit.mintheinkha.models.ResponseGetCheckMptPhOrNot;
import com.bit.mintheinkha.models.ResponseGetCheckSubscriptionOrNot;
import com.bit.mintheinkha.models.ResponseGetDailyFortuneUnsubscribe;
import com.bit.mintheinkha.models.ResponseGetFcnToken;
import com.bit.mintheinkha.models.ResponseGetGoogleAdsControl;
import com.bit.mintheinkha.models.ResponseGetMptSubscriptionPhone;
import com.bit.mintheinkha.models.ResponseGetPhoneLogin;
import com.bit.mintheinkha.models.ResponseGetSubscriptionConfirmOtp;
import com.bit.mintheinkha.models.ResponseGetSubscriptionContent;
import com.bit.mintheinkha.models.ResponseGetSubscriptionRequestOtp;
import com.bit.mintheinkha.models.ResponseHomePageAds;
import com.bit.mintheinkha.models.ResponseMatpat;
import com.bit.mintheinkha.models.ResponseOtpVerify;
import com.bit.mintheinkha.models.ResponseSlider;
import com.bit.mintheinkha.models.ResponseSliderHomePage;
import com.bit.mintheinkha.models.SendData;
import com.bit.mintheinkha.models.SmsSubscriptionRequest;
import com.bit.mintheinkha.models.VersionUpdateResponse;
import com.bit.mintheinkha.models.WeeklySummaryResponse;
import com.bit.mintheinkha.models.amulet.AmuletResponse;
import com.bit.mintheinkha.models.astrologer.AstrologerResponse;
import com.bit.mintheinkha.models.astrologerDetail.AstrologerDetailResponse;
import com.bit.mintheinkha.models.astrologerReview.AstrologerReviewResponse;
import com.bit.mintheinkha.models.liveBooking.BookingListResponse;
import com.bit.mintheinkha.models.liveBooking.GetTokenResponse;
import com.bit.mintheinkha.models.liveBooking.ScheduleResponse;
import com.bit.mintheinkha.models.notification.NotificationDetailResponse;
import com.bit.mintheinkha.models.notification.NotificationResponse;
import com.bit.mintheinkha.models.subscriberesponse;
import com.bit.mintheinkha.models.subscription.CheckSubscriptionResponse;
import com.bit.mintheinkha.models.subscription.SubscriptionPackageResponse;
import com.bit.mintheinkha.models.subscription.SubscriptionPaymentResponse;
import com.bit.mintheinkha.models.subscription.SubscriptionPopupResponse;
import com.bit.mintheinkha.models.subscription.UnsubscribeResponse;
import com.bit.mintheinkha.models.tarot.TarotCardResponse;
import com.bit.mintheinkha.models.userProfile.UserProfileResponse;
import com.google.gson.JsonElement;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

// Every endpoint takes its full address from the caller (read from the "pref" file); calls without a body are GET, the rest POST JSON.
public interface ApiInterface {

    /**
     * Being a GET with no body, all input has to be in the URL the caller passes, query string
     * included.
     */
    @GET
    Call<ConfigResponse> getConfig(@Url String url);

    /**
     * The field names sent on the wire come from how LogInRequestObj is serialized, not from
     * anything declared here.
     */
    @POST
    Call<LogInResponse> logIn(@Url String url, @Body LogInRequestObj body);

    /**
     * Uses AskQuestionRequest as the body type, so the server receives whatever fields that class
     * serializes.
     */
    @POST
    Call<RequestOtpResponse> requestOTPForTelenor(@Url String url, @Body AskQuestionRequest body);

    @POST
    Call<AskQuestionResponse> kbzPaySubscribe(@Url String url, @Body KbzSubscriptionRequest body);

    /**
     * getSubInfo and checkSubscription send the same request class, but their replies are parsed
     * into different response classes.
     */
    @POST
    Call<UnsubscribeResponse> getSubInfo(@Url String url, @Body CheckSubscriptionRequest body);

    @POST
    Call<CheckSubscriptionResponse> checkSubscription(@Url String url, @Body CheckSubscriptionRequest body);

    @GET
    Call<WeeklySummaryResponse> getUserInfo(@Url String url);

    /**
     * freeSubscribe and answerDetailLog share both the body type and the reply type; only the
     * address the caller passes separates them.
     */
    @POST
    Call<subscriberesponse> freeSubscribe(@Url String url, @Body ClickAudioObj body);

    @POST
    Call<subscriberesponse> answerDetailLog(@Url String url, @Body ClickAudioObj body);

    /**
     * One of two voting calls: this one takes a model body and expects SendData, while giveVoting
     * takes a raw body and expects ResponseCommon.
     */
    @POST
    Call<SendData> voting(@Url String url, @Body AnswerVotingObj body);

    @POST
    Call<CheckNoti> checkAnswer(@Url String url, @Body CheckAnswer body);

    @GET
    Call<VersionUpdateResponse> checkUpdates(@Url String url);

    @POST
    Call<ResponseDelete> checkMpt(@Url String url, @Body RequestMPTCheck body);

    @POST
    Call<FriendBadinResopnse> getFriendBaydin(@Url String url, @Body FriendBadinObj body);

    @GET
    Call<ResponseSlider> getSlider(@Url String url);

    @GET
    Call<ResponseSliderHomePage> getSliderHomePage(@Url String url);

    /**
     * Overloaded with the POST form below; Retrofit picks by parameter list, so passing a body is
     * what makes the request a POST.
     */
    @GET
    Call<AstrologyResponse> getAstrologer(@Url String url);

    @POST
    Call<AstrologyResponse> getAstrologer(@Url String url, @Body RequestBody body);

    @POST
    Call<ResponseMatpat> matpatAnswer(@Url String url, @Body MatPhatResponse body);

    /**
     * deletePost and checkMpt both parse their replies into ResponseDelete.
     */
    @POST
    Call<ResponseDelete> deletePost(@Url String url, @Body DeleteRequestObj body);

    /**
     * createBooking, cancelBooking, askQuestion and kbzPaySubscribe all parse into
     * AskQuestionResponse, so the reply type alone does not show which call answered.
     */
    @POST
    Call<AskQuestionResponse> createBooking(@Url String url, @Body CreateBookingRequest body);

    @POST
    Call<ResponseGetPhoneLogin> getPhoneLogin(@Url String url, @Body PostContent body);

    @POST
    Call<ResponseOtpVerify> getOtpVerify(@Url String url, @Body PostContent body);

    @GET
    Call<AmuletResponse> getAmuletList(@Url String url);

    @POST
    Call<AstrologerResponse> getAstrologerList(@Url String url, @Body RequestBody body);

    @POST
    Call<AskQuestionResponse> askQuestion(@Url String url, @Body AskQuestionRequest body);

    /**
     * For RequestBody parameters the caller sets both the JSON text and the media type, as
     * YearFragment does for getWeeklyData.
     */
    @POST
    Call<AnswerResponse> getanswer(@Url String url, @Body RequestBody body);

    @POST
    Call<AskQuestionResponse> cancelBooking(@Url String url, @Body RequestBody body);

    @POST
    Call<AskQuestionResponse> getRepayPaymentCheck(@Url String url, @Body RequestBody body);

    @POST
    Call<ScheduleResponse> getBookingSchedule(@Url String url, @Body RequestBody body);

    @POST
    Call<GetTokenResponse> getChannelAndToken(@Url String url, @Body RequestBody body);

    /**
     * The payment channel list can be fetched with a GET here or with a POST body through
     * getLivePaymentList; both parse into PayChannelObjects.
     */
    @GET
    Call<PayChannelObjects> getpayment(@Url String url);

    @POST
    Call<PayChannelObjects> getLivePaymentList(@Url String url, @Body RequestBody body);

    @POST
    Call<AnswerDetailResponse> getAnswerDetail(@Url String url, @Body RequestBody body);

    @POST
    Call<BookingListResponse> getBookingList(@Url String url, @Body RequestBody body);

    @POST
    Call<ResponseCommon> giveVoting(@Url String url, @Body RequestBody body);

    @POST
    Call<ResponseCommon> endInviteCall(@Url String url, @Body RequestBody body);

    @POST
    Call<AmuletOrderResponse> orderAmulet(@Url String url, @Body RequestBody body);

    /**
     * The profile is read through getUserProfile, but updateProfile parses its reply as a
     * LogInResponse.
     */
    @POST
    Call<UserProfileResponse> getUserProfile(@Url String url, @Body RequestBody body);

    @POST
    Call<LogInResponse> updateProfile(@Url String url, @Body RequestBody body);

    @POST
    Call<MptHeLoginLinkResponse> getMptHeLoginLink(@Url String url, @Body PostContent body);

    /**
     * getHeLogin and mptHeLogin are GETs that carry all their input in the URL; they parse into
     * the same class as getPhoneLogin and getMptHeLogin.
     */
    @GET
    Call<ResponseGetPhoneLogin> getHeLogin(@Url String url);

    @GET
    Call<ResponseGetPhoneLogin> mptHeLogin(@Url String url);

    @POST
    Call<ResponseGetPhoneLogin> getMptHeLogin(@Url String url, @Body PostContent body);

    @POST
    Call<ResponseGetCheckMptPhOrNot> getCheckMptPhOrNot(@Url String url, @Body PostContent body);

    @POST
    Call<ResponseGetAlreadySubscriptionHeApi> getAlreadySubscriptionHeApi(@Url String url, @Body PostContent body);

    @POST
    Call<ResponseGetMptSubscriptionPhone> getMptSubscriptionPhone(@Url String url, @Body PostContent body);

    /**
     * Requesting and confirming the subscription OTP are separate calls with separate reply
     * classes; the caller chains them.
     */
    @POST
    Call<ResponseGetSubscriptionRequestOtp> getSubscriptionRequestOtp(@Url String url, @Body PostContent body);

    @POST
    Call<ResponseGetSubscriptionConfirmOtp> getSubscriptionConfirmOtp(@Url String url, @Body PostContent body);

    @POST
    Call<ResponseGetFcnToken> getFcnToken(@Url String url, @Body PostContent body);

    @POST
    Call<ResponseGetCheckSubscriptionOrNot> getCheckSubscriptionOrNot(@Url String url, @Body PostContent body);

    @POST
    Call<ResponseGetSubscriptionContent> getSubscriptionContent(@Url String url, @Body PostContent body);

    /**
     * Takes a raw body, unlike the PostContent-based subscription calls above it.
     */
    @POST
    Call<SubscriptionPaymentResponse> getSubscriptionPayment(@Url String url, @Body RequestBody body);

    @POST
    Call<ResponseCommon> operatorCheck(@Url String url, @Body RequestBody body);

    @POST
    Call<ResponseCommon> verifyOTPForTelenor(@Url String url, @Body RequestBody body);

    @GET
    Call<BadinTypeResponse> getType(@Url String url);

    @GET
    Call<PriceResponse> getPrice(@Url String url);

    @GET
    Call<Guidedata> getguideinfrom(@Url String url);

    @POST
    Call<ResponseGetDailyFortuneUnsubscribe> getDailyFortuneUnsubscribe(@Url String url, @Body PostContent body);

    @POST
    Call<ResponseDailyFortuneUnsubscribeAll> getDailyFortuneUnsubscribeAll(@Url String url, @Body PostContent body);

    /**
     * The verify and request calls for an existing daily fortune subscription share one reply
     * class.
     */
    @POST
    Call<ResponseDailyFortuneAlreadySubscribe> getDailyFortuneAlreadySubscribeVerifyOTP(@Url String url, @Body PostContent body);

    @POST
    Call<ResponseDailyFortuneAlreadySubscribe> getDailyFortuneAlreadySubscribeRequestOTP(@Url String url, @Body PostContent body);

    @GET
    Call<ResponseHomePageAds> getHomePageAds(@Url String url);

    /**
     * Sends a PostContent body and expects only the common reply fields.
     */
    @POST
    Call<ResponseCommon> otpLog(@Url String url, @Body PostContent body);

    @GET
    Call<ResponseGetGoogleAdsControl> getGoogleAdsControl(@Url String url);

    @POST
    Call<AstrologerDetailResponse> getAstrologerDetail(@Url String url, @Body RequestBody body);

    @POST
    Call<NotificationResponse> getNotifications(@Url String url, @Body RequestBody body);

    @POST
    Call<NotificationDetailResponse> getNotificationDetail(@Url String url, @Body RequestBody body);

    @POST
    Call<SubscriptionPopupResponse> getSubscriptionPopup(@Url String url, @Body RequestBody body);

    @GET
    Call<ResponseArticleCategory> getArticleCategoryLIst(@Url String url);

    @POST
    Call<ResponseArticle> getArticleDetail(@Url String url, @Body RequestBody body);

    @POST
    Call<ResponseArticle> getArticlesByCategory(@Url String url, @Body RequestBody body);

    @GET
    Call<TarotCardResponse> getTarotCards(@Url String url);

    @POST
    Call<AstrologerReviewResponse> getAstrlogerReviews(@Url String url, @Body RequestBody body);

    @POST
    Call<SubscriptionPackageResponse> getSubscriptionPackageList(@Url String url, @Body RequestBody body);

    @POST
    Call<ResponseCommon> sendAppsFlyerData(@Url String url, @Body AppsFlyerRequest body);

    @POST
    Call<ResponseCommon> getSmsSubscription(@Url String url, @Body SmsSubscriptionRequest body);

    @POST
    Call<ResponseCommon> buyYatayar(@Url String url, @Body RequestBody body);

    @POST
    Call<SendData> kbzpay_confirm(@Url String url, @Body RequestBody body);

    /**
     * Returns an untyped JsonElement, so no model class checks the shape of the reply; the caller
     * walks the tree itself, as YearFragment does with result_array.
     */
    @POST
    Call<JsonElement> getWeeklyData(@Url String url, @Body RequestBody body);

    /**
     * sendNotification posts a NotiLogRequestBody but parses its reply as a LogInResponse.
     */
    @POST
    Call<LogInResponse> sendNotification(@Url String url, @Body NotiLogRequestBody body);

    @POST("phone_login/verify_otp")
    Call<ResponseGetPhoneLogin> postLoginResponse(@Body PostContent body);

    /**
     * The same fixed-path rule applies here; it posts MptConfirmBean and parses the reply as
     * ResponseDelete.
     */
    @POST("mpt_payment/verify_otp")
    Call<ResponseDelete> MptTelenorAPI(@Body MptConfirmBean body);
}
