/*
 * Wraps a view tree whose root is a CardView and keeps final, typed references to five of its
 * descendants. bind finds each one by id, holding the current id in a local; the first absent view
 * leaves the labeled block, and that id is reported in a NullPointerException. Only when every
 * lookup succeeds does bind cast the root and call the private constructor, so each field of a
 * returned binding is non-null.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Unlike FragmentDstQuestionnaireBinding, rootLayout here is a ConstraintLayout child inside the CardView
 * root, not the root itself.
 */
public final class FragmentMyAchievementsSectionBinding implements ViewBinding {
  /**
   * Holds the same object bind received, after its cast to CardView.
   */
  private final CardView rootView;

  public final AppCompatImageView forwardArrow;

  public final TranslationTextView myBadgesDesc;

  public final TranslationTextView myBadgesHeading;

  public final AppCompatImageView myBadgesHfImage;

  public final ConstraintLayout rootLayout;

  /**
   * Private, so a binding is built only by bind after its checks pass.
   */
  private FragmentMyAchievementsSectionBinding(CardView rootView, AppCompatImageView forwardArrow,
      TranslationTextView myBadgesDesc, TranslationTextView myBadgesHeading,
      AppCompatImageView myBadgesHfImage, ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.forwardArrow = forwardArrow;
    this.myBadgesDesc = myBadgesDesc;
    this.myBadgesHeading = myBadgesHeading;
    this.myBadgesHfImage = myBadgesHfImage;
    this.rootLayout = rootLayout;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Five required descendants are looked up in field order. The root must be a CardView, checked
   * only by the final cast.
   */
  public static FragmentMyAchievementsSectionBinding bind(View rootView) {
    // Assigned before every lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.forwardArrow;
      AppCompatImageView forwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow == null) {
        break missingId;
      }

      id = R.id.myBadgesDesc;
      TranslationTextView myBadgesDesc = ViewBindings.findChildViewById(rootView, id);
      if (myBadgesDesc == null) {
        break missingId;
      }

      id = R.id.myBadgesHeading;
      TranslationTextView myBadgesHeading = ViewBindings.findChildViewById(rootView, id);
      if (myBadgesHeading == null) {
        break missingId;
      }

      // The layout id is my_badges_hf_image, in snake case; the field uses the camel-case form.
      id = R.id.my_badges_hf_image;
      AppCompatImageView myBadgesHfImage = ViewBindings.findChildViewById(rootView, id);
      if (myBadgesHfImage == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast runs after all five lookups, so a root of the wrong type surfaces as
      // ClassCastException only when every child exists.
      return new FragmentMyAchievementsSectionBinding((CardView) rootView, forwardArrow, myBadgesDesc,
          myBadgesHeading, myBadgesHfImage, rootLayout);
    }
    // getResourceName gives the full name, such as package:id/forwardArrow, for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
