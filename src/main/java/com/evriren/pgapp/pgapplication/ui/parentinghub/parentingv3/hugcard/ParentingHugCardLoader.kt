/*
 * Loads hug card content for a baby age and keeps the last successful content per age in memory.
 * loadHugCards answers from that cache unless the age has never been loaded or more than 24 hours
 * have passed since the stored hit time. In those cases it emits loading and then forwards the
 * network result. fetchHugCards fills the cache, and does so on success only.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.hugcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.ParentingContentForBabyAgeRequest
import com.evriren.pgapp.api.responses.ParentingHugCardResponse
import com.evriren.pgapp.api.responses.ParentingHugContent
import com.evriren.pgapp.locale.AppLocaleResolver
import com.evriren.pgapp.pgapplication.utilities.DateFormatter
import com.evriren.pgapp.pgapplication.utilities.extensions.handleApiResult
import com.evriren.pgapp.preferences.AppPreferences
import javax.inject.Inject

class ParentingHugCardLoader @Inject constructor(
    private val localeManager: AppLocaleResolver,
    private val pgRepository: PgRepository,
    private val pgPreferences: AppPreferences,
    private val displayDateUtils: DateFormatter,
) {
    /**
     * A key with a null value still counts as cached, so a successful response with no content is
     * served as success(null) until the 24-hour check forces a refetch.
     */
    private var responseCache = HashMap<String, ParentingHugContent?>()

    private fun buildRequest(forBabyAge: String): ParentingContentForBabyAgeRequest =
        ParentingContentForBabyAgeRequest(
            localeManager.getLanguageTag(),
            forBabyAge,
        )

    private fun fetchHugCards(forBabyAge: String): LiveData<FetchState<ParentingHugContent?>> {
        return pgRepository.getParentingHugCards(
            buildRequest(forBabyAge)
        ).switchMap { apiResult ->
            MutableLiveData<FetchState<ParentingHugContent?>>().apply {
                apiResult.handleApiResult(
                    { hugCards: ParentingHugCardResponse ->
                        val content = hugCards.content
                        // Only successful responses are cached; a failure leaves the age uncached,
                        // so the next call fetches again.
                        responseCache[forBabyAge] = content
                        value = FetchState.success(content)
                    }, {
                        this@apply.value = FetchState.failure(this)
                    }
                )
            }
        }
    }

    private fun isNotCached(forBabyAge: String): Boolean {
        return !responseCache.containsKey(forBabyAge)
    }

    fun loadHugCards(forBabyAge: String): LiveData<FetchState<ParentingHugContent?>> {
        val result = MediatorLiveData<FetchState<ParentingHugContent?>>()
        val hugCardsLiveData = fetchHugCards(forBabyAge)

        if (isNotCached(forBabyAge)) {
            result.value = FetchState.loading(null)
            // The hit time is a single stored preference shared by all baby ages, so fetching one
            // age also resets the 24-hour window for every other cached age.
            pgPreferences.parentingV3TidbitsApiHitTime = System.currentTimeMillis()
            result.addSource(hugCardsLiveData) { fetchState ->
                result.value = fetchState
            }
        } else {
            // A result of exactly 24 still serves the cache; only values above 24 trigger a new
            // fetch.
            if (displayDateUtils.hoursSince(pgPreferences.parentingV3TidbitsApiHitTime) > 24) {
                result.value = FetchState.loading(null)
                pgPreferences.parentingV3TidbitsApiHitTime = System.currentTimeMillis()
                result.addSource(hugCardsLiveData) { fetchState ->
                    result.value = fetchState
                }
            } else {
                result.value = FetchState.success(responseCache[forBabyAge])
            }
        }

        return result
    }
}
