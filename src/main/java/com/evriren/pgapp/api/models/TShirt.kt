/*
 * Four required Boolean flags with no defaults, serializable through java.io.Serializable.
 */
package com.evriren.pgapp.api.models

import java.io.Serializable

data class TShirt(
    val scanned: Boolean,
    val redeemable: Boolean,
    val showActionCard: Boolean,
    val showProfilePromo: Boolean
) : Serializable
