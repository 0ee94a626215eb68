/*
 * Binds an inflated offer-section empty-state layout to typed fields so callers can reach its
 * views without repeated lookups. The static bind method looks up each required child of the given
 * root by id in a fixed order and stops at the first one that is absent; otherwise it passes all
 * of them to the private constructor. getRoot then returns the root view the instance was built
 * from. Every reference is final, so a binding describes one view tree for its whole life.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class OfferSectionEmptyStateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView descriptionText;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as the root view, because bind casts the root instead of looking up
   * a child for it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final UnderlineTextView termsConditionCTA;

  @NonNull
  public final Barrier titleBarrier;

  /**
   * Holds the view found under the titleTextView id, not a container of it.
   */
  @NonNull
  public final TranslationTextView titleContainer;

  @NonNull
  public final TranslationTextView termsConditionText;

  @NonNull
  public final TranslationButton navigateToParentingButton;

  /**
   * The parameter names differ from the field names: termsCta is stored as termsConditionCTA and
   * titleText as titleContainer. bind passes arguments in this parameter order, not in field
   * order.
   */
  private OfferSectionEmptyStateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView descriptionText, @NonNull Barrier headerBarrier,
      @NonNull AppCompatImageView iconImage, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull UnderlineTextView termsCta,
      @NonNull Barrier titleBarrier, @NonNull TranslationTextView titleText, @NonNull TranslationTextView termsConditionText, @NonNull TranslationButton navigateToParentingButton) {
    this.rootView = rootView;
    this.navigateToParentingButton = navigateToParentingButton;
    this.termsConditionText = termsConditionText;
    this.descriptionText = descriptionText;
    this.headerBarrier = headerBarrier;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.termsConditionCTA = termsCta;
    this.titleBarrier = titleBarrier;
    this.titleContainer = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferSectionEmptyStateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TranslationTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.headerSectionBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException before the remaining views are looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.termsConditionCTA;
      UnderlineTextView termsCta = ViewBindings.findChildViewById(rootView, id);
      if (termsCta == null) {
        break missingId;
      }

      id = R.id.titleAndIconBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.termsConditionText;
      TranslationTextView termsConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionText == null) {
        break missingId;
      }

      id = R.id.navigateToParentingButton;

      TranslationButton navigateToParentingButton = ViewBindings.findChildViewById(rootView, id);

      if (navigateToParentingButton == null) {

        break missingId;

      }


      return new OfferSectionEmptyStateFragmentBinding((ConstraintLayout) rootView, descriptionText, headerBarrier,
          iconImage, recyclerView, contentLayout, termsCta, titleBarrier, titleText, termsConditionText, navigateToParentingButton);
    }
    // Reached only through a break, with id still holding the failing lookup's id. getResourceName
    // turns it into the package:type/entry name, so a missing title view is reported by its
    // titleTextView entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
