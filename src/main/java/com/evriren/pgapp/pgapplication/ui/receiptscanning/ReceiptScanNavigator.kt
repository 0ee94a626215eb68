/*
 * Picks which fragment follows a receipt scan: it asks ScanningViewModel about network, gifts,
 * welcome receipts and points, then has ScreenFactory build the chosen screen. The nested Builder
 * gets the factory by injection and the view model through setScanViewModel, and build passes both
 * to the navigator.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning

import androidx.fragment.app.Fragment
import com.evriren.pgapp.api.models.LastReceiptTransactionHistory
import com.evriren.pgapp.pgapplication.ui.common.AccountViewModel
import com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.ScanSuccessChecker
import com.evriren.pgapp.pgapplication.utilities.ScreenFactory
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel
import javax.inject.Inject

/**
 * Decides which receipt-scanning screen should be shown.
 */
class ReceiptScanNavigator(
    private val scanViewModel: ScanningViewModel,
    private val screenProvider: ScreenFactory
) {

    /**
     * The checks run top to bottom and the first match returns, so a T-shirt gift outranks the
     * welcome-receipt, retention and general success screens.
     */
    fun createScanFragment(
        isReceiptAdded: Boolean,
        transactionHistory: LastReceiptTransactionHistory
    ): Fragment {
        if (!isReceiptAdded) {
            return screenProvider.createReceiptScanningResult(false)
        }

        if (scanViewModel.isNetworkAvailable() &&
            scanViewModel.hasTShirt(transactionHistory)
        ) {
            return screenProvider.createTshirtGiftScanSuccess()
        }

        // The retention or plain result choice is made only when the history has no welcome
        // receipt and isWelcomeReceipt() is false; any other case falls through to the general
        // success screen.
        val hasScannedReceipt = scanViewModel.hasWelcomeReceipt(transactionHistory)
        if (!hasScannedReceipt && !scanViewModel.isWelcomeReceipt()) {
            val configuration = scanViewModel.getScanSuccessConfiguration()
            // This is the balance before this scan: current reward points minus the stored earned
            // points. For example, 500 - 120 = 380.0, which isWithinRange then gets along with
            // 120.0 and the configured range.
            val previousPointsBalance =
                scanViewModel.getRewardPoints().toDouble() - scanViewModel.getStoredEarnedPoints()
            // The retention screen needs the minimum balance and points within the configured range
            if (scanViewModel.getRewardPoints() >= configuration.minPointsBalance.toInt() &&
                scanViewModel.isWithinRange(
                    previousPointsBalance,
                    scanViewModel.getStoredEarnedPoints().toDouble(),
                    configuration.range.toDouble()
                ) &&
                configuration.isRetentionVariant()
            ) {
                return screenProvider.createRetentionScanSuccess()
            }
            return screenProvider.createReceiptScanningResult(true)
        }

        return screenProvider.createReceiptScanSuccess()
    }

    class Builder @Inject constructor(
        private val screenProvider: ScreenFactory,
        private val receiptScanSuccessProvider: ScanSuccessChecker
    ) {
        lateinit var scanViewModel: ScanningViewModel
            private set
        private var globalViewModel: AccountViewModel? = null

        fun setGlobalViewModel(globalViewModel: AccountViewModel): Builder {
            this.globalViewModel = globalViewModel
            return this
        }

        fun setScanViewModel(scanViewModel: ScanningViewModel): Builder {
            this.scanViewModel = scanViewModel
            return this
        }

        /**
         * setScanViewModel must be called first, because reading the unset lateinit scanViewModel
         * here throws.
         */
        fun build(): ReceiptScanNavigator {
            return ReceiptScanNavigator(scanViewModel, screenProvider)
        }
    }
}
