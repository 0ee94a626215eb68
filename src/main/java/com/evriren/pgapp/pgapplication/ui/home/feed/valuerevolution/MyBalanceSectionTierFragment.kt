/*
 * Fills the tier variant of the my-balance section: the reward point total, a greeting, a tier
 * progress bar and the points-away text. The overridden view properties give the base fragment the
 * views inside the shared CTA layout. bindWelcomeCard reads the profile from the feed view model
 * and turns its tier data into a loyalty level, a bar maximum and a required point count.
 * updateTierLevel then picks the drawables and text for each level. When the view is created, the
 * fragment passes the current profile back to the feed view model.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.responses.WelcomeCard
import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel
import com.evriren.pgapp.pgapplication.utilities.extensions.getNbaLabel
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class MyBalanceSectionTierFragment : BaseMyBalanceSectionFragment() {

    private val binding by viewBinding(MyBalanceBindFunction)

    companion object {
        fun create() = MyBalanceSectionTierFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.my_balance_section_tier_fragment
    }

    /**
     * Container of the earn mechanism offer section
     */
    override val offerSectionContainer: View
        get() = binding.myBalanceCtaLayout.earnMechanismOfferSectionContainer

    /**
     * These getters go through binding, so they are valid only while the fragment's view exists.
     */
    override val moreOptionsButton: AppCompatImageView
        get() = binding.myBalanceCtaLayout.moreOptionsCTA

    override val redeemNowButton: TranslationButton
        get() = binding.myBalanceCtaLayout.redeemNowCTA

    override val rewardTrackingContainer: FrameLayout
        get() = binding.myBalanceCtaLayout.rewardTrackingSectionContainer

    override val rootLayout: ConstraintLayout
        get() = binding.rootLayout

    override val scanNowButton: TranslationButton
        get() = binding.myBalanceCtaLayout.scanNowCTA

    override val topSpaceView: View
        get() = binding.myBalanceCtaLayout.topSpaceView

    override fun bindWelcomeCard(welcomeCard: WelcomeCard) {
        // Without a profile nothing is updated. With a profile but no tier, only the point total
        // and the icon's content description change.
        feedViewModel.getProfile()?.let { profile ->
            binding.pointEarnedTextView.text = profile.rewardPoint.toString()

            profile.tier?.let { tier ->
                val userPoints = tier.points
                // Level 0 and no upgrade are used unless the profile reports a valid current tier;
                // LoyaltyLevel.fromCode's mapping of 0 then decides the branch in updateTierLevel.
                var levelId = 0
                var isUpgrading = false

                if (profile.hasValidCurrentTier()) {
                    levelId = tier.current.id
                    isUpgrading = tier.isUpgrading
                }

                var nextLevelId = 0
                var requiredPoint = 0
                tier.next?.let { nextLevel ->
                    nextLevelId = nextLevel.points
                    requiredPoint = nextLevel.requiredPoints
                }

                // Example: a bronze user whose next level has points 2000 and requiredPoints 500
                // gets a bar maximum of 2000 and text that names silver with 500 points.
                updateTierLevel(
                    level = LoyaltyLevel.fromCode(levelId),
                    maxPoint = nextLevelId,
                    requiredPoint = requiredPoint,
                    isUpgrading = isUpgrading,
                    userPoints = userPoints
                )

                // The greeting and section visibility are refreshed only when the profile has a
                // tier.
                showGreeting(profile)
                toggleSectionVisibility()
            }
            // The icon's accessibility label comes from the reward progress view model and is set
            // even when there is no tier.
            binding.pointEarnedIcon.contentDescription =
                getNbaLabel(viewModel.getRewardProgressViewModel(), context)
        }
    }

    /**
     * Method to display the greeting message on screen
     */
    private fun showGreeting(profile: Profile) {
        // When the first name should not be shown, the generic translated heading is used and the
        // greeting checks below are skipped.
        if (!viewModel.shouldShowFirstName(profile)) {
            binding.myBalanceHeading.text =
                getTranslatedText("home_layout_feed_revolution_my_balance_heading")
            return
        }

        // With the greeting turned off, the heading keeps the text it already had.
        if (!appLogger.isGreetingEnabled()) return

        // In Japan a suffix string follows the first name, separated by one space.
        if (appLogger.isJapan()) {
            binding.myBalanceHeading.text = String.format(
                "%s %s",
                profile.firstName,
                context.resources.getString(R.string.suffix_add_with_name)
            )
        } else {
            binding.myBalanceHeading.text = profile.firstName
        }
    }

    private fun updateProgressBar(
        drawbleResource: Int,
        iconResource: Int,
        maxPoint: Int,
        isUpgrading: Boolean,
        userPoints: Int
    ) {
        binding.userLevelProgressBar.max = maxPoint.toFloat()
        binding.userLevelProgressBar.setRcProgressDrawable(
            ContextCompat.getDrawable(context, drawbleResource))
        // The view model works out the fill from the upgrade flag, the maximum and the user's
        // points, so a maximum of 0 is passed through to it as given.
        binding.userLevelProgressBar.progress =
            viewModel.calculateTierProgress(isUpgrading, maxPoint, userPoints).toFloat()
        binding.avatarIcon.setImageDrawable(ContextCompat.getDrawable(context, iconResource))
    }

    /**
     * While upgrading, the fixed upgrade text is shown and the points are ignored. Otherwise both
     * placeholders are replaced, e.g. [POINTS] becomes 1500 as formatted by StringUtils.
     */
    private fun getPointsAwayText(requiredPoint: Int, levelTitle: String, isUpgrading: Boolean): String {
        return if (isUpgrading)
            getTranslatedText("home_points_bar_membership_upgrade_progress")
        else
            getTranslatedText("home_level_points_away").replace(
                "[POINTS]",
                StringUtils.formatInt(requiredPoint)
            ).replace(
                "[LEVEL_NAME]",
                levelTitle
            )
    }

    private fun updateTierLevel(
        level: LoyaltyLevel,
        maxPoint: Int,
        requiredPoint: Int,
        isUpgrading: Boolean,
        userPoints: Int
    ) {
        // Member, bronze and silver each show the bar with their own drawables and name the next
        // level in the text (member names bronze, bronze names silver, silver names gold). Any
        // level not listed leaves the bar, text and avatar as they were.
        when (level) {
            LoyaltyLevel.LEVEL_MEMBER -> {
                updateProgressBar(
                    drawbleResource = R.drawable.tier_progress_member_level_redesigned,
                    iconResource = R.drawable.tier_progress_member_level,
                    maxPoint = maxPoint,
                    isUpgrading = isUpgrading,
                    userPoints = userPoints
                )
                // display text level
                binding.memberPointsToLevel.text = getPointsAwayText(
                    requiredPoint,
                    getTranslatedText("tier_level_bronze"),
                    isUpgrading
                )
            }
            LoyaltyLevel.LEVEL_BRONZE -> {
                updateProgressBar(
                    drawbleResource = R.drawable.tier_progress_bronze_level_redesigned,
                    iconResource = R.drawable.tier_progress_bronze_level_icon,
                    maxPoint = maxPoint,
                    isUpgrading = isUpgrading,
                    userPoints = userPoints
                )
                // display text level
                binding.memberPointsToLevel.text = getPointsAwayText(
                    requiredPoint,
                    getTranslatedText("tier_level_silver"),
                    isUpgrading
                )
            }
            LoyaltyLevel.LEVEL_SILVER -> {
                updateProgressBar(
                    drawbleResource = R.drawable.tier_progress_silver_level_redesigned,
                    iconResource = R.drawable.tier_progress_silver_level_icon,
                    maxPoint = maxPoint,
                    isUpgrading = isUpgrading,
                    userPoints = userPoints
                )
                // display text level
                binding.memberPointsToLevel.text = getPointsAwayText(
                    requiredPoint,
                    getTranslatedText("tier_level_gold"),
                    isUpgrading
                )
            }
            // Gold hides the whole progress layout and ignores maxPoint, requiredPoint and
            // userPoints; only the gold avatar is set.
            LoyaltyLevel.LEVEL_GOLD -> {
                binding.userProgressLayout.visibility = View.GONE
                binding.avatarIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.tier_progress_gold_level_icon
                    )
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the feed view model's own current profile, which can be null, back to
        // updateProfile each time the view is created.
        feedViewModel.updateProfile(feedViewModel.getProfile())
    }
}
