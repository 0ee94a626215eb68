package com.adzerk.android.sdk.rest;

import java.util.List;

/** Stand-in for the Kevel (Adzerk) SDK's decision: the ad's contents and its event links. */
public class Decision {
    private final List<Content> contents;
    private final List<Event> events;

    public Decision(List<Content> contents, List<Event> events) {
        this.contents = contents;
        this.events = events;
    }

    public List<Content> getContents() {
        return contents;
    }

    public List<Event> getEvents() {
        return events;
    }
}
