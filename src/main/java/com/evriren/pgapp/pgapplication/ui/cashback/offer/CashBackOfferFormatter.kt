package com.evriren.pgapp.pgapplication.ui.cashback.offer

import com.evriren.pgapp.api.models.MilestoneCashBack
import com.evriren.pgapp.pgapplication.translation.TranslationStore

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * This class only use to show data in offer item
 */
class CashBackOfferFormatter @Inject constructor(
    private val translationManager: TranslationStore,
    private val offerCashBackExpiryHelper: OfferExpiryFormatter
) {
    /**
     * Compared with milestone.type as an exact, case-sensitive match.
     */
    private val spentType = "spent"

    /**
     * This method returns promo completed text
     */
    fun getPromoCompletedText(): String {
        return translationManager.getTranslatedText("notification_tab_cash_back_groups_promo_completed")
    }

    /**
     * This method returns promo completed times text
     */
    fun getPromoCompletedTimesText(cashBackOfferItem: CashBackOfferItem): String {
        val promoCompletedText =
            translationManager.getTranslatedText("notification_tab_cash_back_groups_promo_completed_times")
        // Substitutes the completed count from the first rule stat for [PROMO_COMPLETED].
        return promoCompletedText.replace("[PROMO_COMPLETED]", "${getCompletedCount(cashBackOfferItem)}")
    }

    /**
     * This method returns the content
     */
    fun getOfferContent(cashBackOfferItem: CashBackOfferItem): String {
        return cashBackOfferItem.description
    }

    /**
     * This method returns expiry text
     */
    fun getExpiryText(cashBackOfferItem: CashBackOfferItem): String {

        val card = cashBackOfferItem.card
        val expiryText: String
        if (card != null) {
            val expiresAt = card.expiresAt
            // expiresAt is in seconds. A value of 0 or less, or a card the helper reports as not
            // expiring, gives empty text.
            if (expiresAt > 0 && !offerCashBackExpiryHelper.isNotExpiring(cashBackOfferItem.card)) {
                // Whole days, truncated toward zero. For example, an expiry 3.5 days ahead gives
                // 3, and one 10 hours ahead gives 0.
                val diff = TimeUnit.MILLISECONDS.toDays(
                    expiresAt * 1000L - Calendar.getInstance().timeInMillis
                )
                // An empty string stands in when the helper returns no text.
                expiryText = offerCashBackExpiryHelper.formatExpiry(diff) ?: ""
            } else {
                expiryText = ""
            }
        } else {
            expiryText = ""
        }

        return expiryText
    }

    /**
     * This method returns single scan left text
     */
    fun getSingleScanLeftText(): String {
        val scanText =
            translationManager.getTranslatedText("notification_tab_cash_back_single_scan_left")
        return scanText.replace("[NO_OF_SCAN]", "1")
    }

    /**
     * This method returns Is the milestone completed
     */
    fun isCompleted(cashBackOfferItem: CashBackOfferItem): Boolean {
        return (getCompletedCount(cashBackOfferItem) > 0)
    }

    /**
     * This method returns no of days until offer expiry
     */
    fun getDaysUntilExpiry(cashBackOfferItem: CashBackOfferItem): Int {
        // A missing card counts as 0 days.
        val card = cashBackOfferItem.card ?: return 0
        val expiresAt = card.expiresAt
        return when {
            // Seconds are converted to milliseconds before subtracting the current time. A past
            // expiry gives 0 or a negative day count.
            expiresAt > 0 -> TimeUnit.MILLISECONDS.toDays(
                expiresAt * 1000L - Calendar.getInstance().timeInMillis
            ).toInt()
            else -> expiresAt.toInt()
        }
    }

    /**
     * This method returns Based on no of completions
     */
    fun isMultiStepRequired(cashBackOfferItem: CashBackOfferItem): Boolean {
        val milestone = cashBackOfferItem.milestone ?: return false
        // Only the first rule stat is consulted. More than one required completion means the offer
        // has multiple steps.
        return milestone.vMMemberRuleStats
            .isNotEmpty() && milestone.vMMemberRuleStats[0].required > 1
    }

    /**
     * This method returns offer type, are they spent type
     */
    fun isSpentType(cashBackOfferItem: CashBackOfferItem): Boolean {
        return spentType == cashBackOfferItem.milestone!!.type
    }

    /**
     * This method returns get code
     */
    fun getOfferCode(cashBackOfferItem: CashBackOfferItem): String {
        return cashBackOfferItem.milestone!!.code
    }

    /**
     * This method returns Based on completion type
     */
    fun isRecurring(cashBackOfferItem: CashBackOfferItem): Boolean {
        return cashBackOfferItem.milestone!!.recurring
    }

    /**
     * This method returns get scans left
     */
    fun getScansLeftText(cashBackOfferItem: CashBackOfferItem): String {
        // The fraction is dropped, so 2.9 scans left shows as 2.
        val left = getLeftCount(cashBackOfferItem).toInt()
        if (left > 1) {
            val scanText =
                translationManager.getTranslatedText("notification_tab_cash_back_scans_left")
            return scanText.replace("[NO_OF_SCAN]", "$left")
        }

        // Any count of 1 or less, including 0, falls back to the single-scan text.
        return getSingleScanLeftText()
    }

    /**
     * This method returns based on left
     */
    fun getLeftCount(cashBackOfferItem: CashBackOfferItem): Double {
        // Returns 0 when there is no milestone or no rule stats, before the non-null assertion
        // below is reached.
        if (!hasRuleStats(cashBackOfferItem.milestone)) return 0.toDouble()
        val milestone = cashBackOfferItem.milestone!!
        return milestone.vMMemberRuleStats[0].left.toDouble()
    }

    /**
     * This method returns based on completed
     */
    private fun getCompletedCount(cashBackOfferItem: CashBackOfferItem): Int {
        val milestone = cashBackOfferItem.milestone!!
        return milestone.vMMemberRuleStats[0].completed.toInt()
    }

    /**
     * This method returns based on rule
     */
    fun getDoneCount(cashBackOfferItem: CashBackOfferItem): Double {
        // Uses the same guard as getLeftCount, with 0 as the fallback.
        if (!hasRuleStats(cashBackOfferItem.milestone)) return 0.toDouble()
        val milestone = cashBackOfferItem.milestone!!
        return milestone.vMMemberRuleStats[0].done.toDouble()
    }

    fun getRecurringOfferText(): String {
        return translationManager.getTranslatedText("notification_tab_cash_back_groups_promo_recurring_offer")
    }

    /**
     * True only when a milestone exists and has at least one rule stat, which the index-0 reads
     * depend on.
     */
    fun hasRuleStats(milestoneCashBack: MilestoneCashBack?): Boolean {
        return (milestoneCashBack != null && milestoneCashBack.vMMemberRuleStats.isNotEmpty())
    }
}
