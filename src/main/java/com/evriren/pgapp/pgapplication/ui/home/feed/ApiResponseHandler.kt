/*
 * Routes a welcome API response to the success path or the error path of the view model and
 * fragment.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.api.responses.WelcomeApiResponse
import com.evriren.pgapp.api.services.ApiResponse

class ApiResponseHandler(
    private val viewModel: HomeFeedViewModel,
    private val fragment: ValueRevolutionHomeFeedFragment
) : (ApiResponse<*>?) -> Unit {

    override fun invoke(apiResponse: ApiResponse<*>?) {
        // A null response does nothing.
        val response = apiResponse ?: return

        if (viewModel.isSuccess(response)) {
            viewModel.hideLoading()
            // The data is cast to WelcomeApiResponse?, so non-null data of another type throws
            // ClassCastException.
            viewModel.setWelcomeData(response.data as WelcomeApiResponse?)
        } else {
            viewModel.onError()
            fragment.resetLoading()
            // The error shown uses the view model's customError, read after onError has run.
            fragment.showWelcomeError(viewModel.customError, response)
        }
    }
}
