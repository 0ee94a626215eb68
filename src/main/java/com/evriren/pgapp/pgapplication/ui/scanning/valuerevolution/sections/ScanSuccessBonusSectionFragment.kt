/*
 * Shows the bonus section of the scan-success screen. It observes offerEvent on the shared
 * scanViewModel and, for each state that carries a bonusMilestone, sets the title from the
 * translated text for a fixed key. States without a milestone are ignored. Tapping the show-offer
 * link finishes the host ScanningActivity with the cash-back notifications destination.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.MilestoneCashBack
import com.evriren.pgapp.pgapplication.databinding.ScanSuccessPampersCashBonusSectionBinding
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.evriren.pgapp.pgapplication.ui.uiutilities.TranslatedTextFormatter
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ScanSuccessBonusSectionFragment : ValueRevolutionSectionBase() {

    private val binding by viewBinding(ScanSuccessPampersCashBonusSectionBinding::bind)

    /**
     * This is lateinit, so reading it before injection throws, and render reads it on every
     * offerEvent that has a milestone.
     */
    @Inject
    lateinit var replaceEmojiHelper: TranslatedTextFormatter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.scan_success_pampers_cash_bonus_section, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.scanSuccessBonusShowMyOfferLink.setOnClickListener(::onRewardsClicked)

        scanViewModel.offerEvent.observe(viewLifecycleOwner) {
            val milestone = it.bonusMilestone ?: return@observe
            render(milestone)
        }
    }

    private fun onRewardsClicked(@Suppress("UNUSED_PARAMETER") unused: View) = openNotifications()

    /**
     * Does nothing when the fragment is not hosted by a ScanningActivity, and that includes the
     * case where activity is null.
     */
    private fun openNotifications() {
        val activityRef = activity
        if (activityRef is ScanningActivity) {
            activityRef.finishWithResult(DeepLinkDestination.NOTIFICATIONS_CASH_BACK)
        }
    }

    /**
     * The milestone is not read here; the title comes only from the translation key.
     */
    private fun render(@Suppress("UNUSED_PARAMETER") milestone: MilestoneCashBack) {
        binding.scanSuccessBonusTitle
            .setTextWithContext(replaceEmojiHelper.getTranslatedText("scan_success_revolution_booster_offer_title"),
                context
            )
    }

    companion object {
        fun create() = ScanSuccessBonusSectionFragment()
    }
}
