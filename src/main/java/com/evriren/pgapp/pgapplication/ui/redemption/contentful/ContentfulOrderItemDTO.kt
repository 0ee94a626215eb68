/*
 * Holds the display values for one reward order item: its source CatalogueOrder, texts, an image
 * URL, an expiry color resource and Android visibility flags.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.view.View
import com.evriren.pgapp.api.responses.CatalogueOrder
import com.pg.clubpampers.android.pl.R

/**
 * Every visibility field defaults to View.GONE, so a section stays hidden until a caller sets it
 * to View.VISIBLE, and expiryTextColor starts as R.color.dusk_blue.
 */
data class ContentfulOrderItemDTO(
    val catalogueOrder: CatalogueOrder? = null,
    var rewardOrderImageURL: String? = null,
    var rewardOrderName: String? = null,
    var rewardTypeText: String? = null,
    var rewardPriceText: String? = null,
    var expiryLabelText: String? = null,
    var currencySymbol: String? = null,
    var expiryText: String? = null,
    var transactionStatus: String? = null,
    var expiryTextColor: Int = R.color.dusk_blue,
    var coinImageVisibility: Int = View.GONE,
    var currencyVisibility: Int = View.GONE,
    var expirySectionVisibility: Int = View.GONE,
    var orderItemCouponUsedLabelVisibility: Int = View.GONE,
    var orderItemCouponExpiredLabelVisibility: Int = View.GONE
)
