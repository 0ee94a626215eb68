/*
 * Shows the tier-progression screen after a successful scan: the points still needed for the next
 * loyalty level, a progress bar, and the star of the next tier. onCreateView reads the
 * TierProgress model from the view model and keeps it in progressModel. onViewCreated then
 * attaches the button listener and fills the views from that model, so every view method relies on
 * that earlier read. The button tracks a tier breakdown click under the screen name, stops capture
 * and pops the back stack.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierprogression

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.FragmentSuccessTierProgressionBinding
import com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanningBaseFragment
import com.evriren.pgapp.pgapplication.ui.scanning.model.TierProgress
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

internal class TierProgressionFragment : QRScanningBaseFragment() {

    /**
     * The name comes from the view model for this fragment rather than from a fixed string. The
     * same value is sent with the click tracking.
     */
    override fun getTitle3(): String =
         viewModel.getScreenName(this)

    /**
     * Null until onCreateView runs. Every read uses safe calls and falls back to 0 or an empty
     * string.
     */
    private var progressModel: TierProgress? = null

    private val binding by viewBinding(FragmentSuccessTierProgressionBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read before inflation so that progressModel is already set when onViewCreated populates
        // the views.
        progressModel = viewModel.getTierUpgradeData()
        return inflater.inflate(R.layout.fragment_success_tier_progression, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        populateViews()
    }

    private fun setupListeners() = with(binding) {
        letsScanMoreButton.setOnClickListener {
            onNextClicked()
        }
    }

    private fun onNextClicked() {
        viewModel.trackTierBreakdownClicked(getTitle3())
        navigateNext()
    }

    private fun navigateNext() {
        stopCapture()
        popBackStack()
    }

    private fun populateViews() = with(binding) {
        pointsAwayTextView.text = buildProgressText()
        updateTierLevelUi()
    }

    /**
     * Fills the translated template's [POINTS] and [LEVEL_NAME] placeholders; for example,
     * nextRequiredPoints 120 puts "120" in place of [POINTS]. A null model leaves [POINTS] empty
     * and looks up the level name for code 0.
     */
    private fun buildProgressText(): String = getTranslatedText("tier_progression_success_screen_progression_card_title")
        .replace("[POINTS]", progressModel?.nextRequiredPoints?.toString() ?: "")
        .replace("[LEVEL_NAME]", LoyaltyLevel.fromCode((progressModel?.nextTierId ?: 0)).getMemberLevelName())

    private fun LoyaltyLevel.getMemberLevelName(): String =
        viewModel.getTierDisplayName(this)

    private fun updateTierLevelUi() {
        // Each of the three handled tiers gets its own bar drawable and the star of the tier above
        // it: member gets bronze, bronze gets silver, silver gets gold. Any other level only logs
        // an error and leaves the bar and avatar as inflated.
        when (LoyaltyLevel.fromCode((progressModel?.currentTierId ?: 0))) {
            LoyaltyLevel.LEVEL_MEMBER ->
                updateProgressBar(R.drawable.tier_progress_member_level, R.drawable.tier_bronze_star)
            LoyaltyLevel.LEVEL_BRONZE ->
                updateProgressBar(R.drawable.tier_progress_bronze_level, R.drawable.tier_silver_star)
            LoyaltyLevel.LEVEL_SILVER ->
                updateProgressBar(R.drawable.tier_progress_silver_level, R.drawable.tier_gold_star)
            else ->
                Logger.error("PnG", "setProgressLevelAndStar unknown level")
        }
    }

    private fun updateProgressBar(@DrawableRes progressDrawable: Int, @DrawableRes avatarIcon: Int) = with(binding) {
        // The bar's maximum is nextPoints. While upgrading, progress is set to that same value so
        // the bar shows full; otherwise it shows current points, so points 300 with nextPoints 500
        // fills 60%.
        userLevelProgressBar.max = progressModel?.nextPoints?.toFloat() ?: 0f
        userLevelProgressBar.setRcProgressDrawable(ContextCompat.getDrawable(requireContext(), progressDrawable))

        // A missing model falls through to the regular progress branch and shows 0
        if (progressModel?.upgrading == true) {
            userLevelProgressBar.progress = progressModel?.nextPoints?.toFloat() ?: 0f
        } else {
            userLevelProgressBar.progress = progressModel?.points?.toFloat() ?: 0f
        }

        avatarIconImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), avatarIcon))
    }

    companion object {
        fun create() = TierProgressionFragment()
    }
}
