/*
 * Serializable open base class whose only required argument is earned; lastPayoutStatus may be
 * null but defaults to empty.
 */
package com.evriren.pgapp.api.models.cashback

import java.io.Serializable

open class PayPal (
    var linked: Boolean = false,
    var payout: Boolean = false,
    var earned: Double,
    var forceUnlinked: Boolean = false,
    var lastPayoutStatus: String? = ""
) : Serializable
