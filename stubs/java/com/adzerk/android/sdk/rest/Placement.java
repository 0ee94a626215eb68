package com.adzerk.android.sdk.rest;

import java.util.Arrays;

/** Stand-in for the Kevel (Adzerk) SDK's placement: where an ad goes and the events to report. */
public class Placement {
    private final String divName;
    private final long networkId;
    private final long siteId;
    private final int[] adTypes;
    private int[] eventIds = new int[0];

    public Placement(String divName, long networkId, long siteId, int... adTypes) {
        this.divName = divName;
        this.networkId = networkId;
        this.siteId = siteId;
        this.adTypes = adTypes;
    }

    public Placement addEventIds(int... ids) {
        int[] all = Arrays.copyOf(eventIds, eventIds.length + ids.length);
        System.arraycopy(ids, 0, all, eventIds.length, ids.length);
        eventIds = all;
        return this;
    }

    public String getDivName() {
        return divName;
    }

    public long getNetworkId() {
        return networkId;
    }

    public long getSiteId() {
        return siteId;
    }

    public int[] getAdTypes() {
        return adTypes;
    }

    public int[] getEventIds() {
        return eventIds;
    }
}
