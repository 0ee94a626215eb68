/*
 * Backs the home screen and its bottom-bar tabs, drawing on a repository, remote config, stored
 * preferences, the signed-in profile and analytics, with the nested factory building it.
 * getHomeFeedData clears five cached lists, requests the home payload for the translation locale
 * and, on success, sorts the response's rewards and content items into those lists. After each
 * successful response, checkTracking may post a one-time scanning prompt. Other loaders hand back
 * repository LiveData directly, while getPersonalizedRewards and getFilteredFeed reduce it to a
 * boolean or a single promo card. Onboarding, badge and menu flags persist through AppPreferences
 * and OfferPreferences, whereas currentTab and parentingRequested live only in memory and shape
 * the tab analytics.
 */
package com.evriren.pgapp.pgapplication.viewmodels;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.bereinvention.endpoints.CatalogueEndpoint;
import com.evriren.pgapp.api.models.HomeItemContent;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.Reward;
import com.evriren.pgapp.api.models.reward.RewardContentfulResponse;
import com.evriren.pgapp.api.models.tshirt.GiftingTShirtConfiguration;
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseType;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.requests.InAppMediaStoryRequest;
import com.evriren.pgapp.api.requests.SocialProvider;
import com.evriren.pgapp.api.responses.HomeFeedResponse;
import com.evriren.pgapp.api.responses.HomeResponse;
import com.evriren.pgapp.api.responses.InAppMediaStories;
import com.evriren.pgapp.api.responses.InAppMediaStory;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.RegionChecker;
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig;
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData;
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkParamsProvider;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkParams;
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
import com.evriren.pgapp.pgapplication.ui.home.HomeTab;
import com.evriren.pgapp.pgapplication.ui.home.ListFactory;
import com.evriren.pgapp.pgapplication.ui.home.DurationConfig;
import com.evriren.pgapp.pgapplication.ui.home.config.BottomBarConfigProvider;
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader;
import com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionPresenter;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoAction;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoCardState;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomePromoCardProvider;
import com.evriren.pgapp.pgapplication.ui.offers.OffersScreenConfigProvider;
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper;
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubConfigLoader;
import com.evriren.pgapp.pgapplication.ui.parentinghub.navigation.ParentingDeepLinkParams;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingDestination;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingRouteMapper;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingScreen;
import com.evriren.pgapp.pgapplication.ui.productsandpoints.config.ProductsAndPointsConfigLoader;
import com.evriren.pgapp.pgapplication.ui.profile.DontSellLinkProvider;
import com.evriren.pgapp.pgapplication.ui.profile.ChangeEmailLinkProvider;
import com.evriren.pgapp.pgapplication.ui.profile.PrivacyChoicesProvider;
import com.evriren.pgapp.pgapplication.ui.redemption.RewardRedemptionLauncher;
import com.evriren.pgapp.pgapplication.ui.scanning.navigation.ScanningNavigation;
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsCalculatorProvider;
import com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsData;
import com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsFactory;
import com.evriren.pgapp.pgapplication.ui.story.data.StoryData;
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryMapperProvider;
import com.evriren.pgapp.pgapplication.ui.tshirtgift.TShirtGiftPopupType;
import com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider;
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingRepository;
import com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingMenuHelper;
import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider;
import com.evriren.pgapp.pgapplication.utilities.NotificationPermissionChecker;
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.evriren.pgapp.preferences.AppPreferences;
import com.evriren.pgapp.translation.TranslationLocaleProvider;
import com.braze.Braze;
import com.pg.analytics.AnalyticsTracker;
import com.pg.analytics.EventPropertyMap;
import com.pg.analytics.ScreenNameMissing;
import com.pg.clubpampers.android.pl.R;
import com.pg.daos.home.Notifications;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Every collaborator is fixed at construction. The lists and LiveData fields are created once and
 * kept for the ViewModel's lifetime, so they outlast configuration changes, and the lists have to
 * be cleared before each refill.
 */
public class HomeViewModel extends ViewModel {

