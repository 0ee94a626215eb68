package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution;

import com.evriren.pgapp.pgapplication.ui.home.feed.AnalyticsTracker;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.manager.NotificationPermissionManager;

import javax.inject.Provider;

/**
 * Provider for NotificationPermissionViewModel that caches nothing, so each get() builds a new
 * view model.
 */
public final class ValueRevolutionManagerFactory implements Provider {

    private final Provider notificationPermissionManagerProvider;
    private final Provider homeFeedHelperProvider;

    public ValueRevolutionManagerFactory(Provider notificationPermissionManagerProvider, Provider homeFeedHelperProvider) {
        this.notificationPermissionManagerProvider = notificationPermissionManagerProvider;
        this.homeFeedHelperProvider = homeFeedHelperProvider;
    }

    public static ValueRevolutionManagerFactory create(Provider notificationPermissionManagerProvider, Provider homeFeedHelperProvider) {
        return new ValueRevolutionManagerFactory(notificationPermissionManagerProvider, homeFeedHelperProvider);
    }

    /**
     * Builds from ready dependencies and bypasses the providers entirely.
     */
    public static NotificationPermissionViewModel newInstance(NotificationPermissionManager notificationPermissionManager, AnalyticsTracker homeFeedHelper) {
        return new NotificationPermissionViewModel(notificationPermissionManager, homeFeedHelper);
    }

    @Override
    public NotificationPermissionViewModel get() {
        return newInstance((NotificationPermissionManager) this.notificationPermissionManagerProvider.get(), (AnalyticsTracker) this.homeFeedHelperProvider.get());
    }
}
