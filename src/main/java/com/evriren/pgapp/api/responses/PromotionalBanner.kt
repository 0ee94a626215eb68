/*
 * Serializable banner data with optional headline, picture, button text and link.
 */
package com.evriren.pgapp.api.responses

import java.io.Serializable

data class PromotionalBanner(
  val buttonText: String?,
  val buttonUrl: String?,
  val headline: String?,
  val picture: String?
) : Serializable
