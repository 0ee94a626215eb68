package com.evriren.pgapp.api;

/**
 * Holds API version numbers as plain ints. The private constructor means INSTANCE is the only
 * instance.
 */
public final class ApiVersion {
    /**
     * The API version for advertise requests.
     */
    public static final int ADVERTISE_API_VERSION = 1;

    /**
     * The API version for the general profile API.
     */
    public static final int PROFILE_API_VERSION = 1;

    /**
     * A single shared instance; the constants themselves are static and do not need it.
     */
    public static final ApiVersion INSTANCE = new ApiVersion();
    private ApiVersion() { }
}
