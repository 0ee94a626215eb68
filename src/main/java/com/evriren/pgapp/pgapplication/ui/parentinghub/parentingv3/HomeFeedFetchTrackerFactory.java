/*
 * Supplies HomeFeedFetchTracker objects through a stateless factory. create returns one shared
 * factory, built by the holder class on first access. get and newInstance build a new tracker on
 * each call.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3;

import javax.inject.Provider;

public final class HomeFeedFetchTrackerFactory implements Provider<HomeFeedFetchTracker> {
    @Override
    public HomeFeedFetchTracker get() {
        return newInstance();
    }

    public static HomeFeedFetchTrackerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HomeFeedFetchTracker newInstance() {
        return new HomeFeedFetchTracker();
    }

    private static final class InstanceHolder {
        private static final HomeFeedFetchTrackerFactory INSTANCE = new HomeFeedFetchTrackerFactory();
    }
}
