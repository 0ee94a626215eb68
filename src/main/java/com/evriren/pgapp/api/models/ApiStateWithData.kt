/*
 * Pairs a request with its API response and a state, starting as LOADING.
 */
package com.evriren.pgapp.api.models

import com.evriren.pgapp.api.services.ApiResponse

data class ApiStateWithData<I, O>(
    val request: I,
    val response: ApiResponse<O>,
    val state: State = State.LOADING
)
