/*
 * Raw Dagger AndroidInjector subcomponent with a nested AndroidInjector.Factory builder; nothing
 * else.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.AndroidInjector;

public interface CashBackTransferSubcomponent2 extends AndroidInjector {
  interface CashBackTransferSubcomponentBuilder extends AndroidInjector.Factory {}
}
