/*
 * Drives the splash startup as a chain of LiveData sources merged into one MediatorLiveData of
 * SplashResult. startConnectivityCheck leads to the value from getLanguageSource, then default and
 * fetched remote configs, then two translation requests run side by side. The chain ends in a
 * routing result (start, upgrade, shutdown, maintenance) or in CONFIG_FETCH_FAILED when a config
 * load fails. translationStatus and accessibilityStatus are shared state that hold routing back
 * until both requests settle. Translations go into translationRepository and are written to and
 * read from a per-region, per-locale JSON file on the serial executor.
 */
package com.evriren.pgapp.pgapplication.viewmodels;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.account.PgAccountManager;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.Translation;
import com.evriren.pgapp.api.models.registration.RegistrationVarBSteps;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.api.utilities.NetworkUtils;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.utilities.AppExecutors;
import com.evriren.pgapp.common.utilities.DeviceInfo;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig;
import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.biometric.BiometricAuthManager;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigResult;
import com.evriren.pgapp.pgapplication.market.MarketFeatureFlags;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.LoadStatus;
import com.evriren.pgapp.pgapplication.ui.SplashActivity;
import com.evriren.pgapp.pgapplication.ui.SplashResult;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationVarBStepResolver;
import com.evriren.pgapp.pgapplication.ui.common.AccountViewModel;
import com.evriren.pgapp.pgapplication.ui.common.AppDependencies;
import com.evriren.pgapp.pgapplication.ui.common.CommonDependencies;
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedStateStore;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.splashpreselector.OnBoardingRouter;
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingOnboardingActivity;
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager;
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingRepository;
import com.evriren.pgapp.pgapplication.utilities.AdvertisingIdProvider;
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.evriren.pgapp.pgapplication.utilities.VersionUtils;
import com.evriren.pgapp.preferences.AppPreferences;
import com.evriren.pgapp.translation.TranslationLocaleProvider;
import com.pg.analytics.AnalyticsPropertyMap;
import com.pg.analytics.AnalyticsTracker;
import com.pg.analytics.ScreenNameMissing;
import com.pg.analytics.Titled;
import com.pg.api.service.ProfileService;
import com.pg.clubpampers.android.pl.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * isSplashDismissed, getLandingClass, isMaintenanceError, getCurrentProfile, hasDependents and the
 * verification checks come from the superclass chain.
 */
public class SplashViewModel extends AccountViewModel {

    private final PgRepository repository2;
    private final AnalyticsTracker analytics;
    private final PgFirebaseRemoteConfigs remoteConfigs2;
    private final AbTestingConfig abTesting2;
    private final EnvironmentConfig environmentConfig;
    private final AppPreferences preferences2;
    private final PgAccountManager accountManager3;
    private final AdvertisingIdProvider localConfig;
    private final CacheFileStore translationStore;
    private final AppExecutors executor;
    private final PgAppHolder appInfo;

    private final SplashState localeManager;
    private final DeviceInfo deviceInfo;
    private final TranslationLocaleProvider localeProvider;
    private final NetworkUtils networkUtils;
    private final MarketFeatureFlags marketManager;
    private final TranslationStore translationRepository;
    private final ValueAdvertisingManager onboardingFlags;
    private final ValueAdvertisingRepository valueAdvertising;
    private final FeedStateStore feedManager;
    private final ProfileService profileService2;
    private final DeeplinkIntentBuilder deeplinkHandler;
    private final RegistrationVarBStepResolver registrationVarB;
    private final BiometricAuthManager appLinks;
    private final OnBoardingRouter onBoardingRouter;
    /**
     * Together with accessibilityStatus, this gates routeWhenReady, which routes only when neither
     * is LOADING; both start NOT_STARTED and only onConfigFetched sets them to LOADING.
     */
    private LoadStatus translationStatus;
    private LoadStatus accessibilityStatus;

