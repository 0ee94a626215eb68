/*
 * Maps each tracked status to a pair of string keys, one for the positive case and one for the
 * negative case.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

public enum OfferStatusKey {
    BALANCE("positiveBalance","zeroBalance"),
    PAYPAL_LINKED("linked","notLinked"),
    CASHBACK_OFFERS("hasCashbackOffers","noCashbackOffers"),
    NEWS_OFFERS("hasNewsOffers","noNewsOffers"),
    NOTIFICATION("notificationEnabled","notificationDisabled");

    private final String positiveKey;
    private final String negativeKey;

    private static final kotlin.enums.EnumEntries<OfferStatusKey> VALUES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    OfferStatusKey(String positiveKey, String negativeKey) {
        this.positiveKey = positiveKey;
        this.negativeKey = negativeKey;
    }

    /**
     * Example: BALANCE.selectKey(true) gives "positiveBalance", and NOTIFICATION.selectKey(false)
     * gives "notificationDisabled".
     */
    public final String selectKey(boolean positive) {
        return positive ? positiveKey : negativeKey;
    }
}
