/*
 * Provider of ParentingHubSingleLiveEvent needing no dependencies; create always hands out one
 * shared factory.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.base;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ParentingHubSingleLiveEventFactory implements Provider<ParentingHubSingleLiveEvent> {
    // Each call still returns a new event, so callers never share one through this factory.
    @Override
    public ParentingHubSingleLiveEvent get() {
        return newInstance();
    }

    public static ParentingHubSingleLiveEventFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ParentingHubSingleLiveEvent newInstance() {
        return new ParentingHubSingleLiveEvent();
    }

    // The holder class loads, and so builds the shared factory, only when create is first called.
    private static final class InstanceHolder {
        private static final ParentingHubSingleLiveEventFactory INSTANCE = new ParentingHubSingleLiveEventFactory();
    }
}
