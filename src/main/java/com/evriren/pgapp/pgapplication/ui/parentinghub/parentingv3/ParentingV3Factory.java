/*
 * Builds ParentingV3ViewModel objects from 28 injected providers. The constructor and create only
 * store the providers; nothing is resolved until get. get calls each provider once in slot order
 * and passes the 28 results to newInstance, which forwards them unchanged to the ViewModel
 * constructor. Every argument list here, and the ViewModel constructor, uses the same slot order.
 * Adding or moving a dependency therefore means editing the fields, constructor, create, get and
 * newInstance together. Several field names differ from their types (uiContext holds a SplashState
 * provider), so match slots by type, not by name.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.common.EnvironmentConfigImpl;
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkHandler;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.common.ErrorReporter;
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper;
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingScreenTextProvider;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingHubAnalytics;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone.MergedCardScrollTracker;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.AboutMyBabyDataManager;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive.DailyHighFiveFetcher;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.duedateNba.DueDateNbaFetcher;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.greetingCard.GreetingCardViewModel;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedItemsProvider;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedOrderProvider;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.TileViewTracker;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.hugcard.ParentingHugCardLoader;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife.ParentLifeViewModel;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentPick.ParentPickViewModel;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingRouteMapper;
import com.evriren.pgapp.pgapplication.utilities.DateFormatter;
import com.evriren.pgapp.preferences.AppPreferences;
import com.pg.analytics.ApiErrorTracker;
import com.pg.service.dependent.DependentFormHelper;

import javax.inject.Provider;

public final class ParentingV3Factory implements Provider<ParentingV3ViewModel> {
    /**
     * Slot 1 of 28 in every argument list; get resolves this one first.
     */
    private final Provider<SplashState> uiContext;

    /**
     * Slot 2 of 28 in every argument list.
     */
    private final Provider<PgRepository> repository;

    /**
     * Slot 3 of 28 in every argument list.
     */
    private final Provider<ParentingDependentHelper> parentingBase;

    /**
     * Slot 4 of 28 in every argument list.
     */
    private final Provider<ParentingRouteMapper> routeHelper;

    /**
     * Slot 5 of 28 in every argument list.
     */
    private final Provider<AboutMyBabyDataManager> ambHelper;

    /**
     * Slot 6 of 28 in every argument list.
     */
    private final Provider<GreetingCardViewModel> greetingCardHelper;

    /**
     * Slot 7 of 28 in every argument list.
     */
    private final Provider<ParentingHubAnalytics> analyticsTracker;

    /**
     * Slot 8 of 28 in every argument list.
     */
    private final Provider<ParentingScreenTextProvider> parentingNavigator;

    /**
     * Slot 9 of 28 in every argument list.
     */
    private final Provider<ParentingHugCardLoader> hugCardHelper;

    /**
     * Slot 10 of 28 in every argument list.
     */
    private final Provider<DueDateNbaFetcher> dueDateNbaHelper;

    /**
     * Slot 11 of 28 in every argument list.
     */
    private final Provider<DailyHighFiveFetcher> dailyHighFiveHelper;

    /**
     * Slot 12 of 28 in every argument list.
     */
    private final Provider<MergedCardScrollTracker> milestoneHelper;

    /**
     * Slot 13 of 28 in every argument list.
     */
    private final Provider<ParentLifeViewModel> parentLifeHelper;

    /**
     * Slot 14 of 28 in every argument list.
     */
    private final Provider<TileViewTracker> homeFeedHelper;

    /**
     * Slot 15 of 28 in every argument list.
     */
    private final Provider<ParentingHubConfigProvider> configHelper;

    /**
     * Slot 16 of 28 in every argument list.
     */
    private final Provider<ParentPickViewModel> parentPickHelper;

    /**
     * Slot 17 of 28, the only field whose name matches its type.
     */
    private final Provider<DeepLinkHandler> deepLinkHandler;

    /**
     * Slot 18 of 28 in every argument list.
     */
    private final Provider<HomeFeedFetchTracker> commonHelper;

    /**
     * Slot 19 of 28 in every argument list.
     */
    private final Provider<ApiErrorTracker> pgAnalyticsTracker;

    /**
     * Slot 20 of 28 in every argument list.
     */
    private final Provider<ErrorReporter> commonUtils;

    /**
     * Slot 21 of 28 in every argument list.
     */
    private final Provider<AppPreferences> preferences;

    /**
     * Slot 22 of 28 in every argument list.
     */
    private final Provider<DateFormatter> utilities;

    /**
     * Slot 23 of 28 in every argument list.
     */
    private final Provider<HomeFeedOrderProvider> homeFeedBuilder;

    /**
     * Slot 24 of 28 in every argument list.
     */
    private final Provider<HomeFeedItemsProvider> homeFeedPresenter;

    /**
     * Slot 25 of 28 in every argument list.
     */
    private final Provider<ParentingBaseViewModel> parentingTwoBase;

    /**
     * Slot 26 of 28 in every argument list.
     */
    private final Provider<TranslationStore> translator;

    /**
     * Slot 27 of 28 in every argument list.
     */
    private final Provider<DependentFormHelper> dependentService;

    /**
     * Slot 28 of 28, last in every list; a dependency appended after it must go into all five
     * lists and the ViewModel constructor.
     */
    private final Provider<EnvironmentConfigImpl> commonConfig;

    /**
     * Stores each provider without resolving it and makes no null checks, so a null provider only
     * shows up as a NullPointerException when get calls it.
     */
    public ParentingV3Factory(
            Provider<SplashState> uiContext,
            Provider<PgRepository> repository,
            Provider<ParentingDependentHelper> parentingBase,
            Provider<ParentingRouteMapper> routeHelper,
            Provider<AboutMyBabyDataManager> ambHelper,
            Provider<GreetingCardViewModel> greetingCardHelper,
            Provider<ParentingHubAnalytics> analyticsTracker,
            Provider<ParentingScreenTextProvider> parentingNavigator,
            Provider<ParentingHugCardLoader> hugCardHelper,
            Provider<DueDateNbaFetcher> dueDateNbaHelper,
            Provider<DailyHighFiveFetcher> dailyHighFiveHelper,
            Provider<MergedCardScrollTracker> milestoneHelper,
            Provider<ParentLifeViewModel> parentLifeHelper,
            Provider<TileViewTracker> homeFeedHelper,
            Provider<ParentingHubConfigProvider> configHelper,
            Provider<ParentPickViewModel> parentPickHelper,
            Provider<DeepLinkHandler> deepLinkHandler,
            Provider<HomeFeedFetchTracker> commonHelper,
            Provider<ApiErrorTracker> pgAnalyticsTracker,
            Provider<ErrorReporter> commonUtils,
            Provider<AppPreferences> preferences,
            Provider<DateFormatter> utilities,
            Provider<HomeFeedOrderProvider> homeFeedBuilder,
            Provider<HomeFeedItemsProvider> homeFeedPresenter,
            Provider<ParentingBaseViewModel> parentingTwoBase,
            Provider<TranslationStore> translator,
            Provider<DependentFormHelper> dependentService,
            Provider<EnvironmentConfigImpl> commonConfig
    ) {
        // Assignment order mirrors slot order but has no effect on behavior, since these are plain
        // field writes.
        this.uiContext = uiContext;
        this.repository = repository;
        this.parentingBase = parentingBase;
        this.routeHelper = routeHelper;
        this.ambHelper = ambHelper;
        this.greetingCardHelper = greetingCardHelper;
        this.analyticsTracker = analyticsTracker;
        this.parentingNavigator = parentingNavigator;
        this.hugCardHelper = hugCardHelper;
        this.dueDateNbaHelper = dueDateNbaHelper;
        this.dailyHighFiveHelper = dailyHighFiveHelper;
        this.milestoneHelper = milestoneHelper;
        this.parentLifeHelper = parentLifeHelper;
        this.homeFeedHelper = homeFeedHelper;
        this.configHelper = configHelper;
        this.parentPickHelper = parentPickHelper;
        this.deepLinkHandler = deepLinkHandler;
        this.commonHelper = commonHelper;
        this.pgAnalyticsTracker = pgAnalyticsTracker;
        this.commonUtils = commonUtils;
        this.preferences = preferences;
        this.utilities = utilities;
        this.homeFeedBuilder = homeFeedBuilder;
        this.homeFeedPresenter = homeFeedPresenter;
        this.parentingTwoBase = parentingTwoBase;
        this.translator = translator;
        this.dependentService = dependentService;
        this.commonConfig = commonConfig;
    }

    /**
     * Resolves all 28 providers on every call, left to right in slot order, as Java evaluates
     * arguments. If one throws, the later ones are not called and no ViewModel is built. Whether
     * each resolved object is new or shared is up to its provider, but the ViewModel itself is new
     * on every call.
     */
    @Override
    public ParentingV3ViewModel get() {
        return newInstance(
                uiContext.get(),
                repository.get(),
                parentingBase.get(),
                routeHelper.get(),
                ambHelper.get(),
                greetingCardHelper.get(),
                analyticsTracker.get(),
                parentingNavigator.get(),
                hugCardHelper.get(),
                dueDateNbaHelper.get(),
                dailyHighFiveHelper.get(),
                milestoneHelper.get(),
                parentLifeHelper.get(),
                homeFeedHelper.get(),
                configHelper.get(),
                parentPickHelper.get(),
                deepLinkHandler.get(),
                commonHelper.get(),
                pgAnalyticsTracker.get(),
                commonUtils.get(),
                preferences.get(),
                utilities.get(),
                homeFeedBuilder.get(),
                homeFeedPresenter.get(),
                parentingTwoBase.get(),
                translator.get(),
                dependentService.get(),
                commonConfig.get()
        );
    }

    /**
     * Static twin of the constructor with the same 28 parameters in the same order; it stores the
     * providers and resolves none of them.
     */
    public static ParentingV3Factory create(
            Provider<SplashState> uiContext,
            Provider<PgRepository> repository,
            Provider<ParentingDependentHelper> parentingBase,
            Provider<ParentingRouteMapper> routeHelper,
            Provider<AboutMyBabyDataManager> ambHelper,
            Provider<GreetingCardViewModel> greetingCardHelper,
            Provider<ParentingHubAnalytics> analyticsTracker,
            Provider<ParentingScreenTextProvider> parentingNavigator,
            Provider<ParentingHugCardLoader> hugCardHelper,
            Provider<DueDateNbaFetcher> dueDateNbaHelper,
            Provider<DailyHighFiveFetcher> dailyHighFiveHelper,
            Provider<MergedCardScrollTracker> milestoneHelper,
            Provider<ParentLifeViewModel> parentLifeHelper,
            Provider<TileViewTracker> homeFeedHelper,
            Provider<ParentingHubConfigProvider> configHelper,
            Provider<ParentPickViewModel> parentPickHelper,
            Provider<DeepLinkHandler> deepLinkHandler,
            Provider<HomeFeedFetchTracker> commonHelper,
            Provider<ApiErrorTracker> pgAnalyticsTracker,
            Provider<ErrorReporter> commonUtils,
            Provider<AppPreferences> preferences,
            Provider<DateFormatter> utilities,
            Provider<HomeFeedOrderProvider> homeFeedBuilder,
            Provider<HomeFeedItemsProvider> homeFeedPresenter,
            Provider<ParentingBaseViewModel> parentingTwoBase,
            Provider<TranslationStore> translator,
            Provider<DependentFormHelper> dependentService,
            Provider<EnvironmentConfigImpl> commonConfig
    ) {
        return new ParentingV3Factory(
                uiContext,
                repository,
                parentingBase,
                routeHelper,
                ambHelper,
                greetingCardHelper,
                analyticsTracker,
                parentingNavigator,
                hugCardHelper,
                dueDateNbaHelper,
                dailyHighFiveHelper,
                milestoneHelper,
                parentLifeHelper,
                homeFeedHelper,
                configHelper,
                parentPickHelper,
                deepLinkHandler,
                commonHelper,
                pgAnalyticsTracker,
                commonUtils,
                preferences,
                utilities,
                homeFeedBuilder,
                homeFeedPresenter,
                parentingTwoBase,
                translator,
                dependentService,
                commonConfig
        );
    }

    /**
     * Builds the ViewModel from objects that are already resolved, bypassing every provider. The
     * 28 arguments pass through in slot order without null checks, so a null reaches the ViewModel
     * constructor as given.
     */
    public static ParentingV3ViewModel newInstance(
            SplashState uiContext,
            PgRepository repository,
            ParentingDependentHelper parentingBase,
            ParentingRouteMapper routeHelper,
            AboutMyBabyDataManager ambHelper,
            GreetingCardViewModel greetingCardHelper,
            ParentingHubAnalytics analyticsTracker,
            ParentingScreenTextProvider parentingNavigator,
            ParentingHugCardLoader hugCardHelper,
            DueDateNbaFetcher dueDateNbaHelper,
            DailyHighFiveFetcher dailyHighFiveHelper,
            MergedCardScrollTracker milestoneHelper,
            ParentLifeViewModel parentLifeHelper,
            TileViewTracker homeFeedHelper,
            ParentingHubConfigProvider configHelper,
            ParentPickViewModel parentPickHelper,
            DeepLinkHandler deepLinkHandler,
            HomeFeedFetchTracker commonHelper,
            ApiErrorTracker pgAnalyticsTracker,
            ErrorReporter commonUtils,
            AppPreferences preferences,
            DateFormatter utilities,
            HomeFeedOrderProvider homeFeedBuilder,
            HomeFeedItemsProvider homeFeedPresenter,
            ParentingBaseViewModel parentingTwoBase,
            TranslationStore translator,
            DependentFormHelper dependentService,
            EnvironmentConfigImpl commonConfig
    ) {
        // Positional call: slot N here must line up with parameter N of the ViewModel constructor.
        // All 28 types differ, so swapping two slots fails to compile unless one type is
        // assignable to the other.
        return new ParentingV3ViewModel(
                uiContext,
                repository,
                parentingBase,
                routeHelper,
                ambHelper,
                greetingCardHelper,
                analyticsTracker,
                parentingNavigator,
                hugCardHelper,
                dueDateNbaHelper,
                dailyHighFiveHelper,
                milestoneHelper,
                parentLifeHelper,
                homeFeedHelper,
                configHelper,
                parentPickHelper,
                deepLinkHandler,
                commonHelper,
                pgAnalyticsTracker,
                commonUtils,
                preferences,
                utilities,
                homeFeedBuilder,
                homeFeedPresenter,
                parentingTwoBase,
                translator,
                dependentService,
                commonConfig
        );
    }
}
