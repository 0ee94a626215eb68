/*
 * Static factory that builds a BabyListingAdapter from its three collaborators, letting code
 * outside this package reach the package-private constructor.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog;

import com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentContextMenu;
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.DependentAgeHelper;
import com.pg.service.dependent.DependentFormHelper;

import javax.inject.Provider;

public abstract class BabyListingAdapterFactory implements Provider {
  /**
   * Proxies {@link BabyListingAdapter#BabyListingAdapter(DependentContextMenu, DependentAgeHelper, DependentFormHelper)}.
   */
  public static BabyListingAdapter createAdapter(DependentContextMenu contextMenu,
      DependentAgeHelper parentingHelper, DependentFormHelper dependentRepository) {
    // Each call returns a new adapter; nothing is cached.
    return new BabyListingAdapter(contextMenu, parentingHelper, dependentRepository);
  }
}
