package com.evriren.pgapp.api.services

/**
 * Envelope of the new backend's answers: the payload sits under "data".
 */
class BaseNewApiResponse<T> {
    var data: T? = null
}
