/*
 * Supplies ClubDetailsPresenter objects: get delegates to newInstance, which constructs a fresh
 * presenter with no arguments each time, and create returns the single factory kept in
 * SingletonHolder, built on first use of that class.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetails;

import javax.inject.Provider;

public final class ClubDetailsPresenterFactory implements Provider {
    @Override
    public ClubDetailsPresenter get() {
        return newInstance();
    }

    public static ClubDetailsPresenterFactory create() {
        return SingletonHolder.instance();
    }

    public static ClubDetailsPresenter newInstance() {
        return new ClubDetailsPresenter();
    }

    private static abstract class SingletonHolder {
        private static final ClubDetailsPresenterFactory INSTANCE = new ClubDetailsPresenterFactory();

        static ClubDetailsPresenterFactory instance() {
            return INSTANCE;
        }
    }
}
