/*
 * Wraps the daily card layout so callers get typed references to its background and doodle images,
 * card, title and description texts, and read-more link without repeated lookups. Calling inflate
 * creates the layout from its resource, optionally attaches it to the parent, then hands the new
 * view to bind. Calling bind looks up each required child by id in a fixed order and builds the
 * holder, or throws naming the first id it could not find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentParentingV3DailyHighFiveCardNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView bottomBackground;

  /**
   * This is the root view itself cast to ConstraintLayout rather than a child found by id, so it
   * is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TranslationTextView descriptionText;

  @NonNull
  public final AppCompatImageView doodleIcon;

  @NonNull
  public final UnderlineTextView readMoreDailyHighFiveStack;

  @NonNull
  public final TranslationTextView titleText;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentParentingV3DailyHighFiveCardNewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView bottomBackground, @NonNull ConstraintLayout container,
      @NonNull CardView cardView, @NonNull TranslationTextView descriptionText,
      @NonNull AppCompatImageView doodleIcon, @NonNull UnderlineTextView readMoreDailyHighFiveStack,
      @NonNull TranslationTextView titleText) {
    this.root = root;
    this.bottomBackground = bottomBackground;
    this.container = container;
    this.cardView = cardView;
    this.descriptionText = descriptionText;
    this.doodleIcon = doodleIcon;
    this.readMoreDailyHighFiveStack = readMoreDailyHighFiveStack;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentParentingV3DailyHighFiveCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps the inflated root
    // as the value handed to bind, because inflating with attach set to true returns the parent
    // instead; passing the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_parenting_v3_daily_high_five_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentingV3DailyHighFiveCardNewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and reaching the
    // return inside it means all six children were found.
    missingId: {
      id = R.id.bottomBackground;
      AppCompatImageView bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TranslationTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.doodleIcon;
      AppCompatImageView doodleIcon = ViewBindings.findChildViewById(rootView, id);
      if (doodleIcon == null) {
        break missingId;
      }

      id = R.id.readMoreDailyHighFiveStack;
      UnderlineTextView readMoreDailyHighFiveStack = ViewBindings.findChildViewById(rootView, id);
      if (readMoreDailyHighFiveStack == null) {
        break missingId;
      }

      id = R.id.titleText;
      TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentParentingV3DailyHighFiveCardNewBinding((ConstraintLayout) rootView, bottomBackground, container,
          cardView, descriptionText, doodleIcon, readMoreDailyHighFiveStack, titleText);
    }
    // getResourceName turns the int id into its full name, so a missing titleText gives a message
    // ending in the form "package:id/titleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
