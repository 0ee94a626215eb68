package com.evriren.pgapp.pgapplication.ui.home;

import dagger.android.b;

/**
 * Declares nothing of its own; every member comes from b.
 */
public interface HomeClubSubcomponent extends b{

  interface HomeClubSubcomponentBuilder extends b.a{}
}
