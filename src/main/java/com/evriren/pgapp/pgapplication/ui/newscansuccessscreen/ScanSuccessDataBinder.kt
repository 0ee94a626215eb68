/*
 * Turns a ScanResponse into a NewScanSuccessDTO. Each public create method calls
 * buildScanSuccessModel with its celebration type and then overwrites the animation texts.
 * buildScanSuccessModel chooses the headline and icon from the product type, and it formats the
 * earned points and the profile balance. It then fills the maths list and, depending on the remote
 * config variant, either the NBA card or the control-group buttons. Membership in the value test
 * group, read from the profile's userTag, adds the currency prefix to amounts and hides the coin.
 * Config, profile and test-group membership are read again on each call, not cached.
 */
package com.evriren.pgapp.pgapplication.ui.newscansuccessscreen

import android.view.View
import com.evriren.pgapp.api.models.Analytics
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.responses.ScanResponse
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProvider
import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader
import com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessConfigProvider
import com.evriren.pgapp.pgapplication.ui.scanning.nbanewscansuccess.BonusScanSuccessFragment
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.NbaRewardTrackingFragment
import com.evriren.pgapp.pgapplication.ui.uiutilities.CelebrationType
import com.evriren.pgapp.pgapplication.ui.uiutilities.NbaOfferType
import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

/**
 * Builds the NewScanSuccessDTO for each celebration type from a ScanResponse, using translated
 * labels, the user's profile balance, value-test-group currency formatting and the remote
 * scan-success config.
 */
