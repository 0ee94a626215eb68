/*
 * Lists the story analytics event names, each holding the lowercase string that getAnalyticsValue
 * returns; every constant's name is its string in upper case.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

public enum StoryAnalyticsEvent {
    HIGHLIGHTED_HOMEFEED("highlighted_homefeed"),
    EXPANDED_HIGHLIGHTED("expanded_highlighted"),
    HOMEFEED_CAROUSEL_ECC("homefeed_carousel_ecc"),
    HOMEFEED_STORY_PREVIEW_EXTENDED("homefeed_story_preview_extended"),
    QUIZ_EXTENDED("quiz_extended");

    private final String analyticsValue;

    StoryAnalyticsEvent(String analyticsValue) {
        this.analyticsValue = analyticsValue;
    }

    public String getAnalyticsValue() {
        return analyticsValue;
    }
}
