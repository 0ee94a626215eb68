/*
 * Binds the views of one item in an expandable baby selector: name and age texts, a card
 * container, a divider, an inner layout, a curve part and an options icon. inflate creates the
 * item layout and binds it in one call, while bind works on an already inflated view. bind finds
 * seven children in order and throws, naming the first one missing.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Holds the views of one baby selector item. rootForBabySelector is the root view itself, not a child, so
 * it and getRoot return the same object.
 */
public final class ExpandableBabySelectorCurveItemBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TranslationTextView babyAgeForSelector;

  public final TranslationTextView babyNameForSelector;

  /**
   * A ConstraintLayout found by id inside the root, distinct from both rootView and clMain.
   */
  public final ConstraintLayout babySelectorItemCardView;

  public final View bottomDivider;

  public final ConstraintLayout clMain;

  public final View curveTopPart;

  public final AppCompatImageView moreOptions;

  public final ConstraintLayout rootForBabySelector;

  private ExpandableBabySelectorCurveItemBinding(ConstraintLayout rootView,
      TranslationTextView babyAgeForSelector, TranslationTextView babyNameForSelector,
      ConstraintLayout babySelectorItemCardView, View bottomDivider, ConstraintLayout clMain,
      View curveTopPart, AppCompatImageView moreOptions, ConstraintLayout rootForBabySelector) {
    this.rootView = rootView;
    this.babyAgeForSelector = babyAgeForSelector;
    this.babyNameForSelector = babyNameForSelector;
    this.babySelectorItemCardView = babySelectorItemCardView;
    this.bottomDivider = bottomDivider;
    this.clMain = clMain;
    this.curveTopPart = curveTopPart;
    this.moreOptions = moreOptions;
    this.rootForBabySelector = rootForBabySelector;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the item's own root, which bind
   * needs; a non-null parent still supplies layout params. When attachToParent is true, the root
   * is then added to parent by hand, and a null parent throws NullPointerException at addView.
   */
  public static ExpandableBabySelectorCurveItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_baby_selector_curve_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpandableBabySelectorCurveItemBinding bind(View rootView) {
    // id tracks the lookup in progress; a break leaves it on the id that came back null.
    int id;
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

      id = R.id.babySelectorItemCardView;
      ConstraintLayout babySelectorItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (babySelectorItemCardView == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.curveTopPart;
      View curveTopPart = ViewBindings.findChildViewById(rootView, id);
      if (curveTopPart == null) {
        break missingId;
      }

      id = R.id.moreOptions;
      AppCompatImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      // Taken from the root only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException only once every child was found.
      ConstraintLayout rootForBabySelector = (ConstraintLayout) rootView;

      return new ExpandableBabySelectorCurveItemBinding((ConstraintLayout) rootView, babyAgeForSelector,
          babyNameForSelector, babySelectorItemCardView, bottomDivider, clMain, curveTopPart,
          moreOptions, rootForBabySelector);
    }
    // For example, with clMain absent, id holds R.id.clMain here and the message names it;
    // curveTopPart and moreOptions were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
