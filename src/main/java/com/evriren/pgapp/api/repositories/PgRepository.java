/*
 * Wraps the app's HTTP API calls so that each public method builds a request, enqueues it
 * asynchronously and immediately returns a LiveData that later receives one ApiResponse. Each
 * method creates its own MutableLiveData, so calls share no result state; what they share are the
 * two service instances and the backend-config providers read at call time. For many features a
 * provider decides at call time whether to send the request to a full URL built from a module and
 * an endpoint, handled by PgNewBERepositoryCallBack, or to the service's fixed legacy method,
 * handled by PgRepositoryCallBack. Both callbacks turn transport failures into error kinds through
 * processError, and turn HTTP replies into success or error values.
 */
package com.evriren.pgapp.api.repositories;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evriren.pgapp.api.Mobile;
import com.evriren.pgapp.api.apithrottling.ApiThrottleManager;
import com.evriren.pgapp.api.bereinvention.Module;
import com.evriren.pgapp.api.bereinvention.endpoints.AlwaysOnScanEndpoint;
import com.evriren.pgapp.api.bereinvention.endpoints.AuthEndpoint;
import com.evriren.pgapp.api.bereinvention.endpoints.CatalogueEndpoint;
import com.evriren.pgapp.api.bereinvention.endpoints.MpfEndpoint;
import com.evriren.pgapp.api.bereinvention.endpoints.ParentingEndpoint;
import com.evriren.pgapp.api.bereinvention.provider.AlwaysOnScanBeConfigProvider;
import com.evriren.pgapp.api.bereinvention.provider.BaseBeConfigProvider;
import com.evriren.pgapp.api.bereinvention.provider.BeConfigWrapper;
import com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigProvider;
import com.evriren.pgapp.api.bereinvention.provider.MpfBeConfigProvider;
import com.evriren.pgapp.api.endpoints.PgAPisEndPoint;
import com.evriren.pgapp.api.firebase.TranslationsProjectIdProvider;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.Reward;
import com.evriren.pgapp.api.models.abbyy.OCRServerConfig;
import com.evriren.pgapp.api.models.coupon.UpdateOrderRequest;
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressRequest;
import com.evriren.pgapp.api.models.scan.ImageDecodeResponse;
import com.evriren.pgapp.api.models.survey.SubmitSurveyRequest;
import com.evriren.pgapp.api.models.survey.SurveyRequest;
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseType;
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
import com.evriren.pgapp.api.requests.EventDetails;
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
import com.evriren.pgapp.api.requests.ScannedImageUploadRequest;
import com.evriren.pgapp.api.requests.SessionCountRequest;
import com.evriren.pgapp.api.requests.ShippingDetails;
import com.evriren.pgapp.api.requests.SignInRequest;
import com.evriren.pgapp.api.requests.SignUpRequest;
import com.evriren.pgapp.api.requests.SocialLoginRequest;
import com.evriren.pgapp.api.requests.TwoFAValidateCodeRequest;
import com.evriren.pgapp.api.requests.UpdateProfileRequest;
import com.evriren.pgapp.api.requests.User;
import com.evriren.pgapp.api.requests.ValidateTwoFATokenRequest;
import com.evriren.pgapp.api.requests.WelcomeApiRequest;
import com.evriren.pgapp.api.requests.badges.BadgeActionRequest;
import com.evriren.pgapp.api.requests.badges.BadgesRequest;
import com.evriren.pgapp.api.requests.changeemail.ChangeEmailRequest;
import com.evriren.pgapp.api.requests.changeemail.SendOTPNotificationRequest;
import com.evriren.pgapp.api.requests.changeemail.ValidateOTPRequest;
import com.evriren.pgapp.api.responses.ValidateReferrerCodeRequest;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.api.services.BaseNewApiResponse;
import com.evriren.pgapp.api.services.PgApis;
import com.evriren.pgapp.api.services.PgClient;
import com.evriren.pgapp.api.vps.VPSRequest;
import com.evriren.pgapp.api.vps.VPSResponse;
import com.evriren.pgapp.app.di.annotations.scope.ApplicationScoped;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.common.utilities.extensions.ObjectExtensionsKt;
import com.pg.daos.Device;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.net.ssl.SSLException;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This Class acts as Repository using Retrofit to make android deals with apis more easily
 */
@ApplicationScoped
public class PgRepository {
    /**
     * Service instance obtained with pgServices(true); most read-style and account calls go
     * through it.
     */
    private final PgApis webservice;
    /**
     * Second service instance, obtained from pgServicesWithoutRetry(false). The redeem, coupon,
     * scan and all parenting calls use this one instead of webservice, so switching a method
     * between the two changes which client settings apply to it.
     */
    private final PgApis webserviceWithoutRetry;
    private final TranslationsProjectIdProvider translationsProjectIdProvider;
    private final PgClient pgClient;
    /**
     * Decides for the catalogue features (coupons, redeem, order history, rewards, SSA, user
     * attributes) whether the full-URL route is taken, and builds that URL.
     */
    private final CatalogueBeConfigProvider catalogueBeConfigProvider;
    private final MpfBeConfigProvider mpfBeConfigProvider;
    private final AlwaysOnScanBeConfigProvider alwaysOnScanBeConfigProvider;
    /**
     * Supplies a per-module BeConfigWrapper; only Module.PARENTING is requested here, and the
     * wrapper both answers isEnabled and builds the URL.
     */
    private final BaseBeConfigProvider baseBeConfigProvider;
    /**
     * Consulted only by catalogueRedeem before any request is made, keyed by an endpoint string.
     */
    private final ApiThrottleManager apiThrottleManager;

    /**
     * Both service instances are requested from pgClient once, here, and stored in final fields,
     * so later method calls reuse them rather than asking the client again.
     */
    @Inject
    public PgRepository(PgClient pgClient, TranslationsProjectIdProvider translationsProjectIdProvider, CatalogueBeConfigProvider catalogueBeConfigProvider,
                        MpfBeConfigProvider mpfBeConfigProvider, AlwaysOnScanBeConfigProvider alwaysOnScanBeConfigProvider,
                        BaseBeConfigProvider baseBeConfigProvider,
                        ApiThrottleManager apiThrottleManager) {
        this.pgClient = pgClient;
        this.translationsProjectIdProvider = translationsProjectIdProvider;
        webservice = pgClient.pgServices(true);
        webserviceWithoutRetry = pgClient.pgServicesWithoutRetry(false);
        this.catalogueBeConfigProvider = catalogueBeConfigProvider;
        this.mpfBeConfigProvider = mpfBeConfigProvider;
        this.alwaysOnScanBeConfigProvider  = alwaysOnScanBeConfigProvider;
        this.baseBeConfigProvider = baseBeConfigProvider;
        this.apiThrottleManager = apiThrottleManager;
    }

