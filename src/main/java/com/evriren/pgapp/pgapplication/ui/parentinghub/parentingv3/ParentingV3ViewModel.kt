/*
 * Holds the state that the hub's screens share and turns their events into routes, loads and
 * analytics calls. A screen asks for a destination with navigateTo, which only sets routeLiveData.
 * resolveRouteFragment then builds the fragment, stores any details state that the new screen
 * reads from a LiveData here, and pushes each non-home destination onto backStack. Home sections
 * built with forSelectedBaby load only after selectedDependent gets a value, which
 * onDependentChanged sets, and they load again for each later value. Many other methods pass the
 * baby's age string to a section helper and forward its result or report.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.text.Html
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.responses.DailyHighFive
import com.evriren.pgapp.api.responses.DailyHighFiveCard
import com.evriren.pgapp.api.responses.ParentingHugCard
import com.evriren.pgapp.api.responses.ParentingHugContent
import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.EnvironmentConfigImpl
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkHandler
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkParams
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.common.ErrorReporter
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingScreenTextProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.CurrentArticleData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone.MergedCardScrollTracker
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingHubAnalytics
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.AboutMyBabyDataManager
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.AboutMyBabyScreenState
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.ContentState
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.ParentsPickScreenState
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive.DailyHighFiveFetcher
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.duedateNba.DueDateNbaFetcher
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.greetingCard.GreetingCardViewModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedItem
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedItemsProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedOrderProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeTopicTiles
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.TileViewTracker
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.hugcard.ParentingHugCardLoader
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife.ParentLifeViewModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentPick.ParentPickViewModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingDestination
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick.ParentPickListingScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingResult
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingRoute
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingRouteMapper
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick.ParentPickCurrentArticleData
import com.evriren.pgapp.pgapplication.utilities.DateFormatter
import com.evriren.pgapp.preferences.AppPreferences
import com.pg.analytics.ApiErrorTracker
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeListingScreenData
import com.pg.analytics.parenting.ContentSection
import com.pg.service.dependent.DependentFormHelper
import javax.inject.Inject

/**
 * The view model the parenting screens of ParentingV3Activity share: where the member is in the
 * hub (routes and the back stack), the selected baby, the content of each section for the baby's
 * age (loaded through the section helpers from the backend) and what the screens report.
 */
