package com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess

import com.evriren.pgapp.pgapplication.ui.parentinghub.base.roundDownTwoDecimals
import com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessConfigProvider
import com.pg.daos.receiptscanning.ScanSuccessConfiguration
import javax.inject.Inject

class ScanSuccessChecker @Inject constructor(
    private val scanSuccessConfigProvider: ScanSuccessConfigProvider
) {
    fun getConfiguration(): ScanSuccessConfiguration {
        return scanSuccessConfigProvider.getConfiguration()
    }

    /**
     * Checks whether the threshold is reached.
     *
     * remaining amount = threshold - (coins % threshold)
     * if
     *      acquireAmount is equal to or greater than the remaining amount
     * then
     *      the threshold is reached.
     * else
     *      not reached.
     *
     * @param coins Coins.
     * @param acquireAmount Amount being acquired.
     * @param freeBannSampleThreshold Threshold.
     *
     * @return true if the threshold is reached, false otherwise or on a [NumberFormatException]
     */
    fun isReachedThreshold(coins: Double, acquireAmount: Double, freeBannSampleThreshold: Double) : Boolean {
        return try {
            // Every input is truncated to two decimals before the arithmetic. Example: coins 130,
            // threshold 100, acquire 75. 130 % 100 = 30 and 100 - 30 = 70, so 75 >= 70 and the
            // result is true.
            val totalAcquiredCoins = roundDownTwoDecimals(coins) % roundDownTwoDecimals(freeBannSampleThreshold)
            // A balance that is an exact multiple (coins 200) leaves 0, so the full threshold of
            // 100 must be acquired.
            val remainingCoinsToAcquireFreeSample = roundDownTwoDecimals(freeBannSampleThreshold) - roundDownTwoDecimals(totalAcquiredCoins)
            roundDownTwoDecimals(acquireAmount) >= roundDownTwoDecimals(remainingCoinsToAcquireFreeSample)
        } catch(exception: NumberFormatException) { false}
    }
}
