package com.evriren.pgapp.pgapplication.ui.staticpages;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection into a StaticWebViewFragment.
 */
public interface StaticWebViewFragmentSubcomponent extends AndroidInjector<StaticWebViewFragment> {
   public interface Factory extends AndroidInjector.Factory<StaticWebViewFragment> {
   }
}
