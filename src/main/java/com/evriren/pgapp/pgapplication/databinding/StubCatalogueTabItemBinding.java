/*
 * Binds a tab item whose root ConstraintLayout serves as the tab container and holds one title
 * text view. inflate builds the layout, and bind resolves the title by ID, throwing a
 * NullPointerException that names the ID if it is absent.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class StubCatalogueTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout tabContainer;

  /**
   * Filled from the tabTitle ID; the constructor parameter keeps that name while the field is
   * catalogueTabTitle.
   */
  @NonNull
  public final TranslationTextView catalogueTabTitle;

  private StubCatalogueTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tabContainer, @NonNull TranslationTextView tabTitle) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.catalogueTabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubCatalogueTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any ID is set, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout tabContainer = (ConstraintLayout) rootView;

      id = R.id.tabTitle;
      TranslationTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new StubCatalogueTabItemBinding((ConstraintLayout) rootView, tabContainer, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StubCatalogueTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stub_catalogue_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
