/*
 * Holds whether the booster offer section shows and where it sits, defaulting to hidden and below
 * the LTV milestone.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster

import com.evriren.pgapp.pgapplication.ui.uiutilities.LtvMilestonePlacement

data class OfferTileBoosterHomeFeedWrapper(
    var showBoosterOfferTileSection: Boolean = false,
    var homeFeedPosition: LtvMilestonePlacement = LtvMilestonePlacement.BELOW_LTV_MILESTONE
)
