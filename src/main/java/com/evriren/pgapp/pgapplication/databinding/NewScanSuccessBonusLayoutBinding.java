/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and exposes its child views as
 * typed final fields. The static bind is the only way to build one, because the constructor is
 * private. It looks up each required view by resource id in field order and then passes them all
 * to the constructor. If any lookup returns null, bind throws a NullPointerException naming the
 * first missing id, so a returned binding never holds a null field. Nothing changes after
 * construction, so callers just read the fields and getRoot.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class NewScanSuccessBonusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final AppCompatImageView appCompatImageView6;

  @NonNull
  public final AppCompatImageView appCompatImageView7;

  @NonNull
  public final AppCompatImageView appCompatImageView8;

  @NonNull
  public final LinearLayoutCompat bonusAmountLayout;

  @NonNull
  public final TranslationTextView bonusAmountTextView;

  @NonNull
  public final TranslationTextView bonusDescriptionTextView;

  @NonNull
  public final ImageView bonusEarnedIcon;

  /**
   * This is the root itself rather than a child: bind casts rootView into it, so it and getRoot()
   * are the same object.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Holds the LinearLayout found under the llReadyToScanButton id; the constructor receives it
   * under the parameter name readyToScanLayout.
   */
  @NonNull
  public final LinearLayout llReadyToScanButton;

  @NonNull
  public final TranslationButton readyToScanButton;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument;
   * it only stores the references.
   */
  private NewScanSuccessBonusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView5,
      @NonNull AppCompatImageView appCompatImageView6,
      @NonNull AppCompatImageView appCompatImageView7,
      @NonNull AppCompatImageView appCompatImageView8,
      @NonNull LinearLayoutCompat bonusAmountLayout,
      @NonNull TranslationTextView bonusAmountTextView,
      @NonNull TranslationTextView bonusDescriptionTextView, @NonNull ImageView bonusEarnedIcon,
      @NonNull ConstraintLayout containerLayout, @NonNull LinearLayout readyToScanLayout,
      @NonNull TranslationButton readyToScanButton) {
    this.rootView = rootView;
    this.appCompatImageView5 = appCompatImageView5;
    this.appCompatImageView6 = appCompatImageView6;
    this.appCompatImageView7 = appCompatImageView7;
    this.appCompatImageView8 = appCompatImageView8;
    this.bonusAmountLayout = bonusAmountLayout;
    this.bonusAmountTextView = bonusAmountTextView;
    this.bonusDescriptionTextView = bonusDescriptionTextView;
    this.bonusEarnedIcon = bonusEarnedIcon;
    this.containerLayout = containerLayout;
    this.llReadyToScanButton = readyToScanLayout;
    this.readyToScanButton = readyToScanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewScanSuccessBonusLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labelled block the error
    // can name exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.appCompatImageView5;
      // findChildViewById searches below rootView and yields null when no view has the id. A view
      // of another class under this id fails with ClassCastException at this generic assignment
      // instead of the missing-view error.
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView6;
      AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView6 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView7;
      AppCompatImageView appCompatImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView7 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView8;
      AppCompatImageView appCompatImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView8 == null) {
        break missingId;
      }

      id = R.id.bonusAmountLayout;
      LinearLayoutCompat bonusAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmountLayout == null) {
        break missingId;
      }

      id = R.id.bonusAmountTextView;
      TranslationTextView bonusAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmountTextView == null) {
        break missingId;
      }

      id = R.id.bonusDescriptionTextView;
      TranslationTextView bonusDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.bonusEarnedIcon;
      ImageView bonusEarnedIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusEarnedIcon == null) {
        break missingId;
      }

      // Not looked up: the root is cast here, so a root that is not a ConstraintLayout throws
      // ClassCastException before the two remaining lookups run.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.llReadyToScanButton;
      LinearLayout readyToScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (readyToScanLayout == null) {
        break missingId;
      }

      id = R.id.readyToScanButton;
      TranslationButton readyToScanButton = ViewBindings.findChildViewById(rootView, id);
      if (readyToScanButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; casting the root again for rootView makes
      // rootView and containerLayout the same object.
      return new NewScanSuccessBonusLayoutBinding((ConstraintLayout) rootView, appCompatImageView5,
          appCompatImageView6, appCompatImageView7, appCompatImageView8, bonusAmountLayout,
          bonusAmountTextView, bonusDescriptionTextView, bonusEarnedIcon, containerLayout,
          readyToScanLayout, readyToScanButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message. For example, a null at the bonusAmountTextView lookup reports that id
    // even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
