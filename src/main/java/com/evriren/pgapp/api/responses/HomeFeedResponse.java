/*
 * Groups the parts of the home feed as plain fields, each with a getter and a setter that store
 * and return references unchanged. The parts are advertised club highlights, a coupon banner,
 * several reward lists, a notification and a new-articles flag. No field has an initializer, so
 * any list or object that is never set stays null. Callers must check for null before they iterate
 * or dereference. The flag defaults to false.
 */
package com.evriren.pgapp.api.responses;

import com.evriren.pgapp.api.models.referral.HomeFeedNotification;
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem;

import java.util.List;

public class HomeFeedResponse {
    private List<ValueAdvertiseItem> clubHighlights;
    private CouponBanner couponBanner;
    /**
     * Featured, potential and redeemable rewards are three independent lists of the same Reward
     * type. Nothing here links them or removes duplicates between them, so each list is read and
     * replaced on its own.
     */
    private List<com.evriren.pgapp.api.models.Reward> featuredRewards;
    private boolean hasNewArticles;
    private HomeFeedNotification notification;
    private List<com.evriren.pgapp.api.models.Reward> potentialRewards;
    private List<com.evriren.pgapp.api.models.Reward> redeemableRewards;

    public List<ValueAdvertiseItem> getClubHighlights() {
        return this.clubHighlights;
    }

    public CouponBanner getCouponBanner() {
        return this.couponBanner;
    }

    public List<com.evriren.pgapp.api.models.Reward> getFeaturedRewards() {
        return this.featuredRewards;
    }

    public HomeFeedNotification getNotification() {
        return this.notification;
    }

    public List<com.evriren.pgapp.api.models.Reward> getPotentialRewards() {
        return this.potentialRewards;
    }

    public List<com.evriren.pgapp.api.models.Reward> getRedeemableRewards() {
        return this.redeemableRewards;
    }

    /**
     * Returns the stored flag, which is false unless setHasNewArticles changed it.
     */
    public boolean hasNewArticles() {
        return this.hasNewArticles;
    }

    public void setClubHighlights(List<ValueAdvertiseItem> clubHighlights) {
        this.clubHighlights = clubHighlights;
    }

    public void setCouponBanner(CouponBanner couponBanner) {
        this.couponBanner = couponBanner;
    }

    public void setFeaturedRewards(List<com.evriren.pgapp.api.models.Reward> featuredRewards) {
        this.featuredRewards = featuredRewards;
    }

    public void setHasNewArticles(boolean hasNewArticles) {
        this.hasNewArticles = hasNewArticles;
    }

    /**
     * Replaces the whole notification reference, and passing null clears it.
     */
    public void setNotification(HomeFeedNotification homeFeedNotification) {
        this.notification = homeFeedNotification;
    }

    public void setPotentialRewards(List<com.evriren.pgapp.api.models.Reward> potentialRewards) {
        this.potentialRewards = potentialRewards;
    }

    public void setRedeemableRewards(List<com.evriren.pgapp.api.models.Reward> redeemableRewards) {
        this.redeemableRewards = redeemableRewards;
    }
}
