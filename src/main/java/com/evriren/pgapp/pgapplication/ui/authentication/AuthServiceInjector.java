/*
 * Adds no methods; it only pairs a raw AndroidInjector subtype with a matching Factory subtype.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import dagger.android.AndroidInjector;

public interface AuthServiceInjector extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
