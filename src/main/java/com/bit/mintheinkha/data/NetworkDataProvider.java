/*
 * Wraps the Retrofit ApiInterface so callers get unexecuted Call objects for server endpoints.
 * Most methods pass a caller-supplied url and request straight through, while a few first build a
 * JSON RequestBody from plain strings. One shared instance sits in a static field, created from
 * the first Context given to getInstance, and its apiInterface is built once from
 * RetrofitFactory.connector(). getConfig alone bypasses that shared service and builds one per
 * call against an address read from shared preferences. Callers run each returned Call with
 * execute or enqueue; a Retrofit Call runs once, so a retry needs clone().
 */
package com.bit.mintheinkha.data;

import android.content.Context;

import com.bit.mintheinkha.contracts.DataContract;
import com.bit.mintheinkha.helpers.ApiInterface;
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
import com.bit.mintheinkha.models.MptHeLoginLinkResponse;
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
import com.bit.mintheinkha.network.RetrofitServiceFactory;
import com.bit.mintheinkha.util.RetrofitFactory;
import com.bit.mintheinkha.util.Util;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * The wrappers add no headers, retries or error handling of their own. Status codes and failures
 * reach the caller through the returned Call's Response or callback.
 */
public class NetworkDataProvider implements DataContract.NetworkContract {
    /**
     * Built once per provider in the constructor and used by every wrapper except getConfig;
     * getServerService hands out this same object.
     */
    public final ApiInterface apiInterface;
    /**
     * Only getConfig reads it, both for shared preferences and to build its own service. It lives
     * as long as the provider, so the first Context given to getInstance stays referenced while
     * the static instance is set.
     */
    public final Context context;
    /**
     * Set on the first getInstance call and never cleared in this class. Constructing with new
     * bypasses it and yields a separate provider with its own apiInterface.
     */
    public static NetworkDataProvider instance;

    public NetworkDataProvider(Context context) {
        this.context = context;
        // create builds the proxy that turns each ApiInterface method into a Call.
        apiInterface = RetrofitFactory.connector().create(ApiInterface.class);
    }

