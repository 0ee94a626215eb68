package com.evriren.pgapp.api

import com.evriren.pgapp.api.services.ApiResponse

data class FetchState<T>(
    var data: T? = null,
    var state: State
) {

    sealed class State {
        object Success : State()
        object Failure : State()
        object Loading : State()
    }

    companion object {
        fun <T> success(data: T? = null): FetchState<T> {
            return FetchState(data, State.Success)
        }

        /**
         * Unlike success and loading, the error response itself becomes the data, whatever T the
         * state is read as, so a failure reader casts data to ApiResponse.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> failure(errorRes: ApiResponse<*>? = null): FetchState<T> {
            return FetchState(errorRes as T?, State.Failure)
        }

        fun <T> loading(data: T? = null): FetchState<T> {
            return FetchState(data, State.Loading)
        }
    }
}
