/*
 * Carries one nullable A/B test name, which Gson maps to the key abTestName.
 */
package com.evriren.pgapp.api.models.abtests

import com.google.gson.annotations.SerializedName

data class RegisterABTestConfiguration(
        @SerializedName("abTestName")
        var abTestName: String? = null,
)
