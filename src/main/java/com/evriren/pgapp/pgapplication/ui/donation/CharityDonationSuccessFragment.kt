/*
 * Shows the success screen after a scan that produced a charity donation. It fills its texts from
 * translated templates using the inherited view model's scan data and donation, then starts the
 * entry animations. The four clickable views are wired as follows: add another code resets the
 * scanner, not now and close finish the activity, and learn more opens either an external link or
 * the static charity page. Once the views are set up, it reports the receipt scan as succeeded to
 * the view model.
 */
package com.evriren.pgapp.pgapplication.ui.donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.evriren.pgapp.pgapplication.databinding.ScanningSuccessCharityDonationFragmentBinding
import com.evriren.pgapp.pgapplication.ui.qrscanning.BaseQrScanningFragment
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity
import com.evriren.pgapp.pgapplication.ui.uiutilities.ContentLink
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class CharityDonationSuccessFragment : BaseQrScanningFragment() {

    /**
     * Injected before the view is created, since populateViews reads it from onViewCreated;
     * reading it uninjected throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imageSpanHelper: TextHighlighter

    /**
     * Bound to the layout that onCreateView inflates, so it is only usable once onCreateView has
     * returned a view.
     */
    private val binding: ScanningSuccessCharityDonationFragmentBinding by viewBinding(ScanningSuccessCharityDonationFragmentBinding::bind)

    companion object {
        fun createInstance(): CharityDonationSuccessFragment = CharityDonationSuccessFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.scanning_success_charity_donation_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenViewed(this)
    }

    /**
     * Texts are filled and listeners attached before the success flag is set, so the screen is
     * complete by the time the view model is told the scan succeeded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        bindClickListeners()
        viewModel.setReceiptScanSucceeded(true)
    }

    /**
     * Both the not-now text and the close icon end the activity; only the add-another button keeps
     * the user scanning.
     */
    private fun bindClickListeners() {
        with(binding) {
            thankYouAddAnotherCodeButton.setOnClickListener(::onPrimaryButtonClick)
            thankYouNotNowTextView.setOnClickListener(::onSecondaryButtonClick)
            closeImageView.setOnClickListener(::onInfoButtonClick)
            moreAboutCharityLink.setOnClickListener(::onLearnMoreClick)
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        resetScanner()
    }

    private fun onSecondaryButtonClick(view: View) {
        finishActivity()
    }

    private fun onInfoButtonClick(view: View) {
        finishActivity()
    }

    private fun onLearnMoreClick(view: View) {
        // The scan-success tracking call runs before either destination is opened, whichever
        // branch is taken.
        userManager.trackScanSuccess()
        with(viewModel) {
            if (shouldOpenLearnMoreExternally()) {
                openLearnMoreLink(learnMoreLink)
            } else {
                openCharityDonationsPage(learnMoreLink)
            }
        }
    }

    private fun populateViews() {
        val scanEvaluation = viewModel.getTierUpgradeData()
        val donationModel = viewModel?.getDonation()

        binding.achievedPointsTextView.text = scanEvaluation.scanCount.toString()
        // If the template has no line break, the points are put on a new line. For example,
        // "Balance: [USER_POINTS]" with 120 points becomes "Balance:\n120". If the template
        // already has a break, or the lookup gives null so the check is not false, the points are
        // inserted inline.
        if (getTranslatedText("qr_scanning_thank_you_total_balance_label_text")?.contains("\n") == false) {
            binding.totalBalanceTextView.text =
                getTranslatedText("qr_scanning_thank_you_total_balance_label_text").replace(
                    "[USER_POINTS]",
                    "\n${scanEvaluation.availablePoints}",
                    false
                )
        } else {
            binding.totalBalanceTextView.text =
                getTranslatedText("qr_scanning_thank_you_total_balance_label_text").replace("[USER_POINTS]", "${scanEvaluation.availablePoints}", false)
        }
        // The donation points are always pushed onto their own line. The replacement is
        // case-sensitive because ignoreCase is false.
        val donationString = getTranslatedText("qr_scanning_thankyou_donation_points_information").replace(
            "[DONATION_POINTS]",
            "\n${donationModel?.points}",
            false
        )
        binding.scanGeneratedDonation?.text = donationString
        // The plain string is set first, and then the helper gets the same string with the coin
        // token, drawable and spacing dimension.
        imageSpanHelper.setScaledBitmapSpan(
            binding.scanGeneratedDonation,
            donationString,
            "[COIN_ICON]",
            R.drawable.ic_coins,
            R.dimen.large_space
        )

        val totalDonationString = getTranslatedText("qr_scanning_thankyou_donation_total_points").replace(
            "[DONATION_TOTAL_POINTS]",
            "${donationModel?.totalPointsToDate}"
        )
        // The total line keeps no icon token: "[COINS_ICON]" is stripped instead of being passed
        // to the span helper.
        binding.totalDonationCount?.text = totalDonationString.replace("[COINS_ICON]", "")

        // The asset folder must be set before playAnimation so that Lottie can resolve the
        // animation's images from assets/lottie.
        binding.donationLottieAnimationView?.setImageAssetsFolder("lottie")
        binding.donationLottieAnimationView?.playAnimation()
        binding.donationContentView?.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.home_fade_in
            )
        )
    }

    private fun openLearnMoreLink(link: String?) {
        openLink(link)
    }

    private fun openCharityDonationsPage(link: String?) {
        // The deep-link handler records the donation screen as last visited before the static page
        // is started.
        sharedViewModel.deepLinkHandler.lastVisitedScreen = "donation_program"
        StaticPageActivity.startPage(context, ContentLink.CHARITY_DONATIONS)
    }
}
