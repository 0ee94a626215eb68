/*
 * Holds the display data for one content entry. The constructor sets every field once, and getters
 * read them back. No method here changes a field after construction. The two flags are boxed
 * Booleans, so their getters can return null.
 */
package com.pg.analytics.parenting;

public final class ParentingModel {
    private String contentId;
    private String title;
    private String subtitle;
    private int position;
    private String imageUrl;
    /**
     * Boxed, so it can hold null. isDownloadable returns it as-is, and unboxing a null into a
     * boolean throws a NullPointerException.
     */
    private Boolean downloadable;
    private String linkUrl;
    private Boolean featured;
    private String category;
    private String badge;

    /**
     * Nothing is validated, so null strings and Booleans go straight into the fields. position is
     * the only primitive and has no range check.
     */
    public ParentingModel(
            String contentId,
            String title,
            String subtitle,
            int position,
            String imageUrl,
            Boolean downloadable,
            String linkUrl,
            Boolean featured,
            String category,
            String badge
    ) {
        this.contentId = contentId;
        this.title = title;
        this.subtitle = subtitle;
        this.position = position;
        this.imageUrl = imageUrl;
        this.downloadable = downloadable;
        this.linkUrl = linkUrl;
        this.featured = featured;
        this.category = category;
        this.badge = badge;
    }

    public final Boolean isFeatured() {
        return this.featured;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final String getContentId() {
        return this.contentId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Boolean isDownloadable() {
        return this.downloadable;
    }
}