    /**
     * setParentingRequested sets this and clearPendingState resets it. When the parenting tab is
     * selected, setCurrentTab passes it to trackParentingTab as the event flag.
     */
    private boolean parentingRequested;
    private final SingleLiveEvent rewardsData = new SingleLiveEvent<>();
    private final SingleLiveEvent catalogData = new SingleLiveEvent<>();
    /**
     * Filled by setHomeData in response order and never sorted, unlike the four lists below.
     */
    private List rewards = new ArrayList<>();
    /**
     * The list sorts below use Collections.sort on raw lists, so their elements must be mutually
     * Comparable or the sort throws ClassCastException.
     */
    private List contentTypes = new ArrayList<>();
    /**
     * Holds home items whose type matches "tips_for_parents" in any letter case, in natural order.
     */
    private List parentingTips = new ArrayList<>();
    /**
     * Holds "get_more_points" items from the home payload plus anything passed to addOffers,
     * re-sorted after each addition.
     */
    private List morePointsItems = new ArrayList<>();
    /**
     * Holds every content item whose type is neither of the two special types.
     */
    private List homeItems = new ArrayList<>();
    /**
     * checkTracking fills this with postValue, so the one-time scanning prompt can be delivered
     * even if the response arrives off the main thread.
     */
    private SingleLiveEvent homeLiveData = new SingleLiveEvent<>();
    private SingleLiveEvent feedLiveData = new SingleLiveEvent<>();
    /**
     * Starts empty. Only the exact string "featured_rewards" makes isFeaturedRewardsSelected true.
     */
    private String selectedFeature = "";
    /**
     * Defaults to HOME. trackParentingTab reads it before setCurrentTab overwrites it, so the
     * analytics describe the tab being left.
     */
    private HomeTab currentTab = HomeTab.HOME;
    /**
     * clearNotifications resets this to 0.
     */
    private final SingleLiveEvent notificationsData = new SingleLiveEvent<>();
    /**
     * Holds the card set through setValueRevolutionPromo. getScrollLiveData exposes it.
     */
    private final SingleLiveEvent promoCardData = new SingleLiveEvent<>();
    /**
     * Carries the boolean from setRedemptionChecked.
     */
    private final SingleLiveEvent cashbackData = new SingleLiveEvent<>();
    private final PgRepository repository;
    private final AnalyticsTracker analytics;
    private final ListFactory listFactory;
    private final PgFirebaseRemoteConfigs remoteConfigs;
    private final AppPreferences preferences;
    private final AuthManager authManager;
    private final AbTestingConfig abTestingManager;
    private final MarketFeatureFlags marketConfig;
    private final TranslationLocaleProvider translationLocaleProvider;
    private final HomeScanningCtaRepository homeScanningCtaRepository;
    private final SplashState splashState;
    private final NotificationPermissionChecker notificationPermissionChecker;
    private final RewardRedemptionLauncher rewardRedemptionLauncher;
    private final ValueAdvertisingMenuHelper valueAdvertisingMenuHelper;
    private final CashBackEligibilityRepository cashBackEligibilityRepository;
    private final ProductsAndPointsConfigLoader productsAndPointsConfig;
    private final OfferPreferences offerPreferences;
    private final OfferViewModel offerViewModel;
    private final BottomBarConfigProvider homeConfig;
    private final HomeFeedConfigReader homeFeedConfigReader;
    private final DontSellLinkProvider profileController;
    private final GiftingTShirtConfigProvider tShirtGiftConfig;
    private final ParentingDependentHelper parentingBase;
    private final DeepLinkFlowData deepLinkFlowData;
    private final DeepLinkParamsProvider deepLinkParamsProvider;
    private final TranslationStore translator;
    private final ParentingRouteMapper parentingRouteResolver;
    private final ChangeEmailLinkProvider profileLinkHelper;
    private final PrivacyChoicesProvider profileNavigator;
    private final ValueAdvertisingRepository valueAdvertisingRepository;
    private final ValueTestGroupResolver valueTestGroupProvider;
    private final PointsCalculatorProvider noWipesHelper;
    private final OffersScreenConfigProvider offersScreenConfigProvider;
    private final RegionChecker commonHelper;
    private final DeviceInfoProvider localeHelper;
    private final HomePromoCardProvider promoCardsLiveData;
    private final CashBackPromoCardMapper cashBackPromoCardMapper;
    private final StoryMapperProvider storyScreenNameProvider;
    private final StoryArgsFactory storyArgsFactory;
    private final MyBabyFeedConfig myBabyFeedConfig;
    public final ParentingHubConfigLoader parentingHubBase;
    private final ValueRevolutionPresenter valueRevolutionPresenter;
    private final EnvironmentConfig commonBase;
    private final AbbyySdkConfigProvider scanConfig;
    /**
     * Begins with no value, so the first setNewContentIndicator call always posts, whether it
     * passes true or false.
     */
    private final MutableLiveData<Boolean> newContentIndicator = new MutableLiveData<>();
    private String inboxMessageId;
    private boolean winConsentGiven;

    /**
     * Only HomeViewModelFactory calls this package-private constructor. Each dependency getter is
     * paired with its field by type rather than by name; for example, getGateway supplies the
     * SplashState that every profile lookup here reads.
     */
    HomeViewModel(HomeViewModelDependencies homeViewModelComponent) {
        this.repository = homeViewModelComponent.getRepository();
        this.analytics = homeViewModelComponent.getAnalytics();
        this.listFactory = homeViewModelComponent.getHomeState();
        this.remoteConfigs = homeViewModelComponent.getRemoteConfigs();
        this.preferences = homeViewModelComponent.getPreferences();
        this.authManager = homeViewModelComponent.getAuthenticator();
        this.abTestingManager = homeViewModelComponent.getAbTesting();
        this.marketConfig = homeViewModelComponent.getMarket();
        this.translationLocaleProvider = homeViewModelComponent.getTranslation();
        this.homeScanningCtaRepository = homeViewModelComponent.getAppUtils();
        this.splashState = homeViewModelComponent.getGateway();
        this.notificationPermissionChecker = homeViewModelComponent.getCashbackOffers();
        this.rewardRedemptionLauncher = homeViewModelComponent.getRedemption();
        this.valueAdvertisingMenuHelper = homeViewModelComponent.getValueAdvertisingMenu();
        this.cashBackEligibilityRepository = homeViewModelComponent.getCashback();
        this.productsAndPointsConfig = homeViewModelComponent.getProductsConfig();
        this.offerPreferences = homeViewModelComponent.getOfferList();
        this.offerViewModel = homeViewModelComponent.getFeedConfig();
        this.homeConfig = homeViewModelComponent.getHomeConfig();
        this.homeFeedConfigReader = homeViewModelComponent.getFeed();
        this.profileController = homeViewModelComponent.getProfile();
        this.tShirtGiftConfig = homeViewModelComponent.getTshirtConfig();
        this.parentingBase = homeViewModelComponent.getParentingBase();
        this.deepLinkFlowData = homeViewModelComponent.getDeepLinks();
        this.deepLinkParamsProvider = homeViewModelComponent.getDeepLinkRouter();
        this.translator = homeViewModelComponent.getTranslationConfig();
        this.parentingRouteResolver = homeViewModelComponent.getParentingRoute();
        this.profileLinkHelper = homeViewModelComponent.getProfileHelper();
        this.profileNavigator = homeViewModelComponent.getProfileNav();
        this.valueAdvertisingRepository = homeViewModelComponent.getValueAdvertisingConfig();
        this.valueTestGroupProvider = homeViewModelComponent.getValueTestGroup();
        this.noWipesHelper = homeViewModelComponent.getNoWipes();
        this.offersScreenConfigProvider = homeViewModelComponent.getOffers();
        this.commonHelper = homeViewModelComponent.getCommonHelper();
        this.localeHelper = homeViewModelComponent.getHelpers();
        this.promoCardsLiveData = homeViewModelComponent.getPromo();
        this.cashBackPromoCardMapper = homeViewModelComponent.getHomeFeed();
        this.storyScreenNameProvider = homeViewModelComponent.getStoryDomain();
        this.storyArgsFactory = homeViewModelComponent.getStoryData();
        this.myBabyFeedConfig = homeViewModelComponent.getFeedLoader();
        this.parentingHubBase = homeViewModelComponent.getParentingHubBase();
        this.valueRevolutionPresenter = homeViewModelComponent.getValueRevolution();
        this.commonBase = homeViewModelComponent.getCommonBase();
        this.scanConfig = homeViewModelComponent.getScanConfig();
    }

    /**
     * A flag stored in OfferPreferences. trackOffersTab reads it and clears it through
     * clearOutage.
     */
    private boolean isOffersNavigationFromCashSuccess() {
        return this.offerPreferences.isOffersNavigationFromCashSuccess();
    }

