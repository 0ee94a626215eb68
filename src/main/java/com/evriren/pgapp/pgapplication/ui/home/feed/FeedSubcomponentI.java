package com.evriren.pgapp.pgapplication.ui.home.feed;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector with a nested factory Builder; adds no members.
 */
public interface FeedSubcomponentI extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
