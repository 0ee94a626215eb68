package com.evriren.pgapp.pgapplication.utilities.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.api.services.ApiResponse

/** Observes [liveData] for as long as [owner] lives, handing each value to [block]. */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
    liveData.observe(owner) { block(it) }
}

/**
 * Observes a fetch for as long as the fragment's view lives: a success hands its data to
 * [onSuccess], a failure hands its error response to [onError] and [apiResponseBlock], and a
 * load in progress calls [onLoading].
 */
fun <S : FetchState<*>> Fragment.observeLiveData(
    liveData: LiveData<S>,
    onSuccess: (Any?) -> Unit,
    onError: (ApiResponse<*>?) -> Unit = {},
    apiResponseBlock: (ApiResponse<*>?) -> Unit = {},
    onLoading: () -> Unit = {},
) {
    liveData.observe(viewLifecycleOwner) { fetchState ->
        when (fetchState.state) {
            FetchState.State.Success -> onSuccess(fetchState.data)
            FetchState.State.Failure -> (fetchState.data as? ApiResponse<*>).let {
                onError(it)
                apiResponseBlock(it)
            }
            FetchState.State.Loading -> onLoading()
            else -> Unit
        }
    }
}

/** Observes [liveData] for as long as [owner] lives, handing each non-null value to [block]. */
fun <T> observeState(liveData: LiveData<T?>, owner: LifecycleOwner, block: (T) -> Unit) {
    liveData.observe(owner) { value -> value?.let(block) }
}

/**
 * Observes a fetch for as long as [owner] lives: a success hands its data to [onSuccess], a
 * failure hands its error response to [onError].
 */
fun <T> observeApiResult(
    owner: LifecycleOwner,
    liveData: LiveData<FetchState<T>>,
    onSuccess: (T?) -> Unit,
    onError: (ApiResponse<*>?) -> Unit,
) {
    liveData.observe(owner) { fetchState ->
        when (fetchState.state) {
            FetchState.State.Success -> onSuccess(fetchState.data)
            FetchState.State.Failure -> onError(fetchState.data as? ApiResponse<*>)
            else -> Unit
        }
    }
}

/**
 * Like [observeLiveData], with the failure handler first: the data of a success goes to
 * [onChange], the error response of a failure to [onVintelligenceError].
 */
fun <S : FetchState<*>> Fragment.observeWithErrorHandling(
    liveData: LiveData<S>,
    onVintelligenceError: (ApiResponse<*>?) -> Unit,
    onChange: (Any?) -> Unit,
) = observeLiveData(liveData, onSuccess = onChange, onError = onVintelligenceError)
