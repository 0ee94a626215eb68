/*
 * Binds a small section layout of five required views under a ConstraintLayout root. bind resolves
 * each id in turn and throws with the resource name of the first one not found. Otherwise it
 * returns an instance whose public final fields never change, and getRoot returns the root passed
 * to bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentTshirtScanSuccessSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view whose id is celerbateABabyTextView, so the layout must use that exact id.
   */
  @NonNull
  public final TranslationTextView celebrateABabyText;

  @NonNull
  public final ButtonCentered getTShirtButton;

  @NonNull
  public final AppCompatImageView tShirtImage;

  @NonNull
  public final TranslationTextView tshirtTitleBottomText;

  @NonNull
  public final TranslationTextView tshirtTitleTopText;

  private FragmentTshirtScanSuccessSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView celebrateABabyText, @NonNull ButtonCentered getTShirtButton,
      @NonNull AppCompatImageView tShirtImage, @NonNull TranslationTextView tshirtTitleBottomText,
      @NonNull TranslationTextView tshirtTitleTopText) {
    this.rootView = rootView;
    this.celebrateABabyText = celebrateABabyText;
    this.getTShirtButton = getTShirtButton;
    this.tShirtImage = tShirtImage;
    this.tshirtTitleBottomText = tshirtTitleBottomText;
    this.tshirtTitleTopText = tshirtTitleTopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Ids are checked in field order. A null result breaks out of the labeled block with id still
   * set to the id that failed. A view that is found but has the wrong type fails at assignment
   * with ClassCastException, before any later id is tried.
   */
  @NonNull
  public static FragmentTshirtScanSuccessSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.celerbateABabyTextView;
      TranslationTextView celebrateABabyText = ViewBindings.findChildViewById(rootView, id);
      if (celebrateABabyText == null) {
        break missingId;
      }

      id = R.id.getTShirtButton;
      ButtonCentered getTShirtButton = ViewBindings.findChildViewById(rootView, id);
      if (getTShirtButton == null) {
        break missingId;
      }

      id = R.id.tShirtImage;
      AppCompatImageView tShirtImage = ViewBindings.findChildViewById(rootView, id);
      if (tShirtImage == null) {
        break missingId;
      }

      id = R.id.tshirtTitleBottomText;
      TranslationTextView tshirtTitleBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tshirtTitleBottomText == null) {
        break missingId;
      }

      id = R.id.tshirtTitleTopText;
      TranslationTextView tshirtTitleTopText = ViewBindings.findChildViewById(rootView, id);
      if (tshirtTitleTopText == null) {
        break missingId;
      }

      // rootView is cast only here, after all five children exist. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new FragmentTshirtScanSuccessSectionBinding((ConstraintLayout) rootView, celebrateABabyText,
          getTShirtButton, tShirtImage, tshirtTitleBottomText, tshirtTitleTopText);
    }
    // For example, if tShirtImage is absent, the first two lookups succeed and id equals
    // R.id.tShirtImage. Its resource name becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
