/*
 * Gathers the collaborators of a view model into one holder that a JSR-330 injector builds through
 * its @Inject constructor. Each constructor argument is stored by name in a final field, and the
 * getters hand those references back without checking, copying or changing them. Several getter
 * names differ from the name of the field they return, so the return type, not the getter name,
 * tells which collaborator a call yields. For example, getHomeConfig returns the
 * BottomBarConfigProvider stored in feedConfig. No method changes state, so after construction
 * there is no call order to respect.
 */
package com.evriren.pgapp.pgapplication.viewmodels;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider;
import com.evriren.pgapp.common.RegionChecker;
import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig;
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData;
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkParamsProvider;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.market.MarketFeatureFlags;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.authentication.AuthManager;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackEligibilityRepository;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferPreferences;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferViewModel;
import com.evriren.pgapp.pgapplication.ui.home.CashBackPromoCardMapper;
import com.evriren.pgapp.pgapplication.ui.home.HomeScanningCtaRepository;
import com.evriren.pgapp.pgapplication.ui.home.ListFactory;
import com.evriren.pgapp.pgapplication.ui.home.config.BottomBarConfigProvider;
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader;
import com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig;
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardsHomeStore;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionPresenter;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomePromoCardProvider;
import com.evriren.pgapp.pgapplication.ui.offers.OffersScreenConfigProvider;
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper;
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubConfigLoader;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingRouteMapper;
import com.evriren.pgapp.pgapplication.ui.productsandpoints.config.ProductsAndPointsConfigLoader;
import com.evriren.pgapp.pgapplication.ui.profile.ChangeEmailLinkProvider;
import com.evriren.pgapp.pgapplication.ui.profile.PrivacyChoicesProvider;
import com.evriren.pgapp.pgapplication.ui.profile.DontSellLinkProvider;
import com.evriren.pgapp.pgapplication.ui.redemption.RewardRedemptionLauncher;
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsCalculatorProvider;
import com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsFactory;
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryMapperProvider;
import com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthPreferences;
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingRepository;
import com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingMenuHelper;
import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider;
import com.evriren.pgapp.pgapplication.utilities.NotificationPermissionChecker;
import com.evriren.pgapp.preferences.AppPreferences;
import com.evriren.pgapp.translation.TranslationLocaleProvider;
import com.pg.analytics.AnalyticsTracker;

import javax.inject.Inject;

/**
 * Holds the injected dependencies of a view model and exposes them through getters.
 */
public class HomeViewModelDependencies {
    /**
     * The fields are declared in an order different from the constructor parameters and the
     * getters. Since every assignment is by name and no field has an initializer, declaration
     * order has no effect on behaviour.
     */
    private final PgRepository repository;
    private final AnalyticsTracker analytics;
    private final PgFirebaseRemoteConfigs remoteConfigs;
    private final AppPreferences preferences;
    private final AuthManager authenticator;
    private final MarketFeatureFlags market;
    private final TranslationLocaleProvider translation;
    /**
     * homeState holds the HomeScanningCtaRepository, which is returned by getAppUtils.
     * getHomeState returns the ListFactory held in homeConfig instead.
     */
    private final HomeScanningCtaRepository homeState;
    private final TwoFactorAuthPreferences twoFactor;
    private final SplashState gateway;
    /**
     * appUtils holds the NotificationPermissionChecker, which is read through getCashbackOffers.
     */
    private final NotificationPermissionChecker appUtils;
    private final RewardRedemptionLauncher redemption;
    private final ValueAdvertisingMenuHelper valueAdvertisingMenu;
    private final ProductsAndPointsConfigLoader productsConfig;
    /**
     * cashbackOffers holds the OfferPreferences, read through getOfferList. offerList on the next
     * line holds the OfferViewModel, read through getFeedConfig.
     */
    private final OfferPreferences cashbackOffers;
    private final OfferViewModel offerList;
    private final HomeFeedConfigReader feed;
    private final DontSellLinkProvider profile;
    private final GiftingTShirtConfigProvider tshirtConfig;
    private final ParentingHubConfigLoader parentingHubBase;
    private final DeepLinkFlowData deepLinks;
    /**
     * translationConfig is the TranslationStore and translation is the TranslationLocaleProvider,
     * and their getters keep these field names.
     */
    private final TranslationStore translationConfig;
    /**
     * deepLinkRouter holds the DeepLinkParamsProvider, while deepLinks holds the DeepLinkFlowData.
     * Both are returned under their own field names.
     */
    private final DeepLinkParamsProvider deepLinkRouter;
    private final ParentingRouteMapper parentingRoute;
    private final PrivacyChoicesProvider profileNav;
    private final ValueAdvertisingRepository valueAdvertisingConfig;
    private final ValueTestGroupResolver valueTestGroup;
    /**
     * The field named noWipes holds the PointsCalculatorProvider, and getNoWipes returns it.
     */
    private final PointsCalculatorProvider noWipes;
    private final OffersScreenConfigProvider offers;
    private final DeviceInfoProvider helpers;
    private final HomePromoCardProvider promo;
    /**
     * homeFeed holds a CashBackPromoCardMapper and promo holds a HomePromoCardProvider, returned
     * by getHomeFeed and getPromo.
     */
    private final CashBackPromoCardMapper homeFeed;
    private final RewardsHomeStore feedPager;
    private final ValueRevolutionPresenter valueRevolution;


