/*
 * Stateless factory for MilestoneBounds. create() returns one shared factory, while get() and
 * newInstance() construct a new MilestoneBounds on every call.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone;

import javax.inject.Provider;

public final class MilestoneBoundsFactory implements Provider {

    public static MilestoneBoundsFactory create() {
        return MilestoneBoundsFactory.InstanceHolder.getInstance();
    }

    public static MilestoneBounds newInstance() {
        return new MilestoneBounds();
    }

    @Override
    public MilestoneBounds get() {
        return newInstance();
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE once, thread-safely, on first access to this
     * nested class.
     */
    private abstract static class InstanceHolder {

        private static final MilestoneBoundsFactory INSTANCE = new MilestoneBoundsFactory();

        static MilestoneBoundsFactory getInstance() {
            return INSTANCE;
        }
    }
}
