/*
 * dagger.android injector subcomponent with a nested Factory; neither adds members.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import dagger.android.AndroidInjector;

public interface ProfileSubcomponentN0 extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory {
  }
}
