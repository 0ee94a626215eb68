/*
 * Holds typed references to a ConstraintLayout root and three views inside it: a content header, a
 * title and a try-again button. bind() finds the three children in that order and stops at the
 * first one absent, throwing a NullPointerException that carries that view's resource name.
 * Otherwise it returns a binding built through the private constructor.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.parentinghub.milestonearticlev1.ParentingHubContentHeader;
import com.pg.clubpampers.android.pl.R;

public final class ErrorScreenBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ParentingHubContentHeader errorHeader;

  public final TranslationTextView errorScreenTitle;

  public final TranslationButton errorScreenTryAgainCTA;

  /**
   * Refers to the same object as root; this field is public, while root stays private behind
   * getRoot().
   */
  public final ConstraintLayout rootContainer;

  private ErrorScreenBinding(ConstraintLayout root, ParentingHubContentHeader errorHeader,
      TranslationTextView errorScreenTitle, TranslationButton errorScreenTryAgainCTA,
      ConstraintLayout rootContainer) {
    this.root = root;
    this.errorHeader = errorHeader;
    this.errorScreenTitle = errorScreenTitle;
    this.errorScreenTryAgainCTA = errorScreenTryAgainCTA;
    this.rootContainer = rootContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ErrorScreenBinding bind(View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.errorHeader;
      ParentingHubContentHeader errorHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorHeader == null) {
        break missingId;
      }

      id = R.id.errorScreenTitle;
      TranslationTextView errorScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenTitle == null) {
        break missingId;
      }

      id = R.id.errorScreenTryAgainCTA;
      TranslationButton errorScreenTryAgainCTA = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenTryAgainCTA == null) {
        break missingId;
      }

      // The cast comes only after all three lookups pass, so a root of the wrong type is detected
      // only once every child has been found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ErrorScreenBinding((ConstraintLayout) rootView, errorHeader, errorScreenTitle,
          errorScreenTryAgainCTA, rootContainer);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // For an id these resources do not know, it throws a Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
