/*
 * Loads the parenting milestone listing from the repository, caches it in the shared navigation
 * state, and turns that cache into article screen states for paging forward and back. The listing
 * and article loads each return a MediatorLiveData that starts in a loading state and is then fed
 * from the repository's LiveData. The listing load skips the request when a listing is already
 * cached. Article navigation keeps a stack of CurrentArticleData in the same session object: a
 * forward move pushes an entry once its article is found, and a backward move rewrites the top
 * entry and pops it. The listing must be cached before the article, title, label and navigation
 * methods can return anything but null, empty or fallback results.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.parentinghub.Article
import com.evriren.pgapp.api.models.parentinghub.Milestone
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.ParentingMilestoneRequest
import com.evriren.pgapp.api.responses.ParentingAMBListingResponse
import com.evriren.pgapp.api.responses.MilestoneData
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.locale.AppLocaleResolver
import com.evriren.pgapp.pgapplication.ui.parentinghub.babymilestone.BabyMilestoneConfig
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.AboutMyBabyBlockType
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.AboutMyBabyListingScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.MilestoneArticleDetailModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.AboutMyBabyDetailSection
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.AboutMyBabyDetailsScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.AboutMyBabyFooter
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.CurrentArticleData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.buildSectionKey
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.hasValidArticle
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.hasValidIndices
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingNavigationState
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingDiscoveryBannerConfigRepository
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.cleanHtmlListMarkup
import com.evriren.pgapp.pgapplication.utilities.extensions.firstIndex
import com.evriren.pgapp.pgapplication.utilities.extensions.firstNonNullInt
import com.evriren.pgapp.pgapplication.utilities.extensions.getNext
import com.evriren.pgapp.pgapplication.utilities.extensions.firstNonNullInt
import com.evriren.pgapp.pgapplication.utilities.extensions.peekSecondOrNull
import com.evriren.pgapp.pgapplication.utilities.extensions.popOrNull
import com.evriren.pgapp.pgapplication.utilities.extensions.toSnakeCase
import com.evriren.pgapp.pgapplication.utilities.extensions.handleApiResult
import javax.inject.Inject

/**
 * Keeps no listing data of its own: the cached listing and the article stack are read and written
 * through parentingV3SessionData.
 */
