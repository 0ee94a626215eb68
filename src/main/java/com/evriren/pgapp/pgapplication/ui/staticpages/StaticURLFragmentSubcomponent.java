/*
 * Declares the Dagger injector, and its factory, that inject members into StaticURLFragment
 * instances.
 */
package com.evriren.pgapp.pgapplication.ui.staticpages;

import dagger.android.AndroidInjector;

public interface StaticURLFragmentSubcomponent extends AndroidInjector<StaticURLFragment> {
   public interface Factory extends AndroidInjector.Factory<StaticURLFragment> {
   }
}
