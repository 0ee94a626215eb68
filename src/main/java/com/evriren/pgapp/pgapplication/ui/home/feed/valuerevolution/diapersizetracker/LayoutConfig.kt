package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker

import com.evriren.pgapp.pgapplication.utilities.ConfigUtils

/**
 * Layout choices of the diaper size tracker's home cards: a phone gets the tighter title spacing,
 * and the refreshed screen styles (with their teal baby-selector header) the compact header.
 */
object LayoutConfig {
    @JvmStatic
    fun useCompactTitleSpacing(): Boolean = !ConfigUtils.isTablet()

    @JvmStatic
    fun useCompactHeader(): Boolean = ConfigUtils.isFeatureEnabled()
}
