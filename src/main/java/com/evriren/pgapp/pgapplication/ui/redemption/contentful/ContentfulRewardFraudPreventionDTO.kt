/*
 * Carries the display settings for the barcode flicker feature: two raw animation resources,
 * visibility values using View constants, button labels, speed and scenario. With the defaults the
 * feature is off, its views are GONE, the speed is 1.0 and the scenario is NONE.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.view.View
import com.pg.clubpampers.android.pl.R

data class ContentfulRewardFraudPreventionDTO(
    var flickerAnimationA: Int = R.raw.flicker_white_bar,
    var flickerAnimationB: Int = R.raw.flicker_transparent_bottom,
    var isFlickerFeatureEnabled: Boolean = false,
    var showBarcodeNumberCTAVisibility : Int = View.GONE,
    var showBarCodeNumberCTAStateDefault: Boolean = true,
    var barcodeWhiteBarVisibility: Int = View.GONE,
    var showBarcodeNumberCTAText : String = "",
    var hideBarcodeNumberCTAText : String = "",
    var flickerSpeed : Float = 1.0f,
    var flickerScenario: BarcodeType = BarcodeType.NONE
    )