    SplashViewModel(AppDependencies app, CommonDependencies common) {
        super(app);
        this.repository2 = app.getRepository();
        this.analytics = app.getAnalyticsTracker();
        this.remoteConfigs2 = app.getRemoteConfigs();
        this.abTesting2 = app.getAbTestingConfig();
        this.environmentConfig = common.getConfiguration();
        this.preferences2 = app.getAppPreferences();
        this.accountManager3 = app.getAccountManager();
        this.localConfig = common.getAdvertisingUtils();
        this.translationStore = common.getFileUtils();
        this.executor = common.getAppExecutors();
        this.appInfo = common.getPgAppWrapper();
        this.translationStatus = LoadStatus.NOT_STARTED;
        this.accessibilityStatus = LoadStatus.NOT_STARTED;
        this.localeManager = app.getSplashState();
        this.deviceInfo = common.getPgAppUtils();
        this.localeProvider = common.getTranslationLocaleProvider();
        this.networkUtils = common.getNetworkUtils();
        this.marketManager = app.getMarketFeatureFlags();
        this.translationRepository = app.getTranslationStore();
        this.onboardingFlags = common.getValueAdvertisingConfigurationProvider();
        this.valueAdvertising = common.getValueAdvertisingOnboardingProvider();
        this.feedManager = common.getClubHighlightsConfigProvider();
        this.profileService2 = app.getProfileService();
        this.deeplinkHandler = common.getDeepLinkHelper();
        this.registrationVarB = app.getRegistrationVarBStepResolver();
        this.appLinks = common.getPgBiometricManager();
        this.onBoardingRouter = app.getOnBoardingRouter();
    }

    /**
     * Uses setValue, so it must run on the main thread; routeToStart calls it after every outcome
     * except APP_SHUTDOWN.
     */
    private void postInitializeRasp(MediatorLiveData<SplashResult> state) {
        state.setValue(new SplashResult(SplashResult.Event2.INITIALIZE_RASP));
    }

    /**
     * The source is never removed, so each later emission of the default-config LiveData reruns
     * onRemoteConfigForTranslations and clears translationRepository again.
     */
    private void observeRemoteConfigs(MediatorLiveData<SplashResult> state) {
        state.addSource(remoteConfigs2.loadDefaultConfigs(),
                configResult -> onRemoteConfigForTranslations(state, configResult));
    }

    /**
     * A response is usable only when it is non-null, successful and carries a non-null translation
     * list; otherwise HTTP 525 ends with SSL_ERROR and any other failure falls back to the cached
     * file.
     */
    private void onAccessibilityTranslations(MediatorLiveData<SplashResult> state, ApiResponse<Translation> response) {
        boolean successful = true;
        Logger.debug("PnG", "got response for translation", response);
        if (response == null || !response.isSuccessful() || response.data == null || response.data.getTranslations() == null) {
            successful = false;
        }

        if (successful) {
            onAccessibilityTranslationsLoaded(state, response.data);
        } else if (response != null && response.httpCode != null && response.httpCode == 525) {
            Logger.error("PnG", "fetchAccessibilityTranslations SSL_ERROR");
            state.postValue(new SplashResult(SplashResult.Event2.SSL_ERROR));
        } else {
            Logger.error("PnG", "fetchAccessibilityTranslations Failure");
            loadTranslationsFallbackAccessibility(state);
        }
    }

    /**
     * fetchAccessibilityTranslationsForAbTest requests the main translations, handled by
     * onTranslations, and fetchAccessibilityTranslations requests the accessibility ones; a null
     * or failed result skips both and takes the cache path.
     */
    private void onConfigFetched(MediatorLiveData<SplashResult> state, RemoteConfigResult configResult) {
        if (configResult != null && configResult.isSuccessful()) {
            postConfigFetchSuccess(configResult, state);
            // Both statuses go to LOADING before either source is added, because addSource may
            // deliver an existing value at once; a request finishing first then cannot route while
            // the other is still pending.
            accessibilityStatus = LoadStatus.LOADING;
            translationStatus = LoadStatus.LOADING;
            fetchAccessibilityTranslationsForAbTest(state);
            fetchAccessibilityTranslations(state);
        } else {
            fetchValueAdvertisingOrRoute(state, configResult);
        }
    }

    /**
     * Same checks as onAccessibilityTranslations, but it drives translationStatus; a 525 here
     * likewise leaves translationStatus LOADING and blocks routing.
     */
    private void onTranslations(MediatorLiveData<SplashResult> state, ApiResponse<Translation> response) {
        boolean successful = true;
        Logger.debug("PnG", "got response for translation", response);
        if (response == null || !response.isSuccessful() || response.data == null || response.data.getTranslations() == null) {
            successful = false;
        }

        if (successful) {
            onTranslationsLoaded(state, response.data);
        } else if (response != null && response.httpCode != null && response.httpCode == 525) {
            Logger.error("PnG", "fetchTranslations SSL_ERROR");
            state.postValue(new SplashResult(SplashResult.Event2.SSL_ERROR));
        } else {
            Logger.error("PnG", "fetchTranslations Failure");
            loadTranslationsFallback(state);
        }
    }