    /**
     * This converts the scanned image upload request into Multipart form data
     */
    private MultipartBody getMultiPartOfScanImageUploadRequest(File image, ScannedImageUploadRequest scanImageUploadRequest) {
        RequestBody requestFile;
        // The file body uses the request's own image content when it is set, and falls back to the
        // image File otherwise. Either way image.getName() is still read below for the part's file
        // name, so the File argument must be non-null even when the request carries its own image.
        if(scanImageUploadRequest.getImage() !=null){
            requestFile = RequestBody.create(scanImageUploadRequest.getImage(), MediaType.parse("multipart/form-data"));
        }else {
            requestFile  = RequestBody.create(image, MediaType.parse("multipart/form-data"));
        }
        // MultipartBody.Part is used to send also the actual file name

        return new MultipartBody.Builder()
               .setType(MultipartBody.FORM)
              .addFormDataPart("code",scanImageUploadRequest.getCode())
              .addFormDataPart("codeType", scanImageUploadRequest.getCodeType())
              .addFormDataPart("locale",scanImageUploadRequest.getLocale())
              .addFormDataPart("time",String.valueOf(scanImageUploadRequest.getTime()))
              .addFormDataPart("status",scanImageUploadRequest.getStatus())
              .addFormDataPart("type",scanImageUploadRequest.getType())
              .addFormDataPart("device",scanImageUploadRequest.getDevice().toJSON())
              .addFormDataPart("flaw", scanImageUploadRequest.getFlaw())
              .addFormDataPart("file", image.getName(),requestFile)
              .build();

     }

    /**
     * Maps a transport failure to an ApiResponse kind: UnknownHostException (no DNS or network)
     * becomes a network error and SocketTimeoutException becomes a timeout. Checks run in this
     * order and the first match wins; it is package-visible and static so the callback classes and
     * the inline callbacks can share it.
     */
    static ApiResponse processError(Throwable throwable) {
        if (throwable instanceof UnknownHostException) return ApiResponse.networkError();
        if (throwable instanceof SocketTimeoutException) return ApiResponse.timeoutError();
        // Only SSL failures are logged before being mapped; the network and timeout cases return
        // without logging.
        if (throwable instanceof SSLException) {
            Logger.errorException("PnG", throwable);
            return ApiResponse.sslError();
        }
        // Any other throwable, including other IOExceptions and runtime exceptions raised while
        // converting the body, ends up as a generic technical error.
        return ApiResponse.technicalError();
    }

    /**
     * Sends only locale and user; the opt-in fields of UpdateProfileRequest are left at whatever
     * the request class defaults them to.
     */
    public LiveData updateProfile(Profile user, String locale) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setLocale(locale);
        updateProfileRequest.setUser(user);
        webservice.updateProfile(updateProfileRequest).enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    /**
     * Same endpoint as the two-argument overload, but it also sends whether opt-ins are being
     * updated and copies the change-opt-ins flag from the profile itself. user must be non-null
     * here, because isChangeOptIns is read directly on it.
     */
    public LiveData updateProfile(Profile user, String locale, boolean isChangeOptin) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setLocale(locale);
        updateProfileRequest.setUser(user);
        updateProfileRequest.setUpdateOptIns(isChangeOptin);
        updateProfileRequest.setChangeOptIns(user.isChangeOptIns());
        webservice.updateProfile(updateProfileRequest).enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    /**
     * Turns a content or file Uri into a form part named "image" by treating the Uri's path as a
     * local file path; the part is labelled image/jpg whatever the real file type is.
     */
    private MultipartBody.Part toMultipartBody(Uri fileUri){
        File imageFile = new File(fileUri.getPath());

        RequestBody fileRequestBody = RequestBody.create(imageFile, MediaType.parse("image/jpg"));

        return MultipartBody.Part.createFormData("image", imageFile.getName(),fileRequestBody);
    }

    /**
     * Wraps a plain string as a text/plain part, so multipart endpoints receive locale and type as
     * simple fields rather than JSON.
     */
    private RequestBody toRequestBody(String data) {
        return RequestBody.create(data, MediaType.parse("text/plain"));
    }

    public LiveData accessibilityTranslations(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // Only the "locale" entry of the map is read; the second argument is a fixed project
        // string, so every caller fetches the same translation project.
        webservice.accessibilityTranslations(map.get("locale"), "pampers-axe").enqueue(new PgRepositoryCallBack<>(liveData));

        return liveData;
    }

