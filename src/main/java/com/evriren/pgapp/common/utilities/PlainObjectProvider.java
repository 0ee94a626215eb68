/*
 * Supplies ImageUtils objects through the javax.inject Provider interface. The provider is a
 * lazily created singleton in a nested holder class, and every get call returns a new ImageUtils.
 */
package com.evriren.pgapp.common.utilities;

import javax.inject.Provider;

public final class PlainObjectProvider implements Provider<ImageUtils> {
    public static PlainObjectProvider getInstance() {
        return PlainObjectHolder.getInstance();
    }

    public static ImageUtils createPlainObject() {
        return new ImageUtils();
    }

    @Override
    public ImageUtils get() {
        return createPlainObject();
    }

    private static abstract class PlainObjectHolder {
        private static final PlainObjectProvider INSTANCE = new PlainObjectProvider();

        static PlainObjectProvider getInstance() {
            return PlainObjectProvider.PlainObjectHolder.INSTANCE;
        }
    }
}
