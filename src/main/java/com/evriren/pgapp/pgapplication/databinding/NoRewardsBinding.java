/*
 * Binds an already inflated layout whose root is a NestedScrollView, exposing its two text views,
 * icon, inner ConstraintLayout and button as typed fields. bind looks the five children up in a
 * fixed order and returns an instance only when all of them exist. Otherwise it throws and names
 * the first missing ID. No inflate method exists here, so the caller must supply the inflated
 * view.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class NoRewardsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TranslationTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  /**
   * Unlike the root, this container is a separate child found by its ID.
   */
  @NonNull
  public final ConstraintLayout noRewardsContainer;

  @NonNull
  public final ButtonCentered showCatalogueButton;

  @NonNull
  public final TranslationTextView titleTextView;

  private NoRewardsBinding(@NonNull NestedScrollView rootView,
      @NonNull TranslationTextView descriptionTextView,
      @NonNull AppCompatImageView iconImageView,
      @NonNull ConstraintLayout noRewardsContainer,
      @NonNull ButtonCentered showCatalogueButton,
      @NonNull TranslationTextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.iconImageView = iconImageView;
    this.noRewardsContainer = noRewardsContainer;
    this.showCatalogueButton = showCatalogueButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id pointing at the missing
    // child; e.g. if iconImageView is absent, the search stops there and showCatalogueButton and
    // titleTextView are never looked up.
    missingId: {
      id = R.id.descriptionTextView;
      TranslationTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.noRewardsContainer;
      ConstraintLayout noRewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noRewardsContainer == null) {
        break missingId;
      }

      id = R.id.showCatalogueButton;
      ButtonCentered showCatalogueButton = ViewBindings.findChildViewById(rootView, id);
      if (showCatalogueButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TranslationTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // NestedScrollView surfaces as ClassCastException rather than the missing-ID error.
      return new NoRewardsBinding((NestedScrollView) rootView, descriptionTextView, iconImageView,
          noRewardsContainer, showCatalogueButton, titleTextView);
    }
    // getResourceName converts the stored integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