    public LiveData activateCoupon(CatalogueCouponTimerRequest couponTimerRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // When the catalogue config is enabled, the order id is substituted for the "[order_id]"
        // placeholder in the endpoint before the module URL is built. For example, order id 42 is
        // passed as the string "42", and the reply is read as a data envelope; otherwise the fixed
        // legacy method is used with the plain callback.
        if (catalogueBeConfigProvider.isEnabled(catalogueBeConfigProvider.getBeConfig().getCatalogue())) {
            String url = catalogueBeConfigProvider.getUrl(Module.CATALOGUE.getModule(),
                    catalogueBeConfigProvider.addParamToUrl(CatalogueEndpoint.ACTIVATE_COUPON.getEndpoint(), "[order_id]", String.valueOf(couponTimerRequest.getOrderId())));
            webserviceWithoutRetry.activateCoupon(url, couponTimerRequest)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.activateCoupon(couponTimerRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    /**
     * The two tokens travel as separate arguments to the service call rather than inside the
     * request body; the body carries only locale, variant and the device built from device_id and
     * advertising_id.
     */
    public LiveData authenticateWithOkta(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        AuthenticateWithOktaRequest authenticateWithOktaRequest = new AuthenticateWithOktaRequest();
        authenticateWithOktaRequest.setLocale(map.get("locale"));
        authenticateWithOktaRequest.setVariant(map.get("variant"));
        authenticateWithOktaRequest.setDevice(Device.android(map.get("device_id"), map.get("advertising_id")));

        webservice.authenticateWithOkta(map.get("okta_id_token"), map.get("okta_access_token"),
                authenticateWithOktaRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));

        return liveData;
    }

    public LiveData catalogueOrderHistory(Map<String, String> map, String activeCoupon, String productId) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        if (catalogueBeConfigProvider.isEnabled(catalogueBeConfigProvider.getBeConfig().getCatalogue())) {
            // On the full-URL route the activeCoupon parameter is used as the endpoint path
            // itself, while the legacy route below reads a map entry of the same name instead.
            String url = catalogueBeConfigProvider.getUrl(Module.CATALOGUE.getModule(), activeCoupon);
            // A null or empty productId is normalised to an explicit null, so an empty string
            // never reaches the service.
            if (productId != null && !productId.isEmpty()) {
                webservice.getCatalogueOrderHistory(url, map.get("locale"), productId)
                        .enqueue(new PgNewBERepositoryCallBack<>(liveData));
            } else {
                webservice.getCatalogueOrderHistory(url, map.get("locale"), null)
                        .enqueue(new PgNewBERepositoryCallBack<>(liveData));
            }
        } else {
            // The legacy route ignores productId and sends the map's my_rewards_count and
            // activeCoupon entries instead.
            webservice.catalogueOrderHistory(map.get("locale"),
                    map.get("my_rewards_count"), map.get("activeCoupon"))
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }

        return liveData;
    }

    public LiveData catalogueRedeem(Map<String, Object> map, String rewardId) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        if (catalogueBeConfigProvider.isEnabled(catalogueBeConfigProvider.getBeConfig().getCatalogue())) {
            String url = catalogueBeConfigProvider.getUrl(Module.CATALOGUE.getModule(), CatalogueEndpoint.REDEEM.getEndpoint());
            // The throttle is checked after the URL is built but before anything is enqueued. When
            // it refuses, a throttled result is posted and the method returns early, so no request
            // is made and the callbacks never run.
            if (!apiThrottleManager.canCallApi(CatalogueEndpoint.REDEEM.getEndpoint())) {
                liveData.postValue(ApiResponse.throttled());
                return liveData;
            }
            // An empty rewardId is treated like a missing one and sent as null.
            if (rewardId != null && !rewardId.isEmpty()) {
                webserviceWithoutRetry.catalogueRedeem(url, map, rewardId)
                        .enqueue(new PgNewBERepositoryCallBack<>(liveData));
            } else {
                webserviceWithoutRetry.catalogueRedeem(url, map, null)
                        .enqueue(new PgNewBERepositoryCallBack<>(liveData));
            }
        } else {
            // The legacy route is throttled under a different endpoint key than the full-URL
            // route, so the two routes keep separate throttle state.
            if (!apiThrottleManager.canCallApi(PgAPisEndPoint.CATALOGUE_REDEEM.getEndpoint())) {
                liveData.postValue(ApiResponse.throttled());
                return liveData;
            }
            if (rewardId != null && !rewardId.isEmpty()) {
                webserviceWithoutRetry.catalogueRedeem(map, rewardId)
                        .enqueue(new PgRepositoryCallBack<>(liveData));
            } else {
                // Without a rewardId, the legacy route calls a separate service overload that
                // takes only the map.
                webserviceWithoutRetry.catalogueRedeem(map)
                        .enqueue(new PgRepositoryCallBack<>(liveData));
            }
        }
        return liveData;
    }

