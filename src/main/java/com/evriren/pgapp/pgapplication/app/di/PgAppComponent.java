package com.evriren.pgapp.pgapplication.app.di;

import dagger.android.AndroidInjector;

/**
 * Root injector of the application.
 */
public interface PgAppComponent extends AndroidInjector {

}
