package com.evriren.pgapp.pgapplication.utilities.extensions

import com.evriren.pgapp.api.services.ApiResponse

/**
 * The receiver is the ApiResponse a repository LiveData delivers (the repositories hand them on
 * untyped); the failure block runs with the response as its receiver.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Any?.handleApiResult(
    success: (data: T) -> Unit,
    failure: ApiResponse<T>.() -> Unit
) {
    val response = this as ApiResponse<T>
    if (response.isSuccessful()) {
        val data = response.data
        // A successful response with null data still goes to failure, never to success.
        if (data != null) {
            success(data)
        } else {
            response.failure()
        }
    } else {
        response.failure()
    }
}
