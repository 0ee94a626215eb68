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
        // This fires on every points emission, so the texts are rebound each time.
        viewModel.getPointsLiveData().observe(viewLifecycleOwner) { points: BigDecimal? ->
            this.applyPoints(
                points
            )
        }
    }

    private fun applyPoints(points: BigDecimal?) {
        // A null emission is ignored and leaves the views as they are.
        if (points != null) {
            // toInt() drops the fraction, so 12.9 points is stored and shown as 12.
            viewModel.pointsEarned = points.toInt()
            bindSuccessModel(points)
        }
    }

    private fun bindSuccessModel(points: BigDecimal) {
        val binding: CashbackTransferLinkedSuccessFragmentBinding = binding

        val successModel: CashBackLinkedSuccessModel = viewModel.buildSuccessModel(points.toInt())

        binding.titleText.translate(successModel.title)
        binding.messageText.translate(successModel.message)
        binding.descriptionText.translate(successModel.description)

        showPointsEarned(successModel.shouldShowBalance, points.toInt())
    }

    private fun showPointsEarned(shouldShowBalance: Boolean, points: Int) {
        val binding: CashbackTransferLinkedSuccessFragmentBinding = binding

        // The points line is shown only when the model allows it and the view model does not
        // report these points as already shown.
        if (shouldShowBalance && !viewModel.isPointsAlreadyShown(points)) {
            binding.pointsEarnedTextView.show()
            binding.pointsEarnedTextView.setText(viewModel.formatPoints(points))
        }
    }

    override fun getTitle(): String? {
        return null
    }

    /**
     * Clears the shown flag so the next instance of this screen can show the points line again.
     */
    override fun onDestroy() {
        viewModel.setEarnedPointsShown(false)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): CashBackLinkedSuccessFragment {
            return CashBackLinkedSuccessFragment()
        }
    }
}
