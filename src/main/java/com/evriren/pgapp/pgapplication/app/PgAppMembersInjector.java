/*
 * Static helpers that set the PgApp fields directly, one field per method. Each assignment reaches
 * the field without a setter, so these fields must stay visible to this package. None of the
 * methods checks for null, so passing null clears the field. Their order does not matter to each
 * other, but PgApp code can only use a field after its helper has run.
 */
package com.evriren.pgapp.pgapplication.app;

import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.locale.LocaleResolver;
import com.evriren.pgapp.pgapplication.braze.BrazeManager;
import com.evriren.pgapp.pgapplication.jalvibex.JalvibexManager;
import com.evriren.pgapp.pgapplication.crossplatform.cacheHelper.MyBabySectionCacheHelper;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper;
import com.evriren.pgapp.pgapplication.ui.redemption.cacheHelper.RedemptionCacheHelper;
import com.evriren.pgapp.preferences.AppPreferences;
import com.pg.analytics.AnalyticsTracker;

import dagger.android.DispatchingAndroidInjector;

public abstract class PgAppMembersInjector {
    /**
     * The field name differs from its type: segmentApiManager holds the AnalyticsTracker.
     */
    public static void injectSegmentApiManager(PgApp pgApp, AnalyticsTracker segment) {
        pgApp.segmentApiManager = segment;
    }

    /**
     * translationManager holds a TranslationStore, not a class named TranslationManager.
     */
    public static void injectTranslationManager(PgApp pgApp, TranslationStore translationStore) {
        pgApp.translationManager = translationStore;
    }

    /**
     * brazeWrapper holds the BrazeManager instance.
     */
    public static void injectBrazeWrapper(PgApp pgApp, BrazeManager brazeManager) {
        pgApp.brazeWrapper = brazeManager;
    }

    public static void injectPreferences(PgApp pgApp, AppPreferences preferences) {
        pgApp.preferences = preferences;
    }

    public static void injectRedemptionCacheHelper(PgApp pgApp, RedemptionCacheHelper helper) {
        pgApp.redemptionCacheHelper = helper;
    }

    public static void injectValueRevolutionCacheHelper(PgApp pgApp, ValueRevolutionCacheHelper helper) {
        pgApp.valueRevolutionCacheHelper = helper;
    }

    public static void injectMyBabySectionCacheHelper(PgApp pgApp, MyBabySectionCacheHelper helper) {
        pgApp.myBabySectionCacheHelper = helper;
    }

    /**
     * configuration holds the EnvironmentConfig.
     */
    public static void injectConfiguration(PgApp pgApp, EnvironmentConfig environmentConfig) {
        pgApp.configuration = environmentConfig;
    }

    /**
     * defaultLocaleProvider receives the LocaleResolver, the same type that AppLocaleResolver
     * falls back to when no locale is saved.
     */
    public static void injectDefaultLocaleProvider(PgApp pgApp, LocaleResolver defaultLocaleProvider) {
        pgApp.defaultLocaleProvider = defaultLocaleProvider;
    }

    /**
     * jalvibexWrapper holds the JalvibexManager instance.
     */
    public static void injectJalvibexWrapper(PgApp pgApp, JalvibexManager jalvibexManager) {
        pgApp.jalvibexWrapper = jalvibexManager;
    }

    /**
     * Stores the dispatcher that PgApp can hand out to inject Android framework objects such as
     * activities.
     */
    public static void injectDispatchingAndroidInjector(PgApp pgApp, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        pgApp.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
