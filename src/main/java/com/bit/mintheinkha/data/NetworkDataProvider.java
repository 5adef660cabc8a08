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

public class NetworkDataProvider implements DataContract.NetworkContract {
    /**
     * Built once per instance; every method except getConfig() goes through it.
     */
    public final ApiInterface apiInterface;
    public final Context context;
    /**
     * Shared instance handed out by getInstance(); the public constructor still allows separate
     * instances, each with its own apiInterface.
     */
    public static NetworkDataProvider instance;

    public NetworkDataProvider(Context context) {
        this.context = context;
        // Created once here, so every call on this instance uses whatever
        // RetrofitFactory.connector() returned at construction.
        apiInterface = RetrofitFactory.connector().create(ApiInterface.class);
    }

    /**
     * The first call builds the instance and keeps its context; later calls return that same
     * instance and ignore their context argument.
     */
    public static NetworkDataProvider getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkDataProvider(context);
        }
        return instance;
    }

    /**
     * The token arguments, whatever their name (accessToken, bearerToken, cmd, autho), go to
     * ApiInterface unchanged; this class adds no prefix or header of its own.
     */
    public Call<RequestOtpResponse> requestOTPForTelenor(String accessToken, AskQuestionRequest request) {
        return apiInterface.requestOTPForTelenor(accessToken, request);
    }

    public Call<AskQuestionResponse> kbzPaySubscribe(String accessToken, KbzSubscriptionRequest kbzSubscriptionRequest) {
        return apiInterface.kbzPaySubscribe(accessToken, kbzSubscriptionRequest);
    }

    @Override
    public Call<LogInResponse> getLogInCall(String accessToken, LogInRequestObj logInRequest) {
        return apiInterface.logIn(accessToken, logInRequest);
    }

    /**
     * Takes a CheckSubscriptionRequest although the parameter is named logInRequest; the reply is
     * read as UnsubscribeResponse.
     */
    public Call<UnsubscribeResponse> getSubInfo(String cmd, CheckSubscriptionRequest logInRequest) {
        return apiInterface.getSubInfo(cmd, logInRequest);
    }

    public Call<CheckSubscriptionResponse> checkSubscription(String accessToken, CheckSubscriptionRequest checkSubscriptionRequest) {
        return apiInterface.checkSubscription(accessToken, checkSubscriptionRequest);
    }

    /**
     * Does not use apiInterface: builds a new service on every call from the context and the
     * central address (the "config_url" setting in Util.CONFIG_PREF, or the literal below), and
     * passes the same address to getConfig as its target.
     */
    @Override
    public Call<ConfigResponse> getConfig() {
        String configUrl = context.getSharedPreferences(Util.CONFIG_PREF, Context.MODE_PRIVATE)
                .getString(Util.KEY_CONFIG_URL, "https://api.example/central_v2");
        return RetrofitServiceFactory.createService(context, ApiInterface.class, configUrl).getConfig(configUrl);
    }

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
     * Calls the getUserInfo endpoint; the result is typed as WeeklySummaryResponse.
     */
    public Call<WeeklySummaryResponse> getWeeklySummary(String cmd) {
        return apiInterface.getUserInfo(cmd);
    }

    /**
     * Posts the ClickAudioObj to the freeSubscribe endpoint.
     */
    public Call<subscriberesponse> sendToken(String cmd, ClickAudioObj clickAudioObj) {
        return apiInterface.freeSubscribe(cmd, clickAudioObj);
    }

    public Call<subscriberesponse> answerDetailLog(String cmd, ClickAudioObj clickAudioObj) {
        return apiInterface.answerDetailLog(cmd, clickAudioObj);
    }

    public Call<SendData> answerGiveVoting(String bearerToken, AnswerVotingObj answerVotingObj) {
        return apiInterface.voting(bearerToken, answerVotingObj);
    }

    /**
     * The request is a CheckAnswer despite the parameter name; the reply is read as CheckNoti.
     */
    public Call<CheckNoti> checkAnswer(String autho, CheckAnswer checkNoti) {
        return apiInterface.checkAnswer(autho, checkNoti);
    }

    public Call<VersionUpdateResponse> checkUpdates(String cmd) {
        return apiInterface.checkUpdates(cmd);
    }

    /**
     * The reply is typed as ResponseDelete, the same type deletePost uses.
     */
    public Call<ResponseDelete> checkingMPT(String bearerToken, RequestMPTCheck requestMPTCheck) {
        return apiInterface.checkMpt(bearerToken, requestMPTCheck);
    }

    @Override
    public Call<FriendBadinResopnse> getFriendBaydin(String bearerToken, FriendBadinObj friendBadinObj) {
        return apiInterface.getFriendBaydin(bearerToken, friendBadinObj);
    }

    public Call<ResponseSlider> getSlider(String bearerToken) {
        return apiInterface.getSlider(bearerToken);
    }

    public Call<ResponseSliderHomePage> getSliderHomePage(String bearerToken) {
        return apiInterface.getSliderHomePage(bearerToken);
    }

    public Call<AstrologyResponse> getAstrologer(String bearerToken) {
        return apiInterface.getAstrologer(bearerToken);
    }

    /**
     * The MatPhatResponse object is the request body here, not the reply; the reply is
     * ResponseMatpat.
     */
    public Call<ResponseMatpat> checkMatePhat(String bearerToken, MatPhatResponse matPhatResponse) {
        return apiInterface.matpatAnswer(bearerToken, matPhatResponse);
    }

    public Call<ResponseDelete> deletePost(String bearerToken, DeleteRequestObj deleteRequestObj) {
        return apiInterface.deletePost(bearerToken, deleteRequestObj);
    }

    /**
     * createBooking, askQuestion, cancelBooking and getRepayPaymentCheck all read their reply as
     * AskQuestionResponse.
     */
    public Call<AskQuestionResponse> createBooking(String bearerToken, CreateBookingRequest createBookingRequest) {
        return apiInterface.createBooking(bearerToken, createBookingRequest);
    }

    public Call<ResponseGetPhoneLogin> getPhoneLogin(String bearerToken, PostContent postContent) {
        return apiInterface.getPhoneLogin(bearerToken, postContent);
    }

    public Call<ResponseOtpVerify> getOtpVerify(String bearerToken, PostContent postContent) {
        return apiInterface.getOtpVerify(bearerToken, postContent);
    }

    public Call<AmuletResponse> getAmuletList(String bearerToken) {
        return apiInterface.getAmuletList(bearerToken);
    }

    /**
     * Wraps categoryId in a JSON body under the key astro_id, as a string; e.g. categoryId "7"
     * sends {"astro_id":"7"}.
     */
    public Call<AstrologerResponse> getAstrologerList(String bearerToken, String categoryId) {
        JsonObject object = new JsonObject();
        object.addProperty("astro_id", categoryId);
        // With no charset in the media type, OkHttp encodes the string as UTF-8 and adds
        // charset=utf-8 to the header, so this matches the explicit form in kbzpayConfirm.
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return apiInterface.getAstrologerList(bearerToken, param);
    }

    public Call<AskQuestionResponse> askQuestion(String bearerToken, AskQuestionRequest request) {
        return apiInterface.askQuestion(bearerToken, request);
    }

    /**
     * For the methods taking a RequestBody, callers build the body themselves; this class does not
     * check its content or media type.
     */
    public Call<AnswerResponse> getAnswer(String bearerToken, RequestBody body) {
        return apiInterface.getanswer(bearerToken, body);
    }

    public Call<AskQuestionResponse> cancelBooking(String bearerToken, RequestBody body) {
        return apiInterface.cancelBooking(bearerToken, body);
    }

    public Call<AskQuestionResponse> getRepayPaymentCheck(String bearerToken, RequestBody body) {
        return apiInterface.getRepayPaymentCheck(bearerToken, body);
    }

    /**
     * Overload of getAstrologer(String) that sends a body; each maps to its own ApiInterface
     * method.
     */
    public Call<AstrologyResponse> getAstrologer(String bearerToken, RequestBody body) {
        return apiInterface.getAstrologer(bearerToken, body);
    }

    public Call<ScheduleResponse> getBookingSchedule(String bearerToken, RequestBody body) {
        return apiInterface.getBookingSchedule(bearerToken, body);
    }

    public Call<GetTokenResponse> getChannelAndToken(String bearerToken, RequestBody body) {
        return apiInterface.getChannelAndToken(bearerToken, body);
    }

    /**
     * Same name, different endpoints: this one calls getpayment with no body, the overload below
     * calls getLivePaymentList with a body.
     */
    public Call<PayChannelObjects> getPaymentList(String bearerToken) {
        return apiInterface.getpayment(bearerToken);
    }

    public Call<PayChannelObjects> getPaymentList(String cmd, RequestBody body) {
        return apiInterface.getLivePaymentList(cmd, body);
    }

    public Call<AnswerDetailResponse> getAnswerDetail(String cmd, RequestBody body) {
        return apiInterface.getAnswerDetail(cmd, body);
    }

    public Call<BookingListResponse> getBookingList(String cmd, RequestBody body) {
        return apiInterface.getBookingList(cmd, body);
    }

    public Call<ResponseCommon> giveVoting(String cmd, RequestBody body) {
        return apiInterface.giveVoting(cmd, body);
    }

    public Call<ResponseCommon> endInviteCall(String cmd, RequestBody body) {
        return apiInterface.endInviteCall(cmd, body);
    }

    public Call<AmuletOrderResponse> orderAmulet(String cmd, RequestBody body) {
        return apiInterface.orderAmulet(cmd, body);
    }

    public Call<UserProfileResponse> getUserProfile(String cmd, RequestBody body) {
        return apiInterface.getUserProfile(cmd, body);
    }

    public Call<LogInResponse> updateProfile(String cmd, RequestBody body) {
        return apiInterface.updateProfile(cmd, body);
    }

    public Call<MptHeLoginLinkResponse> getMptHeLoginLink(String bearerToken, PostContent postContent) {
        return apiInterface.getMptHeLoginLink(bearerToken, postContent);
    }

    public Call<ResponseGetPhoneLogin> getHeLogin(String bearerToken) {
        return apiInterface.getHeLogin(bearerToken);
    }

    public Call<ResponseGetPhoneLogin> mptHeLogin(String bearerToken) {
        return apiInterface.mptHeLogin(bearerToken);
    }

    public Call<ResponseGetPhoneLogin> getMptHeLogin(String bearerToken, PostContent postContent) {
        return apiInterface.getMptHeLogin(bearerToken, postContent);
    }

    public Call<ResponseGetCheckMptPhOrNot> getCheckMptPhOrNot(String bearerToken, PostContent postContent) {
        return apiInterface.getCheckMptPhOrNot(bearerToken, postContent);
    }

    public Call<ResponseGetAlreadySubscriptionHeApi> getAlreadySubscriptionHeApi(String bearerToken, PostContent postContent) {
        return apiInterface.getAlreadySubscriptionHeApi(bearerToken, postContent);
    }

    public Call<ResponseGetMptSubscriptionPhone> getMptSubscriptionPhone(String bearerToken, PostContent postContent) {
        return apiInterface.getMptSubscriptionPhone(bearerToken, postContent);
    }

    public Call<ResponseGetSubscriptionRequestOtp> getSubscriptionRequestOtp(String bearerToken, PostContent postContent) {
        return apiInterface.getSubscriptionRequestOtp(bearerToken, postContent);
    }

    public Call<ResponseGetSubscriptionConfirmOtp> getSubscriptionConfirmOtp(String bearerToken, PostContent postContent) {
        return apiInterface.getSubscriptionConfirmOtp(bearerToken, postContent);
    }

    public Call<ResponseGetFcnToken> getFcnToken(String bearerToken, PostContent postContent) {
        return apiInterface.getFcnToken(bearerToken, postContent);
    }

    public Call<ResponseGetCheckSubscriptionOrNot> getCheckSubscriptionOrNot(String bearerToken, PostContent postContent) {
        return apiInterface.getCheckSubscriptionOrNot(bearerToken, postContent);
    }

    public Call<ResponseGetSubscriptionContent> getSubscriptionContent(String bearerToken, PostContent postContent) {
        return apiInterface.getSubscriptionContent(bearerToken, postContent);
    }

    public Call<SubscriptionPaymentResponse> getSubscriptionPaymentList(String bearerToken, RequestBody body) {
        return apiInterface.getSubscriptionPayment(bearerToken, body);
    }

    public Call<ResponseCommon> operatorCheck(String cmd, RequestBody body) {
        return apiInterface.operatorCheck(cmd, body);
    }

    public Call<ResponseCommon> verifyOTPForTelenor(String cmd, RequestBody body) {
        return apiInterface.verifyOTPForTelenor(cmd, body);
    }

    public Call<BadinTypeResponse> getType(String cmd) {
        return apiInterface.getType(cmd);
    }

    public Call<PriceResponse> getPrice(String cmd) {
        return apiInterface.getPrice(cmd);
    }

    /**
     * Calls the getguideinfrom endpoint.
     */
    public Call<Guidedata> getInformGuide(String cmd) {
        return apiInterface.getguideinfrom(cmd);
    }

    public Call<ResponseGetDailyFortuneUnsubscribe> getDailyFortuneUnsubscribe(String cmd, PostContent postContent) {
        return apiInterface.getDailyFortuneUnsubscribe(cmd, postContent);
    }

    public Call<ResponseDailyFortuneUnsubscribeAll> getDailyFortuneUnsubscribeAll(String cmd, PostContent postContent) {
        return apiInterface.getDailyFortuneUnsubscribeAll(cmd, postContent);
    }

    /**
     * Both the verify and the request step read their reply as
     * ResponseDailyFortuneAlreadySubscribe.
     */
    public Call<ResponseDailyFortuneAlreadySubscribe> getDailyFortuneAlreadySubscribeVerifyOTP(String cmd, PostContent postContent) {
        return apiInterface.getDailyFortuneAlreadySubscribeVerifyOTP(cmd, postContent);
    }

    public Call<ResponseDailyFortuneAlreadySubscribe> getDailyFortuneAlreadySubscribeRequestOTP(String cmd, PostContent postContent) {
        return apiInterface.getDailyFortuneAlreadySubscribeRequestOTP(cmd, postContent);
    }

    public Call<ResponseHomePageAds> getHomePageAds(String cmd) {
        return apiInterface.getHomePageAds(cmd);
    }

    public Call<ResponseCommon> otpLog(String bearerToken, PostContent postContent) {
        return apiInterface.otpLog(bearerToken, postContent);
    }

    public Call<ResponseGetGoogleAdsControl> getGoogleAdsControl(String bearerToken) {
        return apiInterface.getGoogleAdsControl(bearerToken);
    }

    public Call<AstrologerDetailResponse> getAstrologerDetail(String cmd, RequestBody body) {
        return apiInterface.getAstrologerDetail(cmd, body);
    }

    public Call<NotificationResponse> getNotifications(String cmd, RequestBody body) {
        return apiInterface.getNotifications(cmd, body);
    }

    public Call<NotificationDetailResponse> getNotificationDetail(String cmd, RequestBody body) {
        return apiInterface.getNotificationDetail(cmd, body);
    }

    public Call<SubscriptionPopupResponse> getSubscriptionPopup(String cmd, RequestBody body) {
        return apiInterface.getSubscriptionPopup(cmd, body);
    }

    public Call<ResponseArticleCategory> getArticleCategoryList(String cmd) {
        return apiInterface.getArticleCategoryLIst(cmd);
    }

    public Call<ResponseArticle> getArticleDetail(String cmd, RequestBody body) {
        return apiInterface.getArticleDetail(cmd, body);
    }

    /**
     * Same pattern as getAstrologerList with the key category_id: category_id "12" sends
     * {"category_id":"12"}.
     */
    public Call<ResponseArticle> getArticlesByCategory(String cmd, String category_id) {
        JsonObject object = new JsonObject();
        object.addProperty("category_id", category_id);
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return apiInterface.getArticlesByCategory(cmd, param);
    }

    public Call<TarotCardResponse> getTarotCards(String cmd) {
        return apiInterface.getTarotCards(cmd);
    }

    public Call<AstrologerReviewResponse> getAstrologerReviews(String cmd, RequestBody body) {
        return apiInterface.getAstrlogerReviews(cmd, body);
    }

    public Call<SubscriptionPackageResponse> getSubscriptionPackageList(String cmd, RequestBody body) {
        return apiInterface.getSubscriptionPackageList(cmd, body);
    }

    public Call<ResponseCommon> sendAppsFlyerData(String cmd, AppsFlyerRequest request) {
        return apiInterface.sendAppsFlyerData(cmd, request);
    }

    public Call<ResponseCommon> getSmsSubscription(String cmd, SmsSubscriptionRequest request) {
        return apiInterface.getSmsSubscription(cmd, request);
    }

    /**
     * The object is serialized here, so changes made to it after this call do not alter the body;
     * its keys are sent exactly as the caller built them.
     */
    public Call<ResponseCommon> buyYatayar(String cmd, JsonObject object) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return apiInterface.buyYatayar(cmd, body);
    }

    /**
     * Sends only the order id, e.g. "A1" becomes {"merch_order_id":"A1"}.
     */
    public Call<SendData> kbzpayConfirm(String cmd, String merch_order_id) {
        JsonObject object = new JsonObject();
        object.addProperty("merch_order_id", merch_order_id);
        // The charset is stated explicitly here; the other JSON bodies get the same UTF-8 encoding
        // from OkHttp's default.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return apiInterface.kbzpay_confirm(cmd, body);
    }

}
