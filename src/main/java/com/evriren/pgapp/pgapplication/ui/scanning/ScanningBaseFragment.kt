/*
 * Base for scanning screens: it takes an activity-scoped ScanningViewModel in onCreate, so sibling
 * fragments in the same activity share one instance, and an RxPermissions in onAttach. Navigation
 * helpers first set scan method, entry point or flags on that view model, then push or present
 * code-capture, manual-entry or help fragments, so the view model's state matches the screen being
 * opened. Text helpers fill placeholders in translated strings with points and balance values.
 * Subclasses must not touch scanViewModel before onCreate or rxPermissions before onAttach.
 */
package com.evriren.pgapp.pgapplication.ui.scanning

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.ScanValidationDialogFragment
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.CameraImageReviewFragment
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.NoWipesCodeHelpFragment
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsSystemFragment
import com.evriren.pgapp.pgapplication.ui.uiutilities.ProductScanSource
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel
import com.pg.clubpampers.android.pl.R
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject

abstract class ScanningBaseFragment : BaseFragment() {

    /**
     * Used only in onCreate to build the shared scanning view model.
     */
    @Inject
    lateinit var scanViewModelFactory: ScanningViewModel.Factory

    protected lateinit var scanViewModel : ScanningViewModel

    /**
     * Set in onAttach only when an activity is present, so hasCameraPermission throws if it was
     * never set.
     */
    protected lateinit var rxPermissions: RxPermissions

    private fun getPointsValue(): Double {
        return viewModel.getUserBalance2()
    }

    /**
     * Does nothing unless the host is a ScanningActivity.
     */
    protected fun navigateHome(destination: DeepLinkDestination) {
        if (activity is ScanningActivity) {
            (activity as ScanningActivity).finishWithResult(destination)
        }
    }

    /**
     * The entry point, scan method and image flags are set before the pager is pushed, so the new
     * pager opens on the view model's first tab with that state.
     */
    protected fun startPreselector() {
        scanViewModel.setEntryPoint(ScanningEntryPoint.PRESELECTOR)
        scanViewModel.setScanMethod(ProductScanSource.DIAPERS_CAMERA)
        scanViewModel.resetImageFlags()
        openCurrentCodeCapture()
    }

    protected fun stopCapture() {
        scanViewModel.resetAnalyzersForMode()
    }

    /**
     * Both restart paths end in the same first-step diapers camera pager and differ only in their
     * first view model call.
     */
    protected fun restartDiapersScan() {
        scanViewModel.showDiaperCamera()
        scanViewModel.showWipesTab(false, false)
        openDiapersCameraFirst()
    }

    protected fun restartScanWithoutReset() {
        scanViewModel.resetScanCodeMode()
        scanViewModel.showWipesTab(false, false)
        openDiapersCameraFirst()
    }

    protected fun switchToWipesManual() {
        scanViewModel.selectWipesManualEntry()
        scanViewModel.showWipesTab(false, true)
        openWipesManualSecond()
    }

    private fun openDiapersCameraFirst() {
        scanViewModel.setScanMethod(ProductScanSource.DIAPERS_CAMERA)
        pushFragment(scanViewModel.createCodeCapturePager(ScanStep.FIRST))
    }

    private fun openWipesManualSecond() {
        scanViewModel.setScanMethod(ProductScanSource.WIPES_MANUAL)
        pushFragment(CodeCapturePagerFragment.newInstance(ScanStep.SECOND))
    }

    /**
     * Tracking happens even when the fragment is hidden, but navigation happens only while it is
     * visible.
     */
    protected fun openParentingHome() {
        scanViewModel.trackGrowthMilestones(getTitle3())
        if (isVisible) {
            navigateHome(DeepLinkDestination.PARENTING)
        }
    }

    protected fun openExploreOrBonus() {
        scanViewModel.trackSeeMoreRewards(getTitle3())
        if (isVisible) {
            // When neither explore flag is on, the points system sheet is shown in this fragment's
            // child manager instead of leaving the activity.
            if (viewModel.isExploreTabEnabled() || viewModel.isExploreDeepLinkEnabled()) {
                navigateHome(DeepLinkDestination.EXPLORE_PAMPERS)
            } else {
                PointsSystemFragment.show(childFragmentManager)
            }
        }
    }

    protected fun showScanPreview(scanPreviewDialogFragment: CameraImageReviewFragment) {
        if (activity is ScanningActivity && isAdded) {
            (activity as ScanningActivity).showNoWipesDialog(
                scanPreviewDialogFragment
            )
        }
    }

    protected fun setBalanceText(
        totalNewBalanceBottomText: TranslationTextView,
        balanceTextKey: String
    ) {
        // Uses the BaseFragment view model's Double balance, so 12 becomes the text "12.0" before
        // formatting.
        totalNewBalanceBottomText.text =
            scanViewModel.formatCashBalanceText(getPointsValue().toString(),
                balanceTextKey)
    }

    protected fun setSubtitleWithPoints(subTitleTwo: String, totalNewBalanceBottomText: TranslationTextView) {
        scanViewModel.setCoinText(totalNewBalanceBottomText,
            getTranslatedText(subTitleTwo)!!
                .replace("[POINTS]", scanViewModel.getAvailableUserPoints().toString()),
            resources.getDimension(R.dimen.common_extra_small_line_spacing_extra).toInt())
    }

