/*
 * Binds the active-offers layout: a RecyclerView and a title text that sit under a
 * LinearLayoutCompat root. The static bind method looks up the RecyclerView, takes the root itself
 * as the container, then looks up the title. It builds the holder only if both lookups succeed and
 * otherwise throws a NullPointerException naming the missing id. The container field and getRoot
 * return the same object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class HomeFeedActiveOffersFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView activeOfferPager;

  /**
   * The root layout, also exposed as a field
   */
  @NonNull
  public final LinearLayoutCompat container;

  /**
   * Title of the active offer
   */
  @NonNull
  public final TranslationTextView activeOfferTitle;

  private HomeFeedActiveOffersFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView activeOfferPager, @NonNull LinearLayoutCompat container,
      @NonNull TranslationTextView activeOfferTitle) {
    this.rootView = rootView;
    this.activeOfferPager = activeOfferPager;
    this.container = container;
    this.activeOfferTitle = activeOfferTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedActiveOffersFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activeOfferPager;
      RecyclerView activeOfferPager = ViewBindings.findChildViewById(rootView, id);
      if (activeOfferPager == null) {
        break missingId;
      }

      // The container is not searched for by id; it is the root cast directly. The cast runs after
      // the pager lookup, so a root of the wrong type raises ClassCastException only when
      // activeOfferPager was found. Otherwise the missing-view error is raised first.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.activeOfferTitle;
      TranslationTextView activeOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeOfferTitle == null) {
        break missingId;
      }

      // container is passed twice, once as the root and once as the container field, so getRoot()
      // == container holds for every instance.
      return new HomeFeedActiveOffersFragmentBinding(container, activeOfferPager, container,
          activeOfferTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
