/*
 * Builds the label for the current quarter's payout date from the configured quarterly date
 * strings, filling in a translated month name. Each call reloads the configuration and picks the
 * entry for the quarter that contains the given date. It returns an empty string when the list is
 * null or empty.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.locale.AppLocaleResolver
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class CashBackQuarterFormatter @Inject constructor(
    private val localeManager: AppLocaleResolver,
    private val translationManager: TranslationStore,
    private val cashBackConfigProvider: CashBackConfigLoader
) {
    fun formatQuarterLabel(now: Date): String {
        val cal = Calendar.getInstance(localeManager.getLocale()).apply { time = now }
        val month = cal.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based, so May gives 4 / 3 + 1 = 2 and December gives 11 / 3 + 1 =
        // 4.
        val quarter = month / 3 + 1

        val rewardQuarters = getQuarterlyDates()
        return if (rewardQuarters.isNullOrEmpty()) {
            ""
        } else {
            // Entries are read by quarter, so quarter 2 uses the second entry. A list shorter than
            // the current quarter number throws IndexOutOfBoundsException.
            val quarterDates = rewardQuarters[quarter - 1]
            when(quarter) {
                // Each quarter replaces only its closing month's placeholder. For example, quarter
                // 2 swaps "[common_month_june]" for the translated June, and any other placeholder
                // stays as written.
                1 -> quarterDates.replace("[common_month_march]", translationManager.getTranslatedText("common_month_march"))
                2 -> quarterDates.replace("[common_month_june]", translationManager.getTranslatedText("common_month_june"))
                3 -> quarterDates.replace("[common_month_september]", translationManager.getTranslatedText("common_month_september"))
                4 -> quarterDates.replace("[common_month_december]", translationManager.getTranslatedText("common_month_december"))
                else -> ""
            }
        }
    }

    private fun getQuarterlyDates(): List<String>? {
        // The list is logged under "CashBack" before it is returned, even when it is null.
        return cashBackConfigProvider.loadConfiguration().autoPayOutQuarterlyDates
            .also { Logger.debug("CashBack", "autoPayOutQuarterlyDates", it) }
    }
}
