/*
 * Shows the scan success screen and embeds a content fragment chosen by the scan view model's
 * promo type. onViewCreated sets the title, fills the texts for the current promo type, wires the
 * close and link clicks, clears the close icon tint when the view model says so, adds the child
 * fragment and listens for scrolls. One reward progress impression is sent per resume, when the
 * embedded content is on screen. impressionSent holds that state and is cleared in onResume. A
 * scroll can trigger the check, and so can a reward progress update, but only for the TRACKER
 * promo type.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import com.evriren.pgapp.pgapplication.databinding.FragmentBonusScanSuccessBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardProgressViewModel
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningBaseFragment
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ScanSuccessBonusFragment : ScanningBaseFragment() {

    /**
     * The binding is made from the fragment's view with bind, so it can only be read after
     * onCreateView has returned the inflated layout.
     */
    private val bindingDelegate by viewBinding(FragmentBonusScanSuccessBinding::bind)
    private var impressionSent = false

    override fun getTitle3(): String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bonus_scan_success, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag lets a new impression be sent each time the screen comes back to the
        // foreground.
        impressionSent = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingDelegate.pointsEarned?.text = getScanTitle()

        //Setting Texts
        bindTexts()
        setupClickListeners()
        applyButtonTint()
        // This must run after the texts and listeners are set up. It also registers the reward
        // observer before committing the child fragment.
        showContentFragment()
        setupScrollListener()

        // Opens the screen scrolled to the top.
        bindingDelegate.scrollView.smoothScrollTo(0, 0)
    }

    private fun showContentFragment() {
        val scanVm = scanViewModel
        observeRewards()
        // replace, not add, so a repeated call swaps the child in fragmentContainer instead of
        // stacking a second one.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, scanVm.createScanSuccessFragment(scanVm.getPromoType()))
            .commit()
    }

    private fun setupScrollListener() {
        bindingDelegate.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            trackImpressionIfVisible()
        }
    }

    /**
     * The flag is set from the tracking call's return value. If tracking returns false, a later
     * scroll or reward update tries again. Once it returns true, no more impressions are sent
     * until the next onResume.
     */
    private fun trackImpressionIfVisible() {
        val binding = bindingDelegate
        if (!impressionSent &&
            ViewUtils.isViewOnScreen(binding.scrollView, binding.fragmentContainer)
        ) {
            impressionSent = viewModel.getRewardProgressViewModel()
                .trackRewardProgressScreen(RewardProgressViewModel.TrackingScreen.BONUS_SUCCESS)
        }
    }

    // Clears the close icon tint
    private fun applyButtonTint() {
        // The tint is removed when either flag is set. Otherwise the icon keeps whatever tint the
        // layout gives it.
        if (viewModel.isTintDisabled() || viewModel.isTintOverridden()) {
            ImageViewCompat.setImageTintList(bindingDelegate.closeIcon, null)
        }
    }

    private fun bindTexts() {
        val binding = bindingDelegate
        // SCAN_SUCCESS_BONUS_SOON uses the bonus string keys and also sets the title, the top
        // subtitle and the link text. Every other promo type uses only the plain thank-you keys
        // for the bonus text and bottom subtitle.
        if (scanViewModel.getPromoType() == ScanSuccessType.SCAN_SUCCESS_BONUS_SOON) {
            binding.bonusSectionBasePointText.text = buildBonusText(
                "pin_code_scanning_bonus_thank_you_screen_bonus_section_text_one",
                "pin_code_scanning_bonus_thank_you_screen_bonus_section_text_two",
                "pin_code_scanning_bonus_thank_you_screen_no_bonus_section_text_one",
                "pin_code_scanning_bonus_thank_you_screen_no_bonus_section_text_two"
            )
            setSubtitleWithPoints(
                "pin_code_scanning_bonus_thank_you_screen_sub_title_two",
                binding.totalNewBalanceBottomText
            )
            binding.pointsEarnedDesc.text =
                getTranslatedText2("pin_code_scanning_bonus_thank_you_screen_title")
            binding.totalNewBalanceTopText.text =
                getTranslatedText2("pin_code_scanning_bonus_thank_you_screen_sub_title_one")
            binding.bonusScanSuccessLinkText.text =
                getTranslatedText2("pin_code_scanning_bonus_thank_you_screen_bonus_section_link_text")
        } else {
            // For the retention variant, the bottom image loses its padding and background
            // drawable and gets a plain white background instead.
            if(scanViewModel.isRetentionVariant()){
                binding.bottomSectionImageView.setPadding(0, 0, 0, 0)
                binding.bottomSectionImageView.setBackground(null)
                binding.bottomSectionImageView.setBackgroundColor(Color.WHITE)
            }
            binding.bonusSectionBasePointText.text = buildBonusText(
                "pin_code_scanning_thank_you_screen_bonus_section_text_one",
                "pin_code_scanning_thank_you_screen_bonus_section_text_two",
                "pin_code_scanning_thank_you_screen_no_bonus_section_text_one",
                "pin_code_scanning_thank_you_screen_no_bonus_section_text_two"
            )
            setSubtitleWithPoints(
                "pin_code_scanning_thank_you_screen_sub_title_two",
                binding.totalNewBalanceBottomText
            )
        }
    }

    private fun setupClickListeners() {
        bindingDelegate.closeIcon.setOnClickListener {
            // The close event records whether a scan response exists before the activity finishes.
            scanViewModel.trackScanSuccessClose(scanViewModel.hasScanResponse())
            finishActivity()
        }

        bindingDelegate.bonusScanSuccessLinkText.setOnClickListener {
            openExploreOrBonus()
        }
    }

    /**
     * Only the TRACKER promo type observes reward progress. The observer is tied to
     * viewLifecycleOwner, so it stops when the view is destroyed. Each non-null response re-runs
     * the impression check, which still sends at most once per resume.
     */
    fun observeRewards() {
        if (scanViewModel.getPromoType() == ScanSuccessType.TRACKER) {
            val rewardProgressLiveData = viewModel.getRewardProgressViewModel().rewardProgressLiveData
            rewardProgressLiveData.observe(viewLifecycleOwner) { response ->
                response?.let {
                    trackImpressionIfVisible()
                }
            }
        }
    }

    companion object FragmentFactory {

        fun newInstance() = ScanSuccessBonusFragment()
    }

}
