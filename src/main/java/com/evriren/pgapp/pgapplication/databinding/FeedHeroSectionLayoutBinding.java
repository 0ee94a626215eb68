/*
 * Wraps an inflated RelativeLayout hero section so callers reach its card, expandable section and
 * hero image through final fields instead of repeated id lookups. The static bind method is the
 * only way to build one: it checks each required child in turn, wraps the card view in its own
 * CardBinding, and then calls the private constructor. getRoot hands back the same RelativeLayout
 * that container also points to.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.TopCenterImageView;
import com.pg.clubpampers.android.pl.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FeedHeroSectionLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout container;

  public final CardBinding expandableCta;

  public final ExpandableLayout expandableLayout;

  public final TopCenterImageView heroImage;

  private FeedHeroSectionLayoutBinding(RelativeLayout rootView, RelativeLayout container,
      CardBinding expandableCTA, ExpandableLayout expandableLayout, TopCenterImageView heroImage) {
    this.rootView = rootView;
    this.container = container;
    this.expandableCta = expandableCTA;
    this.expandableLayout = expandableLayout;
    this.heroImage = heroImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FeedHeroSectionLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view message; container and the root are the
      // same object.
      RelativeLayout container = (RelativeLayout) rootView;
      id = R.id.expandableCTA;
      View expandableCTA = ViewBindings.findChildViewById(rootView, id);
      if (expandableCTA == null) {
        break missingId;
      }
      // Only the CardBinding for the card child is stored, not the View itself, and it is built
      // before expandableLayout is checked.
      CardBinding binding_expandableCTA = CardBinding.bind(expandableCTA);

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.heroImage;
      TopCenterImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      return new FeedHeroSectionLayoutBinding((RelativeLayout) rootView, container,
          binding_expandableCTA, expandableLayout, heroImage);
    }
    // id still holds the last id tried, so if only heroImage were absent the message would end
    // with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
