/*
 * Fetches a parenting NBA card for a variant string, with no caching, so every fetch call goes
 * through the repository. fetch emits loading and then forwards the mapped repository results
 * through a MediatorLiveData. loadCard turns each API response into success carrying the
 * response's card, or into failure. buildRequest pairs the current language tag with the variant.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.duedateNba

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.ParentingNBACardRequest
import com.evriren.pgapp.api.responses.ParentingNBACard
import com.evriren.pgapp.api.responses.ParentingNBACardResponse
import com.evriren.pgapp.locale.AppLocaleResolver
import com.evriren.pgapp.pgapplication.utilities.extensions.handleApiResult
import javax.inject.Inject

class DueDateNbaFetcher @Inject constructor(
    private val localeManager: AppLocaleResolver,
    private val pgRepository: PgRepository
) {

    fun fetch(variant: String): MediatorLiveData<FetchState<ParentingNBACard>> {
        val cardMediator = MediatorLiveData<FetchState<ParentingNBACard>>()
        val source = loadCard(variant)
        cardMediator.value = FetchState.loading(null)
        // The mediator relays source states only while it has an active observer, so the loading
        // value stays until someone observes.
        cardMediator.addSource(source) { state -> cardMediator.value = state }
        return cardMediator
    }

    private fun loadCard(variant: String): LiveData<FetchState<ParentingNBACard>> {
        val request = buildRequest(variant)
        val source = pgRepository.getParentingNBACard(request)
        // Each emission from the repository is wrapped in a fresh MutableLiveData, set to success
        // or failure by handleApiResult.
        return source.switchMap { apiResponse ->
            val liveData = MutableLiveData<FetchState<ParentingNBACard>>()
            apiResponse!!.handleApiResult(
                { response: ParentingNBACardResponse ->
                    val model = response.parentingNBACard
                    liveData.value = FetchState.success(model)
                },
                { liveData.value = FetchState.failure(this) }
            )
            liveData
        }
    }

    /**
     * Despite its parameter name, this receives the variant string from fetch and sends it as the
     * request's second argument.
     */
    private fun buildRequest(forBabyAge: String): ParentingNBACardRequest {
        return ParentingNBACardRequest(
            localeManager.languageTag,
            forBabyAge
        )
    }
}