    /**
     * Lazily creates the shared provider; once it is set the context argument is ignored, so a
     * later call with a different Context returns the provider bound to the first one.
     */
    public static NetworkDataProvider getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkDataProvider(context);
        }
        return instance;
    }

    /**
     * The url arguments go to ApiInterface unchanged; this class adds no prefix or header of its
     * own.
     */
    public Call<RequestOtpResponse> requestOTPForTelenor(String url, AskQuestionRequest request) {
        return apiInterface.requestOTPForTelenor(url, request);
    }

    /**
     * Forwards the request unchanged. It shares the reply type AskQuestionResponse with
     * askQuestion, createBooking, cancelBooking and getRepayPaymentCheck.
     */
    public Call<AskQuestionResponse> kbzPaySubscribe(String url, KbzSubscriptionRequest kbzSubscriptionRequest) {
        return apiInterface.kbzPaySubscribe(url, kbzSubscriptionRequest);
    }

    /**
     * The interface method is named logIn; updateProfile also replies with LogInResponse.
     */
    @Override
    public Call<LogInResponse> getLogInCall(String url, LogInRequestObj logInRequest) {
        return apiInterface.logIn(url, logInRequest);
    }

    /**
     * Takes a CheckSubscriptionRequest; the reply is read as UnsubscribeResponse.
     */
    public Call<UnsubscribeResponse> getSubInfo(String url, CheckSubscriptionRequest request) {
        return apiInterface.getSubInfo(url, request);
    }

    /**
     * Takes the same request type as getSubInfo but calls a different interface method with a
     * different reply type.
     */
    public Call<CheckSubscriptionResponse> checkSubscription(String url, CheckSubscriptionRequest checkSubscriptionRequest) {
        return apiInterface.checkSubscription(url, checkSubscriptionRequest);
    }

    /**
     * Does not use apiInterface: builds a new service on every call from the context and the
     * central address (the "config_url" setting in Util.CONFIG_PREF, or the literal below), and
     * passes the same address to getConfig as its target.
     */
    @Override
    public Call<ConfigResponse> getConfig() {
        // Read on every call, so a changed config_url takes effect on the next getConfig without
        // recreating the provider.
        String configUrl = context.getSharedPreferences(Util.CONFIG_PREF, Context.MODE_PRIVATE)
                .getString(Util.KEY_CONFIG_URL, "https://api.example/central_v2");
        return RetrofitServiceFactory.createService(context, ApiInterface.class, configUrl).getConfig(configUrl);
    }

    /**
     * Gives callers the shared service for endpoints that have no wrapper here, with the same
     * setup the wrappers use, unlike the per-call service in getConfig.
     */
    public ApiInterface getServerService() {
        return apiInterface;
    }

    /**
     * Sends the phone number alone in a PostContent.
     */
    public Call<ResponseGetCheckMptPhOrNot> getCheckMPTAccOrNot(String url, String phone) {
        PostContent postContent = new PostContent();
        postContent.setPhone(phone);
        return apiInterface.getCheckMptPhOrNot(url, postContent);
    }

    /**
     * Maps to apiInterface.getUserInfo and sends only the url.
     */
    public Call<WeeklySummaryResponse> getWeeklySummary(String url) {
        return apiInterface.getUserInfo(url);
    }

    /**
     * Calls freeSubscribe. answerDetailLog takes the same ClickAudioObj and reply type but hits a
     * separate interface method.
     */
    public Call<subscriberesponse> sendToken(String url, ClickAudioObj clickAudioObj) {
        return apiInterface.freeSubscribe(url, clickAudioObj);
    }

    public Call<subscriberesponse> answerDetailLog(String url, ClickAudioObj clickAudioObj) {
        return apiInterface.answerDetailLog(url, clickAudioObj);
    }

    /**
     * Maps to apiInterface.voting and replies with SendData. giveVoting is a separate route that
     * takes a raw RequestBody and replies with ResponseCommon.
     */
    public Call<SendData> answerGiveVoting(String url, AnswerVotingObj answerVotingObj) {
        return apiInterface.voting(url, answerVotingObj);
    }

    /**
     * The request is a CheckAnswer; the reply is read as CheckNoti.
     */
    public Call<CheckNoti> checkAnswer(String url, CheckAnswer checkAnswer) {
        return apiInterface.checkAnswer(url, checkAnswer);
    }

    /**
     * The reply is returned as is; this class compares no version.
     */
    public Call<VersionUpdateResponse> checkUpdates(String url) {
        return apiInterface.checkUpdates(url);
    }

    /**
     * The reply is read as ResponseDelete, the same type deletePost uses.
     */
    public Call<ResponseDelete> checkingMPT(String url, RequestMPTCheck requestMPTCheck) {
        return apiInterface.checkMpt(url, requestMPTCheck);
    }

    /**
     * Implements the contract method, and the request and reply pass through untouched.
     */
    @Override
    public Call<FriendBadinResopnse> getFriendBaydin(String url, FriendBadinObj friendBadinObj) {
        return apiInterface.getFriendBaydin(url, friendBadinObj);
    }

    /**
     * getSlider and getSliderHomePage hit different interface methods and reply with different
     * models.
     */
    public Call<ResponseSlider> getSlider(String url) {
        return apiInterface.getSlider(url);
    }

    public Call<ResponseSliderHomePage> getSliderHomePage(String url) {
        return apiInterface.getSliderHomePage(url);
    }

    /**
     * Url-only overload. The overload taking a RequestBody calls a separate interface method of
     * the same name with the same reply type.
     */
    public Call<AstrologyResponse> getAstrologer(String url) {
        return apiInterface.getAstrologer(url);
    }

    /**
     * A MatPhatResponse model serves here as the request body; the interface method is
     * matpatAnswer.
     */
    public Call<ResponseMatpat> checkMatePhat(String url, MatPhatResponse matPhatResponse) {
        return apiInterface.matpatAnswer(url, matPhatResponse);
    }

    public Call<ResponseDelete> deletePost(String url, DeleteRequestObj deleteRequestObj) {
        return apiInterface.deletePost(url, deleteRequestObj);
    }

    public Call<AskQuestionResponse> createBooking(String url, CreateBookingRequest createBookingRequest) {
        return apiInterface.createBooking(url, createBookingRequest);
    }

    /**
     * The caller fills the PostContent, and nothing is set on it here, unlike the phone-only check
     * wrapper.
     */
    public Call<ResponseGetPhoneLogin> getPhoneLogin(String url, PostContent postContent) {
        return apiInterface.getPhoneLogin(url, postContent);
    }

    /**
     * Sends the caller's PostContent as is; which fields the check needs is up to the caller.
     */
    public Call<ResponseOtpVerify> getOtpVerify(String url, PostContent postContent) {
        return apiInterface.getOtpVerify(url, postContent);
    }

    public Call<AmuletResponse> getAmuletList(String url) {
        return apiInterface.getAmuletList(url);
    }

    /**
     * Wraps astroId in a JSON body under the key astro_id, as a string; e.g. astroId "7"
     * sends {"astro_id":"7"}.
     */
    public Call<AstrologerResponse> getAstrologerList(String url, String astroId) {
        JsonObject object = new JsonObject();
        object.addProperty("astro_id", astroId);
        // Content-Type is application/json with no charset parameter, unlike kbzpayConfirm; the
        // body is the compact string from object.toString().
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return apiInterface.getAstrologerList(url, param);
    }

    public Call<AskQuestionResponse> askQuestion(String url, AskQuestionRequest request) {
        return apiInterface.askQuestion(url, request);
    }

    /**
     * Like the other RequestBody wrappers, it expects the caller to build and type the body;
     * nothing here checks its content.
     */
    public Call<AnswerResponse> getAnswer(String url, RequestBody body) {
        return apiInterface.getanswer(url, body);
    }

    public Call<AskQuestionResponse> cancelBooking(String url, RequestBody body) {
        return apiInterface.cancelBooking(url, body);
    }

    public Call<AskQuestionResponse> getRepayPaymentCheck(String url, RequestBody body) {
        return apiInterface.getRepayPaymentCheck(url, body);
    }

    /**
     * Same interface method name as the url-only overload, but this one sends the caller's body.
     */
    public Call<AstrologyResponse> getAstrologer(String url, RequestBody body) {
        return apiInterface.getAstrologer(url, body);
    }

    public Call<ScheduleResponse> getBookingSchedule(String url, RequestBody body) {
        return apiInterface.getBookingSchedule(url, body);
    }

    public Call<GetTokenResponse> getChannelAndToken(String url, RequestBody body) {
        return apiInterface.getChannelAndToken(url, body);
    }

    /**
     * Url-only overload maps to getpayment. The two-argument overload maps to getLivePaymentList,
     * so the two are different routes despite sharing a name.
     */
    public Call<PayChannelObjects> getPaymentList(String url) {
        return apiInterface.getpayment(url);
    }

    public Call<PayChannelObjects> getPaymentList(String url, RequestBody body) {
        return apiInterface.getLivePaymentList(url, body);
    }

    public Call<AnswerDetailResponse> getAnswerDetail(String url, RequestBody body) {
        return apiInterface.getAnswerDetail(url, body);
    }

    public Call<BookingListResponse> getBookingList(String url, RequestBody body) {
        return apiInterface.getBookingList(url, body);
    }

    public Call<ResponseCommon> giveVoting(String url, RequestBody body) {
        return apiInterface.giveVoting(url, body);
    }

    public Call<ResponseCommon> endInviteCall(String url, RequestBody body) {
        return apiInterface.endInviteCall(url, body);
    }

    public Call<AmuletOrderResponse> orderAmulet(String url, RequestBody body) {
        return apiInterface.orderAmulet(url, body);
    }

    public Call<UserProfileResponse> getUserProfile(String url, RequestBody body) {
        return apiInterface.getUserProfile(url, body);
    }

    public Call<LogInResponse> updateProfile(String url, RequestBody body) {
        return apiInterface.updateProfile(url, body);
    }

    public Call<MptHeLoginLinkResponse> getMptHeLoginLink(String url, PostContent postContent) {
        return apiInterface.getMptHeLoginLink(url, postContent);
    }

    /**
     * Sends only the url and replies with the same ResponseGetPhoneLogin model as getPhoneLogin.
     */
    public Call<ResponseGetPhoneLogin> getHeLogin(String url) {
        return apiInterface.getHeLogin(url);
    }

    public Call<ResponseGetPhoneLogin> mptHeLogin(String url) {
        return apiInterface.mptHeLogin(url);
    }

    /**
     * Unlike the url-only login above, this one sends a PostContent.
     */
    public Call<ResponseGetPhoneLogin> getMptHeLogin(String url, PostContent postContent) {
        return apiInterface.getMptHeLogin(url, postContent);
    }

    /**
     * Same interface call as the phone-only wrapper, but takes a PostContent the caller has
     * filled, so fields beyond the phone can be sent.
     */
    public Call<ResponseGetCheckMptPhOrNot> getCheckMptPhOrNot(String url, PostContent postContent) {
        return apiInterface.getCheckMptPhOrNot(url, postContent);
    }

    public Call<ResponseGetAlreadySubscriptionHeApi> getAlreadySubscriptionHeApi(String url, PostContent postContent) {
        return apiInterface.getAlreadySubscriptionHeApi(url, postContent);
    }

    public Call<ResponseGetMptSubscriptionPhone> getMptSubscriptionPhone(String url, PostContent postContent) {
        return apiInterface.getMptSubscriptionPhone(url, postContent);
    }

    public Call<ResponseGetSubscriptionRequestOtp> getSubscriptionRequestOtp(String url, PostContent postContent) {
        return apiInterface.getSubscriptionRequestOtp(url, postContent);
    }

    public Call<ResponseGetSubscriptionConfirmOtp> getSubscriptionConfirmOtp(String url, PostContent postContent) {
        return apiInterface.getSubscriptionConfirmOtp(url, postContent);
    }

    public Call<ResponseGetFcnToken> getFcnToken(String url, PostContent postContent) {
        return apiInterface.getFcnToken(url, postContent);
    }

    public Call<ResponseGetCheckSubscriptionOrNot> getCheckSubscriptionOrNot(String url, PostContent postContent) {
        return apiInterface.getCheckSubscriptionOrNot(url, postContent);
    }

    public Call<ResponseGetSubscriptionContent> getSubscriptionContent(String url, PostContent postContent) {
        return apiInterface.getSubscriptionContent(url, postContent);
    }

    /**
     * Named for a list but maps to apiInterface.getSubscriptionPayment.
     */
    public Call<SubscriptionPaymentResponse> getSubscriptionPaymentList(String url, RequestBody body) {
        return apiInterface.getSubscriptionPayment(url, body);
    }

    public Call<ResponseCommon> operatorCheck(String url, RequestBody body) {
        return apiInterface.operatorCheck(url, body);
    }

    public Call<ResponseCommon> verifyOTPForTelenor(String url, RequestBody body) {
        return apiInterface.verifyOTPForTelenor(url, body);
    }

    public Call<BadinTypeResponse> getType(String url) {
        return apiInterface.getType(url);
    }

    public Call<PriceResponse> getPrice(String url) {
        return apiInterface.getPrice(url);
    }

    /**
     * Maps to apiInterface.getguideinfrom.
     */
    public Call<Guidedata> getInformGuide(String url) {
        return apiInterface.getguideinfrom(url);
    }

    public Call<ResponseGetDailyFortuneUnsubscribe> getDailyFortuneUnsubscribe(String url, PostContent postContent) {
        return apiInterface.getDailyFortuneUnsubscribe(url, postContent);
    }

    public Call<ResponseDailyFortuneUnsubscribeAll> getDailyFortuneUnsubscribeAll(String url, PostContent postContent) {
        return apiInterface.getDailyFortuneUnsubscribeAll(url, postContent);
    }

    /**
     * The verify and request wrappers share the reply type ResponseDailyFortuneAlreadySubscribe
     * but call separate interface methods.
     */
    public Call<ResponseDailyFortuneAlreadySubscribe> getDailyFortuneAlreadySubscribeVerifyOTP(String url, PostContent postContent) {
        return apiInterface.getDailyFortuneAlreadySubscribeVerifyOTP(url, postContent);
    }

    public Call<ResponseDailyFortuneAlreadySubscribe> getDailyFortuneAlreadySubscribeRequestOTP(String url, PostContent postContent) {
        return apiInterface.getDailyFortuneAlreadySubscribeRequestOTP(url, postContent);
    }

    public Call<ResponseHomePageAds> getHomePageAds(String url) {
        return apiInterface.getHomePageAds(url);
    }

    public Call<ResponseCommon> otpLog(String url, PostContent postContent) {
        return apiInterface.otpLog(url, postContent);
    }

    public Call<ResponseGetGoogleAdsControl> getGoogleAdsControl(String url) {
        return apiInterface.getGoogleAdsControl(url);
    }

    public Call<AstrologerDetailResponse> getAstrologerDetail(String url, RequestBody body) {
        return apiInterface.getAstrologerDetail(url, body);
    }

    public Call<NotificationResponse> getNotifications(String url, RequestBody body) {
        return apiInterface.getNotifications(url, body);
    }

    public Call<NotificationDetailResponse> getNotificationDetail(String url, RequestBody body) {
        return apiInterface.getNotificationDetail(url, body);
    }

    public Call<SubscriptionPopupResponse> getSubscriptionPopup(String url, RequestBody body) {
        return apiInterface.getSubscriptionPopup(url, body);
    }

    /**
     * Calls the interface method spelled getArticleCategoryLIst.
     */
    public Call<ResponseArticleCategory> getArticleCategoryList(String url) {
        return apiInterface.getArticleCategoryLIst(url);
    }

    public Call<ResponseArticle> getArticleDetail(String url, RequestBody body) {
        return apiInterface.getArticleDetail(url, body);
    }

    /**
     * Same pattern as getAstrologerList: category_id is sent as a JSON string, so "3" gives
     * {"category_id":"3"}, with application/json and no charset.
     */
    public Call<ResponseArticle> getArticlesByCategory(String url, String category_id) {
        JsonObject object = new JsonObject();
        object.addProperty("category_id", category_id);
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return apiInterface.getArticlesByCategory(url, param);
    }

    public Call<TarotCardResponse> getTarotCards(String url) {
        return apiInterface.getTarotCards(url);
    }

    /**
     * Calls the interface method spelled getAstrlogerReviews.
     */
    public Call<AstrologerReviewResponse> getAstrologerReviews(String url, RequestBody body) {
        return apiInterface.getAstrlogerReviews(url, body);
    }

    public Call<SubscriptionPackageResponse> getSubscriptionPackageList(String url, RequestBody body) {
        return apiInterface.getSubscriptionPackageList(url, body);
    }

    /**
     * The model object is turned into the body by the converter on the Retrofit instance behind
     * apiInterface, not by this class.
     */
    public Call<ResponseCommon> sendAppsFlyerData(String url, AppsFlyerRequest request) {
        return apiInterface.sendAppsFlyerData(url, request);
    }

    public Call<ResponseCommon> getSmsSubscription(String url, SmsSubscriptionRequest request) {
        return apiInterface.getSmsSubscription(url, request);
    }

    /**
     * Sends the caller's JsonObject as given and adds or checks no fields; for example {"qty":1}
     * goes out as that exact text with application/json.
     */
    public Call<ResponseCommon> buyYatayar(String url, JsonObject object) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return apiInterface.buyYatayar(url, body);
    }

    /**
     * Wraps one order id the way getArticlesByCategory does, but its Content-Type carries
     * charset=utf-8. For example merch_order_id "A1" sends {"merch_order_id":"A1"} to
     * apiInterface.kbzpay_confirm.
     */
    public Call<SendData> kbzpayConfirm(String url, String merch_order_id) {
        JsonObject object = new JsonObject();
        object.addProperty("merch_order_id", merch_order_id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return apiInterface.kbzpay_confirm(url, body);
    }

}
