package com.evriren.pgapp.pgapplication.ui.home;

import dagger.android.b;

/**
 * Declares nothing of its own; every member comes from b.
 */
public interface HomeScanSubcomponent extends b{

  interface HomeScanSubcomponentBuilder extends b.a{}
}
