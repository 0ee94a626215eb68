/*
 * Static setters that assign the fragment's injected adapter and view model factory fields;
 * injectAdapter accepts an Object and casts it, so any other type throws ClassCastException.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

public abstract class ValueAdvertisingInMenuFragment_MembersInjector {
  public static void injectAdapter(ValueAdvertisingInMenuFragment instance,
      Object adapter) {
    instance.adapter = (ValueAdvertisingInMenuAdapter) adapter;
  }

  public static void injectViewModelFactory(ValueAdvertisingInMenuFragment instance,
      ValueAdvertisingInMenuViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
