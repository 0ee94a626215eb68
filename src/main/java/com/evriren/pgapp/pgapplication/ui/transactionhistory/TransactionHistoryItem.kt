package com.evriren.pgapp.pgapplication.ui.transactionhistory

import android.view.View
import com.pg.clubpampers.android.pl.R

/**
 * These are view state values for one history row. Int colour and image fields hold resource IDs,
 * and the visibility fields hold View.VISIBLE or View.GONE. By default the text rows, code,
 * product type, error and PayPal image are hidden, while the points, icons and coin and currency
 * layout are shown. A new item therefore shows only its points until a caller fills in a field and
 * makes its view visible.
 */
data class TransactionHistoryItem(
    // item background
    var itemBackground: Int = R.color.transactionHistoryItemBackgroundEmpty,
    // item image resource
    var itemImage: Int? = null,
    // Point Awards
    var points: Double = 0.0,
    // Point Awards resource color
    var pointsColor: Int = R.color.redeemApproved,
    // visibility of points with icon for earned transactions
    var pointsEarnedAndIconVisibility: Int = View.VISIBLE,
    // visibility of points-only icon
    var pointsOnlyIconVisibility: Int = View.VISIBLE,
    // Earned(true)/Redeem(false) Points
    var earned: Boolean = true,
    // item title
    var itemTitle: String? = null,
    // item cashBackAutoDescription
    var itemCashBackAutoDescription: String? = null,
    // item cashBackAutoDescription visibility
    var itemCashBackAutoDescriptionVisibility: Int = View.GONE,
    // item description
    var itemDescription: String? = null,
    // item description visibility
    var itemDescriptionVisibility: Int = View.GONE,
    // item total scans
    var itemTotalScans: String? = null,
    // item total scans visibility
    var itemTotalScansVisibility: Int = View.GONE,
    // item title color
    var itemTitleColor: Int = R.color.redeemApproved,
    // item promotion name
    var itemPromotionName: StringBuilder? = null,
    // item promotion name visibility
    var itemPromotionNameVisibility: Int = View.GONE,
    // item date
    var itemDate: String? = null,
    // item code
    var itemCode: String? = null,
    // item code visibility
    var itemCodeVisibility: Int = View.GONE,
    // product type
    var itemProductType: String? = null,
    // product type visibility
    var itemProductTypeVisibility: Int = View.GONE,
    // cashback CurrencySymbol
    var cashBackCurrencySymbol: String? = null,
    // receiptScanInfoIcon
    var receiptScanInfoIcon: Int? = null,
    // receiptScanInfoIconVisibility
    var receiptScanInfoIconVisibility: Int = View.GONE,
    // productTypeMaxLines
    var productTypeMaxLines: Int = 2,
    // Cash Back Item
    var isCashBackItem: Boolean = false,
    // Cash Out / Refund Item
    var isCashOutRefundItem: Boolean = false,
    // + prefix for Cash Back Item
    var isCashBackItemWithPlusSign: Boolean = false,
    // + prefix for Cash Out / Refund Item
    var isCashOutRefundItemWithPlusSign: Boolean = false,
    // error description
    var itemErrorDescription : String? = null,
    //error description visibility
    var itemErrorDescriptionVisibility: Int = View.GONE,
    // coin and currency layout visibility
    var coinAndCurrencyLayoutVisibility: Int = View.VISIBLE,
    // PayPal error image visibility
    var payPalErrorImageVisibility: Int = View.GONE
)