class ParentingV3ViewModel @Inject constructor(
    private val uiContext: SplashState,
    private val repository: PgRepository,
    private val parentingBase: ParentingDependentHelper,
    private val routeHelper: ParentingRouteMapper,
    private val ambHelper: AboutMyBabyDataManager,
    private val greetingCardHelper: GreetingCardViewModel,
    private val analyticsTracker: ParentingHubAnalytics,
    private val parentingNavigator: ParentingScreenTextProvider,
    private val hugCardHelper: ParentingHugCardLoader,
    private val dueDateNbaHelper: DueDateNbaFetcher,
    private val dailyHighFiveHelper: DailyHighFiveFetcher,
    private val milestoneHelper: MergedCardScrollTracker,
    private val parentLifeHelper: ParentLifeViewModel,
    private val homeFeedHelper: TileViewTracker,
    private val configHelper: ParentingHubConfigProvider,
    private val parentPickHelper: ParentPickViewModel,
    private val deepLinkHandler: DeepLinkHandler,
    private val commonHelper: HomeFeedFetchTracker,
    private val pgAnalyticsTracker: ApiErrorTracker,
    private val commonUtils: ErrorReporter,
    private val preferences: AppPreferences,
    private val utilities: DateFormatter,
    private val homeFeedBuilder: HomeFeedOrderProvider,
    private val homeFeedPresenter: HomeFeedItemsProvider,
    private val parentingTwoBase: ParentingBaseViewModel,
    private val translator: TranslationStore,
    private val dependentService: DependentFormHelper,
    private val commonConfig: EnvironmentConfigImpl,
) : ViewModel() {

    /** The screen to open next; cleared once a screen has acted on it. */
    val routeLiveData = MutableLiveData<ParentingDestination?>()

    /** Back navigation inside the hub: to a tab index, or out of it. */
    val navigationLiveData = MutableLiveData<ParentingRoute>()

    /** The destinations opened on top of the hub's home, most recent last. */
    private val backStack = ArrayList<ParentingDestination>()

    // Set by onDependentChanged together with parentingBase.selectedDependent; each value set,
    // null included, makes every forSelectedBaby section load again.
    val selectedDependent = MutableLiveData<Dependent?>()
    val parentingFlowLiveData: LiveData<Any> get() = commonHelper.errorEvents
    val shareLiveData = MutableLiveData<Int?>()
    val menuLiveData = MutableLiveData<Int?>()
    val articleShareLiveData = MutableLiveData<Boolean>()
    val spacingDimenLiveData = MutableLiveData<Boolean>()
    val collapseEvent = MutableLiveData<Boolean?>()
    // Written by resolveRouteFragment before it creates ParentPicksDetailsFragment.
    val parentsPickRouteLiveData = MutableLiveData<ParentsPickScreenState>()
    // Private, with a read-only view in getArticleRouteLiveData, so only resolveRouteFragment and
    // openAmbDetails write it.
    private val articleRouteLiveData = MutableLiveData<AboutMyBabyScreenState?>()
    // Written by resolveRouteFragment before it creates ParentingV3Fragment, which reads it in
    // loadData.
    val parentLifeRouteLiveData = MutableLiveData<ContentState?>()

    // Read from the helper on each access, so it follows the baby the helper holds;
    // onDependentChanged updates the helper before it signals the change.
    private val babyAge: String get() = parentingBase.getBabyAgeOrZero()

    /**
     * A home section's content for the selected baby's age: fetched once the hub's header has
     * chosen the baby (onDependentChanged), and again for each baby chosen after it.
     */
    private fun <T> forSelectedBaby(load: (String) -> LiveData<T>): LiveData<T> =
        selectedDependent.switchMap { load(babyAge) }

    // Each getter call builds a new switchMap, so each call returns a separate LiveData that runs
    // its own load; observe one returned object rather than calling the getter again.
    val topicsLiveData: LiveData<FetchState<List<HomeTopicTiles>>> get() = forSelectedBaby(parentLifeHelper::observeTopicTiles)
    val hugContentResult: LiveData<FetchState<ParentingHugContent?>> get() = forSelectedBaby(hugCardHelper::loadHugCards)
    val aboutMyBabyLiveData: LiveData<FetchState<List<TopicArticle>>> get() = forSelectedBaby(parentLifeHelper::observeRecommended)
    val fetchStateLiveData: LiveData<FetchState<DailyHighFive>> get() = forSelectedBaby(dailyHighFiveHelper::fetch)
    // Read from the helper for the current age on each access; it observes nothing.
    val aboutMyBabyList: List<TopicArticle> get() = parentLifeHelper.getRecommendedArticles(babyAge)
    val currentArticle: TopicArticle? get() = parentLifeHelper.currentArticle

    // Set by onHugCardSelected and setCardSelected, and read by currentSelection.
    private var hugCardSelected = false
    private var visibleTopicCount = 0

    // ---- navigation ----

    fun startHome() {
        // Entering the home drops every destination opened on top of it, then reloads the feed.
        backStack.clear()
        processHomeFeedEvents()
    }

    // Returns the order provider's LiveData as is, with its data typed Any, so the reader must
    // cast it.
    fun homeFeedOrder(): LiveData<FetchState<Any>> = homeFeedBuilder.loadHomeFeed()

    fun processHomeFeedEvents() {
        // Resets the tile tracker, then loads the feed items; startHome, reloadContent,
        // onHomeRefresh and onDependentChanged all come through here.
        homeFeedHelper.resetVisibility()
        homeFeedPresenter.loadHomeFeedItems()
    }

    // Maps a destination to its screen; null, Home, NoDestination and any kind not listed give the
    // configured home fragment.
    fun resolveRouteFragment(route: ParentingDestination?): FragmentData {
        val fragment: Fragment = when (route) {
            is ParentingDestination.ParentLifeArticleListing -> ParentLifeListingFragment.newInstance(route.exploreId)
            is ParentingDestination.ParentPickListing -> ParentPickListingFragment.create()
            is ParentingDestination.ParentPickArticleDetails -> {
                // The details screens are built without arguments and read this LiveData instead,
                // so the value must be in place before the fragment starts.
                parentsPickRouteLiveData.value = route.parentPickScreenDetailsState
                ParentPicksDetailsFragment.newInstance()
            }
            is ParentingDestination.MilestoneListing -> ParentingV3AmbListingFragment.newInstance(route.babyAge)
            is ParentingDestination.MilestoneDetails -> {
                articleRouteLiveData.value = route.detailsState
                AboutMyBabyDetailsFragment.newInstance()
            }
            is ParentingDestination.ParentLifeArticleDetails -> {
                parentLifeRouteLiveData.value = route.parentLifeScreenDetailsState
                ParentingV3Fragment.newInstance()
            }
            else -> configHelper.getHomeFragment()
        }
        // Only screens opened on top of the home are pushed: a listing followed by a details
        // screen gives a depth of 2, while home routes leave the stack as it is.
        if (route != null && route !is ParentingDestination.Home && route !is ParentingDestination.NoDestination) {
            backStack.add(route)
        }
        return FragmentData.createFragmentData(fragment)
    }

    fun navigateTo(destination: ParentingDestination) {
        // Only sets the LiveData; no fragment is built and backStack does not change until
        // resolveRouteFragment runs.
        routeLiveData.value = destination
    }

    fun clearRoute() {
        // Null marks the request as handled, so an observer that registers later does not receive
        // it again.
        routeLiveData.value = null
    }

    // The number of destinations above the home, so 0 on the home itself.
    fun getBackStackDepth(): Int = backStack.size

    fun popBackStackN(count: Int) {
        // Pops at most the stack's size: popBackStackN(5) at a depth of 2 empties the stack and
        // does not throw.
        repeat(minOf(count, backStack.size)) { backStack.removeAt(backStack.lastIndex) }
    }

    fun resetStackEntry() {
        backStack.clear()
        // Also clears the milestone helper's own stack.
        ambHelper.clearStack()
    }

    /** One screen back; out of the hub when only its home is left. */
    fun navigateBack() {
        // An empty stack gives Unspecified and any other depth gives IndexedTab(1); the stack
        // itself is not popped here.
        navigationLiveData.value =
            if (backStack.isEmpty()) ParentingRoute.Unspecified else ParentingRoute.IndexedTab(1)
    }

    fun navigateRoot() {
        // Passes the whole depth as the index, e.g. IndexedTab(3, scrollToTop = true) with three
        // screens open; the stack is not cleared here.
        navigationLiveData.value = ParentingRoute.IndexedTab(backStack.size, scrollToTop = true)
    }

    fun closeScreen() = navigateBack()

    fun handleArticleRoute() = navigateBack()

    fun handleParentLifeRoute() {
        // setValue runs its observers at once, so the helper's screen is already popped when
        // observers of navigationLiveData see the back route.
        parentLifeHelper.popScreen()
        navigateBack()
    }

    // A screen opened from the discovery (QA) banner does not offer the banner again.
    fun isDiscoveryBannerDisabled(): Boolean = parentingTwoBase.isFromQaBanner()

    fun resetParentLifeFlag() {
        // Clears the flag that isDiscoveryBannerDisabled reads.
        parentingTwoBase.setFromQaBanner(false)
    }

    fun reloadContent() = processHomeFeedEvents()

    fun onHomeRefresh() {
        // Unlike reloadContent, this first resets the milestone helper's viewed state.
        ambHelper.resetViewedMilestones()
        processHomeFeedEvents()
    }

    fun handleDeepLink(link: String, onParams: (DeeplinkParams) -> Unit) {
        // When the handler returns null for a link, nothing happens and onParams is not called.
        val params = deepLinkHandler.parseDeepLink(link) ?: return
        // The parsed params are converted to hub form for routing, but onParams still receives the
        // unconverted ones.
        val parentingParams = deepLinkHandler.toParentingHubNavigation(params)
        // Home links go back to the caller to handle; any other hub link becomes a destination
        // through navigateTo.
        if (routeHelper.isHomeLinkRoute(parentingParams)) {
            onParams(params)
        } else {
            navigateTo(routeHelper.toDestination(parentingParams))
        }
    }

    // ---- the baby ----

    fun onDependentChanged(dependent: Dependent?) {
        // The helper is updated before the LiveData so that babyAge, which the switchMap loads
        // read, already gives the new baby's age.
        parentingBase.selectedDependent = dependent
        selectedDependent.value = dependent
        processHomeFeedEvents()
    }

    fun observeDependentChanges(scrollView: NestedScrollView, screenName: String?): LiveData<String> {
        // Reports the visible tiles right away, plus a home-feed view when a screen name is given;
        // a null name skips only the view event.
        trackImpressionEvents(scrollView)
        screenName?.let { analyticsTracker.trackHomeFeedView(it, babyAge) }
        return parentingBase.observeAgeText()
    }

    // ---- sections ----

    fun greetingCardData() = greetingCardHelper.getScreenData

    /** Whether the greeting card was last reported complete and shown on the home feed. */
    var greetingVisible = false
        // Changed only through setGreetingVisible.
        private set

    fun setGreetingVisible(visible: Boolean) {
        greetingVisible = visible
    }

    fun isGreetingEnabled(): Boolean = configHelper.isGreetingsEnabled()

    // The greeting doodle ships with the greeting itself, so it follows the greetings switch.
    fun isDoodleEnabled(): Boolean = isGreetingEnabled()

    // The greeting title names the member in place of [USER_NAME], as the referral welcome does.
    fun replaceNamePlaceholder(title: String?): String =
        title.orEmpty().replace("[USER_NAME]", uiContext.profile?.firstName.orEmpty())

    // Returns the same switchMap-backed getter as fetchStateLiveData, so each call starts a
    // separate load.
    fun dailyHighFive(): LiveData<FetchState<DailyHighFive>> = fetchStateLiveData

    fun dailyHighFiveFailed() {
        // A failed daily high five is recorded as a failure of the greeting section.
        commonHelper.updateFetchState(HomeFeedItem.GreetingSection, FetchState.State.Failure)
    }

    fun updateSectionState(fetchState: FetchState<*>, section: HomeFeedItem) {
        commonHelper.updateFetchState(section, fetchState.state)
    }

    fun loadTopicArticles(index: Int): LiveData<FetchState<List<TopicArticle>>> {
        // Unlike aboutMyBabyLiveData, this loads at once for the current age without waiting for a
        // baby; it resets the viewed articles for that age first and stores index as the visible
        // count.
        parentLifeHelper.resetViewedArticlesForAge(babyAge)
        return parentLifeHelper.observeRecommended(babyAge).also { visibleTopicCount = index }
    }

    // A null or non-numeric age reaches the helper as null, so "3" gives 3 and "3m" gives null.
    fun loadMilestoneState(forBabyAge: String?): LiveData<FetchState<*>> =
        ambHelper.loadParentingAMBScreen(forBabyAge?.toIntOrNull(), parentingBase.selectedDependent)

    // The route is built from the two positions and the article id, with a null id becoming an
    // empty string.
    fun openMilestone(milestone: Any?, milestonePosition: Int, stagePosition: Int, articleId: String?) {
        navigateTo(routeHelper.milestoneDetailsRoute(milestonePosition, stagePosition, articleId.orEmpty()))
    }

    fun openAmbDetails(milestoneId: Int, articleIndex: Int, articleId: String?) {
        // A null from the helper leaves the current article state unchanged.
        ambHelper.moveToNextArticle(CurrentArticleData(milestoneId, articleIndex, articleId))?.let {
            articleRouteLiveData.value = it
        }
    }

    fun getArticleRouteLiveData(): LiveData<AboutMyBabyScreenState?> = articleRouteLiveData

    fun buildAboutMyBabyState(currentArticleData: CurrentArticleData): LiveData<FetchState<*>> =
        ambHelper.loadArticleData(currentArticleData)

    fun loadParentsPick(currentArticleData: ParentPickCurrentArticleData): LiveData<FetchState<ParentsPickScreenState>> =
        parentPickHelper.fetchArticle(currentArticleData)

    fun navigateToArticle(
        parentingResult: ParentingResult,
        article: TopicArticle,
        currentIndex: Int,
        contentSection: ContentSection,
        trackScreenName: String,
    ) {
        // The tap is reported for any result, but the article opens only when the result is
        // Dismissed.
        analyticsTracker.trackRecommendationTap(article, currentIndex, babyAge)
        if (parentingResult is ParentingResult.Dismissed) {
            openParentLifeArticle(article, contentSection)
        }
    }

    fun loadParentLifeArticle(article: TopicArticle, section: ContentSection): LiveData<FetchState<ContentState>> =
        parentLifeHelper.observeArticle(article, section)

    fun openParentLifeArticle(article: TopicArticle, section: ContentSection) {
        navigateTo(routeHelper.parentLifeDetailsRoute(article, section))
    }

    fun getAboutMyBabyArticles(exploreId: String?): LiveData<FetchState<ParentLifeListingScreenData>> =
        parentLifeHelper.loadExploreListing(exploreId.orEmpty())

    // An article of the listing is reported once, the first time it scrolls into view.
    fun bindTopicArticleClick(position: Int) =
        parentLifeHelper.notifyViewedArticle(position) { analyticsTracker.trackTopicArticleClick(it, babyAge) }

    fun parentPicksListing(): LiveData<FetchState<ParentPickListingScreenData>> = parentPickHelper.loadPicks()

    // A new visit to the listing reports its picks and impressions afresh.
    fun onListingResumed() {
        parentPickHelper.markAllUnviewed()
        parentPickHelper.resetImpressions()
    }

    // A pick of the listing is reported once, the first time it scrolls into view.
    fun onArticleVisible(position: Int) =
        parentPickHelper.markViewed(position) { analyticsTracker.trackParentsPickSection(it, position, babyAge) }

    // Reports the pick, then routes to its details screen, whose state resolveRouteFragment stores
    // in parentsPickRouteLiveData.
    fun onParentsPickClicked(position: Int, pick: ParentsPick) {
        analyticsTracker.trackParentsPickClick(pick, babyAge)
        navigateTo(routeHelper.parentPickDetailsRoute(pick))
    }

    fun onTileClicked(tile: HomeTopicTiles) {
        analyticsTracker.trackHomeTopicTiles(tile, babyAge)
    }

    fun isTopicTilesAvailable(): Boolean = configHelper.isExploreSectionEnabled()

    // Overwrites the count that loadTopicArticles stored; saveVisibleCount makes the same call.
    fun storeVisibleCount(count: Int) {
        visibleTopicCount = count
    }

    fun saveVisibleCount(count: Int) = storeVisibleCount(count)

    // ---- hugs ----

    fun layoutId(): Int = if (isVariantEnabled()) com.pg.clubpampers.android.pl.R.layout.fragment_parenting_v3_hugs_variant_a
    else com.pg.clubpampers.android.pl.R.layout.fragment_parenting_v3_hugs

    fun isVariantEnabled(): Boolean = configHelper.isTidbitsVariantA()

    // isBadgeEnabled and isLoadRequired read the same tidbits switch, while isVariantEnabled,
    // which picks the layout in layoutId, reads a separate variant switch.
    fun isBadgeEnabled(): Boolean = configHelper.isTidBitsEnabled()

    fun isLoadRequired(): Boolean = configHelper.isTidBitsEnabled()

    fun onHugCardSelected(index: Int, card: ParentingHugCard) {
        // Marks a card as selected without firing collapseEvent, unlike setCardSelected.
        hugCardSelected = true
        analyticsTracker.trackHugCard(index, card, babyAge)
    }

    fun currentSelection(): Boolean = hugCardSelected

    fun setCardSelected(isSelected: Boolean) {
        hugCardSelected = isSelected
        // Also posts the value to collapseEvent, which toggleFullScreen writes as well.
        collapseEvent.value = isSelected
    }

    // ---- daily high five, support ----

    fun isConfigured(): Boolean = configHelper.isDailyHighFiveEnabled()

    fun isFeatureBEnabled(): Boolean = configHelper.isDailyHighFiveVariantA()

    // Reads the same switch as isConfigured; isFeatureBEnabled reads the variant-A switch instead.
    fun isFeatureV3Enabled(): Boolean = configHelper.isDailyHighFiveEnabled()

    fun isFeatureIEnabled(): Boolean = configHelper.isRecommendedArticlesEnabled()

    fun trackHighFiveCard(card: DailyHighFiveCard) = analyticsTracker.trackHighFiveDeepLink(card)

    // Null counts as length 0, and only more than 150 characters counts as long, so exactly 150
    // does not. truncateSupportContent keeps the first 150 and appends an ellipsis, so 200
    // characters become 151.
    fun isSupportContentLong(content: String?): Boolean = (content?.length ?: 0) > SUPPORT_CONTENT_LIMIT

    fun truncateSupportContent(content: String?): String =
        content.orEmpty().let { if (it.length > SUPPORT_CONTENT_LIMIT) it.take(SUPPORT_CONTENT_LIMIT) + "…" else it }

    // ---- scroll and layout ----

    fun trackImpressionEvents(scrollView: View) {
        // Each item the tracker hands back is reported as a section view under its sectionKey,
        // together with the baby's age.
        homeFeedHelper.trackVisibleTiles(scrollView, false) { item ->
            analyticsTracker.trackSectionView(item.sectionKey, babyAge)
        }
    }

    fun onNestedScrollStop(scrollView: NestedScrollView) = trackImpressionEvents(scrollView)

    fun onNestedScrollRefresh(scrollView: NestedScrollView) {
        ambHelper.trackSectionVisibility(scrollView, babyAge) { analyticsTracker.sendMilestoneArticle(it) }
    }

    fun bindAboutMyBabyCard(view: View) = trackImpressionEvents(view)

    fun bindParentsPickCard(scrollView: NestedScrollView, visibleIndex: Int) {
        parentPickHelper.trackAndOpen(scrollView, babyAgeForEvent = babyAge, index = visibleIndex) {
            analyticsTracker.sendParentPickArticle(it)
        }
    }

    fun bindMergedCardScroll(recyclerView: RecyclerView, position: Int) {
        // Each stage report carries the screen title from parentingNavigator and the merged card's
        // position.
        milestoneHelper.checkStages(recyclerView, position) { stage ->
            analyticsTracker.trackMilestoneStage(parentingNavigator.getTitle(), babyAge, position, stage)
        }
    }

    // Adds the margin to each item and the padding once: 3 items of 40 with a margin of 8 and
    // padding of 16 give 3*(40+8)+16 = 160. The arguments are added as plain numbers.
    fun multiplyDimens(itemCount: Int, dimenResId: Int, marginResId: Int, paddingResId: Int): Int =
        itemCount * (dimenResId + marginResId) + paddingResId

    fun getHeightDifference(itemCount: Int, itemHeight: Int, margin: Int, padding: Int): Int =
        multiplyDimens(itemCount, itemHeight, margin, padding)

    fun toggleFullScreen(fullScreen: Boolean) {
        collapseEvent.value = fullScreen
    }

    // ---- about my baby text ----

    fun stripHtmlTags(html: String): String = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim()

    // Wraps the HTML unchanged in a div of class amb; addBabyStepsStyles does the same with the
    // class baby-steps.
    fun addAboutMyBabyStyles(html: String): String = "<div class=\"amb\">$html</div>"

    fun addBabyStepsStyles(html: String): String = "<div class=\"baby-steps\">$html</div>"

    fun isParentLifeReady(): Boolean = parentLifeHelper.hasPreviousScreen()

    // ---- reports ----

    fun getScreenName(fragment: Fragment): String =
        (fragment as? BaseParentingFragment)?.javaClass?.simpleName ?: parentingNavigator.getTitle()

    // Reports the response's error string, or the screen name when there is no response or no
    // string. getScreenName gives the class name for a BaseParentingFragment and the navigator's
    // title for any other fragment.
    fun trackApiError(fragment: Fragment, response: ApiResponse<*>?) {
        commonUtils.reportError(response?.errorResponseString ?: getScreenName(fragment))
    }

    fun trackSectionView(sectionName: String) = analyticsTracker.trackSectionView(sectionName, babyAge)

    fun trackEvent(name: String) = analyticsTracker.trackScreenEnter(name)

    fun trackTitleClick(screenName: String) = analyticsTracker.trackScreenWithTitle(screenName, parentingNavigator.getTitle(), babyAge)

    fun trackTitleClickSimple(screenName: String) = analyticsTracker.trackScreenEnter(screenName)

    fun trackSupportClick(title: String?) = analyticsTracker.trackAgeEvent(babyAge, title)

    fun trackScreenExit(screenName: String) = analyticsTracker.trackScreenExit(screenName)

    // Makes the same call as trackEvent and trackTitleClickSimple.
    fun trackScreenEnter(screenName: String) = analyticsTracker.trackScreenEnter(screenName)

    fun trackMilestoneClick(position: Int) =
        analyticsTracker.trackMilestone(ambHelper.buildArticleTitle(position, null), position, babyAge)

    fun trackLinkClick(screenName: String, link: String, topicName: String?, title: String?) =
        analyticsTracker.trackLinkEvent(screenName, link, babyAge, topicName.orEmpty(), title.orEmpty())

    fun trackParentingDetailsVisited(articleId: String, section: String, topicTags: String) {
        // Passes the visit straight to the repository; nothing is returned to the caller.
        repository.getParentingDetailsVisited(articleId, section, topicTags)
    }

    private companion object {
        /**
         * The number of characters allowed before support content counts as long and is cut.
         */
        const val SUPPORT_CONTENT_LIMIT = 150
    }
}
