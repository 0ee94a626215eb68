package com.evriren.pgapp.api.models;

/**
 * One section of the home screen, named by its id, e.g. "get_more_points".
 */
public class HomeItemType {
    private String id;

    public String getId() {
        return id;
    }
}
