package com.evriren.pgapp.api.requests;

/**
 * The social sign-in providers as the backend names them.
 */
public final class SocialProvider {
    private static final String FACEBOOK = "facebook";
    private static final String GOOGLE = "google";
    private static final String NONE = "none";

    private SocialProvider() {
    }

    public static String facebook() {
        return FACEBOOK;
    }

    public static String google() {
        return GOOGLE;
    }

    public static String none() {
        return NONE;
    }

    /**
     * The provider as given when it is one of the known ones (ignoring case), else "none".
     */
    public static String getSocialProviderOrFallbackToNone(String provider) {
        if (FACEBOOK.equalsIgnoreCase(provider) || GOOGLE.equalsIgnoreCase(provider)) {
            return provider;
        }
        return NONE;
    }
}
