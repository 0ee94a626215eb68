/*
 * Reads the catalogue configuration JSON from Firebase Remote Config under the key
 * "catalogueConfiguration", parses it with the shared Gson instance, and exposes single settings
 * through small accessors. Nothing is cached. Every accessor calls getCatalogueConfiguration, so
 * each read parses the current remote string again and falls back to a default-constructed
 * CatalogueConfiguration when parsing fails. The amount helpers combine the configured currency
 * type with a price to decide how that amount is shown.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.evriren.pgapp.common.CommonUtils
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.pg.daos.redemption.CatalogueConfiguration
import com.pg.daos.redemption.CurrencyType
import com.pg.daos.redemption.hasStates
import javax.inject.Inject

class CatalogueConfigurationProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {
    /**
     * A null parse result and any thrown exception both end in a fresh default instance, so
     * callers never receive null. Only the exception path is logged.
     */
    fun getCatalogueConfiguration(): CatalogueConfiguration {
        return try {
            GsonHolder.getGson().fromJson(
                pgFirebaseRemoteConfigs.getStringValue("catalogueConfiguration"),
                CatalogueConfiguration::class.java
            ) ?: CatalogueConfiguration()
        } catch (e: Exception) {
            Logger.warnException(
                "RewardsApp",
                e,
                "returning new instance of Catalogue 4.0 Configuration as exception occurred"
            )
            CatalogueConfiguration()
        }
    }

    fun getDateFormat() = getCatalogueConfiguration().dateFormat
    fun getCurrencySymbol() = getCatalogueConfiguration().currencySymbol
    fun getCashMarketFormat() = getCatalogueConfiguration().orderSummaryMarketFormat
    fun getMicsErrors() = getCatalogueConfiguration().micsErrors
    fun isRestrictPostalCodeEnabled() = getCatalogueConfiguration().restrictPostalCodeEnabled
    fun getShippingDetails() = getCatalogueConfiguration().shippingDetails
    fun getShippingStates() = getCatalogueConfiguration().shippingDetails.states
    fun getTimerPeriod() = getCatalogueConfiguration().timerPeriod
    val hasStates: Boolean
        get() = getCatalogueConfiguration().shippingDetails.hasStates
    val isCouponUsageFeatureEnabled: Boolean
        get() = getCatalogueConfiguration().couponUsageFeatureEnabled

    fun containsMicsError(errorType: String) = getMicsErrors().contains(errorType)

    fun isMyRewardsHomeFeedWidgetEnabled() =
        getCatalogueConfiguration().isMyRewardsHomeFeedWidgetEnabled

    fun isOrangeDotEnabled() = getCatalogueConfiguration().isOrangeDotEnabled

    fun isTimerFeatureEnabled() = getCatalogueConfiguration().isTimerFeatureEnabled

    fun isCashCurrency() =
        getCatalogueConfiguration().currencyType == CurrencyType.CASH.value

    fun isAllowCouponCopy() =
        getCatalogueConfiguration().allowCouponCopy

    fun isShowCashoutRewards() = getCatalogueConfiguration().showCashoutRewards

    /**
     * Only positive amounts are formatted. Zero or a negative amount gives the translated text:
     * 0.0 returns translatedText, while 12.5 returns CommonUtils.formatAmount(12.5).
     */
    fun formatAmountOrText(translatedText: String, amount: Double) =
        if (amount > 0) CommonUtils.formatAmount(amount) else translatedText

    /**
     * Together with isCashAmount, exactly one of the two is true for any non-zero amount, chosen
     * by the currency type. For 0.0 both are false.
     */
    fun isPointsAmount(amount: Double): Boolean {
        return !isCashCurrency() && amount != 0.0
    }

    fun isCashAmount(amount: Double): Boolean {
        return isCashCurrency() && amount != 0.0
    }
}
