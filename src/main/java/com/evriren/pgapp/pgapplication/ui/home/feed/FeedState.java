package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.google.gson.annotations.SerializedName;

// Stored as JSON in preferences; the serialized keys keep the existing stored format.
public class FeedState {
    /**
     * Keys are not in field order: "d" is clubShown and "c" is rewardsShown. Keep them matched to
     * stored data.
     */
    @SerializedName("a")
    private int count;
    @SerializedName("b")
    private boolean hideTitle;
    @SerializedName("d")
    private boolean clubShown;
    @SerializedName("c")
    private boolean rewardsShown;

    int getCount() {
        return count;
    }

    void incrementCount() {
        // No upper bound. Past Integer.MAX_VALUE the count wraps negative.
        count++;
    }

    boolean isHideTitle() {
        return hideTitle;
    }

    boolean isClubShown() {
        return clubShown;
    }

    boolean isRewardsShown() {
        return rewardsShown;
    }

    public FeedState setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
        return this;
    }

    void markClubShown() {
        this.clubShown = true;
    }

    void markRewardsShown() {
        this.rewardsShown = true;
    }

    /** Clears the logged club impression, so the next showing is logged again. */
    void reset() {
        this.clubShown = false;
    }
}
