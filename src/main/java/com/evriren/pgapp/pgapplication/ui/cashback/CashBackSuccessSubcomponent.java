/*
 * Raw Dagger AndroidInjector subcomponent with a nested AndroidInjector.Factory builder; nothing
 * else.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.AndroidInjector;

public interface CashBackSuccessSubcomponent extends AndroidInjector {
  interface CashBackSuccessSubcomponentBuilder extends AndroidInjector.Factory {}
}
