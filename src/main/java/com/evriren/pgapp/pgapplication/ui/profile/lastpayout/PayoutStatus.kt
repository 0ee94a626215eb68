/*
 * Enumerates payout states, each tied to a lowercase label; fromLabel returns the entry whose
 * label matches exactly, or null.
 */
package com.evriren.pgapp.pgapplication.ui.profile.lastpayout

enum class PayoutStatus(val label: String) {
    DENIED("denied"),
    SUCCESS("success"),
    PENDING("pending"),
    NO_PAYOUTS("no_payouts");

    companion object {
        @JvmStatic
        fun fromLabel(type: String): PayoutStatus? {
            return entries.find { it.label == type }
        }
    }
}