    /**
     * homeConfig holds the ListFactory and is read through getHomeState. getHomeConfig instead
     * returns the BottomBarConfigProvider stored in feedConfig two lines below.
     */
    private final ListFactory homeConfig;
    private final CashBackEligibilityRepository cashback;
    private final BottomBarConfigProvider feedConfig;
    private final ChangeEmailLinkProvider profileHelper;
    /**
     * commonHelper is the RegionChecker and commonBase is the EnvironmentConfig, read through
     * getCommonHelper and getCommonBase.
     */
    private final RegionChecker commonHelper;
    private final EnvironmentConfig commonBase;
    private final AbTestingConfig abTesting;
    private final MyBabyFeedConfig feedLoader;
    private final ParentingDependentHelper parentingBase;
    /**
     * storyData holds the StoryArgsFactory and storyDomain holds the StoryMapperProvider, each
     * returned by the getter named after its field.
     */
    private final StoryArgsFactory storyData;
    private final StoryMapperProvider storyDomain;
    private final AbbyySdkConfigProvider scanConfig;
    @Inject
    public HomeViewModelDependencies(
            PgRepository repository,
            AnalyticsTracker analytics,
            ListFactory  homeConfig,
            PgFirebaseRemoteConfigs remoteConfigs,
            AppPreferences preferences,
            AuthManager authenticator,
            AbTestingConfig abTesting,
            MarketFeatureFlags market,
            TranslationLocaleProvider translation,
            HomeScanningCtaRepository homeState,
            TwoFactorAuthPreferences twoFactor,
            SplashState gateway,
            NotificationPermissionChecker appUtils,
            RewardRedemptionLauncher redemption,
            ValueAdvertisingMenuHelper valueAdvertisingMenu,
            CashBackEligibilityRepository cashback,
            ProductsAndPointsConfigLoader productsConfig,
            OfferPreferences cashbackOffers,
            OfferViewModel offerList,
            BottomBarConfigProvider feedConfig,
            HomeFeedConfigReader feed,
            DontSellLinkProvider profile,
            GiftingTShirtConfigProvider tshirtConfig,
            ParentingHubConfigLoader parentingHubBase,
            DeepLinkFlowData deepLinks,
            TranslationStore translationConfig,
            DeepLinkParamsProvider deepLinkRouter,
            ParentingRouteMapper parentingRoute,
            ChangeEmailLinkProvider profileHelper,
            PrivacyChoicesProvider profileNav,
            EnvironmentConfig commonBase,
            ValueTestGroupResolver valueTestGroup,
            ValueAdvertisingRepository valueAdvertisingConfig,
            PointsCalculatorProvider noWipes,
            OffersScreenConfigProvider offers,
            RegionChecker commonHelper,
            DeviceInfoProvider helpers,
            HomePromoCardProvider promo,
            CashBackPromoCardMapper homeFeed,
            StoryArgsFactory storyData,
            StoryMapperProvider storyDomain,
            RewardsHomeStore feedPager,
            MyBabyFeedConfig feedLoader,
            ParentingDependentHelper parentingBase,
            ValueRevolutionPresenter valueRevolution,
            AbbyySdkConfigProvider scanConfig
    ) {
        // The assignment order follows neither the field order nor the parameter order exactly,
        // which is harmless because each assignment is matched by name. Only references are
        // stored, so a null from a direct caller would be kept and later returned.
        this.repository = repository;
        this.analytics = analytics;
        this.remoteConfigs = remoteConfigs;
        this.preferences = preferences;
        this.homeConfig = homeConfig;
        this.authenticator = authenticator;
        this.abTesting = abTesting;
        this.market = market;
        this.translation = translation;
        this.homeState = homeState;
        this.twoFactor = twoFactor;
        this.gateway = gateway;
        this.appUtils = appUtils;
        this.redemption = redemption;
        this.valueAdvertisingMenu = valueAdvertisingMenu;
        this.cashback = cashback;
        this.productsConfig = productsConfig;
        this.cashbackOffers = cashbackOffers;
        this.offerList = offerList;
        this.feedConfig = feedConfig;
        this.feed = feed;
        this.profile = profile;
        this.tshirtConfig = tshirtConfig;
        this.parentingHubBase = parentingHubBase;
        this.deepLinks = deepLinks;
        this.translationConfig = translationConfig;
        this.deepLinkRouter = deepLinkRouter;
        this.parentingRoute = parentingRoute;
        this.profileHelper = profileHelper;
        this.profileNav = profileNav;
        this.commonBase = commonBase;
        this.valueAdvertisingConfig = valueAdvertisingConfig;
        this.valueTestGroup = valueTestGroup;
        this.noWipes = noWipes;
        this.offers = offers;
        this.commonHelper = commonHelper;
        this.helpers = helpers;
        this.promo = promo;
        this.homeFeed = homeFeed;
        this.storyData = storyData;
        this.storyDomain = storyDomain;
        this.feedPager = feedPager;
        this.feedLoader = feedLoader;
        this.parentingBase = parentingBase;
        this.valueRevolution = valueRevolution;
        // scanConfig is the last assignment. With no setters and no other constructor, this block
        // is the only place any field is written.
        this.scanConfig = scanConfig;
    }


