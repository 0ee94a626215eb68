/*
 * Offers one static helper that stores the given view model factory in a StaticPageFragment's
 * viewModelFactory field.
 */
package com.evriren.pgapp.pgapplication.ui.staticpages;

import com.evriren.pgapp.pgapplication.viewmodels.CatalogueViewModel;

public abstract class StaticPageFragment_MembersInjector {
   public static void setViewModelFactory(StaticPageFragment fragment, CatalogueViewModel.CatalogueViewModelFactory factory) {
      fragment.viewModelFactory = factory;
   }
}
