/*
 * Gives typed access to an email-confirmation view: close and security icons, a support button,
 * and a title and subtitle, under a ConstraintLayout root. bind is the only factory, so the caller
 * must already have inflated this tree. bind finds each of the five children by ID in a fixed
 * order and throws on the first one absent, so a constructed instance holds every view and callers
 * can use the fields without null checks.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class VerifyEmailConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIconImageView;

  @NonNull
  public final AppCompatImageView securityIconImageView;

  /**
   * This button is a TranslationButton rather than a plain button, and bind returns it as that
   * type.
   */
  @NonNull
  public final TranslationButton takeMeToCustomerSupportButton;

  @NonNull
  public final TranslationTextView verifyEmailConfirmationSubTitle;

  @NonNull
  public final TranslationTextView verifyEmailConfirmationTitle;

  private VerifyEmailConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIconImageView,
      @NonNull AppCompatImageView securityIconImageView,
      @NonNull TranslationButton takeMeToCustomerSupportButton,
      @NonNull TranslationTextView verifyEmailConfirmationSubTitle,
      @NonNull TranslationTextView verifyEmailConfirmationTitle) {
    this.rootView = rootView;
    this.closeIconImageView = closeIconImageView;
    this.securityIconImageView = securityIconImageView;
    this.takeMeToCustomerSupportButton = takeMeToCustomerSupportButton;
    this.verifyEmailConfirmationSubTitle = verifyEmailConfirmationSubTitle;
    this.verifyEmailConfirmationTitle = verifyEmailConfirmationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyEmailConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is close icon, security icon, support button, subtitle, title. Each null breaks
    // out with id still on that lookup; for example, if the support button is missing, both icons
    // were found, neither text view is searched, and the message names
    // takeMeToCustomerSupportButton.
    missingId: {
      id = R.id.closeIconImageView;
      AppCompatImageView closeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeIconImageView == null) {
        break missingId;
      }

      id = R.id.securityIconImageView;
      AppCompatImageView securityIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (securityIconImageView == null) {
        break missingId;
      }

      id = R.id.takeMeToCustomerSupportButton;
      TranslationButton takeMeToCustomerSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (takeMeToCustomerSupportButton == null) {
        break missingId;
      }

      id = R.id.verifyEmailConfirmationSubTitle;
      TranslationTextView verifyEmailConfirmationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailConfirmationSubTitle == null) {
        break missingId;
      }

      id = R.id.verifyEmailConfirmationTitle;
      TranslationTextView verifyEmailConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailConfirmationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // five children were found.
      return new VerifyEmailConfirmationBinding((ConstraintLayout) rootView, closeIconImageView,
          securityIconImageView, takeMeToCustomerSupportButton, verifyEmailConfirmationSubTitle,
          verifyEmailConfirmationTitle);
    }
    // getResourceName maps the failed int ID to its package:type/name string. The thrown exception
    // is a NullPointerException whose message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
