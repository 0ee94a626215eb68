package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3;

import javax.inject.Provider;

/**
 * create() always returns one shared provider, but each get() builds a new
 * ParentingNavigationState.
 */
public final class ParentingV3ViewModelProvider implements Provider<ParentingNavigationState> {
    @Override
    public ParentingNavigationState get() {
        return newInstance();
    }

    public static ParentingV3ViewModelProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static ParentingNavigationState newInstance() {
        return new ParentingNavigationState();
    }

    /**
     * Class initialization creates INSTANCE once, on first create(), without explicit locking.
     */
    private static final class InstanceHolder {
        private static final ParentingV3ViewModelProvider INSTANCE = new ParentingV3ViewModelProvider();
    }
}
