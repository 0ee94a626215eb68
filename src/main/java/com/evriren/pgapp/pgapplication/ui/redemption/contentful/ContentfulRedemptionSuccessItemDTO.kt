/*
 * Holds the display values for a redemption success item, with all texts defaulting to empty
 * strings and the retailer image hidden by default.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.view.View

data class ContentfulRedemptionSuccessItemDTO(
    var title: String = "",
    var description: String = "",
    var rewardType: String = "",
    var primaryCTAText: String = "",
    var secondaryCTAText: String = "",
    var rewardName: String = "",
    var rewardImage: String = "",
    var hasRetailerDetails: Boolean = false,
    var retailerImageVisibility: Int = View.GONE,
    var retailerText: String = "",
    var retailerLogo: String = ""
)
