/*
 * Carries a single required success flag, which has no default value.
 */
package com.evriren.pgapp.api.responses

data class GiftTShirtResponse(
    var success : Boolean
)
