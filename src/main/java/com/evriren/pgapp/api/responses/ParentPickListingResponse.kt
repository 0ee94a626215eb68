/*
 * Models a titled parent-picks section. The list is read from the JSON key "parentpicks", and any
 * field may be null.
 */
package com.evriren.pgapp.api.responses

import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.google.gson.annotations.SerializedName

data class ParentPickListingResponse(
    val sectionTitle: String? = null,
    val sectionSubTitle: String? = null,
    @SerializedName("parentpicks")
    val parentPicks: List<ParentsPick>? = null,
)