    /**
     * Looks up the value-test configuration for the user's tag, which is an empty string without a
     * profile. Comparing against the constants first means a null profile menu yields false
     * instead of throwing.
     */
    private boolean isCashProfileMenu() {
        String profileMenu = this.valueTestGroupProvider.getConfigurationForTag(getUserTag()).getProfileMenu();
        return "PAMPERSCASH".equals(profileMenu) || "CASH".equals(profileMenu);
    }

    /**
     * The campaign name goes in as a one-element array. Without a DeviceInfoProvider the locale is
     * sent as an empty string rather than null.
     */
    private InAppMediaStoryRequest buildInAppMediaStoryRequest(String campaignName) {
        InAppMediaStoryRequest request = new InAppMediaStoryRequest();
        request.setCampaignName(new String[]{campaignName});
        DeviceInfoProvider helper = this.localeHelper;
        request.setLocale(helper != null ? helper.getLocale() : "");
        return request;
    }

    /**
     * When the My Baby section is enabled, its selector wins over any configured icon. Without a
     * notification or icon name the plain bell drawable is used, not the bell selector.
     */
    private int getNotificationIcon(Notifications notification) {
        if (this.myBabyFeedConfig.isMyBabySectionEnabled()) {
            return R.drawable.my_baby_selector;
        }
        if (notification == null || StringUtils.isNullOrEmpty(notification.getIconName())) {
            return R.drawable.ic_bell;
        }
        String iconName = notification.getIconName();
        int selector;
        // String switch matching is case-sensitive, so a name such as "Euro" falls through to the
        // default case.
        switch (iconName) {
            case "percentage":
                selector = R.drawable.ic_offer_percentage;
                break;
            case "dollar":
                selector = R.drawable.ic_offer_dollar;
                break;
            case "envelope":
                selector = R.drawable.ic_offer_envelope;
                break;
            case "yen":
                selector = R.drawable.ic_yen_selector;
                break;
            case "euro":
                selector = R.drawable.ic_euro_selector;
                break;
            case "bell":
                selector = R.drawable.ic_bell_selector;
                break;
            default:
                // unknown icon names fall back to the bell selector as well
                selector = R.drawable.ic_bell_selector;
                break;
        }
        return selector;
    }

    /**
     * The && chain short-circuits, so data is cast only after the success and null checks pass. A
     * personalized reward ID of "" counts as none. Data of any type other than
     * RewardContentfulResponse would throw ClassCastException at the cast.
     */
    private static Boolean hasPersonalizedReward(ApiResponse cmsResponse) {
        return cmsResponse.isSuccessful()
                && cmsResponse.data != null
                && ((RewardContentfulResponse) cmsResponse.data).getPersonalizedRewardId() != null
                && !((RewardContentfulResponse) cmsResponse.data).getPersonalizedRewardId().isEmpty();
    }

    /**
     * Tab 0 maps to "deals_points" and tab 1 to "deals_cashback". Any other index logs a
     * ScreenNameMissing warning named like "CashBackTab_2" and returns null. trackCashbackTab
     * passes 0.
     */
    private String getCashBackTabKey(int tab) {
        if (tab == 0) {
            return "deals_points";
        } else if (tab == 1) {
            return "deals_cashback";
        }
        Logger.warnException(
                "UI", new ScreenNameMissing("CashBackTab_" + tab, null));
        return null;
    }

    /**
     * Remote config template read by getRetailerUrl. A null or empty value there produces an empty
     * URL.
     */
    private String getIdBindingUrl() {
        return this.remoteConfigs.getStringValue("idBindingGenericUrl");
    }

    /**
     * Remote config template read by getSurveyUrl. A null or empty value there produces an empty
     * URL.
     */
    private String getSegmentaSurveyLink() {
        return this.remoteConfigs.getStringValue("segmentaSurveyLink");
    }

    /**
     * Cards are first filtered through the promo-card mapper. If any remain, the card with the
     * campaign ID is published (null when absent) and the source is detached, so later emissions
     * are ignored. If none remain, null is published and the source stays attached in case a
     * non-empty list arrives later.
     */
    private void updatePromoCard(String campaignId, MediatorLiveData promoCard, List promoCards) {
        List filteredCardsList = this.cashBackPromoCardMapper.toPromoCards(promoCards);
        if (!filteredCardsList.isEmpty()) {
            promoCard.setValue(this.promoCardsLiveData.findCardByCampaignId(filteredCardsList, campaignId));
            promoCard.removeSource(this.promoCardsLiveData);
        } else {
            promoCard.setValue(null);
        }
    }

    /**
     * Fills the cached lists only on a successful response carrying data, then returns the
     * response unchanged for the observer. After a failure the lists stay empty because
     * getHomeFeedData cleared them beforehand.
     */
    private ApiResponse onHomeResponse(ApiResponse apiResponse) {
        if (apiResponse.isSuccessful() && apiResponse.data != null) {
            setHomeData((HomeResponse) apiResponse.data);
        }
        return apiResponse;
    }

    private void logChangeEmail() {
        this.analytics.trackChangeEmail();
    }

    private void logMenuDoNotSell() {
        this.analytics.trackMenuDoNotSell();
    }

    private void logPrivacyChoice() {
        this.analytics.trackPrivacyChoice();
    }

    /**
     * The My Baby branch returns translated text. The other branch returns the configured title
     * key, or "bottom_bar_notifications_label" as a fallback, without translating it.
     */
    public String getBottomBarTitle() {
        if (this.myBabyFeedConfig.isMyBabySectionEnabled()) {
            return this.translator.translate("bottom_bar_my_baby_label");
        } else {
            return getTitle(this.homeConfig.getBottomBarConfiguration().getNotifications());
        }
    }

    public boolean hasCashbackOffer() {
        return this.deepLinkFlowData.isTriggeredFromPreemies();
    }

    /**
     * Order matters here: the tracking call runs before currentTab changes. Moving from HOME to
     * PARENTING writes the parenting-hub menu preference and tracks HOME's route. Selecting
     * PARENTING while already on it tracks nothing.
     */
    public void setCurrentTab(HomeTab tab) {
        if (HomeTab.PARENTING.equals(tab)) {
            this.setRewardsFlag(true);
            trackParentingTab(parentingRequested);
        }
        if (HomeTab.NOTIFICATIONS.equals(tab) && myBabyFeedConfig.isMyBabySectionEnabled()) {
            trackMyBabyTab();
        }
        currentTab = tab;
    }

    public DeeplinkParams parseDeepLink(Bundle bundle) {
        return deepLinkParamsProvider.parseDeepLinkParameters(bundle);
    }

