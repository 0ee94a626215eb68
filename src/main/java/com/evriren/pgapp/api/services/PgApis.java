/*
 * Declares the Retrofit service interface the app uses to reach its backend. Each method describes
 * one HTTP request: the verb, a fixed relative path or a full URL passed by the caller, query
 * parameters, headers, and a converted or multipart body. It returns a lazily run Call of a
 * response model. Many endpoints appear twice: once on a fixed path returning the bare model, and
 * once taking an @Url that returns the model wrapped in BaseNewApiResponse and tagged with an
 * endpoint constant from a custom annotation. Nothing is sent until the caller runs execute or
 * enqueue, and each Call runs only once, so a retry needs clone. The interface keeps no state; all
 * behaviour comes from the Retrofit instance that creates it.
 */
package com.evriren.pgapp.api.services;

import com.evriren.pgapp.api.annotations.PgApisAnnotation;
import com.evriren.pgapp.api.bereinvention.annotation.AlwaysOnScanAnnotation;
import com.evriren.pgapp.api.bereinvention.annotation.AuthAnnotation;
import com.evriren.pgapp.api.bereinvention.annotation.CatalogueAnnotation;
import com.evriren.pgapp.api.bereinvention.annotation.MpfAnnotation;
import com.evriren.pgapp.api.bereinvention.annotation.ParentingAnnotation;
import com.evriren.pgapp.api.bereinvention.endpoints.AlwaysOnScanEndpoint;
import com.evriren.pgapp.api.bereinvention.endpoints.AuthEndpoint;
import com.evriren.pgapp.api.bereinvention.endpoints.CatalogueEndpoint;
import com.evriren.pgapp.api.bereinvention.endpoints.MpfEndpoint;
import com.evriren.pgapp.api.bereinvention.endpoints.ParentingEndpoint;
import com.evriren.pgapp.api.endpoints.PgAPisEndPoint;
import com.evriren.pgapp.api.models.LastReceiptResponse;
import com.evriren.pgapp.api.models.Translation;
import com.evriren.pgapp.api.models.UserAttributesResponse;
import com.evriren.pgapp.api.models.coupon.UpdateOrderRequest;
import com.evriren.pgapp.api.models.reward.RewardContentfulResponse;
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressRequest;
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressResponse;
import com.evriren.pgapp.api.models.scan.ImageDecodeResponse;
import com.evriren.pgapp.api.models.survey.SubmitSurveyPollResponse;
import com.evriren.pgapp.api.models.survey.SubmitSurveyRequest;
import com.evriren.pgapp.api.models.survey.SurveyBE;
import com.evriren.pgapp.api.models.survey.SurveyRequest;
import com.evriren.pgapp.api.requests.AccountLimitRequest;
import com.evriren.pgapp.api.requests.ActionCardsRequest;
import com.evriren.pgapp.api.requests.AuthenticateWithOktaRequest;
import com.evriren.pgapp.api.requests.CatalogueCouponTimerRequest;
import com.evriren.pgapp.api.requests.CatalogueUpdateCouponStatusRequest;
import com.evriren.pgapp.api.requests.CheckRegisteredUserRequest;
import com.evriren.pgapp.api.requests.DSTSubmitQuestionnaireRequest;
import com.evriren.pgapp.api.requests.DSTSurveyQuestionsAnswersRequest;
import com.evriren.pgapp.api.requests.DeleteAccountRequest;
import com.evriren.pgapp.api.requests.DiaperSurveyEligibilityRequest;
import com.evriren.pgapp.api.requests.ForgotPasswordRequest;
import com.evriren.pgapp.api.requests.GIftTShirtRequest;
import com.evriren.pgapp.api.requests.HomeFeedParentingRequest;
import com.evriren.pgapp.api.requests.InAppMediaStoryRequest;
import com.evriren.pgapp.api.requests.MilestoneRequest;
import com.evriren.pgapp.api.requests.ParentLifeRequest;
import com.evriren.pgapp.api.requests.ParentingContentForBabyAgeRequest;
import com.evriren.pgapp.api.requests.ParentingGreetingsRequest;
import com.evriren.pgapp.api.requests.ParentingMilestoneRequest;
import com.evriren.pgapp.api.requests.ParentingNBACardRequest;
import com.evriren.pgapp.api.requests.ParentingParentPickRequest;
import com.evriren.pgapp.api.requests.PayOutRequest;
import com.evriren.pgapp.api.requests.PayPalLinkRequest;
import com.evriren.pgapp.api.requests.ProductsAndPointsRequest;
import com.evriren.pgapp.api.requests.PromoActivationRequest;
import com.evriren.pgapp.api.requests.QuizSubmissionReq;
import com.evriren.pgapp.api.requests.RAFReferralRequest;
import com.evriren.pgapp.api.requests.ReceiptScanRequest;
import com.evriren.pgapp.api.requests.RecommendedArticleRequest;
import com.evriren.pgapp.api.requests.RedeemRequest;
import com.evriren.pgapp.api.requests.RestrictedPostalCodeRequest;
import com.evriren.pgapp.api.requests.RewardCategoryRequest;
import com.evriren.pgapp.api.requests.SSOTokenRequest;
import com.evriren.pgapp.api.requests.ScanRequest;
import com.evriren.pgapp.api.requests.SessionCountRequest;
import com.evriren.pgapp.api.requests.SignInRequest;
import com.evriren.pgapp.api.requests.SignUpRequest;
import com.evriren.pgapp.api.requests.SocialLoginRequest;
import com.evriren.pgapp.api.requests.TwoFAValidateCodeRequest;
import com.evriren.pgapp.api.requests.UpdateProfileRequest;
import com.evriren.pgapp.api.requests.ValidateTwoFATokenRequest;
import com.evriren.pgapp.api.requests.WelcomeApiRequest;
import com.evriren.pgapp.api.requests.badges.BadgeActionRequest;
import com.evriren.pgapp.api.requests.badges.BadgesRequest;
import com.evriren.pgapp.api.requests.changeemail.ChangeEmailRequest;
import com.evriren.pgapp.api.requests.changeemail.SendOTPNotificationRequest;
import com.evriren.pgapp.api.requests.changeemail.ValidateOTPRequest;
import com.evriren.pgapp.api.responses.AccountLimitResponse;
import com.evriren.pgapp.api.responses.ActionCard;
import com.evriren.pgapp.api.responses.ActiveCouponResponse;
import com.evriren.pgapp.api.responses.CatalogueOrderHistoryResponse;
import com.evriren.pgapp.api.responses.CatalogueUpdateCouponStatusResponse;
import com.evriren.pgapp.api.responses.CategoryResponse;
import com.evriren.pgapp.api.responses.CheckRegisteredUserResponse;
import com.evriren.pgapp.api.responses.CouponRetailersResponse;
import com.evriren.pgapp.api.responses.DailyHighFiveResponse;
import com.evriren.pgapp.api.responses.GiftTShirtResponse;
import com.evriren.pgapp.api.responses.HomeFeedParentingCardResponse;
import com.evriren.pgapp.api.responses.HomeFeedResponse;
import com.evriren.pgapp.api.responses.HomeResponse;
import com.evriren.pgapp.api.responses.InAppMediaStories;
import com.evriren.pgapp.api.responses.MilestoneResponse;
import com.evriren.pgapp.api.responses.MindTreeAuthenticationResponse;
import com.evriren.pgapp.api.responses.OffersResponse;
import com.evriren.pgapp.api.responses.ParentLifeDetailResponse;
import com.evriren.pgapp.api.responses.ParentLifeListingResponse;
import com.evriren.pgapp.api.responses.ParentPickDetailResponse;
import com.evriren.pgapp.api.responses.ParentPickListingResponse;
import com.evriren.pgapp.api.responses.ParentingAMBListingResponse;
import com.evriren.pgapp.api.responses.ParentingCategoriesResponse;
import com.evriren.pgapp.api.responses.ParentingGreetingCardResponse;
import com.evriren.pgapp.api.responses.ParentingHugCardResponse;
import com.evriren.pgapp.api.responses.ParentingNBACardResponse;
import com.evriren.pgapp.api.responses.PayPalConnectResponse;
import com.evriren.pgapp.api.responses.PayPalLinkResponse;
import com.evriren.pgapp.api.responses.PayPalPayoutResponse;
import com.evriren.pgapp.api.responses.PointsCalculatorResponse;
import com.evriren.pgapp.api.responses.PostCodeResponse;
import com.evriren.pgapp.api.responses.ProductsAndPointsResponse;
import com.evriren.pgapp.api.responses.ProfileResponse;
import com.evriren.pgapp.api.responses.QuizSubmissionRes;
import com.evriren.pgapp.api.responses.RAFReferralResponse;
import com.evriren.pgapp.api.responses.ReceiptPendingCheckResponse;
import com.evriren.pgapp.api.responses.ReceiptScanResponse;
import com.evriren.pgapp.api.responses.RecommendedArticleResponse;
import com.evriren.pgapp.api.responses.RedeemResponse;
import com.evriren.pgapp.api.responses.RedemptionHistoryResponse;
import com.evriren.pgapp.api.responses.RewardsResponse;
import com.evriren.pgapp.api.responses.SSOTokenResponse;
import com.evriren.pgapp.api.responses.ScanResponse;
import com.evriren.pgapp.api.responses.SignInResponse;
import com.evriren.pgapp.api.responses.SignUpResponse;
import com.evriren.pgapp.api.responses.SnapSSAResponse;
import com.evriren.pgapp.api.responses.SocialLoginResponse;
import com.evriren.pgapp.api.responses.TeaserRewardsResponse;
import com.evriren.pgapp.api.responses.TimeResponse;
import com.evriren.pgapp.api.responses.TransactionHistoryResponse;
import com.evriren.pgapp.api.responses.TwoFASkipResponse;
import com.evriren.pgapp.api.responses.ValidateReferrerCodeRequest;
import com.evriren.pgapp.api.responses.ValidateReferrerCodeResponse;
import com.evriren.pgapp.api.responses.ValueAdvertiseResponse;
import com.evriren.pgapp.api.responses.WelcomeApiResponse;
import com.evriren.pgapp.api.responses.badges.BadgesResponse;
import com.evriren.pgapp.api.responses.diapersizetracker.DSTSubmitQuestionnaireResponse;
import com.evriren.pgapp.api.responses.diapersizetracker.DSTSurveyQuestionsAnswersResponse;
import com.evriren.pgapp.api.responses.diapersizetracker.DiaperSurveyEligibilityResponse;
import com.evriren.pgapp.api.responses.preemies.PreemiesDonationServiceResponse;
import com.evriren.pgapp.api.responses.stock.StockLevelResponse;
import com.evriren.pgapp.api.responses.tierbenefits.HowTieringWorksResponse;
import com.evriren.pgapp.api.vps.VPSRequest;
import com.evriren.pgapp.api.vps.VPSResponse;
import com.pg.daos.Device;
import com.pg.daos.redemption.CatalogueRedeemResponse;
import com.pg.daos.redemption.RestrictedPostalCodeResponse;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Relative paths here have no leading slash, so they resolve against the base URL, which Retrofit
 * requires to end in a slash. Retrofit builds the request only from its own HTTP annotations and
 * skips ones it does not know, so the custom endpoint annotations add no path, query or header. A
 * non-2xx reply still completes a Call; the parsed body is then null and the error is read from
 * the Response error body.
 */
