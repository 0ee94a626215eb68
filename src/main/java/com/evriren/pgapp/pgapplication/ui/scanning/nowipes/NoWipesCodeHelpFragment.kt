/*
 * Help screen in the scanning flow showing where the code is printed, with an image chosen by the
 * OCR profile. It relies on scanViewModel and sharedViewModel, which this class does not declare.
 * onViewCreated sets the title font, wires the click handlers, loads the image, gives the "not
 * found" text a link role and builds the accessibility descriptions. Every click logs an analytics
 * event first and then navigates. The close icon finishes the activity, the back arrow and the
 * code-found button go back, and the not-found text opens a help page that carries the user's id.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.nowipes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.evriren.pgapp.pgapplication.databinding.FragmentNoWipesCodeHelpBinding
import com.evriren.pgapp.pgapplication.ui.common.delegates.CustomRoleAccessibilityDelegate
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningBaseFragment
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.getImageTranslation
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class NoWipesCodeHelpFragment : ScanningBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): NoWipesCodeHelpFragment = NoWipesCodeHelpFragment()
    }

    /**
     * The delegate binds to the view inflated in onCreateView, so it is only read from
     * onViewCreated onward.
     */
    private val binding by viewBinding(FragmentNoWipesCodeHelpBinding::bind)

    override fun getTitle3(): String {
        // The screen name comes from the view model for this fragment rather than from a fixed
        // string.
        return scanViewModel.getScreenName(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_no_wipes_code_help, container, false)

    override fun onResume() {
        super.onResume()
        scanViewModel.trackScreenViewed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFont()
        setupClickListeners()
        loadCodeImage()
        setupUnderlinedRoleLink()
        setupTitleAccessibility()
    }

    private fun setupTitleAccessibility() {
        // The description copies the title text once, at setup. A later change to the text does
        // not update it.
        binding.headerView.titleTextView.contentDescription =
                binding.headerView.titleTextView.text

        updateCarouselDescription(binding)
        disableViewsTemporarily()
    }

    private fun updateCarouselDescription(binding: FragmentNoWipesCodeHelpBinding) {
        // Joins the translated carousel role and the OCR-profile image translation, then adds the
        // translation text and the bullet list in their string forms. For example, a role
        // "carousel" and an image text "code on pack" start the result with "carousel, code on
        // pack\n," followed by the two texts separated by "\n ".
        val carouselFocusValue = "${getTranslatedText("axe_role_carousal")}".let {
            it.plus(", ${getImageTranslation(scanViewModel.getOcrProfile(), context)}\n")
        }.let { roleTranslation ->
            //find way to fetch description
            val carouselText = "${binding.translationTextView.text}" + "\n ${binding.instructionsBulletPointsListView.bulletItemsList}"
            val stringBuildDesc = roleTranslation + "," + carouselText
            stringBuildDesc
        }
        binding.carousalContainer.contentDescription = carouselFocusValue
    }

    private fun disableViewsTemporarily() {
        val views = arrayListOf<View>(
                binding.headerView,
                binding.headerView.titleTextView,
                binding.headerView.backArrowImageView,
                binding.carousalContainer,
                binding.notFoundTextView,
                binding.codeFoundButton
        )
        // Hands the six header, carousel and action views to focusViews with a 5000 ms value.
        views.focusViews(5000L)
    }

    private fun setupUnderlinedRoleLink() {
        // Screen readers announce notFoundTextView with the translated "axe_role_link" role, even
        // though it is a plain text view with a click listener.
        val accessibilityDelegate = CustomRoleAccessibilityDelegate(
                getTranslatedText("axe_role_link")
        )
        ViewCompat.setAccessibilityDelegate(binding.notFoundTextView, accessibilityDelegate)
    }

    /**
     * Bound to the close icon. It logs the next-scan-bonus CTA and finishes the hosting activity
     * instead of only popping this screen.
     */
    private fun onPrimaryClick(ignoredView: View) {
        scanViewModel.trackNextScanBonusCta()
        finishActivity()
    }

    /**
     * Bound to the back arrow. It logs show-again and returns to the previous screen.
     */
    private fun onSecondaryClick(ignoredView: View) {
        scanViewModel.trackShowAgain()
        goBack()
    }

    private fun onLinkClick(ignoredView: View) {
        scanViewModel.trackLeafletClicked()
        openPinCodeHelpPage()
    }

    /**
     * Bound to the code-found button. It logs a scan-closed event and then goes back.
     */
    private fun onCloseClick(ignoredView: View) {
        scanViewModel.trackScanClosed()
        goBack()
    }

    private fun setupClickListeners() {
        // The system back press goes back, and returning true marks the event as consumed.
        setBackListener { handleBackPressed() }
        binding.headerView.closeImageView.setOnClickListener(this::onPrimaryClick)
        binding.headerView.backArrowImageView.setOnClickListener(this::onSecondaryClick)
        binding.notFoundTextView.setOnClickListener(this::onLinkClick)
        binding.codeFoundButton.setOnClickListener(this::onCloseClick)
    }

    private fun handleBackPressed(): Boolean {
        goBack()
        return true
    }

    private fun openPinCodeHelpPage() {
        // Does nothing when there is no cached user id. Otherwise every "{loyaltyId}" placeholder
        // in the URL template is replaced. For example, a template ending in "id={loyaltyId}" with
        // id "123" becomes "...id=123".
        sharedViewModel.getCachedUserId()?.let { loyaltyId ->
            val url = scanViewModel.getPinCodeHelpUrl().replace("{loyaltyId}", loyaltyId)
            openLink(url)
        }
    }

    private fun setTitleFont() {
        binding.headerView.setTitleFont(R.string.scanning_header_font,
                getFragmentDimension(R.dimen.small_extra_large_text_size))
    }

    private fun loadCodeImage() {
        // The no-wipes help picture is both the placeholder and the error image.
        val imageSize = scanViewModel.getNoWipesHelpImage()
        // The same value from getNoWipesHelpImage is passed for both of the last two parameters.
        ViewUtils.loadImage(
                scanViewModel.getOcrProfile(),
                binding.scanWhereImageView,
                imageSize,
                imageSize
        )
    }
}
