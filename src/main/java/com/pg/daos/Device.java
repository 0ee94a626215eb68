/*
 * Immutable record of a device's id, platform and advertising id, plus an ad-tracking flag. The
 * android factory fixes the platform and derives the flag from the advertising id. The public
 * constructor takes all four values as given. toString leaves out the tracking flag.
 */
package com.pg.daos;

public class Device {
    private static final String PLATFORM_ANDROID = "android";

    private final String platform;
    private final String id;
    private final String advertisingId;
    private final boolean adTrackingEnabled;

    /**
     * No check here ties adTrackingEnabled to advertisingId; only the android factory derives one
     * from the other.
     */
    public Device(final String id, final String advertisingId, final String platform, boolean adTrackingEnabled) {
        this.platform = platform;
        this.id = id;
        this.advertisingId = advertisingId;
        this.adTrackingEnabled = adTrackingEnabled;
    }

    public static Device android(final String id, final String advertisingId) {
        return new Device(id, advertisingId, PLATFORM_ANDROID, getAdTrackingEnabled(advertisingId));
    }

    /**
     * True only for a non-null, non-empty id: null or "" gives false, while "abc" or a lone space
     * gives true.
     */
    private static boolean getAdTrackingEnabled(String advertisingId) {
        return advertisingId != null && !advertisingId.isEmpty();
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public String getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    public boolean isAdTrackingEnabled() {
        return adTrackingEnabled;
    }

    @Override
    public String toString() {
        return "Device{" +
                "platform='" + platform + '\'' +
                ", id='" + id + '\'' +
                ", advertisingId='" + advertisingId + '\'' +
                '}';
    }
}
