/*
 * Raw Dagger AndroidInjector subcomponent with a nested AndroidInjector.Factory builder; nothing
 * else.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.AndroidInjector;

public interface CashBackErrorSubcomponent extends AndroidInjector {
  interface CashBackErrorSubcomponentBuilder extends AndroidInjector.Factory {}
}
