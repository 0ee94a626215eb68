/*
 * Declares an AndroidInjector type whose nested Builder extends AndroidInjector.Factory.
 */
package com.evriren.pgapp.pgapplication.ui.story.di;

import dagger.android.AndroidInjector;

public interface StoryDialogSubcomponent extends AndroidInjector {

  interface Builder extends AndroidInjector.Factory {
  }
}
