/*
 * Holds the back-arrow image and title text of an account-deletion header layout rooted at a
 * ConstraintLayout. bind checks the back arrow first, then the title, and returns the binding only
 * when both are present. The first missing one is reported by resource name in a
 * NullPointerException, and getRoot returns the ConstraintLayout given to bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class AccountDeletionNavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ctaBack;

  @NonNull
  public final TranslationTextView headingTitle;

  private AccountDeletionNavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ctaBack,
      @NonNull TranslationTextView headingTitle) {
    this.rootView = rootView;
    this.ctaBack = ctaBack;
    this.headingTitle = headingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeletionNavHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code with id
    // still set to the missing view.
    missingId: {
      id = R.id.ctaBack;
      AppCompatImageView ctaBack = ViewBindings.findChildViewById(rootView, id);
      if (ctaBack == null) {
        break missingId;
      }

      id = R.id.headingTitle;
      TranslationTextView headingTitle = ViewBindings.findChildViewById(rootView, id);
      if (headingTitle == null) {
        break missingId;
      }

      return new AccountDeletionNavHeaderBinding((ConstraintLayout) rootView, ctaBack, headingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
