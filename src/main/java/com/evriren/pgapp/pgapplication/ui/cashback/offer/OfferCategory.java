/*
 * Offer categories, of which CASHBACK is the only one declared.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

public enum OfferCategory {
    CASHBACK
}
