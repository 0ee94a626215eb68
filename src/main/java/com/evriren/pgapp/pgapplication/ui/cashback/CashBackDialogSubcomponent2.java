/*
 * Raw Dagger AndroidInjector subcomponent with a nested AndroidInjector.Factory builder; nothing
 * else.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.AndroidInjector;

public interface CashBackDialogSubcomponent2 extends AndroidInjector {
  interface CashBackDialogSubcomponentBuilder extends AndroidInjector.Factory {}
}
