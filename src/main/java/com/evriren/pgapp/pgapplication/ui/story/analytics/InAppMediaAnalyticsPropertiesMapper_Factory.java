/*
 * Dagger provider for InAppMediaAnalyticsPropertiesMapper, which has no dependencies: create
 * always returns one shared factory, while get builds a new mapper on every call.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

import javax.inject.Provider;

public final class InAppMediaAnalyticsPropertiesMapper_Factory implements Provider {

    public static InAppMediaAnalyticsPropertiesMapper_Factory create() {
        return InAppMediaAnalyticsPropertiesMapper_Factory.InstanceHolder.instance();
    }

    public static InAppMediaAnalyticsPropertiesMapper newInstance() {
        return new InAppMediaAnalyticsPropertiesMapper();
    }

    @Override
    public InAppMediaAnalyticsPropertiesMapper get() {
        return newInstance();
    }

    /**
     * The holder class is initialised only when create first calls instance, so the shared factory
     * is built lazily and only once.
     */
    private abstract static class InstanceHolder {
        private static final InAppMediaAnalyticsPropertiesMapper_Factory INSTANCE = new InAppMediaAnalyticsPropertiesMapper_Factory();

        static InAppMediaAnalyticsPropertiesMapper_Factory instance() {
            return INSTANCE;
        }
    }
}