    /**
     * Three outcomes: for alphanumeric codes, manual entry is shown and pushed or presented
     * according to replace. With real-time scanning, no fragment is opened and a code-detected
     * event fires. Otherwise the screen is always pushed and replace is ignored.
     */
    protected fun openManualEntry(replace: Boolean) {
        scanViewModel.setScanMethod(ProductScanSource.DIAPERS_MANUAL)
        if (scanViewModel.isPinCodeAlphanumeric()) {
            scanViewModel.setManualEntryVisible(true)
            if (replace) {
                pushFragment(ScanningManualEntryFragment.newInstance(true))
            } else {
                presentFragment(ScanningManualEntryFragment.newInstance(true))
            }
        } else if (scanViewModel.isRealTimeScanUsed()) {
            scanViewModel.hideManualEntry()
            scanViewModel.triggerCodeDetectedEvent()
        } else {
            pushFragment(ScanningManualEntryFragment.newInstance(true))
        }
    }

    private fun openCurrentCodeCapture() {
        pushFragment(scanViewModel.createCodeCapturePager(scanViewModel.getFirstTab()))
    }

    fun openScanningFlow(replace: Boolean, deepLink: Boolean) {
        // Start tracking and code clearing run only while no scan request has been sent, so
        // reopening after a request keeps the captured codes.
        if (!scanViewModel.isScanRequestSent()) {
            scanViewModel.trackScanStarted()
            scanViewModel.clearCodes()
        }
        scanViewModel.showDiaperCamera()
        if (replace) {
            pushFragment(CodeCaptureViewPagerFragment.newInstance(ScanStep.FIRST))
        } else {
            presentFragment(CodeCaptureViewPagerFragment.newInstance(ScanStep.FIRST))
        }
        // For a deep link, the help screen is pushed on top of the pager that was just opened; for
        // example, replace false and deepLink true presents the pager, then pushes help.
        if (deepLink) {
            scanViewModel.setEntryPoint(ScanningEntryPoint.DEEPLINK)
            this.pushFragment(NoWipesCodeHelpFragment.newInstance())
        }
    }

    protected fun refreshScanState() {
        if (scanViewModel.isPinCodeAlphanumeric()) {
            scanViewModel.trackScreenViewed(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let { rxPermissions = RxPermissions(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity
        // Scoped to the activity's store; requireActivity throws if the fragment is not attached.
        scanViewModel =
            ViewModelProvider(requireActivity().viewModelStore,
                scanViewModelFactory)[ScanningViewModel::class.java]
    }

    /**
     * Returns the popup under the view model's tag only if it is one of the two scan dialog types;
     * any other fragment or none gives null.
     */
    protected fun findScanFragment(): DialogFragment? {

        if (activity == null) {
            return null
        }

        val supportFragmentManager: FragmentManager = this.requireActivity().supportFragmentManager
        val fragment: Fragment?  = supportFragmentManager.findFragmentByTag(scanViewModel.getPopupTag())
        return when (fragment) {
            is ScanErrorDialogFragment ->fragment
            is ScanValidationDialogFragment ->fragment
            else -> null
        }

    }

    /**
     * For a cash scan success the title is the currency symbol followed by the formatted scan
     * points; otherwise it is the earned points as text.
     */
    open fun getScanTitle(): String {
       return if (viewModel.isPampersCashScanSuccess()) {
           scanViewModel.getCurrencySymbol() + viewModel.formatBalance(scanViewModel.getScanPoints())
       } else {
           scanViewModel.getEarnedPoints().toString()
       }
    }

    /**
     * Bonus keys are used only when bonus points are above zero; for example, earned 50 and bonus
     * 10 fill [POINT] with 50 and [BONUS] with 10. With zero bonus the no-bonus keys are used and
     * [BONUS] becomes 0. The two parts are joined with a space, and the second part is passed
     * twice to the formatter.
     */
    protected fun buildBonusText(bonusKeyOne: String, bonusKeyTwo: String, noBonusKeyOne: String, noBonusKeyTwo: String): SpannableStringBuilder {
        var s1 = ""
        var s2 = ""
        if (scanViewModel.getBonusPoints() > 0) {
            s1 = getTranslatedText(bonusKeyOne).replace("[POINT]", scanViewModel.getEarnedPoints().toString())
            s2 = getTranslatedText(bonusKeyTwo).replace("[BONUS]", scanViewModel.getBonusPoints().toString())
        }  else {
            s1 = getTranslatedText(noBonusKeyOne).replace("[POINT]", scanViewModel.getEarnedPoints().toString())
            s2 = getTranslatedText(noBonusKeyTwo).replace("[BONUS]", scanViewModel.getBonusPoints().toString())
        }

        val s3 = "$s1 $s2"
        return scanViewModel.formatRedemptionText(
            requireContext(), s3, s2, s2, R.color.dusk_blue, 0
        )
    }

    protected fun hasCameraPermission(): Boolean {
        return rxPermissions.isGranted(android.Manifest.permission.CAMERA)
    }

    /**
     * True only when hosted by a ScanningActivity whose guide is showing.
     */
    protected fun isInScanSession(): Boolean {
        return if (activity != null && activity is ScanningActivity) {
            (activity as ScanningActivity).isGuideShown()
        } else {
            false
        }
    }
}
