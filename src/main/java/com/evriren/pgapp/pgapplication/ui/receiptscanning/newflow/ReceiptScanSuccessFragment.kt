/*
 * Shows the result screen after a receipt scan, styled for a hospital birth pack when the special
 * item in the view model is unlocked. onViewCreated may request tier upgrade data, then styles the
 * background, fills the texts for a successful scan and wires the two buttons. The primary button
 * either refreshes the host while device verification is pending, or writes a value into
 * sharedViewModel.userHelper, finishes the activity and clears the special item. The close button
 * only tracks the close and finishes the activity.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import com.evriren.pgapp.api.responses.SpecialItem
import com.evriren.pgapp.pgapplication.databinding.FragmentHospitalBirthPackReceiptScanSuccessBinding
import com.evriren.pgapp.pgapplication.ui.receiptscanning.BaseReceiptScanningFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.setBackgroundColorIf
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel
import com.pg.clubpampers.android.pl.R

internal class ReceiptScanSuccessFragment : BaseReceiptScanningFragment() {

    private val binding: FragmentHospitalBirthPackReceiptScanSuccessBinding? by viewBinding(
        FragmentHospitalBirthPackReceiptScanSuccessBinding::bind
    )

    override fun getTitle3(): String = viewModel.getScreenName(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_hospital_birth_pack_receipt_scan_success, container, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenViewed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewModel.isReceiptScanSuccessful()) {
            viewModel.getTierUpgradeData()
        }
        // The binding is declared nullable; !! throws here if the delegate yields null, and the
        // three steps below all share this one non-null reference.
        val screenBinding = binding!!
        applyBackgroundStyle(screenBinding)
        populateText(screenBinding)
        bindClickListeners(screenBinding)
    }

    private fun bindClickListeners(binding: FragmentHospitalBirthPackReceiptScanSuccessBinding) {
        val scanViewModel = viewModel
        val fragment = this
        binding.orderCouponButton.setOnClickListener { handlePrimaryClick(scanViewModel, fragment, it) }
        binding.closeButton.setOnClickListener { handleCloseClick(scanViewModel, fragment, it) }
    }

    /**
     * Branch order matters. Pending device verification wins over everything. A successful scan
     * writes a fixed code, and otherwise the special item's id is written. With no special item or
     * no id, the click only tracks and nothing else happens.
     */
    private fun handlePrimaryClick(v: ScanningViewModel, fragment: ReceiptScanSuccessFragment, view: View) {
        v.trackReceiptConfirmClicked()
        if (fragment.sharedViewModel.isDeviceVerificationPending) {
            fragment.refreshHost()
        } else if (v.isReceiptScanSuccessful()) {
            // The special item is cleared only after the value is handed over and the activity is
            // finishing, since the else branch reads it from the view model.
            fragment.sharedViewModel.userHelper.value = "-63832"
            fragment.finishActivity()
            v.setSpecialItem(null)
        } else {
            val specialItem: SpecialItem? = v.getSpecialItem()
            val itemId = specialItem?.id
            if (itemId != null) {
                fragment.sharedViewModel.userHelper.value = itemId
                fragment.finishActivity()
                v.setSpecialItem(null)
            }
        }
    }

    private fun handleCloseClick(v: ScanningViewModel, fragment: ReceiptScanSuccessFragment, view: View) {
        v.trackReceiptResultClosed()
        fragment.requireActivity().finish()
    }

    private fun applyBackgroundStyle(binding: FragmentHospitalBirthPackReceiptScanSuccessBinding) {
        // A birth pack receipt unlocks the special item (the rule ScanResponse.isBirthPack reads).
        val isHospitalBirthPackCampaign = viewModel.getSpecialItem()?.unlocked == true
        // Passing null removes any tint from the close button; when the flag is false the tint
        // from the layout stays.
        if (isHospitalBirthPackCampaign) {
            ImageViewCompat.setImageTintList(binding.closeButton, null)
        }
        // Same condition as above, so the background color is applied only for a birth pack.
        binding.rootView.setBackgroundColorIf(
            R.color.hospital_birth_pack_receipt_scan_success_background_color,
            isHospitalBirthPackCampaign
        )
    }

    /**
     * Only a successful scan replaces the heading, description and button text with translated
     * strings and calls setVisibilityFlags(false) on the sub-description; otherwise the layout's
     * own texts remain.
     */
    private fun populateText(binding: FragmentHospitalBirthPackReceiptScanSuccessBinding) {
        if (viewModel.isReceiptScanSuccessful()) {
            binding.scanSuccessHeading.text = getTranslatedText("scan_unlock_reward_success_title")
            binding.scanSuccessDescription.text = getTranslatedText("scan_unlock_reward_success_description")
            binding.orderCouponButton.text = getTranslatedText("scan_unlock_reward_success_cta")
            binding.scanSuccessSubDescription.setVisibilityFlags(false)
        }
    }
}
