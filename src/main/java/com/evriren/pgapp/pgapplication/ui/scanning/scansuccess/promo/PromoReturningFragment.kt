/*
 * Shows the promo-success screen for a returning scanner, with a promo image and a prize button.
 * It is laid out the same way as the new-scanner screen. It differs in its layout, its screen name
 * and the image it loads, which is the discounted-pack URL from the scan configuration. Both setup
 * steps run in onViewCreated, and the button calls reloadPromo.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentBonusScanSuccessPromoReturningBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrResource
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

internal class PromoReturningFragment : PromoBaseFragment() {

    /**
     * Returned as this screen's name; it differs from the new-scanner variant only by its prefix.
     */
    override fun getTitle3() = "returning_scanner_promo_relaunch_success"

    private val binding by viewBinding(FragmentBonusScanSuccessPromoReturningBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_bonus_scan_success_promo_returning, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPromoImage()
        setupListeners()
    }

    private fun setupListeners() = with(binding) {
        getMyPrizeButton.setOnClickListener {
            onPromoClicked()
        }
    }

    /**
     * Delegates straight to reloadPromo with no tracking event of its own.
     */
    private fun onPromoClicked() {
        reloadPromo()
    }

    private fun bindPromoImage() = with(binding) {
        // The discounted-pack URL is the only value this screen reads from the configuration. A
        // null URL becomes an empty string, with R.color.white as the default resource.
        promoImageView.loadImageOrResource(
            url = scanViewModel.abbyyConfiguration.promoDiscountedPackImageURL.nullToEmpty(),
            defaultImageRes = R.color.white
        )
    }

    companion object {
        fun create() = PromoReturningFragment()
    }
}
