/*
 * Read-only contract for a content item. It covers identity and text fields, date and author,
 * image, link and thumbnail URLs, and an integer sort order.
 */
package com.pg.analytics.parenting;

public interface ParentingItem {
    String getId();
    String getTitle();
    String getSubtitle();
    String getDescription();
    String getCategory();
    String getDate();
    String getAuthor();
    String getImageUrl();
    String getUrl();
    String getThumbnailUrl();
    int getSortOrder();
}
