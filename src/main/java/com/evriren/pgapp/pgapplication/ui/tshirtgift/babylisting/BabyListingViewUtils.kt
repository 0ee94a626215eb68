package com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting

import android.widget.ImageView

/**
 * View set-up of the T-shirt baby listing screen.
 */
object BabyListingViewUtils {

    /**
     * The offer image, loaded once the listing response arrives, fills the banner's width and
     * keeps its aspect ratio.
     */
    fun setupOfferBanner(banner: ImageView) {
        banner.adjustViewBounds = true
        banner.scaleType = ImageView.ScaleType.FIT_CENTER
    }
}
