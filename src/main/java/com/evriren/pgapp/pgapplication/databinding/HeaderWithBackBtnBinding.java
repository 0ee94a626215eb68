/*
 * Binds a small header layout made of a back image and a title text to typed fields. The static
 * bind method looks up ctaBack and then headingTitle under the root. If either is absent, it
 * throws a NullPointerException naming the first missing id. Otherwise it returns a holder whose
 * getRoot gives back the same root cast to ConstraintLayout.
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

public final class HeaderWithBackBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ctaBack;

  @NonNull
  public final TranslationTextView headingTitle;

  private HeaderWithBackBtnBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ctaBack,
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

  /**
   * Precondition: rootView must be a ConstraintLayout. The cast comes only after both lookups
   * succeed, so a wrong root type fails with ClassCastException, and only when both children
   * exist.
   */
  @NonNull
  public static HeaderWithBackBtnBinding bind(@NonNull View rootView) {
    int id;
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

      return new HeaderWithBackBtnBinding((ConstraintLayout) rootView, ctaBack, headingTitle);
    }
    // getResourceName turns the id of the failed lookup into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
