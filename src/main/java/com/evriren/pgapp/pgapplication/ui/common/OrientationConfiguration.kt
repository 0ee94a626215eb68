/*
 * Gson-read setting for whether landscape orientation is allowed.
 */
package com.evriren.pgapp.pgapplication.ui.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrientationConfiguration(
  @SerializedName("allowLandscape")
  val allowLandscape: Boolean = true
)
