/*
 * Supplies the action-card list to the fragment, first from the size-bonus cache and otherwise
 * from the repository, and reports card impressions to analytics. loadActionCards sorts either
 * source by each card's order string. Network results are written back to the cache, and the list
 * is remembered in the actionCards field for later calls. Card type, variant and auto-rotate
 * interval are read from ActionCardsConfigProvider on each access.
 */
package com.evriren.pgapp.pgapplication.ui.actioncards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.ActionCardsRequest
import com.evriren.pgapp.api.responses.ActionCard
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.pg.analytics.AnalyticsTracker
import javax.inject.Inject

class ActionCardsViewModel(
    private val segmentApiManager: AnalyticsTracker,
    private val pgRepository: PgRepository,
    private val apiUtils: DeviceInfoProvider,
    private val actionCardsConfigurationProvider: ActionCardsConfigProvider,
    private val valueRevolutionCacheHelper: ValueRevolutionCacheHelper
) : ViewModel() {

    /**
     * Remembers the last non-empty list. While it is not empty, loadActionCards skips the network.
     */
    private var actionCards: List<ActionCard> = emptyList()
    private val cardType
        get() = actionCardsConfigurationProvider.cardType2
    private val variant
        get() = actionCardsConfigurationProvider.variant2

    /**
     * Emits at most once per call. It emits the sorted cache when present. Otherwise it emits
     * after the repository responds: the sorted response on success with data, or the unchanged,
     * empty field on failure or empty data.
     */
    fun loadActionCards(): LiveData<List<ActionCard>> {
        val result = MediatorLiveData<List<ActionCard>>()
        valueRevolutionCacheHelper.getSizeBonusFeedCardCacheData().apply {
            if (!isNullOrEmpty()) {
                // Orders compare as strings with null as "", so a null order sorts first and "10"
                // sorts before "2".
                actionCards = sortedWith(ActionCardOrderComparator())
                result.value = actionCards
            }
        }
        if (actionCards.isEmpty()) {
            pgRepository.getActionCardList(ActionCardsRequest().apply {
                this.variant = this@ActionCardsViewModel.variant
                type = cardType
                locale = apiUtils.getLocale()
            }).apply {
                result.addSource(this) { response ->
                    @Suppress("UNCHECKED_CAST")
                    val it = response as ApiResponse<List<ActionCard>>
                    if (it.isSuccessful) {
                        if (it.data != null && it.data!!.size > 0) {
                            actionCards =
                                it.data!!.sortedWith(ActionCardListOrderComparator())
                            valueRevolutionCacheHelper.saveSizeBonusFeedCardCache(actionCards)
                        }
                    }
                    // Runs on every response, including failures, so the observer always gets a
                    // value and can report the error.
                    result.value = actionCards
                }
            }
        } else {
            result.value = actionCards
        }
        return result
    }

    fun getRefreshInterval(): Long {
        // Used by the fragment as the Timer delay and period in milliseconds.
        return actionCardsConfigurationProvider.autoRotateDuration2
    }

    fun trackVariation(variation: String) {
        segmentApiManager.trackContentCardImpression(variation)
    }

    class ActionCardsViewModelFactory @Inject constructor(
        private val segmentApiManager: AnalyticsTracker,
        private val pgRepository: PgRepository,
        private val apiUtils: DeviceInfoProvider,
        private val actionCardsConfigurationProvider: ActionCardsConfigProvider,
        private val valueRevolutionCacheHelper: ValueRevolutionCacheHelper
    ) : ViewModelProvider.Factory {
        /**
         * Builds an ActionCardsViewModel whatever modelClass is requested, and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ActionCardsViewModel(
                segmentApiManager,
                pgRepository,
                apiUtils,
                actionCardsConfigurationProvider,
                valueRevolutionCacheHelper
            ) as T
        }
    }

    inner class ActionCardOrderComparator :
        java.util.Comparator<ActionCard> {
        override fun compare(first: ActionCard, other: ActionCard): Int {
            return (first.order ?: "").compareTo(other.order ?: "")
        }
    }

    class ActionCardListOrderComparator : java.util.Comparator<ActionCard> {
        override fun compare(first: ActionCard, other: ActionCard): Int {
            return (first.order ?: "").compareTo(other.order ?: "")
        }
    }
}
