/*
 * Binds an inflated resend-code screen layout to typed view references. The static bind method
 * finds five required children by id beneath the given root, and the private constructor stores
 * them together with the root cast to ConstraintLayout. If any child is absent, binding stops with
 * a NullPointerException that names the missing id, so a caller gets either an object whose fields
 * are all non-null or no object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class TwoFactorRegistrationResendOtpFragmentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; it is private and exposed only
   * through getRoot.
   */
  private final ConstraintLayout rootView;

  public final TranslationTextView changeEmailButton;

  public final AppCompatImageButton closeIcon;

  public final TranslationTextView codeSentToTitle;

  public final TranslationTextView maskedEmail;

  public final TranslationButton sendCodeAgainButton;

  private TwoFactorRegistrationResendOtpFragmentBinding(ConstraintLayout rootView,
      TranslationTextView changeEmailButton, AppCompatImageButton closeIcon,
      TranslationTextView codeSentToTitle, TranslationTextView maskedEmail,
      TranslationButton sendCodeAgainButton) {
    this.rootView = rootView;
    this.changeEmailButton = changeEmailButton;
    this.closeIcon = closeIcon;
    this.codeSentToTitle = codeSentToTitle;
    this.maskedEmail = maskedEmail;
    this.sendCodeAgainButton = sendCodeAgainButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's ConstraintLayout root, because the cast in the return throws
   * ClassCastException for any other type, and that happens only after all five lookups have
   * passed.
   */
  public static TwoFactorRegistrationResendOtpFragmentBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it still holds the id that failed. For
    // example, if both maskedEmail and sendCodeAgainButton are absent, the block exits at
    // maskedEmail and only that name appears in the message.
    missingId: {
      id = R.id.changeEmailButton;
      TranslationTextView changeEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.codeSentToTitle;
      TranslationTextView codeSentToTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeSentToTitle == null) {
        break missingId;
      }

      id = R.id.maskedEmail;
      TranslationTextView maskedEmail = ViewBindings.findChildViewById(rootView, id);
      if (maskedEmail == null) {
        break missingId;
      }

      id = R.id.sendCodeAgainButton;
      TranslationButton sendCodeAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeAgainButton == null) {
        break missingId;
      }

      return new TwoFactorRegistrationResendOtpFragmentBinding((ConstraintLayout) rootView, changeEmailButton, closeIcon,
          codeSentToTitle, maskedEmail, sendCodeAgainButton);
    }
    // getResourceName expands the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
