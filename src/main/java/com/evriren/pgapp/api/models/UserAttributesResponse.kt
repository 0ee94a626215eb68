/*
 * Wraps a user's redemption limits, which must always be supplied because the field has no
 * default.
 */
package com.evriren.pgapp.api.models

data class UserAttributesResponse(
    val redemptionLimits: RedemptionLimits
)
