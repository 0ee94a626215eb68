/*
 * Holds the header visibility states that bindHeader copies onto the cash back header views. Every
 * visibility defaults to View.GONE.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

import android.view.View

data class CashBackHeaderUIItem(
    private var cashBackEarnedSoFarBalanceText: String = "",
    var cashBackAutoTransferTextVisibility: Int = View.GONE,
    var cashBackEarnedSoFarTextVisibility: Int = View.GONE,
    var cashBackShowHistoryTextVisibility: Int = View.GONE,
    var payPalTransferErrorVisibility: Int = View.GONE,
    var sendMyCashToPayPalButtonVisibility: Int = View.GONE,
    private var fragmentWithAnimation: Boolean = false,
)
