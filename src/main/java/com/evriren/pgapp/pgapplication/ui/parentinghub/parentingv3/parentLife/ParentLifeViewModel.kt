/*
 * Loads parent-life explore listings, recommended articles, topic tiles and article details from
 * PgRepository and hands each result to the UI as LiveData carrying FetchState values. Listing and
 * article screens live in the shared ParentingNavigationState. The listing is held as a single
 * saved object, and articles sit on screenStack, whose top entry is treated as the current
 * article. Recommended articles and topic tiles are cached per baby-age string and fetched again
 * when an age is missing or the matching hit time in AppPreferences is more than 24 hours old. An
 * article load runs a detail request (not for ARTICLE_LIST), then an optional related-articles
 * request, then puts the screen data on the stack before publishing its ContentState.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.ParentLifeRequest
import com.evriren.pgapp.api.requests.ParentingContentForBabyAgeRequest
import com.evriren.pgapp.api.requests.ParentingMilestoneRequest
import com.evriren.pgapp.api.requests.RecommendedArticleRequest
import com.evriren.pgapp.api.responses.ParentLifeDetailResponse
import com.evriren.pgapp.api.responses.ParentLifeListingResponse
import com.evriren.pgapp.api.responses.ParentingCategoriesResponse
import com.evriren.pgapp.api.responses.RecommendedArticleResponse
import com.evriren.pgapp.api.responses.ParentingTopicCategories
import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.api.responses.TopicCategoryItem
import com.evriren.pgapp.api.responses.getArticleId
import com.evriren.pgapp.api.responses.getExploreId
import com.evriren.pgapp.locale.AppLocaleResolver
import com.evriren.pgapp.pgapplication.abtesting.AbTestGroup
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ExploreCardConfigProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.ParentLifeArticleScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.ParentLifeArticleHelper
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.TopicArticleDTOModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeListingScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.explore.ParentLifeExploreVisibility
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingNavigationState
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.TransitionType
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.ContentState
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingDiscoveryBannerConfigRepository
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedTileType
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeTopicTiles
import com.evriren.pgapp.pgapplication.utilities.DateFormatter
import com.evriren.pgapp.pgapplication.utilities.extensions.cleanHtmlListMarkup
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.intOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.lastIndex
import com.evriren.pgapp.pgapplication.utilities.extensions.orEmptyArrayList
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.peekSecondOrNull
import com.evriren.pgapp.pgapplication.utilities.extensions.toSnakeCase
import com.evriren.pgapp.pgapplication.utilities.extensions.handleApiResult
import com.evriren.pgapp.preferences.AppPreferences
import com.pg.analytics.parenting.ContentSection
import javax.inject.Inject

/**
 * discoveryBannerConfigProvider and parentingTwoHubFlowData are plain constructor parameters, used
 * only while discoveryBannerKey is initialised.
 */
