/*
 * Binds an article view whose ConstraintLayout root holds a content header and an included
 * milestone-details layout. bind finds the header first, then finds the included view and binds it
 * through BabyMilestoneActivityBinding.bind. The root itself is exposed twice, through getRoot and
 * through rootLayout.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.parentinghub.milestonearticlev1.ParentingHubContentHeader;
import com.pg.clubpampers.android.pl.R;

public final class ParentingArticleBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ParentingHubContentHeader articleHeader;

  @NonNull
  public final BabyMilestoneActivityBinding ambDetails;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ParentingArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ParentingHubContentHeader articleHeader, @NonNull BabyMilestoneActivityBinding ambDetails,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.articleHeader = articleHeader;
    this.ambDetails = ambDetails;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentingArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.articleHeader;
      ParentingHubContentHeader articleHeader = ViewBindings.findChildViewById(rootView, id);
      if (articleHeader == null) {
        break missingId;
      }

      // The included layout is found under the ID fragmentParentingAmbDetails but stored in the
      // field ambDetails.
      id = R.id.fragmentParentingAmbDetails;
      View ambDetails = ViewBindings.findChildViewById(rootView, id);
      if (ambDetails == null) {
        break missingId;
      }
      // The nested bind runs its own checks, and any exception it throws for a missing view
      // propagates out of this method unchanged.
      BabyMilestoneActivityBinding binding_ambDetails = BabyMilestoneActivityBinding.bind(ambDetails);

      // rootLayout needs no lookup because it is the root itself, so it can never be the missing
      // view.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ParentingArticleBinding((ConstraintLayout) rootView, articleHeader,
          binding_ambDetails, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
