/*
 * Declares a raw Dagger Android injector for action cards with a nested raw factory type.
 */
package com.evriren.pgapp.pgapplication.ui.actioncards;

import dagger.android.AndroidInjector;

public interface ActionCardsSubcomponent extends AndroidInjector {

    interface ActionCardsSubcomponentBuilder extends AndroidInjector.Factory { }
}
