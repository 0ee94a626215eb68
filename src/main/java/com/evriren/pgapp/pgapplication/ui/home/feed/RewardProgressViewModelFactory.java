/*
 * Factory that builds RewardProgressViewModel from ten injected providers. get pulls one value
 * from each provider and passes them, in constructor order, to the ten-argument newInstance, which
 * calls the constructor. create is the static way to wire the providers. A second newInstance
 * overload builds a DiaperSurveyEligibilityManager from values the caller has already resolved,
 * and get never calls it.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.RegionChecker;
import com.evriren.pgapp.common.utilities.AppExecutors;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper;
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider;
import com.pg.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class RewardProgressViewModelFactory implements Provider<RewardProgressViewModel> {
    private final Provider<PgRepository> repositoryProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Written fully qualified, but it names the same DeviceInfoProvider class that is imported
     * above.
     */
    private final Provider<com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider> deviceInfoProvider;

    private final Provider<ValueRevolutionCacheHelper> cacheHelperProvider;

    private final Provider<EnvironmentConfig> environmentConfigProvider;

    private final Provider<HomeFeedConfigReader> configReaderProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<AbbyySdkConfigProvider> abbyyConfigProvider;

    private final Provider<SplashState> splashStateProvider;

    private final Provider<RegionChecker> regionCheckerProvider;

    /**
     * Only stores the providers; nothing is resolved until get runs.
     */
    public RewardProgressViewModelFactory(Provider<PgRepository> repositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider> deviceInfoProvider, Provider<ValueRevolutionCacheHelper> cacheHelperProvider, Provider<EnvironmentConfig> environmentConfigProvider, Provider<HomeFeedConfigReader> configReaderProvider, Provider<AppExecutors> appExecutorsProvider, Provider<AbbyySdkConfigProvider> abbyyConfigProvider, Provider<SplashState> splashStateProvider, Provider<RegionChecker> regionCheckerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.cacheHelperProvider = cacheHelperProvider;
        this.environmentConfigProvider = environmentConfigProvider;
        this.configReaderProvider = configReaderProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.abbyyConfigProvider = abbyyConfigProvider;
        this.splashStateProvider = splashStateProvider;
        this.regionCheckerProvider = regionCheckerProvider;
    }

    /**
     * Same as calling the constructor. All ten providers are required, in exactly this order.
     */
    public static RewardProgressViewModelFactory create(Provider<PgRepository> repositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider> deviceInfoProvider, Provider<ValueRevolutionCacheHelper> cacheHelperProvider, Provider<EnvironmentConfig> environmentConfigProvider, Provider<HomeFeedConfigReader> configReaderProvider, Provider<AppExecutors> appExecutorsProvider, Provider<AbbyySdkConfigProvider> abbyyConfigProvider, Provider<SplashState> splashStateProvider, Provider<RegionChecker> regionCheckerProvider) {
        return new RewardProgressViewModelFactory(repositoryProvider, analyticsTrackerProvider, deviceInfoProvider, cacheHelperProvider, environmentConfigProvider, configReaderProvider, appExecutorsProvider, abbyyConfigProvider, splashStateProvider, regionCheckerProvider);
    }

    /**
     * Arguments are passed positionally in the order of RewardProgressViewModel's constructor.
     * Adding or reordering a dependency means changing this call, create, the constructor and get
     * together.
     */
    public static RewardProgressViewModel newInstance(PgRepository repository, AnalyticsTracker analyticsTracker, com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider deviceInfoProvider, ValueRevolutionCacheHelper cacheHelper, EnvironmentConfig environmentConfig, HomeFeedConfigReader configReader, AppExecutors appExecutors, AbbyySdkConfigProvider abbyyConfig, SplashState splashState, RegionChecker regionChecker) {
        return new RewardProgressViewModel(repository, analyticsTracker, deviceInfoProvider, cacheHelper, environmentConfig, configReader, appExecutors, abbyyConfig, splashState, regionChecker);
    }

    /**
     * Builds the DiaperSurveyEligibilityManager; the parameter order is its constructor's.
     */
    public static DiaperSurveyEligibilityManager newInstance(MyBabyFeedConfig config, PgRepository repository, DeviceInfoProvider deviceInfoProvider, AnalyticsTracker analyticsTracker, ValueRevolutionCacheHelper cacheHelper) {
        // Uses none of this factory's providers; the caller supplies every dependency.
        return new DiaperSurveyEligibilityManager(config, repository, deviceInfoProvider, analyticsTracker, cacheHelper);
    }

    @Override
    public RewardProgressViewModel get() {
        // Calls each provider's get once per call. Unscoped bindings therefore give every new view
        // model fresh dependencies, while scoped bindings hand back shared instances.
        return newInstance(repositoryProvider.get(), analyticsTrackerProvider.get(), deviceInfoProvider.get(), cacheHelperProvider.get(), environmentConfigProvider.get(), configReaderProvider.get(), appExecutorsProvider.get(), abbyyConfigProvider.get(), splashStateProvider.get(), regionCheckerProvider.get());
    }
}