    public boolean isPampersCashEnabled() {
        return this.preferences.isDonationFeatureEnabled();
    }

    public void setSelectedFeature(String featured) {
        this.selectedFeature = featured;
    }

    /**
     * Tolerates a null or failed response and returns null in that case. Otherwise it returns the
     * first story, or null when the list is null or empty.
     */
    public InAppMediaStory extractInAppStory(ApiResponse inAppMediaResponse) {
        if (inAppMediaResponse != null && inAppMediaResponse.isSuccessful() && inAppMediaResponse.data != null) {
            return getFirstStory(((InAppMediaStories) inAppMediaResponse.data).getInAppMediaStory());
        }
        return null;
    }

    public boolean isOnboardingComplete() {
        return this.preferences.isShowDonationButton();
    }

    /**
     * The stored IDs are copied into a new HashSet before the current one is added, so a fresh set
     * is written back. Re-adding an ID already present leaves the set unchanged, and an empty or
     * null profile ID writes nothing. isLoyaltyIdSaved reads the same set.
     */
    public void saveLoyaltyId() {
        String profileId = getProfileId();
        if (!StringUtils.isNullOrEmpty(profileId)) {
            Set<String> expandedHeaderUsers = new HashSet<>();
            expandedHeaderUsers.addAll(this.preferences.getCanShowHeaderExpandedVersion());
            expandedHeaderUsers.add(profileId);
            this.preferences.setCanShowHeaderExpandedVersion(expandedHeaderUsers);
        }
    }

    /**
     * Exposes the promo card set by setValueRevolutionPromo.
     */
    public SingleLiveEvent getScrollLiveData() {
        return promoCardData;
    }

    public boolean isFeaturedRewardsSelected() {
        return "featured_rewards".equals(this.selectedFeature);
    }

    public boolean isRewardsRedeemable() {
        return this.preferences.shouldNavigateMyRewardsFromHome();
    }

    public SingleLiveEvent getCatalogLiveData() {
        return this.catalogData;
    }

    public boolean isOfferTabDisabled() {
        return !isOfferTabEnabled();
    }

    /**
     * Controlled by the "showCatalogOutageScreen" remote config flag.
     */
    public boolean shouldShowCatalogOutage() {
        return this.remoteConfigs.isEnabled("showCatalogOutageScreen");
    }

    public GiftingTShirtConfiguration getTShirtConfiguration() {
        return this.tShirtGiftConfig.getConfiguration();
    }

    public boolean isFeaturedOutage() {
        return shouldShowCatalogOutage() && isFeaturedRewardsSelected();
    }

    /**
     * Checks run in order, so an unscanned shirt takes precedence over a non-redeemable one.
     * Boolean.FALSE.equals treats a null flag as passing the check, so null flags lead to the baby
     * listing. Each popup result also sends an analytics event, meaning every call tracks again.
     */
    public TShirtGiftPopupType getTShirtState() {
        Profile profile = this.splashState.getProfile();
        if (profile == null || profile.getTShirt() == null) {
            return TShirtGiftPopupType.NONE;
        }
        if (Boolean.FALSE.equals(profile.getTShirt().getScanned())) {
            trackNoFirstScanPopup();
            return TShirtGiftPopupType.NOT_SCANNED_POPUP;
        }
        if (Boolean.FALSE.equals(profile.getTShirt().getRedeemable())) {
            trackAlreadyRedeemedPopup();
            return TShirtGiftPopupType.ALREADY_REDEEMED;
        }
        return TShirtGiftPopupType.GIFTING_T_SHIRT_BABY_LISTING;
    }

    public boolean isOfferTabEnabled() {
        return this.offersScreenConfigProvider.getOffersScreenConfiguration().isOfferTabEnabled();
    }

    public boolean isFeatureToggled() {
        return this.valueAdvertisingMenuHelper.hasSeenMenuBanner();
    }

    public SingleLiveEvent getHomeLiveData() {
        return this.homeLiveData;
    }

    /**
     * The inverse of the flag that setRewardsFlag writes, which setCurrentTab sets when the
     * parenting tab is chosen.
     */
    public boolean isOnboardingNotDone() {
        return !this.preferences.isParentingHubMenuOpened();
    }

    /**
     * True only when the products-and-points badge flag is stored and the feature configuration is
     * enabled.
     */
    public boolean hasPendingRewardsFlow() {
        return this.preferences.isShowProductsPointsNewBadge() && isProductFeatureEnabled();
    }

    public LiveData getInAppMediaFeed(String campaignName) {
        return this.repository.getHomeFeedInAppMedia(buildInAppMediaStoryRequest(campaignName));
    }

    public boolean isParentingEnabled() {
        return this.preferences.isParentingHubProfileOpened();
    }

    /**
     * When the navigate-from-profile flag is set, it is cleared and false is returned, so only the
     * first call after the flag was set returns false. Later calls return true.
     */
    public boolean checkOutage() {
        if (this.offerPreferences.isNavigateFromProfile()) {
            clearOutageFlag();
            return false;
        }
        return true;
    }

    public List getContentTypes() {
        return this.contentTypes;
    }

    public boolean isProductFeatureEnabled() {
        return this.productsAndPointsConfig.getConfiguration().isFeatureEnabled();
    }

    /**
     * True for 0, 1 or 2 successful scans. At 3 or more it returns false.
     */
    public boolean shouldShowTip() {
        int successScanCount = this.preferences.getSuccessScanCount();
        return successScanCount < 3;
    }

    /**
     * Returns the first element cast to InAppMediaStory, or null for a null or empty list.
     */
    public InAppMediaStory getFirstStory(List stories) {
        return (stories == null || stories.isEmpty()) ? null : (InAppMediaStory) stories.get(0);
    }

    /**
     * The placeholder is replaced with the page number, so page 2 produces
     * "pampers_cash_onboarding_next_2".
     */
    public void trackOnboardingNext(int pageNumber, String context) {
        String eventName =
                "pampers_cash_onboarding_next_[page_no]"
                        .replace("[page_no]", String.valueOf(pageNumber));
        this.analytics.trackCta(eventName, context);
    }

    /**
     * Comparison is case-insensitive, so a category written in any letter case matches. Null
     * params or an empty category give false.
     */
    public boolean isReferralScanned(DeeplinkParams params) {
        return (params != null)
                && (!TextUtils.isEmpty(params.getCategory()))
                && ("refer_a_friend_scanned_success".equalsIgnoreCase(params.getCategory()));
    }