class ParentLifeViewModel @Inject constructor(
    private val repository: PgRepository,
    private val localeManager: AppLocaleResolver,
    private val sessionData: ParentingNavigationState,
    private val exploreDataProvider: ParentLifeExploreVisibility,
    private val articleDetailProvider: ParentLifeArticleHelper,
    private val preferences: AppPreferences,
    private val displayDateUtils: DateFormatter,
    discoveryBannerConfigProvider: ParentingDiscoveryBannerConfigRepository,
    parentingTwoHubFlowData: ParentingBaseViewModel,
    private val cardConfigProvider: ExploreCardConfigProvider,
) {

    /**
     * Keyed by the baby-age string. It holds the same list instances that observers and the
     * view-tracking methods read and change in place.
     */
    private val recommendedCache = HashMap<String, ArrayList<TopicArticle>>()
    /**
     * The cached lists include the header and subheader rows added by insertCategoryHeaders, not
     * just the category tiles.
     */
    private val topicTilesCache = HashMap<String, ArrayList<HomeTopicTiles>>()

    /**
     * Sent as the variant of listing and detail requests. It is the A/B test name unless the hub
     * flow came from the QA banner, in which case an empty variant is sent.
     */
    private var discoveryBannerKey: String = when {
        !parentingTwoHubFlowData.isFromQaBanner() -> discoveryBannerConfigProvider.getAbTestName()
        else -> ""
    }

    /**
     * Reads the cache only and never starts a fetch. An age that has not been loaded yields an
     * empty list.
     */
    fun getRecommendedArticles(forBabyAge: String): ArrayList<TopicArticle> =
        recommendedCache[forBabyAge].orEmptyArrayList()

    /**
     * Forward navigation counts as Forward only while the stack holds at most one screen. For
     * example, with three screens and isForward true, the result is still Backward.
     */
    fun getTransitionType(isForward: Boolean): TransitionType =
        if (isForward) {
            val stack = sessionData.screenStack
            if (stack.isEmpty() || stack.size == 1) TransitionType.Forward else TransitionType.Backward
        } else {
            TransitionType.Backward
        }

    //section for base
    private val currentListingData: ParentLifeListingScreenData?
        get() = sessionData.parentLifeListingScreenData

    /**
     * Decides between reusing the listing in session data and fetching a new one. The returned
     * mediator gets either an immediate success or a loading state followed by the network result.
     */
    fun loadExploreListing(exploreId: String): MediatorLiveData<FetchState<ParentLifeListingScreenData>> {
        val loadAggregator = MediatorLiveData<FetchState<ParentLifeListingScreenData>>()

        val alreadyLoaded = currentListingData != null
        // The stored Int id is compared as a string, so an argument of "7" matches stored id 7 but
        // "07" does not.
        val alreadyForThisExplore = currentListingData?.exploreId.toString() == exploreId
        val hasArticles = currentListingData?.exploreArticles?.isNotEmpty() == true

        // a cached listing for the same explore is reused unless its article list is empty
        if (alreadyLoaded && alreadyForThisExplore && (currentListingData?.exploreArticles == null || hasArticles)) {
            emitCurrentListing(loadAggregator)
            return loadAggregator
        }

        // A non-numeric exploreId gives null from toIntOrNull, and that null is then passed
        // through intOrZero before the request.
        fetchListingInto(loadAggregator, exploreId.toIntOrNull().intOrZero())
        return loadAggregator
    }

    /**
     * Loading is set before the source is attached, so observers see the loading state first.
     * Every later value from the source is forwarded unchanged.
     */
    private fun fetchListingInto(
        aggregator: MediatorLiveData<FetchState<ParentLifeListingScreenData>>,
        explorerId: Int,
    ) {
        aggregator.value = FetchState.loading(null)
        val source = loadListing(explorerId)
        aggregator.addSource(source) { result -> aggregator.value = result }
    }

    /**
     * Reads the listing from session data at call time, so it only shows fresh data once
     * saveParentLifeListingScreenData has run.
     */
    private fun emitCurrentListing(
        aggregator: MutableLiveData<FetchState<ParentLifeListingScreenData>>
    ) {
        aggregator.value = FetchState.success(currentListingData)
    }

    /**
     * Each API result is mapped through switchMap into a new MutableLiveData. On success the
     * listing is saved to session data and then emitted from there. On failure the error lambda's
     * receiver is wrapped with FetchState.failure.
     */
    private fun loadListing(explorerId: Int): LiveData<FetchState<ParentLifeListingScreenData>> =
        repository.getParentingParentLifeListing(
            ParentLifeRequest(
                locale = localeManager.getLanguageTag(),
                exploreId = explorerId,
                variant = discoveryBannerKey
            )
        ).switchMap { result ->
            val state = MutableLiveData<FetchState<ParentLifeListingScreenData>>()
            result.handleApiResult({ data: ParentLifeListingResponse ->
                sessionData.saveParentLifeListingScreenData(createListing(data, explorerId))
                emitCurrentListing(state)
            }, {
                state.value = FetchState.failure(this)
            })
            state
        }

    /**
     * A null explore list becomes an empty list, which the reuse check in loadExploreListing
     * depends on.
     */
    private fun createListing(
        data: ParentLifeListingResponse,
        explorerId: Int,
    ) = ParentLifeListingScreenData(
        exploreId = explorerId,
        exploreTitle = data.exploreTitle,
        exploreIntro = data.exploreIntro,
        exploreArticles = data.explore ?: emptyList()
    )
    //end

    //section for recommended card
    private fun loadRecommended(
        babyAgeMonths: String,
    ): LiveData<FetchState<List<TopicArticle>>> =
        repository.getParentingHomeRecommendedArticles(
            buildMilestoneRequest(babyAgeMonths)
        ).switchMap { result ->
            val state = MutableLiveData<FetchState<List<TopicArticle>>>()
            result.handleApiResult({ popular: RecommendedArticleResponse ->
                recommendedCache[babyAgeMonths] = popular.relatedArticles.orEmptyArrayList()
                state.value = FetchState.success(recommendedCache[babyAgeMonths])
            }, {
                state.value = FetchState.failure(this)
            })
            state
        }

    /**
     * Fetches when the age is missing or the shared hit time is more than 24 hours old, and
     * otherwise emits the cached list at once. The source LiveData is built before the decision
     * but is only attached in the two fetching branches.
     */
    fun observeRecommended(
        forBabyAge: String
    ): MediatorLiveData<FetchState<List<TopicArticle>>> {
        val aggregator = MediatorLiveData<FetchState<List<TopicArticle>>>()
        val source = loadRecommended(forBabyAge)

        when {
            isRecommendedMissing(forBabyAge) -> {
                aggregator.value = FetchState.loading(null)
                // The time is stored when the request starts, not when it succeeds, and one time
                // value covers every age. Fetching a missing age "6" therefore also restarts the
                // 24-hour window for an age "3" cached earlier.
                preferences.parentingV3RecommendedCardsApiHitTime = System.currentTimeMillis()
                aggregator.addSource(source) { result -> aggregator.value = result }
            }

            // Only ages already in the cache reach this check. The comparison is strictly greater
            // than 24, as measured by hoursSince.
            displayDateUtils.hoursSince(
                preferences.parentingV3RecommendedCardsApiHitTime
            ) > 24 -> {
                aggregator.value = FetchState.loading(null)
                preferences.parentingV3RecommendedCardsApiHitTime = System.currentTimeMillis()
                aggregator.addSource(source) { result -> aggregator.value = result }
            }

            else -> {
                aggregator.value = FetchState.success(
                    recommendedCache[forBabyAge].orEmptyArrayList()
                )
            }
        }
        return aggregator
    }

    /**
     * Checks for the key only, so an age cached with an empty list is not treated as missing.
     */
    private fun isRecommendedMissing(babyAgeMonths: String): Boolean =
        babyAgeMonths !in recommendedCache
    //end

    //section for topics
    private fun loadTopicTiles(babyAgeMonths: String): LiveData<FetchState<List<HomeTopicTiles>>> =
        repository.getParentingHomeTopicTiles(buildBabyAgeRequest(babyAgeMonths))
            .switchMap { result ->
                val state = MutableLiveData<FetchState<List<HomeTopicTiles>>>()
                result.handleApiResult({ topics: ParentingCategoriesResponse ->
                    val tiles = arrayListOf<HomeTopicTiles>()
                    val categories = topics.categories

                    if (categories != null) {
                        // A null or empty item list yields no tiles and no header rows; otherwise
                        // headers are inserted after the tiles are built.
                        tiles.addAll(
                            categories.topicCategoryItem
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { buildTopicTiles(it, categories) }
                                ?.let { insertCategoryHeaders(it, categories) }
                                .orEmptyArrayList()
                        )
                    }

                    // The cache is written before the success value is posted, so
                    // observeTopicTiles called from an observer already finds the age.
                    topicTilesCache[babyAgeMonths] = tiles
                    state.value = FetchState.success(tiles)
                }, {
                    state.value = FetchState.failure(this)
                })
                state
            }

    /**
     * Same three-way choice as observeRecommended, but it keeps its own hit time in preferences,
     * separate from the recommended cards.
     */
    fun observeTopicTiles(
        forBabyAge: String
    ): MediatorLiveData<FetchState<List<HomeTopicTiles>>> {
        val publisher = MediatorLiveData<FetchState<List<HomeTopicTiles>>>()
        val source = loadTopicTiles(forBabyAge)

        when {
            isTopicsMissing(forBabyAge) -> {
                publisher.value = FetchState.loading(null)
                preferences.parentingV3TopicTilesApiHitTime = System.currentTimeMillis()
                publisher.addSource(source) { result -> publisher.value = result }
            }

            displayDateUtils.hoursSince(
                preferences.parentingV3TopicTilesApiHitTime
            ) > 24 -> {
                publisher.value = FetchState.loading(null)
                preferences.parentingV3TopicTilesApiHitTime = System.currentTimeMillis()
                publisher.addSource(source) { result -> publisher.value = result }
            }

            else -> {
                publisher.value = FetchState.success(
                    topicTilesCache[forBabyAge].orEmptyArrayList()
                )
            }
        }
        return publisher
    }

    private fun isTopicsMissing(babyAgeMonths: String): Boolean =
        babyAgeMonths !in topicTilesCache

    /**
     * Produces one tile per item, in list order. Every tile repeats the category title,
     * description and headline. The tile type depends on the item's list index, not on its order
     * field.
     */
    private fun buildTopicTiles(
        topicItems: List<TopicCategoryItem>,
        categories: ParentingTopicCategories,
    ): ArrayList<HomeTopicTiles> {
        val tiles = arrayListOf<HomeTopicTiles>()

        topicItems.forEachIndexed { index, item ->
            tiles.add(
                HomeTopicTiles(
                    tileType = resolveTile(index),
                    headerTitle = categories.title.coalesceNullable(),
                    headerDescription = categories.description.coalesceNullable(),
                    subHeaderText = categories.headline.coalesceNullable(),
                    exploreId = item.tile?.exploreId.toString(),
                    order = item.order.intOrZero(),
                    highlighted = item.highlighted.orFalse(),
                    image = item.tile?.image.coalesceNullable(),
                    name = item.tile?.name.coalesceNullable(),
                    deepLinkUrl = item.tile?.deepLinkUrl.coalesceNullable(),
                    newContent = item.tile?.newContent.orFalse(),
                    tag = item.tile?.tag.coalesceNullable(),
                    tagColor = item.tile?.tagColor.coalesceNullable(),
                    numberOfArticles = item.tile?.numberOfArticles.coalesceNullable()
                )
            )
        }
        return tiles
    }

    /**
     * Both insert positions are computed from the original tiles list, while the inserts go into
     * the copy. So the subheader index counts the header that was already added, and it must not
     * exceed the copy's size or MutableList.add throws.
     */
    private fun insertCategoryHeaders(
        tiles: List<HomeTopicTiles>,
        categories: ParentingTopicCategories,
    ): List<HomeTopicTiles> {
        val updated = tiles.toMutableList()
        updated.add(
            tiles.lastIndex(),
            HomeTopicTiles.createHeaderTiles(
                title = categories.title.coalesceNullable(),
                description = categories.description.coalesceNullable()
            )
        )
        updated.add(
            tiles.lastIndex() + 2,
            HomeTopicTiles.createSubHeaderTiles(
                text = categories.headline.coalesceNullable()
            )
        )
        return updated
    }

    /**
     * In the default layout, only the first tile is highlighted.
     */
    private fun defaultTileForIndex(position: Int): HomeFeedTileType =
        if (position == 0) HomeFeedTileType.HighlightedTileType
        else HomeFeedTileType.RegularTileType

    /**
     * VARIANT_A uses the detail tile types. CONTROL_GROUP and every other group fall back to the
     * default types.
     */
    private fun resolveTile(position: Int): HomeFeedTileType =
        when (cardConfigProvider.getAbTestGroup()) {
            AbTestGroup.VARIANT_A -> variantTile(position)
            AbTestGroup.CONTROL_GROUP -> defaultTileForIndex(
                position
            )
            else -> defaultTileForIndex(position)
        }

    private fun variantTile(position: Int): HomeFeedTileType =
        if (position == 0) HomeFeedTileType.HighlightedDetailTileType
        else HomeFeedTileType.RegularDetailTileType
    //end

    //section for article
    fun observeArticle(
        topicArticle: TopicArticle,
        articleSection: ContentSection
    ): MediatorLiveData<FetchState<ContentState>> {

        // Loading is emitted before the fetch chain is attached, and every state the chain
        // produces is forwarded.
        val aggregator = MediatorLiveData<FetchState<ContentState>>()
        aggregator.value = FetchState.loading(null)

        val source = fetchArticle(topicArticle, articleSection)

        aggregator.addSource(source) { result ->
            aggregator.value = result
        }

        return aggregator
    }

    /**
     * For ARTICLE_LIST the passed article is used directly, with no detail request. Other sections
     * fetch details first and use the returned explore article when there is one.
     */
    private fun fetchArticle(
        article: TopicArticle,
        articleSection: ContentSection,
    ): LiveData<FetchState<ContentState>> {

        val aggregator = MediatorLiveData<FetchState<ContentState>>()

        when (articleSection) {
            ContentSection.ARTICLE_LIST -> {
                loadRelatedAndOpen(aggregator, article, articleSection)
            }

            else -> {
                // Success and failure are both handled inside the addSource observer, so each
                // value the detail source emits is processed again.
                repository.getParentingParentLifeDetails(
                    buildDetailRequest(article)
                ).also { source ->
                    aggregator.addSource(source) { result ->
                        result.handleApiResult({ data: ParentLifeDetailResponse ->
                            val explored = data.explore
                            if (explored != null) {
                                // The fetched article does not carry list position or the new
                                // flag, so both are copied from the article that was tapped.
                                explored.setItemPosition(article.positionInList)
                                explored.new = article.new
                                loadRelatedAndOpen(aggregator, explored, articleSection)
                            } else {
                                // Without detail data, the article is published as passed: the
                                // stack top is not replaced and the visit is not reported.
                                publishArticleState(aggregator, article, articleSection)
                            }
                        }, {
                            aggregator.value = FetchState.failure(this)
                        })
                    }
                }
            }
        }
        return aggregator
    }

    /**
     * Adds related articles only when the explore allows recommendations. A failed related request
     * still opens the article, just without related articles. When no request is made, the state
     * is set synchronously, and LiveData delivers it once observeArticle attaches this mediator.
     */
    private fun loadRelatedAndOpen(
        aggregator: MediatorLiveData<FetchState<ContentState>>,
        article: TopicArticle,
        articleSection: ContentSection,
    ) {
        if (exploreDataProvider.shouldShowRecommended(article.getExploreId())) {
            repository.getRecommendedArticles(
                buildRecommendedRequest(
                    articleId = article.getArticleId().coalesceNullable()
                )
            ).also { source ->
                aggregator.addSource(source) { result ->
                    result.handleApiResult({ response: RecommendedArticleResponse ->
                        article.relatedArticles = response.relatedArticles
                        prepareArticle(aggregator, article, articleSection)
                    }, {
                        prepareArticle(aggregator, article, articleSection)
                    })
                }
            }
        } else {
            prepareArticle(aggregator, article, articleSection)
        }
    }

    /**
     * The steps run in order: clear the new flag, clean the HTML, replace the top stack entry,
     * report the visit, then publish. Replacing first lets markArticleVisited and
     * createArticleState find the fetched screen data on top.
     */
    private fun prepareArticle(
        aggregator: MediatorLiveData<FetchState<ContentState>>,
        article: TopicArticle,
        articleSection: ContentSection,
    ) {
        // This is still the article on top before the replacement, so the flag is cleared on the
        // screen being replaced.
        currentArticle?.new = false
        article.babyStepsContent = article.babyStepsContent.cleanHtmlListMarkup()
        article.content = article.content.cleanHtmlListMarkup()

        sessionData.replaceTopParentLifeArticle(createScreenData(article, isFetched = true))
        markArticleVisited(peekScreenData())
        publishArticleState(aggregator, article, articleSection)
    }

    private fun publishArticleState(
        aggregator: MediatorLiveData<FetchState<ContentState>>,
        article: TopicArticle,
        articleSection: ContentSection,
    ) {
        val state = createArticleState(article, articleSection)
        aggregator.value = FetchState.success(state)
    }

    /**
     * Reuses screen data only when the top of the stack is an article screen matching this
     * article. Otherwise it pushes a new, not-yet-fetched screen and returns a
     * TopicArticleContentState. With stack [A1, A2], asking for A2 reuses the top entry, while
     * asking for A1 pushes a second A1.
     */
    fun createArticleState(
        topicArticle: TopicArticle,
        articleSection: ContentSection
    ): ContentState {
        val matchedScreen = sessionData.screenStack
            .filterIsInstance<ParentLifeArticleScreenData>()
            .lastOrNull { isSameArticle(it.article, topicArticle) }
        // the existing screen data is reused only when the matching article is on top of the stack
        val current: ParentLifeArticleScreenData?
        if (currentArticle != null)
            // currentArticle is non-null only when the top entry is an article screen. The last
            // article screen in the stack is then the top itself, so this compares the match
            // against the top.
            current = if (matchedScreen != null && matchedScreen == sessionData.screenStack.filterIsInstance<ParentLifeArticleScreenData>().lastOrNull()) matchedScreen else null
        else
            current = null

        return if (current == null) {
            val screenData = createScreenData(article = topicArticle, isFetched = false)
            sessionData.pushParentLifeArticle(screenData)
            ContentState.TopicArticleContentState(topicArticle, articleSection)
        } else {
            ContentState.ParentLifeContentState(current)
        }
    }

    /**
     * The numeric id comes from the article's id string. A non-numeric or null id passes through
     * toIntOrNull and intOrZero.
     */
    private fun createScreenData(
        article: TopicArticle,
        isFetched: Boolean,
    ) = ParentLifeArticleScreenData(
        article,
        article.id?.toIntOrNull().intOrZero(),
        fetchedCompletely = isFetched
    )

    /**
     * Two articles match only when both their article ids and their explore ids are equal.
     */
    private fun isSameArticle(
        first: TopicArticle,
        second: TopicArticle
    ): Boolean =
        first.getArticleId() == second.getArticleId() &&
                first.exploreId == second.exploreId

    /**
     * A failed cast of the second entry, including a null result from peekSecondOrNull, is caught
     * and gives false.
     */
    fun hasPreviousScreen(): Boolean =
        sessionData.screenStack.run {
            size > 1 && try {
                peekSecondOrNull() as ParentLifeArticleScreenData
                true
            } catch (ex: Exception) {
                false
            }
        }

    /**
     * Pops the top entry when there is one, then describes the new top. It returns null when the
     * stack is empty or the new top is not an article screen.
     */
    fun popAndGetState(): ContentState? {
        val stack = sessionData.screenStack

        if (stack.isNotEmpty()) {
            stack.pop()
        }

        return peekScreenData()?.let {
            ContentState.ParentLifeContentState(it)
        }
    }

    fun popScreen() {
        if (!sessionData.screenStack.isEmpty()) {
            sessionData.screenStack.pop()
        }
    }

    fun hasMultipleScreens(): Boolean =
        sessionData.screenStack.size > 1

    /**
     * The count is reported before clearing and is never below 1. An empty stack reports 1, and
     * three screens report 3.
     */
    fun popAllScreens(stackItemsCount: (Int) -> Unit) {
        val stack = sessionData.screenStack
        val count = if (stack.size > 0) stack.size else 1
        stackItemsCount.invoke(count)

        stack.removeAllElements()
    }

    /**
     * The repository is told once per screen data object. The flag is set right after the call is
     * made, so the same screen data never reports twice.
     */
    private fun markArticleVisited(screenData: ParentLifeArticleScreenData?) {
        when (val data = screenData) {
            null -> return
            else -> {
                if (!data.isDetailScreenVisited) {
                    repository.getParentingDetailsVisited(
                        data.article.articleId,
                        "parent_life",
                        data.article.topicTags
                    )
                    data.isDetailScreenVisited = true
                }
            }
        }
    }

    /**
     * Returns null for an empty stack, and also when the top entry is some other screen type,
     * because the failed cast is caught.
     */
    fun peekScreenData(): ParentLifeArticleScreenData? =
        try {
            if (sessionData.screenStack.isNotEmpty())
                sessionData.screenStack.peek() as ParentLifeArticleScreenData
            else null
        } catch (ex: Exception) {
            null
        }

    /**
     * Most of the methods below act on this article, so they do nothing when the top of the stack
     * is not an article screen.
     */
    val currentArticle: TopicArticle?
        get() = peekScreenData()?.article

    /**
     * The title is wrapped in newlines and prefixed with the fixed label.
     */
    fun getShareTitle(topicArticle: TopicArticle): String =
        "\nLittlenest: " + topicArticle.title + "\n"

    fun clearDetailProvider() {
        articleDetailProvider.resetImpressions()
    }
    //end

    fun trackArticleScroll(
        nestedScrollView: NestedScrollView,
        babyAgeForEvent: String,
        topicArticleDTOModelCallback: (TopicArticleDTOModel) -> Unit,
    ) {
        // Impressions are tracked only for the article on top of the stack.
        currentArticle?.let { current ->
            articleDetailProvider.trackArticleImpression(
                current,
                nestedScrollView,
                babyAgeForEvent,
                topicArticleDTOModelCallback
            )
        }
    }

    fun getArticleDetailText(topicArticle: TopicArticle): String =
        articleDetailProvider.buildVideoShareText(topicArticle)

    /**
     * The default of 3 is passed straight to getWatchPercent.
     */
    fun getArticleDetailValue(percent: Int = 3): Int =
        articleDetailProvider.getWatchPercent(percent)

    /**
     * adapterPosition indexes the session listing's articles, and an out-of-range position does
     * nothing. The callback fires only once per article until resetViewedArticles clears the
     * flags.
     */
    fun notifyViewedArticle(adapterPosition: Int, notViewed: (TopicArticle) -> Unit) {
        val article = currentListingData?.exploreArticles
            ?.getOrNull(adapterPosition)
        article?.let { current ->
            when {
                !current.isViewed -> {
                    notViewed(current)
                    current.isViewed = true
                }
            }
        }
    }

    /**
     * Works like notifyViewedArticle but reads the recommended cache for the given age. An
     * uncached age does nothing.
     */
    fun notifyViewedArticleForAge(
        forBabyAge: String,
        adapterPosition: Int,
        notViewed: (TopicArticle) -> Unit,
    ) {
        val article = recommendedCache[forBabyAge]
            ?.getOrNull(adapterPosition)

        article?.let { current ->
            when {
                !current.isViewed -> {
                    notViewed(current)
                    current.isViewed = true
                }
            }
        }
    }

    /**
     * Clears the viewed flags so that notifyViewedArticle fires again for every listing article.
     */
    fun resetViewedArticles() {
        currentListingData?.exploreArticles?.forEach { it.isViewed = false }
    }

    /**
     * Clears the flags in place on the cached instances, which are the same objects observers
     * received.
     */
    fun resetViewedArticlesForAge(forBabyAge: String) {
        recommendedCache[forBabyAge]?.forEach { it.isViewed = false }
    }

    /**
     * Stores the values on the top article. Nothing is kept when the top is not an article screen.
     */
    fun updateVideoProgress(videoLength: Long, currentPosition: Long) {
        currentArticle?.apply {
            this.calculatedVideoLength = videoLength
            this.currentVideoPosition = currentPosition
        }
    }

    /**
     * Runs only when the top screen data was fully fetched through prepareArticle. It returns
     * early for a screen pushed by createArticleState with fetchedCompletely false.
     */
    fun resetPlayFlagIfFetched(currentTopicArticle: (TopicArticle) -> Unit) {
        val data = peekScreenData()
        when {
            data?.fetchedCompletely.orFalse() -> {
                val article = currentArticle
                article?.apply {
                    this.resetContentViewedFlagForPlay()
                    currentTopicArticle(this)
                }
            }
        }
    }

    /**
     * Fires once per article: only for the exact, case-sensitive action "Started", and only while
     * the first-play flag is not yet set.
     */
    fun onArticleAction(action: String, topicArticle: (TopicArticle) -> Unit) {
        val article = currentArticle
        when {
            article != null && "Started" == action &&
                    article.contentViewedTriggeredForFirstTimePlay
                        .orFalse().not() -> {
                article.contentViewedTriggeredForFirstTimePlay = true
                topicArticle(article)
            }
        }
    }

    /**
     * Uses the same locale and variant as the listing request, plus both ids taken from the
     * article.
     */
    private fun buildDetailRequest(article: TopicArticle): ParentLifeRequest =
        ParentLifeRequest(
            locale = localeManager.getLanguageTag(),
            exploreId = article.getExploreId(),
            articleId = article.getArticleId(),
            variant = discoveryBannerKey
        )

    private fun buildRecommendedRequest(
        articleId: String
    ): RecommendedArticleRequest =
        RecommendedArticleRequest(
            sourceArticleId = articleId,
            locale = localeManager.getLanguageTag(),
            random = exploreDataProvider.isRecommendedEnabled()
        )

    /**
     * The age must be a decimal integer string, because toInt throws NumberFormatException
     * otherwise. The topic-tiles request below passes the string unchanged.
     */
    private fun buildMilestoneRequest(babyAgeMonths: String): ParentingMilestoneRequest =
        ParentingMilestoneRequest(
            locale = localeManager.getLanguageTag(),
            babyAge = babyAgeMonths.toInt()
        )

    private fun buildBabyAgeRequest(babyAgeMonths: String): ParentingContentForBabyAgeRequest =
        ParentingContentForBabyAgeRequest(
            locale = localeManager.getLanguageTag(),
            babyAge = babyAgeMonths
        )

    /**
     * Built from the session listing title. A missing listing goes through toSnakeCase and then
     * coalesceNullable.
     */
    val listingTitle: String
        get() = currentListingData?.exploreTitle.toSnakeCase().coalesceNullable()

    /**
     * Returns the session listing's explore id, passed through intOrZero when no listing is
     * stored.
     */
    val listingId: Int
        get() = currentListingData?.exploreId.intOrZero()
}
