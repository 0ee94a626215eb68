/*
 * Binds a layout made of an included reward-progress block, a heading and an HTML-capable
 * subheading. bind finds the include and binds it with RewardProgressItemBinding. It then finds
 * the two text views and returns all three with the ConstraintLayout root. A missing view ends the
 * search with a NullPointerException carrying its resource name.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/** A {@link androidx.viewbinding.ViewBinding} implementation for a reward status layout. */
public final class FragmentPampersProductSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final RewardProgressItemBinding includedBlock;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final TranslationTextView rewardStatusHeading;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final HtmlTextView statusSubHeading;

  /**
   * The statusHeading parameter is stored as rewardStatusHeading, the name of its layout id.
   */
  private FragmentPampersProductSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RewardProgressItemBinding includedBlock,
      @NonNull TranslationTextView statusHeading,
      @NonNull HtmlTextView statusSubHeading) {
    this.rootView = rootView;
    this.includedBlock = includedBlock;
    this.rewardStatusHeading = statusHeading;
    this.statusSubHeading = statusSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPampersProductSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned only on the failure path, just before each break. Java's definite-assignment
    // rule needs this, because the throw after the block reads id.
    missingId: {
      // The include is found under the id include and kept as a plain View until it is bound.
      View includedBlock = ViewBindings.findChildViewById(rootView, R.id.include);
      if (includedBlock == null) {
        id = R.id.include;
        break missingId;
      }
      // The include is bound before the heading lookup, so an exception from it leaves before the
      // heading is checked.
      RewardProgressItemBinding includedBlockBinding = RewardProgressItemBinding.bind(includedBlock);

      TranslationTextView statusHeading = ViewBindings.findChildViewById(rootView, R.id.rewardStatusHeading);
      if (statusHeading == null) {
        id = R.id.rewardStatusHeading;
        break missingId;
      }

      // The field statusSubHeading holds the view whose layout id is rewardStatusSubHeading.
      HtmlTextView statusSubHeading = ViewBindings.findChildViewById(rootView, R.id.rewardStatusSubHeading);
      if (statusSubHeading == null) {
        id = R.id.rewardStatusSubHeading;
        break missingId;
      }

      // The cast is unchecked, so a root of another type throws ClassCastException here.
      return new FragmentPampersProductSectionBinding((ConstraintLayout) rootView, includedBlockBinding, statusHeading,
          statusSubHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
