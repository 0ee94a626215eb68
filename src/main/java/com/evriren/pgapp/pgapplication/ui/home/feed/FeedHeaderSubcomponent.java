/*
 * Dagger AndroidInjector subcomponent whose Builder inherits solely from Factory.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import dagger.android.AndroidInjector;

public interface FeedHeaderSubcomponent extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {
  }
}
