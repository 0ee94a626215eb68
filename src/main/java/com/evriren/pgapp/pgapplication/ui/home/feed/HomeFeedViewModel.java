package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.adzerk.android.sdk.AdzerkSdk;
import com.adzerk.android.sdk.rest.Content;
import com.adzerk.android.sdk.rest.Decision;
import com.adzerk.android.sdk.rest.DecisionResponse;
import com.adzerk.android.sdk.rest.Event;
import com.adzerk.android.sdk.rest.Placement;
import com.adzerk.android.sdk.rest.Request;
import com.evriren.pgapp.api.FetchState;
import com.evriren.pgapp.api.RewardsAllCategoryWrapper;
import com.evriren.pgapp.api.bereinvention.endpoints.CatalogueEndpoint;
import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.MilestoneCashBack;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.RewardSorting;
import com.evriren.pgapp.api.models.TierInformation;
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressResponse;
import com.evriren.pgapp.api.models.survey.SurveyBE;
import com.evriren.pgapp.api.models.survey.SurveyRequest;
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.requests.InAppMediaStoryRequest;
import com.evriren.pgapp.api.requests.SessionCountRequest;
import com.evriren.pgapp.api.requests.SocialProvider;
import com.evriren.pgapp.api.requests.WelcomeApiRequest;
import com.evriren.pgapp.api.requests.badges.BadgesRequest;
import com.evriren.pgapp.api.responses.BannerCard;
import com.evriren.pgapp.api.responses.CatalogueOrderHistoryResponse;
import com.evriren.pgapp.api.responses.Category;
import com.evriren.pgapp.api.responses.CategoryResponse;
import com.evriren.pgapp.api.responses.EarnMechanismOffer;
import com.evriren.pgapp.api.responses.HomeFeedResponse;
import com.evriren.pgapp.api.responses.InAppMediaStories;
import com.evriren.pgapp.api.responses.Question;
import com.evriren.pgapp.api.responses.RedemptionFeedback;
import com.evriren.pgapp.api.responses.RewardsDataWrapper;
import com.evriren.pgapp.api.responses.TeaserRewardsResponse;
import com.evriren.pgapp.api.responses.TimeResponse;
import com.evriren.pgapp.api.responses.WelcomeApiResponse;
import com.evriren.pgapp.api.responses.WelcomeCard;
import com.evriren.pgapp.api.responses.badges.BadgesResponse;
import com.evriren.pgapp.api.responses.diapersizetracker.DependentRecommendation;
import com.evriren.pgapp.api.responses.diapersizetracker.DiaperSurveyEligibilityResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.pgapplication.ui.authentication.AuthManager;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackPreferences;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.SocialOfferCardsProvider;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoCardState;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoCardManager;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.WelcomeUserFragment;
import com.evriren.pgapp.pgapplication.ui.home.CashBackPromoCardMapper;
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingCardData;
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryFilter;
import com.evriren.pgapp.pgapplication.ui.story.presentation.ScaleResult;
import com.evriren.pgapp.pgapplication.ui.tshirtgift.GiftingTShirtPreferences;
import com.evriren.pgapp.pgapplication.utilities.extensions.ListExtensionsKt;
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.evriren.pgapp.pgapplication.utilities.SpannableTextFormatter;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;
import com.braze.models.cards.Card;
import com.pg.analytics.AnalyticsTracker;
import com.pg.daos.ApiResultStateWithData;
import com.pg.daos.kevel.KevelResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.inject.Inject;

public class HomeFeedViewModel extends ViewModel {
    /**
     * Static, so one value is shared by every instance in the process rather than per screen;
     * resetFeedback is the only method in this class that writes it, setting it back to false
     * together with the rest of the feedback form state.
     */
    static Boolean shownFlag = Boolean.FALSE;
    /**
     * Created lazily by getPromoCards and null before that call. showPromoCards and
     * loadPromoCardsCache post the sorted card list to it without creating it, so getPromoCards
     * has to run before either of them.
     */
    private MediatorLiveData homeFeedLiveData;
    /**
     * The current top-banner notification, set through setNotificationCard or recordCard. Banner
     * tracking reads it through getNotificationCard, and isAppNotificationLink,
     * shouldOpenInWebView and logNotificationClick dereference it without a check, so those three
     * need a card to have been set first.
     */
    private com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notificationCard;
    /**
     * Counts completed cycles: onCycleCompleted increments it and resetFlags sets it back to zero.
     * shouldFetchRewardProgress only answers true while it is still zero, so one completed cycle
     * stops further reward progress fetches until the next reset.
     */
    private short cycleCount;
    /**
     * The last non-null redemption feedback taken from a welcome response;
     * updateRedemptionFeedback leaves the earlier value in place when a response carries none, so
     * this never goes back to null once set.
     */
    private RedemptionFeedback redemptionFeedback;
    /**
     * Written by setCardFlag and setFlag. refreshFeed consults it only while the active offers
     * section is visible; with that section hidden a refresh goes ahead whatever this holds.
     */
    private boolean cardFlag;
    private boolean lastCardFlag;
    private boolean someFlag;
    /**
     * Returned by getPageSize and not changed anywhere in this class.
     */
    private int pageSize = 2;
    /**
     * Reward lists of the latest feed response. postHomeFeed fills them, turning a null list into
     * an empty one, and clearRewards empties them after a failed feed call so no section keeps
     * rewards from an earlier load.
     */
    private final MutableLiveData redeemableRewardsLiveData = new MutableLiveData();
    private final MutableLiveData potentialRewardsLiveData = new MutableLiveData();
    private final MutableLiveData featuredRewardsLiveData = new MutableLiveData();
    private final MutableLiveData clubHighlightsLiveData = new MutableLiveData();
    /**
     * The whole latest successful feed response as posted by postHomeFeed and exposed by
     * getHomeFeed.
     */
    private final MutableLiveData homeFeedResponseLiveData = new MutableLiveData();
    /**
     * Survey content that handleSurveyResponse posts once a survey with at least one question
     * arrives; getSurvey and getSurveyLiveData both return this same object.
     */
    private final MutableLiveData surveyCardsLiveData = new MutableLiveData();
    /**
     * Refresh signal stream: emitRefresh pushes a singleton into it, and as a PublishSubject it
     * delivers only items emitted after a subscriber attached, so a late subscriber does not see
     * an earlier refresh.
     */
    private final io.reactivex.subjects.PublishSubject subject = io.reactivex.subjects.PublishSubject.create();
    private final SingleLiveEvent rewardsEvents = new SingleLiveEvent();
    private final SingleLiveEvent rewardsCategoryEvent = new SingleLiveEvent();
    private final SingleLiveEvent surveyUnavailableEvent = new SingleLiveEvent();
    private final SingleLiveEvent surveyRequestedEvent = new SingleLiveEvent();
    private final SingleLiveEvent parentingCardEvent = new SingleLiveEvent();
    private final SingleLiveEvent parentingCardErrorEvent = new SingleLiveEvent();
    private final SingleLiveEvent rewardsSortEvent = new SingleLiveEvent();
    private final MutableLiveData nextActionCardErrorLiveData = new MutableLiveData();
    private final SingleLiveEvent surveyClosedEvent = new SingleLiveEvent();
    private final SingleLiveEvent offerSectionVisible = new SingleLiveEvent();
    private final SingleLiveEvent welcomeBannerVisible = new SingleLiveEvent();
    private final SingleLiveEvent defaultBannerVisible = new SingleLiveEvent();
    private final SingleLiveEvent ltvMilestoneVisible = new SingleLiveEvent();
    private final SingleLiveEvent noWelcomeCardVisible = new SingleLiveEvent();
    private final SingleLiveEvent diaperSurveyEligible = new SingleLiveEvent();
    private final SingleLiveEvent activeOffersVisible = new SingleLiveEvent();
    private final SingleLiveEvent offerTileBoosterState = new SingleLiveEvent();
    private final SingleLiveEvent productSectionVisible = new SingleLiveEvent();
    private final SingleLiveEvent welcomeResponseEvent = new SingleLiveEvent();
    private final SingleLiveEvent rewardsHeaderEvent = new SingleLiveEvent();
    private final SingleLiveEvent promoCardsAvailable = new SingleLiveEvent();
    private final SingleLiveEvent promoCardsEvent = new SingleLiveEvent();
    private final MutableLiveData selectedPromoCard = new MutableLiveData();
    private final SingleLiveEvent openedPromoCard = new SingleLiveEvent();
    private final MutableLiveData scrollPosition = new MutableLiveData();
    private final MutableLiveData exploreRewardsHeaderBackground = new MutableLiveData();
    private final MutableLiveData welcomeApiResponse = new MutableLiveData();
    /**
     * Two sorting entries followed by one entry per category, built by mapRewardCategories.
     * fetchRewardCategories clears it before each request, and the getters hand out this list
     * itself rather than a copy, so callers see later changes to it.
     */
    private final List rewardCategories = new ArrayList<>();
    /**
     * Rewards stored by storeRewards for any list mode other than ALL_REWARDS; storeRewards
     * appends to this list rather than replacing its contents.
     */
    private final List forMeRewards = new ArrayList<>();
    /**
     * Rewards of the latest ALL_REWARDS load; storeRewards clears and refills it, so it holds the
     * result of one load at a time.
     */
    private final List allRewards = new ArrayList<>();
    /**
     * What getWelcomeResponse returns. Its source is either the current welcome request or, while
     * the request waits for promo codes, the offer card provider; handlers swap those sources in
     * and out.
     */
    private final MediatorLiveData welcomeApiLiveData = new MediatorLiveData();
    /**
     * The LiveData of the welcome request in flight, remembered so requestWelcomeApi can detach it
     * before starting another request; without that, responses of an older request would still
     * reach welcomeApiLiveData.
     */
    private LiveData welcomeRequestSource;
    /**
     * This and offerTileBoosterLiveData listen to the offer card provider only until a non-empty
     * list arrives; their handlers then remove the provider as a source, so later lists are
     * ignored until the matching getter attaches it again.
     */
    private final MediatorLiveData activeOffersLiveData = new MediatorLiveData();
    private final MediatorLiveData offerTileBoosterLiveData = new MediatorLiveData();
    private final SingleLiveEvent promoStoryEvent = new SingleLiveEvent();
    private boolean firstLoad = true;
    private boolean rewardProgressPending;
    private boolean bannerClosed;
    private String selectedFilterCode;
    private String selectedSortCode;
    private List offerCards;
    /**
     * Set to true in the constructor. trackOfferImpressionOnce sends the offer impression only
     * while it is true and then clears it; resetOfferImpression, which resetImpressions calls,
     * arms it again.
     */
    private boolean offerImpressionPending;
    /**
     * Set to true in the constructor and cleared by trackParentingImpressions after it has sent
     * the banner and question impressions together.
     */
    private boolean parentingImpressionPending;
    /**
     * Both start true; trackAchievementsImpression and trackPreemiesImpression each send their
     * event only while their flag is true and then clear it, and resetImpressions sets them true
     * again.
     */
    private boolean achievementsImpressionPending;
    private boolean preemiesImpressionPending;
    private boolean showPromoTutorial = true;
    /**
     * Diaper tracker flags: both start true and resetDiaperImpressions sets both true again.
     * trackDiaperInvitation and trackDiaperRecommendation clear them once their event has gone
     * out, while setDiaperRecommendation arms the recommendation flag itself when it finds it
     * cleared.
     */
    private boolean diaperInvitationPending;
    private boolean diaperRecommendationPending;
    /**
     * Starts true; trackUserStatus clears it before sending the user status impression, so that
     * event goes out once per arming through setUserStatusImpressionPending.
     */
    private boolean userStatusImpressionPending;
    /**
     * Shared with FeedNavigation and returned by both getNextActionEntryPoint and
     * getEntryPointEvent, so a value written through either path reaches the same observers.
     */
    private final MutableLiveData<com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint> nextActionEntryPoint = new MutableLiveData<>();
    private boolean productImpressionPending;
    private boolean productViewTrackingPending;
    private boolean brazeCardTracked;
    private boolean brazeViewTracked;
    private boolean spaceViewHidden;
    /**
     * Built from nextActionEntryPoint during field initialisation. Java runs field initialisers in
     * textual order, so nextActionEntryPoint has to stay declared above this field or
     * FeedNavigation would receive null.
     */
    private final FeedNavigation navigation = new FeedNavigation(nextActionEntryPoint);
    private final SingleLiveEvent<Void> surveyImpressionEvent = new SingleLiveEvent<>();
    private boolean surveyLoaded;
    private NetworkStatusObserver networkStatusObserver;
    /**
     * Epoch milliseconds of the previous isDoubleClick call, zero before any call.
     */
    private long lastClickTime;
    /**
     * Server time in milliseconds stored by handleTimeResponse; it stays zero until a time call
     * succeeds, and createMilestoneItem uses it only when it is positive.
     */
    private long serverTime;
    private SingleLiveEvent feedRefreshEvent;
    private SingleLiveEvent feedCloseEvent;
    /**
     * Starts as an empty wrapper; hasEarnMechanismOffer replaces it with the first earn-mechanism
     * offer and the first milestone each time that check returns true.
     */
    private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.EarnMechanismOfferDataWrapper earnMechanismCardData;
    private final SingleLiveEvent promoDetailsEvent;
    private final SingleLiveEvent storyCloseEvent;
    private final SingleLiveEvent diaperSurveyEligibility;
    /**
     * Written by setRewardProgressId; trackDiaperInvitation reads it as the id of the invitation
     * event and sets it back to null once the event is sent.
     */
    private String rewardProgressId;
    /**
     * This and the next four fields are written together by setDiaperRecommendation and cleared
     * together by trackDiaperRecommendation after its event has gone out; that event needs scanId
     * and campaignId both non-null.
     */
    private String scanId;
    private String campaignId;
    private final SingleLiveEvent tutorialEvent;
    private FeedPromoCard selectedCard;
    private String offerName;
    private String offerCategory;
    private final SingleLiveEvent quizInfoEvent;
    private final SingleLiveEvent marketInfoVisible;
    private final SingleLiveEvent cardDetailsEvent;
    private final SingleLiveEvent muteState;
    private final SingleLiveEvent scaleModeEvent;
    private final SingleLiveEvent scaleResultEvent;
    private final SingleLiveEvent storyActionEvent;
    private final SingleLiveEvent cardClickEvent;
    private final SingleLiveEvent dismissEvent;
    private final SingleLiveEvent loadingState;
    private boolean storiesLoaded;
    private final SingleLiveEvent storyPaused;
    private final SingleLiveEvent milestoneTrackerVisible;
    /**
     * Feedback form state starting at STARS, rating 0, option 0 and visible; resetFeedback
     * restores exactly these values.
     */
    private final MutableLiveData feedbackViewType;
    private final MutableLiveData feedbackRating;
    private final MutableLiveData feedbackOption;
    private final MutableLiveData feedbackVisible;
    /**
     * Collaborators, each assigned once in the constructor from HomeFeedDependencies. Several
     * field names differ from the getter that fills them, for example analytics comes from
     * getSegmentApiManager and homeFeedPreferences from getSessionStateFlowData, so trace a field
     * by its assignment rather than by its name.
     */
    private final com.evriren.pgapp.api.repositories.PgRepository repository;
    private final com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider apiUtils;
    private final com.pg.analytics.AnalyticsTracker analytics;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.FeedSectionIdsProvider layoutModelFactory;
    private final com.evriren.pgapp.pgapplication.ui.SplashState globalData;
    private final com.evriren.pgapp.pgapplication.deeplink.DeeplinkValidator deepLinkConfigHelper;
    private final com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager valueAdvertisingConfig;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.FeedStateStore valueAdvertisingStore;
    private final com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig abTestingManager;
    private final com.evriren.pgapp.pgapplication.ui.authentication.AuthManager authManager;
    private final com.evriren.pgapp.pgapplication.ui.cashback.CashBackPreferences cashBackPreferences;
    private final com.evriren.pgapp.pgapplication.ui.tshirtgift.GiftingTShirtPreferences tShirtPreferences;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.bestnextaction.BestNextActionCardSource bestNextActionCardProvider;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.bestnextaction.BestNextActionCardChecker bestNextActionConfig;
    private final com.evriren.pgapp.pgapplication.utilities.TextHighlighter textHighlighter;
    private final com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider referralConfig;
    private final com.evriren.pgapp.pgapplication.ui.home.ReferralNotificationFormatter notificationBubbleProvider;
    private final com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard.AutoTransferTextFormatter cashBackAutoTransferHelper;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader homeFeedConfig;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.RewardsHomeStore homeFeedPreferences;
    private final com.evriren.pgapp.translation.TranslationLocaleProvider translationLocaleProvider;
    private final com.evriren.pgapp.pgapplication.translation.TranslationStore translationManager;
    private final com.evriren.pgapp.common.RegionChecker marketMapper;
    private final com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubSingleLiveEvent newArticlesLiveData;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.SurveyCardStore surveyCardManager;
    private final com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper parentingCardHelper;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig diaperTrackerConfig;
    private final com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ParentingHubConfigProvider parentingCardConfig;
    private final com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedCardMapper parentingCardStateHolder;
    private final com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingHubAnalytics parentingAnalytics;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.FeedCompletionTracker parentingCardEvents;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.HomeContentCards notificationCardsProvider;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.LatestCardFeed surveyCardLiveData;
    private final com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.ScanSuccessChecker scanSuccessHelper;
    private final com.evriren.pgapp.pgapplication.ui.cashback.offer.SocialOfferCardsProvider socialOfferCardsProvider;
    private final com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor offerCardsMapper;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper valueRevolutionCacheHelper;
    private final com.evriren.pgapp.common.EnvironmentConfig appFeatureConfig;
    private final com.evriren.pgapp.common.utilities.AppExecutors appExecutors;
    private final com.evriren.pgapp.preferences.AppPreferences preferences;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomePromoCardProvider promoCardRepository;
    private final com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.questionNBA.HomeFeedParentingQuestionsNBAViewModel questionCardProvider;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager diaperSizeTrackerHelper;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoCardManager promoCardManager;
    private final com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaConfigProvider inAppMediaConfigProvider;
    private final com.evriren.pgapp.pgapplication.ui.home.CashBackPromoCardMapper cashBackPromoCardMapper;
    private final com.evriren.pgapp.pgapplication.ui.story.domain.StoryMapperProvider storySessionProvider;
    private final com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsFactory storyArgsMapper;
    private final com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsConfigProvider actionCardsConfig;
    private final com.evriren.pgapp.pgapplication.ui.story.domain.StoryViewedStore storyViewedStore;
    private final com.evriren.pgapp.pgapplication.ui.story.domain.StoryFilter storyFilter;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoUseCase promoClosedLiveData;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.domain.PromoContent promoContent;
    private final com.evriren.pgapp.pgapplication.ui.story.presentation.ScaleModeCalculator scaleModeCalculator;
    private final com.evriren.pgapp.pgapplication.ui.story.presentation.ScaleResultCalculator scaleResultCalculator;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.data.PromoDataSource promoDataSource;
    private final com.evriren.pgapp.pgapplication.utilities.SpannableTextFormatter spannableTextFormatter;
    private final com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider catalogueConfig;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.kevel.KevelConfigLoader kevelConfigLoader;
    private final com.evriren.pgapp.pgapplication.ui.badges.BadgesFlowDataStore badgesFlowDataStore;
    private final com.evriren.pgapp.pgapplication.ui.inappmedia.StoryCacheExpirationProvider inAppMediaSettingsProvider;
    private final com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeatureFlagHelper brazeFeatureFlagHelper;
    private com.evriren.pgapp.pgapplication.utilities.fileCache.JsonFileCache jsonFileCache;
    private final com.evriren.pgapp.pgapplication.ui.redemption.RedemptionFeedbackLoopProvider redemptionFeedbackLoopProvider;

