/*
 * Lists the story playback actions that analytics tracks, each paired with the lowercase string
 * that getAnalyticsValue returns as its event value.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

public enum ActionType {
    STARTED("started"),
    PAUSED("paused"),
    UNPAUSED("unpaused"),
    MUTED("muted"),
    UNMUTED("unmuted"),
    TAP_RIGHT("tap_right"),
    TAP_LEFT("tap_left"),
    REPLAYED("replayed"),
    AUTO_EXPANDED("auto_expanded");
    private final String analyticsValue;

    ActionType(String analyticsValue) {
        this.analyticsValue = analyticsValue;
    }


    public String getAnalyticsValue() {
        return analyticsValue;
    }

}
