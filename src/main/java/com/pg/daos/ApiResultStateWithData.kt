/*
 * Result of an API call: a state, an untyped payload, and the raw response, endpoint and status
 * code. Unless given, these default to empty strings and -1.
 */
package com.pg.daos

data class ApiResultStateWithData(
    var state: State,
    var data: Any? = null,
    var apiResponse: String = "",
    var apiEndpoint: String = "",
    var apiStatusCode: Int = -1
) {

    enum class State {
        SUCCESS,
        FAILURE,
    }

    companion object {
        fun defaultFailure() = ApiResultStateWithData(State.FAILURE)

        fun defaultSuccess() = ApiResultStateWithData(State.SUCCESS)

        /**
         * Requires non-null data, while failure accepts null.
         */
        fun success(data: Any) = ApiResultStateWithData(State.SUCCESS, data)

        fun failure(data: Any?, apiResponse: String, apiEndpoint: String, apiStatusCode: Int) = ApiResultStateWithData(
            State.FAILURE,
            data,
            apiResponse,
            apiEndpoint,
            apiStatusCode
        )
    }
}