    /**
     * Sets the per-instance defaults first (pending flags armed, empty filter and sort codes, zero
     * click and server times, fresh events and feedback values) and then copies every collaborator
     * out of dependencies. Initialisers written with the field declarations have already run when
     * this body starts, and the one boxed zero serves as the starting rating and option.
     */
    public HomeFeedViewModel(HomeFeedDependencies dependencies) {
        Integer integer = 0;
        rewardProgressPending = false;
        bannerClosed = false;
        selectedFilterCode = "";
        selectedSortCode = "";
        offerCards = new ArrayList<>();
        offerImpressionPending = true;
        parentingImpressionPending = true;
        achievementsImpressionPending = true;
        preemiesImpressionPending = true;
        diaperInvitationPending = true;
        diaperRecommendationPending = true;
        userStatusImpressionPending = true;
        lastClickTime = 0L;
        serverTime = 0L;
        feedRefreshEvent = new SingleLiveEvent();
        feedCloseEvent = new SingleLiveEvent();
        earnMechanismCardData = new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.EarnMechanismOfferDataWrapper();
        promoDetailsEvent = new SingleLiveEvent();
        storyCloseEvent = new SingleLiveEvent();
        diaperSurveyEligibility = new SingleLiveEvent();
        rewardProgressId = null;
        scanId = null;
        campaignId = null;
        tutorialEvent = new SingleLiveEvent();
        selectedCard = null;
        offerName = null;
        offerCategory = null;
        quizInfoEvent = new SingleLiveEvent();
        marketInfoVisible = new SingleLiveEvent();
        cardDetailsEvent = new SingleLiveEvent();
        muteState = new SingleLiveEvent();
        scaleModeEvent = new SingleLiveEvent();
        scaleResultEvent = new SingleLiveEvent();
        storyActionEvent = new SingleLiveEvent();
        cardClickEvent = new SingleLiveEvent();
        dismissEvent = new SingleLiveEvent();
        loadingState = new SingleLiveEvent();
        storiesLoaded = false;
        storyPaused = new SingleLiveEvent();
        milestoneTrackerVisible = new SingleLiveEvent();
        feedbackViewType = new MutableLiveData(com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop.FeedbackAnswerType.STARS);
        feedbackRating = new MutableLiveData(integer);
        feedbackOption = new MutableLiveData(integer);
        feedbackVisible = new MutableLiveData(Boolean.TRUE);
        repository = dependencies.getRepository();
        apiUtils = dependencies.getApiUtils();
        analytics = dependencies.getSegmentApiManager();
        layoutModelFactory = dependencies.getFeedHomeLayoutModelFactory();
        globalData = dependencies.getGlobalData();
        deepLinkConfigHelper = dependencies.getDeepLinkConfigHelper();
        valueAdvertisingConfig = dependencies.getValueAdvertisingConfigurationProvider();
        valueAdvertisingStore = dependencies.getClubHighlightsConfigProvider();
        abTestingManager = dependencies.getAbTestingManager();
        authManager = dependencies.getSignInData();
        cashBackPreferences = dependencies.getCashBackFlowData();
        tShirtPreferences = dependencies.getTShirtFlowData();
        bestNextActionCardProvider = dependencies.getBestNextActionCardProvider();
        bestNextActionConfig = dependencies.getBestNextActionCardConfigProvider();
        textHighlighter = dependencies.getImageSpanHelper();
        referralConfig = dependencies.getReferralConfigProvider();
        notificationBubbleProvider = dependencies.getHomeFeedRafNotificationBubbleProvider();
        cashBackAutoTransferHelper = dependencies.getCashBackAutoTransferHelper();
        homeFeedConfig = dependencies.getHomeFeedConfigurationProvider();
        homeFeedPreferences = dependencies.getSessionStateFlowData();
        translationLocaleProvider = dependencies.getTranslationLocaleProvider();
        translationManager = dependencies.getTranslationManager();
        marketMapper = dependencies.getEnvironmentToMarketMapper();
        newArticlesLiveData = dependencies.getParentingTabBubbleLiveData();
        surveyCardManager = dependencies.getSurveyFlowData();
        parentingCardHelper = dependencies.getDefaultBabyProvider();
        diaperTrackerConfig = dependencies.getDiaperSizeTrackerConfigurationProvider();
        parentingCardConfig = dependencies.getHomeParentingConfigurationProvider();
        parentingCardStateHolder = dependencies.getHomeFeedParentingCardDataMapper();
        parentingAnalytics = dependencies.getParentingAnalyticsProvider();
        parentingCardEvents = dependencies.getFeedExtraSpaceHandler();
        notificationCardsProvider = dependencies.getHomeFeedsProvider();
        surveyCardLiveData = dependencies.getSurveyFeedCards();
        scanSuccessHelper = dependencies.getReceiptScanSuccessProvider();
        socialOfferCardsProvider = dependencies.getOfferFeedCards();
        offerCardsMapper = dependencies.getCashBackPromoBrazeCardHelper();
        valueRevolutionCacheHelper = dependencies.getValueRevolutionCacheHelper();
        appFeatureConfig = dependencies.getConfiguration();
        appExecutors = dependencies.getAppExecutors();
        preferences = dependencies.getPgPreferences();
        promoCardRepository = dependencies.getPromoCardsBrazeManager();
        questionCardProvider = dependencies.getHomeFeedParentingCardDataProvider();
        diaperSizeTrackerHelper = dependencies.getDiaperSizeTrackerHelper();
        promoCardManager = dependencies.getPromoCardsDataProvider();
        inAppMediaConfigProvider = dependencies.getInAppMediaConfigProvider();
        cashBackPromoCardMapper = dependencies.getTransformBrazeCardsProvider();
        storySessionProvider = dependencies.getMediaSessionIdManager();
        storyArgsMapper = dependencies.getStoryArgsDataMapper();
        actionCardsConfig = dependencies.getActionCardsConfigurationProvider();
        storyViewedStore = dependencies.getSeenUnSeenManager();
        storyFilter = dependencies.getPrioritisationManager();
        promoClosedLiveData = dependencies.getRefreshPromoSectionLiveData();
        promoContent = dependencies.getCarouselTranslationManager();
        scaleModeCalculator = dependencies.getHighlightedStoryStateProvider();
        scaleResultCalculator = dependencies.getStoryPreviewStateProvider();
        promoDataSource = dependencies.getCarouselPlaceHolderTextProvider();
        spannableTextFormatter = dependencies.getSpanTextHelper();
        catalogueConfig = dependencies.getCatalogueConfigurationProvider();
        kevelConfigLoader = dependencies.getKevelConfigProvider();
        badgesFlowDataStore = dependencies.getBadgesFlowData();
        inAppMediaSettingsProvider = dependencies.getInAppMediaCacheConfigurationProvider();
        brazeFeatureFlagHelper = dependencies.getBrazeFeatureFlagProvider();
        jsonFileCache = dependencies.getCacheFileManager();
        redemptionFeedbackLoopProvider = dependencies.getFeedbackLoopConfigurationProvider();
        networkStatusObserver = dependencies.getNetworkStatusObserver();
    }

    /**
     * Static bridges like this one let the observer lambdas and callbacks in this class reach
     * private handlers; this one forwards each promo card list emitted to getPromoCards' mediator
     * on to handlePromoCards.
     */
    public static void onPromoCardsSource(HomeFeedViewModel viewModel, List list) {
        viewModel.handlePromoCards(list);
    }

    /**
     * Stamps the card with the media session id the session provider currently holds; prepareCards
     * runs it on every card before numbering them.
     */
    private void applySessionId(FeedPromoCard card) {
        card.setMediaSessionId((String) storySessionProvider.get());
    }

    private void resetDiaperImpressions() {
        diaperInvitationPending = true;
        diaperRecommendationPending = true;
    }

    /**
     * Sends one event per parenting question, each carrying the question text and the youngest
     * baby's age; a blank question or age leaves its key out instead of sending an empty value.
     * The card data is fetched from the provider afresh on each pass of the loop.
     */
    private void trackParentingQuestionImpressions() {
        for (int index = 0; index < questionCardProvider.getCardData().getQuestions().size(); index++) {
            com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
            putIfNotEmpty(properties, "title", ((Question) questionCardProvider.getCardData().getQuestions().get(index)).getQuestion());
            putIfNotEmpty(properties, "baby_age_in_month", formatBabyAge(questionCardProvider.getCardData().getYoungestBabyAge()));
            analytics.trackEvent("Parenting Homefeed Card Viewed", properties);
        }
    }

    public static kotlin.Unit onCardVisibleTracked(HomeFeedViewModel viewModel, List list,
            com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.ImpressionType type, FeedPromoCard card) {
        return viewModel.trackCardVisible(list, type, card);
    }

    /**
     * Runs on the background executor through saveWelcomeResponseAsync. It writes the response to
     * the first cache, writes it to the welcome cache inside prepareWelcomeResponse, posts it on
     * welcomeResponseEvent with postValue because this is off the main thread, and updates the
     * redemption feedback. An exception in any step is logged and skips the steps after it, so a
     * failed first write posts nothing.
     */
    private void saveWelcomeResponse(WelcomeApiResponse response) {
        try {
            valueRevolutionCacheHelper.saveUsValueWelcomeApi(response);
            welcomeResponseEvent.postValue(prepareWelcomeResponse(response));
            updateRedemptionFeedback(response);
        } catch (Exception exception) {
            com.evriren.pgapp.common.logger.Logger.errorException("Acme", exception, "saving error WelcomeApiData");
        }
    }

    private void resetPreemiesImpression() {
        preemiesImpressionPending = true;
    }

    /**
     * Banner counterpart of the question impressions: the same event name, with a fixed title in
     * place of a question text and the same age property.
     */
    private void trackParentingBannerImpression() {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        putIfNotEmpty(properties, "title", "parenting_app_homefeed_banner");
        putIfNotEmpty(properties, "baby_age_in_month", formatBabyAge(questionCardProvider.getCardData().getYoungestBabyAge()));
        analytics.trackEvent("Parenting Homefeed Card Viewed", properties);
    }

    public static void onOfferTileBoosterCards(HomeFeedViewModel viewModel, List list) {
        viewModel.handleOfferTileBoosterCards(list);
    }

    /**
     * Reports a card that became visible, with the list size as the total, zero exposure time and
     * the configured rotation duration; it returns Unit because it serves as a Kotlin callback.
     */
    private kotlin.Unit trackCardVisible(List list, com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.ImpressionType type, FeedPromoCard card) {
        trackCardImpression(card, list.size(), type, 0.0F, getAutoRotationDuration());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * A profile with a valid current tier sends only its tier level; a profile without one sends
     * the promotion codes and its user tag; no profile sends neither. Locale, variant and the
     * earn-mechanism flag are set in every case, and getWelcomeResponse passes null codes when the
     * earn mechanism is on.
     */
    private WelcomeApiRequest buildWelcomeRequest(List promotionCodes) {
        WelcomeApiRequest request = new WelcomeApiRequest();
        Profile profile = getProfile();
        if (profile != null) {
            if (profile.hasValidCurrentTier()) {
                request.setTier(profile.getTier().getCurrent().getLevel());
            } else {
                request.setPromotionCode(promotionCodes);
                request.setTag(profile.getUserTag());
            }
        }
        request.setLocale(apiUtils.getLocale());
        request.setVariant(homeFeedConfig.getWelcomeSectionVariant());
        request.setEarnMechanismEnabled(isEarnMechanismEnabled());
        return request;
    }

    /**
     * Boolean.TRUE.equals treats a null answer from the checker as false; the referral, cashback
     * and donation checks below use the same pattern.
     */
    private boolean isTShirtNotification() {
        com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification = getNotificationCard();
        return Boolean.TRUE.equals(bestNextActionConfig.isTShirtCard(notification));
    }

    private void trackOfferImpression() {
        analytics.trackEvent("Homefeed Offer Impression", new com.pg.analytics.EventPropertyMap());
    }

    /**
     * Bridges for the anonymous DecisionListener in requestKevelDecisions, which calls back into
     * this instance once Kevel answers.
     */
    static void accessShowPromoCards(HomeFeedViewModel viewModel, List list, List promoCards) {
        viewModel.showPromoCards(list, promoCards);
    }

    private void resetOfferImpression() {
        offerImpressionPending = true;
    }

    static void accessApplyKevelResponses(HomeFeedViewModel viewModel, Map responses, List list, List promoCards) {
        viewModel.applyKevelResponses(responses, list, promoCards);
    }

    /**
     * Normalises a title for analytics: trims the ends, lowercases with Locale.ROOT and turns each
     * single space into an underscore, so " Spring Deal " becomes spring_deal and a double space
     * inside a title gives a double underscore.
     */
    private String formatName(String name) {
        return name.trim().toLowerCase(Locale.ROOT).replace(" ", "_");
    }

    /**
     * Negative ages are sent as prenatal and any other value as its plain number, so -3 gives
     * prenatal and 0 gives 0.
     */
    private String formatBabyAge(int age) {
        return age < 0 ? "prenatal" : String.valueOf(age);
    }

    /**
     * Called from loadHomeFeed, so each feed load records an impression on the current
     * notification card when one is set; with no card nothing happens.
     */
    private void markNotificationViewed() {
        com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification = notificationCard;
        if (notification != null) {
            notification.recordImpression();
        }
    }

    private void resetAchievementsImpression() {
        achievementsImpressionPending = true;
    }

    /**
     * ALL_REWARDS replaces the stored all-rewards list with the new one; any other mode appends
     * the rewards to forMeRewards.
     */
    private void storeRewards(List rewards, com.evriren.pgapp.pgapplication.ui.uiutilities.RewardsListMode type) {
        if (type == com.evriren.pgapp.pgapplication.ui.uiutilities.RewardsListMode.ALL_REWARDS) {
            allRewards.clear();
            allRewards.addAll(rewards);
        } else {
            forMeRewards.addAll(rewards);
        }
    }

    /**
     * Starts the feed call for the current locale map and routes each response through the static
     * bridge to handleHomeFeedResponse on the given mediator.
     */
    private void addHomeFeedSource(MediatorLiveData liveData) {
        liveData.addSource(repository.homeFeed(apiUtils.getLocaleMap()), value -> onHomeFeedResponse(this, liveData, (ApiResponse) value));
    }

    /**
     * Pairs a completed milestone with the offer card whose promo code matches it, lets the offer
     * mapper fill the item from the card's content, and sets the item's current date to the server
     * time only once a time call has succeeded; before that the item keeps the date it was built
     * with.
     */
    private com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter.ActiveOfferItem createMilestoneItem(MilestoneCashBack milestone,
            com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification) {
        com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter.ActiveOfferItem item = new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter.ActiveOfferItem(milestone,
                notification);
        offerCardsMapper.bindActiveOfferItem(item, notification.getCard());
        long time = this.serverTime;
        if (time > 0L) {
            item.setCurrentDateInMilli(time);
        }
        return item;
    }

    /**
     * The state from HomeFeedState.failed() replaces the merged state, so loaded flags set by the
     * other sources are not copied into it; the reward lists and highlights are then emptied.
     */
    private void postHomeFeedError(MediatorLiveData liveData, ApiResponse response) {
        HomeFeedState state = HomeFeedState.failed();
        state.error = response;
        liveData.setValue(state);
        clearRewards();
    }

    private void trackParentingCardClick() {
        parentingAnalytics.trackAgeEvent(parentingCardHelper.getBabyAgeText(), null);
        parentingAnalytics.flushEvents();
    }

    /**
     * Secondary notifications come from the news cards; each emission only marks that source as
     * loaded in the merged state.
     */
    private void addSecondaryNotificationSource(MediatorLiveData liveData) {
        liveData.addSource(notificationCardsProvider.getNewsCards(), value -> onSecondaryNotification(liveData, (com.evriren.pgapp.pgapplication.ui.notification.NotificationItem) value));
    }

    /**
     * True for an in-app notification link whose URL ends with the cashback suffix; it needs
     * notificationCard set, because isAppNotificationLink reads the card's URL.
     */
    private boolean isCashbackNotificationLink() {
        return isAppNotificationLink() && notificationCard.getUrl().endsWith("notifications_cashback");
    }

    /**
     * Each call makes a new mediator and starts a new card load, so every caller gets its own
     * stream; each fetch state is handled by handleParentingCardState.
     */
    private MediatorLiveData fetchParentingCard() {
        MediatorLiveData liveData = new MediatorLiveData();
        liveData.addSource(questionCardProvider.loadCard(), value -> onParentingCardState(this, liveData, (FetchState) value));
        return liveData;
    }

    /**
     * Caches the card before posting it, so a later loadParentingCardCache can show it straight
     * away from the file.
     */
    private void saveParentingCard(HomeFeedParentingCardData data) {
        valueRevolutionCacheHelper.saveParentingApiCache(data);
        parentingCardEvent.postValue(data);
    }

    /**
     * Cash mode reports the value variant, chosen by whether the user has a positive balance;
     * points mode reports the banner variant, which is old or an empty string.
     */
    private String getHomeVariant() {
        return isPampersCashEnabled() ? getValueVariant() : getBannerVariant();
    }

    /**
     * Posts each part of a successful feed response to its own LiveData with postValue: the three
     * reward lists with null turned into empty, the club highlights filtered for the user's
     * variant, the whole response, and whether there are new articles.
     */
    private void postHomeFeed(HomeFeedResponse response) {
        redeemableRewardsLiveData.postValue(com.evriren.pgapp.pgapplication.utilities.extensions.ListExtensionsKt.orEmptyList(response.getRedeemableRewards()));
        potentialRewardsLiveData.postValue(com.evriren.pgapp.pgapplication.utilities.extensions.ListExtensionsKt.orEmptyList(response.getPotentialRewards()));
        featuredRewardsLiveData.postValue(com.evriren.pgapp.pgapplication.utilities.extensions.ListExtensionsKt.orEmptyList(response.getFeaturedRewards()));
        clubHighlightsLiveData.postValue(filterClubHighlights(response.getClubHighlights()));
        homeFeedResponseLiveData.postValue(response);
        newArticlesLiveData.postValue(response.hasNewArticles());
    }

    private void addPrimaryNotificationSource(MediatorLiveData liveData) {
        liveData.addSource(notificationCardsProvider.getAdvertisingCards(), value -> onPrimaryNotification(liveData, (com.evriren.pgapp.pgapplication.ui.notification.NotificationItem) value));
    }

    /**
     * Writes the welcome cache and hands the same response back so the caller can post it in one
     * expression.
     */
    private WelcomeApiResponse prepareWelcomeResponse(WelcomeApiResponse response) {
        valueRevolutionCacheHelper.saveWelcomeApiCache(response);
        return response;
    }

    /**
     * Leaves the key out entirely when the value is null or empty, so analytics events never carry
     * blank properties.
     */
    private void putIfNotEmpty(com.pg.analytics.EventPropertyMap properties, String key, String value) {
        if (!com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(value)) {
            properties.setProperty(key, value);
        }
    }

    /**
     * Same mapping as getBannerVariant: old when the old banner is enabled, an empty string
     * otherwise.
     */
    private void trackBannerVariant() {
        String variant = isOldBannerEnabled() ? "old" : "";
        analytics.trackHomeVariant(variant);
    }

    /**
     * Keeps the highlights whose variants contain the variant chosen for the user's tag. Null or
     * empty input returns the shared immutable empty list; otherwise a new list is returned even
     * when nothing matches. With variant B and items tagged [A], [A, B] and [B], the last two are
     * kept.
     */
    private List filterClubHighlights(List clubHighlights) {
        List filteredHighlights = new ArrayList<>();
        if (clubHighlights != null && !clubHighlights.isEmpty()) {
            String variant = valueAdvertisingConfig.getClubHighlightsVariant(getUserTag());
            for (ValueAdvertiseItem item : (List<ValueAdvertiseItem>) clubHighlights) {
                if (item.getVariants().contains(variant)) {
                    filteredHighlights.add(item);
                }
            }
            return filteredHighlights;
        }
        return Collections.emptyList();
    }

    /**
     * Availability follows the raw list handed in, not the sorted or visible cards; null and empty
     * both post false.
     */
    private void updatePromoCardsAvailable(List list) {
        promoCardsAvailable.postValue(list != null && !list.isEmpty());
    }

    /**
     * With explore rewards visible the CTA is explore_rewards; with it hidden, cash mode sends the
     * all-rewards CTA and points mode the see-more CTA.
     */
    private String getExploreRewardsCta() {
        if (isExploreRewardsEnabled()) {
            return "explore_rewards";
        }
        return isPampersCashEnabled() ? "explore_all_rewards" : "rewards_home_see_more";
    }

    private void trackLayoutVersion() {
        analytics.trackLayoutVersion(homeFeedConfig.isBadgesJourneyEnabled());
    }

    private String getSeeMoreCta() {
        return isPampersCashEnabled() ? "rewards_home_see_more" : "rewards_home_rewards_list_see_more";
    }

    /**
     * A positive balance counts as an existing user; zero, a negative balance or no profile counts
     * as a new user.
     */
    private String getValueVariant() {
        return hasBalance(getProfile()) ? "existing_user_value" : "new_user_value";
    }

    private boolean isReferralNotification() {
        com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification = getNotificationCard();
        return Boolean.TRUE.equals(bestNextActionConfig.isReferralCard(notification));
    }

    private String getBannerVariant() {
        return isOldBannerEnabled() ? "old" : "";
    }

    /**
     * Turns each banner card into a story item shown for the configured welcome duration, carrying
     * its image, CTA text, link, colour and the screen it opens; a null or empty list yields an
     * empty list.
     */
    private List mapBannerCards(List bannerCards) {
        List items = new ArrayList<>();
        if (ListExtensionsKt.isNotNullOrEmpty(bannerCards)) {
            for (BannerCard card : (List<BannerCard>) bannerCards) {
                items.add(new com.evriren.pgapp.pgapplication.ui.genericstoryview.GenericStoryItem(homeFeedConfig.getWelcomeStatusDuration(), card.getImageUrl(),
                        card.getCtaDeeplinkText(), card.getCtaDeeplinkUrl(), card.getCtaColor(),
                        new com.evriren.pgapp.pgapplication.ui.genericstoryview.GenericStoryCta(card.getCtaKey(),
                        card.getScreenToOpen(), card.getCardName())));
            }
        }
        return items;
    }

    /**
     * Only ad-placement cards report to Kevel. Every event attached to the card is offered to
     * logKevelEvent, which sends only the event whose id matches the type named by eventKey.
     */
    private void logKevelEvents(FeedPromoCard card, String eventKey) {
        if (card.isAdPlacement()) {
            HomeFeedViewModel viewModel = this;
            card.getEventlist().forEach(event -> viewModel.logKevelEvent(eventKey, event));
        }
    }

    /**
     * Closing the offer details is sent as a CTA click named screen_closed, with the offer's
     * screen name built from its title.
     */
    private void trackOfferScreenClosed(FeedPromoCard card) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("CTA", "screen_closed");
        properties.put("screen_name", getOfferScreenName(card));
        analytics.trackEvent("CTA Clicked", properties);
    }

