package com.evriren.pgapp.pgapplication.ui

/**
 * Holds only the Outcome of a OneTrust SDK call.
 */
data class OneTrustSdkResponse(
    /**
     * Response for OneTrust SDK
     * @param otResponseStatus Status of OneTrust SDK call
     */
    val otResponseStatus: Outcome

)
