/*
 * Declares the Dagger injector, and its factory, that inject members into StaticPageFragment
 * instances.
 */
package com.evriren.pgapp.pgapplication.ui.staticpages;

import dagger.android.AndroidInjector;

public interface StaticPageFragmentSubcomponent extends AndroidInjector<StaticPageFragment> {
   public interface Factory extends AndroidInjector.Factory<StaticPageFragment> {
   }
}
