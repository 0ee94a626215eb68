/*
 * Holds the title key, subtitle, button text and notification state for one empty-state message.
 * The constructor sets all four values and no setter exists. stateType is not checked, so it may
 * be null, and OfferCashBackFragment then hides every empty-state part.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

public class EmptyStateContent {

    private String titleKey;
    private String subtitle;
    private String buttonText;
    private NotificationStatus stateType;

    public EmptyStateContent(String titleKey, String subtitle, String buttonText, NotificationStatus stateType) {
        this.titleKey = titleKey;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.stateType = stateType;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final NotificationStatus getStateType() {
        return stateType;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return titleKey;
    }
}
