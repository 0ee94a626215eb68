/*
 * Shows a dependent's T-shirt birth details and name for confirmation, reading both from the
 * giftingTShirtViewModel supplied by GiftingTShirtBaseFragment. The user either goes back to edit,
 * after the view model is told through onMakeChanges, or confirms through onDoneClicked.
 * Confirming pushes the delivery address step onto the same fragment stack.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.tshirtsummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.GiftingTshirtBabyDetailsSummaryFragmentBinding
import com.evriren.pgapp.pgapplication.ui.tshirtgift.GiftTshirtDeliveryAddressFragment
import com.evriren.pgapp.pgapplication.ui.tshirtgift.GiftingTShirtBaseFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

/**
 * Shows the birth details, including city, weight, etc for a Dependent, for confirmation.
 */
class ShirtDetailsSummaryFragment : GiftingTShirtBaseFragment() {

    private val binding: GiftingTshirtBabyDetailsSummaryFragmentBinding by viewBinding(GiftingTshirtBabyDetailsSummaryFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.gifting_tshirt_baby_details_summary_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Both texts are filled once per created view and are not refreshed while the view stays
        // shown.
        binding.babyTShirtDetails.setText(giftingTShirtViewModel.detailsText())
        binding.dependentName.setText(giftingTShirtViewModel.dependentDisplayName())

        binding.makeChangesText.setOnClickListener {
            giftingTShirtViewModel.onMakeChanges()
            goBack()
        }

        binding.doneButton.setOnClickListener {
            giftingTShirtViewModel.onDoneClicked()
            pushFragment(GiftTshirtDeliveryAddressFragment.newInstance())
        }
    }

    companion object {
        /**
         * Callers use this factory in place of the constructor, and it takes no arguments.
         */
        fun create() = ShirtDetailsSummaryFragment()
    }
}
