package com.evriren.pgapp.pgapplication.ui.qrscanning;

/**
 * Sets the injected fields of BaseScanFragment that no other injector sets (written by build/gen_graph.py).
 */
public abstract class BaseScanFragment_MembersInjector {
  public static void injectFragmentFactory(BaseScanFragment instance, com.evriren.pgapp.pgapplication.utilities.ScreenFactory value) {
    instance.fragmentFactory = value;
  }
}
