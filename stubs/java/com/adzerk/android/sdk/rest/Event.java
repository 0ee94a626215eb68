package com.adzerk.android.sdk.rest;

import java.io.Serializable;

/** Stand-in for the Kevel (Adzerk) SDK's event: an event id and the link that reports it. */
public class Event implements Serializable {
    private final int id;
    private final String url;

    public Event(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
