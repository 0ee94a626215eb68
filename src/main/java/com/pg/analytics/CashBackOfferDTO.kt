/*
 * Cashback offer fields for analytics. formattedCta swaps every [CTA] in the dynamicCtaEvent
 * template for cta, and uses an empty string when cta is null.
 */
package com.pg.analytics

data class CashBackOfferDTO(
    val cta: String?,
    val promo: String?,
    val amount: String?,
    val daysToExpire: Int?,
    val scanNeeded: Int?,
    val done: Int?,
    val scanRemaining: Int?,
    val isMultiSteps: Boolean?,
    val dayLeft: String?,
    val scanLeftText: String?
) {
    @Suppress("WeakerAccess")
    val formattedCta: String
        get() = AnalyticsEvents.INSTANCE.dynamicCtaEvent.replace("[CTA]", cta.orEmpty())
}
