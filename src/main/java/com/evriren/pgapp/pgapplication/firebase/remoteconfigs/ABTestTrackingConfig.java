/*
 * Supplies the AppInfo values from remote config and preferences. Every String getter except
 * getCurrency returns a fixed tracking key literal, and isTablet, isGuest and isPremium each
 * return a remote config flag directly. getCurrency reads the remote string
 * successfullyScannedTrackingTest, and isDebugBuild then uses that string as a preferences key.
 * Nothing is cached, so every call reads again, and each key goes through the region and
 * environment fallback in PgFirebaseRemoteConfigs.
 */
package com.evriren.pgapp.pgapplication.firebase.remoteconfigs;

import com.evriren.pgapp.preferences.AppPreferences;
import com.pg.analytics.AppInfo;

import javax.inject.Inject;

/**
 * Exposes A/B testing tracking keys and flags backed by remote config and preferences.
 */
public class ABTestTrackingConfig implements AppInfo {

    private final PgFirebaseRemoteConfigs remoteConfigs;
    private final AppPreferences preferences;

    @Inject
    public ABTestTrackingConfig(PgFirebaseRemoteConfigs remoteConfigs, AppPreferences preferences) {
        this.remoteConfigs = remoteConfigs;
        this.preferences = preferences;
    }
    @Override
    public String getAppVersion() {
        return "receipt_validation_in_app_popup_secondary_button";
    }

    @Override
    public boolean isDebugBuild() {
        // This is a two-step lookup: the remote value of successfullyScannedTrackingTest becomes
        // the preference key checked here, so changing that remote string changes which stored
        // flag is read.
        return preferences.isEnabledForKey(getCurrency());
    }

    @Override
    public String getDeviceId() {
        return  "receipt_validation_in_app_popup_scan_success_primary_button";
    }

    @Override
    public boolean isTablet() {
        return remoteConfigs.isEnabled("cameraPermissionAskedCounterTracked");
    }

    @Override
    public String getLocale() {
        return  "receipt_validation_upload_error_popup_secondary_button";
    }

    @Override
    public String getCountry() {
        return "error_btn_update";
    }

    @Override
    public boolean isLoggedIn() {
        // This is true only while the remote flag is on and the preference does not yet report the
        // first home screen as viewed. It turns false as soon as that preference reports the view.
        return remoteConfigs.isEnabled("abFirstHomeScreenViewedTracked") && !preferences.isFirstHomeScreenViewed();
    }

    @Override
    public String getUserId() {
        return  "receipt_validation_upload_error_popup_primary_button";
    }

    @Override
    public String getSessionId() {
        return  "receipt_validation_in_app_popup_scan_failed_primary_button";
    }

    @Override
    public String getBrand() {
        return  "receipt_validation_in_app_popup_primary_button";
    }

    @Override
    public boolean isGuest() {
        return remoteConfigs.isEnabled("onboardingDependentAddBabyFinishCtaTracked");
    }

    @Override
    public String getStoreId() {
        return  "receipt_validation_in_app_popup_scan_success_secondary_button";
    }

    @Override
    public String getCurrency() {
        return remoteConfigs.getStringValue("successfullyScannedTrackingTest");
    }

    @Override
    public boolean isPremium() {
        return remoteConfigs.isEnabled("onboardingVariantGoalEventTracked");
    }

    @Override
    public String getChannel() {
        return  "receipt_validation_in_app_popup_scan_failed_secondary_button";
    }

    @Override
    public boolean isFeatureEnabled(String feature) {
        // The match is exact and case-sensitive, so only "google" gives true. Because equals is
        // called on the literal, a null feature gives false instead of throwing.
        return "google".equals(feature);
    }
}
