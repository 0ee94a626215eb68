package com.evriren.pgapp.pgapplication.ui.home;

import dagger.android.b;

/**
 * Declares nothing of its own; every member comes from b.
 */
public interface HomeControllerSubcomponent extends b {

  interface HomeControllerSubcomponentBuilder extends b.a {
  }
}
