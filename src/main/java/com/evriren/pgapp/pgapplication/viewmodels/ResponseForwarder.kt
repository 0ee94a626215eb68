/*
 * Posts an API response to RedemptionViewModel's redeemResultLiveData; postValue allows calls off
 * the main thread.
 */
package com.evriren.pgapp.pgapplication.viewmodels

import com.evriren.pgapp.api.services.ApiResponse

private class ResponseForwarder(private val redemptionViewModel: RedemptionViewModel) {
    fun forwardResponse(apiResponse: ApiResponse<*>) {
        redemptionViewModel.redeemResultLiveData.postValue(apiResponse)
    }
}
