/*
 * Loads the parenting home feed question card and keeps it in memory for reuse. loadCard chooses
 * between the cached cardData and a fresh fetch, using a hit time stored in AppPreferences.
 * fetchCardLiveData requests the card with the A/B test variant as config id, then combines the
 * response with the profile dependents through HomeFeedCardMapper. Results arrive as FetchState
 * values on a MediatorLiveData.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.questionNBA

import com.evriren.pgapp.api.responses.HomeFeedParentingCardResponse
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.switchMap
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.HomeFeedParentingRequest
import com.evriren.pgapp.preferences.AppPreferences
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedCardMapper
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingCardData
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ParentingHubConfigProvider
import com.evriren.pgapp.pgapplication.utilities.DateFormatter
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.evriren.pgapp.pgapplication.utilities.extensions.handleApiResult
import javax.inject.Inject

class HomeFeedParentingQuestionsNBAViewModel @Inject constructor(
    private val pgRepository: PgRepository,
    private val pgPreferences: AppPreferences,
    private val displayDateUtils: DateFormatter,
    private val apiUtils: DeviceInfoProvider,
    private val homeParentingConfigurationProvider: ParentingHubConfigProvider,
    private val homeFeedParentingCardDataMapper: HomeFeedCardMapper,
    private val defaultBabyProvider: ParentingDependentHelper,
) {

    /**
     * Set each time a fetched response is mapped; loadCard returns it without a fetch while the
     * last hit is at most 24 hours old.
     */
    var cardData: HomeFeedParentingCardData? = null

    private fun buildRequest() = HomeFeedParentingRequest(getConfigId())

    /**
     * Each repository response gets a new MediatorLiveData. On success it observes the dependents
     * and maps again on every dependents emission, posting success and updating cardData each
     * time. On failure it posts a failure state.
     */
    private fun fetchCardLiveData() = pgRepository.homeFeedParentingCard(
        @Suppress("UNCHECKED_CAST") (apiUtils.getLocaleMap() as Map<String, String>),
        buildRequest(),
    ).switchMap { response ->

        MediatorLiveData<FetchState<HomeFeedParentingCardData>>().apply {
            response.handleApiResult(
                success = { homeFeedParentingCardResponse: HomeFeedParentingCardResponse ->
                    val defaultBaby = loadDefaultBaby()

                    addSource(defaultBaby) { dependentsApiResult ->

                        run {
                            val parentingCardData = homeFeedParentingCardDataMapper.buildCardData(
                                dependentList = dependentsApiResult,
                                homeFeedParentingCardResponse = homeFeedParentingCardResponse,
                            )

                            this.postValue(FetchState.success(parentingCardData))
                            cardData = parentingCardData
                        }
                    }
                },
                failure = { postValue(FetchState.failure(this)) },
            )
        }
    }

    fun getConfigId() = homeParentingConfigurationProvider.getAbTestVariant()

    private fun isCardDataMissing() = cardData == null

    fun loadDefaultBaby() = defaultBabyProvider.getProfileDependents2(true)

    fun loadCard(): MediatorLiveData<FetchState<HomeFeedParentingCardData>> {
        // postValue delivers on the main thread later, and if several values are posted before
        // delivery only the last one is seen.
        val finalLiveData = MediatorLiveData<FetchState<HomeFeedParentingCardData>>()
        val objectsLiveData = fetchCardLiveData()

        when {
            isCardDataMissing() -> {
                finalLiveData.postValue(FetchState.loading(null))
                // The hit time is stored when the request starts, not when it succeeds, so after a
                // failed refresh with cached data still present, the next refresh waits another 24
                // hours.
                pgPreferences.setParentingHomeFeedNbaCardApiHitTime(System.currentTimeMillis())
                finalLiveData.addSource(objectsLiveData) { finalLiveData.postValue(it) }
            }
            // A last hit 25 hours ago refetches; exactly 24 hours still returns the cache, since
            // the check is strictly greater.
            displayDateUtils.hoursSince(pgPreferences.getParentingHomeFeedNbaCardApiHitTime()) > 24 -> {
                finalLiveData.postValue(FetchState.loading(null))
                pgPreferences.setParentingHomeFeedNbaCardApiHitTime(System.currentTimeMillis())
                finalLiveData.addSource(objectsLiveData) { finalLiveData.postValue(it) }
            }
            else -> finalLiveData.postValue(FetchState.success(cardData))
        }

        return finalLiveData
    }
}
