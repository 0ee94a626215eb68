/*
 * Dagger Android injector interface with a nested factory type, both raw and empty.
 */
package com.evriren.pgapp.pgapplication.ui.common.errordialogs;

import dagger.android.AndroidInjector;

public interface ErrorDialogComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {}
}
