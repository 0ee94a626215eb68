/*
 * Shows the no-wipes scanning preselector, where the user picks manual code entry or camera
 * scanning, or closes the activity. The work is split across the fragment lifecycle. onCreate may
 * call openScanningFlow for a diapers guide before any view exists. onViewCreated then sets up the
 * views and click handlers through the view binding, and onResume refreshes scan state each time
 * the screen returns. The camera button's visibility and the close button's styling both come from
 * the same two scanViewModel flags: pin code market and QR scan availability.
 */
package com.evriren.pgapp.pgapplication.ui.scanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentScanningNoWipesPreselectorBinding
import com.evriren.pgapp.pgapplication.ui.uiutilities.TextGravity
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageIf
import com.evriren.pgapp.pgapplication.utilities.extensions.setTintIf
import com.evriren.pgapp.pgapplication.utilities.extensions.setTopMarginIf
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

internal class ScanningNoWipesPreselectorFragment : ScanningBaseFragment() {

    /**
     * Binds to the view returned by onCreateView, so it can only be used from onViewCreated
     * onward; setupViews and bindClickListeners depend on that order.
     */
    private val binding by viewBinding(FragmentScanningNoWipesPreselectorBinding::bind)

    @Inject
    lateinit var imageSpanHelper: TextHighlighter

    companion object {
        @JvmStatic
        fun newInstance(): ScanningNoWipesPreselectorFragment =
                ScanningNoWipesPreselectorFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
                R.layout.fragment_scanning_no_wipes_preselector,
                container,
                false
        )
    }

    override fun onResume() {
        super.onResume()
        refreshScanState()
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindClickListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showScanStartIfNeeded()
    }

    private fun showScanStartIfNeeded() {
        val activity = activity
        // The type check lets the fragment run inside any activity; only a ScanningActivity in
        // diapers guide mode calls openScanningFlow straight away.
        if (activity is ScanningActivity && activity.isDiapersGuide()) {
            openScanningFlow(true, true)
        }
    }

    override fun getTitle3(): String {
        return scanViewModel.getScreenName(this)
    }

    private fun bindClickListeners() {
        // The handlers cross over by name: manualScanButton selects diaper manual entry and opens
        // it, while cameraScanButton shows the diaper camera and opens the scanning flow.
        binding.run {
            btnClose.setOnClickListener {
                onCloseClicked()
            }
            manualScanButton.setOnClickListener {
                onCameraScanClicked()
            }
            cameraScanButton.setOnClickListener {
                onManualScanClicked()
            }
        }
    }

    private fun onCloseClicked() {
        finishActivity()
    }

    private fun onCameraScanClicked() {
        scanViewModel.selectDiaperManualEntry()
        openManualEntry(true)
    }

    private fun onManualScanClicked() {
        scanViewModel.showDiaperCamera()
        openScanningFlow(true, false)
    }

    private fun showDisclaimerText() {
        // Replaces the [COINS] token in the translated disclaimer with the pg_coins drawable,
        // centred across multiple lines.
        imageSpanHelper.setAlignedSpan(
            binding.disclaimerText,
            getTranslatedText2("pin_code_scanning_welcome_screen_disclaimer_text"),
            "[COINS]",
            R.drawable.pg_coins,
            TextGravity.CENTER_MULTI_LINE,
            1
        )
    }

    private fun setupViews() {
        updateCloseButtonSize()
        showDisclaimerText()
        updateScanButtonVisibility()
        updateCloseButtonIcon()
    }

    private fun updateCloseButtonIcon() {
        // This flag is the exact negation of the condition in updateScanButtonVisibility, so it is
        // true exactly when the camera button's visibility flag is false; for example, a pin code
        // market gives setColor true and visibility false.
        val setColor = scanViewModel.isPinCodeMarket() || !scanViewModel.isQrScanAvailable()
        binding.btnClose.setImageIf(R.drawable.ic_close_button, setColor)
        binding.btnClose.setTintIf(R.color.white, setColor)
    }

    private fun updateCloseButtonSize() {
        binding.btnClose.setTopMarginIf(ViewUtils.getAvailableDimension(context, 48).toFloat())
    }

    private fun updateScanButtonVisibility() {
        binding.cameraScanButton.setVisibilityFlags(!scanViewModel.isPinCodeMarket() && scanViewModel.isQrScanAvailable())
    }
}
