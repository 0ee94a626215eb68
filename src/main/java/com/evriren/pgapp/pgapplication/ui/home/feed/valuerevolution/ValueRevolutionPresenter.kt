/*
 * Turns a scan response into the state the home feed shows after a receipt scan: a list of reward
 * rows, a tracker promo entry and a milestone progress object. handleScanResponse is the entry
 * point. It rebuilds the rows, may then replace the tracker entry, fills the progress object, and
 * last asks the cache helper to delete its files. The progress object is one shared instance
 * changed in place, so callers read it and switch single animation flags off through the clear and
 * reset methods. Currency prefixes appear only when the profile's user tag is in the value test
 * group.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import com.evriren.pgapp.api.models.Analytics
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.responses.ScanResponse
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProvider
import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader
import com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessConfigProvider
import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.firstNonNullInt
import com.evriren.pgapp.pgapplication.utilities.extensions.intOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.orEmptyList
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import javax.inject.Inject

class ValueRevolutionPresenter @Inject constructor(
    private val translationManager: TranslationStore,
    private val cashBackBalanceProvider: CashBackBalanceProvider,
    private val cashBackConfigProvider: CashBackConfigLoader,
    private val valueTestGroupsConfigurationMapper: ValueTestGroupResolver,
    private val globalData: SplashState,
    private val scanSuccessConfigProvider: ScanSuccessConfigProvider,
    private val valueRevolutionCacheHelper: ValueRevolutionCacheHelper,
    private val homeFeedConfigurationProvider: HomeFeedConfigReader
) {

    /**
     * Only setAmount and getAmount touch this value; nothing in this class derives it from a scan.
     */
    private var amount: Double? = null
    /**
     * Replaced by a new object rather than changed in place, so a reference taken earlier from
     * getTrackerState goes stale after reset or a special bonus.
     */
    private var trackerState: LtvBalanceData = LtvBalanceData()
    /**
     * getItems hands out this same list, so callers see every later clear and addition.
     */
    private val items = mutableListOf<LtvBalanceData>()
    /**
     * Never replaced, only changed in place. Fields that a scan does not set keep their earlier
     * values until a reset or clear method turns them off.
     */
    private val progressState: LtvMilestoneData = LtvMilestoneData()

    private fun addPlusPrefix(value: String) = "+$value"
    /**
     * A missing profile falls back to a default Profile, and the test-group check runs on its
     * userTag.
     */
    private fun getProfile(): Profile = globalData.profile ?: Profile()
    /**
     * Empty outside the test group, so formatAmount then yields only the formatted balance.
     */
    private fun getCurrencyPrefix() = if (isUserInTestGroup()) cashBackConfigProvider.loadConfiguration().currencySymbol.nullToEmpty() else ""
    private fun formatAmount(amountText: String) = "${getCurrencyPrefix()}${cashBackBalanceProvider.formatCashBalance(amountText)}"

    private fun productSize(product: Analytics.Product?): String = product?.size.nullToEmpty()

    // Returns the description key only when a translation exists for it.
    private fun resolveExtraStepDescription(stepText: String, translator: TranslationStore): String {
        // Only the text before the first comma counts: "abc, def" gives key "abc" and step key
        // "abc_extra_step_description".
        val key = stepText.split(",").firstOrNull()?.trim().orEmpty()

        if (key.isEmpty()) {
            return ""
        }

        val stepKey = "${key}_extra_step_description"
        val translated = translator.getTranslatedText(stepKey)
        // A result equal to the key itself counts as having no translation. The key is returned,
        // not the translated text.
        return if (translated.isNotEmpty() && translated != stepKey) stepKey else ""
    }

    private fun isReferred(response: ScanResponse) = response.analytics?.transactions?.isReferred.orFalse()
    private fun isUserInTestGroup(): Boolean = valueTestGroupsConfigurationMapper.isInTestGroup(getProfile().userTag)

    private fun updateLtvProgress(response: ScanResponse) {
        val analytics = response.analytics
        val productType = analytics?.product?.type?.lowercase().nullToEmpty()
        // Only the first milestone is used. Without one, this scan changes nothing in
        // progressState.
        val back = analytics?.cashBack?.milestone?.getOrNull(0)

        val bonus = analytics?.points?.bonus.intOrZero()
        val unlockedTypes = scanSuccessConfigProvider.getConfiguration().ltvMilestoneStepUnlockedTypes.orEmptyList()

        progressState.run {
            if (back != null) {
                bonusPoints = bonus
                hasUserScanned = true
                if (unlockedTypes.any { productType == it.lowercase() }) {
                    isUnlockedIconAnimation = true
                    // Stored as done minus one, so done 3 gives index 2. The celebration check
                    // below adds the 1 back.
                    unlockedAnimationIndex = back.done - 1
                }
                // A null or non-numeric celebrationBonus gives false, "0" gives false and "5"
                // gives true.
                isCelebratoryMoment = response.analytics?.celebrationBonus?.toIntOrNull().let {
                    it != null && it > 0
                }
                isFirstScanAnimation = analytics?.transactions?.isFirst.orFalse()
                if (isReferred(response)) {
                    canShowRAFBonusAnimation = true
                    bonusTitle = translationManager.getTranslatedText("ltv_homefeed_tracker_bonus_title")
                    bonusDescription = translationManager.getTranslatedText("ltv_homefeed_tracker_bonus_description")
                    // The prefix is empty outside the test group. In the test group, 50 points
                    // with a currency symbol becomes "+" followed by that symbol and 50.
                    bonusAmount = "+${getCurrencyPrefix()}${response.points.intOrZero()}"
                }
                milestoneFreeSteps = MilestoneFreeSteps(
                    canShowExtraSteps = back.bonusScans > 0,
                    stepCount = back.bonusScans,
                    promoKey = resolveExtraStepDescription(
                        response.promoCode.coalesceNullable(),
                        translationManager
                    )
                )
                // Matches only when a configured index exists (not -1), equals
                // unlockedAnimationIndex + 1 and no celebratory moment is showing. If the unlock
                // branch did not run on this scan, the index still holds its earlier value, or -1
                // after resetProgressState.
                val isCelebrationMatch = homeFeedConfigurationProvider.progressCelebrationIndex != -1 &&
                        homeFeedConfigurationProvider.progressCelebrationIndex == unlockedAnimationIndex + 1 && !isCelebratoryMoment
                val titleText = translationManager.getTranslatedText(homeFeedConfigurationProvider.progressCelebrationTitle)
                val descriptionText = translationManager.getTranslatedText(homeFeedConfigurationProvider.progressCelebrationDescription)
                val doneText = back.done.firstNonNullInt().toString()
                val completedCount = back.completed.firstNonNullInt()
                milestoneProgressCelebration = MilestoneProgressCelebration(
                    isCelebrationMatch,
                    titleText,
                    descriptionText,
                    doneText,
                    completedCount
                )
            }
        }
    }

    private fun updateSpecialBonus(response: ScanResponse) {
        // Without analytics, the tracker keeps whatever state it had.
        val analytics = response.analytics ?: return

        // Only replace the tracker's promo copy when this scan contains the
        // special-bonus analytics math row with a positive value.
        analytics.math.firstOrNull { math ->
            math.earnKey == "scan_success_LTV_special_bonus" &&
                    math.earnValue.toDoubleOrNull() != null &&
                    (math.earnValue.toDoubleOrNull() ?: 0.0) > 0.0
        }?.let {
            val title = translationManager.getTranslatedText("scan_success_LTV_special_bonus")
            // Unlike the reward rows, the special bonus amount gets only a plus sign and no
            // currency formatting: "2.5" becomes "+2.5".
            val amount = addPlusPrefix(it.earnValue.nullToEmpty())
            trackerState = LtvBalanceData(promoAmount = amount, promoDescription = title, canShowAnimation = true)
        }
    }

    private fun buildRewardItems(response: ScanResponse) {
        val analytics = response.analytics ?: return
        // Clearing comes after the analytics check, so a response without analytics leaves the
        // previous rows in place.
        items.clear()
        // Builds one row per math entry. For example, earnValue "10" becomes "+" plus the currency
        // prefix plus the formatted balance, and "[COUNT]" in the label becomes the product size.
        // Every row carries the same total points.
        items.addAll(
            analytics.math.map { math ->
                LtvBalanceData(
                    mathKey = addPlusPrefix(formatAmount(math.earnValue.nullToEmpty())),
                    mathValue = translationManager.getTranslatedText(math.earnKey).replace("[COUNT]", productSize(analytics.product)),
                    points = formatAmount(response.pointsAsDouble.toString()),
                )
            }
        )
        // The unlocked-reward row always comes after the math rows, and the special bonus is
        // checked last.
        addUnlockedRewardItem(response)
        updateSpecialBonus(response)
    }

    private fun addUnlockedRewardItem(response: ScanResponse) {
        if (response.analytics?.isUnlockedMultipleRewards.orFalse()) {
            val rewardText = translationManager.getTranslatedText("ltv_homefeed_mybalance_reward_unlocked")
            items.add(
                LtvBalanceData(
                    mathValue = rewardText,
                    isRewardUnlocked = true,
                )
            )
        }
    }

    /**
     * Leaves progressState and amount untouched.
     */
    fun reset() {
        items.clear()
        trackerState = LtvBalanceData()
    }

    fun getProgressState() = progressState

    fun getTrackerState() = trackerState

    fun getItems() = items

    fun getAmount() = amount

    /**
     * True only when addUnlockedRewardItem appended its row on the last rebuild.
     */
    fun hasHighlightedItem() = items.any { it.isRewardUnlocked }

    fun handleScanResponse(scanResponse: ScanResponse) {
        // Rows are rebuilt before progress is updated. The cache delete runs even when the
        // response has no analytics.
        buildRewardItems(scanResponse)
        updateLtvProgress(scanResponse)
        valueRevolutionCacheHelper.deleteUsValueFiles()
    }

    fun resetFirstTransactionFlag() {
        progressState.isFirstScanAnimation = false
    }

    fun clearBonusFlag() {
        progressState.milestoneFreeSteps.canShowExtraSteps = false
    }

    /**
     * Leaves bonus texts, bonusPoints and milestoneProgressCelebration as they are.
     * clearCelebrationFlag handles the celebration.
     */
    fun resetProgressState() {
        progressState.isCelebratoryMoment = false
        progressState.isUnlockedIconAnimation = false
        progressState.unlockedAnimationIndex = -1
        progressState.isFirstScanAnimation = false
        progressState.hasUserScanned = false
        progressState.canShowRAFBonusAnimation =false
        progressState.milestoneFreeSteps.canShowExtraSteps = false
    }

    fun clearCelebrationFlag() {
        progressState.milestoneProgressCelebration.canShowProgressCelebration = false
    }

    fun clearReferralFlag() {
        progressState.canShowRAFBonusAnimation = false
    }

    fun setAmount(value: Double?) {
        amount = value
    }
}
