/*
 * Names the ways an in-app media screen can be closed, each mapped to the string reported to
 * analytics; DEEP_LINK_CTA_CLOSE reports "deeplink" with no underscore.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

public enum InAppCloseVariation {
    CTA_CLOSE("cta_close"),
    DEEP_LINK_CTA_CLOSE("deeplink_cta_close"),
    BACKGROUND_CLOSE("background_close"),
    BACK_BUTTON_CLOSE("back_button_close");

    private final String analyticsValue;

    InAppCloseVariation(String analyticsValue) {
        this.analyticsValue = analyticsValue;
    }

    public String getAnalyticsValue() {
        return analyticsValue;
    }
}
