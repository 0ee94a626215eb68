package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

/**
 * Build-time switches of the promo section: the promo header (and its footer) show in this build.
 */
object FeatureFlags {
    fun shouldShowPromoHeader(): Boolean = true
}
