package com.pg.analytics;

/**
 * Provides app information such as country, locale, version, and user status.
 */
public interface AppInfo {
    String getAppVersion();

    boolean isDebugBuild();

    String getDeviceId();

    boolean isTablet();

    String getLocale();

    String getCountry();

    boolean isLoggedIn();

    String getUserId();

    String getSessionId();

    String getBrand();

    boolean isGuest();

    String getStoreId();

    String getCurrency();

    boolean isPremium();

    String getChannel();

    /**
     * Answers per feature identifier; the format of that string is left to implementations.
     */
    boolean isFeatureEnabled(String featureId);
}
