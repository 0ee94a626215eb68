/*
 * Binds one preselection item view whose ConstraintLayout root contains a nested ConstraintLayout,
 * four image views and two translated text views. inflate creates the item and may attach it, then
 * delegates to bind. bind resolves the seven children in a fixed order and builds the binding only
 * when all are present, so every field is non-null once constructed. getRoot returns the outer
 * ConstraintLayout, which is separate from the nested itemLayout.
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
 * The fields are public and final, so callers update the item by reading these views rather than
 * by looking views up again.
 */
public final class ScanningPreselectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  /**
   * itemLayout is a ConstraintLayout found by ID below the root. It is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView mainHeadingImageView;

  @NonNull
  public final TranslationTextView mainHeadingTextView;

  @NonNull
  public final TranslationTextView preselectionItemHeading;

  @NonNull
  public final AppCompatImageView preselectionItemImageView;

  @NonNull
  public final AppCompatImageView preselectionItemPlaceHolder;

  /**
   * The arguments arrive in the same order that bind finds the views, and each is stored without
   * further checks because bind has already rejected nulls.
   */
  private ScanningPreselectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView4, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatImageView mainHeadingImageView,
      @NonNull TranslationTextView mainHeadingTextView,
      @NonNull TranslationTextView preselectionItemHeading,
      @NonNull AppCompatImageView preselectionItemImageView,
      @NonNull AppCompatImageView preselectionItemPlaceHolder) {
    this.rootView = rootView;
    this.appCompatImageView4 = appCompatImageView4;
    this.itemLayout = itemLayout;
    this.mainHeadingImageView = mainHeadingImageView;
    this.mainHeadingTextView = mainHeadingTextView;
    this.preselectionItemHeading = preselectionItemHeading;
    this.preselectionItemImageView = preselectionItemImageView;
    this.preselectionItemPlaceHolder = preselectionItemPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is used only to give the root its layout parameters. When attachToParent is true,
   * addView attaches the view and needs a non-null parent, while false leaves attaching to the
   * caller.
   */
  @NonNull
  public static ScanningPreselectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind needs as its
    // search root and cast target.
    View root = inflater.inflate(R.layout.scanning_preselection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanningPreselectionItemBinding bind(@NonNull View rootView) {
    // id carries the last attempted ID out of the labelled block. If preselectionItemHeading is
    // absent, id still holds R.id.preselectionItemHeading at the break, and that entry is reported
    // even when later views are also absent.
    int id;
    missingId: {
      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      // The lookup uses R.id.itemView while the field is named itemLayout. The layout must keep
      // this ID on a ConstraintLayout, or the assignment fails with ClassCastException.
      id = R.id.itemView;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.mainHeadingImageView;
      AppCompatImageView mainHeadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainHeadingImageView == null) {
        break missingId;
      }

      id = R.id.mainHeadingTextView;
      TranslationTextView mainHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainHeadingTextView == null) {
        break missingId;
      }

      id = R.id.preselectionItemHeading;
      TranslationTextView preselectionItemHeading = ViewBindings.findChildViewById(rootView, id);
      if (preselectionItemHeading == null) {
        break missingId;
      }

      id = R.id.preselectionItemImageView;
      AppCompatImageView preselectionItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (preselectionItemImageView == null) {
        break missingId;
      }

      id = R.id.preselectionItemPlaceHolder;
      AppCompatImageView preselectionItemPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (preselectionItemPlaceHolder == null) {
        break missingId;
      }

      // The outer root must itself be a ConstraintLayout for this cast to succeed.
      return new ScanningPreselectionItemBinding((ConstraintLayout) rootView, appCompatImageView4,
          itemLayout, mainHeadingImageView, mainHeadingTextView, preselectionItemHeading,
          preselectionItemImageView, preselectionItemPlaceHolder);
    }
    // Reached only after a break, so the resource name resolved here is the first required view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
