/*
 * Seven order categories; CatalogueOrderTypeProvider returns exactly one of them for each order.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

public enum CatalogueOrderType {
    PHYSICAL,
    DIGITAL,
    DIGITAL_EXPIRED,
    PAPER_COUPON ,
    PAPER_COUPON_EXPIRED ,
    SWEEPSTAKES,
    CASHOUT
}
