/*
 * Dagger provider for MediaDurationTracker, which has no dependencies: create returns one shared
 * factory, while each get call builds a new tracker.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

import javax.inject.Provider;

public final class MediaDurationTracker_Factory implements Provider {

    public static MediaDurationTracker_Factory create() {
        return MediaDurationTracker_Factory.InstanceHolder.instance();
    }

    public static MediaDurationTracker newInstance() {
        return new MediaDurationTracker();
    }

    @Override
    public MediaDurationTracker get() {
        return newInstance();
    }

    /**
     * This nested class is initialised only when create first calls instance, so the single
     * factory is built lazily.
     */
    private abstract static class InstanceHolder {
        private static final MediaDurationTracker_Factory INSTANCE = new MediaDurationTracker_Factory();

        static MediaDurationTracker_Factory instance() {
            return INSTANCE;
        }
    }
}
