/*
 * Provider that builds a MergedCardScrollTracker around a MilestoneBounds. On each get() it
 * fetches and casts the bounds from the wrapped provider; newInstance lets callers pass bounds
 * directly.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone;

import javax.inject.Provider;

public final class MergedCardScrollTrackerFactory implements Provider {
    private final Provider provider;

    public MergedCardScrollTrackerFactory(Provider provider) {
        this.provider = provider;
    }

    public static MergedCardScrollTrackerFactory create(Provider provider) {
        return new MergedCardScrollTrackerFactory(provider);
    }

    public static MergedCardScrollTracker newInstance(MilestoneBounds bounds) {
        return new MergedCardScrollTracker(bounds);
    }

    @Override
    public MergedCardScrollTracker get() {
        // Throws ClassCastException if the wrapped provider returns anything other than
        // MilestoneBounds.
        return newInstance((MilestoneBounds) this.provider.get());
    }
}