class AboutMyBabyDataManager @Inject constructor(
    private val localeManager: AppLocaleResolver,
    private val pgRepository: PgRepository,
    private val parentingV3SessionData: ParentingNavigationState,
    private val babyMilestoneModelFactory: BabyMilestoneConfig,
    private val parentingAMBImpressionEventHandler: SectionVisibilityTracker,
    private val parentingDiscoveryBannerConfigProvider: ParentingDiscoveryBannerConfigRepository,
    private val parentingTwoHubFlowData : ParentingBaseViewModel
) {

    /**
     * Variant sent with each listing request built by buildListingRequest; it is fixed once, at
     * construction.
     */
    private var bannerConfigValue: String

    /**
     * The QA banner flag is read only here, so a later change to it does not alter the variant. In
     * the QA banner flow the variant is an empty string instead of the A/B test name.
     */
    init {
        bannerConfigValue = if (parentingTwoHubFlowData.isFromQaBanner().not()) {
            parentingDiscoveryBannerConfigProvider.getAbTestName()
        } else {
            ""
        }
    }
    companion object

    /**
     * Emits loading first. If the session already holds a listing, it re-applies the given month
     * and dependent to that cached object and emits success at once, with no request. Otherwise it
     * forwards each state produced by fetchMilestonesForBaby.
     */
    fun loadParentingAMBScreen(
        selectedMonth: Int?,
        selectedDependent: Dependent?
    ): MediatorLiveData<FetchState<*>> {
        val result = MediatorLiveData<FetchState<*>>()
        result.value = FetchState.loading(null)
        // The cached listing is changed in place, so postSuccessState, which re-reads the session,
        // publishes the same object with the new title and highlighted position.
        getSessionScreenData()?.let {
            applyBabyInfo(it, selectedMonth, selectedDependent)
            postSuccessState(result)
        } ?: run {
            // MediatorLiveData observes the added source only while the returned mediator has an
            // active observer.
            val source = fetchMilestonesForBaby(selectedMonth, selectedDependent)
            result.addSource(source) { result.value = it }
        }
        return result
    }

    /**
     * Changes and returns the same instance. highlightedPosition takes the explicit month when one
     * is given; otherwise it falls back to firstNonNullInt of the dependent's age in months, which
     * also covers a null dependent. Example: selectedMonth 3 highlights 3 whatever the dependent's
     * age.
     */
    private fun applyBabyInfo(
        screenData: AboutMyBabyListingScreenData,
        selectedMonth: Int?,
        selectedDependent: Dependent?
    ): AboutMyBabyListingScreenData {
        return screenData.apply {
            titleWithBabyName = babyMilestoneModelFactory.getBabyDevelopmentTitle(
                title,
                selectedDependent
            )
            highlightedPosition =
                selectedMonth ?: firstNonNullInt(selectedDependent?.babyAgeInMonths)
        }
    }

    /**
     * For each repository emission, switchMap creates a fresh MutableLiveData that holds a success
     * or failure state. On success the mapped listing is stored in the session before
     * postSuccessState runs, because that method reads the listing back from the session. A
     * response without milestoneData sets the cache to null and still reports success, with a null
     * payload.
     */
    private fun fetchMilestonesForBaby(
        selectedMonth: Int?,
        selectedDependent: Dependent?
    ): LiveData<FetchState<*>> {
        return pgRepository
            .getParentingAMBData(buildListingRequest())
            .switchMap { result ->
                MutableLiveData<FetchState<*>>().apply {
                    result.handleApiResult(
                        { response: ParentingAMBListingResponse ->
                            this@AboutMyBabyDataManager.parentingV3SessionData.aboutMyBabyScreenData =
                                response.milestoneData?.let { mMilestoneData ->
                                    this@AboutMyBabyDataManager.mapMilestoneData(
                                        mMilestoneData,
                                        selectedMonth,
                                        selectedDependent
                                    )
                                }
                            postSuccessState(this)
                        },
                        {
                            this@apply.value = FetchState.failure<Any>(this)
                        }
                    )
                }
            }
    }

    /**
     * The payload is null when nothing is cached.
     */
    private fun postSuccessState(result: MutableLiveData<FetchState<*>>) {
        result.value = FetchState.success(
            getSessionScreenData()
        )
    }

    private fun getSessionScreenData(): AboutMyBabyListingScreenData? =
        parentingV3SessionData.aboutMyBabyScreenData

    /**
     * Built anew on each call from the current locale tag, so a locale change reaches the next
     * request.
     */
    private fun buildListingRequest(): ParentingMilestoneRequest =
        ParentingMilestoneRequest(
            localeManager.getLanguageTag(),
            null,
            variant = bannerConfigValue
        )

    /**
     * Uses the same loading-then-forward pattern as the listing load, but the request runs on
     * every call, even when a listing is already cached, and its result replaces that cache.
     */
    fun loadArticleData(parentingAboutMyBabyScreenData: CurrentArticleData): MediatorLiveData<FetchState<*>> {
        val result = MediatorLiveData<FetchState<*>>()
        result.value = FetchState.loading(null)
        val source = fetchMilestones(parentingAboutMyBabyScreenData)
        result.addSource(source) { result.value = it }
        return result
    }

    private fun fetchMilestones(currentArticleData: CurrentArticleData): LiveData<FetchState<*>> {
        val result = MediatorLiveData<FetchState<*>>()

        // Invalid indices fail at once with a technical error, and no request is made.
        if (hasValidIndices(currentArticleData).not()) {
            result.value = FetchState.failure<Any>(ApiResponse.technicalError<Any>())
            return result
        }

        val source = pgRepository.getParentingAMBData(buildListingRequest())
        result.addSource(source) { apiResult ->
            apiResult.handleApiResult(
                { response: ParentingAMBListingResponse ->
                    try {
                        // Mapped with no month and no dependent, so the highlight comes only from
                        // firstNonNullInt(null) and the title is built for a null dependent.
                        parentingV3SessionData.aboutMyBabyScreenData =
                            response.milestoneData?.let { mMilestoneData ->
                                mapMilestoneData(mMilestoneData, null, null)
                            }
                        // Building the screen state pushes the article onto the stack. Any
                        // exception thrown while mapping or building, such as an index outside the
                        // cached listing, becomes a technical-error failure instead of escaping
                        // the observer.
                        result.value = FetchState.success(
                            buildScreenState(currentArticleData)
                        )
                    } catch (e: Exception) {
                        result.value = FetchState.failure<Any>(ApiResponse.technicalError<Any>())
                    }
                },
                {
                    result.value = FetchState.failure<Any>(this)
                }
            )
        }
        return result
    }

    private fun buildScreenState(currentArticle: CurrentArticleData): AboutMyBabyScreenState {
        return buildArticleScreen(currentArticle)
    }

    /**
     * Builds from the cached listing at once, with no request. As a forward move, it pushes the
     * new CurrentArticleData when the article is found. An empty or missing cache gives a
     * CurrentArticleState.
     */
    fun getArticleScreenById(
        milestoneIndex: Int,
        articleIndex: Int,
        articleId: String
    ): AboutMyBabyScreenState {
        val items = getSessionScreenData()?.items.orEmpty()
        return buildArticleScreenFromList(
            items,
            CurrentArticleData(milestoneIndex, articleIndex, articleId),
            canTrackImpression = true
        )
    }

    /**
     * Resolves the stack's top entry against the cached listing by milestone index and article id.
     * Returns null when either is missing or the id is not in that milestone.
     */
    fun getCurrentArticle(): Article? =
        getSessionScreenData()?.items?.let { items ->
            getCurrentArticleData()?.let { findArticleForData(it, items) }
        }

    /**
     * The stack can hold entries of other types. A failed cast is caught and reported as null, the
     * same as an empty stack.
     */
    fun getCurrentArticleData(): CurrentArticleData? {
        return if (parentingV3SessionData.screenStack.isNotEmpty()) {
            try {
                parentingV3SessionData.screenStack.peek() as CurrentArticleData
            } catch (e: Exception) {
                null
            }
        } else null
    }

    /**
     * A missing stack top or a missing title goes to coalesceNullable's fallback.
     */
    fun getCurrentArticleTitle(): String {
        val currentArticleData = getCurrentArticleData()
        return currentArticleData?.run {
            buildArticleTitle(
                milestoneIndex = milestoneIndex,
                articleId = articleID
            )
        }.coalesceNullable()
    }

    private fun buildArticleScreen(
        currentArticle: CurrentArticleData,
        canTrackImpression: Boolean = true
    ): AboutMyBabyScreenState {
        val items = getSessionScreenData()?.items.orEmpty()
        return buildArticleScreenFromList(items, currentArticle, canTrackImpression)
    }

    /**
     * Starts from CurrentArticleState. Callers get that state when the list is empty, the article
     * is not valid, or its id is not found in its milestone.
     */
    private fun buildArticleScreenFromList(
        items: List<Milestone>,
        currentArticle: CurrentArticleData,
        canTrackImpression: Boolean
    ): AboutMyBabyScreenState {
        var screenState: AboutMyBabyScreenState = AboutMyBabyScreenState.CurrentArticleState(
            currentArticle
        )

        if (items.isNotEmpty()) {
            if (currentArticle.hasValidArticle()) {

                // Sync the visited flag and the article's position inside its milestone
                val articles =
                    getSessionScreenData()?.items?.get(currentArticle.milestoneIndex)?.articles
                // The article is looked up in the session listing, not in items. get on the
                // session items throws when milestoneIndex is outside them.
                val article =
                    articles?.filter { it.articleId == currentArticle.articleID }
                        ?.firstOrNull()
                // Forward moves (canTrackImpression true) set isVisited to false and backward
                // moves set it to true. buildArticleDetailData later copies this flag into the
                // screen data.
                article?.isVisited = !canTrackImpression
                // articleIndex is recomputed from where the id sits, so a caller passing a stale
                // index still gets detail and footer data for the matched article. For example, an
                // id found at position 2 sets articleIndex to 2.
                currentArticle.articleIndex =
                    firstNonNullInt(articles?.indexOf(article))

                val details = loadArticleDetails(items, currentArticle, canTrackImpression)

                screenState = details?.let {
                    AboutMyBabyScreenState.ArticleScreenState(it)
                } ?: screenState
            }
        }

        return screenState
    }

    /**
     * Returns null without touching the stack when the article is missing. Details are built
     * before the stack update, so a backward move builds from the top entry it is about to pop.
     */
    private fun loadArticleDetails(
        items: List<Milestone>,
        currentArticle: CurrentArticleData,
        canTrackImpression: Boolean
    ): AboutMyBabyDetailsScreenData? {
        val article = findArticleForData(currentArticle, items) ?: return null
        val data = buildArticleDetailData(article, items, currentArticle)
        updateArticleStack(currentArticle, canTrackImpression)
        return data
    }

    private fun findArticleForData(data: CurrentArticleData, items: List<Milestone>): Article? =
        items.getOrNull(data.milestoneIndex)?.findArticleById(data.articleID)


    /**
     * Only the upper bound is checked. The callers here pass either 0 or the current index plus
     * one.
     */
    private fun Milestone.findArticleByIndex(articleIndex: Int = 0): Article? {
        if (articles.isNotEmpty() && articleIndex <= articles.lastIndex) {
            return articles[articleIndex]
        }
        return null
    }

    /**
     * For each section the handler reports, builds an analytics model for the article on top of
     * the stack and hands it to milestoneDTOModel. Nothing is delivered when the listing or the
     * stack top is missing.
     */
    fun trackSectionVisibility(
        nestedScrollView: NestedScrollView,
        babyAgeInMonth: String,
        milestoneDTOModel: (MilestoneArticleDetailModel) -> Unit
    ) {
        parentingAMBImpressionEventHandler.trackVisibleSections(nestedScrollView, false) { section ->
            getSessionScreenData()?.items?.let { items ->
                getCurrentArticleData()?.let { currentArticle ->
                    val log = buildArticleLogEvent(currentArticle, section, items, babyAgeInMonth)
                    milestoneDTOModel(log)
                }
            }
        }
    }

    /**
     * Indexes items directly with milestoneIndex and articleIndex, so both must already be in
     * range; buildArticleScreenFromList syncs articleIndex before this runs. Three HTML fields
     * pass through cleanHtmlListMarkup. The banner is taken from the first milestone, whichever
     * milestone is shown.
     */
    private fun buildArticleDetailData(
        article: Article,
        items: List<Milestone>,
        currentArticle: CurrentArticleData
    ): AboutMyBabyDetailsScreenData {
        val articleIndex = currentArticle.articleIndex
        val articleID = currentArticle.articleID
        val milestoneIndex = currentArticle.milestoneIndex
        val babyAge = article.babyAge
        val header = items[currentArticle.milestoneIndex].header
        val title = article.title
        val stepsAtAge = article.babySteps.cleanHtmlListMarkup()
        val article2 = article.content2.cleanHtmlListMarkup()
        val articleImage = article.headerImage
        val description1 = article.content1.cleanHtmlListMarkup()
        val readInMinute = article.minRead
        val insideTitleContent = article.whatsInThisArticleHeading
        val listOfContent = article.whatsInThisArticle
        val sectionFooter = buildSectionOrNull(items, currentArticle)
        val articleTitle = buildCurrentArticleTitle(currentArticle)
        val rawData = items[currentArticle.milestoneIndex]
            .articles[currentArticle.articleIndex]
            .topicTags
        val visited = items[currentArticle.milestoneIndex]
            .articles[currentArticle.articleIndex]
            .isVisited
        val banner =
            items.firstOrNull()?.parentingDiscoveryBanner

        return AboutMyBabyDetailsScreenData(
            articleID,
            articleIndex,
            milestoneIndex,
            babyAge,
            header,
            title,
            articleImage,
            description1,
            readInMinute,
            insideTitleContent,
            listOfContent,
            article2,
            stepsAtAge,
            sectionFooter,
            articleTitle,
            rawData,
            visited,
            banner
        )
    }

    /**
     * Picks the footer by position. Example with two milestones of three articles each: at
     * milestone 0, article 1, the footer points to article 2 of the same milestone. At milestone
     * 0, article 2, it points to milestone 1. At milestone 1, article 2, there is no footer.
     */
    private fun buildSectionOrNull(
        items: List<Milestone>,
        currentArticle: CurrentArticleData
    ): AboutMyBabyFooter? {
        return currentArticle.let {
            if (items.isLastArticleOfLastMilestone(it)) null
            else if (items.isLastMilestone(it)) buildNextMilestoneLink(items, it.milestoneIndex)
            else buildNextArticleInMilestone(items, it)
        }
    }

    /**
     * Uses the icon of the first article of the milestone that getNext returns, plus that
     * milestone's title. The label key is the current milestone's nextMonth, falling back to the
     * fixed next-topic key. Returns null when there is no next milestone or it has no articles.
     */
    private fun buildNextMilestoneLink(
        items: List<Milestone>,
        milestoneIndex: Int
    ): AboutMyBabyFooter? =
        items.getNext(milestoneIndex)?.let { milestone ->
            milestone.findArticleByIndex()?.let { article ->
                AboutMyBabyFooter(
                    nextImage = article.icon,
                    nextTitle = milestone.title,
                    nextButtonLabelKey = items.getOrNull(milestoneIndex)?.nextMonth.coalesceNullable(
                        "parenting_article_next_topic_title"
                    )
                )
            }
        }

    private fun buildCurrentArticleTitle(currentArticle: CurrentArticleData): String =
        currentArticle.run {
            buildArticleTitle(
                milestoneIndex = milestoneIndex,
                articleId = articleID
            )
        }

    /**
     * True only for the final article of the final milestone. isLastMilestone compares article
     * positions, so both checks are needed.
     */
    private fun List<Milestone>.isLastArticleOfLastMilestone(currentArticle: CurrentArticleData): Boolean {
        return lastIndex == currentArticle.milestoneIndex &&
                isLastMilestone(currentArticle)
    }

    /**
     * Here the label key is always the next-topic key, unlike in the next-milestone link.
     */
    private fun buildNextArticleInMilestone(
        items: List<Milestone>,
        currentArticleData: CurrentArticleData
    ): AboutMyBabyFooter? =
        items.getOrNull(currentArticleData.milestoneIndex)?.run {
            findArticleByIndex(currentArticleData.articleIndex + 1)?.run {
                AboutMyBabyFooter(
                    nextImage = icon,
                    nextTitle = title,
                    nextButtonLabelKey = "parenting_article_next_topic_title"
                )
            }
        }

    /**
     * Fills a fixed template. The article's title, or the milestone title when the article is
     * missing or untitled, is snake-cased and placed after the milestone's baby age. Example:
     * babyAge 4 and a title snake-cased to first_steps give 4_month_old_first_steps. An empty
     * listing gives an empty string, and a missing listing gives coalesceNullable's fallback.
     */
    fun buildArticleTitle(milestoneIndex: Int, articleId: String?): String =
        getSessionScreenData()?.items?.let { items ->
            if (items.isEmpty()) ""
            else items.getOrNull(milestoneIndex)
                .let { milestone ->
                    milestone?.findArticleById(articleId)
                }
                .let { article ->
                    if (article == null || article.title == null) items.getOrNull(
                        milestoneIndex
                    )?.title
                    else article.title
                }
                .let { blockTitle ->
                    blockTitle.toSnakeCase()
                        .coalesceNullable() to getSessionScreenData()
                        ?.items?.getOrNull(milestoneIndex)?.babyAge
                }.let { (title, babyAge) ->
                    "[BABY_AGE]_month_old_[ARTICLE_TITLE]"
                        .replace("[BABY_AGE]", firstNonNullInt(babyAge).toString())
                        .replace("[ARTICLE_TITLE]", title)
                }
        }.coalesceNullable()

    /**
     * Builds the full detail data only to derive its section key with buildSectionKey. Returns
     * null when the article is not found.
     */
    private fun getArticleAnalyticsName(items: List<Milestone>, currentArticle: CurrentArticleData): String? {
        // QA banner flows drop the block-type suffix from the section key
        return if (parentingTwoHubFlowData.isFromQaBanner()) {
            findArticleForData(currentArticle, items)
                ?.let { buildArticleDetailData(it, items, currentArticle) }
                ?.let { buildSectionKey(it) }
                ?.replace(
                    oldValue = "_${AboutMyBabyBlockType.QA_BANNER.value}",
                    newValue = ""
                )
        } else {
            findArticleForData(currentArticle, items)
                ?.let { buildArticleDetailData(it, items, currentArticle) }
                ?.let { buildSectionKey(it) }
        }
    }

    /**
     * The index comes from the stack's top, which is the same entry that trackSectionVisibility
     * passes in as currentArticle.
     */
    private fun buildArticleLogEvent(
        currentArticle: CurrentArticleData,
        sections: AboutMyBabyDetailSection,
        items: List<Milestone>,
        babyAgeInMonth: String
    ): MilestoneArticleDetailModel {
        return parentingAMBImpressionEventHandler.buildEventData(
            sections,
            firstNonNullInt(getCurrentArticleData()?.articleIndex),
            getArticleAnalyticsName(items, currentArticle),
            getCurrentArticleTitle(),
            babyAgeInMonth
        )
    }

    /**
     * Forward moves push the entry; backward moves remove the top through popOrNull.
     */
    private fun updateArticleStack(currentArticle: CurrentArticleData, canTrackImpression: Boolean) {
        if (canTrackImpression) parentingV3SessionData.screenStack.add(currentArticle)
        else parentingV3SessionData.screenStack.popOrNull()
    }

    /**
     * Missing milestones become an empty list, and missing strings go through coalesceNullable,
     * before applyBabyInfo adds the baby title and the highlight.
     */
    private fun mapMilestoneData(
        milestoneData: MilestoneData,
        selectedMonth: Int?,
        selectedDependent: Dependent?,
    ): AboutMyBabyListingScreenData {
        return applyBabyInfo(
            AboutMyBabyListingScreenData(
                items = milestoneData.milestones.orEmpty(),
                title = milestoneData.sectionTitle.coalesceNullable(),
                subTitle = milestoneData.sectionSubTitle.coalesceNullable(),
                screenTitle = milestoneData.screenTitle.coalesceNullable()
            ), selectedMonth, selectedDependent
        )
    }

    /**
     * Returns null for an empty article list or a null or empty id; otherwise, the first article
     * with an equal id.
     */
    private fun Milestone.findArticleById(articleId: String?): Article? =
        if (articles.isEmpty() || articleId.isNullOrEmpty()) null
        else articles.filter { it.articleId == articleId }.firstOrNull()

    /** ---------------------------------------------------
     *  NAVIGATION FUNCTIONS
     *  ---------------------------------------------------
     */

    fun moveToNextArticle(parentingAboutMyBabyScreenData: CurrentArticleData): AboutMyBabyScreenState? {
        // Changes the caller's CurrentArticleData in place. Returns null when no listing is cached
        // or the article is the final one of the final milestone.
        val items = getSessionScreenData()?.items ?: return null
        if (items.isLastArticleOfLastMilestone(parentingAboutMyBabyScreenData)) return null

        // At the last article of a milestone, it moves to the first article of the next milestone;
        // otherwise it moves to the next article in the same milestone. For example, milestone 1
        // with four articles, at index 3, becomes milestone 2, index 0. The result goes through
        // buildScreenState, so the entry is pushed as a forward move.
        return if (items.isLastMilestone(parentingAboutMyBabyScreenData)) {
            parentingAboutMyBabyScreenData.milestoneIndex = parentingAboutMyBabyScreenData.milestoneIndex.plus(1)
            parentingAboutMyBabyScreenData.articleIndex = 0  // Set to 0 for first article in next milestone
            // get(0) requires the next milestone to have at least one article.
            parentingAboutMyBabyScreenData.articleID = items[parentingAboutMyBabyScreenData.milestoneIndex].articles
                ?.get(parentingAboutMyBabyScreenData.articleIndex)?.articleId
            buildScreenState(parentingAboutMyBabyScreenData)
        } else {
            parentingAboutMyBabyScreenData.articleIndex = parentingAboutMyBabyScreenData.articleIndex.plus(1)
            parentingAboutMyBabyScreenData.articleID = items[parentingAboutMyBabyScreenData.milestoneIndex].articles
                ?.get(parentingAboutMyBabyScreenData.articleIndex)?.articleId
            buildScreenState(parentingAboutMyBabyScreenData)
        }
    }

    /**
     * Reads the stack's last element, rewrites it in place to point at the previous article, and
     * builds an unvisited state, which pops that element again. Returns null when the stack is
     * empty or no listing is cached.
     */
    fun moveToPreviousArticle(): AboutMyBabyScreenState? {
        val currentArticle = if (parentingV3SessionData.screenStack.isEmpty()) null
        else parentingV3SessionData.screenStack.last() as CurrentArticleData?
        val items = getSessionScreenData()?.items ?: return null
        if (currentArticle == null) return null
        // isLastArticleInMilestone compares against firstIndex(), so this branch is taken at the
        // start of a milestone and steps to the last article of the previous milestone; otherwise
        // the index drops by one. Example: milestone 2, index 0, becomes milestone 1 at its last
        // index.
        return if (items.isLastArticleInMilestone(currentArticle)) {
            // milestoneIndex must be above 0 here, because items is then indexed directly with the
            // lowered value.
            currentArticle.milestoneIndex = currentArticle.milestoneIndex.minus(1)
            currentArticle.articleIndex =
                firstNonNullInt(items.getOrNull(currentArticle.milestoneIndex)?.articles?.lastIndex, 0)
            currentArticle.articleID = items[currentArticle.milestoneIndex].articles
                ?.get(currentArticle.articleIndex)?.articleId
            buildUnvisitedScreenState(currentArticle)
        } else {
            currentArticle.articleIndex = currentArticle.articleIndex.minus(1)
            currentArticle.articleID = items[currentArticle.milestoneIndex].articles
                ?.get(currentArticle.articleIndex)?.articleId
            buildUnvisitedScreenState(currentArticle)
        }
    }

    /**
     * Backward counterpart of buildArticleScreen: it pops instead of pushing and sets the
     * article's isVisited to true.
     */
    private fun buildUnvisitedScreenState(currentArticle: CurrentArticleData): AboutMyBabyScreenState {
        return buildArticleScreen(currentArticle, false)
    }

    private fun List<Milestone>.isLastArticleInMilestone(currentArticle: CurrentArticleData): Boolean {
        return getOrNull(currentArticle.milestoneIndex)?.articles?.firstIndex() == currentArticle.articleIndex
    }

    /**
     * True when articleIndex is the last article index of its milestone; false when the milestone
     * index is out of range.
     */
    private fun List<Milestone>.isLastMilestone(currentArticle: CurrentArticleData): Boolean {
        return getOrNull(currentArticle.milestoneIndex)?.articles?.lastIndex == currentArticle.articleIndex
    }

    /**
     * Needs at least two entries, with the second from the top being a CurrentArticleData. A null
     * or another type fails the cast, which is caught and reported as false.
     */
    fun hasPreviousArticle(): Boolean {
        val screenStackSize = parentingV3SessionData.screenStack.size
        val hasPrevious = screenStackSize > 1
        return hasPrevious && try {
            parentingV3SessionData.screenStack.peekSecondOrNull() as CurrentArticleData
            true
        } catch (e: Exception) {
            false
        }
    }

    fun clearStack() {
        parentingV3SessionData.screenStack.removeAllElements()
    }

    /**
     * Lets markMilestoneViewed fire its callback again for each milestone.
     */
    fun resetViewedMilestones() {
        getSessionScreenData()?.items?.forEach {
            it.isViewed = false
        }
    }

    fun clearEventTracking() {
        parentingAMBImpressionEventHandler.resetSectionVisibility()
    }

    /**
     * Returns "next_month" when the article is the last one in its milestone and "next_topic"
     * otherwise; for example, index 2 of a three-article milestone gives "next_month". A missing
     * listing uses coalesceNullable's fallback.
     */
    fun getNextLabelKey(milestoneIndex: Int, articleIndex: Int): String {
        return getSessionScreenData()?.items?.let { list ->
            if (list.isNotEmpty() && list.isLastMilestone(
                    CurrentArticleData(
                        milestoneIndex,
                        articleIndex = articleIndex
                    )
                )
            ) {
                "next_month"
            } else {
                "next_topic"
            }
        }.coalesceNullable()
    }

    /**
     * Runs notViewed at most once per milestone until resetViewedMilestones is called, and calls
     * it before the flag is set. An out-of-range index does nothing.
     */
    fun markMilestoneViewed(index: Int, notViewed: (Milestone) -> Unit) {
        getSessionScreenData()?.items?.getOrNull(index)?.run {
            if (isViewed.not()) {
                notViewed(this)
                isViewed = true
            }
        }
    }
}
