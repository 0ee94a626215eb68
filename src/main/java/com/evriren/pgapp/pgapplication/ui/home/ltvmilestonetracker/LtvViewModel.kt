/*
 * Holds the state and analytics behind the milestone tracker card and its balance section. Most
 * reads go straight to the presenter's progress state on each call, so they show whatever the
 * presenter holds at that moment, and the mark and clear methods write back into that same state.
 * The offer wrapper starts as the injected one and is swapped only by updateEarnMechanismOffer.
 * Card height, path drawable and tracker layout all come from that wrapper's scan count. Animation
 * requests go out through one event shared by every instance the factory builds.
 */
package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker

import android.os.Handler
import android.os.Looper
import androidx.annotation.DimenRes
import androidx.lifecycle.ViewModel
import com.evriren.pgapp.api.models.MilestoneCashBack
import com.evriren.pgapp.api.responses.WelcomeApiResponse
import com.evriren.pgapp.pgapplication.factory.ObjectFactory
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.home.WelcomeMilestones
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.EarnMechanismOfferDataWrapper
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionPresenter
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.orEmptyList
import com.pg.analytics.AnalyticsPropertyMap
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

/**
 * animateLTVMyBalanceSection is public so a view can observe it. The factory passes one shared
 * instance, so a value posted here also reaches observers of every other LtvViewModel.
 */
