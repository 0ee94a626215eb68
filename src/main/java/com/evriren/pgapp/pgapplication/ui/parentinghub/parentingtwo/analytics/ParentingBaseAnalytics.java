/*
 * Abstract base that implements ParentingContent with fourteen private fields and one getter for
 * each. The fields have no setters and no constructor assigns them, so subclasses cannot set them
 * directly. Unless something outside normal code writes them, every getter returns null.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics;

import com.pg.analytics.parenting.ParentingContent;

public abstract class ParentingBaseAnalytics implements ParentingScreenAnalytics, ParentingContent {
    private String contentId;
    /**
     * The flags are boxed Boolean and can be null, so unboxing a getter result into a primitive
     * boolean throws NullPointerException.
     */
    private Boolean isSponsored;
    private Boolean isVisible;
    private String subtitle;
    private String imageUrl;
    private String ctaText;
    private String linkUrl;
    private String description;
    private String category;
    private Boolean isPremium;
    private Boolean isFeatured;
    private String videoUrl;
    private String shareUrl;
    private String title;

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getLinkUrl() {
        return linkUrl;
    }

    @Override
    public Boolean isPremium() {
        return isPremium;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public Boolean isVisible() {
        return isVisible;
    }

    @Override
    public String getCtaText() {
        return ctaText;
    }

    @Override
    public String getContentId() {
        return contentId;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public Boolean isSponsored() {
        return isSponsored;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public Boolean isFeatured() {
        return isFeatured;
    }
}
