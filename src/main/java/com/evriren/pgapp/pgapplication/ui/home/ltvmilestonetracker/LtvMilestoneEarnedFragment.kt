/*
 * Shows the milestone-earned card: it builds an LtvViewModel from the injected factory, fills the
 * texts and icon for the first milestone case the view model reports, and tells the view model
 * that case was shown. When the case is neither a first scan nor a RAF bonus, it then asks the
 * view model to schedule an animation.
 */
package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.pgapplication.databinding.FragmentLtvMilestoneEarnedBinding
import com.evriren.pgapp.pgapplication.factory.FactoryUtils
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class LtvMilestoneEarnedFragment : FeedBaseFragment() {
    /**
     * Must be injected before onViewCreated runs, because that method reads this lateinit field.
     */
    @Inject
    lateinit var ltvViewModelFactory: LtvViewModel.LtvViewModelFactory

    private val binding by viewBinding(FragmentLtvMilestoneEarnedBinding::bind)
    private lateinit var ltvViewModel: LtvViewModel

    companion object {
        /**
         * Passes no arguments; all content comes from the view model.
         */
        fun create() = LtvMilestoneEarnedFragment()
    }

    override fun getLayoutId() = R.layout.fragment_ltv_milestone_earned

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before bindState, which reads the lateinit field through
        // with(ltvViewModel) and would throw if it were still unset.
        ltvViewModel = FactoryUtils.build(ltvViewModelFactory) as LtvViewModel

        bindState()

        // This check runs after bindState, so the view model answers after any mark...Shown call
        // that bindState made.
        if (!ltvViewModel.isFirstScan() && !ltvViewModel.isRafBonus()) {
            ltvViewModel.scheduleAnimation(1200L)
        }
    }

    /**
     * The when takes only the first true case, so a first scan wins over free steps, free steps
     * over a progress celebration, and so on. If no case matches, the views keep their layout
     * defaults. Every case except round completed records itself as shown.
     */
    private fun bindState() = with(ltvViewModel) {
        val milestoneData = getMilestoneData()
        when {
            isFirstScan() -> {
                binding.earnedCashTextView
                    .translate("ltv_homefeed_congratulation_on_your")
                binding.earnedCashPrice.translate("ltv_homefeed_first_scan")
                markFirstScanShown()
            }

            isFreeStepsMilestone() -> {
                val freeSteps = milestoneData.milestoneFreeSteps

                // The free steps and progress celebration cases switch the same two views in
                // opposite directions, so each case sets both.
                binding.heartIcon.hide()
                binding.freeStepsLayout.show()

                // The step count is set as plain text, while the other three texts are resolved
                // through translate keys.
                binding.stepCountTextView.text = freeSteps.getStepCountLabel()
                binding.freeStepsTextView.translate(freeSteps.getStepsDescriptionKey())
                binding.earnedCashTextView.translate(freeSteps.getTitle())
                binding.earnedCashPrice.translate(freeSteps.getDescription())

                markFreeStepsShown()
            }

            isProgressCelebration() -> {
                val progressData = milestoneData.milestoneProgressCelebration
                val progressCelebration = milestoneData.milestoneProgressCelebration
                binding.heartIcon.show()
                binding.freeStepsLayout.hide()
                binding.earnedCashTextView.text = progressCelebration.progressCelebrationTitle
                binding.earnedCashPrice.text = progressCelebration.progressCelebrationDescription
                ltvViewModel.trackProgressCelebration(
                    progressCelebration.done,
                    progressCelebration.completed
                )
                ltvViewModel.markProgressCelebrationShown()
            }

            isRafBonus() -> {
                // Swaps the drawable instead of hiding the icon the way the free steps case does.
                binding.heartIcon.setImageResource(R.drawable.milestone_raf_bonus)
                // nullToEmpty shows empty text when the bonus title or description is null.
                binding.earnedCashTextView.text = milestoneData.bonusTitle.nullToEmpty()
                binding.earnedCashPrice.text =
                    milestoneData.bonusDescription.nullToEmpty()
                markRafBonusShown()
            }

            isRoundCompleted() -> {
                binding.earnedCashTextView.translate("ltv_homefeed_round_completed")
                // The description comes already built from the view model, and this case makes no
                // mark...Shown call.
                val repeatText = ltvViewModel.getRoundCompletedText()
                binding.earnedCashPrice.text = repeatText
            }
        }
    }

}
