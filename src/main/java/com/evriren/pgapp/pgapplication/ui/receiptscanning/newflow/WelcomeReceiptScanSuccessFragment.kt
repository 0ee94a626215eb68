/*
 * Shows the result screen after a welcome receipt scan succeeds. On view creation it reports the
 * result as shown, puts a coin icon into the amount texts and fills in the point balance. For a
 * welcome receipt it also records the scan as succeeded. Both the finish button and the close icon
 * branch on sharedViewModel.isTwoFactorEnabled(): when true they call refreshHost(), otherwise
 * they finish the activity or defer to the base close handling.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.evriren.pgapp.pgapplication.databinding.WelcomeReceiptScanSuccessFragmentBinding
import com.evriren.pgapp.pgapplication.ui.receiptscanning.BaseReceiptScanningFragment
import com.evriren.pgapp.pgapplication.ui.uiutilities.TextGravity
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class WelcomeReceiptScanSuccessFragment : BaseReceiptScanningFragment() {
    /**
     * Built from the fragment's view through the bind function, so binding is read only once the
     * view exists, as in onViewCreated and later.
     */
    private val binding by viewBinding(WelcomeReceiptScanSuccessFragmentBinding::bind)

    @Inject
    lateinit var imageSpanHelper: TextHighlighter

    override fun getTitle3(): String =
         viewModel.getScreenName(this)

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackReceiptResultShown()

        applyCoinIcons()
        setUpClickListeners()
        showCoinBalance()
        // Only welcome receipts set the scan as succeeded; other receipts show this screen without
        // touching that flag.
        if (viewModel.isWelcomeReceipt()) {
            viewModel.setReceiptScanSucceeded(true)
        }
    }

    private fun setUpClickListeners() {
        binding.finishedForNowButton.setOnClickListener { onFinishClicked() }
    }

    private fun showCoinBalance() {
        binding.pointsTextView.text = viewModel.getAvailablePoints().toString()
    }

    private fun onFinishClicked() {
        // One read of the flag drives both the tracked value and the navigation choice, so the
        // analytics event matches the path actually taken.
        val isFromPickerScreen = sharedViewModel.isTwoFactorEnabled()
        viewModel.trackWelcomeReceiptSuccessCta("welcome_receipt_scan_success_finished_for_now_button", isFromPickerScreen)
        if (isFromPickerScreen) {
            refreshHost()
        } else {
            finishActivity()
        }
    }

    override fun onCloseImageViewClicked(view: View) {
        if (sharedViewModel.isTwoFactorEnabled()) {
            refreshHost()
        } else {
            super.onCloseImageViewClicked(view)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.welcome_receipt_scan_success_fragment, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    private fun applyCoinIcons() {
        binding.apply {
            val gravity = TextGravity.DEFAULT
            // Both amount views get the same [COINS_ICON] replacement with the same drawable,
            // gravity and last argument, so their texts match; only the stroke view is then
            // painted as an outline with a 10 dp stroke.
            imageSpanHelper.setAlignedSpan(
                amountTextViewStroke,
                amountTextViewStroke.text.toString(),
                "[COINS_ICON]",
                R.drawable.ic_ncoin_icon,
                gravity,
                1
            )
            imageSpanHelper.setAlignedSpan(
                amountTextView,
                amountTextView.text.toString(),
                "[COINS_ICON]",
                R.drawable.ic_ncoin_icon,
                gravity,
                1
            )
            amountTextViewStroke.paint.strokeWidth = ViewUtils.dpToPx(context, 10).toFloat()
            amountTextViewStroke.paint.style = Paint.Style.STROKE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen is tracked again, unlike
        // trackReceiptResultShown, which runs once per view creation.
        viewModel.trackScreenViewed(this)
    }
}
