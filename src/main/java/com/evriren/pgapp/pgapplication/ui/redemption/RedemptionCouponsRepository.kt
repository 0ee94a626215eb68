/*
 * Gives redemption screens the coupon configuration from the injected provider and compares lists
 * of redemption history. filterRedeemedRewards finds rewards that had no code in an earlier list
 * and have one in a newer list. hasCodelessRedemptions reports whether any entry still lacks a
 * code.
 */
package com.evriren.pgapp.pgapplication.ui.redemption

import com.evriren.pgapp.api.models.CouponsRedemptionConfiguration
import com.evriren.pgapp.api.models.RedemptionHistory
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.preferences.AppPreferences
import javax.inject.Inject

class RedemptionCouponsRepository @Inject constructor(
    private val rewardCouponConfigurationProvider: CouponsRedemptionConfigProvider,
    private val pgPreferences: AppPreferences,
    private val redemptionFlowData: RedemptionStore
) {

    fun getCouponsRedemptionConfiguration(): CouponsRedemptionConfiguration {
        return rewardCouponConfigurationProvider.getConfiguration()
    }

    fun filterRedeemedRewards(
        lastRedemptionList: ArrayList<RedemptionHistory>,
        newRedemptionList: ArrayList<RedemptionHistory>,
    ): List<RedemptionHistory> {
        // Collects the reward ids whose code was null or empty in the earlier list; membership is
        // then checked by a linear scan of this list.
        val filteredList = lastRedemptionList
            .filter { it.code.isNullOrEmpty() }
            .map { it.reward.id }

        // Keeps newer entries for those ids whose code passes isNonEmpty. Example: earlier id 7
        // with code "" and newer id 7 with code "AB12" returns that newer entry; an id coded in
        // both lists is dropped.
        val list = newRedemptionList
            .filter { it.reward.id in filteredList }
            .filter { it.code.isNonEmpty() }

        return list
    }

    /**
     * An empty list gives false; one entry with a null or empty code is enough for true.
     */
    fun hasCodelessRedemptions(transactionHistoryList: ArrayList<RedemptionHistory>): Boolean {
        val validCodeList = transactionHistoryList
            .filter { it.code.isNullOrEmpty() }

        return validCodeList.isNotEmpty().orFalse()
    }

    companion object
}