    /**
     * A maintenance error posts SERVER_MAINTENANCE with the raw response as data and returns
     * before routeToStart, so no upgrade check or INITIALIZE_RASP follows.
     */
    private void onOnboardingFetched(MediatorLiveData<SplashResult> state, ApiResponse response) {
        if (isMaintenanceError(response)) {
            Logger.error("PnG", "fetchValueAdvertisingForOnboarding Failure");
            SplashResult result = new SplashResult(SplashResult.Event2.SERVER_MAINTENANCE);
            result.setData(response);
            state.postValue(result);
            return;
        }
        routeToStart(state);
    }

    /**
     * Posts an Activity class rather than a SplashResult: no screens or an empty list gives
     * AuthenticationActivity, a dismissed splash gives the landing class, otherwise the
     * value-advertising onboarding.
     */
    private void onValueAdvertisingFetched(MediatorLiveData<Object> state,
                                           List valueAdvertising) {
        if (valueAdvertising == null || valueAdvertising.isEmpty()) {
            state.postValue(AuthenticationActivity.class);
        } else if (isSplashDismissed()) {
            state.postValue(getLandingClass());
        } else {
            state.postValue(ValueAdvertisingOnboardingActivity.class);
        }
    }

    /**
     * The emitted value is stored on localeManager before config loading starts; since the source
     * is kept, every new emission starts another config chain.
     */
    private void onLanguageSelected(MediatorLiveData<SplashResult> state, String languageSource) {
        localeManager.setSource(languageSource);
        observeRemoteConfigs(state);
    }

    /**
     * Runs on the serial executor, hence postValue; any read failure posts an empty list, so the
     * waiting observer still fires and the flow continues with no cached entries.
     */
    private void loadTranslationsFromCache(MutableLiveData<List> state) {
        try {
            state.postValue(translationStore.readKeyValues(translationFilePath()));
        } catch (Exception e) {
            Logger.errorException("PnG", e, "getTranslationsFromCache");
            state.postValue(Collections.emptyList());
        }
    }

    /**
     * translationRepository is cleared before either branch, so entries from an earlier run do not
     * survive; a failed default-config load skips the network fetch and uses only cached
     * translations.
     */
    private void onRemoteConfigForTranslations(MediatorLiveData<SplashResult> state, RemoteConfigResult configResult) {
        translationRepository.clear();
        if (configResult != null && configResult.isSuccessful()) {
            fetchRemoteConfigForTranslations(state);
        } else {
            fetchValueAdvertisingOrRoute(state, configResult);
        }
    }

    /**
     * Cache fallback for the accessibility request: it is marked FINISHED even when the cache was
     * empty, so a failed non-525 request does not block routing.
     */
    private void onTranslationsSavedAccessibility(MediatorLiveData<SplashResult> state,
                                                  List translations) {
        translationRepository.putAll(translations);
        accessibilityStatus = LoadStatus.FINISHED;
        routeWhenReady(state);
    }

    private void onTranslationsSaved(MediatorLiveData<SplashResult> state,
                                     List translations) {
        translationRepository.putAllSynchronized(translations);
        translationStatus = LoadStatus.FINISHED;
        routeWhenReady(state);
    }

    /**
     * Write errors are logged and dropped; the caller has already filled the in-memory repository,
     * so only a later cache fallback is affected.
     */
    private void saveTranslations(List translations) {
        try {
            translationStore.writeKeyValues(translations, translationFilePath());
        } catch (Exception e) {
            Logger.errorException("PnG", e, "saveTranslations");
        }
    }

    /**
     * Config failure path: cached translations are stored before CONFIG_FETCH_FAILED is set, so
     * they are already in translationRepository when observers receive it; no routing result
     * follows from here.
     */
    private void onTranslationsForConfig(MediatorLiveData<SplashResult> state,
                                         RemoteConfigResult configResult, List translations) {
        translationRepository.putAllSynchronized(translations);
        postConfigFetchFailed(state, configResult);
    }

