/*
 * Sets a HomeViewModelFactory and a TextHighlighter on a WelcomeReceiptFragment, storing the
 * highlighter in the field named imageSpanHelper. Both methods are plain, independent field writes
 * with no checks.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;

public abstract class WelcomeReceiptFragmentMembersInjector {
  public static void injectHomeViewModelFactory(WelcomeReceiptFragment instance,
      HomeViewModel.HomeViewModelFactory homeViewModelFactory) {
    instance.homeViewModelFactory = homeViewModelFactory;
  }

  public static void injectImageSpanHelper(WelcomeReceiptFragment instance,
      TextHighlighter imageSpanHelper) {
    instance.imageSpanHelper = imageSpanHelper;
  }
}