public interface PgApis {

    // Authorization APIs

    @POST("oktaAuth")
    Call<SignUpResponse> authenticateWithOkta(@Header("oktaidtoken") String idToken, @Header("oktaaccesstoken") String accessToken, @Body AuthenticateWithOktaRequest authenticateWithOktaRequest);

    /**
     * Registration returns the same SignUpResponse model as the token-based authentication above,
     * so a caller can handle both replies the same way.
     */
    @POST("register")
    Call<SignUpResponse> signUp(@Body SignUpRequest signUpRequest);

    /**
     * Posts the credentials request body as converted by the Retrofit converter and parses
     * SignInResponse from a successful reply.
     */
    @POST("login")
    Call<SignInResponse> signIn(@Body SignInRequest signInRequest);

    /**
     * No body parameter is declared, so Retrofit sends the POST with an empty body. The raw
     * ResponseBody that comes back must be closed by the caller even if its content is ignored.
     */
    @POST("logout")
    Call<ResponseBody> logOut();

    @POST("socialLogin")
    Call<SocialLoginResponse> socialLogin(@Body SocialLoginRequest socialLoginRequest);

    /**
     * Posts an SSOTokenRequest and parses the reply into SSOTokenResponse; the sign-in request is
     * kept separate from the token exchange.
     */
    @POST("sso")
    Call<SSOTokenResponse> ssoToken(@Body SSOTokenRequest ssoTokenRequest);