    /**
     * Each getter only reads a final field, so calls are side-effect free and repeatable in any
     * order.
     */
    public PgFirebaseRemoteConfigs getRemoteConfigs() {
        return remoteConfigs;
    }
    
    public AppPreferences getPreferences() {
        return preferences;
    }
    
    public PointsCalculatorProvider getNoWipes() {
        return noWipes;
    }

    public PrivacyChoicesProvider getProfileNav() {
        return profileNav;
    }

    public ProductsAndPointsConfigLoader getProductsConfig() {
        return productsConfig;
    }

    public HomePromoCardProvider getPromo() {
        return promo;
    }

    public RewardRedemptionLauncher getRedemption() {
        return redemption;
    }

    public PgRepository getRepository() {
        return repository;
    }

    public AnalyticsTracker getAnalytics() {
        return analytics;
    }

    public AuthManager getAuthenticator() {
        return authenticator;
    }

    public StoryArgsFactory getStoryData() {
        return storyData;
    }

    public CashBackPromoCardMapper getHomeFeed() {
        return homeFeed;
    }

    public TranslationLocaleProvider getTranslation() {
        return translation;
    }

    public TranslationStore getTranslationConfig() {
        return translationConfig;
    }

    public ValueAdvertisingRepository getValueAdvertisingConfig() {
        return valueAdvertisingConfig;
    }

    public ValueTestGroupResolver getValueTestGroup() {
        return valueTestGroup;
    }

    public AbTestingConfig getAbTesting() {
        return abTesting;
    }

