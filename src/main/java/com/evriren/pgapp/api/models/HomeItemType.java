package com.evriren.pgapp.api.models;

/**
 * One section of the home screen, named by its id, e.g. "get_more_points".
 */
public class HomeItemType implements Comparable<HomeItemType> {
    private String id;

    /** HomeViewModel sorts the sections: by id. */
    @Override
    public int compareTo(HomeItemType other) {
        return id.compareTo(other.id);
    }

    public String getId() {
        return id;
    }
}
