/*
 * Loads the user's profile, either from the cache held in SplashState or from the repository, and
 * turns each ApiResponse into a ProfileResult delivered through LiveData. A successful load stores
 * the profile in the cache, sends the profile-success broadcast and updates JalvibexManager before
 * posting the result. Each failure is logged through Logger and posted as an error result. Create,
 * update and consent calls go straight to PgRepository with a locale chosen from
 * EnvironmentConfig, so commonHelper must be injected before they are used.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.responses.ProfileResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.pgapplication.broadcast.ProfileBroadcastManager;
import com.evriren.pgapp.pgapplication.jalvibex.JalvibexManager;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager;
import com.evriren.pgapp.pgapplication.ui.profile.error.MissingProfileError;
import com.evriren.pgapp.pgapplication.ui.profile.error.NoUserIdError;
import com.evriren.pgapp.pgapplication.ui.profile.error.ProfileAPIFailureError;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.pg.api.service.ProfileService;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import javax.inject.Inject;

/**
 * ProfileManager is the manager of the current profile.
 * It loads and updates the profile and keeps the cached profile up to date.
 */
public class ProfileManager implements ProfileService {
    /**
     * Tag for every Logger.errorException call made in this class, including the static logErrors.
     */
    private static final String TAG = "d";

    private final ProfileBroadcastManager broadcastManager;
    private final PgRepository repository;

    /**
     * Set by field injection after construction, so it is null until
     * ProfileManagerMembersInjector.injectCommonHelper runs; every locale lookup below
     * dereferences it.
     */
    @Inject
    protected EnvironmentConfig commonHelper;

    /**
     * Cache of the current profile, read by loadProfiles and written by postProfile and
     * deleteProfile.
     */
    private final SplashState profileStore;

    private final JalvibexManager jalvibexLogger;
    private final AppLocaleResolver localeManager;
    private final DiaperSurveyEligibilityManager feedController;

    @Inject
    public ProfileManager(final ProfileBroadcastManager broadcastManager, final PgRepository repository,
                          final SplashState profileStore, final JalvibexManager jalvibexLogger,
                          final AppLocaleResolver localeManager, final DiaperSurveyEligibilityManager feedController) {
        this.broadcastManager = broadcastManager;
        this.repository = repository;
        this.profileStore = profileStore;
        this.jalvibexLogger = jalvibexLogger;
        this.localeManager = localeManager;
        this.feedController = feedController;
    }

    /**
     * The checks run in a fixed order: a null response; then a failed response carrying server
     * errors; then any other failure; then a successful response with no data; then a user without
     * an id; and only then a real profile. For example, a 500 response whose errorResponse holds
     * an empty error list skips postErrors and ends in a technical error carrying that 500.
     */
    private LiveData<ProfileResult> handleResponse(final ApiResponse apiResponse) {
        final MutableLiveData<ProfileResult> result = new MutableLiveData<>();
        if (apiResponse == null) {
            // A null response has no body, endpoint or status, so empty strings and -1 are passed;
            // -1 is also ProfileResult's default httpCode.
            postNullResponse(result, "", "", -1);
        } else {
            if (!apiResponse.isSuccessful() && apiResponse.errorResponse != null
                    && !apiResponse.errorResponse.getErrors().isEmpty()) {
                postErrors(apiResponse, result);
            } else if (!apiResponse.isSuccessful()) {
                postNullErrorResponse(result, apiResponse.errorResponseString, apiResponse.endpoint, apiResponse.httpCode);
            } else {
                final ProfileResponse data = (ProfileResponse) apiResponse.data;
                if (data == null) {
                    postMissingProfile(result, apiResponse.errorResponseString, apiResponse.endpoint, apiResponse.httpCode);
                } else if (isProfileMissing(data.getUser())) {
                    postNoUserId(result, apiResponse.errorResponseString, apiResponse.endpoint, apiResponse.httpCode);
                } else {
                    // Reached only when data and its user id are present, so the profile passed on
                    // is never null and has a non-empty id.
                    postProfile(result, ((ProfileResponse) apiResponse.data).getUser());
                }
            }
        }

        // Every branch uses postValue, which delivers the value on the main thread later, so the
        // returned LiveData may not yet hold a value when it is first observed.
        return result;
    }

    /**
     * Treats a user with a null or empty id the same as no user. loadProfiles uses the same test
     * to decide whether the cache is usable.
     */
    private boolean isProfileMissing(final Profile user) {
        return user == null || StringUtils.isNullOrEmpty(user.getId());
    }

    private void postProfile(final MutableLiveData<ProfileResult> result, final Profile profile) {
        // The cache is updated before the broadcast, so it already holds the new profile when the
        // success broadcast is sent.
        profileStore.setProfile(profile);
        broadcastManager.sendProfileSuccess();

        // update user data on jalvibex
        jalvibexLogger.setUserProfile(profile);

        result.postValue(buildSuccessResult(profile));
    }

    /**
     * This method and the three below differ only in the throwable they log; each then posts the
     * same single technicalError entry.
     */
    private void postNullResponse(final MutableLiveData<ProfileResult> result, final String errorResponseString, final String endpoint, final int httpCode) {
        final ProfileAPIFailureError profileAPIFailureError = new ProfileAPIFailureError(new NullPointerException("null response"));
        Logger.errorException(TAG, profileAPIFailureError);
        postTechnicalError(result, errorResponseString, endpoint, httpCode);
    }

