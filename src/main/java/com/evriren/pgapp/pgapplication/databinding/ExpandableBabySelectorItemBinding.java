/*
 * Binds a freshly inflated or already built expandable_baby_selector_item view tree to typed
 * references for six required descendants plus the root. inflate creates the tree and delegates to
 * bind. bind checks each id in turn and stops at the first absent view with a NullPointerException
 * carrying that id's resource name. The root is held twice: as rootView for getRoot(), and as
 * rootForBabySelector.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binds the expandable baby selector item.
 */
public final class ExpandableBabySelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView babyAgeForSelector;

  @NonNull
  public final TranslationTextView babyNameForSelector;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView moreOptions;

  /**
   * Same object as rootView, because bind passes the cast root into this slot.
   */
  @NonNull
  public final ConstraintLayout rootForBabySelector;

  @NonNull
  public final View curveTopPart;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * The parameter order differs from the field declaration order; bind passes the cast root as the
   * sixth argument to match it.
   */
  private ExpandableBabySelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView babyAgeForSelector,
      @NonNull TranslationTextView babyNameForSelector, @NonNull View bottomDivider,
      @NonNull AppCompatImageView moreOptions, @NonNull ConstraintLayout rootContainer, @NonNull View curveTopPart, @NonNull ConstraintLayout clMain) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.curveTopPart = curveTopPart;
    this.babyAgeForSelector = babyAgeForSelector;
    this.babyNameForSelector = babyNameForSelector;
    this.bottomDivider = bottomDivider;
    this.moreOptions = moreOptions;
    this.rootForBabySelector = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableBabySelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attaching happens
    // separately; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.expandable_baby_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableBabySelectorItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id left at the searched id. For example, if bottomDivider
    // is missing, id is R.id.bottomDivider and the three later lookups are skipped.
    missingId: {
      id = R.id.babyAgeForSelector;
      TranslationTextView babyAgeForSelector = ViewBindings.findChildViewById(rootView, id);
      if (babyAgeForSelector == null) {
        break missingId;
      }

      id = R.id.babyNameForSelector;
      TranslationTextView babyNameForSelector = ViewBindings.findChildViewById(rootView, id);
      if (babyNameForSelector == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.moreOptions;
      AppCompatImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      // This cast comes only after four lookups have succeeded, so a root of another type throws
      // ClassCastException here instead of at the start.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.curveTopPart;
      View curveTopPart = ViewBindings.findChildViewById(rootView, id);
      if (curveTopPart == null) {
        break missingId;
      }

      id = R.id.clMain;

      // clMain is a nested ConstraintLayout found by id, separate from the root.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);

      if (clMain == null) {

        break missingId;

      }


      return new ExpandableBabySelectorItemBinding((ConstraintLayout) rootView, babyAgeForSelector,
          babyNameForSelector, bottomDivider, moreOptions, rootContainer, curveTopPart, clMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
