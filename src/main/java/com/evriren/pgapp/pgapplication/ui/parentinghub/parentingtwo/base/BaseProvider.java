/*
 * Supplies ParentingBaseViewModel objects through the injection Provider interface, while one
 * shared BaseProvider is reached through getInstance and is created when the nested holder class
 * is first loaded.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base;

import javax.inject.Provider;

public final class BaseProvider implements Provider {

    public static BaseProvider getInstance() {
        return BaseHolder.getInstance();
    }

    public static ParentingBaseViewModel createHolder() {
        return new ParentingBaseViewModel();
    }

    @Override
    public ParentingBaseViewModel get() {
        // Builds a new view model on every call, so no two callers ever share one.
        return createHolder();
    }

    // Lazily initialised singleton holder
    private abstract static class BaseHolder {

        private static final BaseProvider instance = new BaseProvider();

        static BaseProvider getInstance() {
            return instance;
        }
    }
}
