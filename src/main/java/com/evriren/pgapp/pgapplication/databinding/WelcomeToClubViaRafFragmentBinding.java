package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binds the welcome screen under a ConstraintLayout root: the got-it button, the heading and the
 * body text.
 */
public final class WelcomeToClubViaRafFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationButton rafWelcomeGotItButton;

  @NonNull
  public final TranslationTextView welcomeScreenBodyTextView;

  @NonNull
  public final TranslationTextView welcomeScreenHeading;

  private WelcomeToClubViaRafFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton rafWelcomeGotItButton,
      @NonNull TranslationTextView welcomeScreenBodyTextView,
      @NonNull TranslationTextView welcomeScreenHeading) {
    this.rootView = rootView;
    this.rafWelcomeGotItButton = rafWelcomeGotItButton;
    this.welcomeScreenBodyTextView = welcomeScreenBodyTextView;
    this.welcomeScreenHeading = welcomeScreenHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeToClubViaRafFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run button, then body, then heading. If several are missing, only the first in that
    // order is named.
    missingId: {
      id = R.id.rafWelcomeGotItButton;
      TranslationButton rafWelcomeGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (rafWelcomeGotItButton == null) {
        break missingId;
      }

      id = R.id.welcomeScreenBodyTextView;
      TranslationTextView welcomeScreenBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeScreenBodyTextView == null) {
        break missingId;
      }

      id = R.id.welcomeScreenHeading;
      TranslationTextView welcomeScreenHeading = ViewBindings.findChildViewById(rootView, id);
      if (welcomeScreenHeading == null) {
        break missingId;
      }

      return new WelcomeToClubViaRafFragmentBinding((ConstraintLayout) rootView, rafWelcomeGotItButton,
          welcomeScreenBodyTextView, welcomeScreenHeading);
    }
    // Always a NullPointerException, even though the cause is a layout mismatch and not a null
    // argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
