/*
 * A LinearLayout that inflates its promo layout into itself when built. setData fills the banner
 * title, subtitle and image from an Offers object and can be called again to rebind.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evriren.pgapp.api.models.offers.Offers
import com.evriren.pgapp.pgapplication.databinding.CashBackOfferPromoViewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage

class CashBackOfferPromoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views are already children of this layout before
     * setData runs.
     */
    private var binding: CashBackOfferPromoViewBinding = CashBackOfferPromoViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(offer: Offers) {

        val imageOverlayTitle = offer.imageOverlayTitle
        val imageOverlaySubTitle = offer.imageOverlaySubTitle

        // bannered offer: banner title
        binding.tvPromoTitle.text = imageOverlayTitle
        // bannered offer: banner subtitle
        binding.tvSubtitle.text = imageOverlaySubTitle
        binding.imgPromo.loadImage(offer.imageOverlay)
    }
}
