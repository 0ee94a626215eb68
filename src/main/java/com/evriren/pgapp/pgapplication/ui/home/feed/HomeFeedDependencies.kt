/*
 * Gathers the services the home feed relies on into one object, so that consumers take a single
 * constructor argument instead of every service on its own. There is no behaviour here. The
 * dependency injector builds the object by resolving each constructor parameter, and callers then
 * read the public read-only properties. Nothing is computed, cached or checked, so whatever
 * invariants or thread rules the services have are kept by those services themselves. Several
 * parameter types, such as FeedSectionIdsProvider, HomeFeedConfigReader and NetworkStatusObserver,
 * have no import, so Kotlin resolves them from this same package.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.common.EnvironmentConfig
import com.evriren.pgapp.common.RegionChecker
import com.evriren.pgapp.common.utilities.AppExecutors
import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkValidator
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsConfigProvider
import com.evriren.pgapp.pgapplication.ui.authentication.AuthManager
import com.evriren.pgapp.pgapplication.ui.badges.BadgesFlowDataStore
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackPreferences
import com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard.AutoTransferTextFormatter
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor
import com.evriren.pgapp.pgapplication.ui.cashback.offer.SocialOfferCardsProvider
import com.evriren.pgapp.pgapplication.ui.home.CashBackPromoCardMapper
import com.evriren.pgapp.pgapplication.ui.home.ReferralNotificationFormatter
import com.evriren.pgapp.pgapplication.ui.home.feed.bestnextaction.BestNextActionCardChecker
import com.evriren.pgapp.pgapplication.ui.home.feed.bestnextaction.BestNextActionCardSource
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoCardManager
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomePromoCardProvider
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoUseCase
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.data.PromoDataSource
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.domain.PromoContent
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.kevel.KevelConfigLoader
import com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaConfigProvider
import com.evriren.pgapp.pgapplication.ui.inappmedia.StoryCacheExpirationProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubSingleLiveEvent
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedCardMapper
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ParentingHubConfigProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingHubAnalytics
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.questionNBA.HomeFeedParentingQuestionsNBAViewModel
import com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.ScanSuccessChecker
import com.evriren.pgapp.pgapplication.ui.redemption.RedemptionFeedbackLoopProvider
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider
import com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsFactory
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryFilter
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryMapperProvider
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryViewedStore
import com.evriren.pgapp.pgapplication.ui.story.presentation.ScaleModeCalculator
import com.evriren.pgapp.pgapplication.ui.story.presentation.ScaleResultCalculator
import com.evriren.pgapp.pgapplication.ui.tshirtgift.GiftingTShirtPreferences
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.evriren.pgapp.pgapplication.utilities.SpannableTextFormatter
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter
import com.evriren.pgapp.pgapplication.utilities.fileCache.JsonFileCache
import com.evriren.pgapp.preferences.AppPreferences
import com.evriren.pgapp.translation.TranslationLocaleProvider
import com.pg.analytics.AnalyticsTracker

import javax.inject.Inject

class HomeFeedDependencies @Inject constructor(
    val repository: PgRepository,
    val apiUtils: DeviceInfoProvider,
    val segmentApiManager: AnalyticsTracker,
    val feedHomeLayoutModelFactory: FeedSectionIdsProvider,
    val globalData: SplashState,
    val deepLinkConfigHelper: DeeplinkValidator,
    val valueAdvertisingConfigurationProvider: ValueAdvertisingManager,
    val clubHighlightsConfigProvider: FeedStateStore,
    val abTestingManager: AbTestingConfig,
    val signInData: AuthManager,
    val cashBackFlowData: CashBackPreferences,
    val tShirtFlowData: GiftingTShirtPreferences,
    val bestNextActionCardProvider: BestNextActionCardSource,
    val bestNextActionCardConfigProvider: BestNextActionCardChecker,
    val imageSpanHelper: TextHighlighter,
    val referralConfigProvider: ReferralConfigurationProvider,
    val homeFeedRafNotificationBubbleProvider: ReferralNotificationFormatter,
    val cashBackAutoTransferHelper: AutoTransferTextFormatter,
    val homeFeedConfigurationProvider: HomeFeedConfigReader,
    val diaperSizeTrackerConfigurationProvider: MyBabyFeedConfig,
    val sessionStateFlowData: RewardsHomeStore,
    val translationLocaleProvider: TranslationLocaleProvider,
    val translationManager: TranslationStore,
    val environmentToMarketMapper: RegionChecker,
    val parentingTabBubbleLiveData: ParentingHubSingleLiveEvent,
    val surveyFlowData: SurveyCardStore,
    val defaultBabyProvider: ParentingDependentHelper,
    val homeParentingConfigurationProvider: ParentingHubConfigProvider,
    val homeFeedParentingCardDataMapper: HomeFeedCardMapper,
    val parentingAnalyticsProvider: ParentingHubAnalytics,
    val feedExtraSpaceHandler: FeedCompletionTracker,
    val homeFeedsProvider: HomeContentCards,
    val surveyFeedCards: LatestCardFeed,
    val receiptScanSuccessProvider: ScanSuccessChecker,
    val offerFeedCards: SocialOfferCardsProvider,
    val cashBackPromoBrazeCardHelper: OfferCardExtractor,
    val valueRevolutionCacheHelper: ValueRevolutionCacheHelper,
    val configuration: EnvironmentConfig,
    val appExecutors: AppExecutors,
    val pgPreferences: AppPreferences,
    val promoCardsBrazeManager: HomePromoCardProvider,
    val homeFeedParentingCardDataProvider: HomeFeedParentingQuestionsNBAViewModel,
    val inAppMediaCacheConfigurationProvider: StoryCacheExpirationProvider,
    val promoCardsDataProvider: PromoCardManager,
    val transformBrazeCardsProvider: CashBackPromoCardMapper,
    val mediaSessionIdManager: StoryMapperProvider,
    val storyArgsDataMapper: StoryArgsFactory,
    val actionCardsConfigurationProvider: ActionCardsConfigProvider,
    val diaperSizeTrackerHelper: DiaperSurveyEligibilityManager,
    val prioritisationManager: StoryFilter,
    val seenUnSeenManager: StoryViewedStore,
    val refreshPromoSectionLiveData: PromoUseCase,
    val carouselTranslationManager: PromoContent,
    val highlightedStoryStateProvider: ScaleModeCalculator,
    val storyPreviewStateProvider: ScaleResultCalculator,
    val carouselPlaceHolderTextProvider: PromoDataSource,
    val spanTextHelper: SpannableTextFormatter,
    val catalogueConfigurationProvider: CatalogueConfigurationProvider,
    val kevelConfigProvider: KevelConfigLoader,
    val badgesFlowData: BadgesFlowDataStore,
    val inAppMediaConfigProvider: InAppMediaConfigProvider,
    val brazeFeatureFlagProvider: BrazeFeatureFlagHelper,
    val cacheFileManager: JsonFileCache,
    val feedbackLoopConfigurationProvider: RedemptionFeedbackLoopProvider,
    val networkStatusObserver: NetworkStatusObserver
)
