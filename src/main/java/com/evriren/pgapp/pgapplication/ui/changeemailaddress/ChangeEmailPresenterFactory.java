/*
 * Provider that builds a new ChangeEmailPresenter on every get call through newInstance, while
 * create hands out one shared factory held in a lazily initialised holder class, so presenters
 * themselves are never reused.
 */
package com.evriren.pgapp.pgapplication.ui.changeemailaddress;

import javax.inject.Provider;

public final class ChangeEmailPresenterFactory implements Provider {
    @Override
    public ChangeEmailPresenter get() {
        return newInstance();
    }

    public static ChangeEmailPresenterFactory create() {
        return SingletonHolder.instance();
    }

    public static ChangeEmailPresenter newInstance() {
        return new ChangeEmailPresenter();
    }

    private static abstract class SingletonHolder {
        private static final ChangeEmailPresenterFactory INSTANCE = new ChangeEmailPresenterFactory();

        static ChangeEmailPresenterFactory instance() {
            return INSTANCE;
        }
    }
}
