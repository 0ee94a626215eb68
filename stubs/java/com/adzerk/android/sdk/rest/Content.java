package com.adzerk.android.sdk.rest;

import java.util.Map;

/** Stand-in for the Kevel (Adzerk) SDK's content: the creative's data fields. */
public class Content {
    private final Map<String, Object> creativeData;

    public Content(Map<String, Object> creativeData) {
        this.creativeData = creativeData;
    }

    public Map<String, Object> getCreativeData() {
        return creativeData;
    }
}
