/*
 * Holds one explore item's display and ordering data; every field is nullable and mutable.
 */
package com.evriren.pgapp.api.models.parentinghub

data class Explore(
    var imageOverlayText: String?,
    var title: String?,
    var image: String?,
    var shortDescription: String?,
    var type: String?,
    var order: Int?,
    var id: Int?,
    var new: Boolean?
)