    /**
     * Logs the popup as an error dialog with the translated message, empty extra fields and -1 in
     * the last argument.
     */
    public void trackAlreadyRedeemedPopup() {
        this.analytics.trackErrorDialogDetailed(
                "pop_up_already_redeemed_t_shirt",
                "already_redeemed_t_shirt",
                this.translator.translate("already_redeemed_t_shirt"),
                "",
                "",
                -1);
    }

    public SingleLiveEvent getFeedLiveData() {
        return feedLiveData;
    }

    public boolean isNotificationsEnabled() {
        return this.marketConfig.isRedeemPointsEnabled();
    }

    public boolean isRewardsTabEnabled() {
        return this.commonHelper.isRewardsEnabled();
    }

    public boolean isNotificationBadgeEnabled() {
        return this.notificationPermissionChecker.isEnabled();
    }

    public void trackExplorePampers() {
        this.analytics.trackExploreClubClick();
    }

    /**
     * Same event shape as trackAlreadyRedeemedPopup, but for a profile with no first scan.
     */
    public void trackNoFirstScanPopup() {
        this.analytics.trackErrorDialogDetailed(
                "pop_up_no_first_scan_no_t_shirt",
                "no_first_scan_no_t_shirt",
                this.translator.translate("no_first_scan_no_t_shirt"),
                "",
                "",
                -1);
    }

    /**
     * Returns "" when there is no profile. A profile with a null ID returns null, and
     * fillLoyaltyId treats both as missing.
     */
    String getLoyaltyId() {
        Profile profile = this.splashState.getProfile();
        return profile != null ? profile.getId() : "";
    }

    public boolean isMyBabyEnabled() {
        return this.marketConfig.isEarnPointsEnabled();
    }

    public void trackMyBabyHomeFeed() {
        this.analytics.trackScreenViewedByName("my_baby_homefeed");
    }

    public boolean isValueRevolutionActive() {
        return this.homeFeedConfigReader.isVariantBLayout();
    }

    public void trackMyBabyTab() {
        this.analytics.trackCta("my_baby", "home");
    }

    /**
     * False for an empty or null profile ID. Otherwise true only once saveLoyaltyId has stored
     * this ID.
     */
    public boolean isLoyaltyIdSaved() {
        String profileId = getProfileId();
        return !StringUtils.isNullOrEmpty(profileId)
                && this.preferences.getCanShowHeaderExpandedVersion().contains(profileId);
    }

    public void trackOnboardingCardViewed(int cardNumber) {
        EventPropertyMap data = new EventPropertyMap();
        data.put("position", cardNumber);
        analytics.trackWithScreenViewedCheck("Viewed Pampers Cash Onboarding Card", data);
    }

    /**
     * feeds must be non-null. A missing notification block counts as 0.
     */
    public int getNotificationCount(HomeFeedResponse feeds) {
        return (feeds.getNotification() == null) ? 0 : feeds.getNotification().getCount();
    }

    public void trackHistoryTab(String source) {
        this.analytics.trackCta("history", source);
    }

    public void trackInboxTab(String source) {
        this.analytics.trackCta("Inbox", source);
    }

    public int getOutageCount() {
        return this.offerPreferences.getCurrentTab();
    }

    /**
     * Right after a cash-success navigation, no CTA event is sent and the flag is cleared, so the
     * following call tracks normally.
     */
    public void trackOffersTab() {
        if (!isOffersNavigationFromCashSuccess()) {
            this.analytics.trackCta("Offers", "home");
        } else clearOutage();
    }

    public LiveData getValueAdvertise(ValueAdvertiseType type) {
        return this.valueAdvertisingRepository.getItemsForType(type);
    }

    /**
     * The source screen comes from the story provider. The factory receives 0 for both numeric
     * arguments and a StoryData whose flag is false, carrying the active story ID.
     */
    public StoryArgsData createStoryData(
            InAppMediaStory story, String mediaSessionId, String fiamLabel, String activeStoryId) {
        String sourceScreen = (String) this.storyScreenNameProvider.get();
        return this.storyArgsFactory.create(
                story,
                mediaSessionId,
                sourceScreen,
                fiamLabel,
                0,
                0,
                new StoryData(false, activeStoryId));
    }

    /**
     * source must be non-null because mapCatalogName calls equals on it. "rewards_catalog" is
     * reported as "catalog" and any other source passes through unchanged.
     */
    public void trackCouponTimer(String source) {
        this.analytics.trackCtaScreenOpen("coupon_timer", source, "order_details", mapCatalogName(source));
    }

    /**
     * The NOTIFICATIONS tab is reported as "offers". An unlisted tab gives "".
     */
    public String getTabName() {
        switch (currentTab) {
            case HOME:
                return "home";
            case REWARDS:
                return "rewards";
            case PARENTING:
                return "parenting";
            case NOTIFICATIONS:
                return "offers";
            default:
                return "";
        }
    }

    public Boolean resolveParentingNav(ParentingDeepLinkParams deepLinkParams) {
        return this.parentingRouteResolver.isHomeLinkRoute(deepLinkParams);
    }

    public void trackBabySectionVisit(String sourceOfVisit, String babyAge) {
        EventPropertyMap data = new EventPropertyMap();
        data.put("baby_age_in_month", babyAge);
        data.put("source_of_visit", sourceOfVisit);
        analytics.trackWithScreenViewedCheck("Visited My Baby Section", data);
    }

    public List getParentingTips() {
        return parentingTips;
    }

    /**
     * Always uses tab index 0, so "deals_points" is recorded as the last visited screen and
     * tracked as a screen view.
     */
    public void trackCashbackTab() {
        String tabName = getCashBackTabKey(0);
        this.deepLinkFlowData.setLastVisitedScreen(tabName);
        this.analytics.trackScreenViewedByName(tabName);
    }

    /**
     * Logs the custom event on the Braze instance for the given context, with no properties.
     */
    public void logBrazeOffersEvent(Context context) {
        Braze.getInstance(context).logCustomEvent("Braze Offers Event", null);
    }

    public ParentingDeepLinkParams resolveNavigation(DeeplinkParams deepLinkParams) {
        return deepLinkParamsProvider.toParentingHubNavigation(deepLinkParams);
    }

    public ViewModel getTabLiveData() {
        return offerViewModel;
    }

    public boolean isNotBlankText(String text) {
        return !StringUtils.isNullOrEmpty(text);
    }

    public SingleLiveEvent getRewardsData() {
        return rewardsData;
    }

