/*
 * Holds a single result string, which may be null.
 */
package com.evriren.pgapp.api.models.scan

data class ImageDecodeResponse(
    val result: String?
)
