/*
 * Binds an article screen whose root ConstraintLayout holds a content header and an included
 * parent-life details section, and exposes them as typed fields. Only bind is offered, so the
 * caller must supply an already inflated view. A missing child ID ends in a NullPointerException
 * naming that ID.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.parentinghub.milestonearticlev1.ParentingHubContentHeader;
import com.pg.clubpampers.android.pl.R;

public final class MilestoneArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ParentingHubContentHeader articleHeader;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ParentLifeDetailsBinding parentLifeDetails;

  /**
   * Parameter order puts parentLifeDetails before container, unlike the field order, so callers
   * must match this list.
   */
  private MilestoneArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ParentingHubContentHeader articleHeader,
      @NonNull ParentLifeDetailsBinding parentLifeDetails,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.articleHeader = articleHeader;
    this.container = container;
    this.parentLifeDetails = parentLifeDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MilestoneArticleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the ID that was not found.
    missingId: {
      id = R.id.articleHeader;
      ParentingHubContentHeader articleHeader = ViewBindings.findChildViewById(rootView, id);
      if (articleHeader == null) {
        break missingId;
      }

      id = R.id.fragmentParentLifeDetails;
      View fragmentParentLifeDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentParentLifeDetails == null) {
        break missingId;
      }
      ParentLifeDetailsBinding parentLifeDetails = ParentLifeDetailsBinding.bind(fragmentParentLifeDetails);

      // container is the root view itself, not a separate child, so both fields refer to the same
      // object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new MilestoneArticleBinding((ConstraintLayout) rootView, articleHeader,
          parentLifeDetails, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