    public ParentingDestination resolveParentingRoute(ParentingDeepLinkParams deepLinkParams) {
        return parentingRouteResolver.toDestination(deepLinkParams);
    }

    /**
     * Sends no event while the current tab is already PARENTING. Otherwise it reports the current
     * tab's route along with the given flag.
     */
    public void trackParentingTab(boolean parentingDestinationResolved) {
        if (!HomeTab.PARENTING.equals(currentTab))
            analytics.trackCtaWithFlag(currentTab.getRoute(), parentingDestinationResolved);
    }

    public ParentingScreen resolveParentingDetail(ParentingDeepLinkParams deepLinkParams) {
        return parentingRouteResolver.toScreen(deepLinkParams);
    }

    public void trackRewardsTab() {
        analytics.trackTabSwitch(getTabName(), "rewards");
    }

    public ParentingDependentHelper getParentingBase() {
        return this.parentingBase;
    }

    public void trackCatalogOpen() {
        analytics.trackMenuTerms();
    }

    /**
     * feeds must be non-null. A missing notification block gives 0 points.
     */
    public int getPointsCount(HomeFeedResponse feeds) {
        return (feeds.getNotification() == null) ? 0 : feeds.getNotification().getPoints();
    }

    public void trackHomeScreen() {
        analytics.trackMenuPampersTerms();
    }

    public PromoCardState applyValueRevolution(FeedPromoCard promoCard) {
        return this.promoCardsLiveData.getPromoDisplayState(promoCard);
    }

    public SingleLiveEvent getCashbackLiveData() {
        return cashbackData;
    }

    public List getHomeItems() {
        return this.homeItems;
    }

    public void trackRedeemScreen() {
        analytics.trackMenuPrivacyNotice();
    }

    /**
     * Tracks the change-email event before the link provider invokes the callback.
     */
    public void refreshProfile(Function2<String, Boolean, Unit> callback) {
        logChangeEmail();
        profileLinkHelper.invokeWithLink(callback);
    }

    public List getRewards() {
        return rewards;
    }

    /**
     * Tracks the do-not-sell menu event, then delegates to the link provider with the callback.
     */
    public void refreshProfileData(Function2<String, Boolean, Unit> callback) {
        logMenuDoNotSell();
        profileController.invokeWithLink(callback);
    }

    public String getHomeTabName() {
        return "home";
    }

    /**
     * Tracks the privacy-choice event, then delegates to the privacy choices provider with the
     * callback.
     */
    public void refreshProfileTag(Function2<String, Boolean, Unit> callback) {
        logPrivacyChoice();
        profileNavigator.invokeWithLink(callback);
    }

    public void trackWelcome() {
        analytics.trackParentsTips();
    }

    /**
     * Null or empty input changes nothing. Otherwise the items are appended, duplicates included,
     * and the whole list is re-sorted into natural order.
     */
    public void addOffers(List items) {
        if ((items != null) && !items.isEmpty()) {
            this.morePointsItems.addAll(items);
            Collections.sort(this.morePointsItems);
        }
    }

    public String getOutageKey() {
        return "rewards_catalog_outage";
    }

    /**
     * Stores the index as the current tab in OfferPreferences, where getOutageCount reads it back.
     */
    public void setOutageCount(int tabIndex) {
        offerPreferences.setCurrentTab(tabIndex);
    }

    public void trackScreen() {
        this.analytics.trackBalanceBoosters();
    }

    /**
     * Sets three A/B properties and the PDP test, all keyed by the profile ID, or by null when no
     * profile is loaded.
     */
    public void trackUserProfile() {
        if (this.splashState.getProfile() != null) {
            analytics.setMySectionAb(
                    myBabyFeedConfig.isMyBabySectionEnabled(),
                    splashState.getProfile().getId());
            trackAnalyticsUser(this.splashState.getProfile().getId());
            analytics.setMbsMpfAb(
                    myBabyFeedConfig.shouldShowFirstTimeNoRecoScreen(),
                    splashState.getProfile().getId());
            analytics.setMpfHeightWeightAb(
                    myBabyFeedConfig.isMpfHeightWeightEnabled(),
                    splashState.getProfile().getId());
        } else {
            analytics.setMySectionAb(
                    myBabyFeedConfig.isMyBabySectionEnabled(),
                    null);
            trackAnalyticsUser(null);
            analytics.setMbsMpfAb(
                    myBabyFeedConfig.shouldShowFirstTimeNoRecoScreen(),
                    null);
            analytics.setMpfHeightWeightAb(
                    myBabyFeedConfig.isMpfHeightWeightEnabled(),
                    null);
        }
    }

    public boolean isNowipesActive() {
        return this.noWipesHelper.shouldShowPointResultInSpecificMarket();
    }

    public String getSelectedFeature() {
        return selectedFeature;
    }

    /**
     * Reports the PDP tracking name, whether the PDP screen is enabled and its variant, all taken
     * from MyBabyFeedConfig, under the given user ID.
     */
    public void trackAnalyticsUser(String userId) {
        this.analytics.trackPdpScreenAbTest(
                myBabyFeedConfig.getPdpTrackingName(),
                myBabyFeedConfig.isPdpScreenEnabled(),
                myBabyFeedConfig.getPdpVariant(),
                userId);
    }

    private String mapCatalogName(String source) {
        if (source.equals("rewards_catalog")) {
            return "catalog";
        } else {
            return source;
        }
    }

    /**
     * Builds a fresh list from the factory on every call and compares the position with its size.
     * With four slots, position 4 returns true and position 3 returns false.
     */
    public boolean isLastSlot(int position) {
        return position == (this.listFactory.createList().size());
    }

    public SingleLiveEvent getNotificationsData() {
        return notificationsData;
    }

    public LiveData getRewardDetail(Reward rewardItem) {
        return this.rewardRedemptionLauncher.redeem(rewardItem);
    }

    /**
     * Passes the profile ID, which is "" without a profile, to the repository and returns its
     * answer.
     */
    public boolean isValueAdvertiseActive() {
        return valueAdvertisingRepository.markItemSeenIfUnseen(getProfileId());
    }

    /**
     * Returns "" when the remote template is missing. Otherwise "{loyaltyId}" is replaced with the
     * profile ID when one is available.
     */
    public String getSurveyUrl() {
        String surveyLink = getSegmentaSurveyLink();
        if (StringUtils.isNullOrEmpty(surveyLink)) {
            return "";
        }
        return fillLoyaltyId(surveyLink);
    }

