/*
 * Mutable milestone state holding animation flags, bonus values and copy, plus nested extra-steps
 * and progress-celebration objects; every field is a var, so holders can change it after
 * construction.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

/**
 * unlockedAnimationIndex starts at -1, while every other number starts at 0.
 */
data class LtvMilestoneData(
    var isCelebratoryMoment: Boolean = false,
    var isUnlockedIconAnimation: Boolean = false,
    var unlockedAnimationIndex: Int = -1,
    var isFirstScanAnimation: Boolean = false,
    var bonusPoints: Int = 0,
    var hasUserScanned: Boolean = false,
    var bonusAmount: String = "",
    var bonusTitle: String = "",
    var bonusDescription: String = "",
    var canShowRAFBonusAnimation: Boolean = false,
    var milestoneFreeSteps: MilestoneFreeSteps = MilestoneFreeSteps(),
    var milestoneProgressCelebration: MilestoneProgressCelebration = MilestoneProgressCelebration()
)
