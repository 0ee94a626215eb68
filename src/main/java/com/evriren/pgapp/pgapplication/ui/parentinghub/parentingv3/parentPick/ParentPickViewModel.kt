/*
 * Loads Parents Pick listing and detail data from the repository as LiveData of FetchState. The
 * listing and the currently opened pick are kept in the shared navigation state, so later calls
 * can reuse them without a request. Opening a pick, from either the cached listing or a detail
 * response, goes through buildOpenAction. That call renumbers the item groups and stores the pick
 * that getCurrentPick and trackAndOpen fall back to. Impression reporting is handed to the
 * tracker, and per-pick viewed flags live on the cached listing items.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentPick

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.evriren.pgapp.api.models.parentinghub.applyParentPickGroupItem
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.ParentingParentPickRequest
import com.evriren.pgapp.api.responses.ParentPickDetailResponse
import com.evriren.pgapp.api.responses.ParentPickListingResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.locale.AppLocaleResolver
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.AgeRangeHelper
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingNavigationState
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.ParentsPickScreenState
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick.ParentPickArticleDTOModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick.ParentPickCurrentArticleData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick.ParentPickListingScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick.ParentsPickAttribute
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.orEmptyArrayList
import com.evriren.pgapp.pgapplication.utilities.extensions.prefixedSnakeCase
import com.evriren.pgapp.pgapplication.utilities.extensions.toSnakeCase
import com.evriren.pgapp.pgapplication.utilities.extensions.handleApiResult
import javax.inject.Inject

class ParentPickViewModel @Inject constructor(
    private val pgRepository: PgRepository,
    private val localeManager: AppLocaleResolver,
    private val parentingV3SessionData: ParentingNavigationState,
    private val parentPickImpressionEventHandler: ParentPickImpressionTracker,
) {
    fun fetchArticle(article: ParentPickCurrentArticleData): LiveData<FetchState<ParentsPickScreenState>> {
        return MediatorLiveData<FetchState<ParentsPickScreenState>>().apply {
            // Loading is emitted before the detail source is attached, so observers see it first.
            value = FetchState.loading(null)
            addSource(fetchDetails(article)) { value = it }
        }
    }

    fun getCurrentPick(): ParentsPick? = parentingV3SessionData.parentsPick

    fun getCurrentTitle(affiliate: Boolean): String =
        (getCurrentPick()?.let {
                // With no current pick, the title comes from coalesceNullable's fallback, not
                // from a prefixed value.
                if (affiliate) it.title.prefixedSnakeCase("affiliate_best") else it.title
            }).coalesceNullable()

    fun buildOpenAction(parentPickItem: ParentsPick): ParentsPickScreenState =
        ParentsPickScreenState.ParentsPickState(parentPickItem)
            .apply {
                // Both steps run on every call, mutating the pick's items and replacing the stored
                // current pick.
                resetItemGroups(parentPickItem)
                storeCurrentPick(parentPickItem)
            }

    /**
     * A pick already in the cached listing opens directly; otherwise an article state carrying the
     * request data is returned.
     */
    fun resolveAction(parentPickCurrentArticleData: ParentPickCurrentArticleData): ParentsPickScreenState =
        findPickById(parentPickCurrentArticleData)
            ?.let { buildOpenAction(it) }
            ?: ParentsPickScreenState.ParentsPickArticleState(parentPickCurrentArticleData)

    fun loadPicks(): MediatorLiveData<FetchState<ParentPickListingScreenData>> =
        MediatorLiveData<FetchState<ParentPickListingScreenData>>().apply {
            // A stored listing with items is served from the session state with no request; a
            // missing or empty listing triggers a fetch.
            if (getPicks().isNotEmpty()) publishSuccess(this) else loadListingInto(this)
        }

    fun markViewed(
        index: Int,
        notViewed: (ParentsPick) -> Unit,
    ) {
        // An out-of-range index or an already viewed pick does nothing, so notViewed runs once per
        // pick until markAllUnviewed clears the flags.
        getPicks().getOrNull(index)?.takeIf { !it.isViewed }?.let {
            notViewed(it)
            it.isViewed = true
        }
    }

    fun trackAndOpen(
        nestedScrollView: NestedScrollView,
        pick: ParentsPick? = getCurrentPick(),
        babyAgeForEvent: String,
        index: Int,
        parentPickArticleDTOModel: (ParentPickArticleDTOModel) -> Unit,
    ) {
        // With no pick, nothing is registered or logged. The callback's receiver is either a
        // section or a stage key string, which toArticleData turns into the screen stage.
        pick?.let { parentPick ->
            parentPickImpressionEventHandler.registerStage(index)
            parentPickImpressionEventHandler.logEvent(nestedScrollView, false) {
                parentPickArticleDTOModel(
                    toArticleData(
                        parentPick,
                        this,
                        babyAgeForEvent,
                    ),
                )
            }
        }
    }

    fun resetItemGroups(parentPick: ParentsPick) {
        // Every item's group data is cleared first so that flags from an earlier call do not
        // survive. The items list is mutated in place and then reassigned.
        val updatedItems =
            parentPick.items.apply {
                forEach { it.applyParentPickGroupItem(-1, false) }
            }
        parentPick.items = applyGroupOrdering(updatedItems)
    }

    fun resetImpressions() {
        parentPickImpressionEventHandler.reset()
    }

    /**
     * Lets markViewed report each pick again.
     */
    fun markAllUnviewed() {
        getPicks().forEach { it.isViewed = false }
    }

    /**
     * A String receiver from the tracker is used as the screen stage as it is; any other key is
     * reported as the description attribute. stagesInArticle is the item count, for example "4"
     * for four items.
     */
    private fun toArticleData(
        pick: ParentsPick,
        any: Any,
        babyAgeForEvent: String,
    ) = ParentPickArticleDTOModel(
        isNew = pick.new ?: false,
        targetBabyAgeInMonth = AgeRangeHelper.getAgeRange(pick.minAge, pick.maxAge),
        title = pick.title.toSnakeCase().coalesceNullable(),
        stagesInArticle = pick.items.size.toString(),
        screenStage = if (any is String) any else ParentsPickAttribute.DESCRIPTION.attributeName,
        position = pick.positionInList,
        babyAgeInMonth = babyAgeForEvent,
    )

    /**
     * Every pick's item groups are renumbered as the listing arrives, before it is cached.
     */
    private fun toListingData(
        response: ParentPickListingResponse,
    ): ParentPickListingScreenData =
        ParentPickListingScreenData(
            response.parentPicks.orEmptyArrayList().onEach { resetItemGroups(it) },
            response.sectionTitle.coalesceNullable(),
            response.sectionSubTitle.coalesceNullable(),
        )

    private fun findPickById(article: ParentPickCurrentArticleData): ParentsPick? =
        getPicks().firstOrNull { it.id == article.articleId }

    private fun fetchListing(): LiveData<FetchState<ParentPickListingScreenData>> =
        pgRepository
            .getParentingParentPickListingData(ParentingParentPickRequest(localeManager.getLanguageTag()))
            .switchMap { response ->
                MutableLiveData<FetchState<ParentPickListingScreenData>>().apply {
                    // The listing is saved to the session state before publishSuccess runs,
                    // because publishSuccess reads it back from there rather than from the
                    // response.
                    response.handleApiResult(
                        { result: ParentPickListingResponse ->
                            parentingV3SessionData.saveParentPickListingScreenData(toListingData(result))
                            publishSuccess(this)
                        },
                        { this@apply.value = FetchState.failure(this) },
                    )
                }
            }

    private fun fetchDetails(article: ParentPickCurrentArticleData): LiveData<FetchState<ParentsPickScreenState>> {
        val result = MediatorLiveData<FetchState<ParentsPickScreenState>>()
        result.addSource(
            pgRepository.getParentingParentPickDetailsData(
                ParentingParentPickRequest(localeManager.getLanguageTag(), article.articleId),
            ),
        ) { response ->
            response.handleApiResult(
                { it: ParentPickDetailResponse ->
                    it.parentPick?.let { item ->
                        result.value =
                            FetchState.success(buildOpenAction(item))
                    }
                        ?: run {
                            // A successful response that carries no pick is turned into a
                            // technical-error failure.
                            result.value = FetchState.failure<ParentsPickScreenState>(ApiResponse.technicalError<Any>())
                        }
                },
                { result.value = FetchState.failure(this) },
            )
        }
        return result
    }

    /**
     * Empty when no listing has been stored yet.
     */
    private fun getPicks(): List<ParentsPick> = parentingV3SessionData.parentPickListingScreenData?.items.orEmptyArrayList()

    private fun loadListingInto(result: MediatorLiveData<FetchState<ParentPickListingScreenData>>) {
        result.value = FetchState.loading(null)
        result.addSource(fetchListing()) { result.value = it }
    }

    // Numbers the first item of each group order, starting at 1
    private fun applyGroupOrdering(list: List<ParentsPick.Item>) =
        list
            .apply {
                // distinctBy keeps the first item for each groupOrder in list order, and the
                // numbering follows that order, not the groupOrder value. For example, orders [2,
                // 2, 5] give the first item 1 and the third item 2, while the second keeps the -1
                // set by resetItemGroups.
                distinctBy { it.groupOrder }
                    .forEachIndexed { index, item ->
                        item.applyParentPickGroupItem(index + 1, true)
                    }
            }

    private fun publishSuccess(result: MutableLiveData<FetchState<ParentPickListingScreenData>>) {
        result.value = FetchState.success(parentingV3SessionData.parentPickListingScreenData)
    }

    private fun storeCurrentPick(pick: ParentsPick) {
        parentingV3SessionData.saveParentsPick(pick)
    }
}