    public void setRedemptionChecked(boolean checked) {
        cashbackData.setValue(checked);
    }

    /**
     * True when the cash profile menu applies, or when the parenting flag is set and cash is
     * either disabled or its onboarding is incomplete. For example, parenting set, cash enabled
     * and onboarding complete gives false unless the menu is cash.
     */
    public boolean shouldShowCashOnboarding() {
        return isCashProfileMenu()
                || (isParentingEnabled()
                && (!isPampersCashEnabled() || (isPampersCashEnabled() && !isOnboardingComplete())));
    }

    /**
     * String.replace substitutes every literal "retailer" in the template, then fills the loyalty
     * ID. The template "retailer/{loyaltyId}" with retailer "shopA" and ID "42" becomes
     * "shopA/42". An empty retailer leaves "retailer" in place.
     */
    public String getRetailerUrl(String retailer) {
        String idBindingUrl = getIdBindingUrl();
        if (StringUtils.isNullOrEmpty(idBindingUrl)) {
            return "";
        }
        if (!StringUtils.isNullOrEmpty(retailer)) {
            idBindingUrl = idBindingUrl.replace("retailer", retailer);
        }
        return fillLoyaltyId(idBindingUrl);
    }

    public void trackOutageScreen() {
        analytics.trackScreenViewedByName(getOutageKey());
    }

    /**
     * Returns "" without a profile but may return null when the profile has no ID. Callers guard
     * with isNullOrEmpty.
     */
    String getProfileId() {
        Profile profile = splashState.getProfile();
        if (profile == null) {
            return "";
        }
        return profile.getId();
    }

    public void refreshValueRevolution() {
        valueRevolutionPresenter.resetProgressState();
    }

    public void clearOutage() {
        offerPreferences.setOffersNavigationFromCashSuccess(false);
    }

    /**
     * Returns "" without a profile. isCashProfileMenu passes this tag to the value-test
     * configuration lookup.
     */
    String getUserTag() {
        Profile profile = splashState.getProfile();
        if (profile == null) {
            return "";
        }
        return profile.getUserTag();
    }

    public void clearOutageFlag() {
        offerPreferences.setNavigateFromProfile(false);
    }

    public void resetNewUserFlag() {
        this.preferences.setShouldNavigateMyRewardsFromHome(false);
    }

    public LiveData getHomeFeed() {
        return this.repository.homeFeed(this.localeHelper.getLocaleMap());
    }

    /**
     * Reads the profile twice, once to test and once to substitute. A missing ID leaves the
     * "{loyaltyId}" placeholder in the URL.
     */
    private String fillLoyaltyId(String url) {
        return (StringUtils.isNullOrEmpty(getLoyaltyId()))
                ? url
                : url.replace("{loyaltyId}", getLoyaltyId());
    }

    public void doNothing() {
    }

    public void trackLogout() {
        this.analytics.trackFeaturedRewards();
    }

    /**
     * Items are classified by type without regard to letter case, and each of the three item lists
     * is sorted only when the payload has items. checkTracking runs even when the response has no
     * rewards or content.
     */
    private void setHomeData(HomeResponse homeFeedResponse) {
        if (homeFeedResponse.getRewards() != null) {
            this.rewards.addAll(homeFeedResponse.getRewards());
        }
        if (homeFeedResponse.getContent() != null) {
            if (homeFeedResponse.getContent().getItems() != null) {
                for (HomeItemContent item : homeFeedResponse.getContent().getItems()) {
                    if ("get_more_points".equalsIgnoreCase(item.getType())) {
                        this.morePointsItems.add(item);
                    } else if ("tips_for_parents".equalsIgnoreCase(item.getType())) {
                        this.parentingTips.add(item);
                    } else {
                        this.homeItems.add(item);
                    }
                }
                Collections.sort(this.morePointsItems);
                Collections.sort(this.parentingTips);
                Collections.sort(this.homeItems);
            }
            if (homeFeedResponse.getContent().getTypes() != null) {
                this.contentTypes.addAll(homeFeedResponse.getContent().getTypes());
                Collections.sort(contentTypes);
            }
        }
        checkTracking();
    }

    /**
     * A missing notification or title key falls back to the default label key.
     */
    private String getTitle(Notifications notification) {
        if (notification == null || StringUtils.isNullOrEmpty(notification.getTitleKey())) {
            return "bottom_bar_notifications_label";
        }
        return notification.getTitleKey();
    }

    /**
     * The guide flag is hidden before the prompt is posted, so only the first qualifying response
     * delivers the scanning prompt. Later responses find the flag off.
     */
    void checkTracking() {
        if (this.preferences.isShowCameraGuideOnHome() && isMyBabyEnabled()) {
            this.preferences.hideCameraGuideOnHome();
            DurationConfig oneTimeScanningCta = this.homeScanningCtaRepository.getOneTimeScanningCta();
            homeLiveData.postValue(oneTimeScanningCta);
        }
    }

    /**
     * Writes the donation-menu-opened preference.
     */
    public void setOnboardingFlag(boolean flag) {
        this.preferences.setDonationMenuOpened(flag);
    }

    /**
     * Requests the personalized rewards endpoint with personalized=true and an empty final
     * argument. Each response is reduced to true only when it is successful and carries a
     * non-empty personalized reward ID.
     */
    public LiveData getPersonalizedRewards() {
        Map params = new HashMap();
        params.put("personalized", Boolean.TRUE.toString());
        return LiveDataTransformations.map(
                this.repository.getContentfulRewards(params,
                        CatalogueEndpoint.REWARDS_PERSONALIZED.getEndpoint(),
                        ""),
                (Function<ApiResponse, Boolean>) response -> hasPersonalizedReward(response));
    }

    /**
     * Sends a "CTA Clicked" event with the CTA, the screen name and the fixed type "button".
     */
    public void trackCtaClick(String cta, String trackingScreenName) {
        EventPropertyMap data = new EventPropertyMap();
        data.put("CTA", cta);
        data.put("screen_name", trackingScreenName);
        data.put("type", "button");
        analytics.trackWithScreenViewedCheck("CTA Clicked", data);
    }

    public void clearNewUserFlag() {
        this.preferences.setShowExplorePampersMenu(false);
    }

