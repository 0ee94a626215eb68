/*
 * Fills in the hooks of BasePromoDetailsDialogFragment with this layout's CTA, image and close
 * views and the detail text. CTA clicks and dismissals are passed on to the shared feedViewModel
 * together with the current promoCard. Each stop clears feedViewModel.detailVisible.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

import com.evriren.pgapp.pgapplication.databinding.PromoDetailsDialogFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

/**
 * Promo details dialog
 */
class PromoDetailsDialogFragment : BasePromoDetailsDialogFragment() {

    companion object Factory {
        /** Tag the popup is shown and found under. */
        val fragmentTag: String = "promo_details_dialog"

        /**
         * Create a new instance of [PromoDetailsDialogFragment]
         */
        fun create(): PromoDetailsDialogFragment {
            return PromoDetailsDialogFragment()
        }
    }

    override fun getLayoutResId(): Int = R.layout.promo_details_dialog_fragment

    private val binding by viewBinding(PromoDetailsDialogFragmentBinding::bind)

    /**
     * Get CTA button
     */
    override fun getActionButton() = binding.promoCtaButton

    override fun getPromoImageView() = binding.promoImageView

    override fun getCloseImageView() = binding.closeIcon

    /**
     * Render details
     *
     */
    override fun renderContent() {
        // With a null promoCard the description text is set to null, which a TextView shows as
        // empty.
        binding.promoDetailDescription.text = promoCard?.detailContent
    }

    override fun onActionClick() {
        // promoCard is passed through even when it is null.
        feedViewModel.onPromoCtaClicked(promoCard)
    }

    override fun onDismissed() {
        feedViewModel.onPromoDismissed(promoCard)
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, not only on dismissal, so sending the app to the background
        // with the dialog open also clears the flag.
        feedViewModel.detailVisible = false
    }
}
