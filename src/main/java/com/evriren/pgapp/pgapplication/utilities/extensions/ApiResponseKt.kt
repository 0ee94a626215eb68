package com.evriren.pgapp.pgapplication.utilities.extensions

import com.evriren.pgapp.api.services.ApiResponse

fun <T : Any> ApiResponse<T>.handleApiResult(
    success: (data: T) -> Unit,
    failure: (error: ApiResponse<T>) -> Unit
) {
    if (this.isSuccessful()) {
        val data = this.data
        // A successful response with null data still goes to failure, never to success.
        if (data != null) {
            success(data)
        } else {
            failure(this)
        }
    } else {
        failure(this)
    }
}