    private void postNoUserId(final MutableLiveData<ProfileResult> result, final String errorResponseString, final String endpoint, final int httpCode) {
        final NoUserIdError throwable = new NoUserIdError();
        Logger.errorException(TAG, throwable);
        postTechnicalError(result, errorResponseString, endpoint, httpCode);
    }

    private void postMissingProfile(final MutableLiveData<ProfileResult> result, final String errorResponseString, final String endpoint, final int httpCode) {
        final MissingProfileError throwable = new MissingProfileError();
        Logger.errorException(TAG, throwable);
        postTechnicalError(result, errorResponseString, endpoint, httpCode);
    }

    private void postNullErrorResponse(final MutableLiveData<ProfileResult> result, final String errorResponseString, final String endpoint, final int httpCode) {
        final ProfileAPIFailureError profileAPIFailureError = new ProfileAPIFailureError(new NullPointerException("missing error"));
        Logger.errorException(TAG, profileAPIFailureError);
        postTechnicalError(result, errorResponseString, endpoint, httpCode);
    }

    /**
     * Unlike the technical-error paths, this passes the server's own error list to the result,
     * after logging its types.
     */
    private void postErrors(final ApiResponse apiResponse, final MutableLiveData<ProfileResult> result) {
        final List<ApiResponse.ErrorResponse.Error> errors = apiResponse.errorResponse.getErrors();
        logErrors(errors);
        result.postValue(buildErrorResult(errors, apiResponse.errorResponseString, apiResponse.endpoint, apiResponse.httpCode));
    }

    @Override
    public LiveData<ProfileResult> loadProfiles(final boolean fromCache) {
        // Uses the cache only when asked to and only when the cached profile has an id. In every
        // other case, including fromCache false, a network load follows.
        if (fromCache && !isProfileMissing(profileStore.getProfile())) {
            final MutableLiveData<ProfileResult> result = new MutableLiveData<>();
            // setValue is synchronous and must run on the main thread, so a cache hit is visible
            // to observers at once.
            result.setValue(buildSuccessResult(profileStore.getProfile()));
            return result;
        }

        // Each ApiResponse from repository.profile() is handed to handleResponse, so every
        // successful response also refreshes the cache and sends the broadcast.
        return LiveDataTransformations.switchMap(repository.profile(), (Function<ApiResponse, LiveData<ProfileResult>>) this::handleResponse);
    }

    @Override
    public LiveData createProfile(final Profile profile) {
        // The survey response is cleared before the profile request is made, whatever the
        // request's outcome.
        resetFeed();
        // Switzerland uses the translation language; every other environment sends the language
        // tag.
        final String locale = commonHelper.isSwitzerland() ? localeManager.getTranslationLanguage() : localeManager.getLanguageTag();
        return repository.updateProfile(profile, locale);
    }

    private void resetFeed() {
        feedController.clearSurveyResponse();
    }

    @Override
    public LiveData updateProfile(final Profile profile, final boolean userConsent) {
        final String locale = commonHelper.isSwitzerland() ? localeManager.getTranslationLanguage() : localeManager.getLanguageTag();
        return repository.updateProfile(profile, locale, userConsent);
    }

    /**
     * Only replaces the cached profile with the given one; no repository call is made.
     */
    @Override
    public void deleteProfile(final Profile profile) {
        profileStore.setProfile(profile);
    }

    @Override
    public LiveData getProfiles() {
        // Sends the user-consent update request through the repository with the chosen locale.
        final String locale = commonHelper.isSwitzerland() ? localeManager.getTranslationLanguage() : localeManager.getLanguageTag();
        return repository.updateUserConsent(locale);
    }

    private void postTechnicalError(final MutableLiveData<ProfileResult> result, final String errorResponseString, final String endpoint, final int httpCode) {
        // Wraps one technicalError entry in a singleton list, while the HTTP details still come
        // from the original response.
        result.postValue(buildErrorResult(Collections.singletonList(ApiResponse.ErrorResponse.technicalError()), errorResponseString, endpoint, httpCode));
    }

    /**
     * Leaves profile null and copies errors, message, endpoint and code as given; a null
     * errorMessage or endpoint replaces ProfileResult's empty-string defaults.
     */
    private ProfileResult buildErrorResult(final List errors, final String errorMessage, final String endpoint, final int httpCode) {
        final ProfileResult errorResult = new ProfileResult();
        errorResult.setSuccess(false);
        errorResult.setErrors(errors);
        errorResult.setErrorMessage(errorMessage);
        errorResult.setEndpoint(endpoint);
        errorResult.setHttpCode(httpCode);

        return errorResult;
    }

    private ProfileResult buildSuccessResult(final Profile profileData) {
        final ProfileResult profileResult = new ProfileResult();
        profileResult.setSuccess(true);
        profileResult.setProfile(profileData);

        return profileResult;
    }

    /**
     * Logs the types of the given API errors as a profile API failure.
     * @param errors
     */
    public static void logErrors(final List errors){
        // A separator comes before every type, so types A and B give ", A, B". An empty list still
        // logs an empty message.
        final StringBuilder errorsResponse = new StringBuilder();
        for(final Object error: errors){
            // Each element must be an ApiResponse.ErrorResponse.Error, or the cast throws
            // ClassCastException.
            final ApiResponse.ErrorResponse.Error errorObject = (ApiResponse.ErrorResponse.Error)error;
            errorsResponse.append(", ");
            errorsResponse.append(errorObject.getType());
        }

        final ProfileAPIFailureError profileAPIFailureError = new ProfileAPIFailureError(new IllegalStateException(errorsResponse.toString()));
        Logger.errorException(TAG, profileAPIFailureError);

    }
}
