/*
 * Binds a parenting article screen whose root is a ConstraintLayout, holding a header view and a
 * nested ParentPickDetailBinding. bind finds the header, then the detail root by ID, wraps that
 * root with ParentPickDetailBinding.bind, and reuses the root itself as rootLayout.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.parentinghub.milestonearticlev1.ParentingHubContentHeader;
import com.pg.clubpampers.android.pl.R;

public final class ParentPickArticleBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ParentingHubContentHeader articleHeader;

  /**
   * Built from the view with ID fragmentParentPickDetailsRoot, so the field name and the layout ID
   * differ.
   */
  @NonNull
  public final ParentPickDetailBinding parentPickDetails;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ParentPickArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ParentingHubContentHeader articleHeader,
      @NonNull ParentPickDetailBinding parentPickDetails, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.articleHeader = articleHeader;
    this.parentPickDetails = parentPickDetails;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentPickArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.articleHeader;
      ParentingHubContentHeader articleHeader = ViewBindings.findChildViewById(rootView, id);
      if (articleHeader == null) {
        break missingId;
      }

      id = R.id.fragmentParentPickDetailsRoot;
      // Found as a plain View and wrapped on the next line; if it is missing, bind breaks out
      // before ParentPickDetailBinding.bind is called.
      View fragmentParentPickDetailsRoot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentParentPickDetailsRoot == null) {
        break missingId;
      }
      ParentPickDetailBinding binding_fragmentParentPickDetailsRoot = ParentPickDetailBinding.bind(fragmentParentPickDetailsRoot);

      // The root is not searched for; rootView must be a ConstraintLayout or this cast throws
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ParentPickArticleBinding((ConstraintLayout) rootView, articleHeader,
          binding_fragmentParentPickDetailsRoot, rootLayout);
    }
    // id still holds the ID of whichever lookup failed, either the header or the detail root, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
