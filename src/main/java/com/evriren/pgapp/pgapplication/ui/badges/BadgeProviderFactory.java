/*
 * A Provider whose get returns a brand-new BadgesFlowDataStore on each call, with no caching. The
 * factory itself is a single shared instance held in a nested holder class, which the JVM creates
 * on the first getInstance call.
 */
package com.evriren.pgapp.pgapplication.ui.badges;

import javax.inject.Provider;

public final class BadgeProviderFactory implements Provider {

    private static abstract class InstanceHolder {
        private static final BadgeProviderFactory INSTANCE = new BadgeProviderFactory();

        static BadgeProviderFactory getInstance() {
            return INSTANCE;
        }
    }

    public static BadgeProviderFactory getInstance() {
        return BadgeProviderFactory.InstanceHolder.getInstance();
    }

    public static BadgesFlowDataStore createBuilder() {
        return new BadgesFlowDataStore();
    }

    @Override
    public BadgesFlowDataStore get() {
        return createBuilder();
    }
}
