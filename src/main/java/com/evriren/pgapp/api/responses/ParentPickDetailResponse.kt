/*
 * Holds section headings and one ParentsPick; Gson fills parentPick from the JSON key parentpicks.
 */
package com.evriren.pgapp.api.responses

import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.google.gson.annotations.SerializedName

data class ParentPickDetailResponse(
        val sectionTitle: String? = null,
        val sectionSubTitle: String? = null,
        @SerializedName("parentpicks")
        val parentPick: ParentsPick? = null
)
