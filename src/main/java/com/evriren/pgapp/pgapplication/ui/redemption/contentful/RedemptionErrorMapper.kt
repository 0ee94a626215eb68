/*
 * Turns a redemption error code into the content of an error dialog and, separately, into a place
 * to navigate to. buildErrorDialog first asks the injected configuration provider whether the code
 * belongs to the configured MICS set. If it does not, it looks the code up in a fixed table, and
 * any unknown code gets a generic technical-issue dialog. getErrorNavigation uses its own short
 * list and never consults the provider, so the two methods share no state and can be called in
 * either order.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.pg.clubpampers.android.pl.R
import com.pg.daos.CustomErrorDialogDTO

import javax.inject.Inject

/**
 * The provider is the only dependency and the class keeps nothing between calls, so one instance
 * can serve any number of lookups.
 */
class RedemptionErrorMapper @Inject constructor(private val catalogueConfigurationProvider: CatalogueConfigurationProvider) {

    /**
     * Every dialog built here uses the same exclamation icon, and the other text fields are string
     * keys resolved elsewhere. For the listed codes the tag is the code followed by "Dialog",
     * while the MICS and fallback dialogs get fixed tags.
     */
    fun buildErrorDialog(errorCode: String): CustomErrorDialogDTO {
        // This check runs before the table, so it takes priority: a code the provider reports and
        // the table also lists, such as "promo_already_redeemed", would get the MICS dialog
        // instead.
        if (catalogueConfigurationProvider.containsMicsError(errorCode)) {
            return CustomErrorDialogDTO(
                iconResource = R.drawable.ic_exclamation,
                titleKey = "catalogue_redemption_mics_error_title",
                descriptionKey = "catalogue_redemption_mics_error_description",
                primaryButtonKey = "catalogue_redemption_mics_error_cta",
                tag = "MICS_ERRORSDialog"
            )
        }

        // Matching is exact, case-sensitive string equality, so "Daily_redemption_limit_reached"
        // or an empty string falls through to else. The cashout period cases reuse the title and
        // CTA keys of the non-cashout period cases and differ only in description key and tag.
        return when (errorCode) {
            "reward_redemption_limit_reached" -> CustomErrorDialogDTO(
                iconResource = R.drawable.ic_exclamation,
                titleKey = "catalogue_redemption_error_limit_reached_title",
                descriptionKey = "catalogue_redemption_error_limit_reached_description",
                primaryButtonKey = "catalogue_redemption_error_limit_reached_cta",
                tag = "reward_redemption_limit_reachedDialog"
            )
            "cashout_feature_disabled" -> CustomErrorDialogDTO(
                iconResource = R.drawable.ic_exclamation,
                titleKey = "catalogue_reward_cash_out_braze_error_title",
                descriptionKey = "catalogue_reward_cash_out_braze_error_description",
                primaryButtonKey = "catalogue_reward_cash_out_braze_error_cta",
                tag = "cashout_feature_disabledDialog"
            )
            "daily_cashout_redemption_limit_reached" -> CustomErrorDialogDTO(
                iconResource = R.drawable.ic_exclamation,
                titleKey = "catalogue_redemption_error_daily_scan_limit_title",
                descriptionKey = "cashout_catalogue_redemption_error_daily_limit_description",
                primaryButtonKey = "catalogue_redemption_error_daily_scan_limit_cta",
                tag = "daily_cashout_redemption_limit_reachedDialog"
            )
            "weekly_cashout_redemption_limit_reached" -> CustomErrorDialogDTO(
                iconResource = R.drawable.ic_exclamation,
                titleKey = "catalogue_redemption_error_weekly_scan_limit_title",
                descriptionKey = "cashout_catalogue_redemption_error_weekly_limit_description",
                primaryButtonKey = "catalogue_redemption_error_weekly_scan_limit_cta",
                tag = "weekly_cashout_redemption_limit_reachedDialog"
            )

            "monthly_cashout_redemption_limit_reached" -> CustomErrorDialogDTO(
                iconResource = R.drawable.ic_exclamation,
                titleKey = "catalogue_redemption_error_monthly_scan_limit_title",
                descriptionKey = "cashout_catalogue_redemption_error_monthly_limit_description",
                primaryButtonKey = "catalogue_redemption_error_monthly_scan_limit_cta",
                tag = "monthly_cashout_redemption_limit_reachedDialog"
            )
            "daily_redemption_limit_reached" -> CustomErrorDialogDTO(
                iconResource = R.drawable.ic_exclamation,
                titleKey = "catalogue_redemption_error_daily_scan_limit_title",
                descriptionKey = "catalogue_redemption_error_daily_scan_limit_description",
                primaryButtonKey = "catalogue_redemption_error_daily_scan_limit_cta",
                tag = "daily_redemption_limit_reachedDialog"
            )
            "weekly_redemption_limit_reached" -> CustomErrorDialogDTO(
                iconResource = R.drawable.ic_exclamation,
                titleKey = "catalogue_redemption_error_weekly_scan_limit_title",
                descriptionKey = "catalogue_redemption_error_weekly_scan_limit_description",
                primaryButtonKey = "catalogue_redemption_error_weekly_scan_limit_cta",
                tag = "weekly_redemption_limit_reachedDialog"
            )
            "monthly_redemption_limit_reached" -> CustomErrorDialogDTO(
                iconResource = R.drawable.ic_exclamation,
                titleKey = "catalogue_redemption_error_monthly_scan_limit_title",
                descriptionKey = "catalogue_redemption_error_monthly_scan_limit_description",
                primaryButtonKey = "catalogue_redemption_error_monthly_scan_limit_cta",
                tag = "monthly_redemption_limit_reachedDialog"
            )
            "promo_already_redeemed" -> CustomErrorDialogDTO(
                iconResource = R.drawable.ic_exclamation,
                titleKey = "catalogue_redemption_error_promotion_already_redeemed_title",
                descriptionKey = "catalogue_redemption_error_promotion_already_redeemed_description",
                primaryButtonKey = "catalogue_redemption_error_promotion_already_redeemed_cta",
                tag = "promo_already_redeemedDialog"
            )
            else -> CustomErrorDialogDTO(
                iconResource = R.drawable.ic_exclamation,
                titleKey = "catalogue_redemption_error_technical_issue_title",
                descriptionKey = "catalogue_redemption_error_technical_issue_description",
                primaryButtonKey = "catalogue_redemption_error_technical_issue_cta",
                tag = "GenericCatalogueDialog"
            )
        }
    }

    /**
     * Only three codes send the user back to the rewards catalogue. Every other code goes home,
     * including each period limit and any MICS code; for example, "daily_redemption_limit_reached"
     * gives NAVIGATE_HOME.
     */
    fun getErrorNavigation(errorCode: String): HomeBasedNavigation {
        return when (errorCode) {
            "reward_redemption_limit_reached",
            "cashout_feature_disabled",
            "promo_already_redeemed" -> HomeBasedNavigation.NAVIGATE_REWARDS_CATALOGUE

            else -> HomeBasedNavigation.NAVIGATE_HOME
        }
    }
}
