/*
 * Raw Dagger AndroidInjector subcomponent with a nested AndroidInjector.Factory builder interface;
 * nothing else.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.AndroidInjector;

public interface CashBackNotificationSubcomponent extends AndroidInjector {
  interface CashBackNotificationSubcomponentBuilder extends AndroidInjector.Factory {}
}