    public LiveData changeEmailRequest(ChangeEmailRequest changeEmailRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.changeEmailRequest(changeEmailRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData decodeImage(OCRServerConfig ocrServerConfig, MultipartBody multipartBody) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        // Posts to the URL taken from the OCR server configuration rather than to the service's
        // base address. The anonymous callback repeats PgRepositoryCallBack's rules, typed to
        // ImageDecodeResponse.
        webservice.decodeImage(ocrServerConfig.getUrl(), multipartBody).enqueue(new Callback<ImageDecodeResponse>() {
            @Override
            public void onFailure(Call<ImageDecodeResponse> call, Throwable throwable) {
                liveData.postValue(processError(throwable));
            }

            @Override
            public void onResponse(Call<ImageDecodeResponse> call, Response<ImageDecodeResponse> response) {
                // Success needs both a 2xx status and a non-null body; a 2xx reply without a body
                // is reported as an error.
                if (response.isSuccessful() && response.body() != null) {
                    liveData.postValue(ApiResponse.success(response.body(), response.code(), ApiResponse.getEndpoint(response)));
                } else {
                    liveData.postValue(ApiResponse.error(response));
                }

            }
        });
        return liveData;
    }

    public LiveData deleteAccount(DeleteAccountRequest deleteAccountRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.deleteAccount(deleteAccountRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData diaperSurveyEligibility(DiaperSurveyEligibilityRequest diaperSurveyEligibilityRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // Both eligibility variants route on the MPF config: the full-URL route expects a data
        // envelope, and the legacy route takes the raw body.
        if (mpfBeConfigProvider.isEnabled(mpfBeConfigProvider.getBeConfig().getMpf())) {
            String url = mpfBeConfigProvider.getUrl(Module.MPF.getModule(), MpfEndpoint.ELIGIBILITY.getEndpoint());
            webservice.diaperSurveyEligibility(url, diaperSurveyEligibilityRequest)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webservice.diaperSurveyEligibility(diaperSurveyEligibilityRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    /**
     * Same endpoint and routing as diaperSurveyEligibility, but the body is an arbitrary map, so
     * the keys sent are whatever the caller puts in it.
     */
    public LiveData diaperSurveyEligibilityForMap(Map<String, Object> eligibleRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        if (mpfBeConfigProvider.isEnabled(mpfBeConfigProvider.getBeConfig().getMpf())) {
            String url = mpfBeConfigProvider.getUrl(Module.MPF.getModule(), MpfEndpoint.ELIGIBILITY.getEndpoint());
            webservice.diaperSurveyEligibilityForMap(url, eligibleRequest)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webservice.diaperSurveyEligibilityForMap(eligibleRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData doPayPalLink(PayPalLinkRequest linkRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.doPayPalLink(linkRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData dstSubmitQuestionnaire(DSTSubmitQuestionnaireRequest dstSubmitQuestionnaireRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // Submits the questionnaire to the MPF recommendation endpoint when MPF is enabled,
        // otherwise to the legacy method.
        if (mpfBeConfigProvider.isEnabled(mpfBeConfigProvider.getBeConfig().getMpf())) {
            String url = mpfBeConfigProvider.getUrl(Module.MPF.getModule(), MpfEndpoint.RECOMMENDATION.getEndpoint());
            webservice.dstSubmitQuestionnaire(url, dstSubmitQuestionnaireRequest)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webservice.dstSubmitQuestionnaire(dstSubmitQuestionnaireRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData dstSurveyQuestionsAnswers(DSTSurveyQuestionsAnswersRequest questionsAnswersRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // Fetches questions and answers from the MPF QNA endpoint when MPF is enabled, otherwise
        // from the legacy method.
        if (mpfBeConfigProvider.isEnabled(mpfBeConfigProvider.getBeConfig().getMpf())) {
            String url = mpfBeConfigProvider.getUrl(Module.MPF.getModule(), MpfEndpoint.QNA.getEndpoint());
            webservice.dstSurveyQuestionsAnswersRequest(url, questionsAnswersRequest)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webservice.dstSurveyQuestionsAnswersRequest(questionsAnswersRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData forgotPassword(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest();
        // Only locale and email are read from the map; missing keys become null fields in the
        // request.
        forgotPasswordRequest.setLocale(map.get("locale"));
        forgotPasswordRequest.setEmail(map.get("email"));

        webservice.forgotPassword(forgotPasswordRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));

        return liveData;
    }

    public LiveData getAccountLimitDeviceData(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        // Builds a request from the map's locale and device_id; the same two keys are used by
        // getRegisteredUserData.
        AccountLimitRequest request = new AccountLimitRequest();
        request.setLocale(map.get("locale"));
        request.setDeviceId(map.get("device_id"));

        webservice.checkAccountLimit(request)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getActionCardList(ActionCardsRequest actionCardsRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getActionCards(actionCardsRequest).enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getActiveCoupons() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getActiveCoupons().enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getAdvertise(String locale, ValueAdvertiseType valueAdvertiseType) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // The advertise type is sent as its string form, together with a fixed third argument of
        // 1.
        webservice.getValueAdvertise(locale, valueAdvertiseType.getType(), 1)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getBadges(BadgesRequest badgesRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getBadges(badgesRequest).enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getBadgesAction(BadgeActionRequest badgeActionRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getBadgeAction(badgeActionRequest).enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getContentfulRewards(Map<String, String> map, String endpoint,String categories) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // The two routes take different filters. The full-URL route sends the categories argument
        // and ignores the map's "personalized" entry, while the legacy route does the reverse. The
        // endpoint is supplied by the caller rather than fixed here.
        if (catalogueBeConfigProvider.isEnabled(catalogueBeConfigProvider.getBeConfig().getCatalogue())) {
            String url = catalogueBeConfigProvider.getUrl(Module.CATALOGUE.getModule(), endpoint);
            webservice.contentfulRewards(url,map.get("locale"),categories)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webservice.getContentfulRewards(map.get("locale"),map.get("personalized"))
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }
    public LiveData getCouponRetailers(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getCouponRetailers(map.get("locale"))
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getHomeFeedInAppMedia(InAppMediaStoryRequest inAppMediaStoryRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getHomeFeedInAppMedia(inAppMediaStoryRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getHowTieringWorks(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getHowTieringWorks(map.get("locale"))
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }
    public LiveData getMindTreeAuthentication() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getMindTreeAuthentication().enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }
    public LiveData getOffers(String locale) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getOffers(locale)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getParentingAMBData(ParentingMilestoneRequest parentingMilestoneRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // Parenting calls read their config wrapper on each call, so a change in the parenting
        // backend config takes effect on the next request without rebuilding the repository.
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            // Every parenting method follows this pattern: when the wrapper is enabled, it builds
            // a URL from one ParentingEndpoint and expects a data envelope; otherwise it uses the
            // legacy method and the plain callback. All of them go through webserviceWithoutRetry.
            String url = beConfigWrapper.getUrl(ParentingEndpoint.PARENTING_MILESTONE.getEndpoint());
            webserviceWithoutRetry.getParentingV3AMBListing(url, parentingMilestoneRequest)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.getParentingV3AMBListing(parentingMilestoneRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData getParentingDailyHighFiveContent(ParentingContentForBabyAgeRequest contentForBabyAge) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            String url = beConfigWrapper.getUrl(ParentingEndpoint.PARENTING_DAILY_HIGH_FIVE.getEndpoint());
            webserviceWithoutRetry.dailyHighFive(url, contentForBabyAge)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.dailyHighFive(contentForBabyAge)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData getParentingDetailsVisited(String contentId, String contentType, String contentName) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            String url = beConfigWrapper.getUrl(ParentingEndpoint.PARENTING_VISIT_PARENT_ARTICLE.getEndpoint());
            // The three content identifiers are passed unchanged on both routes.
            webserviceWithoutRetry.parentingDetailSectionVisited(url, contentId, contentType, contentName)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.parentingDetailSectionVisited(contentId, contentType, contentName)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData getParentingGreetingContent(ParentingGreetingsRequest parentingGreetingsRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            String url = beConfigWrapper.getUrl(ParentingEndpoint.PARENTING_GREETING.getEndpoint());
            webserviceWithoutRetry.greetings(url, parentingGreetingsRequest)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.greetings(parentingGreetingsRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData getParentingHomeRecommendedArticles(ParentingMilestoneRequest parentingMilestoneRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            String url = beConfigWrapper.getUrl(ParentingEndpoint.PARENTING_PL_RECOMMENDATION.getEndpoint());
            webserviceWithoutRetry.getParentingHomeRecommendationArticles(url, parentingMilestoneRequest)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.getParentingHomeRecommendationArticles(parentingMilestoneRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData getParentingHomeTopicTiles(ParentingContentForBabyAgeRequest contentForBabyAge) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            String url = beConfigWrapper.getUrl(ParentingEndpoint.PARENTING_CATEGORIES.getEndpoint());
            webserviceWithoutRetry.getParentingCategories(url, contentForBabyAge)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.getParentingCategories(contentForBabyAge)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData getParentingHugCards(ParentingContentForBabyAgeRequest contentForBabyAge) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            String url = beConfigWrapper.getUrl(ParentingEndpoint.PARENTING_ABOUT_MY_BABY.getEndpoint());
            webserviceWithoutRetry.getParentingHugCards(url, contentForBabyAge)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.getParentingHugCards(contentForBabyAge)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData getParentingNBACard(ParentingNBACardRequest parentingNBACard) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            String url = beConfigWrapper.getUrl(ParentingEndpoint.PARENTING_NBA_CARD.getEndpoint());
            webserviceWithoutRetry.getParentingNBACard(url, parentingNBACard)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.getParentingNBACard(parentingNBACard)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData getParentingParentLifeDetails(ParentLifeRequest parentLifeRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            // Details and listing share the PARENTING_PL endpoint; they differ only in the service
            // method, and so in the request the service builds from the same ParentLifeRequest.
            String url = beConfigWrapper.getUrl(ParentingEndpoint.PARENTING_PL.getEndpoint());
            webserviceWithoutRetry.getParentLifeDetails(url, parentLifeRequest)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.getParentLifeDetails(parentLifeRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }
    public LiveData getParentingParentLifeListing(ParentLifeRequest parentLifeRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            String url = beConfigWrapper.getUrl(ParentingEndpoint.PARENTING_PL.getEndpoint());
            webserviceWithoutRetry.getParentLifeListing(url, parentLifeRequest)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.getParentLifeListing(parentLifeRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    /**
     * Unlike the other parenting calls, this one never consults the parenting config and uses
     * webservice, so it always takes the legacy route.
     */
    public LiveData getParentingParentPickDetailsData(ParentingParentPickRequest parentingParentPickRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getParentPickDetailsData(parentingParentPickRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getParentingParentPickListingData(ParentingParentPickRequest parentingParentPickRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            String url = beConfigWrapper.getUrl(ParentingEndpoint.PARENTING_PICKS.getEndpoint());
            webserviceWithoutRetry.getParentPickListingData(url, parentingParentPickRequest)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.getParentPickListingData(parentingParentPickRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }
    public LiveData getPayPalConnect() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getPayPalConnect()
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getPointsCalculator(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getPointsCalculator(map.get("locale"))
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getPostCodeData(String countryCode, String postalCode) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.postalCodeData(countryCode,postalCode)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getPreemiesDonations(String locale, String pointsDeducted, String pointCode) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // The service expects pointsDeducted before locale, which is the reverse of this method's
        // parameter order.
        webservice.getPreemiesDonations(pointsDeducted, locale, pointCode)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getProductsAndPointsContent(ProductsAndPointsRequest productsAndPointsRequest, String userLocale) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            String url = beConfigWrapper.getUrl(ParentingEndpoint.PARENTING_PRODUCTS.getEndpoint());
            // The locale goes as a separate argument next to the request body on both routes.
            webserviceWithoutRetry.getProductsAndPointsContent(url, userLocale, productsAndPointsRequest)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.getProductsAndPointsContent(userLocale, productsAndPointsRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData getRAFReferrals(RAFReferralRequest rafReferralRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getRAFReferrals(rafReferralRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getRecommendedArticles(RecommendedArticleRequest recommendedArticleRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getRecommendedArticles(recommendedArticleRequest).enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getRegisteredUserData(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        // Identifies the user by locale and device_id only; no credentials are sent.
        CheckRegisteredUserRequest request = new CheckRegisteredUserRequest();
        request.setLocale(map.get("locale"));
        request.setDeviceId(map.get("device_id"));

        webservice.checkRegisteredUser(request)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getRestrictedPostalCodes(RestrictedPostalCodeRequest postalCodeRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.restrictedPostalCodes(postalCodeRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getRewardCategories(Map<String, String> map, String locale) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // count and offset stay strings all the way into the request, so paging values are not
        // checked or parsed here.
        RewardCategoryRequest rewardCategoryRequest = new RewardCategoryRequest(map.get("categoryCode"), map.get("count"), map.get("offset"));
        webservice.getRewardCategories(locale, rewardCategoryRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));

        return liveData;
    }

    public LiveData getRewardProgress(RewardProgressRequest request) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getRewardProgress(request)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getSSAForSnapWebView(String referencePartner, Long time, String migrationReturnUrl, String locale) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        if (catalogueBeConfigProvider.isEnabled(catalogueBeConfigProvider.getBeConfig().getCatalogue())) {
            String url = catalogueBeConfigProvider.getUrl(Module.CATALOGUE.getModule(),
                    AuthEndpoint.AUTH_SSA.getEndpoint());
            // The full-URL route always sends locale, referencePartner and time, and adds
            // migrationReturnUrl only when it is non-empty, sending null otherwise.
            if (migrationReturnUrl != null && !migrationReturnUrl.isEmpty()) {
                webservice.getSSAForSnapWebView(url, locale, referencePartner,
                        time, migrationReturnUrl)
                        .enqueue(new PgNewBERepositoryCallBack<>(liveData));
            } else {
                webservice.getSSAForSnapWebView(url, locale, referencePartner,
                        time, null)
                        .enqueue(new PgNewBERepositoryCallBack<>(liveData));
            }
        } else {
            // The legacy route drops locale, partner and time, and picks between two service
            // overloads depending on whether a return URL was given.
            if (migrationReturnUrl != null && !migrationReturnUrl.isEmpty()) {
                webservice.getSSAForSnapWebView(migrationReturnUrl)
                        .enqueue(new PgRepositoryCallBack<>(liveData));
            } else {
                webservice.getSSAForSnapWebView()
                        .enqueue(new PgRepositoryCallBack<>(liveData));
            }
        }
        return liveData;
    }

    public LiveData getSSOToken(String ssoUrl) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        SSOTokenRequest ssoTokenRequest = new SSOTokenRequest();
        ssoTokenRequest.setUrl(ssoUrl);
        webservice.ssoToken(ssoTokenRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getSurvey(SurveyRequest request) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getSurvey(request)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getTeaserRewards(String userLocale, String categoryCode, String count, String offset) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        webservice.getTeaserRewards(userLocale, categoryCode, count, offset)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getTime() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.getTime().enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData getUserAttributes() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        if (catalogueBeConfigProvider.isEnabled(catalogueBeConfigProvider.getBeConfig().getCatalogue())) {
            String url = catalogueBeConfigProvider.getUrl(Module.CATALOGUE.getModule(),
                    CatalogueEndpoint.USER_ATTRIBUTES.getEndpoint());
            // Takes no arguments on either route, so the config flag alone decides the URL and the
            // callback type.
            webservice.userAttributes(url).enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webservice.userAttributes().enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData hasUserSeenTwentyFivePercent(String contentId, String contentType, String contentName, boolean sectionVisited) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            String url = beConfigWrapper.getUrl(ParentingEndpoint.PARENTING_VISIT_PARENT_LIFE_ARTICLE.getEndpoint());
            // sectionVisited is forwarded as-is together with the content identifiers on both
            // routes.
            webserviceWithoutRetry.hasUserSeenTwentyFivePercent(url, contentId, contentType, contentName, sectionVisited)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.hasUserSeenTwentyFivePercent(contentId, contentType, contentName, sectionVisited)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData home(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.home(map.get("locale"))
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData homeFeed(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.homeFeed(map.get("locale"))
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData homeFeedParentingCard(Map<String, String> map, HomeFeedParentingRequest homeFeedParentingRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            String url = beConfigWrapper.getUrl(ParentingEndpoint.HOMEFEED_QA.getEndpoint());
            // Only the map's "locale" entry is used, alongside the parenting request body.
            webserviceWithoutRetry.homeFeedParenting(url, map.get("locale"),homeFeedParentingRequest)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.homeFeedParenting(map.get("locale"),homeFeedParentingRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData lastTransactionHistory(String pointCode) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.lastTransactionHistory(pointCode)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData loadReceipt(String endpoint) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // The caller supplies the endpoint string, so this method does not choose the address of
        // the receipt.
        webservice.loadBase64receipt(endpoint)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData logKevelCustomEvent(String endpoint) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.logKevelCustomEvent(endpoint)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData logOut() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.logOut().enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData login(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        SignInRequest signInRequest = new SignInRequest();
        signInRequest.setLocale(map.get("locale"));
        User user = new User();
        // An email takes priority; email_or_phone_number is used only when email is null or empty.
        // If both are empty, neither field is set and the request goes out with only the password
        // and device.
        if (!StringUtils.isNullOrEmpty(map.get("email"))) {
            user.setEmail(map.get("email"));
        } else if (!StringUtils.isNullOrEmpty(map.get("email_or_phone_number"))) {
            user.setEmailOrPhone(map.get("email_or_phone_number"));
        }

        user.setPassword(map.get("password"));
        user.setDevice(Device.android(map.get("device_id"), map.get("advertising_id")));
        signInRequest.setUser(user);
        // A missing mergeToken key leaves the token null.
        signInRequest.setMergeToken(map.get("mergeToken"));
        webservice.signIn(signInRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));

        return liveData;
    }

    public LiveData milestone(MilestoneRequest milestoneRequest, boolean isTracker) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        // The flag picks between two different service methods that take the same
        // MilestoneRequest.
        if (isTracker) {
            webservice.tracker(milestoneRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        } else {
            webservice.milestone(milestoneRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData orderTShirt(GIftTShirtRequest tShirtRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.orderTShirt(tShirtRequest).enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData parentingVisit(String requestId) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // Whether a requestId was supplied selects the V3 visit call on both routes; null and ""
        // both count as absent.
        final boolean isFromBE = (requestId != null) && !requestId.isEmpty();
        BeConfigWrapper beConfigWrapper = baseBeConfigProvider.getConfigWrapper(Module.PARENTING);
        if (beConfigWrapper.isEnabled()) {
            String url = beConfigWrapper.getUrl(ParentingEndpoint.PARENTING_VISIT.getEndpoint());
            if (isFromBE) {
                webserviceWithoutRetry.parentingVisitForV3(url, requestId)
                        .enqueue(new PgNewBERepositoryCallBack<>(liveData));
            } else {
                webserviceWithoutRetry.parentingVisit(url).enqueue(new PgNewBERepositoryCallBack<>(liveData));
            }
        } else {
            if (isFromBE) {
                webserviceWithoutRetry.parentingVisitForV3(requestId)
                        .enqueue(new PgRepositoryCallBack<>(liveData));
            } else {
                webserviceWithoutRetry.parentingVisit().enqueue(new PgRepositoryCallBack<>(liveData));
            }
        }
        return liveData;
    }

    public LiveData payout(String transferToDonateBalance) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.payout(new PayOutRequest(transferToDonateBalance))
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData profile() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // Requests the profile with a fixed argument of 1.
        webservice.profile(1).enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData promoActivation(PromoActivationRequest promoActivationRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.promoActivation(promoActivationRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData quizSubmission(QuizSubmissionReq req) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.quizSubmission(req).enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData receiptPendingCheck() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.receiptPendingCheck()
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData receiptScan(Map<String, Object> map, List<Uri> uriList) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        ReceiptScanRequest receiptScanRequest = new ReceiptScanRequest();
        // These unchecked reads fail synchronously, before any request is made, if locale or type
        // is missing; time and bypassed must hold a Long and a Boolean, or the cast throws.
        receiptScanRequest.setLocale(map.get("locale").toString());
        receiptScanRequest.setTime((Long) map.get("time"));
        // String.valueOf turns a missing device_id or advertising_id into the text "null" instead
        // of a null value.
        receiptScanRequest.setDevice(Device.android(String.valueOf(map.get("device_id")), String.valueOf(map.get("advertising_id"))));
        receiptScanRequest.setType(map.get("type").toString());
        receiptScanRequest.setBypassed((Boolean) map.get("bypassed"));
        // With no Uri list, the files already in the map under "files" are sent in a single
        // request body. With a list, each Uri becomes an "image" part and the other fields go as
        // separate multipart arguments.
        if (uriList == null) {
            receiptScanRequest.setFiles((ArrayList) map.get("files"));
            webservice.receiptScan(receiptScanRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        } else {
            List<MultipartBody.Part> partList = new ArrayList<>();
            // Parts keep the order of uriList; an empty list sends the multipart request with no
            // image parts.
            for (int i = 0; i < uriList.size(); i++) {
                partList.add(toMultipartBody(uriList.get(i)));
            }
            webservice.receiptScan(
                    receiptScanRequest.isBypassed(),
                    receiptScanRequest.getDevice(),
                    partList,
                    toRequestBody(receiptScanRequest.getLocale()),
                    toRequestBody(receiptScanRequest.getType()),
                    receiptScanRequest.getTime()
            ).enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData redeem(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        RedeemRequest redeemRequest = new RedeemRequest();
        redeemRequest.setLocale(map.get("locale"));

        ShippingDetails shippingDetails = new ShippingDetails();
        shippingDetails.setEmail(map.get("email"));
        shippingDetails.setFirstName(map.get("first_name"));
        shippingDetails.setLastName(map.get("last_name"));
        shippingDetails.setAddressLineOne(map.get("address_line_one"));
        shippingDetails.setAddressLineTwo(map.get("address_line_two"));
        shippingDetails.setAddressLineThree(map.get("address_line_three"));
        shippingDetails.setZip(map.get("zip_code"));
        shippingDetails.setCity(map.get("city"));
        shippingDetails.setState(map.get("state"));
        shippingDetails.setCountry(map.get("country"));
        shippingDetails.setPhone(map.get("phone_number"));
        shippingDetails.setNationalId(map.get("cpf"));
        redeemRequest.setShippingDetails(shippingDetails);

        Reward reward = new Reward();
        reward.setId(map.get("id"));
        // quantity is required: a missing or non-numeric value makes Integer.parseInt throw
        // NumberFormatException here, before any request is made or any value is posted.
        reward.setQuantity(Integer.parseInt(map.get("quantity")));
        // The optional reward fields are set only when their key is present, so absent keys keep
        // the Reward defaults instead of being overwritten with null.
        if (map.get("category") != null) {
            reward.setRewardCategory(map.get("category"));
        }
        if (map.get("rewardType") != null){
            reward.setRewardType(map.get("rewardType"));
        }
        if (map.get("verificationCode") != null){
            redeemRequest.setVerificationCode(map.get("verificationCode"));
        }
        ObjectExtensionsKt.ifNotNull(map.get("name"), value -> {
            reward.setTitle(value);
            return Unit.INSTANCE;
        });
        ObjectExtensionsKt.ifNotNull(map.get("price"), value -> {
            // price is parsed only when present, but a present non-numeric value throws just like
            // quantity.
            reward.setPoint(Integer.parseInt(value));
            return Unit.INSTANCE;
        });
        ObjectExtensionsKt.ifNotNull(map.get("couponFlag"), value -> {
            // Boolean.parseBoolean gives true only for "true" in any case, so "1" or "yes" become
            // false.
            reward.setCouponFlag(Boolean.parseBoolean(value));
            return Unit.INSTANCE;
        });
        ObjectExtensionsKt.ifNotNull(map.get("couponRetailer"), value -> {
            reward.setCouponRetailerName(value);
            return Unit.INSTANCE;
        });
        ObjectExtensionsKt.ifNotNull(map.get("freeReward"), value -> {
            reward.setFreeReward(Boolean.parseBoolean(value));
            return Unit.INSTANCE;
        });

        redeemRequest.setReward(reward);
        redeemRequest.setDevice(Device.android(map.get("device_id"), map.get("advertising_id")));
        // Goes through the instance without retry, and always uses the legacy route; redeem has no
        // config check or throttle, unlike catalogueRedeem.
        webserviceWithoutRetry.redeem(redeemRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData redemptionHistory() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.redemptionHistory()
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public void reset() {
        // Delegates to the client; the service instances held in this repository are the ones
        // taken in the constructor.
        pgClient.reset();
    }

    public LiveData rewards(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.rewards(map.get("locale"))
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData scan(Map<String, String> map, boolean useScanV3) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        ScanRequest scanRequest = new ScanRequest();
        scanRequest.setLocale(map.get("locale"));
        scanRequest.setCode(map.get("code"));
        scanRequest.setTime(map.get("time"));
        scanRequest.setProduct(map.get("product"));
        scanRequest.setMethod(map.get("method"));
        scanRequest.setDevice(Device.android(map.get("device_id"), map.get("advertising_id")));
        // donationEnabled is copied only when present, leaving the request default otherwise.
        if (map.get("donationEnabled") != null) {
            scanRequest.setDonationEnabled(map.get("donationEnabled"));
        }

        // Route order matters: the always-on config wins over useScanV3. The versioned legacy scan
        // runs only when both are off. For example, with the config enabled and useScanV3 true,
        // the request still goes to SCAN_IN.
        if(alwaysOnScanBeConfigProvider.isEnabled(alwaysOnScanBeConfigProvider.getBeConfig().getAlwaysOnScan())){
            String url = alwaysOnScanBeConfigProvider.getUrl(Module.ALWAYS_ON_SCAN.getModule(),
                    AlwaysOnScanEndpoint.SCAN_IN.getEndpoint());
            // scan_type is sent only on the always-on route, which also passes the provider's
            // version. This route is still handled by PgRepositoryCallBack, so its reply is read
            // as a raw body and not as a data envelope.
            scanRequest.setType(map.get("scan_type"));
            webserviceWithoutRetry.scanIn(url,scanRequest, alwaysOnScanBeConfigProvider.getVersion())
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }else if (useScanV3) {
            webserviceWithoutRetry.scanV3(scanRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        } else {
            // The legacy scan takes its version from the map's "version" entry instead of from a
            // provider.
            webserviceWithoutRetry.scan(map.get("version"), scanRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData sendOTPNotification(SendOTPNotificationRequest sendOTPNotificationRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.sendOTPNotification(sendOTPNotificationRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData sendTwoFactorAuthCode() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.sendTwoFactorAuthCode().enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData signUp(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        SignUpRequest signUpRequest = new SignUpRequest();
        signUpRequest.setLocale(map.get("locale"));
        signUpRequest.setVariant(map.get("variant"));
        // parseBoolean turns a missing checkNoOfAccounts into false; socialLogin treats this flag
        // the same way.
        signUpRequest.setCheckNoOfAccounts(Boolean.parseBoolean(map.get("checkNoOfAccounts")));

        User user = new User();
        user.setFirstName(map.get("first_name"));
        user.setLastName(map.get("last_name"));
        user.setDependentBirthday(map.get("dependent_birthday"));
        user.setEmail(map.get("email"));
        user.setPassword(map.get("password"));
        user.setZip(map.get("zip_code"));
        user.setDevice(Device.android(map.get("device_id"), map.get("advertising_id")));

        // A null or empty opt_in means opted in; otherwise only "1" opts in. For example, "1"
        // gives true, "0" gives false and "" gives true.
        if (TextUtils.isEmpty(map.get("opt_in"))) {
            user.setOptIn(true);
        } else {
            user.setOptIn("1".equalsIgnoreCase(map.get("opt_in")));
        }

        // A non-empty family_name replaces the last name set from last_name above, so it wins when
        // both are given.
        if (!TextUtils.isEmpty(map.get("family_name"))) {
            user.setLastName(map.get("family_name"));
        }

        // A Mobile is attached only with a phone number; the map's country entry is used as the
        // SMS country code.
        if (!StringUtils.isNullOrEmpty(map.get("phone_number"))) {
            Mobile mobile = new Mobile();
            mobile.setSmsCountryCode(map.get("country"));
            mobile.setSmsPhoneNumber(map.get("phone_number"));
            user.setMobile(mobile);
        }

        signUpRequest.setUser(user);

        // Event details are built from three map entries that may each be null; socialLogin builds
        // them the same way.
        signUpRequest.setEventDetails(new EventDetails(map.get("sign_up"), map.get("first_time_scan"), map.get("social_provider")));

        webservice.signUp(signUpRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData skipTwoFA() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.skip2FA().enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData socialLogin(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        SocialLoginRequest socialLoginRequest = new SocialLoginRequest();
        socialLoginRequest.setLocale(map.get("locale"));
        socialLoginRequest.setToken(map.get("social_token"));
        socialLoginRequest.setDevice(Device.android(map.get("device_id"), map.get("advertising_id")));
        socialLoginRequest.setProvider(map.get("social_provider"));
        // isSigningIn is parsed with Boolean.parseBoolean, so anything other than "true" means
        // false.
        socialLoginRequest.setSigningIn(Boolean.parseBoolean(map.get("isSigningIn")));
        socialLoginRequest.setEventDetails(new EventDetails(map.get("sign_up"), map.get("first_time_scan"), map.get("social_provider")));
        socialLoginRequest.setVariant(map.get("variant"));
        socialLoginRequest.setCheckNoOfAccounts(Boolean.parseBoolean(map.get("checkNoOfAccounts")));

        webservice.socialLogin(socialLoginRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData submitSurveyWithPoll(int surveyId, SubmitSurveyRequest request) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // The survey id travels as a separate argument next to the request body.
        webservice.submitSurveyWithPoll(surveyId, request)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData submitSurveyWithoutPoll(int surveyId, SubmitSurveyRequest request) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // Same arguments as submitSurveyWithPoll but sent to a different service method.
        webservice.submitSurveyWithoutPoll(surveyId, request)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData transactionHistory() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.transactionHistory().enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData transactionReference(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // There is no legacy branch. When the always-on-scan config is disabled, no request is
        // sent and the returned LiveData is never given a value by this method.
        if (alwaysOnScanBeConfigProvider.isEnabled(alwaysOnScanBeConfigProvider.getBeConfig().getAlwaysOnScan())) {
            String url = alwaysOnScanBeConfigProvider.getUrl(Module.ALWAYS_ON_SCAN.getModule(),
                    AlwaysOnScanEndpoint.TRANSACTION_REFERENCE.getEndpoint());
            webservice.transactionReference(url,map.get("locale"), map.get("user_id"), map.get("alwaysOnRef"))
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData translations(Map<String, String> map) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // The project id is read from the provider on every call instead of being cached here.
        webservice.translations(map.get("locale"), translationsProjectIdProvider.getTranslationsProjectId())
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData unlinkPayPal() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.unlinkPayPal()
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData updateCouponStatus(CatalogueUpdateCouponStatusRequest updateCouponStatusRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        if (catalogueBeConfigProvider.isEnabled(catalogueBeConfigProvider.getBeConfig().getCatalogue())) {
            // Uses the same order-id placeholder substitution as activateCoupon, on
            // UPDATE_COUPON_STATUS.
            String url = catalogueBeConfigProvider.getUrl(Module.CATALOGUE.getModule(),
                    catalogueBeConfigProvider.addParamToUrl(CatalogueEndpoint.UPDATE_COUPON_STATUS.getEndpoint(), "[order_id]", String.valueOf(updateCouponStatusRequest.getOrderId())));
            webserviceWithoutRetry.updateCouponStatus(url, updateCouponStatusRequest)
                    .enqueue(new PgNewBERepositoryCallBack<>(liveData));
        } else {
            webserviceWithoutRetry.updateCouponStatus(updateCouponStatusRequest)
                    .enqueue(new PgRepositoryCallBack<>(liveData));
        }
        return liveData;
    }

    public LiveData updateOrder(UpdateOrderRequest updateOrderRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.updateOrder(updateOrderRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    /**
     * The caller's map is sent as the body, so the fields updated depend entirely on its keys.
     */
    public LiveData updateProfileWithMap(Map<String, Object> profile) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.updateProfileWithMap(profile)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData updateSessionCount(SessionCountRequest sessionCountRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.updateSessionCount(sessionCountRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData updateUserConsent(String locale) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // Sends only locale and opt-in consent; no user is attached to the request.
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setLocale(locale);
        updateProfileRequest.setOptInConsent(true);
        webservice.updateProfile(updateProfileRequest).enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }


    public LiveData uploadScannedImage(File file, ScannedImageUploadRequest scanImageUploadRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // The multipart body is built synchronously, so a null request or a null image fails
        // before any request is enqueued.
        webservice.uploadScannedImage(getMultiPartOfScanImageUploadRequest(file, scanImageUploadRequest))
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData validateOTPRequest(ValidateOTPRequest validateOTPRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.validateOTPRequest(validateOTPRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData validateReferrerCode(ValidateReferrerCodeRequest validateReferrerCodeRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.validateReferrerCode(validateReferrerCodeRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData validateTwoFAToken(ValidateTwoFATokenRequest validateTwoFATokenRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        webservice.validateTwoFAToken(validateTwoFATokenRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));

        return liveData;
    }

    public LiveData validateTwoFactorAuthCode(String code) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        TwoFAValidateCodeRequest twoFAValidateCodeRequest = new TwoFAValidateCodeRequest();
        twoFAValidateCodeRequest.setCode(code);
        webservice.validateTwoFactorAuthCode(twoFAValidateCodeRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData verifyEmail() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.verifyEmail().enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    public LiveData vpsCheck(String password) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        // The password is wrapped in a VPSRequest and posted; the inline callback applies the same
        // success and error rules as PgRepositoryCallBack, typed to VPSResponse.
        webservice.passwordValidator(new VPSRequest(password))
                .enqueue(new Callback<VPSResponse>() {
                    @Override
                    public void onFailure(Call<VPSResponse> call, Throwable throwable) {
                        liveData.postValue(processError(throwable));
                    }

                    @Override
                    public void onResponse(Call<VPSResponse> call, Response<VPSResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            liveData.postValue(ApiResponse.success(response.body(), response.code(), ApiResponse.getEndpoint(response)));
                        } else {
                            liveData.postValue(ApiResponse.error(response));
                        }
                    }
                });
        return liveData;
    }

    public LiveData welcomeApi(WelcomeApiRequest welcomeApiRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        webservice.welcomeApi(welcomeApiRequest)
                .enqueue(new PgRepositoryCallBack<>(liveData));
        return liveData;
    }

    /**
     * Callback for endpoints whose reply body is the payload itself. It holds the caller's
     * LiveData and posts exactly one ApiResponse per call, using postValue so it can run on
     * Retrofit's callback thread.
     */
    private static class PgRepositoryCallBack<T> implements Callback<T> {
        private final MutableLiveData liveData;

        public PgRepositoryCallBack(MutableLiveData liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onFailure(Call<T> call, Throwable throwable) {
            // Transport-level failures (no response at all) go through processError.
            liveData.postValue(processError(throwable));
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A reply counts as success only with a 2xx status and a non-null body. A 204 No
            // Content reply has a null body in Retrofit, so it is reported through
            // ApiResponse.error, as any non-2xx reply is.
            if (response.isSuccessful() && response.body() != null) {
                liveData.postValue(ApiResponse.success(response.body(), response.code(), ApiResponse.getEndpoint(response)));
            } else {
                liveData.postValue(ApiResponse.error(response));
            }
        }
    }

    /**
     * Callback for the full-URL route, whose replies wrap the payload in a BaseNewApiResponse
     * envelope. Only the envelope's data reaches the caller, so observers see the same payload
     * type as with the legacy callback.
     */
    private static class PgNewBERepositoryCallBack<T> implements Callback<BaseNewApiResponse<T>> {
        private final MutableLiveData liveData;

        public PgNewBERepositoryCallBack(MutableLiveData liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onFailure(Call<BaseNewApiResponse<T>> call, Throwable throwable) {
            liveData.postValue(processError(throwable));
        }

        @Override
        public void onResponse(Call<BaseNewApiResponse<T>> call, Response<BaseNewApiResponse<T>> response) {
            // Both the HTTP status and the envelope are checked, in that order.
            if (response.isSuccessful() && response.body() != null) {
                BaseNewApiResponse<T> baseResponse = response.body();
                // A 2xx reply whose envelope has null data is still reported as an error, built
                // from the whole HTTP response. For example, a 200 reply whose data field is null
                // becomes an error.
                if (baseResponse.getData() != null) {
                    liveData.postValue(ApiResponse.success(baseResponse.getData(), response.code(),
                            ApiResponse.getEndpoint(response)));
                } else {
                    liveData.postValue(ApiResponse.error(response));
                }
            } else {
                // Non-2xx replies and 2xx replies without a body end up in the same error path.
                liveData.postValue(ApiResponse.error(response));
            }
        }
    }
}