    /**
     * The CTA name is the detail button text normalised by formatName, so it throws if the card
     * has no detail text.
     */
    private void trackOfferCtaClick(FeedPromoCard card) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("CTA", formatName(card.getDetailCtaText()));
        properties.put("screen_name", getOfferScreenName(card));
        analytics.trackEvent("CTA Clicked", properties);
    }

    /**
     * Detaching the previous request before attaching the new one keeps a single request feeding
     * welcomeApiLiveData. The repository call is made as welcomeApi is invoked here, and its
     * responses reach postWelcomeResponse through the onWelcomeResponse bridge.
     */
    private void requestWelcomeApi(List promotionCodes) {
        if (welcomeRequestSource != null) {
            welcomeApiLiveData.removeSource(welcomeRequestSource);
        }
        welcomeRequestSource = repository.welcomeApi(buildWelcomeRequest(promotionCodes));
        welcomeApiLiveData.addSource(welcomeRequestSource, value -> onWelcomeResponse(this, (ApiResponse) value));
    }

    private boolean hasActiveOffers(WelcomeApiResponse response) {
        return response != null && response.getActiveOffers();
    }

    /**
     * The promo title normalised into the screen name, so a title of Spring Bonus gives
     * spring_bonus_offer_details.
     */
    private String getOfferScreenName(FeedPromoCard card) {
        return "[Offer Name]_offer_details".replace("[Offer Name]", formatName(card.getPromoTitle()));
    }

    /**
     * True when the profile id is absent from the stored welcome-section set.
     */
    private boolean isWelcomeNotViewed(String profileId) {
        return Boolean.FALSE.equals(preferences.getHomeFeedShowWelcomeSection().contains(profileId));
    }

    /**
     * The session count goes out once: only while the stored flag is still false and the profile
     * may show the explore section.
     */
    private boolean shouldUpdateSessionCount() {
        return !homeFeedPreferences.isSessionCountUpdated() && canShowExploreClub();
    }

    /**
     * A FAILURE state gives the generic card fragment and publishes the state on
     * nextActionCardErrorLiveData. Otherwise the entry point in the state's data picks the
     * fragment, and any other value, null included, falls back to the generic card.
     */
    private Fragment createNextActionFragment(ApiResultStateWithData state) {
        Fragment fragment;
        if (ApiResultStateWithData.State.FAILURE.equals(state.getState())) {
            fragment = FeedSectionNextActionCardFragment.newInstance();
            nextActionCardErrorLiveData.postValue(state);
        } else {
            com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint cardType = (com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint) state.getData();
            fragment = cardType == com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint.RAF_INVITEE
                    ? com.evriren.pgapp.pgapplication.ui.referral.nextactioncard.ReferFriendInviteeActionCard.create()
                    : cardType == com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint.RAF_FRIEND_SIDE
                    ? com.evriren.pgapp.pgapplication.ui.referral.nextactioncard.ReferFriendActionCard.create()
                    : cardType == com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint.CASH_BACK_PROMO
                    ? new com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard.CashBackPromoBestNextActionCardFragmentSection()
                    : cardType == com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint.CASH_BACK_AUTO_TRANSFER
                    ? com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard.NextActionCardFragment.Factory.newInstance()
                    : cardType == com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint.GERMAN_T_SHIRT
                    ? com.evriren.pgapp.pgapplication.ui.tshirtgift.GermanTShirtFragment.Companion.newInstance() : FeedSectionNextActionCardFragment.newInstance();
        }
        return fragment;
    }

    /**
     * dismissCurrentCard adds the profile id to the stored set, so a profile id found in that set
     * means the card was dismissed for that profile.
     */
    private boolean isCardNotDismissed() {
        return Boolean.FALSE.equals(preferences.getHomeFeedActionCardsSection().contains(getProfileId()));
    }

    /**
     * Needs active offers and at least one completed milestone in the response; a null response
     * gives false through hasActiveOffers.
     */
    private boolean hasActiveMilestones(WelcomeApiResponse response) {
        return hasActiveOffers(response) && com.evriren.pgapp.pgapplication.ui.home.WelcomeMilestones.INSTANCE.hasCompletedMilestone(response);
    }

    /**
     * In cash mode this also sends a rewards menu click before returning, so each call in that
     * mode produces an event. The returned template keeps the [REWARD_NAME] placeholder for the
     * caller to fill.
     */
    private String getRewardCtaTemplate() {
        if (isPampersCashEnabled()) {
            analytics.trackRewardsMenuClick("rewards");
            return "balance_reward_[REWARD_NAME]";
        }
        return "rewards_home_menu_[REWARD_NAME]";
    }

    /**
     * Asks Kevel for a decision on each ad placement. On success every placement maps to the
     * campaign id in its first decision's first content plus that decision's events; a non-empty
     * map filters the cards through applyKevelResponses, an empty one shows them unfiltered. An
     * error also shows the unfiltered cards, so the feed still receives promo cards when Kevel
     * cannot answer.
     */
    private void requestKevelDecisions(List cards, List mappedCards, List placements) {
        AdzerkSdk.DecisionListener listener = new AdzerkSdk.DecisionListener() {
            @Override
            public void success(DecisionResponse response) {
                Map responses = new HashMap<>();
                for (String placementName : (List<String>) placements) {
                    responses.put(placementName,
                            new KevelResponse(((Content) ((Decision) response.getDecisions(placementName).get(0)).getContents()
                            .get(0)).getCreativeData().get("ctcampaignID").toString(),
                            (ArrayList) ((Decision) response.getDecisions(placementName).get(0)).getEvents()));
                }
                if (!responses.isEmpty()) {
                    HomeFeedViewModel.accessApplyKevelResponses(HomeFeedViewModel.this, responses, cards, mappedCards);
                } else {
                    HomeFeedViewModel.accessShowPromoCards(HomeFeedViewModel.this, cards, mappedCards);
                }
            }

            @Override
            public void error(AdzerkSdk.AdzerkError error) {
                error.getReason();
                HomeFeedViewModel.accessShowPromoCards(HomeFeedViewModel.this, cards, mappedCards);
            }
        };
        // Every placement uses the configured network and site ids and the first configured ad
        // type, and subscribes to all Kevel event type codes so the tracking URLs of those events
        // come back with the decision.
        AdzerkSdk sdk = new AdzerkSdk.Builder().networkId(kevelConfigLoader.getKevelConfiguration().getNetworkId()).build();
        List<Placement> placementList = new ArrayList<>();
        int[] eventIds = com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.kevel.KevelEventTypesKt.toCodes(com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.kevel.KevelEventType.values());
        for (String placementName : (List<String>) placements) {
            Placement placement = new Placement(placementName, kevelConfigLoader.getKevelConfiguration().getNetworkId(), kevelConfigLoader.getKevelConfiguration().getSiteId(),
                    ((Integer) kevelConfigLoader.getKevelConfiguration().getAdType().get(0)).intValue());
            placement.addEventIds(eventIds);
            placementList.add(placement);
        }
        sdk.requestPlacement(new Request.Builder(placementList).build(), listener);
    }

    /**
     * Tag checks ignore case; identifyUser sends the results of both checks as flags.
     */
    private boolean isBaseCashUser(String userTag) {
        return userTag.equalsIgnoreCase("us_pampers_cash_base");
    }

    private boolean isFixedPercentageUser(String userTag) {
        return userTag.equalsIgnoreCase("us_pampers_cash_fixed_percentage");
    }

    /**
     * Builds the properties shared by all impression events. A card whose story has gamification
     * is reported as the gamification carousel, and because the story_preview check runs on the
     * overridden type such cards never carry auto_rotation_duration. Ad-placement cards are marked
     * as coming from Kevel, and a blank story id is left out.
     */
    private com.pg.analytics.EventPropertyMap buildCardProperties(FeedPromoCard card, int totalCards, long rotationDuration) {
        String carouselType = card.getCarouselType();
        if (card.getInAppMediaStory() != null && card.getInAppMediaStory().getStoryGamification() != null) {
            carouselType = "gamification_video_quiz";
        }
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("in_app_media", card.isInAppMedia());
        properties.put("braze_campaign_id", card.getBrazeCampaignId());
        properties.put("total_homefeed_cards", totalCards);
        properties.put("media_session_id", card.getMediaSessionId());
        properties.put("asset_url", card.getImageUrl());
        properties.put("sort_order", card.getSortOrder());
        properties.put("content_seen", preferences.isInAppMediaPrioritised(card.getBrazeCampaignId()));
        properties.put("media_type", card.getMediaType());
        properties.put("carouselType", carouselType);
        if (card.isAdPlacement()) {
            properties.put("source", "kevel");
        }
        properties.put("card_order_displayed", card.getCardOrderDisplayed());
        properties.put("deeplink", card.getDeeplink());
        if (carouselType.equals("story_preview")) {
            properties.put("auto_rotation_duration", rotationDuration);
        }
        card.getContentfulStoryId();
        if (!card.getContentfulStoryId().isBlank()) {
            properties.put("contentful_story_id", card.getContentfulStoryId());
        }
        return properties;
    }

    private boolean hasProfileId(Profile profile) {
        return profile != null && !com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(profile.getId());
    }

    /**
     * The category name has spaces turned into underscores and is lowercased with the default
     * locale, then put in place of the placeholder in the menu click name.
     */
    private void trackCategoryClick(String categoryName) {
        analytics.trackRewardsMenuClick("rewards_home_menu_pampers_[CATEGORY_NAME]".replace("[CATEGORY_NAME]", categoryName.replace(" ", "_").toLowerCase()));
    }

    /**
     * Numbers the cards from 1 in list order, so three cards get 1, 2 and 3; buildCardProperties
     * reports the number as card_order_displayed.
     */
    private void assignDisplayOrder(List cards) {
        int order = 1;
        for (FeedPromoCard card : (List<FeedPromoCard>) cards) {
            card.setCardOrderDisplayed(order);
            order++;
        }
    }

    /**
     * Only the exact configured string for below the milestone tracker places the booster below;
     * any other value places it above.
     */
    private com.evriren.pgapp.pgapplication.ui.uiutilities.LtvMilestonePlacement getMilestoneBoosterPosition() {
        if (homeFeedConfig.getOfferTileBoosterPosition().equals("BELOW_MILESTONE_TRACKER")) {
            return com.evriren.pgapp.pgapplication.ui.uiutilities.LtvMilestonePlacement.BELOW_LTV_MILESTONE;
        }
        return com.evriren.pgapp.pgapplication.ui.uiutilities.LtvMilestonePlacement.ABOVE_LTV_MILESTONE;
    }

    private boolean isFirstTimeView() {
        return homeFeedPreferences.isFirstTimeView();
    }

    public static void onBadgesResponse(HomeFeedViewModel viewModel, MediatorLiveData liveData, ApiResponse response) {
        viewModel.handleBadgesResponse(liveData, response);
    }

    /**
     * A successful response with data keeps the existing merged state, sets homeFeedLoaded and
     * emits it again before posting the response parts. This runs as a mediator source callback on
     * the main thread, so setValue is allowed. Anything else goes to postHomeFeedError.
     */
    private void handleHomeFeedResponse(MediatorLiveData liveData, ApiResponse response) {
        if (response.isSuccessful() && response.data != null) {
            HomeFeedState state = (HomeFeedState) liveData.getValue();
            if (state == null) {
                state = new HomeFeedState();
            }
            state.homeFeedLoaded = true;
            liveData.setValue(state);
            postHomeFeed((HomeFeedResponse) response.data);
        } else {
            postHomeFeedError(liveData, response);
        }
    }

    private void setDiaperEligibility(DiaperSurveyEligibilityResponse response) {
        diaperSurveyEligibility.setValue(response);
    }

    public static void onOffersForWelcome(HomeFeedViewModel viewModel, List list) {
        viewModel.requestWelcomeWithOffers(list);
    }

    /**
     * Marks the news source as loaded, creating a state when the mediator holds none yet; the same
     * state object is mutated and emitted again, so observers receive the instance they already
     * had.
     */
    private static void markSecondaryNotificationLoaded(MediatorLiveData liveData, com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification) {
        HomeFeedState state = (HomeFeedState) liveData.getValue();
        if (state == null) {
            state = new HomeFeedState();
        }
        state.secondaryNotificationLoaded = true;
        liveData.setValue(state);
    }

    /**
     * Turns the state into a failure carrying the response along with its error body, endpoint and
     * HTTP code, for the error dialog to show.
     */
    private void setFailure(ApiResultStateWithData state, ApiResponse response) {
        state.setState(ApiResultStateWithData.State.FAILURE);
        state.setData(response);
        state.setApiResponse(response.errorResponseString);
        state.setApiEndpoint(response.endpoint);
        state.setApiStatusCode(response.httpCode);
    }

    public static void onPrimaryNotification(MediatorLiveData liveData, com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification) {
        markPrimaryNotificationLoaded(liveData, notification);
    }

    /**
     * Cash mode identifies the user with the two tag-based flags; points mode with the configured
     * layout version. Nothing is sent without a profile.
     */
    private void identifyUser() {
        Profile profile = getProfile();
        if (profile != null) {
            if (isPampersCashEnabled()) {
                analytics.identifyCashUser(profile.getId(), isBaseCashUser(profile.getUserTag()), isFixedPercentageUser(profile.getUserTag()));
            } else {
                analytics.identifyUser(profile.getId(), homeFeedConfig.getLayoutVersion());
            }
        }
    }

    private void handleParentingCardState(MediatorLiveData liveData, FetchState state) {
        // A Failure state carries the ApiResponse as its data. Any other state with a card (a
        // loading state has none) is cached and emitted as card data.
        if (state.getState().equals(FetchState.State.Failure.INSTANCE)) {
            parentingCardErrorEvent.postValue((ApiResponse) state.getData());
        } else if (state.getData() != null) {
            saveParentingCard((HomeFeedParentingCardData) state.getData());
            liveData.postValue((HomeFeedParentingCardData) state.getData());
        }
    }

    /**
     * Stores the list in the matching field first, then makes it the state's data.
     */
    private void setRewards(ApiResultStateWithData state, List rewards, com.evriren.pgapp.pgapplication.ui.uiutilities.RewardsListMode type) {
        storeRewards(rewards, type);
        state.setData(rewards);
    }

    public static void onParentingCardState(HomeFeedViewModel viewModel, MediatorLiveData liveData, FetchState state) {
        viewModel.handleParentingCardState(liveData, state);
    }

    private static void markPrimaryNotificationLoaded(MediatorLiveData liveData, com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification) {
        HomeFeedState state = (HomeFeedState) liveData.getValue();
        if (state == null) {
            state = new HomeFeedState();
        }
        state.primaryNotificationLoaded = true;
        liveData.setValue(state);
    }

    /**
     * Runs inside addSurveySource's switchMap for each survey card the feed emits; switchMap drops
     * the previous request's stream, so only the newest card's survey reaches the merged state.
     */
    private LiveData requestSurvey(Card card) {
        SurveyCardWrapper surveyCard = new SurveyCardWrapper(card);
        // The card goes to surveyCardManager and the requested event fires before the request
        // starts. Survey count and survey id come from the card.
        surveyCardManager.setSurveyCardWrapper(surveyCard);
        surveyRequestedEvent.sendNull();
        return repository.getSurvey(new SurveyRequest(apiUtils.getLocale(), surveyCard.getSurveyCount(), surveyCard.getSurveyId()));
    }

    public static void onRewardsCount(HomeFeedViewModel viewModel, MediatorLiveData liveData, ApiResponse response) {
        viewModel.handleRewardsCount(liveData, response);
    }

    /**
     * A survey counts as received when the call succeeded and the survey has at least one
     * question; each question then gets one false entry per answer, so the selection list lines up
     * with the answers by index. Otherwise the response is kept as surveyError and the unavailable
     * event fires. Both paths mark surveyLoaded and post the state.
     */
    private void handleSurveyResponse(MediatorLiveData liveData, ApiResponse response) {
        HomeFeedState state = (HomeFeedState) liveData.getValue();
        if (state == null) {
            state = new HomeFeedState();
        }
        Object data;
        if (response.isSuccessful() && (data = response.data) != null && ((SurveyBE) data).getSurvey() != null
                && ((SurveyBE) response.data).getSurvey().getQuestions() != null
                && ((SurveyBE) response.data).getSurvey().getQuestions().size() > 0) {
            for (SurveyBE.Survey.Question question : ((SurveyBE) response.data).getSurvey().getQuestions()) {
                for (int index = 0; index < question.getAnswers().size(); index++) {
                    question.getAnswerSelectionStatusList().add(Boolean.FALSE);
                }
            }
            surveyCardsLiveData.postValue((SurveyBE) response.data);
        } else {
            state.surveyError = response;
            surveyUnavailableEvent.sendNull();
        }
        state.surveyLoaded = true;
        liveData.postValue(state);
    }

    private void markSessionCountUpdated() {
        homeFeedPreferences.setSessionCountUpdated(true);
    }

    /**
     * An event key with no Kevel type sends nothing; otherwise only the event whose id equals that
     * type's code has its URL logged through the repository.
     */
    private void logKevelEvent(String eventKey, Event event) {
        if (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.kevel.KevelEventTypesKt.toKevelEventType(eventKey) != null && event.getId()
                == com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.kevel.KevelEventTypesKt.toKevelEventType(eventKey).getCode()) {
            repository.logKevelCustomEvent(event.getUrl());
        }
    }

    public static void onHomeFeedResponse(HomeFeedViewModel viewModel, MediatorLiveData liveData, ApiResponse response) {
        viewModel.handleHomeFeedResponse(liveData, response);
    }

    /**
     * A success caches the order count and reports it; a failure reports -9999 instead. Either
     * value is stored as the widget counter and posted after the cached value that getRewardsCount
     * posted first.
     */
    private void handleRewardsCount(MediatorLiveData liveData, ApiResponse response) {
        Object data;
        int rewardsCount;
        if (response.isSuccessful() && (data = response.data) != null) {
            rewardsCount = ((CatalogueOrderHistoryResponse) data).getRewardsCount();
            valueRevolutionCacheHelper.saveOrdersCountCache(rewardsCount);
        } else {
            rewardsCount = -9999;
        }
        homeFeedPreferences.setMyRewardsWidgetCounter(rewardsCount);
        liveData.postValue(rewardsCount);
    }

    /**
     * Runs as a mediator source callback, so setValue happens on the main thread.
     */
    private void postWelcomeResponse(ApiResponse response) {
        welcomeApiLiveData.setValue(response);
    }

    /**
     * Feed failure path: the reward lists and the highlights become empty, so the sections show
     * nothing from an earlier load.
     */
    private void clearRewards() {
        List list = Collections.emptyList();
        redeemableRewardsLiveData.postValue(list);
        potentialRewardsLiveData.postValue(list);
        featuredRewardsLiveData.postValue(list);
        clubHighlightsLiveData.postValue(Collections.emptyList());
    }

    /**
     * Only a successful response with a non-empty badge list is stored and reported as success; a
     * failure, missing data, a null list or an empty list all post the default failure.
     */
    private void handleBadgesResponse(MediatorLiveData liveData, ApiResponse response) {
        if (response.isSuccessful()) {
            Object data = response.data;
            if (data != null && ((BadgesResponse) data).getBadges() != null
                    && Boolean.FALSE.equals(((BadgesResponse) response.data).getBadges().isEmpty())) {
                badgesFlowDataStore.setBadgesFlowData((BadgesResponse) response.data);
                liveData.postValue(ApiResultStateWithData.Companion.success(response.data));
                return;
            }
        }
        liveData.postValue(ApiResultStateWithData.Companion.defaultFailure());
    }

    /**
     * Outside the US the profile's own viewed flag decides; in the US the locally stored set of
     * profile ids decides.
     */
    private boolean shouldShowWelcome() {
        if (isNonUsMarket()) {
            return isWelcomeScreenNotViewed();
        }
        return isWelcomeNotViewed(getProfileId());
    }

    /**
     * The first non-empty list is deduplicated by promo code into offerCards, the provider is
     * removed so later lists are ignored, and the booster is shown. A null or empty list changes
     * nothing and keeps the provider attached.
     */
    private void handleOfferTileBoosterCards(List list) {
        if (list != null && Boolean.FALSE.equals(list.isEmpty())) {
            offerCards = offerCardsMapper.distinctByPromoCode(list);
            removeOfferTileBoosterSource();
            updateOfferTileBooster(true);
        }
    }

    // Returns true when the previous call was less than a second ago.
    private boolean isDoubleClick() {
        // lastClickTime is updated on every call, even one that returns true, and a gap of exactly
        // 1000 ms also counts. The first call ever compares against zero and returns false; calls
        // 900 and 1800 ms after it both return true, because each gap is 900 ms.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - lastClickTime;
        lastClickTime = currentTimeMillis;
        return elapsed <= 1000L;
    }

    private void setParentingCardViewed(boolean viewed) {
        parentingCardStateHolder.setHubFlag(viewed);
    }

    public static void onWelcomeResponse(HomeFeedViewModel viewModel, ApiResponse response) {
        viewModel.postWelcomeResponse(response);
    }

    private boolean hasWelcomeContent(WelcomeCard card) {
        return hasBannerCards(card) || hasWelcomeImage(card);
    }

    private boolean isCashbackNotification() {
        com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification = getNotificationCard();
        return Boolean.TRUE.equals(bestNextActionConfig.isCashBackCard(notification));
    }

    /**
     * Same pattern as the booster handler: the first non-empty list fills offerCards, detaches the
     * provider and shows the active offers section.
     */
    private void handleActiveOfferCards(List list) {
        if (list != null && Boolean.FALSE.equals(list.isEmpty())) {
            offerCards = offerCardsMapper.distinctByPromoCode(list);
            removeActiveOffersSource();
            setActiveOffersVisible(true);
        }
    }

    private void trackNextActionImpression(String cardName) {
        analytics.trackCardImpression(cardName, "next best action card");
    }

    public static void onSecondaryNotification(MediatorLiveData liveData, com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification) {
        markSecondaryNotificationLoaded(liveData, notification);
    }

    /**
     * Without a profile the welcome screen counts as already viewed.
     */
    private boolean isWelcomeScreenNotViewed() {
        Profile profile = globalData.getProfile();
        if (profile != null) {
            return !profile.isWelcomeScreenViewed();
        }
        return false;
    }

    /**
     * Promo card emissions within a second of the previous one are dropped by isDoubleClick, the
     * only caller of that check. Cards are mapped, and when any is an ad placement the Kevel
     * request decides asynchronously what is shown; otherwise the mapped cards go straight to
     * showPromoCards.
     */
    private void handlePromoCards(List list) {
        if (isDoubleClick()) {
            return;
        }
        List promoCards = cashBackPromoCardMapper.toPromoCards(list);
        kotlin.Pair kevelPlacements = collectKevelPlacements(promoCards);
        if (kevelPlacements.getFirst() != null && (Boolean) kevelPlacements.getFirst()) {
            requestKevelDecisions(list, promoCards, (List) kevelPlacements.getSecond());
        } else {
            showPromoCards(list, promoCards);
        }
    }

    /**
     * Sorts the cards and publishes them only when at least one sorted card is visible:
     * availability, the file cache and both LiveData fields are then updated. An empty or fully
     * hidden list publishes nothing, so observers keep the previous cards.
     */
    private void showPromoCards(List values, List promoCards) {
        List results = promoCardRepository.sortPromoCards(promoCards);
        if (results != null && !promoCardManager.getVisibleCards(results).isEmpty()) {
            updatePromoCardsAvailable(values);
            valueRevolutionCacheHelper.saveInAppMediaCache(results);
            promoCardsEvent.postValue(results);
            homeFeedLiveData.postValue(results);
        }
    }

    public static void onSurveyResponse(HomeFeedViewModel viewModel, MediatorLiveData liveData, ApiResponse response) {
        viewModel.handleSurveyResponse(liveData, response);
    }

    private void trackHomeScreen() {
        analytics.trackScreenView("home", "home");
    }

    private boolean isDonationNotification() {
        com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification = getNotificationCard();
        return Boolean.TRUE.equals(bestNextActionConfig.isDonationPromo(notification));
    }

    /**
     * Builds the picker list: two sorting entries first (index 0 lowest price, selected; index 1
     * most popular, unselected), then one entry per category with indices restarting at 0. Three
     * categories give five entries indexed 0, 1, 0, 1, 2. A failed call adds nothing and returns
     * the list fetchRewardCategories cleared.
     */
    private List mapRewardCategories(ApiResponse response) {
        if (response.isSuccessful()) {
            Object data = response.data;
            if (data != null) {
                List<Category> categories = ((CategoryResponse) data).getCategories();
                int categoryIndex = 0;
                for (int sortIndex = 0; sortIndex < 2; sortIndex++) {
                    RewardsAllCategoryWrapper wrapper;
                    wrapper = new RewardsAllCategoryWrapper(sortIndex == 0
                            ? translationManager.getTranslatedText("home_layout_feed_explore_rewards_lowest_price")
                            : translationManager.getTranslatedText("home_layout_feed_explore_rewards_most_popular"), sortIndex,
                            RewardsAllCategoryWrapper.ItemType.SORTING_ORDER,
                            sortIndex == 0 ? getRewardSorting().component1() : getRewardSorting().component2(), homeFeedConfig.getCategoryCode(), 2,
                            sortIndex == 0 ? RewardsAllCategoryWrapper.ItemStatus.SELECTED
                            : RewardsAllCategoryWrapper.ItemStatus.UNSELECTED);
                    rewardCategories.add(wrapper);
                }
                for (; categoryIndex < categories.size(); categoryIndex++) {
                    RewardsAllCategoryWrapper wrapper = new RewardsAllCategoryWrapper(categories.get(categoryIndex)
                            .getCategoryName(), categoryIndex, RewardsAllCategoryWrapper.ItemType.CATEGORY, null,
                            categories.get(categoryIndex).getCategoryCode(), 2, RewardsAllCategoryWrapper.ItemStatus.DEFAULT);
                    rewardCategories.add(wrapper);
                }
            }
        }
        return rewardCategories;
    }

    private String getReferralText(String text) {
        return bestNextActionConfig.replacePromoBonus(text);
    }

    /**
     * Cards whose div name has a decision take its campaign id and events; every card without one,
     * ad placement or not, is left out of the list that is shown.
     */
    private void applyKevelResponses(Map responses, List list, List promoCards) {
        List kevelCards = new ArrayList<>();
        for (FeedPromoCard card : (List<FeedPromoCard>) promoCards) {
            if (responses.containsKey(card.getDivName())) {
                card.setBrazeCampaignId(((KevelResponse) responses.get(card.getDivName())).getCampaignId());
                card.setEventlist(((KevelResponse) responses.get(card.getDivName())).getEventlist());
                kevelCards.add(card);
            }
        }
        showPromoCards(list, kevelCards);
    }

    /**
     * The time endpoint gives seconds, stored here as milliseconds, so a timestamp of 5 becomes
     * 5000. Returns true only when a time was stored.
     */
    private Boolean handleTimeResponse(ApiResponse response) {
        if (response != null && response.isSuccessful()) {
            Object data = response.data;
            if (data != null) {
                serverTime = ((TimeResponse) data).getTimestamp() * 1000L;
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    private void removeActiveOffersSource() {
        activeOffersLiveData.removeSource(socialOfferCardsProvider);
    }

    public static void onActiveOfferCards(HomeFeedViewModel viewModel, List list) {
        viewModel.handleActiveOfferCards(list);
    }

    /**
     * Asks the order history endpoint for the reward count only, in the current locale.
     */
    private LiveData fetchRewardsCount() {
        Map<String, String> params = new HashMap<>();
        params.put("locale", apiUtils.getLocale());
        params.put("my_rewards_count", "true");
        return repository.catalogueOrderHistory(params, CatalogueEndpoint.ORDERS_COUNT.getEndpoint(), "");
    }

    /**
     * Fills the state created by fetchTeaserRewards: on success the rewards are stored as the
     * all-rewards list and become the data; otherwise the failure details are copied in.
     */
    private ApiResultStateWithData handleTeaserRewards(ApiResultStateWithData state, ApiResponse response) {
        if (response.isSuccessful()) {
            Object data = response.data;
            if (data != null && ((TeaserRewardsResponse) data).getRewards() != null) {
                setRewards(state, ((TeaserRewardsResponse) response.data).getRewards(),
                        com.evriren.pgapp.pgapplication.ui.uiutilities.RewardsListMode.ALL_REWARDS);
                return state;
            }
        }
        setFailure(state, response);
        return state;
    }

    private void removeOfferTileBoosterSource() {
        offerTileBoosterLiveData.removeSource(socialOfferCardsProvider);
    }

    /**
     * For each milestone, the first offer card with a matching promo code becomes an item and the
     * break stops that milestone pairing with more cards. getMilestoneItems checks that offerCards
     * and the welcome response are present before calling this.
     */
    private void addMilestoneItems(List items) {
        for (MilestoneCashBack milestone : ((WelcomeApiResponse) welcomeApiResponse.getValue()).getMilestones()) {
            for (com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification : (List<com.evriren.pgapp.pgapplication.ui.notification.NotificationItem>) offerCards) {
                if (com.evriren.pgapp.pgapplication.ui.home.WelcomeMilestones.INSTANCE.isMilestoneCompleted(milestone) && matchesMilestone(notification, milestone)) {
                    items.add(createMilestoneItem(milestone, notification));
                    break;
                }
            }
        }
    }

    private boolean isEarnMechanismEnabled() {
        return homeFeedConfig.isEarnMechanismOfferEnabled();
    }

    /**
     * Deduplicates the offers into offerCards, collects their promo codes, detaches the offer
     * provider so only this list triggers a request, then starts the welcome call with the codes.
     * A null list is ignored and the provider stays attached.
     */
    private void requestWelcomeWithOffers(List list) {
        if (list != null) {
            List mappedOffers = offerCards = offerCardsMapper.distinctByPromoCode(list);
            List promotionCodes = offerCardsMapper.collectPromoCodes(mappedOffers);
            removeWelcomeSource();
            requestWelcomeApi(promotionCodes);
        }
    }

    private void removeWelcomeSource() {
        welcomeApiLiveData.removeSource(socialOfferCardsProvider);
    }

    public static kotlin.Unit onCardTracked(HomeFeedViewModel viewModel, List list,
            com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.ImpressionType type, FeedPromoCard card) {
        return viewModel.trackCardShown(list, type, card);
    }

    /**
     * The gold level reports 0; any other level reports the required points of the next tier.
     */
    private int getPointsToNextTier(TierInformation information) {
        return com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel.fromCode(information.getCurrent().getId())
                != com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel.LEVEL_GOLD
                ? information.getNext().getRequiredPoints() : 0;
    }

    /**
     * Sends the feed-loaded event for the given session id with the screen name, variant and A/B
     * test details; the empty LiveData it returns only gives switchMap something to switch to.
     */
    private LiveData logHomeFeedLoaded(String feedSessionId) {
        analytics.trackHomeFeedLoaded(getScreenName(), getHomeVariant(), this.homeFeedConfig.getAbTestName(), this.homeFeedConfig.getAbTestVariant(), feedSessionId);
        return new MutableLiveData();
    }

    /**
     * Visible-card callback: sends the one-time offer impression, records the card's Braze
     * impression (as a highlighted view when the story filter holds stories), then sends the card
     * impression.
     */
    private kotlin.Unit trackCardShown(List list, com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.ImpressionType type, FeedPromoCard card) {
        trackOfferImpressionOnce();
        com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification = card.getBrazeCard();
        if (notification != null) {
            if (isStoryFilterEnabled()) {
                notification.markHighlightedViewed();
            } else {
                notification.recordImpression();
            }
        }
        trackCardImpression(card, list.size(), type, 0.0F, getAutoRotationDuration());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Pairs whether any card is an ad placement with the div names of those cards; cards ad a,
     * plain and ad b give true and [a, b].
     */
    private kotlin.Pair collectKevelPlacements(List cards) {
        List placements = new ArrayList<>();
        Boolean hasKevel = Boolean.FALSE;
        for (FeedPromoCard card : (List<FeedPromoCard>) cards) {
            if (card.isAdPlacement()) {
                placements.add(card.getDivName());
                hasKevel = Boolean.TRUE;
            }
        }
        return new kotlin.Pair(hasKevel, placements);
    }

    /**
     * Background read of the file cache; a missing file or unreadable content ends in an exception
     * that is logged, and nothing is posted.
     */
    private void loadWelcomeCache() {
        try {
            WelcomeApiResponse response = valueRevolutionCacheHelper.getWelcomeFromFile().getWelcomeApiCacheResponse();
            welcomeResponseEvent.postValue(response);
            updateRedemptionFeedback(response);
        } catch (Exception exception) {
            com.evriren.pgapp.common.logger.Logger.errorException("Acme", exception, "fetching feed cache error");
        }
    }

    /**
     * Asks the provider for fresh cards and attaches it again. MediatorLiveData.addSource rejects
     * a source already attached with a different observer, so the old attachment is removed first.
     */
    public MutableLiveData getActiveOfferCards() {
        refreshOfferCards();
        removeActiveOffersSource();
        activeOffersLiveData.addSource(socialOfferCardsProvider, value -> onActiveOfferCards(this, (List) value));
        return activeOffersLiveData;
    }

    public List mergeStories(List cards, InAppMediaStories stories) {
        return promoCardManager.updateStoryCards(cards, stories);
    }

    /** The in-app media stories of the story cards among the given cards, which show loading until mergeStories. */
    @SuppressWarnings("unchecked")
    public LiveData getCardStories(List cards) {
        InAppMediaStoryRequest request = new InAppMediaStoryRequest();
        request.setCampaignName(((List<String>) promoCardManager.markStoryCards(cards)).toArray(new String[0]));
        request.setLocale(apiUtils.getLocale());
        return getInAppMedia(request);
    }

    public LiveData getFeedbackVisible() {
        return feedbackVisible;
    }

    public FeedPromoCard getSelectedCard() {
        return selectedCard;
    }

    boolean isOldBannerEnabled() {
        return homeFeedConfig.isOldBannerEnabled();
    }

    public void setStoryPaused(boolean paused) {
        storyPaused.postValue(paused);
    }

    /**
     * Used before the offer provider is attached again in getActiveOfferCards and
     * getOfferTileBoosterCards, and by refreshSections.
     */
    public void refreshOfferCards() {
        socialOfferCardsProvider.refresh();
    }

    public String getPromoTitle() {
        return promoContent.getTitle();
    }

    public LiveData getFeedbackRating() {
        return feedbackRating;
    }

    public MutableLiveData getWelcomeApiResponse() {
        return welcomeApiResponse;
    }

    boolean isTopBannerEnabled() {
        return homeFeedConfig.isTopBannerEnabled();
    }

    public void dismissCard() {
        dismissEvent.sendNull();
    }

    public void clearCache() {
        valueRevolutionCacheHelper.clearAllCache();
    }

    public String getPromoSubtitle() {
        return promoContent.getBody();
    }

    public com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoUseCase getPromoClosedLiveData() {
        return promoClosedLiveData;
    }

    public SingleLiveEvent getWelcomeResponseEvent() {
        return welcomeResponseEvent;
    }

    public boolean isRedemptionFeedbackEnabled() {
        return redemptionFeedbackLoopProvider.isFeedbackLoopEnabled();
    }

    /**
     * Clears the stored banner, card, survey and parenting flags, ends any pending reward progress
     * and sets the cycle count back to zero.
     */
    public void resetFlags() {
        setTShirtBannerTracked(false);
        setTShirtCardShown(false);
        setSurveyShown(false);
        setParentingCardViewed(false);
        setRewardProgressPending(false);
        cycleCount = 0;
    }

    public void triggerCardClick() {
        cardClickEvent.sendNull();
    }

    /**
     * Sent once until resetImpressions arms the flag again.
     */
    public void trackPreemiesImpression() {
        if (preemiesImpressionPending) {
            com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
            properties.put("screen_name", "home");
            analytics.trackEvent("Preemies Impression", properties);
            preemiesImpressionPending = false;
        }
    }

    void trackCardCount(int count) {
        analytics.trackCardCount(count);
    }

    void trackBalanceClick() {
        analytics.trackBalanceClick();
    }

    public LiveData<Boolean> getStoryPaused() {
        return storyPaused;
    }

    /**
     * Each call starts a new merged state: the initial value, then the feed call, both
     * notification streams and the survey feed as sources. isHomeFeedReady decides when the
     * collected flags mean the screen can show.
     */
    public LiveData<HomeFeedState> loadHomeFeed() {
        MediatorLiveData liveData = new MediatorLiveData();
        liveData.setValue(HomeFeedState.initial());
        addHomeFeedSource(liveData);
        addPrimaryNotificationSource(liveData);
        addSecondaryNotificationSource(liveData);
        addSurveySource(liveData);
        markNotificationViewed();
        return liveData;
    }

    public void resetParentingCardViewed() {
        setParentingCardViewed(false);
    }

    public void postCardClick(FeedPromoCard card) {
        cardClickEvent.postValue(card);
    }

    /**
     * The click carries the highlight variant chosen for the user's tag and the home screen name.
     */
    void trackValueAdvertisingClick(String title, String cta, int position) {
        analytics.trackValueAdvertisingClick(title, cta, "home", position, valueAdvertisingConfig.getClubHighlightsVariant(getUserTag()));
    }

    public LiveData getInAppMedia(InAppMediaStoryRequest request) {
        return repository.getHomeFeedInAppMedia(request);
    }

    public LiveData getQuizInfoEvent() {
        return quizInfoEvent;
    }

    /**
     * Banner cards win over the single image, and the image counts only when banner cards are
     * disabled. With neither it returns null, so callers have to handle the case of no fragment.
     */
    public BaseFragment createWelcomeFragment(WelcomeCard card) {
        if (hasBannerCards(card)) {
            return com.evriren.pgapp.pgapplication.ui.genericstoryview.GenericStoryFragment.newInstance(mapBannerCards(card.getBannerCards()));
        }
        if (hasWelcomeImage(card)) {
            return WelcomeUserFragment.newInstance();
        }
        return null;
    }

    SingleLiveEvent getRewardsEvents() {
        return rewardsEvents;
    }

    /**
     * When the banner is shown, the first matching notification kind of cashback, referral or
     * donation gets its banner event, the notification card logs its impression, the banner
     * variant is sent and the top banner is stored as logged.
     */
    void onTopBannerShown(boolean shown) {
        if (shown) {
            if (isCashbackNotification()) {
                trackCashbackBannerImpression();
            } else if (isReferralNotification()) {
                trackReferralBannerImpression();
            } else if (isDonationNotification()) {
                trackDonationBannerImpression();
            }
            com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification = notificationCard;
            if (notification != null) {
                notification.getCard().logImpression();
            }
            trackBannerVariant();
            cashBackPreferences.setHomeTopBannerPromoLogged(true);
        }
    }

    public void setLoading(boolean loading) {
        loadingState.postValue(loading);
    }

    /**
     * first_time_view is always included; name, tier and remaining points are added only in the
     * European area for a profile with a valid tier. The profile must not be null.
     */
    public void trackUserStatusImpression(Profile profile) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("first_time_view", isFirstTimeView());
        if (appFeatureConfig.isEuropeanArea() && profile.hasValidCurrentTier()) {
            properties.put("name_provided", hasName(profile));
            properties.put("current_tier", profile.getTier().getCurrent().getLevel());
            properties.put("points_remaining_to_next_tier", getPointsToNextTier(profile.getTier()));
        }
        analytics.trackEvent("Homefeed User Status Impression", properties);
    }

    com.evriren.pgapp.pgapplication.ui.home.feed.model.HomeFeedLayoutModel getLayoutModel() {
        return layoutModelFactory.getSectionIds();
    }

    public LiveData getDismissEvent() {
        return dismissEvent;
    }

    /**
     * Both the milestone section and the LTV feature have to be on.
     */
    public boolean isLtvMilestoneEnabled() {
        return homeFeedConfig.getShowMileStoneSection() && homeFeedConfig.isLtvFeatureEnabled();
    }

    public void trackCardDetailsClick(FeedPromoCard card) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("CTA", "home_card_details");
        properties.put("screen_name", "home");
        properties.put("in_app_media", Boolean.TRUE);
        properties.put("braze_campaign_id", card.getBrazeCampaignId());
        properties.put("deeplink", card.getDeeplink());
        analytics.trackEvent("CTA Clicked", properties);
    }

    /**
     * Both text helpers fall back when the response has no notification: an empty count text and a
     * points text of 0.
     */
    String getNotificationCountText(HomeFeedResponse response) {
        if (response.getNotification() == null) {
            return "";
        }
        return notificationBubbleProvider.formatCount(response.getNotification().getCount());
    }

    public LiveData getStoryActionEvent() {
        return storyActionEvent;
    }

    public boolean isLtvEnabled() {
        return homeFeedConfig.isLtvFeatureEnabled();
    }

    public void clearParentingCard() {
        parentingCardEvent.postValue(null);
    }

    public void setSelectedFilterCode(String filterCode) {
        selectedFilterCode = filterCode;
    }

    /**
     * Visible and valid impressions each send their own event and a matching Kevel event; an
     * exposure impression adds the exposure time and sends no Kevel event; any other type sends
     * nothing.
     */
    public void trackCardImpression(FeedPromoCard card, int totalCards, com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.ImpressionType type, Float exposureTime,
            Long rotationDuration) {
        com.pg.analytics.EventPropertyMap properties = buildCardProperties(card, totalCards, rotationDuration);
        if (type == com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.ImpressionType.Visible.INSTANCE) {
            analytics.trackEvent("Card Impression", properties);
            logKevelEvents(card, com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.kevel.KevelEventType.VISIBLE.getEventName());
        } else if (type == com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.ImpressionType.Valid.INSTANCE) {
            analytics.trackEvent("Card Valid Impression", properties);
            logKevelEvents(card, com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.kevel.KevelEventType.VIEWABLE_IMPRESSION.getEventName());
        } else if (type == com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.ImpressionType.Exposure.INSTANCE) {
            properties.put("media_exposure_time", exposureTime);
            analytics.trackEvent("Card Exposure Impression", properties);
        }
    }

    String getNotificationPointsText(HomeFeedResponse response) {
        if (response.getNotification() == null) {
            return "0";
        }
        return notificationBubbleProvider.formatCount(response.getNotification().getPoints());
    }

    public LiveData getMarketInfoVisible() {
        return marketInfoVisible;
    }

    /**
     * Tracks the click as a side effect before returning the link, so callers should call it only
     * on a real tap.
     */
    public String getParentingDeepLink(HomeFeedParentingCardData data) {
        trackParentingCardClick();
        return parentingCardHelper.getDeepLinkForCard(data);
    }

    /**
     * Needs both the catalogue setting and the feature flag, whose default when the flag is unset
     * is passed as true.
     */
    public boolean isMyRewardsWidgetEnabled() {
        if (catalogueConfig.getCatalogueConfiguration().isMyRewardsHomeFeedWidgetEnabled()) {
            BrazeFeatureFlagHelper flagHelper = brazeFeatureFlagHelper;
            boolean enabled = true;
            if (flagHelper.isFeatureFlagEnabled("InAppMediaConfig", "isMyRewardsHomeFeedWidgetEnabled", true)) {
                return enabled;
            }
        }
        return false;
    }

    /**
     * Sent only when the parenting feed reports disabled (a null answer does not count); it also
     * stores the card as viewed.
     */
    public void trackParentingCardImpression() {
        if (Boolean.FALSE.equals(parentingCardStateHolder.isFeedEnabled())) {
            parentingAnalytics.trackSectionView("parenting_app_homefeed_banner", parentingCardHelper.getBabyAgeText());
            setParentingCardViewed(true);
        }
    }

    public void clearParentingEvent() {
        parentingCardEvents.getCompletionEvent().setValue(null);
    }

    public void setSelectedSortCode(String sortCode) {
        this.selectedSortCode = sortCode;
    }

    /**
     * The manager decides whether the card should be reported and calls back with it, which ends
     * in trackCardVisible.
     */
    public void trackCardVisibility(FeedPromoCard card, List list, com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.ImpressionType type) {
        promoCardManager.notifyFeedCardViewed(card, list, value -> onCardVisibleTracked(this, list, type, (FeedPromoCard) value));
    }

    public void applyMaxStories() {
        promoCardManager.setMaxStories(getMaxStories());
    }

    LiveData<HomeFeedResponse> getHomeFeed() {
        return homeFeedResponseLiveData;
    }

    public LiveData getMuteState() {
        return muteState;
    }

    public boolean isNonUsMarket() {
        return !marketMapper.isUs();
    }

    /**
     * Banner and question impressions go out together, and only the first time.
     */
    public void trackParentingImpressions() {
        if (parentingImpressionPending) {
            trackParentingBannerImpression();
            trackParentingQuestionImpressions();
            parentingImpressionPending = false;
        }
    }

    /**
     * Besides resetting the feedback form, this clears every value-revolution cache and the shared
     * shownFlag.
     */
    public void resetFeedback() {
        clearCache();
        shownFlag = Boolean.FALSE;
        feedbackVisible.setValue(Boolean.TRUE);
        MutableLiveData option = this.feedbackOption;
        Integer integer = 0;
        option.setValue(integer);
        feedbackRating.setValue(integer);
        feedbackViewType.setValue(com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop.FeedbackAnswerType.STARS);
    }

    public void setPromoCardsAvailable(Boolean available) {
        promoCardsAvailable.postValue(available);
    }

    public void trackCardExposure(FeedPromoCard card, List list, com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.ImpressionType type,
            Float exposureTime) {
        trackCardImpression(card, list.size(), type, exposureTime, getAutoRotationDuration());
    }

    /**
     * Copies the stored set before adding, so the set read from preferences is not changed in
     * place, then writes the copy back.
     */
    protected void dismissCurrentCard() {
        Set dismissedIds = new HashSet<>(preferences.getHomeFeedActionCardsSection());
        dismissedIds.add(getProfileId());
        preferences.setHomeFeedActionCardsSection(dismissedIds);
    }

    void trackValueAdvertisingDismiss() {
        analytics.trackValueAdvertisingDismiss();
    }

    public LiveData getScaleModeEvent() {
        return scaleModeEvent;
    }

    public boolean getSomeFlag() {
        return someFlag;
    }

    public void trackOfferImpressionOnce() {
        if (offerImpressionPending) {
            trackOfferImpression();
            offerImpressionPending = false;
        }
    }

    /**
     * Arms the offer, diaper, achievements and preemies impressions again and clears the stored
     * parenting-viewed and rewards-impression flags.
     */
    public void resetImpressions() {
        resetParentingCardViewed();
        setRewardsImpressionTracked(false);
        resetOfferImpression();
        resetDiaperImpressions();
        resetAchievementsImpression();
        resetPreemiesImpression();
    }

    public void setSurveyShown(boolean shown) {
        surveyCardManager.setSurveyShown(shown);
    }

    public void trackShowBadgesClick() {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("screen_name", "my_achievements_section");
        properties.put("CTA", "show_my_badges");
        analytics.trackEvent("CTA Clicked", properties);
    }

    public void closeFeed() {
        feedCloseEvent.sendNull();
    }

    void trackRewardsClick() {
        analytics.trackRewardsClick();
    }

    public LiveData getStoryCloseEvent() {
        return storyCloseEvent;
    }

    public void expandParentingCard() {
        parentingCardEvents.setExpanded(true);
    }

    public boolean isCaMarket() {
        return marketMapper.isCanada();
    }

    /**
     * Logged at most once per stored flag. Filter and sort codes are compared ignoring case: the
     * category-one code gives rewards_for_me and anything else all_rewards; the lowest-price code
     * gives lowest_price and anything else most_popular.
     */
    public void trackRewardsImpression() {
        if (Boolean.FALSE.equals(homeFeedPreferences.isHomeFeedRewardsImpressionLogged())) {
            com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
            properties.put("product_filtering_viewed", getSelectedFilterCode().equalsIgnoreCase(getCategoryOneCode()) ? "rewards_for_me" : "all_rewards");
            properties.put("product_sort_viewed", getSelectedSortCode().equalsIgnoreCase(getLowestPriceCode()) ? "lowest_price" : "most_popular");
            analytics.trackEvent("Homefeed Rewards Impression", properties);
            setRewardsImpressionTracked(true);
        }
    }

    void trackCashbackBannerImpression() {
        analytics.trackCashbackBanner("top banner");
    }

    public void trackAchievementsImpression() {
        if (achievementsImpressionPending) {
            com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
            properties.put("screen_name", "home");
            analytics.trackEvent("My Achievements Impression", properties);
            achievementsImpressionPending = false;
        }
    }

    /**
     * The first call creates the mediator and attaches the promo card source; later calls return
     * that same instance without attaching the source again.
     */
    public LiveData getPromoCards() {
        MediatorLiveData liveData = homeFeedLiveData;
        if (liveData != null) {
            return liveData;
        }
        (homeFeedLiveData = new MediatorLiveData()).addSource(promoCardRepository, value -> onPromoCardsSource(this, (List) value));
        return homeFeedLiveData;
    }

    void trackOffersClick() {
        analytics.trackOffersClick();
    }

    public LiveData getPromoDetailsEvent() {
        return promoDetailsEvent;
    }

    public void collapseParentingCard() {
        parentingCardEvents.setCollapsed(true);
    }

    /**
     * Whether the story filter holds stories; trackCardShown and markStoryViewed change behaviour
     * on this.
     */
    public boolean isStoryFilterEnabled() {
        return storyFilter.hasStories();
    }

    /**
     * Sent once per stored feed state, because the club-shown mark is saved together with the
     * event.
     */
    void trackValueAdvertisingShown(String feedSessionId, int cardNumber) {
        FeedState state = valueAdvertisingStore.loadFeedState();
        if (!state.isClubShown()) {
            analytics.trackValueAdvertisingShown(feedSessionId, cardNumber);
            state.markClubShown();
            valueAdvertisingStore.saveFeedState(state);
        }
    }

    void trackDonationBannerImpression() {
        analytics.trackDonationBanner();
    }

    public void trackThreeDotsClick() {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("screen_name", "home");
        properties.put("CTA", "three_dots");
        analytics.trackEvent("CTA Clicked", properties);
    }

    /**
     * Survey on: each card from the survey feed switches to a new survey request whose responses
     * update the merged state. Survey off: the state says not loaded and the unavailable event
     * fires at once.
     */
    void addSurveySource(MediatorLiveData liveData) {
        if (isSurveyEnabled()) {
            HomeFeedViewModel viewModel = this;
            liveData.addSource(LiveDataTransformations.switchMap(surveyCardLiveData, (Function) card -> viewModel.requestSurvey((Card) card)),
                    value -> onSurveyResponse(this, liveData, (ApiResponse) value));
        } else {
            HomeFeedState state = (HomeFeedState) liveData.getValue();
            if (state == null) {
                state = new HomeFeedState();
            }
            state.surveyLoaded = false;
            surveyUnavailableEvent.sendNull();
            liveData.postValue(state);
        }
    }

    void trackParentingClick() {
        analytics.trackParentingClick();
    }

    public LiveData getCardClickEvent() {
        return cardClickEvent;
    }

    public boolean hasName(Profile profile) {
        return profile != null && (!com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(profile.getFirstName())
                || !com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(profile.getLastName()));
    }

    /**
     * Fires once per arming and only for a profile with an id; the flag is cleared first, and the
     * first-time-view flag is turned off after the first report.
     */
    public void trackUserStatus(Profile profile) {
        if (isUserStatusImpressionPending() && hasProfileId(profile)) {
            setUserStatusImpressionPending(false);
            trackUserStatusImpression(profile);
            if (Boolean.TRUE.equals(isFirstTimeView())) {
                homeFeedPreferences.setFirstTimeView(false);
            }
        }
    }

    public void showCardDetails(FeedPromoCard card) {
        cardDetailsEvent.postValue(card);
    }

    public void setTShirtBannerTracked(boolean tracked) {
        tShirtPreferences.setTopBannerPromoLogged(tracked);
    }

    void trackHomeMenuOpened() {
        analytics.trackHomeMenuOpened();
    }

    public List filterStories(List stories) {
        return storyFilter.filterStories(stories);
    }

    /**
     * Logs the t-shirt banner only with next-action cards enabled and a t-shirt notification
     * present, then stores it as logged.
     */
    public void trackTShirtBanner() {
        if (bestNextActionConfig.isEnabled() && isTShirtNotification()) {
            analytics.trackTShirtBanner(false);
            setTShirtBannerTracked(true);
        }
    }

    public LiveData getLoadingState() {
        return loadingState;
    }

    public void updateLtvMilestone() {
        setLtvMilestoneVisible(shouldShowLtvMilestone());
    }

    /**
     * Either CTA text is enough for a card to count as having a CTA.
     */
    public boolean hasCta(FeedPromoCard card) {
        return !com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(card.getCarouselCTAText())
                || !com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(card.getDetailCtaText());
    }

    /**
     * Also stores the survey as shown, so it stays closed on later loads.
     */
    public void closeSurvey() {
        surveyClosedEvent.sendNull();
        surveyCardManager.setSurveyShown(true);
    }

    public void showQuizInfo() {
        quizInfoEvent.sendNull();
    }

    void trackReferralBannerImpression() {
        analytics.trackCardImpression("Refer A Friend", "top banner");
    }

    public void trackScreenOpened() {
        analytics.trackScreenOpened("home");
    }

    public com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.EarnMechanismOfferDataWrapper getEarnMechanismCardData() {
        return earnMechanismCardData;
    }

    public LiveData getTutorialEvent() {
        return tutorialEvent;
    }

    public void showDefaultBanner() {
        setDefaultBannerVisible(true);
    }

    public boolean canShowCard(FeedPromoCard card) {
        return true;
    }

    public Long getAutoScrollDelay() {
        return homeFeedConfig.getAutoScrollDelay();
    }

    /**
     * The UK and Canada markets show the market info whatever the argument says.
     */
    public void setMarketInfoVisible(Boolean visible) {
        marketInfoVisible.postValue(visible || isUkMarket() || isCaMarket());
    }

    public void setSelectedCard(FeedPromoCard card) {
        selectedCard = card;
    }

    public void trackParentingBannerClick(HomeFeedParentingCardData data) {
        parentingAnalytics.trackAgeEvent(formatBabyAge(data.getYoungestBabyAge()), "parenting_app_homefeed_banner");
    }

    public MediatorLiveData getParentingCard() {
        return fetchParentingCard();
    }

    public List<RewardsDataWrapper> getAllRewards() {
        return allRewards;
    }

    public LiveData getScaleResultEvent() {
        return scaleResultEvent;
    }

    /**
     * Scan milestones force the default banner. Otherwise a showable welcome card is shown and
     * stored as shown, which keeps shouldShowWelcomeCard true on later loads; failing that the
     * default banner appears unless the milestone tracker without scan is configured, in which
     * case this method shows nothing.
     */
    public void updateWelcomeBanner(WelcomeApiResponse response) {
        if (isScanMilestoneEnabled()) {
            onDefaultBanner();
        } else if (shouldShowWelcomeCard(response.getWelcomeCard())) {
            homeFeedPreferences.setWelcomeCardShown(true);
            setWelcomeBannerVisible(true);
            setMilestoneTrackerVisible(true);
        } else if (!isMilestoneTrackerWithoutScan()) {
            onDefaultBanner();
        }
    }

    public boolean isMilestoneTrackerEnabled() {
        return homeFeedConfig.getShowMileStoneSection();
    }

    public void setMuteState(Boolean muted) {
        muteState.postValue(muted);
    }

    public void disablePromoTutorial() {
        showPromoTutorial = false;
    }

    public void trackParentingQuestionClick(HomeFeedParentingCardData data, int position) {
        parentingAnalytics.trackAgeEvent(formatBabyAge(data.getYoungestBabyAge()), ((Question) data.getQuestions().get(position)).getQuestion());
    }

    /**
     * Resets section completion, then loads the card only when a variant is configured; with none,
     * the returned mediator has no source and never emits.
     */
    public MediatorLiveData getParentingCardIfEnabled() {
        MediatorLiveData liveData = new MediatorLiveData();
        parentingCardEvents.reset();
        return !getParentingCardId().isEmpty() ? getParentingCard() : liveData;
    }

    public Set getSeenStoryIds() {
        // The campaigns of the held stories that the story store has recorded as viewed.
        Set seen = new HashSet<>();
        List held = (List) promoCardsEvent.getValue();
        for (Object story : held == null ? new ArrayList<>() : held) {
            String campaignId = ((FeedPromoCard) story).getBrazeCampaignId();
            if (campaignId != null && storyViewedStore.isViewed(campaignId)) {
                seen.add(campaignId);
            }
        }
        return seen;
    }

    public SingleLiveEvent getRewardsHeaderEvent() {
        return rewardsHeaderEvent;
    }

    /**
     * When the welcome card would not show, this shows the no-welcome state and hides the
     * milestone tracker; otherwise it changes nothing.
     */
    public void updateNoWelcomeCard(WelcomeApiResponse response) {
        if (Boolean.FALSE.equals(shouldShowWelcomeCard(response.getWelcomeCard()))) {
            setNoWelcomeCardVisible(true);
            setMilestoneTrackerVisible(false);
        }
    }

    /**
     * Needs a non-empty screen name equal, ignoring case, to the referral scan success name.
     */
    boolean isReferralScanSuccess(com.evriren.pgapp.pgapplication.deeplink.DeeplinkParams deepLinkData) {
        return deepLinkData != null && !TextUtils.isEmpty(deepLinkData.getScreenName()) && "refer_a_friend_scanned_success".equalsIgnoreCase(deepLinkData.getScreenName());
    }

    public void postScaleMode(com.evriren.pgapp.pgapplication.ui.story.presentation.ScaleMode scaleMode) {
        scaleModeEvent.postValue(scaleMode);
    }

    public void saveWelcomeResponseAsync(WelcomeApiResponse response) {
        HomeFeedViewModel viewModel = this;
        appExecutors.getBackgroundExecutor().execute(() -> viewModel.saveWelcomeResponse(response));
    }

    /**
     * Sends the CTA event named after the normalised promo title, then logs a click on the
     * underlying Braze card when there is one.
     */
    public void trackOfferClick(FeedPromoCard card) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("CTA", formatName(card.getPromoTitle()));
        properties.put("screen_name", "homefeed_offer_section");
        analytics.trackEvent("CTA Clicked", properties);
        if (card.getBrazeCard() != null && card.getBrazeCard().getCard() != null) {
            card.getBrazeCard().getCard().logClick();
        }
    }

    /**
     * Floors the configured rotation duration at 2, so 0 gives 2 and 5 gives 5.
     */
    public long getAutoRotationDuration() {
        return Math.max(inAppMediaConfigProvider.fetchConfig().getAutoRotationDuration(), 2L);
    }

    HomeContentCards getNotificationCardsProvider() {
        return notificationCardsProvider;
    }

    /**
     * Requests up to 10 categories from offset 0 for the configured category code. The list is
     * cleared before the request so the mapped result holds only this load.
     */
    LiveData fetchRewardCategories() {
        Map params = new HashMap<>();
        params.put("categoryCode", homeFeedConfig.getCategoryCode());
        params.put("count", "10");
        params.put("offset", "0");
        rewardCategories.clear();
        HomeFeedViewModel viewModel = this;
        return LiveDataTransformations.map(repository.getRewardCategories(params, translationLocaleProvider.getLocale()), (Function<ApiResponse, List>) response -> viewModel.mapRewardCategories(response));
    }

    public void updateProductSection(boolean hidden) {
        setProductSectionVisible(isProductSectionEnabled() && !hidden);
    }

    boolean isReferralEnabled() {
        return referralConfig.getReferralConfiguration().isFeatureEnabled();
    }

    public com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsData mapPromoCard(FeedPromoCard card, String mediaSessionId, String placement, int sequenceNumber, int seekToMillis, boolean autoExpand) {
        return storyArgsMapper.createFromPromo(card, mediaSessionId, placement, sequenceNumber, seekToMillis, autoExpand);
    }

    /**
     * Also raises the highlight stop request; nothing in this class lowers it again.
     */
    public void closeStory() {
        storyCloseEvent.sendNull();
        highlightStopRequested.setValue(Boolean.TRUE);
    }

    /**
     * The result is true exactly when homeFeedLoaded and primaryNotificationLoaded are both set:
     * the last check needs those same two flags, so the banner flags and the secondary flag cannot
     * turn a false into true. Feed loaded, primary not loaded and secondary loaded gives false.
     */
    public boolean isHomeFeedReady(HomeFeedState state) {
        boolean loaded = state.homeFeedLoaded;
        boolean ready = true;
        if (loaded && state.primaryNotificationLoaded) {
            return true;
        }
        if (!isOldBannerEnabled() && !isTopBannerEnabled()) {
            return false;
        }
        return !state.homeFeedLoaded || !state.primaryNotificationLoaded || !state.secondaryNotificationLoaded ? false : ready;
    }

    /**
     * Posts the cached count and then attaches the count request, whose value, or -9999 on
     * failure, follows.
     */
    public MediatorLiveData getRewardsCount() {
        MediatorLiveData liveData = new MediatorLiveData();
        liveData.postValue(valueRevolutionCacheHelper.getRewardsCountCacheData());
        liveData.addSource(fetchRewardsCount(), value -> onRewardsCount(this, liveData, (ApiResponse) value));
        return liveData;
    }

    /**
     * Empty unless the profile has a dependent with a birthday and the stored selection resolves
     * to a dependent; the result is that dependent's age in months as text.
     */
    public String getBabyAge() {
        if (globalData.getProfile() != null && parentingCardHelper.findFirstWithBirthday(globalData.getProfile().getDependents()) != null) {
            Dependent dependent = parentingCardHelper.selectDependent(globalData.getProfile().getDependents(), preferences.getSelectedDependent());
            if (dependent != null) {
                return "" + dependent.getBabyAgeInMonths();
            }
        }
        return "";
    }

    public com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.ParentingCardState getParentingCardState() {
        return parentingCardStateHolder.getCardState(getParentingCardId());
    }

    public List getRewardCategories() {
        return rewardCategories;
    }

    public void updateOfferSection(WelcomeApiResponse response) {
        setOfferSectionVisible(shouldShowOfferSection(response));
    }

    /**
     * Cash mode compares the user balance; otherwise the cashback balance text is parsed, and a
     * missing one counts as 0. A balance of 7.5 covers an amount of 5.0.
     */
    public boolean hasEnoughBalance(Double amount) {
        Profile profile = getProfile();
        double userBalance;
        if (profile != null) {
            if (isPampersCashEnabled()) {
                userBalance = profile.getUserBalance();
            } else if (profile.getCashback() != null
                    && !com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(profile.getCashback().getCashBalance())) {
                userBalance = Double.parseDouble(profile.getCashback().getCashBalance());
            } else {
                userBalance = 0.0;
            }
        } else {
            userBalance = 0.0;
        }
        return userBalance >= amount;
    }

    public void trackStoryState(boolean state) {
        analytics.trackStoryState(state);
    }

    public void showPromoDetails() {
        promoDetailsEvent.sendNull();
    }

    public boolean hasStories(List stories) {
        return ListExtensionsKt.isNotNullOrEmpty(stories);
    }

    /**
     * Clears the logged flags first so the chosen card's impression can be logged again, then maps
     * each card state to its fragment.
     */
    LiveData<Fragment> getNextActionCard() {
        resetNextActionCard();
        HomeFeedViewModel viewModel = this;
        return LiveDataTransformations.map(bestNextActionCardProvider.getCards(notificationCardsProvider), (Function) state -> viewModel.createNextActionFragment((ApiResultStateWithData) state));
    }

    public InAppMediaStories getStories() {
        return promoCardManager.loadStoredStories();
    }

    public String getScreenName() {
        return "home";
    }

    boolean hasEnoughPoints(int points) {
        Profile profile = getProfile();
        return profile != null && profile.getRewardPoint() >= points;
    }

    public void trackYourRewardsClick(boolean myRewards) {
        analytics.trackYourRewardsClick(myRewards ? "my_rewards" : "rewards_catalog", "your_rewards", "home");
    }

    public void showTutorial() {
        tutorialEvent.sendNull();
    }

    /**
     * A card counts as stopped when it is hidden and not playing.
     */
    public boolean isStopped(PromoCardState state, boolean playing) {
        return state == PromoCardState.HiddenState.INSTANCE && !playing;
    }

    public void trackQuizDialog() {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("dialog_message", "how_does_the_quiz_works");
        properties.put("screen_name", "quiz_video");
        analytics.trackEvent("Dialog Viewed", properties);
    }

    public boolean isBannerClosed() {
        return bannerClosed;
    }

    public com.evriren.pgapp.pgapplication.ui.home.feed.bestnextaction.BestNextActionCardChecker getNextActionConfig() {
        return bestNextActionConfig;
    }

    public int getPageSize() {
        return pageSize;
    }

    boolean hasBalance(Profile profile) {
        return profile != null && profile.getUserBalance() > 0.0;
    }

    /**
     * A tiered profile needs a reward tier value not above its current tier id and enough points;
     * an untiered profile needs only points. The price is cut to an int first, so 99.9 needs 99
     * points.
     */
    boolean canRedeem(RewardsDataWrapper wrapper) {
        Profile profile = getProfile();
        boolean redeemable = false;
        if (profile != null) {
            if (profile.hasValidCurrentTier()) {
                return wrapper.getTierValue().intValue() <= profile.getTier().getCurrent().getId()
                        && profile.getRewardPoint() >= (int) wrapper.getPrice() ? true : redeemable;
            }
            if (profile.getRewardPoint() >= (int) wrapper.getPrice()) {
                redeemable = true;
            }
        }
        return redeemable;
    }

    public void postScaleResult(ScaleResult scaleResult) {
        scaleResultEvent.postValue(scaleResult);
    }

    /**
     * Hidden for the NONE variant, when the stored state hides the title, or once the stored count
     * passes the app-opens limit; with a limit of 3, counts 0 to 3 show and 4 hides.
     */
    boolean shouldShowValueAdvertising() {
        boolean enabled = !"NONE".equals(valueAdvertisingConfig.getClubHighlightsVariant(getUserTag()));
        boolean show = false;
        if (!enabled) {
            return false;
        }
        FeedState state = valueAdvertisingStore.loadFeedState();
        if (state.isHideTitle()) {
            return false;
        }
        return state.getCount() <= valueAdvertisingConfig.getAppOpensHideSection() ? true : show;
    }

    public void trackRewardsTrackerAvailable(RewardProgressResponse.RewardProgress progress) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.setProperty("reward_id", progress.getRewardId());
        properties.setProperty("reward_name", progress.getProductName());
        analytics.trackEvent("Rewards Tracker Available", properties);
    }

    public int getMaxStories() {
        return inAppMediaConfigProvider.getMaxStories();
    }

    public String getSelectedFilterCode() {
        return selectedFilterCode;
    }

    /**
     * When milestones apply and offer cards already exist, this shows the active offers section
     * itself and returns false; it returns true only when milestones apply but no offer cards have
     * arrived yet.
     */
    public boolean shouldShowActiveOffers(WelcomeApiResponse response) {
        boolean show = hasMilestonesWithoutEarnMechanism(response);
        if (show && Boolean.FALSE.equals(offerCards.isEmpty())) {
            setActiveOffersVisible(true);
            show = false;
        }
        return show;
    }

    boolean isClubHighlightsEnabled() {
        return homeFeedConfig.isClubHighlightsEnabled();
    }

    public void bindAutoTransferTexts(TranslationTextView titleView, TranslationTextView descriptionView) {
        cashBackAutoTransferHelper.bindDescription(descriptionView);
        cashBackAutoTransferHelper.bindTitle(titleView);
    }

    boolean hasMilestonesWithoutEarnMechanism(WelcomeApiResponse response) {
        return hasActiveMilestones(response) && Boolean.FALSE.equals(isEarnMechanismEnabled());
    }

    void trackLogin() {
        // No social provider is passed, so the fallback provider is reported together with the
        // onboarding and two-factor variants.
        String socialProviderOrFallbackToNone = SocialProvider.getSocialProviderOrFallbackToNone(null);
        analytics.trackFirstHomeScreenAb(socialProviderOrFallbackToNone, abTestingManager.getOnboardingVariant(), abTestingManager.getTwoFactorVariant());
    }

    public boolean hasCache() {
        return valueRevolutionCacheHelper.getWelcomeFromFile() != null;
    }

    public Boolean getFeatureFlag(String config, String key, Boolean defaultValue) {
        return brazeFeatureFlagHelper.isFeatureFlagEnabled(config, key, defaultValue);
    }

    public boolean areStoriesLoaded() {
        return storiesLoaded;
    }

    /**
     * Returns the recommendation whose dependent id, null read as empty, equals the given id. No
     * eligibility value or no match gives null, the former through the caught exception.
     */
    public DependentRecommendation findRecommendation(String dependentId) {
        DependentRecommendation recommendation = null;
        try {
            List<DependentRecommendation> dependents = ((DiaperSurveyEligibilityResponse) diaperSurveyEligibility.getValue()).getDependents();
            for (int index = 0; index < dependents.size(); index++) {
                if (dependentId.equals(com.evriren.pgapp.pgapplication.utilities.extensions.StringExtensionsKt.nullToEmpty(dependents.get(index)
                        .getDependentId()))) {
                    return dependents.get(index);
                }
            }
            return recommendation;
        } catch (Exception exception) {}
        return recommendation;
    }

    boolean isNextActionCardShown() {
        return cashBackPreferences.isBestNextActionCardLogged();
    }

    public void markCardClicked(FeedPromoCard card) {
        if (card != null && card.getBrazeCard() != null) {
            card.getBrazeCard().recordClick();
        }
    }

    /**
     * Only a shown German t-shirt card sends the shown event; the logged flag follows the argument
     * in every case.
     */
    public void onNextActionCardShown(com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint cardType, boolean shown) {
        if (shown && com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint.GERMAN_T_SHIRT.equals(cardType)) {
            analytics.trackNextActionCardShown("next best action card", "t_shirt");
        }
        cashBackPreferences.setBestNextActionCardLogged(shown);
    }

    boolean shouldShowNotificationBubble(HomeFeedResponse response) {
        if (response.getNotification() == null) {
            return false;
        }
        return notificationBubbleProvider.isReferralNotification(response.getNotification());
    }

    public void trackTellMeMoreClick() {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("screen_name", getScreenName());
        properties.put("CTA", "tell_me_more");
        properties.put("variation", "generic");
        properties.put("section", "first_banner");
        properties.put("app_section", "home");
        properties.put("screen_to_open", "club_details");
        analytics.trackEvent("CTA Clicked", properties);
    }

    /**
     * True only on cycle zero with reward progress pending and a profile that has no reward
     * progress id.
     */
    public boolean shouldFetchRewardProgress() {
        Profile profile = getProfile();
        return cycleCount == 0 && rewardProgressPending && profile != null
                && com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(profile.getRewardProgressId());
    }

    public Profile getProfile() {
        return globalData.getProfile();
    }

    public SingleLiveEvent<Void> getSurveyClosedEvent() {
        return surveyClosedEvent;
    }

    /**
     * While the active offers section is visible a refresh needs cardFlag; otherwise every call
     * refreshes.
     */
    public void refreshFeed() {
        if (Boolean.TRUE.equals(activeOffersVisible.getValue())) {
            if (cardFlag) {
                feedRefreshEvent.sendNull();
            }
        } else {
            feedRefreshEvent.sendNull();
        }
    }

    public boolean isTShirtBannerTracked() {
        return tShirtPreferences.wasTopBannerPromoLogged();
    }

    /**
     * Success caches and publishes the eligibility and marks the survey eligible; any other state
     * marks it not eligible.
     */
    public void handleDiaperEligibility(ApiResultStateWithData state) {
        if (ApiResultStateWithData.State.SUCCESS == state.getState()) {
            valueRevolutionCacheHelper.saveDiaperSurveyEligibilityCache((DiaperSurveyEligibilityResponse) state.getData());
            setDiaperEligibility((DiaperSurveyEligibilityResponse) state.getData());
            setDiaperSurveyEligible(true);
        } else {
            setDiaperSurveyEligible(false);
        }
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public boolean isPlOrRoMarket() {
        return marketMapper.isPoland() || marketMapper.isRomania();
    }

    public void trackWhatIsCashClick() {
        analytics.trackSectionClick("balance_what_is_pampers_cash", getScreenName());
    }

    public boolean shouldShowSurvey() {
        return surveyCardManager.isSurveyAvailable() && !surveyCardManager.isSurveyCompleted();
    }

    public String getLowestPriceCode() {
        return homeFeedConfig.getRewardSorting().getLowestPrice();
    }

    public String getSelectedSortCode() {
        return selectedSortCode;
    }

    public void trackInviteFriendClick() {
        analytics.trackReferralCardClick("raf_home_best_next_card_invite_friend");
        bestNextActionConfig.setShown(false);
    }

    /**
     * Cash mode, as the comments in this class call it: both the stored donation flag and the
     * config flag are on.
     */
    public boolean isPampersCashEnabled() {
        return preferences.isDonationFeatureEnabled() && homeFeedConfig.isPampersCashEnabled();
    }

    public void trackHomeRefresh() {
        analytics.trackHomeRefresh("home");
    }

    public void setUserStatusImpressionPending(boolean pending) {
        this.userStatusImpressionPending = pending;
    }

    boolean isScrollTrackingEnabled() {
        return homeFeedConfig.isScrollTrackingEnabled();
    }

    public void trackScanHistoryClick() {
        analytics.trackSectionClick("balance_scan_history", getScreenName());
    }

    protected boolean shouldShowActionCard() {
        return isCardNotDismissed() && actionCardsConfig.isEnabled2();
    }

    public List sortCards(List cards) {
        return promoCardRepository.sortPromoCards(cards);
    }

    public String getMostPopularCode() {
        return homeFeedConfig.getRewardSorting().getMostPopular();
    }

    /**
     * Maps each time call response to whether a server time was stored.
     */
    public LiveData fetchServerTime() {
        HomeFeedViewModel viewModel = this;
        return LiveDataTransformations.map(repository.getTime(), (Function<ApiResponse, Boolean>) response -> viewModel.handleTimeResponse(response));
    }

    /**
     * Detaches the offer provider and clears the mediator's value first, so observers do not act
     * on an earlier response. With the earn mechanism on the call starts at once without codes;
     * otherwise it starts when the offer cards arrive.
     */
    public LiveData getWelcomeResponse() {
        removeWelcomeSource();
        welcomeApiLiveData.setValue(null);
        if (isEarnMechanismEnabled()) {
            requestWelcomeApi(null);
        } else {
            welcomeApiLiveData.addSource(socialOfferCardsProvider, value -> onOffersForWelcome(this, (List) value));
        }
        return welcomeApiLiveData;
    }

    public boolean isSupportedDeepLink(String deepLink) {
        return deepLinkConfigHelper.isAllowedDeeplink(deepLink);
    }

    public void onOfferCtaClick(FeedPromoCard card) {
        trackOfferCtaClick(card);
        postPromoClosed(kotlin.Unit.INSTANCE);
    }

    public void setBannerClosed(boolean closed) {
        bannerClosed = closed;
    }

    public boolean isProductSectionEnabled() {
        if (homeFeedConfig.getShowPampersProductSection()) {
            BrazeFeatureFlagHelper flagHelper = brazeFeatureFlagHelper;
            boolean enabled = true;
            if (flagHelper.isFeatureFlagEnabled("InAppMediaConfig", "showPampersProductSection", true)) {
                return enabled;
            }
        }
        return false;
    }

    public void trackTopBannerSectionClick() {
        analytics.trackSectionClick("top_banner", getScreenName());
    }

    public boolean isOfferTileBoosterEnabled() {
        return homeFeedConfig.getShowBoosterOfferTile();
    }

    public boolean isUserStatusImpressionPending() {
        return userStatusImpressionPending;
    }

    public int getStoredRewardsCount() {
        return homeFeedPreferences.getMyRewardsWidgetCounter();
    }

    public MutableLiveData getActiveOffersVisible() {
        return activeOffersVisible;
    }

    public void trackRewardsMenuClick(String cta) {
        analytics.trackRewardsMenuClick(cta);
    }

    public void onOfferScreenClosed(FeedPromoCard card) {
        trackOfferScreenClosed(card);
        postPromoClosed(kotlin.Unit.INSTANCE);
    }

    public void setRewardProgressPending(boolean pending) {
        rewardProgressPending = pending;
    }

    /**
     * Shown only with the offer feature on, no completed active milestone in the response and the
     * earn mechanism off.
     */
    boolean shouldShowOfferSection(WelcomeApiResponse response) {
        if (homeFeedConfig.isOfferFeatureEnabled()) {
            Boolean no = Boolean.FALSE;
            if (no.equals(hasActiveMilestones(response)) && no.equals(isEarnMechanismEnabled())) {
                return true;
            }
        }
        return false;
    }

    public void trackProgressClick() {
        analytics.trackProgressClick(getScreenName());
    }

    /**
     * True when any dependent has a non-empty recommended size; a missing eligibility value is
     * logged and gives false.
     */
    public Boolean hasSizeRecommendation() {
        boolean found = false;
        try {
            List<DependentRecommendation> dependents = ((DiaperSurveyEligibilityResponse) diaperSurveyEligibility.getValue()).getDependents();
            for (int index = 0; index < dependents.size(); index++) {
                if (!dependents.get(index).getRecommendedSizeAlphanumeric().isEmpty()) {
                    found = true;
                    break;
                }
            }
        } catch (Exception exception) {
            com.evriren.pgapp.common.logger.Logger.errorException("Acme", exception);
        }
        return found;
    }

    com.evriren.pgapp.pgapplication.ui.notification.NotificationItem getNotificationCard() {
        return notificationCard;
    }

    int getNotificationCount(HomeFeedResponse response) {
        if (response.getNotification() == null) {
            return 0;
        }
        return response.getNotification().getCount();
    }

    public MutableLiveData getOfferTileBoosterState() {
        return offerTileBoosterState;
    }

    /**
     * The first matching notification kind picks the click event; with none matching, the default
     * banner click is sent.
     */
    void trackBannerClick() {
        if (isCashbackNotification()) {
            analytics.trackCashbackBanner("I\u2019d like more info");
        } else if (isReferralNotification()) {
            analytics.trackReferralBannerClick();
        } else if (bestNextActionConfig.isEnabled() && isTShirtNotification()) {
            analytics.trackTShirtBanner(false);
        } else {
            analytics.trackDefaultBannerClick();
        }
    }

    /**
     * Only cards that are not in-app media are stored as viewed, and only while the story filter
     * holds stories.
     */
    public void markStoryViewed(FeedPromoCard card) {
        if (!card.isInAppMedia() && isStoryFilterEnabled()) {
            storyViewedStore.markViewed(card.getBrazeCampaignId());
        }
    }

    public void setSurveyCompleted(boolean completed) {
        surveyCardManager.setSurveyCompleted(completed);
    }

    /**
     * Position 2 of three cards is the last page.
     */
    public boolean isLastPage(int position, List cards) {
        return position == cards.size() - 1;
    }

    public void trackSectionClick(String screenName, String cta) {
        analytics.trackSectionClick(cta, screenName);
    }

    public boolean isDiaperSurveyEligible() {
        return diaperSizeTrackerHelper.isEligible();
    }

    /**
     * Puts the date in place of the placeholder in the translated message and highlights the date.
     */
    public SpannableStringBuilder getBoosterScanMessage(String date) {
        String message = translationManager.getTranslatedText("home_feed_offer_tile_booster_scan_message").replace("[DATE]", date);
        return spannableTextFormatter.highlightPlaceholder(message, date, 0);
    }

    public SingleLiveEvent<Void> getSurveyRequestedEvent() {
        return surveyRequestedEvent;
    }

    /**
     * A named category sends its own click; otherwise sort entry 0 is lowest price and any other
     * index most popular.
     */
    public void trackCategoryItemClick(RewardsAllCategoryWrapper wrapper) {
        if (wrapper.getItemType().equals(RewardsAllCategoryWrapper.ItemType.CATEGORY) && wrapper.getItemName() != null) {
            trackCategoryClick(wrapper.getItemName());
        } else if (wrapper.getItemIndexID() == 0) {
            trackRewardsMenuClick("rewards_home_menu_lowest_price");
        } else {
            trackRewardsMenuClick("rewards_home_menu_most_popular");
        }
    }

    public void postPromoClosed(kotlin.Unit unit) {
        promoClosedLiveData.postValue(unit);
    }

    void setNotificationCard(com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification) {
        notificationCard = notification;
    }

    public void onDefaultBanner() {
        showDefaultBanner();
    }

    public void trackSectionClickWithSource(String screenName, String cta, String source) {
        analytics.trackSectionClickWithSource(cta, screenName, source);
    }

    public boolean shouldShowEarnMechanism() {
        return isEarnMechanismEnabled() && hasEarnMechanismOffer();
    }

    public com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.ImpressionType getImpressionType(int firstVisible, int lastVisible, boolean fullyVisible) {
        return promoCardManager.getImpressionType(firstVisible, lastVisible, fullyVisible);
    }

    /**
     * With the LTV milestone on, the configured booster position applies. Otherwise no welcome
     * response, or a welcome card that would not show, puts the booster below the balance section,
     * and a showable welcome card puts it at the top.
     */
    public com.evriren.pgapp.pgapplication.ui.uiutilities.LtvMilestonePlacement getOfferTileBoosterPosition() {
        Object response = welcomeResponseEvent.getValue();
        boolean showWelcome = false;
        int hasResponse = response != null ? 1 : 0;
        if (isLtvMilestoneEnabled()) {
            return getMilestoneBoosterPosition();
        }
        if (Boolean.FALSE.equals(hasResponse != 0 && shouldShowWelcomeCard(((WelcomeApiResponse) welcomeResponseEvent.getValue()).getWelcomeCard()) ? true : showWelcome)) {
            return com.evriren.pgapp.pgapplication.ui.uiutilities.LtvMilestonePlacement.BELOW_MY_BALANCE_USER_SECTION;
        }
        return com.evriren.pgapp.pgapplication.ui.uiutilities.LtvMilestonePlacement.HOME_FEED_TOP_POSITION;
    }

    public SingleLiveEvent getLtvMilestoneVisible() {
        return ltvMilestoneVisible;
    }

    public boolean isSuccessful(ApiResponse response) {
        return response != null && response.isSuccessful() && response.data != null;
    }

    void emitRefresh() {
        subject.onNext(com.evriren.pgapp.pgapplication.utilities.SingletonInstance.INSTANCE);
    }

    public boolean isNewHeaderEnabled() {
        return homeFeedConfig.isNewHeaderEnabled();
    }

    public void trackWelcomeBannerTest() {
        com.pg.analytics.AnalyticsPropertyMap properties = new com.pg.analytics.AnalyticsPropertyMap();
        properties.put("welcome_home_banner_ab_test", homeFeedConfig.getAbTestVariant());
        analytics.setUserProperties(properties);
    }

    public boolean canShowPromoCode(String promoCode) {
        return this.homeFeedConfig.isPromoFeatureEnabled() && !com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(promoCode);
    }

    public com.evriren.pgapp.pgapplication.ui.story.presentation.ScaleMode getScaleMode(int width, int height) {
        return scaleModeCalculator.getScale(width, height);
    }

    public SingleLiveEvent getDefaultBannerVisible() {
        return defaultBannerVisible;
    }

    /**
     * With explore rewards shown this sends a rewards section click; otherwise a menu click built
     * from the template, which in cash mode sends its own extra event first.
     */
    public void trackRewardClick(String rewardName) {
        if (isExploreRewardsEnabled()) {
            analytics.trackRewardsSectionClick(rewardName.replace(" ", "_").toLowerCase(), "homefeed_rewards_section");
        } else {
            analytics.trackRewardsMenuClick(getRewardCtaTemplate().replace("[REWARD_NAME]", rewardName.replace(" ", "_").toLowerCase()));
        }
    }

    /**
     * Resets the stored state, saves it, then reports the club as shown at card 1.
     */
    void resetValueAdvertising(String feedSessionId) {
        FeedState state = valueAdvertisingStore.loadFeedState();
        state.reset();
        valueAdvertisingStore.saveFeedState(state);
        trackValueAdvertisingShown(feedSessionId, 1);
    }

    /**
     * Stores the details; only when the recommendation flag is cleared does it arm the flag and
     * send the event at once.
     */
    public void setDiaperRecommendation(String scanId, String campaignId, String offerName, String offerCategory) {
        this.scanId = scanId;
        this.campaignId = campaignId;
        this.offerName = offerName;
        this.offerCategory = offerCategory;
        if (!diaperRecommendationPending) {
            diaperRecommendationPending = true;
            trackDiaperRecommendation();
        }
    }

    public boolean isMilestoneTrackerWithoutScan() {
        return homeFeedConfig.getShowMileStoneSection() && !homeFeedConfig.isScanMilestoneEnabled();
    }

    public void trackActivationOfferViewed(String promoCode) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.setProperty("screen_name", "activation_offer_details");
        properties.setProperty("PromoCode", promoCode);
        analytics.trackEvent("Screen Viewed", properties);
    }

    boolean canShowExploreClub() {
        Profile profile = getProfile();
        return profile != null && profile.canShowExplorePampersClub();
    }

    public ScaleResult getScaleResult(int width, int height) {
        return scaleResultCalculator.getScaleResult(width, height);
    }

    public String getParentingCardId() {
        return parentingCardConfig.getAbTestVariant();
    }

    public SingleLiveEvent getNoWelcomeCardVisible() {
        return noWelcomeCardVisible;
    }

    public LiveData<String> observeHomeFeedLoaded() {
        HomeFeedViewModel viewModel = this;
        // Logs once per feed session id; every feed refresh starts a session with a new id. The
        // switched-to data is a fresh MutableLiveData with no value, so observers receive nothing.
        LiveData feedSessionIds = LiveDataTransformations.map(feedRefreshEvent, (Function<Object, String>) refresh -> java.util.UUID.randomUUID().toString());
        return LiveDataTransformations.switchMap(feedSessionIds, (Function) feedSessionId -> viewModel.logHomeFeedLoaded((String) feedSessionId));
    }

    /**
     * A card already tracked at that position is skipped; otherwise the manager calls back with
     * the card to report through trackCardShown.
     */
    public void trackCardAt(int position, List list, com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.ImpressionType type) {
        if (promoCardManager.isTracked(list, position)) {
            return;
        }
        promoCardManager.notifyCardViewed(position, list, value -> onCardTracked(this, list, type, (FeedPromoCard) value));
    }

    boolean isAppNotificationLink() {
        return notificationCard.getUrl().startsWith("pampersclubplnotif://");
    }

    public void setRewardProgressId(String rewardProgressId) {
        this.rewardProgressId = rewardProgressId;
    }

    public boolean shouldShowLtvMilestone() {
        return isLtvMilestoneEnabled() && hasScanMilestoneOffer();
    }

    /**
     * Sent when either milestone mode is active.
     */
    public void trackMilestoneTrackerViewed() {
        if (shouldShowLtvMilestone() || isScanMilestoneEnabled()) {
            com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
            properties.setProperty("screen_name", "home");
            properties.setProperty("section", "scan_milestone_tracker");
            analytics.trackEvent("Screen Viewed", properties);
        }
    }

    /**
     * With the badges journey off, the default failure is posted without making a call.
     */
    public LiveData fetchBadges(boolean refresh) {
        MediatorLiveData liveData = new MediatorLiveData();
        if (homeFeedConfig.isBadgesJourneyEnabled()) {
            BadgesRequest request = new BadgesRequest(translationLocaleProvider.getLocale(), getProfileId(), homeFeedConfig.getBadgesVariant(), refresh);
            liveData.addSource(repository.getBadges(request), value -> onBadgesResponse(this, liveData, (ApiResponse) value));
            return liveData;
        }
        liveData.postValue(ApiResultStateWithData.Companion.defaultFailure());
        return liveData;
    }

    public String getCategoryOneCode() {
        return homeFeedConfig.getRewardCategories().getCategoryOneCode();
    }

    public SingleLiveEvent getParentingCardErrorEvent() {
        return parentingCardErrorEvent;
    }

    public SingleLiveEvent getRewardsSortEvent() {
        return rewardsSortEvent;
    }

    public void trackExploreRewardsClick() {
        analytics.trackRewardsSectionClick(getExploreRewardsCta(), "homefeed_rewards_section");
    }

    boolean shouldOpenInWebView() {
        return notificationCard.getCard().getOpenUriInWebView();
    }

    public boolean isScanMilestoneEnabled() {
        return homeFeedConfig.getShowMileStoneSection() && homeFeedConfig.isScanMilestoneEnabled();
    }

    /**
     * Completes one cycle: counts it, sends the layout version and the user identity again, and
     * ends any pending reward progress.
     */
    public void onCycleCompleted() {
        cycleCount++;
        trackLayoutVersion();
        identifyUser();
        setRewardProgressPending(false);
    }

    public boolean hasBannerCards(WelcomeCard card) {
        return homeFeedConfig.isBannerCardsEnabled() && ListExtensionsKt.isNotNullOrEmpty(card.getBannerCards());
    }

    public String getCategoryOneKey() {
        return homeFeedConfig.getRewardCategories().getCategoryOneKey();
    }

    public SingleLiveEvent<HomeFeedParentingCardData> getParentingCardEvent() {
        return parentingCardEvent;
    }

    public SingleLiveEvent getMilestoneTrackerVisible() {
        return milestoneTrackerVisible;
    }

    public void trackSeeMoreClick() {
        analytics.trackRewardsMenuClick(getSeeMoreCta());
    }

    public void setLastCardFlag(boolean lastCardFlag) {
        this.lastCardFlag = lastCardFlag;
    }

    protected void trackPage(String page) {
        analytics.trackPage(page);
    }

    public void setDiaperSurveyEligible(boolean eligible) {
        diaperSurveyEligible.setValue(eligible);
    }

    /**
     * The image counts only when banner cards are disabled, while hasBannerCards needs them
     * enabled, so the two welcome forms never both apply.
     */
    public boolean hasWelcomeImage(WelcomeCard card) {
        return !com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(card.getImageUrl()) && Boolean.FALSE.equals(homeFeedConfig.isBannerCardsEnabled());
    }

    public String getCategoryTwoCode() {
        return homeFeedConfig.getRewardCategories().getCategoryTwoCode();
    }

    public SingleLiveEvent getParentingCardLoaderEvent() {
        return parentingCardEvents.getCompletionEvent();
    }

    public LiveData getPromoCardsAvailable() {
        return promoCardsAvailable;
    }

    public void setTShirtCardShown(boolean shown) {
        tShirtPreferences.setFeedHeroExpanded(shown);
    }

    protected void trackActionCardsShown() {
        analytics.trackActionCardsShown(actionCardsConfig.getVariant2());
    }

    /**
     * With the earn mechanism on, this setter stores false whatever it is given.
     */
    public void setActiveOffersVisible(boolean visible) {
        activeOffersVisible.setValue(visible && Boolean.FALSE.equals(isEarnMechanismEnabled()));
    }

    public boolean isProductSectionConfigured() {
        return homeFeedConfig.getShowPampersProductSection();
    }

    public String getCategoryTwoKey() {
        return homeFeedConfig.getRewardCategories().getCategoryTwoKey();
    }

    public String getPromoDeepLink(String promoCode) {
        return promoDataSource.getLabel(promoCode);
    }

    public LiveData getProductSectionVisible() {
        return productSectionVisible;
    }

    void logNotificationClick() {
        notificationCard.getCard().logClick();
    }

    public void loadDiaperEligibilityCache() {
        DiaperSurveyEligibilityResponse response = valueRevolutionCacheHelper.getDiaperSurveyEligibilityCacheData();
        if (response != null) {
            diaperSurveyEligibility.postValue(response);
        }
    }

    public void setCardFlag(Boolean flag) {
        cardFlag = flag;
    }

    public void trackActiveOffersViewed(int offersCount) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("screen_name", getScreenName());
        properties.put("number_of_offers", offersCount);
        analytics.trackEvent("Active Offer Viewed", properties);
    }

    public void setLtvMilestoneVisible(boolean visible) {
        ltvMilestoneVisible.setValue(visible);
    }

    /** A "yyyy-MM-dd" date after now; an empty or unreadable date is not. */
    private static boolean isFutureDate(String date) {
        try {
            // A new formatter per call, since SimpleDateFormat is not thread-safe. The date parses
            // to midnight at the start of that day, so an end date of today is already past and
            // gives false.
            return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(date).after(new java.util.Date());
        } catch (java.text.ParseException exception) {
            return false;
        }
    }

    public boolean isCampaignActive() {
        return homeFeedConfig.isCampaignEnabled() && isFutureDate(homeFeedConfig.getCampaignEndDate());
    }

    LiveData getClubHighlights() {
        return clubHighlightsLiveData;
    }

    public String getPromoDeepLinkWithAge(String promoCode) {
        return promoDataSource.formatText(getPromoDeepLink(promoCode), getBabyAge());
    }

    public SingleLiveEvent getOfferSectionVisible() {
        return offerSectionVisible;
    }

    /**
     * Counts one app open per session: the first call stores the increment and the rewards-shown
     * mark, and later calls return true without counting. With a limit of 3, counts 1 and 2 show,
     * 3 shows and reports the club at card 0, and 4 hides.
     */
    boolean startValueAdvertisingSession(String feedSessionId) {
        FeedState state = valueAdvertisingStore.loadFeedState();
        boolean started = state.isRewardsShown();
        boolean show = true;
        if (!started) {
            state.incrementCount();
            state.markRewardsShown();
            valueAdvertisingStore.saveFeedState(state);
            if (state.getCount() == valueAdvertisingConfig.getAppOpensHideSection()) {
                trackValueAdvertisingShown(feedSessionId, 0);
            } else if (state.getCount() > valueAdvertisingConfig.getAppOpensHideSection()) {
                show = false;
            }
        }
        return show;
    }

    public void loadWelcomeCacheAsync() {
        HomeFeedViewModel viewModel = this;
        appExecutors.getBackgroundExecutor().execute(() -> viewModel.loadWelcomeCache());
    }

    public void setRewardsImpressionTracked(boolean tracked) {
        homeFeedPreferences.setHomeFeedRewardsImpressionLogged(tracked);
    }

    public void trackCacheMiss(String screenName) {
        analytics.trackCacheMiss(screenName);
    }

    public void setDefaultBannerVisible(boolean visible) {
        defaultBannerVisible.setValue(visible);
    }

    public boolean isBalanceHidden() {
        return homeFeedConfig.isBalanceHidden();
    }

    /**
     * Empty until both offer cards and a welcome response are present.
     */
    public List getMilestoneItems() {
        ArrayList items = new ArrayList<>();
        if (offerCards != null && welcomeApiResponse.getValue() != null) {
            addMilestoneItems(items);
        }
        return items;
    }

    int getNotificationPoints(HomeFeedResponse response) {
        if (response.getNotification() == null) {
            return 0;
        }
        return response.getNotification().getPoints();
    }

    public SingleLiveEvent getWelcomeBannerVisible() {
        return welcomeBannerVisible;
    }

    protected boolean isActionCardsEnabled() {
        return actionCardsConfig.isEnabled2();
    }

    public void loadParentingCardCache() {
        HomeFeedParentingCardData data = valueRevolutionCacheHelper.getParentingApiCacheData();
        if (data != null) {
            parentingCardEvent.postValue(data);
        }
    }

    public void trackBalanceHiddenTest() {
        com.pg.analytics.AnalyticsPropertyMap properties = new com.pg.analytics.AnalyticsPropertyMap();
        if (isBalanceHidden()) {
            properties.put("BalanceHiddenABTest", "test_group_a_balance_moved");
        } else {
            properties.put("BalanceHiddenABTest", "control_group");
        }
        analytics.setUserProperties(properties);
    }

    public void setNoWelcomeCardVisible(boolean visible) {
        noWelcomeCardVisible.setValue(visible);
    }

    public boolean isSurveyEnabled() {
        return Boolean.TRUE.equals(homeFeedConfig.showSurveySection());
    }

    public SingleLiveEvent getRewardsCategoryEvent() {
        return rewardsCategoryEvent;
    }

    /**
     * Length of the text up to and including the word equal to the points, plus one space; points
     * of 120 in You have 120 points give 13. Without a match the result is 0.
     */
    int getPointsTextOffset(String text) {
        String[] words = text.split(" ");
        String prefix = "";
        for (int index = 0; index < words.length; index++) {
            if (words[index].equals(String.valueOf(getRewardPoints()))) {
                for (int prefixIndex = 0; prefixIndex <= index; prefixIndex++) {
                    prefix = prefix.concat(words[prefixIndex] + " ");
                }
                break;
            }
        }
        return prefix.length();
    }

    public RewardSorting getRewardSorting() {
        return homeFeedConfig.getRewardSorting();
    }

    public boolean hasBadges() {
        return badgesFlowDataStore.getBadgesFlowData() != null;
    }

    /**
     * Shows cached cards ahead of the fresh load; homeFeedLiveData has to exist, so getPromoCards
     * runs first.
     */
    public void loadPromoCardsCache() {
        List cards = valueRevolutionCacheHelper.getInAppMediaCacheData();
        if (cards != null) {
            promoCardsEvent.postValue(cards);
            homeFeedLiveData.postValue(cards);
        }
    }

    public void setStories(InAppMediaStories stories) {
        promoCardManager.saveStories(stories);
    }

    public void trackOfferCtaClickWithCode(String cta, String promoCode) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("screen_name", getScreenName());
        properties.put("app_section", "home");
        properties.put("CTA", cta);
        properties.put("promo_code", promoCode);
        analytics.trackEvent("CTA Clicked", properties);
    }

    /**
     * Each call emits a new booster state, placed by getOfferTileBoosterPosition and visible only
     * when requested and enabled.
     */
    public void updateOfferTileBooster(boolean visible) {
        com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster.OfferTileBoosterHomeFeedWrapper state = new com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster.OfferTileBoosterHomeFeedWrapper();
        state.setHomeFeedPosition(getOfferTileBoosterPosition());
        state.setShowBoosterOfferTileSection(visible && isOfferTileBoosterEnabled());
        offerTileBoosterState.setValue(state);
    }

    public boolean isExploreRewardsEnabled() {
        return !homeFeedConfig.isExploreRewardHidden();
    }

    public String getCategoryCode() {
        return homeFeedConfig.getCategoryCode();
    }

    LiveData getPotentialRewards() {
        return potentialRewardsLiveData;
    }

    public SpannableStringBuilder highlightText(String text, String highlight, String font, int color, int start, int end) {
        return spannableTextFormatter.highlightPlaceholder(text, highlight, color);
    }

    boolean isTopBannerShown() {
        return cashBackPreferences.isHomeTopBannerPromoLogged();
    }

    /**
     * A cache hit posts the response and updates its feedback; a miss is reported as a cache miss
     * on the home screen.
     */
    public void loadWelcomeResponseCache() {
        WelcomeApiResponse response = valueRevolutionCacheHelper.getWelcomeApiFromCacheData();
        if (response != null) {
            welcomeResponseEvent.postValue(response);
            updateRedemptionFeedback(response);
        } else {
            trackCacheMiss(getScreenName());
        }
    }

    public void setStoriesLoaded(boolean loaded) {
        storiesLoaded = loaded;
    }

    public void trackBoosterImpression(String expiryDate, String promoCode) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("PromoCode", promoCode);
        properties.put("ActivationExpiryDate", expiryDate);
        properties.put("NumberOfOffers", getOfferCards().size());
        properties.put("variation", "booster_cards");
        properties.put("screen_name", getScreenName());
        analytics.trackEvent("Impression", properties);
    }

    public void setMilestoneTrackerVisible(boolean visible) {
        milestoneTrackerVisible.setValue(visible);
    }

    public boolean isFirstLaunch() {
        return !preferences.isFirstHomeScreenViewed();
    }

    public SingleLiveEvent getFeedCloseEvent() {
        return feedCloseEvent;
    }

    public String getHeaderText() {
        return homeFeedConfig.getHeaderText();
    }

    public com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.ImpressionType getExposureType(int firstVisible, int lastVisible, int top, int bottom,
            boolean fullyVisible) {
        return promoCardManager.getExposureType(firstVisible, lastVisible, top, bottom, fullyVisible);
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    /**
     * Stamps session ids on all cards first, then numbers them from 1.
     */
    public void prepareCards(List cards) {
        HomeFeedViewModel viewModel = this;
        cards.forEach((Consumer<FeedPromoCard>) card -> viewModel.applySessionId(card));
        assignDisplayOrder(cards);
    }

    public void trackActivationOfferCtaClick(String cta, String promoCode) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("screen_name", "activation_offer_details");
        properties.put("app_section", "home");
        properties.put("CTA", cta);
        properties.put("promo_code", promoCode);
        analytics.trackEvent("CTA Clicked", properties);
    }

    public void setProductSectionVisible(boolean visible) {
        productSectionVisible.setValue(visible);
    }

    /**
     * Showable when shouldShowWelcome holds or the card was shown before, and only when it has
     * banner cards or an image.
     */
    boolean shouldShowWelcomeCard(WelcomeCard card) {
        return (shouldShowWelcome() || homeFeedPreferences.isWelcomeCardShown()) && hasWelcomeContent(card);
    }

    public SingleLiveEvent getDiaperSurveyEligibility() {
        return diaperSurveyEligibility;
    }

    MutableLiveData getNextActionCardError() {
        return nextActionCardErrorLiveData;
    }

    public ScaleResult getScaleResultForSize(int width, int height, int viewWidth, int viewHeight) {
        return scaleResultCalculator.getScaleResultWithAspect(viewWidth, width, viewHeight, height);
    }

    /**
     * Needs a card, a completed milestone and the same promo code, compared ignoring case.
     */
    boolean matchesMilestone(com.evriren.pgapp.pgapplication.ui.notification.NotificationItem notification, MilestoneCashBack milestone) {
        if (notification != null && notification.getCard() != null && milestone != null && com.evriren.pgapp.pgapplication.ui.home.WelcomeMilestones.INSTANCE.isMilestoneCompleted(milestone)) {
            return offerCardsMapper.getPromoCodeOf(notification).equalsIgnoreCase(milestone.getCode());
        }
        return false;
    }

    public void openPromoCard(FeedPromoCard card) {
        openedPromoCard.setValue(card);
    }

    public void setSomeFlag(boolean someFlag) {
        this.someFlag = someFlag;
    }

    protected void trackFeedEnd() {
        analytics.trackFeedEnd();
    }

    public void setOfferSectionVisible(boolean visible) {
        offerSectionVisible.setValue(visible);
    }

    public SingleLiveEvent getDiaperSurveyEligibleEvent() {
        return diaperSurveyEligible;
    }

    io.reactivex.subjects.PublishSubject<Object> getRefreshSubject() {
        return subject;
    }

    public MutableLiveData getSurvey() {
        return surveyCardsLiveData;
    }

    public boolean isStoryViewed(String campaignId) {
        return storyViewedStore.isViewed(campaignId);
    }

    public void markDiaperTrackerShown() {
        diaperSizeTrackerHelper.clearSurveyResponse();
    }

    public void setWelcomeBannerVisible(boolean visible) {
        welcomeBannerVisible.setValue(visible);
    }

    public LiveData<Integer> getExploreRewardsHeaderBackground() {
        return exploreRewardsHeaderBackground;
    }

    public LiveData getOpenedPromoCard() {
        return openedPromoCard;
    }

    /**
     * An empty category falls back to the configured one. One state object is created per call,
     * and every response of the mapped stream updates that same object.
     */
    public LiveData<ApiResultStateWithData> fetchTeaserRewards(String categoryCode, String sorting) {
        String defaultCode = getCategoryCode();
        String code = com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(categoryCode) ? defaultCode : categoryCode;
        ApiResultStateWithData state = ApiResultStateWithData.Companion.defaultSuccess();
        HomeFeedViewModel viewModel = this;
        return LiveDataTransformations.map(repository.getTeaserRewards(translationLocaleProvider.getLocale(), code, getTierLevel(), sorting),
                (Function<ApiResponse, ApiResultStateWithData>) response -> viewModel.handleTeaserRewards(state, response));
    }

    public void selectPromoCard(FeedPromoCard card) {
        selectedPromoCard.setValue(card);
    }

    /**
     * Sends the invitation once using rewardProgressId, then clears the flag and the id; without
     * an id it stays pending.
     */
    public void trackDiaperInvitation() {
        if (diaperInvitationPending) {
            String surveyId = this.rewardProgressId;
            if (surveyId != null) {
                diaperSizeTrackerHelper.trackEvent(surveyId, "Diaper Size Tracker Impression Questionnaire Invitation", null, null, null);
                diaperInvitationPending = false;
                this.rewardProgressId = null;
            }
        }
    }

    /**
     * The primary background only when neither the diaper survey nor promo cards are marked
     * available (null counts as not); otherwise 0.
     */
    public void updateExploreRewardsHeader() {
        Boolean yes = Boolean.TRUE;
        int background = !yes.equals(diaperSurveyEligible.getValue()) && !yes.equals(promoCardsAvailable.getValue())
                ? com.pg.clubpampers.android.pl.R.drawable.explore_rewards_header_primary_bg : 0;
        exploreRewardsHeaderBackground.postValue(background);
    }

    LiveData getFeaturedRewards() {
        return featuredRewardsLiveData;
    }

    public LiveData<FeedPromoCard> getSelectedPromoCard() {
        return selectedPromoCard;
    }

    public String getPromoText(String promoCode) {
        return promoDataSource.getDescription(promoCode);
    }

    public boolean isDeMarket() {
        return marketMapper.isGermany();
    }

    public void trackScanClick() {
        analytics.trackReferralCardClick("raf_home_best_next_card_scan");
    }

    public void setScrollPosition(int position) {
        if (!isScrollTrackingEnabled()) {
            return;
        }
        scrollPosition.setValue(position);
    }

    /**
     * The diaper size tracker's recommendation card was shown: its card type, the baby's id and
     * the products it offers (ids and titles joined with commas; null when it offers none).
     */
    public void trackRecommendationShown(String cardType, String dependentId, String productIds, String productTitles) {
        diaperSizeTrackerHelper.trackProductEvent(cardType, "Diaper Size Tracker Impression Recommendation", dependentId, productIds, productTitles);
    }

    /**
     * Sends only with both ids present, then clears all four details and the pending flag.
     */
    public void trackDiaperRecommendation() {
        if (diaperRecommendationPending) {
            String scanId = this.scanId;
            if (scanId != null) {
                String campaignId = this.campaignId;
                if (campaignId != null) {
                    diaperSizeTrackerHelper.trackEvent(scanId, "Diaper Size Tracker Impression Recommendation", campaignId, offerName, offerCategory);
                    diaperRecommendationPending = false;
                    this.scanId = null;
                    this.campaignId = null;
                    offerName = null;
                    offerCategory = null;
                }
            }
        }
    }

    public Integer getFeedbackRatingValue() {
        return (Integer) feedbackRating.getValue();
    }

    public LiveData getPromoCardsEvent() {
        return promoCardsEvent;
    }

    public String translate(String key) {
        return translationManager.getTranslatedText(key);
    }

    void onFtsBonusCardShown(boolean shown) {
        if (shown) {
            trackNextActionImpression("FTS Bonus");
        }
        cashBackPreferences.setBestNextActionCardLogged(shown);
    }

    public void trackEarnExtraOffersClick() {
        analytics.trackSectionClick("earn_extra_offers", getScreenName());
    }

    public void trackHomeScreenView() {
        analytics.trackScreenView("home", "home");
    }

    public SingleLiveEvent getFeedRefreshEvent() {
        return feedRefreshEvent;
    }

    public LiveData getScrollPosition() {
        return scrollPosition;
    }

    String getPointsPrefix() {
        return String.valueOf(getRewardPoints()).concat(" ").concat(" ");
    }

    public boolean isUkMarket() {
        return marketMapper.isUk();
    }

    void onReferralCardShown(boolean shown) {
        if (shown) {
            bestNextActionConfig.incrementVisitCount();
            trackNextActionImpression("Refer A Friend");
        }
        cashBackPreferences.setBestNextActionCardLogged(shown);
    }

    public void trackEarnExtraBonusViewed() {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("screen_name", getScreenName());
        properties.put("variation", getValueVariant());
        analytics.trackEvent("Earn Extra Bonus Offer Viewed", properties);
    }

    /**
     * The stored flag is set before the request so the count is sent once.
     */
    public void updateSessionCount() {
        if (shouldUpdateSessionCount()) {
            markSessionCountUpdated();
            repository.updateSessionCount(new SessionCountRequest(apiUtils.getDevice()));
        }
    }

    public SingleLiveEvent getSurveyUnavailableEvent() {
        return surveyUnavailableEvent;
    }

    public List getOfferCards() {
        return offerCards;
    }

    public int getRewardPoints() {
        Profile profile = globalData.getProfile();
        if (profile == null) {
            return 0;
        }
        return profile.getRewardPoint();
    }

    public boolean isPlMarket() {
        return marketMapper.isPoland();
    }

    public void bindReferralText(TranslationTextView view, String text) {
        textHighlighter.setScaledBitmapSpan(view, getReferralText(text), "[ICON_COIN]", 2131231088,
                com.pg.clubpampers.android.pl.R.dimen.raf_friend_side_next_action_card_coin_icon_size);
    }

    public void trackBaseEarnClick(String promoCode) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("screen_name", getScreenName());
        properties.put("CTA", "base_earn_visual");
        properties.put("promo_code", promoCode);
        analytics.trackEvent("CTA Clicked", properties);
    }

    /**
     * Needs the first earn-mechanism offer to have scans and a completed milestone; on true it
     * also replaces earnMechanismCardData, pairing that offer with the first milestone.
     */
    public boolean hasEarnMechanismOffer() {
        WelcomeApiResponse response = (WelcomeApiResponse) welcomeApiResponse.getValue();
        if (response != null && response.getWelcomeCard() != null) {
            List<EarnMechanismOffer> earnMechanismOffers = response.getWelcomeCard().getEarnMechanismOffers();
            if (ListExtensionsKt.isNotNullOrEmpty(earnMechanismOffers) && ListExtensionsKt.isNotNullOrEmpty(earnMechanismOffers.get(0).getScans())
                    && com.evriren.pgapp.pgapplication.ui.home.WelcomeMilestones.INSTANCE.hasCompletedMilestone(response)) {
                earnMechanismCardData = new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.EarnMechanismOfferDataWrapper(earnMechanismOffers.get(0),
                        (MilestoneCashBack) response.getMilestones().get(0));
                return true;
            }
        }
        return false;
    }

    public LiveData getCardDetailsEvent() {
        return cardDetailsEvent;
    }

    LiveData getRedeemableRewards() {
        return redeemableRewardsLiveData;
    }

    public String getProfileId() {
        Profile profile = globalData.getProfile();
        if (profile == null) {
            return "";
        }
        return profile.getId();
    }

    public void updateRedemptionFeedback(WelcomeApiResponse response) {
        if (response != null && response.getRedemptionFeedback() != null) {
            redemptionFeedback = response.getRedemptionFeedback();
        }
    }

    public void trackBaseEarnViewed(boolean recurring) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("screen_name", getScreenName());
        properties.put("variation", "base_earn_visual");
        properties.put("recurring", recurring);
        analytics.trackEvent("Active Offer Viewed", properties);
    }

    /**
     * Same test as hasEarnMechanismOffer, but on the first milestone being completed and without
     * touching earnMechanismCardData.
     */
    public boolean hasScanMilestoneOffer() {
        WelcomeApiResponse response = (WelcomeApiResponse) welcomeApiResponse.getValue();
        boolean found = false;
        if (response != null && response.getWelcomeCard() != null) {
            List<EarnMechanismOffer> earnMechanismOffers = response.getWelcomeCard().getEarnMechanismOffers();
            if (ListExtensionsKt.isNotNullOrEmpty(earnMechanismOffers) && ListExtensionsKt.isNotNullOrEmpty(earnMechanismOffers.get(0).getScans())
                    && com.evriren.pgapp.pgapplication.ui.home.WelcomeMilestones.INSTANCE.isFirstMilestoneCompleted(response)) {
                found = true;
            }
        }
        return found;
    }

    /**
     * Same refresh and reattach as getActiveOfferCards, for the booster section.
     */
    public MutableLiveData getOfferTileBoosterCards() {
        refreshOfferCards();
        removeOfferTileBoosterSource();
        offerTileBoosterLiveData.addSource(socialOfferCardsProvider, value -> onOfferTileBoosterCards(this, (List) value));
        return offerTileBoosterLiveData;
    }

    public FeedPromoCard findCard(List cards, String campaignId) {
        return promoCardRepository.findCardByCampaignId(cards, campaignId);
    }

    public LiveData getFeedbackViewType() {
        return feedbackViewType;
    }

    public boolean getLastCardFlag() {
        return lastCardFlag;
    }

    public List getVisibleCards(List cards) {
        return promoCardManager.getVisibleCards(cards);
    }

    public void setFeedbackOption(int option) {
        feedbackOption.setValue(option);
    }

    /**
     * The first matching notification kind picks the CTA event, and a cashback card with an in-app
     * link is sent as a home screen view. The top banner click is sent in addition whenever the
     * top banner is enabled.
     */
    void trackBannerCtaClick() {
        if (isCashbackNotification()) {
            if (isCashbackNotificationLink()) {
                trackHomeScreen();
            } else {
                analytics.trackCashbackBannerCta();
            }
        } else if (isReferralNotification()) {
            analytics.trackReferralBannerCta();
        } else if (isTShirtNotification()) {
            analytics.trackTShirtBannerClick("home");
        } else if (isDonationNotification()) {
            analytics.trackDonationClick("donations_learn_more");
        } else if (isOldBannerEnabled()) {
            analytics.trackOldBannerCta();
        }
        if (isTopBannerEnabled()) {
            trackTopBannerClick();
        }
    }

    public void trackTopBannerClick() {
        analytics.trackTopBannerClick("home_feed_top_banner", "home");
    }

    /**
     * The product recommendation logic selects the new flow; otherwise the flow passed is null.
     */
    public LiveData<ApiResultStateWithData> checkDiaperEligibility() {
        String flow = diaperTrackerConfig.isProductRecoLogicEnabled() ? "new" : null;
        return diaperSizeTrackerHelper.getEligibility(getProfile(), flow);
    }

    public SingleLiveEvent getPromoStoryEvent() {
        return promoStoryEvent;
    }

    public RedemptionFeedback getRedemptionFeedback() {
        return redemptionFeedback;
    }

    String getUserTag() {
        Profile profile = globalData.getProfile();
        if (profile == null) {
            return "";
        }
        return profile.getUserTag();
    }

    public boolean hasCategoryKeys() {
        return !com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(getCategoryOneKey()) && !com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(getCategoryTwoKey());
    }

    public void markCardSeen(int position, List cards) {
        // The callback does nothing, so the card is marked seen without an impression being sent.
        promoCardManager.notifyCardViewed(position, cards, card -> kotlin.Unit.INSTANCE);
    }

    public void setFeedbackVisible(Boolean visible) {
        feedbackVisible.setValue(visible);
    }

    public void trackExploreClubBannerClick() {
        analytics.trackSectionClick("homefeed_banner_explore_pampers_club", getScreenName());
    }

    void trackExploreClubClick() {
        analytics.trackExploreClubClick();
    }

    public LiveData getFeedbackOption() {
        return feedbackOption;
    }

    /**
     * Falls back to regular without a current tier.
     */
    public String getTierLevel() {
        Profile profile = globalData.getProfile();
        if (profile != null && profile.getTier() != null && profile.getTier().getCurrent() != null) {
            return profile.getTier().getCurrent().getLevel();
        }
        return "regular";
    }

    public boolean isRewardsTrackerEnabled() {
        return homeFeedConfig.isRewardsTrackerEnabled();
    }

    /**
     * Clears both logged flags so the next card and banner can log again.
     */
    void resetNextActionCard() {
        cashBackPreferences.setBestNextActionCardLogged(false);
        cashBackPreferences.setHomeTopBannerPromoLogged(false);
    }

    public void setFeedbackRating(int rating) {
        feedbackRating.setValue(rating);
    }

    public void trackHomeVariant(String variant) {
        analytics.trackHomeVariant(variant);
    }

    /**
     * Returns a new HomeFeedViewModel whatever class is asked for.
     */
    public static class HomeFeedViewModelFactory implements ViewModelProvider.Factory {
        private final HomeFeedDependencies dependencies;

        @Inject
        public HomeFeedViewModelFactory(HomeFeedDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ViewModel create(Class modelClass) {
            return new HomeFeedViewModel(dependencies);
        }
    }

    // --- Members the feed sections call ---
    public boolean isSortHidden() {
        return homeFeedConfig.isExploreRewardHidden();
    }

    // Hero section: the latest advertising content card.
    private boolean heroExpanded;
    private boolean heroVisible = true;

    /**
     * The advertising cards provider cast to a LiveData of notification items.
     */
    @SuppressWarnings("unchecked")
    public LiveData<com.evriren.pgapp.pgapplication.ui.notification.NotificationItem> heroCardData() {
        return (LiveData) notificationCardsProvider.getAdvertisingCards();
    }

    public com.evriren.pgapp.pgapplication.braze.FeedCardsViewModel cardRefresher() {
        return notificationCardsProvider.getAdvertisingCards();
    }

    /**
     * The image hero applies when the current card's extras hold the variant key; no card means
     * the text hero.
     */
    public boolean isImageHeroEnabled() {
        com.evriren.pgapp.pgapplication.ui.notification.NotificationItem card = heroCardData().getValue();
        return card != null && card.getCard() != null && card.getCard().getExtras().containsKey("image_variant_a");
    }

    public boolean isTextHeroEnabled() {
        return !isImageHeroEnabled();
    }

    public void setHeroExpanded(boolean expanded) {
        heroExpanded = expanded;
    }

    public void setHeroVisible(boolean visible) {
        heroVisible = visible;
    }

    public void recordCard(com.evriren.pgapp.pgapplication.ui.notification.NotificationItem card) {
        setNotificationCard(card);
    }

    public boolean isWelcomeReceiptShown() {
        return homeFeedPreferences.isWelcomeSectionVisible();
    }

    public boolean isWelcomeReceiptPending() {
        return Boolean.TRUE.equals(welcomeBannerVisible.getValue());
    }

    public void onCardTapped() {
        trackBannerClick();
    }

    public void onSectionShown() {
        trackTopBannerSectionClick();
    }

    // Highlighted story section.
    private final MutableLiveData<FeedPromoCard> highlightedStoryPromo = new MutableLiveData<>();
    /**
     * Hidden until updateHighlightedStoryPromo finds a story; the stop request starts false and
     * closeStory sets it.
     */
    private final MutableLiveData<Boolean> highlightedStoryHidden = new MutableLiveData<>(Boolean.TRUE);
    private final MutableLiveData<com.evriren.pgapp.pgapplication.ui.story.presentation.PlaybackState> promoVideoState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> highlightStopRequested = new MutableLiveData<>(Boolean.FALSE);
    private boolean highlightInteracted;

    public LiveData<FeedPromoCard> getHighlightedStoryPromo() {
        return highlightedStoryPromo;
    }

    public LiveData<Boolean> getHighlightedStoryHidden() {
        return highlightedStoryHidden;
    }

    public LiveData<com.evriren.pgapp.pgapplication.ui.story.presentation.PlaybackState> getPromoVideoState() {
        return promoVideoState;
    }

    public void setHighlightPlaybackState(com.evriren.pgapp.pgapplication.ui.story.presentation.PlaybackState state) {
        promoVideoState.setValue(state);
    }

    public LiveData<Boolean> getHighlightStopRequested() {
        return highlightStopRequested;
    }

    public boolean isHighlightInteracted() {
        return highlightInteracted;
    }

    public void setHighlightInteracted(boolean interacted) {
        highlightInteracted = interacted;
    }

    public void updateHighlightedStory(FeedPromoCard card) {
        selectPromoCard(card);
    }

    /** Records the highlighted story as seen, so it is ranked with the seen stories next time. */
    public void markStorySeen() {
        FeedPromoCard card = highlightedStoryPromo.getValue();
        if (card != null) {
            storyViewedStore.markViewed(card.getBrazeCampaignId());
        }
    }

    /** Picks the highlighted story out of the promo cards with their stories, or hides the section when there is none. */
    public void updateHighlightedStoryPromo(List cards) {
        FeedPromoCard highlighted = promoCardManager.findHighlightedStory(cards, "");
        // When no story is found the earlier promo stays in highlightedStoryPromo; only the hidden
        // flag changes.
        if (highlighted != null) {
            highlightedStoryPromo.setValue(highlighted);
        }
        highlightedStoryHidden.setValue(highlighted == null);
    }

    // Balance, welcome and offer sections of the value-revolution feed.
    private final MutableLiveData<Boolean> rewardTrackingVisible = new MutableLiveData<>(Boolean.TRUE);
    private final SingleLiveEvent<com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter.ActiveOfferItem> requestToViewOfferDetail = new SingleLiveEvent<>();
    private boolean recurring;
    private boolean rewardTrackingShown;
    private boolean hasRewards;
    private boolean detailVisible;
    private boolean highlightShown;
    private boolean achievementsVisible;
    private String boosterExpiryDates = "";
    private String boosterPromoCodes = "";
    private boolean boosterTileVisible;
    private String selectedRewardName;
    private String sortOrderKey;

    public boolean canAccessMemberFeatures() {
        return getProfile() != null;
    }

    public LiveData<Boolean> sectionVisibilityLiveData() {
        return rewardTrackingVisible;
    }

    public void setRewardProgressVisible(boolean visible) {
        rewardTrackingVisible.setValue(visible);
    }

    public boolean shouldShowRewardsSection() {
        return shouldShowEarnMechanism();
    }

    public boolean hasPointsAccount() {
        return !isPampersCashEnabled();
    }

    public void trackStatusBannerClick(String section, String cta) {
        trackSectionClickWithSource(getScreenName(), cta, section);
    }

    public void trackBannerEvent(String screenName, String section, String cta) {
        trackSectionClickWithSource(screenName, cta, section);
    }

    public void trackScanHistory() {
        trackScanHistoryClick();
    }

    public void trackBalanceWhatIs() {
        trackWhatIsCashClick();
    }

    /**
     * Both welcome getters return the same LiveData as getWelcomeApiResponse.
     */
    @SuppressWarnings("unchecked")
    public MutableLiveData<WelcomeApiResponse> welcomeLiveData() {
        return welcomeApiResponse;
    }

    @SuppressWarnings("unchecked")
    public MutableLiveData<WelcomeApiResponse> getWelcomeLiveData() {
        return welcomeApiResponse;
    }

    public void refreshBalance() {
        refreshFeed();
    }

    public boolean hasLtvBalanceAccess() {
        return isLtvEnabled();
    }

    public long ltvBalanceSectionDropDownDuration() {
        return homeFeedConfig.getMyBalanceDropDownAnimation();
    }

    /**
     * Sends the user status impression on every call, without the pending check that
     * trackUserStatus applies.
     */
    public void updateProfile(Profile profile) {
        trackUserStatusImpression(profile);
    }

    /** The card type of the last best-next-action result; FeedFragment tracks the card it shows. */
    public LiveData<com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint> getNextActionEntryPoint() {
        return nextActionEntryPoint;
    }

    /** The cash-back promo card reports its impression here, as the other next-action cards do through navigation. */
    public MutableLiveData<com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint> getEntryPointEvent() {
        return nextActionEntryPoint;
    }

    /** The cash-back promo card's details click, tracked as the top banner's cash-back click is. */
    public void onCashBackDetailsClicked() {
        analytics.trackCashbackBanner("I\u2019d like more info");
    }

    public void refreshProfileData() {
        Profile profile = getProfile();
        if (profile != null) {
            updateProfile(profile);
        }
    }

    public void setViewTrackingPending(boolean pending) {
        productViewTrackingPending = pending;
    }

    public boolean isProductViewTrackingPending() {
        return productViewTrackingPending;
    }

    public void setProductImpressionPending(boolean pending) {
        productImpressionPending = pending;
    }

    public boolean isProductImpressionPending() {
        return productImpressionPending;
    }

    /** Tracked once per pending flag, named after the section's container. */
    public void trackProductSectionView() {
        // The flag is cleared before sending; setViewTrackingPending arms it again.
        productViewTrackingPending = false;
        trackSectionImpression("pampers_product_section");
    }

    public boolean isSurveyImpressionPending() {
        // Pending when the store allows the event and it has not been logged yet.
        return surveyCardManager.isSurveyImpressionEventAllowed() && !surveyCardManager.isSurveyImpressionLogged();
    }

    /** The survey section tracks the impression itself when this event arrives. */
    public void trackSurveyImpression() {
        surveyCardManager.setSurveyImpressionLogged(true);
        surveyImpressionEvent.sendNull();
    }

    public LiveData<Void> getImpressionEvent() {
        return surveyImpressionEvent;
    }

    @SuppressWarnings("unchecked")
    public MutableLiveData<SurveyBE> getSurveyLiveData() {
        return surveyCardsLiveData;
    }

    /** Set by the survey section once it has bound the survey; its impression may be logged then. */
    public boolean getSurveyLoaded() {
        return surveyLoaded;
    }

    public void setSurveyLoaded(boolean loaded) {
        // Loading also allows the store's impression event; unloading forbids it.
        surveyLoaded = loaded;
        surveyCardManager.setSurveyImpressionEventAllowed(loaded);
    }

    public FeedNavigation getNavigation() {
        return navigation;
    }

    public NetworkStatusObserver getNetworkStatusObserver() {
        return networkStatusObserver;
    }

    /** The invitee card's button opens the referral promo, as the invite-friend click does. */
    public void onRafPromoOpened() {
        trackInviteFriendClick();
    }

    /** The friend-side card is done; the next refresh chooses the next-action card afresh. */
    public void onFeedBecameEmpty() {
        resetNextActionCard();
    }

    public void trackGermanTShirtCardClick() {
        analytics.trackTShirtGetIt("home");
    }

    public Boolean isBrazeCardTracked() {
        return brazeCardTracked;
    }

    /** Once the Braze card has been seen on screen it counts as tracked. */
    public void setBrazeCardVisible(boolean visible) {
        brazeCardTracked = visible;
    }

    public Boolean isBrazeViewTracked() {
        return brazeViewTracked;
    }

    public void trackBrazeCardView() {
        brazeViewTracked = true;
        analytics.trackContentCardImpression(getHomeVariant());
    }

    /** The parenting card of the configured variant; none when no variant is configured. */
    public Fragment getParentingCardFragment() {
        return parentingCardStateHolder.createCard(parentingCardConfig.getAbTestVariant());
    }

    /** The sections added next report their completion afresh. */
    public void prepareFeedSections() {
        parentingCardEvents.reset();
    }

    public boolean isNewRewardsSectionEnabled() {
        return homeFeedConfig.isRewardsLayoutVariantA();
    }

    public void onSpaceViewHidden() {
        spaceViewHidden = true;
    }

    /** The value revolution feed places the card inside its own padded section. */
    public boolean isCompactLayout() {
        return homeFeedConfig.getHasConfiguration();
    }

    /** Opening rewards from the feed counts as a tap on the rewards icon. */
    public void onRewardsSeen() {
        homeFeedPreferences.setUserRewardsIconClicked(true);
    }

    public void trackRedeemNowClicked() {
        analytics.trackRewardsMenuClick("redeem_now");
    }

    public void trackPotentialCtaClicked() {
        analytics.trackRewardsMenuClick("almost_there");
    }

    /** Seeing the second club highlight counts the value advertising session. */
    public void trackClubHighlightViewed(String highlightId) {
        // The highlight id goes in as the feed session id, so a threshold event carries it.
        startValueAdvertisingSession(highlightId);
    }

    public void trackClubHighlightImpression(String highlightId, String title, int position) {
        analytics.trackValueAdvertisingShown(title, position);
    }

    /** The first earn-mechanism offer of the latest welcome response, with the milestone it fills. */
    public com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.EarnMechanismOfferDataWrapper getActiveOfferMyBalanceData() {
        WelcomeApiResponse response = (WelcomeApiResponse) getWelcomeApiResponse().getValue();
        // Anything missing, or a first milestone of another type, gives an empty wrapper.
        if (response != null && response.getWelcomeCard() != null
                && response.getWelcomeCard().getEarnMechanismOffers() != null
                && !response.getWelcomeCard().getEarnMechanismOffers().isEmpty()
                && response.getMilestones() != null && !response.getMilestones().isEmpty()
                && response.getMilestones().get(0) instanceof com.evriren.pgapp.api.models.MilestoneCashBack) {
            return new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.EarnMechanismOfferDataWrapper(
                    response.getWelcomeCard().getEarnMechanismOffers().get(0),
                    (com.evriren.pgapp.api.models.MilestoneCashBack) response.getMilestones().get(0));
        }
        return new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.EarnMechanismOfferDataWrapper();
    }

    public boolean isWelcomeCardVisible() {
        return Boolean.TRUE.equals(welcomeBannerVisible.getValue());
    }

    public boolean getRecurring() {
        return recurring;
    }

    /**
     * Sends the base-earn viewed event on every call.
     */
    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
        trackBaseEarnViewed(recurring);
    }

    public boolean isFlag() {
        return cardFlag;
    }

    public void setFlag(boolean flag) {
        setCardFlag(flag);
    }

    public void trackBaseEarnCta(String promoCode) {
        trackBaseEarnClick(promoCode);
    }

    public void trackActiveOfferViewed() {
        trackTellMeMoreClick();
    }

    public SingleLiveEvent<com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter.ActiveOfferItem> getRequestToViewOfferDetail() {
        return requestToViewOfferDetail;
    }

    @SuppressWarnings("unchecked")
    public List<com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter.ActiveOfferItem> getCombinedBrazeAndWelcomeApiResponse() {
        return getMilestoneItems();
    }

    public void trackGenericCta() {
        trackOffersClick();
    }

    public void setActiveOfferCount(int count) {
        trackActiveOffersViewed(count);
    }

    public void setHeaderBackground(int drawableRes) {
        exploreRewardsHeaderBackground.setValue(drawableRes);
    }

    public void refreshHeader() {
        updateExploreRewardsHeader();
    }

    public void setContentReady(boolean ready) {
        setActiveOffersVisible(ready);
    }

    public void onContentReady() {
        trackOfferImpressionOnce();
    }

    public void trackTopBanner() {
        trackTopBannerClick();
    }

    public boolean isExploreClubEnabled() {
        return canShowExploreClub();
    }

    public boolean hasValidText(String text) {
        return !com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(text);
    }

    public void trackWelcomeVariant(String variant) {
        trackHomeVariant(variant);
    }

    public void trackExploreLinkClick() {
        trackExploreClubClick();
    }

    public void setRewardTrackingShown(boolean shown) {
        rewardTrackingShown = shown;
    }

    public void loadRewardProgress() {
        setRewardProgressPending(true);
    }

    public boolean isPointsBased() {
        return !isPampersCashEnabled();
    }

    public void updateRewardProgress(RewardProgressResponse.RewardProgress progress) {
        trackRewardsTrackerAvailable(progress);
    }

    public int getMyRewardsCount() {
        return getStoredRewardsCount();
    }

    public void setHasRewards(boolean hasRewards) {
        this.hasRewards = hasRewards;
    }

    public boolean isPromotionCodeSelectionDisabled() {
        return !isOfferTileBoosterEnabled();
    }

    /** The member's offer cards (one per promo code) that the welcome call or the booster took in. */
    @SuppressWarnings("unchecked")
    public List<com.evriren.pgapp.pgapplication.ui.notification.NotificationItem> getPromotionCodes() {
        return getOfferCards();
    }

    /** The expiry dates and promo codes of the booster tiles on screen, each joined with ",". */
    public void setBoosterCodes(String expiryDates, String promoCodes) {
        boosterExpiryDates = expiryDates;
        boosterPromoCodes = promoCodes;
    }

    /** The first time the booster tiles show, their impression is tracked with their codes. */
    public void setBoosterTileVisible(boolean visible) {
        // Sends on the change from hidden to visible only: true then true sends once; true, false,
        // true sends twice.
        if (visible && !boosterTileVisible) {
            trackBoosterImpression(boosterExpiryDates, boosterPromoCodes);
        }
        boosterTileVisible = visible;
    }

    public void logPromoCodeClick(String location, String promoCode) {
        trackOfferCtaClickWithCode(location, promoCode);
    }

    public void onPromoCtaClicked(FeedPromoCard card) {
        onOfferCtaClick(card);
    }

    public void onPromoDismissed(FeedPromoCard card) {
        onOfferScreenClosed(card);
    }

    public boolean getDetailVisible() {
        return detailVisible;
    }

    public void setDetailVisible(boolean visible) {
        detailVisible = visible;
    }

    public boolean shouldShowActionButton(FeedPromoCard card) {
        return hasCta(card);
    }

    public void onPromoClicked(FeedPromoCard card) {
        trackCardDetailsClick(card);
    }

    @SuppressWarnings("unchecked")
    public LiveData<FeedPromoCard> promoCardLiveData() {
        return (LiveData) com.evriren.pgapp.pgapplication.ui.quiz.presentation.fragment.PromoCardEvents.INSTANCE.getPromoCardLiveData();
    }

    @SuppressWarnings("unchecked")
    public LiveData<Integer> getPromoImageResource() {
        return getExploreRewardsHeaderBackground();
    }

    @SuppressWarnings("unchecked")
    public LiveData<Boolean> getPromoVisibility() {
        return getPromoCardsAvailable();
    }

    public void refreshPromo() {
        promoClosedLiveData.postValue(kotlin.Unit.INSTANCE);
    }

    public boolean isHighlightShown() {
        return highlightShown;
    }

    public void setHighlightShown(boolean shown) {
        highlightShown = shown;
    }

    public boolean isAchievementsVisible() {
        return achievementsVisible;
    }

    public void setAchievementsVisible(boolean visible) {
        // Showing triggers the achievements impression, still once per arming.
        achievementsVisible = visible;
        if (visible) {
            trackAchievementsImpression();
        }
    }

    public void trackAchievementsCta() {
        trackShowBadgesClick();
    }

    public void onBonusOfferResumed() {
        trackEarnExtraBonusViewed();
    }

    public void onBonusOfferClicked() {
        trackEarnExtraOffersClick();
    }

    public void trackActivationOffer(String promoCode) {
        trackActivationOfferViewed(promoCode);
    }

    public void trackActivationCta(String cta, String promoCode) {
        trackActivationOfferCtaClick(cta, promoCode);
    }

    public String getTranslatedText(String key) {
        return translate(key);
    }

    /** "[DATE]" in the booster's expiry label is replaced by the given date. */
    public String formatExpiryDate(String expiryDate) {
        // The highlight spans are dropped; only the plain text is returned.
        return getBoosterScanMessage(expiryDate).toString();
    }

    @SuppressWarnings("unchecked")
    public LiveData<DiaperSurveyEligibilityResponse> surveyEligibilityEvent() {
        return getDiaperSurveyEligibility();
    }

    public void trackSurveyCtaClick() {
        trackDiaperInvitation();
    }

    public void showSurveyCard(String surveyCardType) {
        // Any non-empty card type marks the survey eligible; null or empty marks it not eligible.
        setDiaperSurveyEligible(!com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(surveyCardType));
    }

    @SuppressWarnings("unchecked")
    public List<RewardsAllCategoryWrapper> getRewardCategoriesList() {
        return getRewardCategories();
    }

    @SuppressWarnings("unchecked")
    public List<RewardsDataWrapper> getAllRewardsList() {
        return getAllRewards();
    }

    @SuppressWarnings("unchecked")
    public LiveData<List<RewardsAllCategoryWrapper>> getRewardCategoriesLiveData() {
        return fetchRewardCategories();
    }

    public void selectCategory(RewardsAllCategoryWrapper category) {
        trackCategoryItemClick(category);
    }

    public void setSelectedRewardName(String name) {
        selectedRewardName = name;
        trackRewardClick(name);
    }

    public void refreshRewards() {
        refreshFeed();
    }

    public void setSortOrderKey(String key) {
        sortOrderKey = key;
    }

    // Welcome flow of the value revolution feed (ApiResponseHandler, WelcomeResponseHandler).
    private final MutableLiveData<ApiResponse> errorLiveData = new MutableLiveData<>();

    /** Dialog tag under which a failed welcome call is shown. */
    public String getCustomError() {
        return "welcome_api_error";
    }

    public MutableLiveData<ApiResponse> getErrorLiveData() {
        return errorLiveData;
    }

    public boolean isSuccess(ApiResponse response) {
        return isSuccessful(response);
    }

    public void hideLoading() {
        setLoading(false);
    }

    public void onError() {
        setLoading(false);
    }

    /** Caches a fresh welcome response; the cache write publishes it on the welcome event. */
    public void setWelcomeData(WelcomeApiResponse response) {
        if (response != null) {
            saveWelcomeResponseAsync(response);
        }
    }

    public void refreshSections() {
        refreshOfferCards();
        updateLtvMilestone();
    }

    public void handleWelcomeVisibility(WelcomeApiResponse response) {
        // Banner first, then the no-welcome state, then the offer section.
        updateWelcomeBanner(response);
        updateNoWelcomeCard(response);
        updateOfferSection(response);
    }

    public void updateEligibleCards(WelcomeApiResponse response) {
        // Called for its side effect of showing active offers; the result is dropped.
        shouldShowActiveOffers(response);
    }

    public void updateTeaserRewards(WelcomeApiResponse response) {
        updateRedemptionFeedback(response);
    }

    // State the home feed fragment shows: a failed feed call and the visibility of the view the
    // reward animation starts from.
    private final MutableLiveData<FeedErrorState> feedErrorState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> animationViewVisible = new MutableLiveData<>();

    public LiveData<FeedErrorState> getFeedState() {
        return feedErrorState;
    }

    /** Publishes a failed call under the given dialog tag, with the errors the response holds. */
    public void postFeedError(String dialogTag, ApiResponse response) {
        List<Object> errors = new ArrayList<>();
        if (response != null && response.errorResponse != null && response.errorResponse.getErrors() != null) {
            errors.addAll(response.errorResponse.getErrors());
        }
        errorLiveData.setValue(response);
        // A null response or a missing field becomes an empty string or -1; errorLiveData is set
        // before the error state.
        feedErrorState.setValue(new FeedErrorState(dialogTag, errors,
                response == null || response.errorResponseString == null ? "" : response.errorResponseString,
                response == null || response.endpoint == null ? "" : response.endpoint,
                response == null || response.httpCode == null ? -1 : response.httpCode));
    }

    public MutableLiveData<Boolean> getAnimationViewVisible() {
        return animationViewVisible;
    }

    /** A home feed section came on screen: the same "Screen Viewed" event the milestone tracker sends. */
    public void trackSectionImpression(String section) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.setProperty("screen_name", "home");
        properties.setProperty("section", section);
        analytics.trackEvent("Screen Viewed", properties);
    }

    public boolean isPreemiesEnabled() {
        return homeFeedConfig.getPreemiesEnabled();
    }

    public String getPreemiesPosition() {
        return homeFeedConfig.getPreemiesPosition();
    }

    public void trackMoreOptionsClick() {
        analytics.trackSectionClick("balance_more_options", getScreenName());
    }

    /** The balance section asks for the rewards section again when the rewards flag was pending. */
    public void refreshRewardsSection(boolean pending) {
        if (pending) {
            refreshRewards();
        }
    }

    // Action cards of the value revolution feed (ActionCardCallbackImpl).
    public void trackCardVariation(String variation) {
        com.pg.analytics.EventPropertyMap properties = new com.pg.analytics.EventPropertyMap();
        properties.put("screen_name", getScreenName());
        properties.put("CTA", variation);
        analytics.trackEvent("CTA Clicked", properties);
    }

    /** A completed action card: the cached cards are dropped so the next load asks the backend. */
    public void clearActionCard() {
        valueRevolutionCacheHelper.saveSizeBonusFeedCardCache(new ArrayList<>());
    }

    public void refreshActionCards() {
        refreshFeed();
    }
}
