/*
 * Holds two manual payout flags, and both default to false when omitted.
 */
package com.evriren.pgapp.api.models.cashback

data class ManualPayoutConfig(
    val manualPayoutDisabled: Boolean = false,
    val manualPayoutDisabledForTaggedUsers: Boolean = false
)