    public DeviceInfoProvider getHelpers() {
        return helpers;
    }

    /**
     * As a worked example, a call to getHomeConfig yields the object that arrived as the
     * constructor's feedConfig argument, a BottomBarConfigProvider. The ListFactory passed in as
     * homeConfig comes back from getHomeState.
     */
    public BottomBarConfigProvider getHomeConfig() {
        return feedConfig;
    }

    public CashBackEligibilityRepository getCashback() {
        return cashback;
    }

    public ChangeEmailLinkProvider getProfileHelper() {
        return profileHelper;
    }

    public DeepLinkFlowData getDeepLinks() {
        return deepLinks;
    }

    public DeepLinkParamsProvider getDeepLinkRouter() {
        return deepLinkRouter;
    }

    /**
     * Returns the ParentingDependentHelper. getParentingHubBase returns the ParentingHubConfigLoader,
     * and getParentingRoute returns the ParentingRouteMapper.
     */
    public ParentingDependentHelper getParentingBase() {
        return parentingBase;
    }

    public MyBabyFeedConfig getFeedLoader() {
        return feedLoader;
    }

    public RegionChecker getCommonHelper() {
        return commonHelper;
    }

    public ValueAdvertisingMenuHelper getValueAdvertisingMenu() {
        return valueAdvertisingMenu;
    }

    public GiftingTShirtConfigProvider getTshirtConfig() {
        return tshirtConfig;
    }

    public SplashState getGateway() {
        return gateway;
    }

    /**
     * getHomeState returns homeConfig, the ListFactory, and not the HomeScanningCtaRepository held
     * in homeState.
     */
    public ListFactory getHomeState() {
        return homeConfig;
    }

    /**
     * getAppUtils returns homeState, the HomeScanningCtaRepository. The
     * NotificationPermissionChecker held in appUtils is reached through getCashbackOffers.
     */
    public HomeScanningCtaRepository getAppUtils() {
        return homeState;
    }

    public HomeFeedConfigReader getFeed() {
        return feed;
    }

    /**
     * Returns the ValueRevolutionPresenter held as valueRevolution.
     */
    public ValueRevolutionPresenter getValueRevolution() {
        return valueRevolution;
    }

    public MarketFeatureFlags getMarket() {
        return market;
    }

    public StoryMapperProvider getStoryDomain() {
        return storyDomain;
    }

    /**
     * getCashbackOffers returns appUtils, the NotificationPermissionChecker. The OfferPreferences
     * held in cashbackOffers is reached through getOfferList.
     */
    public NotificationPermissionChecker getCashbackOffers() {
        return appUtils;
    }

    /**
     * getOfferList returns cashbackOffers, the OfferPreferences. The OfferViewModel held in
     * offerList is reached through getFeedConfig.
     */
    public OfferPreferences getOfferList() {
        return cashbackOffers;
    }

    /**
     * getFeedConfig returns offerList, the OfferViewModel. The BottomBarConfigProvider held in
     * feedConfig is reached through getHomeConfig.
     */
    public OfferViewModel getFeedConfig() {
        return offerList;
    }

    public OffersScreenConfigProvider getOffers() {
        return offers;
    }

    public ParentingRouteMapper getParentingRoute() {
        return parentingRoute;
    }

    public ParentingHubConfigLoader getParentingHubBase() {
        return parentingHubBase;
    }

    /**
     * Returns the DontSellLinkProvider. getProfileNav returns the PrivacyChoicesProvider, and
     * getProfileHelper returns the ChangeEmailLinkProvider.
     */
    public DontSellLinkProvider getProfile() {
        return profile;
    }

    /**
     * getCommonBase yields the EnvironmentConfig, while the RegionChecker comes from
     * getCommonHelper.
     */
    public EnvironmentConfig getCommonBase() {
        return commonBase;
    }

    /**
     * This is the last getter, and it returns the AbbyySdkConfigProvider unchanged. A null here
     * can only come from a null passed to the constructor.
     */
    public AbbyySdkConfigProvider getScanConfig() {
        return scanConfig;
    }
}
