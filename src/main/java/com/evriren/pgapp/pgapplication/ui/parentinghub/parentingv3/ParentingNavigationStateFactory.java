/*
 * Supplies ParentingNavigationState objects. create returns one shared, stateless factory, built
 * lazily by the holder class on first access. get and newInstance make a new state on every call.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3;

import javax.inject.Provider;

public final class ParentingNavigationStateFactory implements Provider<ParentingNavigationState> {
    @Override
    public ParentingNavigationState get() {
        return newInstance();
    }

    public static ParentingNavigationStateFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ParentingNavigationState newInstance() {
        return new ParentingNavigationState();
    }

    private static final class InstanceHolder {
        private static final ParentingNavigationStateFactory INSTANCE = new ParentingNavigationStateFactory();
    }
}
