/*
 * Gathers the views of a ScrollView-rooted screen: an activate button, a back button, a
 * forgot-password link, a heading and a password field. bind looks them up in that order and stops
 * at the first one not found, throwing a NullPointerException with its resource name. Otherwise it
 * passes them, with the cast root, to the private constructor.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.PasswordInputField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentProfileNavActivateFaceIdSignInBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TranslationButton activateFaceIDBtn;

  public final AppCompatImageView backButton;

  public final UnderlineTextView forgotPasswordTextView;

  public final TranslationTextView headingText;

  public final PasswordInputField passwordField;

  /**
   * Parameter names differ from the fields: activateFaceIdButton fills activateFaceIDBtn and
   * forgotPasswordText fills forgotPasswordTextView.
   */
  private FragmentProfileNavActivateFaceIdSignInBinding(ScrollView rootView, TranslationButton activateFaceIdButton,
      AppCompatImageView backButton, UnderlineTextView forgotPasswordText,
      TranslationTextView headingText, PasswordInputField passwordField) {
    this.rootView = rootView;
    this.activateFaceIDBtn = activateFaceIdButton;
    this.backButton = backButton;
    this.forgotPasswordTextView = forgotPasswordText;
    this.headingText = headingText;
    this.passwordField = passwordField;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentProfileNavActivateFaceIdSignInBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.activateFaceIDBtn;
      TranslationButton activateFaceIdButton = ViewBindings.findChildViewById(rootView, id);
      if (activateFaceIdButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      UnderlineTextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      // Here and at passwordEditText below, the layout id differs from the field name, so renaming
      // a field does not change which view is found.
      id = R.id.headingActivateFID;
      TranslationTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      PasswordInputField passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      // rootView must be a ScrollView; any other root type throws ClassCastException after all
      // five children are found.
      return new FragmentProfileNavActivateFaceIdSignInBinding((ScrollView) rootView, activateFaceIdButton, backButton,
          forgotPasswordText, headingText, passwordField);
    }
    // For example, if backButton is absent, id still holds R.id.backButton, so the message ends in
    // id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
