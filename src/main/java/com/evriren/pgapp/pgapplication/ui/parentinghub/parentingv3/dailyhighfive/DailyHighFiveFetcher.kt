/*
 * Supplies daily high five content for a baby age as LiveData of FetchState, and answers from an
 * in-memory cache keyed by baby age unless that key is missing or more than 24 hours have passed
 * since the stored API hit time. fetch always builds the repository source first. It then either
 * emits loading and forwards that source through a MediatorLiveData, or emits the cached model as
 * success. loadDailyHighFive turns each response into success or failure, and fills the cache on
 * success. applyCardTag separately sets a ProgressCard's section key from the type of the first
 * card.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.ParentingContentForBabyAgeRequest
import com.evriren.pgapp.api.responses.DailyHighFive
import com.evriren.pgapp.api.responses.DailyHighFiveResponse
import com.evriren.pgapp.locale.AppLocaleResolver
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.ProgressCard
import com.evriren.pgapp.pgapplication.utilities.DateFormatter
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.handleApiResult
import com.evriren.pgapp.preferences.AppPreferences
import javax.inject.Inject

class DailyHighFiveFetcher @Inject constructor(
    private val localeManager: AppLocaleResolver,
    private val pgRepository: PgRepository,
    private val pgPreferences: AppPreferences,
    private val displayDateUtils: DateFormatter,
    private val parentingV3ConfigProvider: ParentingHubConfigProvider
) {

    /**
     * Holds one entry per baby age string. It is written only by successful responses in
     * loadDailyHighFive and lasts as long as this fetcher instance.
     */
    private val cache = HashMap<String, DailyHighFive>()

    /**
     * Each call returns a new mediator. As with any MediatorLiveData, the added source is observed
     * only while the mediator has an active observer.
     */
    fun fetch(forBabyAge : String) : MediatorLiveData<FetchState<DailyHighFive>> {

        val dh5Mediator = MediatorLiveData<FetchState<DailyHighFive>>()

        val source = loadDailyHighFive(forBabyAge)

        // The cache is checked first, then the age of the last hit. For example, a cached key with
        // a hit time 30 hours ago refetches because 30 > 24, while exactly 24 hours still serves
        // the cache.
        if (isNotCached(forBabyAge)) {
            dh5Mediator.value = FetchState.loading(null)
            // The time is stored when the request is started, not when it succeeds. It is one
            // value shared by every baby age, so a fetch for one age also resets the window for
            // the others.
            pgPreferences.setParentingV3Dh5ApiHitTime(System.currentTimeMillis())
            dh5Mediator.addSource(source) { state -> dh5Mediator.value = state }
        }else if (displayDateUtils.hoursSince(pgPreferences.parentingV3Dh5ApiHitTime) > 24){ // If cache obsolete, fetch again.
            dh5Mediator.value = FetchState.loading(null)
            pgPreferences.setParentingV3Dh5ApiHitTime(System.currentTimeMillis())
            dh5Mediator.addSource(source) { state -> dh5Mediator.value = state }
        } else {
            // Return cached
            val cachedHighFive = cache[forBabyAge]
            dh5Mediator.value = FetchState.success(cachedHighFive)
        }

        return dh5Mediator
    }

    private fun loadDailyHighFive(forBabyAge : String): LiveData<FetchState<DailyHighFive>> {
        val request = buildRequest(forBabyAge)
        val source = pgRepository.getParentingDailyHighFiveContent(request)
        // Each repository emission gets its own MutableLiveData. On success the model goes into
        // the cache before success is emitted, so the next fetch for this age can take the cached
        // path.
        return source.switchMap { apiResponse ->
            val liveData = MutableLiveData<FetchState<DailyHighFive>>()
            apiResponse!!.handleApiResult(
                { response: DailyHighFiveResponse ->
                    val model = response.dailyHighFive
                    cache.put(forBabyAge, model)
                    liveData.value = FetchState.success(model)
                },
                { liveData.value = FetchState.failure(this) }
            )
            liveData
        }
    }

    private fun isNotCached(key: String): Boolean {
        return !cache.containsKey(key)
    }

    private fun buildRequest(forBabyAge: String): ParentingContentForBabyAgeRequest {

        // Only the extended-range request passes the extra third argument.
        return if (parentingV3ConfigProvider.isExtendedRangeEnabled()) {
            ParentingContentForBabyAgeRequest(
                localeManager.languageTag!!,
                forBabyAge,
                2
            )
        } else {
            ParentingContentForBabyAgeRequest(
                localeManager.languageTag,
                forBabyAge
            )
        }
    }

    /**
     * Reads only the first card, so dailyHighFiveCards needs at least one element. The given
     * ProgressCard is changed in place and returned in every branch. An empty or unmatched type
     * leaves its sectionKey as it was.
     */
    fun applyCardTag(dailyHighFive: DailyHighFive, dailyHighFiveSection: ProgressCard): ProgressCard {
        val cardType = dailyHighFive.dailyHighFiveCards[0].type

        if (cardType.isNonEmpty()){
            when {
                cardType.equals(ParentingDailyHighFiveFragment.ParentingCardType.SUPPORT.value) ->{
                    val sub = "high_five_support"
                    dailyHighFiveSection.sectionKey = sub
                    return dailyHighFiveSection
                }
                cardType.equals(ParentingDailyHighFiveFragment.ParentingCardType.DO_YOU_KNOW.value) ->{
                    val sub = "high_five_did_you_know"
                    dailyHighFiveSection.sectionKey = sub
                    return dailyHighFiveSection
                }
                cardType.equals(ParentingDailyHighFiveFragment.ParentingCardType.GPS.value) ->{
                    val sub = "high_five_gps"
                    dailyHighFiveSection.sectionKey = sub
                    return dailyHighFiveSection
                }
                else -> return dailyHighFiveSection
            }
        }else{
            return dailyHighFiveSection
        }
    }
}