class LtvViewModel(
        private val segmentApiManager: AnalyticsTracker,
        private val ltvHomeFeedWrapper: ValueRevolutionPresenter,
        private var earnMechanismOfferDataWrapper: EarnMechanismOfferDataWrapper,
        private val translationManager: TranslationStore,
        val animateLTVMyBalanceSection: SingleLiveEvent<Boolean>,
        private val homeFeedConfigurationProvider: HomeFeedConfigReader

) : ViewModel() {

    fun clearCelebrationFlag() {
        ltvHomeFeedWrapper.clearCelebrationFlag()
    }

    fun clearReferralFlag() {
        ltvHomeFeedWrapper.clearReferralFlag()
    }

    fun updateEarnMechanismOffer(welcomeApiResponse: WelcomeApiResponse) {
        // welcomeCard must be non-null or this throws. The wrapper is replaced only when the first
        // offer has at least one scan and the first milestone is completed; otherwise the previous
        // wrapper, at first the injected one, stays. The first milestone is cast to
        // MilestoneCashBack, which throws for any other type.
        val earnMechanismOffers = welcomeApiResponse.welcomeCard!!.earnMechanismOffers
        if (earnMechanismOffers.hasElements()
                && earnMechanismOffers[0]!!.scans.hasElements()
                && WelcomeMilestones.isFirstMilestoneCompleted(welcomeApiResponse)) {
            earnMechanismOfferDataWrapper = EarnMechanismOfferDataWrapper(earnMechanismOffers[0]!!, welcomeApiResponse.milestones[0] as MilestoneCashBack)
        }
    }

    /**
     * With a delay, the post is scheduled on the main looper after that many milliseconds; with
     * null it is posted at once. Either way the shared event receives true.
     */
    fun animateMyBalance(delay: Long? = null) {
        delay?.let {
            Handler(Looper.getMainLooper()).postDelayed({ animateLTVMyBalanceSection.postValue(true) }, it)
        } ?: run {
            animateLTVMyBalanceSection.postValue(true)
        }
    }

    /**
     * Defaults to a 500 ms wait before the balance animation event.
     */
    fun delayAnimation(delay: Long = 500L) {
        animateMyBalance(delay)
    }

    fun isSingleCharacter(text: String) = text.isNonEmpty() && text.length == 1

    /**
     * True only for the stamp whose index equals the progress state's unlockedAnimationIndex,
     * while the unlock animation flag is set and no celebration is playing. For example, index 2
     * with unlockedAnimationIndex 2 but isCelebratoryMoment set gives false.
     */
    fun isUnlockedAt(animationIndex: Int): Boolean {
        return unlockedAnimationIndex == animationIndex
                && isUnlockedIconAnimation
                && !isCelebratoryMoment
    }

    /**
     * Reads milestone.completed, not the done count that isRoundCompleted also checks.
     * getCardHeight uses this to pick its after-progress sizes.
     */
    fun hasMilestoneProgress(): Boolean = earnMechanismOfferDataWrapper.milestone.completed > 0

    /**
     * Both CTA trackers send the same event name. They differ only in the section property, which
     * separates tracker clicks from balance clicks.
     */
    fun trackCtaClick(ctaName: String?) {
        val eventMap = EventPropertyMap().apply {
            setProperty("screen_name", "home")
            setProperty("section", "scan_milestone_tracker")
            setProperty("CTA", ctaName)
        }
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", eventMap)
    }

    fun trackBalanceCtaClick(ctaName: String?) {
        val eventMap = EventPropertyMap().apply {
            setProperty("screen_name", "home")
            setProperty("section", "balance")
            setProperty("CTA", ctaName)
        }
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", eventMap)
    }

    /**
     * Sets a user attribute rather than sending an event. With progressCelebrationIndex at -1 the
     * value stays success_screen_disabled; otherwise [x] becomes the completed scan count, so two
     * completed scans give success_screen_scan_2.
     */
    fun trackScanSuccessImpression() {
        val accountProperties = AnalyticsPropertyMap()
        var abTestValue = "success_screen_disabled"

        if(homeFeedConfigurationProvider.progressCelebrationIndex != -1) {
            val template = "success_screen_scan_[x]"
            abTestValue = template.replace("[x]", countCompletedScans() )
        }

        accountProperties.setProperty("traitEnrichScanSuccessImpressionAbTestIdValue", abTestValue)
        segmentApiManager.setUserAttributes(accountProperties)
    }

    /**
     * done fills the variation, so done "3" gives scan_3_completed. completedMilestoneCount is
     * sent as a number.
     */
    fun trackSuccessCelebrationImpression(done: String, completedMilestoneCount: Int) {
        val eventMap = EventPropertyMap().apply {
            setProperty("screen_name", "home")
            setProperty("app_section", "home")
            setProperty("variation", "scan_[x]_completed".replace("[x]", done))
            setProperty("total_milestone_cards_completed", completedMilestoneCount)
            setProperty("section", "scan_success_celebration")
        }
        segmentApiManager.trackWithScreenViewedCheck("Impression", eventMap)
    }

    fun isMilestoneFreeStepsAvailable(): Boolean = ltvHomeFeedWrapper.getProgressState().milestoneFreeSteps.canShowExtraSteps

    /**
     * The card shows only when the presenter has items and no unlocked-icon animation is pending.
     */
    fun isHomeCardVisible(): Boolean {
        return hasItems() && !ltvHomeFeedWrapper.getProgressState().isUnlockedIconAnimation
    }

    fun hasProgressCelebration(): Boolean = ltvHomeFeedWrapper.getProgressState().milestoneProgressCelebration.canShowProgressCelebration

    fun offerWrapper() = earnMechanismOfferDataWrapper

    /**
     * Throws if the translation comes back null. [VALUE] is replaced with the progress state's
     * bonus points, so 5 points turns "[VALUE]" into "5".
     */
    fun getAnimationTitle(): String {
        val title = translationManager.translate("ltv_homefeed_dollar_unlocked")
        return title!!.replace("[VALUE]", "${ltvHomeFeedWrapper.getProgressState().bonusPoints}")
    }

    @DimenRes
    fun getCardHeight() : Int {
        // The result depends on the number of scans in the offer and whether any milestone step
        // is completed.
        return when(earnMechanismOfferDataWrapper.earnMechanismOffer.scans.size) {
            // Each scan-count band has one size before progress and one after. For example, 3
            // scans with milestone.completed 0 give the before-progress five-stamp height, and
            // with completed 1 the my-progress one. A count of 0 or above 10 falls to the else
            // branch.
            1 -> if (hasMilestoneProgress()) R.dimen.ltv_milestone_card_expanded_height_for_up_to_five_for_my_progress_single_stamp else R.dimen.ltv_milestone_card_default_height
            in 2..5 -> if (hasMilestoneProgress()) R.dimen.ltv_milestone_card_expanded_height_for_up_to_five_for_my_progress else R.dimen.ltv_milestone_card_expanded_height_for_up_to_five_before_my_progress
            in 6..10 -> if (hasMilestoneProgress()) R.dimen.ltv_milestone_card_my_progress_card_height else R.dimen.ltv_milestone_card_default_height
            else -> {
                if (hasMilestoneProgress()) R.dimen.ltv_milestone_card_my_progress_card_height_fourteen_stamps else R.dimen.ltv_milestone_card_expanded_height
            }
        }
    }

    fun milestoneData() = ltvHomeFeedWrapper.getProgressState()

    fun getLineDrawable(): Int {
        // As in getCardHeight, the count is the number of scans in the offer.
        return when(earnMechanismOfferDataWrapper.earnMechanismOffer.scans.size) {
            // Counts 1 to 5 each get their own one-line path. Counts 6 to 10 share the two-line
            // path, and anything else, including 0, gets the three-line path.
            1 -> R.drawable.one_line_snake_one_stamp
            2 -> R.drawable.one_line_snake_two_stamps
            3 -> R.drawable.one_line_snake_three_stamps
            4 -> R.drawable.one_line_snake_four_stamps
            5 -> R.drawable.one_line_snake_five_stamps
            in 6..10 -> R.drawable.two_lines_snake
            else -> R.drawable.three_lines_snake
        }
    }

    /**
     * These getters read the presenter's progress state on each access and cache nothing, so they
     * change as soon as that state is cleared or reset.
     */
    val unlockedAnimationIndex: Int
        get() = ltvHomeFeedWrapper.getProgressState().unlockedAnimationIndex

    val isHasUserScanned: Boolean
        get() = ltvHomeFeedWrapper.getProgressState().hasUserScanned

    val isCelebratoryMoment: Boolean
        get() = ltvHomeFeedWrapper.getProgressState().isCelebratoryMoment

    val isFirstScanAnimation: Boolean
        get() = ltvHomeFeedWrapper.getProgressState().isFirstScanAnimation

    val isCanShowRAFBonusAnimation: Boolean
        get() = ltvHomeFeedWrapper.getProgressState().canShowRAFBonusAnimation

    val isUnlockedIconAnimation: Boolean
        get() = ltvHomeFeedWrapper.getProgressState().isUnlockedIconAnimation

    fun hasItems() = ltvHomeFeedWrapper.getItems().hasElements()

    fun resetFirstTransaction() {
        ltvHomeFeedWrapper.resetFirstTransactionFlag()
    }

    fun clearBonus() {
        ltvHomeFeedWrapper.clearBonusFlag()
    }

    /**
     * Counts the scans marked completed in the current offer and returns the number as text for
     * the attribute template.
     */
    private fun countCompletedScans(): String {
        return offerWrapper()?.earnMechanismOffer?.scans?.filter { it.completed }.orEmptyList().size.toString()
    }

    // Card states as the milestone tracker and its earned overlay read them. Every state that puts
    // the overlay up is cleared by the overlay, so the card goes back to its content afterwards.
    private var roundCompletedShown = false

    /**
     * Delegates to updateEarnMechanismOffer, so the same null and cast rules apply.
     */
    fun setWelcomeResponse(welcomeApiResponse: WelcomeApiResponse) = updateEarnMechanismOffer(welcomeApiResponse)

    /**
     * Tracks the impression first, then clears isCelebratoryMoment in the shared progress state.
     * After that, shouldPlayCelebration is false, and isUnlockedAt and shouldStartStampAnimation
     * are no longer blocked by a celebration.
     */
    fun onMilestoneShown() {
        trackScanSuccessImpression()
        ltvHomeFeedWrapper.getProgressState().isCelebratoryMoment = false
    }

    /**
     * The isX and markXShown methods below are thin aliases. Each check reads a progress flag, and
     * each mark delegates to the presenter's matching clear or reset call.
     */
    fun isFirstScan(): Boolean = isFirstScanAnimation

    fun markFirstScanShown() = resetFirstTransaction()

    fun isRafBonus(): Boolean = isCanShowRAFBonusAnimation

    fun markRafBonusShown() = clearReferralFlag()

    fun isFreeStepsMilestone(): Boolean = isMilestoneFreeStepsAvailable()

    fun markFreeStepsShown() = clearBonus()

    fun isProgressCelebration(): Boolean = hasProgressCelebration()

    fun markProgressCelebrationShown() = clearCelebrationFlag()

    fun trackProgressCelebration(done: String, completed: Int) = trackSuccessCelebrationImpression(done, completed)

    /**
     * Free steps are left out here and reported by isBonusUnlocked instead.
     */
    fun isMilestoneEarned(): Boolean = isFirstScan() || isRafBonus() || isProgressCelebration()

    fun isBonusUnlocked(): Boolean = isFreeStepsMilestone()

    /** A scan that started a new round: the milestone has been completed before and nothing is done yet. */
    fun isRoundCompleted(): Boolean = !roundCompletedShown && isHasUserScanned &&
        earnMechanismOfferDataWrapper.milestone.completed > 0 && earnMechanismOfferDataWrapper.milestone.done == 0

    /**
     * Sets the flag before returning, so isRoundCompleted stays false for the rest of this
     * instance's life; callers check isRoundCompleted first. A new instance from the factory
     * starts with the flag unset. The text uses the milestone's bonus points, not the progress
     * state's.
     */
    fun getRoundCompletedText(): String {
        roundCompletedShown = true
        return translationManager.getTranslatedText("ltv_homefeed_round_completed_description")
            .replace("[VALUE]", earnMechanismOfferDataWrapper.milestone.bonusPoints.toString())
    }

    fun shouldPlayCelebration(): Boolean = isCelebratoryMoment

    fun getMilestoneData() = milestoneData()

    fun scheduleAnimation(delay: Long) = delayAnimation(delay)

    fun isAnimatingStamp(index: Int): Boolean = isUnlockedAt(index)

    /**
     * The same conditions as isUnlockedAt, without the index match.
     */
    fun shouldStartStampAnimation(): Boolean = isUnlockedIconAnimation && !isCelebratoryMoment

    fun hasNextStampAnimation(): Boolean = isUnlockedIconAnimation

    /**
     * Clears the unlock flag before posting, so hasNextStampAnimation and
     * shouldStartStampAnimation turn false. The animation event is posted with no delay.
     */
    fun animateNextStamp() {
        ltvHomeFeedWrapper.getProgressState().isUnlockedIconAnimation = false
        animateMyBalance()
    }

    fun completesMilestone(): Boolean = hasProgressCelebration()

    /**
     * True from 6 scans upward, the same counts that getLineDrawable gives a multi-line path.
     */
    fun isTrackerLayout(): Boolean = earnMechanismOfferDataWrapper.earnMechanismOffer.scans.size > 5

    /**
     * A single character counts as narrow; empty or longer text counts as wide.
     */
    fun isWideCount(text: String): Boolean = !isSingleCharacter(text)

    fun isAfterScan(): Boolean = isHasUserScanned

    fun cardHeightRes(): Int = getCardHeight()

    fun pathBackgroundRes(): Int = getLineDrawable()

    fun trackClick(ctaName: String?) = trackCtaClick(ctaName)

    /**
     * The injected dependencies are handed unchanged to every view model it creates.
     */
    class LtvViewModelFactory @Inject constructor(
            private val segmentApiManager: AnalyticsTracker,
            private val ltvHomeFeedWrapper: ValueRevolutionPresenter,
            private val earnMechanismOfferDataWrapper: EarnMechanismOfferDataWrapper,
            private val translationManager: TranslationStore,
            private val homeFeedConfigurationProvider: HomeFeedConfigReader
    ) : ObjectFactory {
        // Builds a new view model on each call, so per-instance state such as roundCompletedShown
        // starts fresh. The animation event is the one companion instance every time.
        override fun create(): LtvViewModel {

            return LtvViewModel(segmentApiManager,
                    ltvHomeFeedWrapper,
                    earnMechanismOfferDataWrapper,
                    translationManager,
                    animateSignal,
                    homeFeedConfigurationProvider)
        }

        companion object {
            // Shared by every view model this factory creates
            private val animateSignal = SingleLiveEvent<Boolean>()
        }
    }
}
