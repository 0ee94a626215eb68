/*
 * Shows the promo-success screen for a new scanner, with a promo image and a prize button. The
 * image URL is the free-pack image URL from the scan view model's configuration. Image binding and
 * listener setup both run in onViewCreated after the layout is inflated. Tapping the button calls
 * reloadPromo from PromoBaseFragment.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentBonusScanSuccessPromoNewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrResource
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

internal class PromoNewFragment : PromoBaseFragment() {

    override fun getTitle3() = "new_scanner_promo_relaunch_success"

    private val binding by viewBinding(FragmentBonusScanSuccessPromoNewBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_bonus_scan_success_promo_new, container, false)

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
     * Delegates straight to reloadPromo with no tracking event of its own, unlike the scan button
     * on the bonus-soon screen.
     */
    private fun onPromoClicked() {
        reloadPromo()
    }

    private fun bindPromoImage() = with(binding) {
        // nullToEmpty turns a missing free-pack URL into an empty string before it reaches
        // loadImageOrResource, and R.color.white is passed as its default resource.
        promoImageView.loadImageOrResource(
            url = scanViewModel.abbyyConfiguration.promoFreePackImageURL.nullToEmpty(),
            defaultImageRes = R.color.white
        )
    }

    companion object {
        fun create() = PromoNewFragment()
    }
}