    /**
     * Checks run in order and the first match wins: device verification required, then skip, then
     * changed phone number, then the verification state, where isNotVerified false gives
     * USER_UNVERIFIED and true gives DEVICE_UNVERIFIED.
     */
    private LiveData<Object> buildTwoFactorState(ProfileResult profileResult) {
        MutableLiveData<Object> state = new MutableLiveData<>();

        if (profileResult.isSuccess()) {
            Profile profile = profileResult.getProfile();
            if (requiresDeviceVerification(profile)) {
                state.setValue(createTwoFaState(profile));
            } else if (shouldSkipVerification(profile, true)) {
                state.setValue(new SplashResult(SplashResult.Event2.TWO_FA_VALIDATING_PASSED));
            } else if (profile.isPhoneNumberChanged()) {
                state.setValue(new SplashResult(SplashResult.Event2.TWO_FA_PHONE_NUMBER_CHANGED));
            } else if (!isNotVerified(profile)) {
                state.setValue(new SplashResult(SplashResult.Event2.TWO_FA_VALIDATING_USER_UNVERIFIED));
            } else {
                state.setValue(new SplashResult(SplashResult.Event2.TWO_FA_VALIDATING_DEVICE_UNVERIFIED));
            }
        } else {
            // The failure result packs errors as data, the error message as title, the endpoint as
            // message and the HTTP code as code.
            SplashResult messageResource = new SplashResult(SplashResult.Event2.TWO_FA_VALIDATING_FAILED);
            messageResource.setData(profileResult.getErrors());
            messageResource.setTitle(profileResult.getErrorMessage());
            messageResource.setMessage(profileResult.getEndpoint());
            messageResource.setCode(profileResult.getHttpCode());
            state.setValue(messageResource);
        }

        return state;
    }

    private void logDeviceId() {
        Logger.debug("PnG", "deviceId", deviceInfo.getAndroidId());
    }

    private void postConfigFetchFailed(MediatorLiveData<SplashResult> state, RemoteConfigResult configResult) {
        SplashResult splashResult = new SplashResult(SplashResult.Event2.CONFIG_FETCH_FAILED);
        splashResult.setData(configResult);
        state.setValue(splashResult);
    }

    private void loadTranslationsFallbackAccessibility(MediatorLiveData<SplashResult> state) {
        state.addSource(loadTranslationsFromCacheLiveData(),
                translations -> onTranslationsSavedAccessibility(state, translations));
    }

    /**
     * Memory is filled first and the file is written in the background, so routing does not wait
     * for disk I/O.
     */
    private void onAccessibilityTranslationsLoaded(MediatorLiveData<SplashResult> state,
                                                   Translation cachedTranslation) {
        translationRepository.putAll(cachedTranslation.getTranslations());
        cacheTranslationsInBackground(cachedTranslation.getTranslations());
        accessibilityStatus = LoadStatus.FINISHED;
        routeWhenReady(state);
    }

    private void loadTranslationsFallback(MediatorLiveData<SplashResult> state) {
        state.addSource(loadTranslationsFromCacheLiveData(),
                translations -> onTranslationsSaved(state, translations));
    }

    private void onTranslationsLoaded(MediatorLiveData<SplashResult> state,
                                      Translation cachedTranslation) {
        translationRepository.putAllSynchronized(cachedTranslation.getTranslations());
        cacheTranslationsInBackground(cachedTranslation.getTranslations());
        translationStatus = LoadStatus.FINISHED;
        routeWhenReady(state);
    }

    private LiveData<String> getLanguageSource() {
        return localConfig.getAdvertisingId();
    }

    /**
     * Shares the serial executor with the cache reads started by
     * loadTranslationsFromCacheLiveData.
     */
    private void cacheTranslationsInBackground(List entries) {
        executor.getSerialExecutor()
                .execute(() -> saveTranslations(entries));
    }

    private void postConfigFetchSuccess(RemoteConfigResult configResult, MediatorLiveData<SplashResult> state) {
        SplashResult splashResult = new SplashResult(SplashResult.Event2.CONFIG_FETCH_SUCCESS);
        splashResult.setData(configResult);
        state.setValue(splashResult);
    }