class ScanSuccessDataBinder @Inject constructor(
    private val translationManager: TranslationStore,
    private val cashBackConfigProvider: CashBackConfigLoader,
    private val globalData: SplashState,
    private val valueTestGroupsConfigurationMapper: ValueTestGroupResolver,
    private val cashBackBalanceProvider: CashBackBalanceProvider,
    private val scanSuccessConfigProvider: ScanSuccessConfigProvider
) {
    companion object {
        /**
         * A local alias so visibility assignments read the same as View.VISIBLE.
         */
        private const val GONE = View.GONE
    }

    /**
     * Turns "5" into "+5" and adds no sign check, so a value that already starts with a sign still
     * gets a plus.
     */
    private fun withPlusPrefix(value: String) = "+$value"

    private fun buildScanSuccessModel(
        celebrationType: CelebrationType,
        response: ScanResponse
    ): NewScanSuccessDTO {

        // When analytics or product is missing, the result is an empty default DTO with no labels,
        // math, NBA card or flags set; the create methods still add their animation text on top.
        val analytics = response.analytics ?: return NewScanSuccessDTO()
        val product = analytics.product ?: return NewScanSuccessDTO()

        return NewScanSuccessDTO().apply {
            // Base views
            baseViews.apply {
                // The unassigned branch must come before the plain diaper branch. A diaper whose
                // brand contains "unassigned" in any letter case, or that has no size, would
                // otherwise get a size title with an empty [COUNT].
                when {
                    isDiaper(product) && (product.brand.lowercase().contains("unassigned")
                            || product.size.isNullOrEmpty()) -> {
                        scanInfoLabel = translate("scan_success_title_you_earned")
                        scanInfoLabelIcon = R.drawable.ic_new_scan_unassigned
                    }

                    isDiaper(product) -> {
                        scanInfoLabelIcon = getScanIconRes(celebrationType)
                        scanInfoLabel = getScanSuccessTitle(celebrationType)
                            .replace("[COUNT]", getProductSize(product))
                    }

                    isWipes(product) -> {
                        scanInfoLabelIcon = R.drawable.ic_new_scan_wipes
                        scanInfoLabel = translate("scan_success_title_wipes")
                    }

                    else -> {
                        // Only product types other than diapers and wipes reach this branch, and
                        // for them the icon is hidden rather than replaced.
                        shouldShowScanInfoLabelIcon = GONE
                        scanInfoLabel = translate("scan_success_title_you_earned")
                    }
                }

                // The Double is turned into text first, for example 5.0 becomes "5.0", which
                // formatCashBalance then formats before the optional currency prefix is added.
                earnedAmountLabel = formatPoints(response.pointsAsDouble.toString())

                // The balance comes from the profile, so a missing profile falls back to the
                // default Profile()'s balance.
                yourBalanceInfoLabel = translate("scan_success_common_your_balance")
                    .replace(
                        "[POINTS]",
                        formatPoints(getProfile().userBalance.toString())
                    )
            }

            // Math + NBA card
            populateMathEarnings(response, this)
            // Runs after the maths list is filled and sets either the NBA card or the
            // control-group buttons.
            applyCardVariant(response, this) //NBA Card

            // Other UI flags
            shouldShowCoin = getBalanceVisibility()
            // Copied straight from the response and not derived from the earned amount.
            noPointsEarned = response.isNoPointsEarned
        }
    }

    /**
     * The bonus gets the same currency prefix as other amounts but is not passed through
     * formatCashBalance; a null bonus leaves only the prefix.
     */
    private fun buildCelebrationText(response: ScanResponse): String =
        getCurrencyPrefix() + (response.analytics?.celebrationBonus).nullToEmpty()

    private fun getProfile(): Profile = globalData.profile ?: Profile()

    /**
     * The prefix is empty outside the value test group, and also when the configured currency
     * symbol is null.
     */
    private fun getCurrencyPrefix(): String {
        return if (isInValueTestGroup()) {
            (cashBackConfigProvider.loadConfiguration().currencySymbol).nullToEmpty()
        } else ""
    }

    /**
     * The prefix goes in front of whatever formatCashBalance returns, so amounts in the test group
     * read as symbol followed by the formatted value.
     */
    private fun formatPoints(value: String): String =
        getCurrencyPrefix() + cashBackBalanceProvider.formatCashBalance(value)

    private fun getProductSize(product: Analytics.Product?): String =
        (product?.size).nullToEmpty()

    /**
     * RAF and BONUS_CELEBRATION share the bonus-unlocked title, and all other types share the
     * size-scanned title that holds the [COUNT] placeholder.
     */
    private fun getScanSuccessTitle(celebrationType: CelebrationType): String =
        when (celebrationType) {
            CelebrationType.RAF -> translate("scan_success_title_bonus_unlocked")
            CelebrationType.DEFAULT_CASE -> translate("scan_success_title_size_scanned")
            CelebrationType.SIZE_CHANGE -> translate("scan_success_title_size_scanned")
            CelebrationType.BONUS_CELEBRATION -> translate("scan_success_title_bonus_unlocked")
            CelebrationType.FIRST_SCAN -> translate("scan_success_title_size_scanned")
            CelebrationType.PREEMIES_CELEBRATION->translate("scan_success_title_size_scanned")
        }

    /**
     * RAF diapers reuse the unassigned icon, and every other celebration type gets the diaper
     * icon.
     */
    private fun getScanIconRes(celebrationType: CelebrationType): Int =
        if (celebrationType == CelebrationType.RAF) R.drawable.ic_new_scan_unassigned
        else R.drawable.ic_new_scan_diaper

    private fun translate(key: String): String =
        translationManager.translate(key)

    //Check nbaCardVariant to mutate model if needed
    private fun applyCardVariant(response: ScanResponse, dto: NewScanSuccessDTO) {
        // An exact string match; any other variant value, including an empty or unknown one, shows
        // the NBA card.
        if (scanSuccessConfigProvider.getConfiguration().nbaCardVariant == "CONTROL_GROUP") {
            applyControlGroupOptions(dto)
        } else {
            populateNbaCard(response, dto)
        }
    }

    // Used to show the alternate option buttons instead of the card
    private fun applyControlGroupOptions(dto: NewScanSuccessDTO) {
        // Each button follows its own config flag, and canShowBottomCTAs is true when at least one
        // of them is visible. For example, if showScanAnotherOption is false and
        // showLetsSeeRewardOption is true, canShowBottomCTAs is true. canShowNBACard is left unset
        // on this path.
        dto.showScanAnotherOption = if (scanSuccessConfigProvider.getConfiguration().showScanAnotherOption) View.VISIBLE else GONE
        dto.showLetsSeeRewardOption = if (scanSuccessConfigProvider.getConfiguration().showLetsSeeRewardOption) View.VISIBLE else GONE
        dto.canShowBottomCTAs = (dto.showScanAnotherOption == View.VISIBLE || dto.showLetsSeeRewardOption == View.VISIBLE)
    }

    private fun populateMathEarnings(response: ScanResponse, dto: NewScanSuccessDTO) {
        val analytics = response.analytics ?: return

        if (shouldShowMath(analytics)) {
            dto.shouldShowMathsView = View.VISIBLE
            // Appends one row per math item; the label is the translated earnKey with [COUNT] set
            // to the product size. The value for earnValue "10" is "+" plus the prefix and
            // formatCashBalance("10"), and a null earnValue is formatted from an empty string.
            dto.mathsList.addAll(
                analytics.math.map { item ->
                    ScanResultItem(
                        label = translate(item.earnKey).replace(
                            "[COUNT]",
                            getProductSize(analytics.product)
                        ),
                        value = withPlusPrefix(formatPoints((item.earnValue).nullToEmpty()))
                    )
                }
            )
        } else {
            dto.shouldShowMathsView = View.GONE
        }
    }

    //Render the card
    private fun populateNbaCard(response: ScanResponse, dto: NewScanSuccessDTO) {

        // The card is always shown on this path, and only the fragment inside it varies.
        dto.canShowNBACard = true

        // A next-scan bonus gets the bonus fragment tagged NBA_NEXT_SCAN_BONUS, and other
        // responses get the reward-tracking fragment with NBACard's default offer type.
        if (response.analytics.isNextScanBonus) {
            dto.nbaCard = NBACard(
                BonusScanSuccessFragment.newInstance(),
                NbaOfferType.NBA_NEXT_SCAN_BONUS
            )
        } else {
            dto.nbaCard = NBACard(
                NbaRewardTrackingFragment.newInstance()
            )
        }
    }

    /**
     * Both type checks lowercase the value first, so "Diapers" and "DIAPERS" match, but
     * surrounding spaces do not.
     */
    private fun isDiaper(product: Analytics.Product) = product.type.lowercase() == "diapers"
    private fun isWipes(product: Analytics.Product) = product.type.lowercase() == "wipes"


    /**
     * Called for every currency prefix and coin decision, so a profile change between calls can
     * give mixed formatting within one DTO.
     */
    private fun isInValueTestGroup(): Boolean =
        valueTestGroupsConfigurationMapper.isInTestGroup(getProfile().userTag)

    /**
     * The coin is hidden exactly when amounts carry the currency prefix.
     */
    private fun getBalanceVisibility(): Int =
        if (isInValueTestGroup()) View.GONE else View.VISIBLE

    // Math is shown only when enabled in the config and present in the response
    private fun shouldShowMath(analytics: Analytics?): Boolean {
        // The config flag alone is not enough; a null or empty math list also hides the maths
        // view.
        return scanSuccessConfigProvider.getConfiguration().showMath &&
                !analytics?.math.isNullOrEmpty()
    }

    // for bonus celebration
    fun createBonusCelebration(scanResponse: ScanResponse): NewScanSuccessDTO =
        buildScanSuccessModel(CelebrationType.BONUS_CELEBRATION, scanResponse).apply {
            animationViews.apply {
                titleLabel = translate("scan_success_animation_title_bonus")
                // [POINTS] is filled with the celebration bonus, not the earned points, so a null
                // bonus shows only the currency prefix or nothing.
                placeHolderLabel = translate("scan_success_animation_placeholder_points_bonus")
                    .replace("[POINTS]", buildCelebrationText(scanResponse))
                shouldShowAnimation = true
            }
        }

    // fallback screen
    fun createDefaultScanSuccess(scanResponse: ScanResponse): NewScanSuccessDTO =
        buildScanSuccessModel(CelebrationType.DEFAULT_CASE, scanResponse).apply {
            animationViews.apply {
                titleLabel = translate("scan_success_animation_title_bonus")
                placeHolderLabel = translate("scan_success_animation_placeholder_raf")
                // Animation is off for the fallback screen, yet its texts are still set, borrowing
                // the bonus title and the RAF placeholder.
                shouldShowAnimation = false
            }
        }

    // First scan
    fun createFirstScan(scanResponse: ScanResponse): NewScanSuccessDTO =
        buildScanSuccessModel(CelebrationType.FIRST_SCAN, scanResponse).apply {
            animationViews.apply {
                titleLabel = translate("scan_success_animation_title_first_scan")
                placeHolderLabel = translate("scan_success_animation_placeholder_first_scan")
                shouldShowAnimation = true
            }
        }

    //Preemies Donation
    fun createPreemiesCelebration(scanResponse: ScanResponse): NewScanSuccessDTO =
        buildScanSuccessModel(CelebrationType.PREEMIES_CELEBRATION, scanResponse).apply {
            animationViews.apply {
                titleLabel = translate("scan_success_animation_title_preemies_donation")
                // Unlike the other types, the placeholder here uses a description key and has no
                // placeholder to replace.
                placeHolderLabel = translate("scan_success_animation_description_preemies_donation")
                shouldShowAnimation = true
            }
        }

    // RAF celebration
    fun createRaf(scanResponse: ScanResponse): NewScanSuccessDTO =
        buildScanSuccessModel(CelebrationType.RAF, scanResponse).apply {
            animationViews.apply {
                titleLabel = translate("scan_success_animation_title_raf")
                placeHolderLabel = translate("scan_success_animation_placeholder_raf")
                shouldShowAnimation = true
            }
        }

    // Size change
    fun createSizeChange(scanResponse: ScanResponse
    ): NewScanSuccessDTO = buildScanSuccessModel(CelebrationType.SIZE_CHANGE, scanResponse).apply {
        animationViews.apply {
            titleLabel = translate("scan_success_animation_title_size_change")
            placeHolderLabel = translate("scan_success_animation_placeholder_growing")
            shouldShowAnimation = true
        }
    }

}
