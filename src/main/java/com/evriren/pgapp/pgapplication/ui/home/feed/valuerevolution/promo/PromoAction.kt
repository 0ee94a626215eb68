package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

/**
 * What opening a promo card from a carousel deep link does: play its story, open its link, or
 * nothing when the card is missing or has neither.
 */
sealed class PromoAction {
    object Story : PromoAction()
    object OpenLink : PromoAction()
    object Unavailable : PromoAction()
}