    // The installed build is older than the minimum build required by remote config
    private boolean checkRequiredBuild() {
        // Example: build 120 against a configRequiredBuild of 125 returns true and records the
        // analytics event on every such call; an equal build returns false.
        if (VersionUtils.getBuildNumber(appInfo.getVersionName()) < remoteConfigs2.getLong("configRequiredBuild")) {
            analytics.trackFlashTurnedOn();
            return true;
        }
        return false;
    }

    /**
     * Any one of the four flags turns on the redesigned layout in getLayoutId.
     */
    private boolean hasRedesignFlag() {
        return environmentConfig.isFirstRedesignFlag() || environmentConfig.isSecondRedesignFlag()
                || environmentConfig.isThirdRedesignFlag() || environmentConfig.isFourthRedesignFlag();
    }

    // The installed build is older than the latest build announced by remote config
    private boolean checkLatestBuild() {
        // routeToStart checks this only when checkRequiredBuild is false, so with build 115,
        // required 110 and latest 120 the result is OPTIONAL_UPGRADE and only this event is
        // tracked.
        if (VersionUtils.getBuildNumber(appInfo.getVersionName()) < remoteConfigs2.getLong("configLatestBuild")) {
            analytics.trackFragmentAction();
            return true;
        }
        return false;
    }

    /**
     * Sets one user attribute whose value, experiment_group or control_group, records which
     * variant was shown.
     */
    public void trackOnboardingCardView(boolean isOnboardingVariant) {
        AnalyticsPropertyMap analyticsPropertyMap = new AnalyticsPropertyMap();
        if (isOnboardingVariant) {
            analyticsPropertyMap.setProperty("onboarding_card_view_ond24", "experiment_group");
        } else {
            analyticsPropertyMap.setProperty("onboarding_card_view_ond24", "control_group");
        }
        analytics.setUserAttributes(analyticsPropertyMap);
    }

    /**
     * For screens other than SplashActivity getScreenName returns null, and that null is passed on
     * as it is.
     */
    public void trackScreenView(Titled screen) {
        analytics.trackScreenViewedByName(getScreenName(screen));
    }

    /**
     * The first-open branch runs only for a guest with no stored first-open time (0); anyone else
     * just sends the current time in seconds, e.g. 5500 ms gives 5.
     */
    public void trackLastOpenTime() {
        if (preferences2.getCustomFirstOpenTime() == 0 && accountManager3.isGuest()) {
            preferences2.setCustomFirstOpenTime();
            analytics.setFirstAndLastOpenTime(preferences2.getCustomFirstOpenTime());
        } else {
            Object[] objArr = new Object[1];
            long currentTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            objArr[0] = currentTimeSeconds;
            Logger.debug("BUSINESS", "setCustomLastOpenTime", objArr);
            analytics.setLastOpenTime(currentTimeSeconds);
        }
    }

    public boolean isSplashEnabled() {
        return true;
    }

    public boolean isRedesignEnabled() {
        return hasRedesignFlag();
    }

    LiveData<ApiResponse<Translation>> accessibilityTranslations(Map map) {
        return repository2.accessibilityTranslations(map);
    }

    public void trackAppOpen() {
        analytics.trackAlertOffline();
    }

    public void setFirstLaunch(boolean first) {
        analytics.trackFirebaseFetchFailed(first);
    }

    /**
     * Checked first in routeToStart, so a disabled market wins over any upgrade result.
     */
    boolean isAppShutdown() {
        return marketManager.isMarketAppDisabled();
    }

    public boolean shouldShowSplash() {
        return true;
    }

    /**
     * A guest goes straight to the pre-selector screen when that feature is on.
     */
    public boolean hasDirectTarget() {
        return onBoardingRouter.isPreSelectorFeatureEnabled();
    }

    public Class getDirectTargetClass() {
        return onBoardingRouter.getPreSelectorClass();
    }

    public void updateFeedPreferences() {
        analytics.setBiometricsAllowed(appLinks.canAuthenticate());
    }

    public void trackAlreadyMemberClick(boolean isAnimated) {
        if (isAnimated) {
            analytics.trackCta("onboarding_preselector_already_member_animation", "onboarding_preselector_animation");
        } else {
            analytics.trackCta("onboarding_preselector_already_member", "onboarding_preselector");
        }
    }

