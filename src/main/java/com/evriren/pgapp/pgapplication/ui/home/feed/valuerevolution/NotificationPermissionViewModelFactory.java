/*
 * Builds NotificationPermissionViewModel instances for injection, either through get(), which
 * pulls a NotificationPermissionManager and an AnalyticsTracker from the two stored providers, or
 * through newInstance() with dependencies already built.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution;

import com.evriren.pgapp.pgapplication.ui.home.feed.AnalyticsTracker;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.manager.NotificationPermissionManager;

import javax.inject.Provider;

/**
 * Provider for NotificationPermissionViewModel that caches nothing, so each get() builds a new
 * view model.
 */
public final class NotificationPermissionViewModelFactory implements Provider {

    /**
     * These are raw Provider types, so a provider of the wrong type still compiles and fails only
     * as a ClassCastException inside get().
     */
    private final Provider notificationPermissionManagerProvider;
    private final Provider homeFeedHelperProvider;

    public NotificationPermissionViewModelFactory(Provider notificationPermissionManagerProvider, Provider homeFeedHelperProvider) {
        this.notificationPermissionManagerProvider = notificationPermissionManagerProvider;
        this.homeFeedHelperProvider = homeFeedHelperProvider;
    }

    /**
     * The providers are stored, not called, so no dependency is resolved until get().
     */
    public static NotificationPermissionViewModelFactory create(Provider notificationPermissionManagerProvider, Provider homeFeedHelperProvider) {
        return new NotificationPermissionViewModelFactory(notificationPermissionManagerProvider, homeFeedHelperProvider);
    }

    /**
     * Builds from ready dependencies and bypasses the providers entirely.
     */
    public static NotificationPermissionViewModel newInstance(NotificationPermissionManager notificationPermissionManager, AnalyticsTracker homeFeedHelper) {
        return new NotificationPermissionViewModel(notificationPermissionManager, homeFeedHelper);
    }

    @Override
    public NotificationPermissionViewModel get() {
        // Java evaluates arguments left to right, so the manager provider is asked before the
        // helper provider; neither result is checked for null here.
        return newInstance((NotificationPermissionManager) this.notificationPermissionManagerProvider.get(), (AnalyticsTracker) this.homeFeedHelperProvider.get());
    }
}
