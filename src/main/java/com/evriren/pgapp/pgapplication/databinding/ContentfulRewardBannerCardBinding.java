/*
 * Binds the reward banner card layout: two translated texts, two images and a guideline inside a
 * ConstraintLayout root. inflate inflates the layout unattached and passes it to bind. bind
 * resolves the children by ID and builds the binding only if all five lookups succeed. Otherwise
 * it throws a NullPointerException carrying the resource name of the first ID not found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.api.R;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;

public final class ContentfulRewardBannerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView description;

  @NonNull
  public final AppCompatImageView forwardArrow;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TranslationTextView title;

  private ContentfulRewardBannerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView description, @NonNull AppCompatImageView forwardArrow,
      @NonNull Guideline guideline, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout containerLayout, @NonNull TranslationTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.forwardArrow = forwardArrow;
    this.guideline = guideline;
    this.image = image;
    this.containerLayout = containerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentfulRewardBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the card itself and not parent. That lets bind search the
    // card's own children.
    View root = inflater.inflate(com.pg.clubpampers.android.pl.R.layout.contentful_reward_banner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentfulRewardBannerCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The IDs come from several different R classes. They are checked in the order description,
    // forwardArrow, guideline, image, title, and the first null leaves its ID in id and breaks out
    // of the block.
    missingId: {
      id = R.id.description;
      TranslationTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.forwardArrow;
      AppCompatImageView forwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow == null) {
        break missingId;
      }

      id = com.jalvibex.library.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = com.pg.daos.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Never looked up or null-checked. If the root is not a ConstraintLayout, the
      // ClassCastException is thrown at this line, before title is searched.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = com.pg.daos.R.id.title;
      TranslationTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ContentfulRewardBannerCardBinding((ConstraintLayout) rootView, description,
          forwardArrow, guideline, image, containerLayout, title);
    }
    // Only reached by a break. For example, a missing image leaves id as com.pg.daos.R.id.image,
    // and its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