    public void trackJoinNowClick(boolean isAnimated) {
        if (isAnimated) {
            analytics.trackCta("onboarding_preselector_join_now_animation", "onboarding_preselector_animation");
        } else {
            analytics.trackCta("onboarding_preselector_join_now", "onboarding_preselector");
        }
    }

    public void clearStartupFlag() {
        preferences2.setStartupFlag(false);
    }

    public void trackPreselectorScreenView(boolean isAnimated) {
        if (isAnimated) {
            analytics.trackScreenViewedByName("onboarding_preselector_animation");
        } else {
            analytics.trackScreenViewedByName("onboarding_preselector");
        }
    }

    LiveData<ApiResponse<Translation>> translationsLiveData(Map map) {
        return repository2.translations(map);
    }

    /**
     * APP_SHUTDOWN returns early without INITIALIZE_RASP; every other outcome sets its result and
     * then INITIALIZE_RASP, both through setValue, so this must run on the main thread.
     */
    private void routeToStart(MediatorLiveData<SplashResult> state) {
        if (isAppShutdown()) {
            state.setValue(new SplashResult(SplashResult.Event2.APP_SHUTDOWN));
            return;
        }
        if (checkRequiredBuild()) {
            state.setValue(new SplashResult(SplashResult.Event2.FORCE_UPGRADE));
        } else if (checkLatestBuild()) {
            state.setValue(new SplashResult(SplashResult.Event2.OPTIONAL_UPGRADE));
        } else {
            state.setValue(new SplashResult(SplashResult.Event2.START_APP));
            // Only a normal start rewrites the saved feed state, with its title shown again.
            feedManager.saveFeedState(
                    feedManager.loadFeedState().setHideTitle(false));
        }
        postInitializeRasp(state);
    }

    /**
     * Called after each request settles but acts only once neither status is LOADING; guests with
     * value-advertising onboarding go through routeToFeed, which may end in SERVER_MAINTENANCE,
     * and others go straight to routeToStart.
     */
    private void routeWhenReady(MediatorLiveData<SplashResult> state) {
        if (accessibilityStatus != LoadStatus.LOADING && translationStatus != LoadStatus.LOADING) {
            if (onboardingFlags.hasOnboarding() && accountManager3.isGuest()) {
                routeToFeed(state);
            } else {
                routeToStart(state);
            }
        }
    }

    /**
     * Accessibility texts for the current locale, handled by onAccessibilityTranslations and
     * tracked by accessibilityStatus.
     */
    private void fetchAccessibilityTranslations(MediatorLiveData<SplashResult> state) {
        state.addSource(accessibilityTranslations(localeParams()),
                response -> onAccessibilityTranslations(state, response));
    }

    /**
     * The result of fetchConfigsIfExpired feeds onConfigFetched, where both translation requests
     * start.
     */
    private void fetchRemoteConfigForTranslations(MediatorLiveData<SplashResult> state) {
        state.addSource(remoteConfigs2.fetchConfigsIfExpired(),
                configResult -> onConfigFetched(state, configResult));
    }

    /**
     * Used for both a failed default-config load and a failed fetch; it loads cached translations
     * and ends in CONFIG_FETCH_FAILED carrying the config result, which may be null.
     */
    private void fetchValueAdvertisingOrRoute(MediatorLiveData<SplashResult> state, RemoteConfigResult configResult) {
        state.addSource(loadTranslationsFromCacheLiveData(),
                translations -> onTranslationsForConfig(state, configResult, translations));
    }

    /**
     * Main translations for the current locale, handled by onTranslations and tracked by
     * translationStatus.
     */
    private void fetchAccessibilityTranslationsForAbTest(MediatorLiveData<SplashResult> state) {
        state.addSource(translationsLiveData(localeParams()),
                response -> onTranslations(state, response));
    }

    /**
     * Waits for the onboarding items so a maintenance error can stop the start before routeToStart
     * runs.
     */
    private void routeToFeed(MediatorLiveData<SplashResult> state) {
        state.addSource(valueAdvertising.getOnboardingItems(),
                response -> onOnboardingFetched(state, response));
    }

    /**
     * switchMap swaps to the one-value LiveData that buildTwoFactorState builds for each profile
     * result, so observers see only the latest two-factor outcome.
     */
    public LiveData<Object> getProfileState() {
        return LiveDataTransformations.switchMap(profileService2.loadProfiles(true),
                this::buildTwoFactorState);
    }

