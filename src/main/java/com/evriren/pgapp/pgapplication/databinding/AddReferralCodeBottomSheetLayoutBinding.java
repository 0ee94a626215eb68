/*
 * Wraps an already inflated bottom-sheet view in typed references to its referral button, close
 * button, validated text field and label. Callers pass the root view to bind, which looks up each
 * child by resource ID. It either returns a binding holding all four views or throws when one is
 * absent, and getRoot then returns that same LinearLayout.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object is returned.
 */
public final class AddReferralCodeBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationButton addReferralCodeButton;

  @NonNull
  public final AppCompatImageButton crossButton;

  @NonNull
  public final EditTextWithValidationField referralEditText;

  @NonNull
  public final TranslationTextView translationTextView3;

  private AddReferralCodeBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationButton addReferralCodeButton, @NonNull AppCompatImageButton crossButton,
      @NonNull EditTextWithValidationField referralEditText,
      @NonNull TranslationTextView translationTextView3) {
    this.rootView = rootView;
    this.addReferralCodeButton = addReferralCodeButton;
    this.crossButton = crossButton;
    this.referralEditText = referralEditText;
    this.translationTextView3 = translationTextView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind is offered here, so the caller must supply a view that has already been inflated,
   * and its root must be a LinearLayout or the cast at construction throws ClassCastException
   * after all lookups succeed.
   */
  @NonNull
  public static AddReferralCodeBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the view that was not found; with both
    // addReferralCodeButton and crossButton missing, the first check breaks and only
    // addReferralCodeButton is reported.
    int id;
    missingId: {
      id = R.id.addReferralCodeButton;
      TranslationButton addReferralCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (addReferralCodeButton == null) {
        break missingId;
      }

      id = R.id.crossButton;
      AppCompatImageButton crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.referralEditText;
      EditTextWithValidationField referralEditText = ViewBindings.findChildViewById(rootView, id);
      if (referralEditText == null) {
        break missingId;
      }

      id = R.id.translationTextView3;
      TranslationTextView translationTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (translationTextView3 == null) {
        break missingId;
      }

      return new AddReferralCodeBottomSheetLayoutBinding((LinearLayout) rootView, addReferralCodeButton, crossButton,
          referralEditText, translationTextView3);
    }
    // getResourceName turns the numeric ID into its resource entry name so the exception message
    // names the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