    @POST("forgotPassword")
    Call<ResponseBody> forgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);

    /**
     * Takes no arguments at all; the code is later checked by validateTwoFactorAuthCode, which
     * posts a TwoFAValidateCodeRequest.
     */
    @POST("verificationStart")
    Call<ResponseBody> sendTwoFactorAuthCode();

    @POST("verify")
    Call<ResponseBody> validateTwoFactorAuthCode(@Body TwoFAValidateCodeRequest twoFAValidateCodeRequest);

    /**
     * A plain GET with no parameters; unlike its neighbours it parses a typed TwoFASkipResponse
     * rather than leaving the body raw.
     */
    @GET("skip2FA")
    Call<TwoFASkipResponse> skip2FA();

    /**
     * verifyEmail and validateTwoFAToken below post to the same path. This one sends an empty body
     * while the other sends a ValidateTwoFATokenRequest, so only the body tells the two calls
     * apart.
     */
    @POST("verifyEmail")
    Call<ResponseBody> verifyEmail();

    /**
     * Same path as verifyEmail above. The reply is left as a raw ResponseBody that the caller must
     * close.
     */
    @POST("verifyEmail")
    Call<ResponseBody> validateTwoFAToken(@Body ValidateTwoFATokenRequest request);

    @POST("checkRegisteredUser?version=2")
    Call<CheckRegisteredUserResponse> checkRegisteredUser(@Body CheckRegisteredUserRequest checkRegisteredUserRequest);

    // Scan API
    @POST("uploadScanImageV2")
    Call<ResponseBody> uploadScannedImage(@Body MultipartBody bodyRequest);

    @AlwaysOnScanAnnotation(endpoint = AlwaysOnScanEndpoint.TRANSACTION_REFERENCE)
    @GET
    Call<BaseNewApiResponse<ScanResponse>> transactionReference(@Url String url, @Query("locale") String locale, @Query("userId") String userId, @Query("alwaysOnRef") String alwaysOnRef);

    /**
     * version is chosen by the caller here, and a null version drops the parameter completely.
     * scanV3 below always sends version=3 because that value is part of its path.
     */
    @POST("redeem")
    Call<ScanResponse> scan(@Query("version") String version, @Body ScanRequest scanRequest);

    /**
     * Same endpoint as scan with the version pinned to 3. It is equivalent to calling scan with
     * "3".
     */
    @POST("redeem?version=3")
    Call<ScanResponse> scanV3(@Body ScanRequest scanRequest);

    // On Scan apis
    @AlwaysOnScanAnnotation(endpoint = AlwaysOnScanEndpoint.SCAN_IN)
    @POST
    Call<ScanResponse> scanIn(@Url String url, @Body ScanRequest scanRequest, @Header("version") String version);

    /**
     * JSON-style receipt submission with a single request object. The multipart overload below
     * targets the same base path with version=3.
     */
    @POST("receipt")
    Call<ReceiptScanResponse> receiptScan(@Body ReceiptScanRequest receiptScanRequest);

    @POST("receipt?version=3")
    @Multipart
    Call<ReceiptScanResponse> receiptScan(
            @Part("bypassed") Boolean bypassed, @Part("device") Device device,
            @Part List<MultipartBody.Part> images, @Part("locale") RequestBody releaseLang
            , @Part("type") RequestBody receiptType, @Part("time") Long scanTime
    );

    // Profile

    @GET("profile")
    Call<ProfileResponse> profile(@Query("version") int version);

    /**
     * The body is an untyped map turned into an object by the converter, so only the keys the
     * caller puts in the map appear in the request. updateProfile below posts a typed request to
     * the same path but leaves the reply unparsed.
     */
    @POST("updateProfile")
    Call<ProfileResponse> updateProfileWithMap(@Body Map<String, Object> updateProfileRequest);

    /**
     * Same path as updateProfileWithMap, but the whole UpdateProfileRequest is serialized and the
     * reply comes back as a raw body to close.
     */
    @POST("updateProfile")
    Call<ResponseBody> updateProfile(@Body UpdateProfileRequest updateProfileRequest);

    /**
     * Posts a SessionCountRequest; the reply is not parsed, so the caller only checks success and
     * closes the body.
     */
    @POST("sessionCount")
    Call<ResponseBody> updateSessionCount(@Body SessionCountRequest sessionCountRequest);

    // PayPal APIs

    @GET("paypalUnlink")
    Call<PayPalLinkResponse> unlinkPayPal();

    /**
     * Linking posts a request body, while unlinkPayPal above is a bodiless GET. Both parse their
     * reply into PayPalLinkResponse.
     */
    @POST("paypalLink")
    Call<PayPalLinkResponse> doPayPalLink(@Body PayPalLinkRequest payPalLinkRequest);

    /**
     * Sends the payout request and parses PayPalPayoutResponse only on success. A failed payout is
     * read from the error body of the Response.
     */
    @POST("payout")
    Call<PayPalPayoutResponse> payout(@Body PayOutRequest payOutRequest);

    /**
     * A bodiless GET for the connect data; the reply is parsed into PayPalConnectResponse.
     */
    @GET("paypalConnect")
    Call<PayPalConnectResponse> getPayPalConnect();

    // Rewards API
    @GET("rewards")
    Call<RewardsResponse> rewards(@Query("locale") String locale);

    @GET("userAttributes")
    Call<UserAttributesResponse> userAttributes();

    // h0m3
    @GET("h0m3")
    Call<HomeFeedResponse> homeFeed(@Query("locale") String locale);

    /**
     * Posts an InAppMediaStoryRequest and parses InAppMediaStories, separate from the locale-only
     * h0m3 GET above.
     */
    @POST("homeFeedInAppMedia")
    Call<InAppMediaStories> getHomeFeedInAppMedia(@Body InAppMediaStoryRequest inAppMediaStoryRequest);

    // Catalogue APIs
    @GET("catalogueRewards")
    Call<RewardContentfulResponse> getContentfulRewards(@Query("locale") String locale, @Query("personalized") String personalized);

    /**
     * Posts to the order path and parses RedeemResponse. It is distinct from the catalogueRedeem
     * calls, which send an untyped map.
     */
    @POST("order")
    Call<RedeemResponse> redeem(@Body RedeemRequest redeemRequest);

    @CatalogueAnnotation(endpoint = CatalogueEndpoint.REDEEM)
    @POST
    Call<BaseNewApiResponse<CatalogueRedeemResponse>> catalogueRedeem(@Url String endPoint, @Body Map<String, Object> catalogueRedeemRequest, @Header("oktaaccesstoken") String oktaAccessToken);

    @PgApisAnnotation(endpoint = PgAPisEndPoint.CATALOGUE_REDEEM)
    @POST("catalogueRedeem")
    Call<CatalogueRedeemResponse> catalogueRedeem(@Body Map<String, Object> catalogueRedeemRequest);

    /**
     * Same path and annotation as the previous overload, with the access token added as a header.
     * A null token makes the request identical to the one-argument overload.
     */
    @PgApisAnnotation(endpoint = PgAPisEndPoint.CATALOGUE_REDEEM)
    @POST("catalogueRedeem")
    Call<CatalogueRedeemResponse> catalogueRedeem(@Body Map<String, Object> catalogueRedeemRequest, @Header("oktaaccesstoken") String oktaAccessToken);

    /**
     * Posts the UpdateOrderRequest and returns the raw body, which the caller must close.
     */
    @POST("updateOrder")
    Call<ResponseBody> updateOrder(@Body UpdateOrderRequest updateOrderRequest);

    @POST("updateCoupon")
    Call<CatalogueUpdateCouponStatusResponse> updateCouponStatus(@Body CatalogueUpdateCouponStatusRequest catalogueUpdateCouponStatusRequest);

    /**
     * PATCH with a caller-supplied URL. It reuses the same request type as the POST form, and its
     * reply is wrapped in BaseNewApiResponse.
     */
    @CatalogueAnnotation(endpoint = CatalogueEndpoint.UPDATE_COUPON_STATUS)
    @PATCH
    Call<BaseNewApiResponse<CatalogueUpdateCouponStatusResponse>> updateCouponStatus(@Url String endPoint, @Body CatalogueUpdateCouponStatusRequest catalogueUpdateCouponStatusRequest);

    // Coupons APIs
    @GET("orderHistory")
    Call<RedemptionHistoryResponse> redemptionHistory();

    /**
     * Bodiless GET whose reply is parsed into TransactionHistoryResponse.
     */
    @GET("transactionHistory")
    Call<TransactionHistoryResponse> transactionHistory();

    /**
     * The subscription key travels as the subscription-key query parameter here, whereas
     * getPreemiesDonations sends its key as a request header.
     */
    @GET("lastReceipt")
    Call<LastReceiptResponse> lastTransactionHistory(@Query("subscription-key") String key);

    /**
     * Bodiless GET; the reply model reports the pending-receipt state.
     */
    @GET("pendingTransactions")
    Call<ReceiptPendingCheckResponse> receiptPendingCheck();

    // Home
    @GET("home")
    Call<HomeResponse> home(@Query("locale") String locale);

    /**
     * The path is the generic fetchContentByModel; only the request and response types tie this
     * method to restricted postal codes.
     */
    @POST("fetchContentByModel")
    Call<RestrictedPostalCodeResponse> restrictedPostalCodes(@Body RestrictedPostalCodeRequest restrictedPostalCodeRequest);

    /**
     * Posts the activation request and leaves the reply raw, so success is judged from the status
     * code.
     */
    @POST("promoActivation")
    Call<ResponseBody> promoActivation(@Body PromoActivationRequest promoActivationRequest);

    // Parenting APIs

    @POST("parentingNBACard")
    Call<ParentingNBACardResponse> getParentingNBACard(@Body ParentingNBACardRequest request);

    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_NBA_CARD)
    @POST
    Call<BaseNewApiResponse<ParentingNBACardResponse>> getParentingNBACard(@Url String endpoint, @Body ParentingNBACardRequest request);

    /**
     * A single POST carries both locale as a query parameter and the request object as the body.
     */
    @POST("homeFeedParenting")
    Call<HomeFeedParentingCardResponse> homeFeedParenting(@Query("locale") String locale, @Body HomeFeedParentingRequest homeFeedParentingRequest);

    /**
     * Keeps the locale query on top of the caller's URL. If that URL already has a locale,
     * Retrofit appends a second one rather than replacing it.
     */
    @ParentingAnnotation(endpoint = ParentingEndpoint.HOMEFEED_QA)
    @POST
    Call<BaseNewApiResponse<HomeFeedParentingCardResponse>> homeFeedParenting(@Url String endpoint, @Query("locale") String locale, @Body HomeFeedParentingRequest homeFeedParentingRequest);

    @POST("parentingDailyHighFive?version=3")
    Call<DailyHighFiveResponse> dailyHighFive(@Body ParentingContentForBabyAgeRequest request);

    /**
     * Wrapped twin of dailyHighFive; it takes the same ParentingContentForBabyAgeRequest body.
     */
    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_DAILY_HIGH_FIVE)
    @POST
    Call<BaseNewApiResponse<DailyHighFiveResponse>> dailyHighFive(@Url String endpoint, @Body ParentingContentForBabyAgeRequest request);

    /**
     * The path is parentingAboutMyBaby with version 3, and the reply is parsed as
     * ParentingHugCardResponse.
     */
    @POST("parentingAboutMyBaby?version=3")
    Call<ParentingHugCardResponse> getParentingHugCards(@Body ParentingContentForBabyAgeRequest request);

    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_ABOUT_MY_BABY)
    @POST
    Call<BaseNewApiResponse<ParentingHugCardResponse>> getParentingHugCards(@Url String endpoint, @Body ParentingContentForBabyAgeRequest request);

    /**
     * getParentLifeDetails and getParentLifeListing post the same request type to the same path.
     * They differ only in the model the reply is parsed into, so the caller chooses the shape by
     * choosing the method.
     */
    @POST("parentingPL?version=3")
    Call<ParentLifeDetailResponse> getParentLifeDetails(@Body ParentLifeRequest parentLifeRequest);

    /**
     * Shares the PARENTING_PL constant with the listing twin below; only the wrapped model type
     * differs.
     */
    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_PL)
    @POST
    Call<BaseNewApiResponse<ParentLifeDetailResponse>> getParentLifeDetails(@Url String endPoint, @Body ParentLifeRequest parentLifeRequest);

    /**
     * Same request and path as getParentLifeDetails; here the reply is parsed as a listing.
     */
    @POST("parentingPL?version=3")
    Call<ParentLifeListingResponse> getParentLifeListing(@Body ParentLifeRequest parentLifeRequest);

    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_PL)
    @POST
    Call<BaseNewApiResponse<ParentLifeListingResponse>> getParentLifeListing(@Url String endPoint, @Body ParentLifeRequest parentLifeRequest);

    /**
     * The path is parentingMilestone with version 3, although the method is named for an AMB
     * listing.
     */
    @POST("parentingMilestone?version=3")
    Call<ParentingAMBListingResponse> getParentingV3AMBListing(@Body ParentingMilestoneRequest parentingMilestoneRequest);

    /**
     * Wrapped twin of getParentingV3AMBListing, tagged PARENTING_MILESTONE.
     */
    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_MILESTONE)
    @POST
    Call<BaseNewApiResponse<ParentingAMBListingResponse>> getParentingV3AMBListing(@Url String endpoint, @Body ParentingMilestoneRequest parentingMilestoneRequest);

    /**
     * As with the parent-life pair, detail and listing post the same ParentingParentPickRequest to
     * the same path and differ only in the reply model.
     */
    @POST("parentingPicks?version=3")
    Call<ParentPickDetailResponse> getParentPickDetailsData(@Body ParentingParentPickRequest parentingMilestoneRequest);

    @POST("parentingPicks?version=3")
    Call<ParentPickListingResponse> getParentPickListingData(@Body ParentingParentPickRequest parentingMilestoneRequest);

    /**
     * Tagged PARENTING_PICKS and wraps ParentPickListingResponse.
     */
    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_PICKS)
    @POST
    Call<BaseNewApiResponse<ParentPickListingResponse>> getParentPickListingData(@Url String endpoint, @Body ParentingParentPickRequest parentingMilestoneRequest);

    /**
     * Unversioned recommendation endpoint that takes its own RecommendedArticleRequest. The method
     * below uses a different path and a milestone request yet parses the same response model.
     */
    @POST("parentingRecommendation")
    Call<RecommendedArticleResponse> getRecommendedArticles(@Body RecommendedArticleRequest recommendedArticleRequest);

    /**
     * Posts a ParentingMilestoneRequest to the version 3 recommendation path and reuses
     * RecommendedArticleResponse.
     */
    @POST("parentingPLRecommendation?version=3")
    Call<RecommendedArticleResponse> getParentingHomeRecommendationArticles(@Body ParentingMilestoneRequest request);

    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_PL_RECOMMENDATION)
    @POST
    Call<BaseNewApiResponse<RecommendedArticleResponse>> getParentingHomeRecommendationArticles(@Url String endPoint, @Body ParentingMilestoneRequest request);

    @POST("parentingGreeting?version=3")
    Call<ParentingGreetingCardResponse> greetings(@Body ParentingGreetingsRequest greetingsRequest);

    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_GREETING)
    @POST
    Call<BaseNewApiResponse<ParentingGreetingCardResponse>> greetings(@Url String endpoint, @Body ParentingGreetingsRequest greetingsRequest);

    /**
     * Categories reuse the baby-age request type shared with dailyHighFive and the hug cards.
     */
    @POST("parentingCategories?version=3")
    Call<ParentingCategoriesResponse> getParentingCategories(@Body ParentingContentForBabyAgeRequest parentingContentForBabyAgeRequest);

    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_CATEGORIES)
    @POST
    Call<BaseNewApiResponse<ParentingCategoriesResponse>> getParentingCategories(@Url String endPoint, @Body ParentingContentForBabyAgeRequest parentingContentForBabyAgeRequest);

    /**
     * locale goes in the query string while the products request goes in the body.
     */
    @POST("parentingProducts")
    Call<ProductsAndPointsResponse> getProductsAndPointsContent(@Query("locale") String locale, @Body ProductsAndPointsRequest productsAndPointsRequest);

    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_PRODUCTS)
    @POST
    Call<BaseNewApiResponse<ProductsAndPointsResponse>> getProductsAndPointsContent(@Url String url, @Query("locale") String locale, @Body ProductsAndPointsRequest productsAndPointsRequest);

    /**
     * A bodiless visit ping. The raw ResponseBody comes back and must be closed even when unused.
     */
    @GET("parentingVisit")
    Call<ResponseBody> parentingVisit();

    /**
     * Wrapped twin of parentingVisit; it shares the PARENTING_VISIT constant with
     * parentingVisitForV3 below.
     */
    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_VISIT)
    @GET
    Call<BaseNewApiResponse<ResponseBody>> parentingVisit(@Url String endPoint);

    /**
     * Same path as parentingVisit with a parentingSection query added. A null section drops the
     * parameter, which makes the request identical to parentingVisit.
     */
    @GET("parentingVisit")
    Call<ResponseBody> parentingVisitForV3(@Query("parentingSection") String parentingSection);

    /**
     * Adds parentingSection to whatever URL the caller passes; a null section leaves that URL
     * unchanged.
     */
    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_VISIT)
    @GET
    Call<BaseNewApiResponse<ResponseBody>> parentingVisitForV3(@Url String endPoint, @Query("parentingSection") String parentingSection);

    @GET("parentingVisit?parentingSection=parentLifeArticle")
    Call<ResponseBody> hasUserSeenTwentyFivePercent(@Query("articleId") String articleId,
                                                    @Query("type") String type,
                                                    @Query("topicTags") String topicTags,
                                                    @Query("consumed") Boolean consumed);

    /**
     * No parentingSection query is added here. The section must therefore already be in the URL
     * the caller passes, which is why this method has its own endpoint constant.
     */
    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_VISIT_PARENT_LIFE_ARTICLE)
    @GET
    Call<BaseNewApiResponse<ResponseBody>> hasUserSeenTwentyFivePercent(@Url String endPoint,
                                                                        @Query("articleId") String articleId,
                                                                        @Query("type") String type,
                                                                        @Query("topicTags") String topicTags,
                                                                        @Query("consumed") Boolean consumed);

    /**
     * Same pattern as hasUserSeenTwentyFivePercent, but the fixed section is article and there is
     * no consumed flag.
     */
    @GET("parentingVisit?parentingSection=article")
    Call<ResponseBody> parentingDetailSectionVisited(@Query("articleId") String articleId, @Query("type") String type,
                                                    @Query("topicTags") String topicTags);

    @ParentingAnnotation(endpoint = ParentingEndpoint.PARENTING_VISIT_PARENT_ARTICLE)
    @GET
    Call<BaseNewApiResponse<ResponseBody>> parentingDetailSectionVisited(
            @Url String endPoint, @Query("articleId") String articleId, @Query("type") String type,
            @Query("topicTags") String topicTags);

    // Offers

    @POST("survey")
    Call<SurveyBE> getSurvey(@Body SurveyRequest surveyRequest);

    /**
     * Bodiless GET; the reply is parsed into ActiveCouponResponse.
     */
    @GET("activeCoupons")
    Call<ActiveCouponResponse> getActiveCoupons();

    /**
     * Both surveyResult methods send the same body with a Poll query. The query name is
     * case-sensitive, and because the int is primitive it is always sent: a poll of 1 gives
     * surveyResult?Poll=1. This form parses SubmitSurveyPollResponse.
     */
    @POST("surveyResult")
    Call<SubmitSurveyPollResponse> submitSurveyWithPoll(@Query("Poll") int poll, @Body SubmitSurveyRequest submitSurveyRequest);

    /**
     * Same request as submitSurveyWithPoll; only the handling of the reply differs, since here it
     * is left raw and must be closed.
     */
    @POST("surveyResult")
    Call<ResponseBody> submitSurveyWithoutPoll(@Query("Poll") int noPoll, @Body SubmitSurveyRequest submitSurveyRequest);

    /**
     * milestone and tracker below share both the request and response types and differ only in
     * path.
     */
    @POST("milestone")
    Call<MilestoneResponse> milestone(@Body MilestoneRequest milestoneRequest);

    /**
     * Same shapes as milestone, posted to the tracker path.
     */
    @POST("tracker")
    Call<MilestoneResponse> tracker(@Body MilestoneRequest milestoneRequest);

    // Mindtree
    @GET("getSSA")
    Call<MindTreeAuthenticationResponse> getMindTreeAuthentication();

    // Catalogue APIs
    @CatalogueAnnotation(endpoint = CatalogueEndpoint.ORDERS)
    @GET
    Call<BaseNewApiResponse<CatalogueOrderHistoryResponse>> getCatalogueOrderHistory(@Url String endPoint, @Query("locale") String locale, @Header("oktaaccesstoken") String oktaAccessToken);

    /**
     * myRewardsCount and activeCoupon are Strings, so the caller formats them. Passing null omits
     * either one from the query.
     */
    @GET("catalogueOrderHistory")
    Call<CatalogueOrderHistoryResponse> catalogueOrderHistory(
            @Query("locale") String locale, @Query("myRewardsCount") String myRewardsCount, @Query("activeCoupon") String activeCoupon
    );

    /**
     * version is a caller-chosen String added to the URL, and a null version is left out.
     */
    @CatalogueAnnotation(endpoint = CatalogueEndpoint.REWARDS)
    @GET
    Call<BaseNewApiResponse<RewardContentfulResponse>> contentfulRewards(@Url String endPoint, @Query("locale") String locale, @Query("version") String version);

    /**
     * Combines a locale query with a RewardCategoryRequest body in one POST.
     */
    @POST("loyCategories")
    Call<CategoryResponse> getRewardCategories(@Query("locale") String locale, @Body RewardCategoryRequest rewardCategoryRequest);

    /**
     * Returns a raw body; success is judged from the HTTP status, and the body must still be
     * closed.
     */
    @POST("deleteAccount")
    Call<ResponseBody> deleteAccount(@Body DeleteAccountRequest deleteAccountRequest);

    /**
     * ChangeEmailRequest shares the changeemail package with the two OTP request types used
     * further down.
     */
    @POST("changeEmail")
    Call<ResponseBody> changeEmailRequest(@Body ChangeEmailRequest changeEmailRequest);

    /**
     * Posts GIftTShirtRequest and parses GiftTShirtResponse.
     */
    @POST("tshirt")
    Call<GiftTShirtResponse> orderTShirt(@Body GIftTShirtRequest giftTShirtRequest);

    // Actions
    @POST("feedCard")
    Call<List<ActionCard>> getActionCards(@Body ActionCardsRequest actionCardsRequest);

    // Badges
    @POST("badges")
    Call<BadgesResponse> getBadges(@Body BadgesRequest badgesRequest);

    /**
     * The result type is Unit, so the reply body is not turned into any model and only success or
     * failure matters.
     */
    @POST("badgeAction")
    Call<Unit> getBadgeAction(@Body BadgeActionRequest badgeActionRequest);

    // Rewards progress
    @POST("rewardProgress")
    Call<RewardProgressResponse> getRewardProgress(@Body RewardProgressRequest request);

    // SSA
    @GET("getSSA?version=2")
    Call<SnapSSAResponse> getSSAForSnapWebView();

    /**
     * orderId is a boxed Long, so a null orderId drops it from the query, and the same holds for
     * rewardId and a null access-token header. The fixed-path forms hard-code version=2, while
     * here version is passed as a String.
     */
    @AuthAnnotation(endpoint = AuthEndpoint.AUTH_SSA)
    @GET
    Call<BaseNewApiResponse<SnapSSAResponse>> getSSAForSnapWebView(@Url String endPoint, @Query("version") String version, @Query("rewardId") String rewardId, @Query("orderId") Long orderId, @Header("oktaaccesstoken") String accessToken);

    /**
     * Same path as the bodiless getSSAForSnapWebView above, with the access token added as a
     * header; a null token makes the two requests identical.
     */
    @GET("getSSA?version=2")
    Call<SnapSSAResponse> getSSAForSnapWebView(@Header("oktaaccesstoken") String oktaAccessToken);

    //// Accessibility translations

    @GET("translations")
    Call<Translation> translations(@Query("locale") String locale,
                                   @Query("projectId") String projectId);

    //// Accessibility translations
    @GET("translations")
    Call<Translation> accessibilityTranslations(@Query("locale") String locale, @Query("projectId") String projectId);

    @POST("activateCoupon")
    Call<CatalogueOrderHistoryResponse> activateCoupon(@Body CatalogueCouponTimerRequest catalogueCouponTimerRequest);

    /**
     * PATCH on the caller's URL with the same coupon timer request, wrapped in BaseNewApiResponse.
     */
    @CatalogueAnnotation(endpoint = CatalogueEndpoint.ACTIVATE_COUPON)
    @PATCH
    Call<BaseNewApiResponse<CatalogueOrderHistoryResponse>> activateCoupon(@Url String endPoint, @Body CatalogueCouponTimerRequest catalogueCouponTimerRequest);

    ////ECV
    @GET("getStockLevel")
    Call<StockLevelResponse> getStockLevel(@Query("rewardId") String rewardId);

    // Preemies Donation
    @GET
    Call<PreemiesDonationServiceResponse> getPreemiesDonations(@Url String endPoint, @Query("locale") String locale, @Header("Ocp-Apim-Subscription-Key") String subscriptionKey);

    /**
     * locale and postCode are both query values; a null postCode is dropped, leaving only the
     * locale.
     */
    @GET("postCode")
    Call<PostCodeResponse> postalCodeData(@Query("locale") String locale, @Query("postCode") String postCode);

    // Catalogue APIs
    @CatalogueAnnotation(endpoint = CatalogueEndpoint.USER_ATTRIBUTES)
    @GET
    Call<BaseNewApiResponse<UserAttributesResponse>> userAttributes(@Url String endPoint);

    //Value Advertise
    @GET("advertise")
    Call<ValueAdvertiseResponse> getValueAdvertise(@Query("locale") String locale, @Query("type") String advertiseBannerId,
                                                   @Query("version") int version);

    // time
    @GET("time")
    Call<TimeResponse> getTime();

    // Coupons APIs

    @GET("couponRetailers")
    Call<CouponRetailersResponse> getCouponRetailers(@Query("locale") String locale);

    /**
     * Each of the four filters is optional: any null one is left out, so passing only a locale
     * requests teaserRewards with just that locale.
     */
    @GET("teaserRewards")
    Call<TeaserRewardsResponse> getTeaserRewards(@Query("locale") String locale, @Query("filter") String filter,
                                                 @Query("tier") String tier, @Query("sort") String sort);

    /**
     * GET on a caller-supplied URL that returns the raw body. Nothing is decoded here; the caller
     * reads the content and then closes the body.
     */
    @GET
    Call<ResponseBody> loadBase64receipt(@Url String endpoint);

    /**
     * Fires a GET at a URL the caller builds in full. The raw reply should be closed even when its
     * content is ignored.
     */
    @GET
    Call<ResponseBody> logKevelCustomEvent(@Url String endpoint);

    /**
     * Locale-only GET; like pointsCalculator and howTieringWorks below, a null locale sends the
     * request with no query at all.
     */
    @GET("offers")
    Call<OffersResponse> getOffers(@Query("locale") String locale);

    /**
     * Same single-locale pattern as getOffers, parsed into PointsCalculatorResponse.
     */
    @GET("pointsCalculator")
    Call<PointsCalculatorResponse> getPointsCalculator(@Query("locale") String locale);

    /**
     * Same single-locale pattern, parsed into HowTieringWorksResponse.
     */
    @GET("howTieringWorks")
    Call<HowTieringWorksResponse> getHowTieringWorks(@Query("locale") String locale);

    @POST("surveyQuestionsAnswers")
    Call<DSTSurveyQuestionsAnswersResponse> dstSurveyQuestionsAnswersRequest(@Body DSTSurveyQuestionsAnswersRequest dstSurveyQuestionsAnswersRequest);

    /**
     * Tagged MpfEndpoint.QNA; it posts the same typed request to the caller's URL.
     */
    @MpfAnnotation(endpoint = MpfEndpoint.QNA)
    @POST
    Call<BaseNewApiResponse<DSTSurveyQuestionsAnswersResponse>> dstSurveyQuestionsAnswersRequest(@Url String endPoint,@Body DSTSurveyQuestionsAnswersRequest dstSurveyQuestionsAnswersRequest);

    /**
     * Typed eligibility check. The ForMap variants below send and receive untyped maps instead, so
     * fields the models do not declare still pass through.
     */
    @POST("diaperSurveyEligibility")
    Call<DiaperSurveyEligibilityResponse> diaperSurveyEligibility(@Body DiaperSurveyEligibilityRequest diaperSurveyEligibilityRequest);

    @MpfAnnotation(endpoint = MpfEndpoint.ELIGIBILITY)
    @POST
    Call<BaseNewApiResponse<DiaperSurveyEligibilityResponse>> diaperSurveyEligibility(@Url String endPoint,@Body DiaperSurveyEligibilityRequest diaperSurveyEligibilityRequest);

    /**
     * Both the body and the wrapped result are plain maps, so the caller reads fields by key and
     * must check types itself.
     */
    @MpfAnnotation(endpoint = MpfEndpoint.ELIGIBILITY)
    @POST
    Call<BaseNewApiResponse<Map<String, Object>>> diaperSurveyEligibilityForMap(@Url String endPoint,@Body Map<String, Object> diaperSurveyEligibilityRequest);

    /**
     * Fixed-path map variant; the reply is an unwrapped map rather than a BaseNewApiResponse.
     */
    @POST("diaperSurveyEligibility")
    Call<Map<String, Object>> diaperSurveyEligibilityForMap(@Body Map<String, Object> diaperSurveyEligibilityRequest);

    /**
     * Posts the completed questionnaire to diaperSizeRecommendation and parses
     * DSTSubmitQuestionnaireResponse.
     */
    @POST("diaperSizeRecommendation")
    Call<DSTSubmitQuestionnaireResponse> dstSubmitQuestionnaire(@Body DSTSubmitQuestionnaireRequest dstSubmitQuestionnaireRequest);

    /**
     * Wrapped twin tagged RECOMMENDATION; it takes the same questionnaire request.
     */
    @MpfAnnotation(endpoint = MpfEndpoint.RECOMMENDATION)
    @POST
    Call<BaseNewApiResponse<DSTSubmitQuestionnaireResponse>> dstSubmitQuestionnaire(@Url String endPoint,@Body DSTSubmitQuestionnaireRequest dstSubmitQuestionnaireRequest);

    /**
     * Posts a RAFReferralRequest and parses the referral list model.
     */
    @POST("referrals")
    Call<RAFReferralResponse> getRAFReferrals(@Body RAFReferralRequest rafReferralRequest);

    /**
     * The request class is imported from the responses package, but it is used here only as the
     * body.
     */
    @POST("validateReferrerCode")
    Call<ValidateReferrerCodeResponse> validateReferrerCode(@Body ValidateReferrerCodeRequest validateReferrerCodeRequest);

    // Other apis
    @POST
    Call<ImageDecodeResponse> decodeImage(@Url String endPoint, @Body MultipartBody body);

    /**
     * Posts the device-limit request and parses AccountLimitResponse.
     */
    @POST("checkDeviceLimit")
    Call<AccountLimitResponse> checkAccountLimit(@Body AccountLimitRequest request);

    /**
     * The password validator takes and returns the VPS models from the vps package.
     */
    @POST("passwordValidator")
    Call<VPSResponse> passwordValidator(@Body VPSRequest vpsRequest);

    /**
     * Sends the OTP notification request; the reply is left raw and must be closed.
     */
    @POST("sendOTPNotification")
    Call<ResponseBody> sendOTPNotification(@Body SendOTPNotificationRequest sendOTPNotificationRequest);

    /**
     * Posts the OTP for validation; success is read from the status code, since the body is not
     * parsed.
     */
    @POST("validateOTP")
    Call<ResponseBody> validateOTPRequest(@Body ValidateOTPRequest validateOTPRequest);

    /**
     * Posts the quiz answers and parses QuizSubmissionRes from a successful reply.
     */
    @POST("gamificationQuizSubmission")
    Call<QuizSubmissionRes> quizSubmission(@Body QuizSubmissionReq quizSubmissionReq);

    /**
     * Posts WelcomeApiRequest and parses WelcomeApiResponse; like every method here, nothing is
     * sent until the returned Call is run.
     */
    @POST("welcome")
    Call<WelcomeApiResponse> welcomeApi(@Body WelcomeApiRequest welcomeApiRequest);
}