    /**
     * Example: country prefix "de" and locale "de" give "/translation_de_de.json"; reads and
     * writes share this path, so a locale change points to a different cache file.
     */
    private String translationFilePath() {
        return "/translation_{region}_{locale}.json"
                .replace("{region}", environmentConfig.getCountryPrefix())
                .replace("{locale}", getLocale());
    }

    /**
     * The only key is "locale", used by both translation requests.
     */
    private Map localeParams() {
        Map localeParams = new HashMap<>();
        localeParams.put("locale", getLocale());
        return localeParams;
    }

    /**
     * Returns at once with an empty LiveData whose value arrives later through postValue; each
     * call makes a new instance, so the MediatorLiveData never gets the same source twice.
     */
    private MutableLiveData<List> loadTranslationsFromCacheLiveData() {
        MutableLiveData<List> state = new MutableLiveData<>();
        executor.getSerialExecutor()
                .execute(() -> loadTranslationsFromCache(state));
        return state;
    }

    /**
     * Runs apart from the splash chain; the returned LiveData emits Activity classes chosen by
     * onValueAdvertisingFetched, not SplashResult values.
     */
    public MutableLiveData<Object> loadValueAdvertisingState() {
        MediatorLiveData<Object> state = new MediatorLiveData<>();
        state.addSource(valueAdvertising.getOnboardingScreens(),
                valueAdvertising -> onValueAdvertisingFetched(state, valueAdvertising));
        return state;
    }

    /**
     * A missing current profile is replaced by an empty Profile; orElse builds that Profile even
     * when a current one exists.
     */
    public RegistrationVarBSteps getRegistrationSteps() {
        Profile profile = Optional
                .ofNullable(getCurrentProfile())
                .orElse(new Profile());
        return registrationVarB.resolveStep(hasDependents(profile), profile, true);
    }

    /**
     * Only SplashActivity has a name; any other screen logs a ScreenNameMissing warning and gets
     * null.
     */
    public String getScreenName(Titled screen) {
        if (screen instanceof SplashActivity) {
            return "splash_screen";
        } else {
            Logger.warnException("UI", new ScreenNameMissing(screen.getClass().getSimpleName(), null));
            return null;
        }
    }

    public int getLayoutId() {
        if (isRedesignEnabled()) {
            return R.layout.redesigned_splash_activity;
        } else {
            return R.layout.splash_activity;
        }
    }

    /**
     * Entry point of the splash chain; without a network it sets NO_INTERNET and starts nothing
     * else, so a retry needs a new call and a new LiveData.
     */
    public LiveData<SplashResult> startConnectivityCheck() {
        logDeviceId();
        MediatorLiveData<SplashResult> state = new MediatorLiveData<>();
        if (!isNetworkAvailable2()) {
            state.setValue(new SplashResult(SplashResult.Event2.NO_INTERNET));
        } else {
            state.addSource(getLanguageSource(),
                    languageSource -> onLanguageSelected(state, languageSource));
        }
        return state;
    }

    public String getLocale() {
        return localeProvider.getLocale();
    }

    /**
     * Returns "" for null or empty input, when buildIntent gives null, when the intent has no
     * extras, and when the token extra is absent or null.
     */
    public String extractDeeplinkToken(String data) {
        if (StringUtils.isNullOrEmpty(data)) {
            return "";
        }
        Intent deepLinkIntent = deeplinkHandler.buildIntent(data);
        if (deepLinkIntent != null && deepLinkIntent.getExtras() != null) {
            return deepLinkIntent.getExtras().getString("token", "");
        } else {
            return "";
        }
    }

    public boolean isNetworkAvailable2() {
        return networkUtils.isNetworkAvailable();
    }

    /**
     * Builds a new SplashViewModel from the two injected dependency holders on every create call;
     * modelClass is not checked, and the cast is unchecked.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final AppDependencies appDependencies;
        private final CommonDependencies commonDependencies;

        @Inject
        public Factory(AppDependencies appDependencies, CommonDependencies commonDependencies) {
            this.appDependencies = appDependencies;
            this.commonDependencies = commonDependencies;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new SplashViewModel(appDependencies, commonDependencies);
        }
    }
}
