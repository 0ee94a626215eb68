/*
 * Maps each notification state to a pair of string keys. Only the second one, the message key, can
 * be read from outside this enum, through getMessageKey.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

public enum NotificationStatus {
    NOTIFICATIONS_OFF("notifications_off", "turn_on_notifications"),
    NOTIFICATIONS_AVAILABLE("one_on_one_messcage_available", "news_offers"),
    NOTIFICATIONS_NOT_AVAILABLE("no_one_on_one_message", "explore_parenting");

    private final String key;
    private final String messageKey;

    NotificationStatus(String key, String messageKey) {
        this.key = key;
        this.messageKey = messageKey;
    }

    /**
     * Returns the second constructor argument, for example "news_offers" for
     * NOTIFICATIONS_AVAILABLE.
     */
    public final String getMessageKey() {
        return messageKey;
    }
}
