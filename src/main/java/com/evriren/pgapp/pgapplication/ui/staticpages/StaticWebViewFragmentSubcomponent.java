package com.evriren.pgapp.pgapplication.ui.staticpages;

import com.evriren.pgapp.pgapplication.ui.redemption.contentful.WebViewOverlayFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that performs member injection into the web view fragment that
 * StaticPageActivity opens (WebViewOverlayFragment).
 */
public interface StaticWebViewFragmentSubcomponent extends AndroidInjector<WebViewOverlayFragment> {
   public interface Factory extends AndroidInjector.Factory<WebViewOverlayFragment> {
   }
}
