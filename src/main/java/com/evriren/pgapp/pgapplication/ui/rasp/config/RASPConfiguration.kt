/*
 * Root configuration holding optional callbacks and an initialization flag defaulting to false.
 */
package com.evriren.pgapp.pgapplication.ui.rasp.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * toInitializeRASP has no SerializedName, so Gson matches it by field name.
 */
@Keep
data class RASPConfiguration(
    @SerializedName("callbacks")
    val callbacks: Callbacks? = null,
    val toInitializeRASP: Boolean = false
)