    public LiveData getNowipesResults() {
        return this.noWipesHelper.getPointsCalculatorLiveData();
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setValueRevolutionPromo(FeedPromoCard promoCard) {
        promoCardData.setValue(promoCard);
    }

    /**
     * A card with a story plays it; otherwise a card with a deep link opens it. A missing card, or
     * one with neither, is unavailable.
     */
    public PromoAction getPromoAction(FeedPromoCard promoCard) {
        if (promoCard == null) {
            return PromoAction.Unavailable.INSTANCE;
        }
        if (!StringUtils.isNullOrEmpty(promoCard.getContentfulStoryId())) {
            return PromoAction.Story.INSTANCE;
        }
        if (!StringUtils.isNullOrEmpty(getPromoLink(promoCard))) {
            return PromoAction.OpenLink.INSTANCE;
        }
        return PromoAction.Unavailable.INSTANCE;
    }

    /**
     * promoCard must be non-null; getPromoAction checks this before calling.
     */
    public String getPromoLink(FeedPromoCard promoCard) {
        return promoCard.getDeeplink();
    }

    public boolean isValueRevolutionEnabled() {
        return this.homeFeedConfigReader.getHasConfiguration();
    }

    /**
     * Each call creates a separate mediator watching the shared promo-card source. Per
     * MediatorLiveData rules, the source is observed only while this mediator has active
     * observers.
     */
    public LiveData getFilteredFeed(String campaignId) {
        MediatorLiveData promoCard = new MediatorLiveData<>();
        promoCard.addSource(promoCardsLiveData,
                cmsResponse -> updatePromoCard(campaignId, promoCard, (List) cmsResponse));
        return promoCard;
    }

    /**
     * Mutates the given card in place, setting its media session ID from the story provider, and
     * returns the same instance.
     */
    public FeedPromoCard applyPromoLocale(FeedPromoCard promoCard) {
        promoCard.setMediaSessionId((String) this.storyScreenNameProvider.get());
        return promoCard;
    }

    public ScanningNavigation resolveScanningNav(DeeplinkParams deeplinkParams) {
        return deepLinkParamsProvider.toScanningNavigation(deeplinkParams);
    }

    /**
     * The two checks are independent, so both flags can be set in one call. Neither is ever
     * cleared here.
     */
    public void checkOnboardingFlags() {
        if (!isFeatureToggled() && !hasPendingRewardsFlow()) {
            setProfileFlag(true);
        }
        if (isPampersCashEnabled() && !isOnboardingComplete()) {
            setOnboardingFlag(true);
        }
    }

    public void setParentingRequested(boolean flag) {
        this.parentingRequested = flag;
    }

    /**
     * Rebuilds the factory list on each call. A position outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public int getSlotValue(int position) {
        List<Integer> items = listFactory.createList();
        return items.get(position);
    }

    /**
     * Clearing first means a repeated call replaces the cached lists rather than appending
     * duplicates. The lists are refilled by onHomeResponse when a response passes through the
     * mapping.
     */
    public LiveData getHomeFeedData() {
        rewards.clear();
        contentTypes.clear();
        parentingTips.clear();
        morePointsItems.clear();
        homeItems.clear();
        HashMap params = new HashMap();
        params.put("locale", translationLocaleProvider.getLocale());
        // The mapping returns the response unchanged; its only effect is the side effect of
        // filling the lists.
        return LiveDataTransformations.map(this.repository.home(params),
                (Function<ApiResponse, ApiResponse>) cmsResponse -> onHomeResponse(cmsResponse));
    }

    /**
     * Writes the parenting-hub menu preference that isOnboardingNotDone negates.
     */
    public void setRewardsFlag(boolean flag) {
        this.preferences.setParentingHubMenuOpened(flag);
    }

    public List getMorePointsItems() {
        return morePointsItems;
    }

    /**
     * Tracks the home screen view, then the first-home-screen A/B event. A social provider that
     * cannot be resolved is reported as the fallback value.
     */
    public void trackSocialProvider() {
        this.analytics.trackScreenViewedByName(getHomeTabName());
        String socialProvider =
                SocialProvider.getSocialProviderOrFallbackToNone(this.authManager.getSocialProvider());
        analytics.trackFirstHomeScreenAb(
                socialProvider, this.abTestingManager.getOnboardingVariant(),
                this.abTestingManager.getTwoFactorVariant());
    }

    /**
     * Writes the preference that isParentingEnabled reads and that shouldShowCashOnboarding
     * depends on.
     */
    public void setProfileFlag(boolean flag) {
        this.preferences.setParentingHubProfileOpened(flag);
    }

    public int getNotificationIconRes() {
        return getNotificationIcon(this.homeConfig.getBottomBarConfiguration().getNotifications());
    }

    public LiveData getCashbackOffers() {
        return this.cashBackEligibilityRepository.isCashBackEnabled();
    }

    public void resetFlags() {
        this.preferences.setShowProductsPointsNewBadge(false);
    }

    /**
     * A scan deep link skips the scanning intro when the scan configuration shows no intro screen.
     */
    public boolean isDirectScanEnabled() {
        return !scanConfig.shouldShowIntroScreen();
    }

    /**
     * The level-down dialog belongs to the tiering markets.
     */
    public boolean isLevelDownDialogEnabled() {
        return commonBase.isTieringEnabled();
    }

    /**
     * A parenting request waits only until the home screen is shown again.
     */
    public void clearPendingState() {
        this.parentingRequested = false;
    }

    public void setInboxMessageId(String messageId) {
        this.inboxMessageId = messageId;
    }

    /**
     * Posts 0 with setValue, so it must run on the main thread.
     */
    public void clearNotifications() {
        notificationsData.setValue(0);
    }

    public LiveData getNewContentIndicator() {
        return newContentIndicator;
    }

    /**
     * Only a change is posted, so an observer that sets the value it received is not called again.
     */
    public void setNewContentIndicator(Boolean visible) {
        // visible must be non-null or equals throws. Since the initial value is null, a first call
        // with false still posts.
        if (!visible.equals(newContentIndicator.getValue())) {
            newContentIndicator.setValue(visible);
        }
    }

    public void setWinConsentGiven(boolean given) {
        this.winConsentGiven = given;
    }

    /**
     * create ignores modelClass and always builds a HomeViewModel from the injected dependencies,
     * so this factory should only serve HomeViewModel requests.
     */
    public static class HomeViewModelFactory implements ViewModelProvider.Factory {
        private final HomeViewModelDependencies component;

        @Inject
        public HomeViewModelFactory(HomeViewModelDependencies component) {
            this.component = component;
        }

        @Override
        public ViewModel create(Class modelClass) {
            return new HomeViewModel(this.component);
        }
    }
}
