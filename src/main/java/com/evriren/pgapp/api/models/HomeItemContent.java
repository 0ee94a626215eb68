/*
 * A mutable bean for one home card, filled through setters or by deserialization and ordered by
 * id. Sorting requires every card to have a non-null id, because compareTo dereferences it.
 */
package com.evriren.pgapp.api.models;

import java.io.Serializable;

/**
 * One card of the home screen's content list. type picks the card's action, e.g.
 * "get_more_points" or "retailer_connect".
 */
public class HomeItemContent implements Serializable, Comparable<HomeItemContent> {
    private String id;
    private String title;
    private String description;
    private String image;
    private String url;
    private String type;
    /**
     * It is primitive, so it reads false when the source leaves it out.
     */
    private boolean shareable;

    /** HomeViewModel sorts its content lists: by id. */
    @Override
    public int compareTo(HomeItemContent other) {
        // The order is lexicographic, so "10" sorts before "9".
        return id.compareTo(other.id);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public boolean isShareable() {
        return shareable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setShareable(boolean shareable) {
        this.shareable = shareable;
    }
}
