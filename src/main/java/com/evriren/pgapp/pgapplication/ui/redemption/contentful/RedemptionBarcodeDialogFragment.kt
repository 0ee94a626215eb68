/*
 * Shows an enlarged barcode for the coupon code of the current catalogue order. It shares an
 * activity-scoped RedemptionViewModel with other screens of the same activity. That view model is
 * assigned in onViewCreated, and onResume then uses it. Each time the fragment resumes, it records
 * a view event under the name "coupon_code_enlarged". It then decodes the order's Base64 coupon
 * code, draws it as a barcode bitmap and loads that bitmap into the image view through Glide. The
 * close button dismisses the screen.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.databinding.ContentfulOrderDetailsBarcodeViewerDialogFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.createBarcodeBitmap
import com.evriren.pgapp.pgapplication.utilities.extensions.decodeBase64
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.bumptech.glide.Glide
import com.pg.clubpampers.android.pl.R

internal class RedemptionBarcodeDialogFragment : CommonBaseFragment() {

    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var redemptionViewModel: RedemptionViewModel

    private val binding by viewBinding(ContentfulOrderDetailsBarcodeViewerDialogFragmentBinding::bind)

    companion object {
        fun newInstance() = RedemptionBarcodeDialogFragment()
    }

    override fun getTheme() = R.style.ContentfulBarcodeViewerDialogTheme

    override fun getTitle3(): String = "coupon_code_enlarged"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(
            R.layout.contentful_order_details_barcode_viewer_dialog_fragment,
            container, false
        )

    /**
     * This runs after onViewCreated, so the view model is already set. Tracking and barcode
     * drawing happen again on every resume, not just once.
     */
    override fun onResume() {
        super.onResume()
        redemptionViewModel.trackOrderView(getTitle3())
        renderBarcode(binding)
    }

    /**
     * If decodeBase64 returns null, nothing is loaded and the image view keeps its current
     * content.
     */
    private fun renderBarcode(binding: ContentfulOrderDetailsBarcodeViewerDialogFragmentBinding) {
        decodeBase64(redemptionViewModel.getCatalogueOrder()?.reward?.couponCode)?.let {
            createBarcodeBitmap(
                it, 90f
            ).also { bitmap ->
                Glide.with(requireContext()).asBitmap().load(
                    bitmap
                ).into(binding.barcodeImage)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the provider to the activity returns the same view model instance that holds the
        // order chosen on the previous screen.
        redemptionViewModel = ViewModelProvider(requireActivity())[RedemptionViewModel::class.java]
        bindClickListeners(binding)
    }

    private fun bindClickListeners(binding: ContentfulOrderDetailsBarcodeViewerDialogFragmentBinding) {
        binding.closeButton.setOnClickListener { dismiss() }
    }
}
