/*
 * Shows the screen that confirms PayPal is linked for cashback, filled from the profile cash
 * balance that viewModel3 exposes. Once the view exists it observes that balance. Each non-null
 * value is tracked, turned into a model by viewModel3 and written into the title, message and
 * description views. The points line appears only when the model allows it and viewModel3 reports
 * the points as not yet shown. When the fragment is destroyed, the shown flag on viewModel3 is
 * reset to false.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.pgapplication.databinding.CashbackTransferLinkedSuccessFragmentBinding
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashbackTransferLinkedSuccessFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import java.math.BigDecimal

class CashBackLinkedSuccessFragment : CashbackTransferLinkedSuccessFragment() {
    private val binding by viewBinding(CashbackTransferLinkedSuccessFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        // Every new balance runs applyPoints again, which re-tracks the points and refills the
        // views.
        viewModel3.getProfileCashBalance().observe(viewLifecycleOwner) { points ->
            this.applyPoints(
                points as BigDecimal?
            )
        }
    }

    private fun applyPoints(points: BigDecimal?) {
        // A null balance does nothing: no tracking happens and the views keep their layout
        // defaults.
        if (points != null) {
            // toInt() drops the fraction, so 12.9 points is tracked and shown as 12.
            viewModel3.trackLinkSuccess(points.toInt())
            bindSuccessModel(points)
        }
    }

    private fun bindSuccessModel(points: BigDecimal) {
        val binding: CashbackTransferLinkedSuccessFragmentBinding = binding

        // The model is built from the whole-number points, so 12.9 reaches
        // createLinkedSuccessModel as 12, the same value passed to tracking.
        val successModel: CashBackLinkedSuccessModel = viewModel3.createLinkedSuccessModel(points.toInt())

        binding.titleText.translate(successModel.title)
        binding.messageText.translate(successModel.message)
        binding.descriptionText.translate(successModel.description)

        showPointsEarned(successModel.shouldShowBalance, points.toInt())
    }

    private fun showPointsEarned(shouldShowBalance: Boolean, points: Int) {
        val binding: CashbackTransferLinkedSuccessFragmentBinding = binding

        // Both checks must pass. A model whose shouldShowBalance is false hides the line whatever
        // the points are. The view is only ever shown here, never hidden, so a line shown by an
        // earlier emission stays visible.
        if (shouldShowBalance && !viewModel3.isPointsAlreadyShown(points)) {
            binding.pointsEarnedTextView.show()
            binding.pointsEarnedTextView.setText(viewModel3.formatPayPalBalanceText(points))
        }
    }

    override fun getTitle3(): String? {
        return null
    }

    override fun onDestroy() {
        // The flag is reset before the base class tears down.
        viewModel3.setEarnedPointsShown(false)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): CashBackLinkedSuccessFragment {
            return CashBackLinkedSuccessFragment()
        }
    }
}
