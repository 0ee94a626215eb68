/*
 * Holds typed references to the views of an email-change entry screen, and the only way to get an
 * instance is bind, given an already inflated root. bind looks up each required child by id in a
 * fixed order and wraps the included header in its own binding. It then passes everything to the
 * private constructor, and getRoot hands the root back as a ConstraintLayout. A missing view stops
 * the chain and raises an exception naming that view's id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField;
import com.evriren.pgapp.pgapplication.ui.common.components.PasswordInputField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentUpdateEmailEntryFragmentBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  private final ConstraintLayout rootLayout;

  public final TranslationButton changeEmailCTA;

  public final EditTextWithValidationField confirmEmailEditText;

  public final EditTextWithValidationField emailEditText;

  /**
   * A nested binding rather than a View, so the header's own children are reached through it.
   */
  public final HeaderWithBackBtnBinding header;

  public final PasswordInputField passwordEditText;

  public final TranslationTextView updateEmailAddressDescription;

  private FragmentUpdateEmailEntryFragmentBinding(ConstraintLayout rootView, TranslationButton changeEmailCTA,
      EditTextWithValidationField confirmEmailEditText,
      EditTextWithValidationField emailEditText, HeaderWithBackBtnBinding header,
      PasswordInputField passwordEditText, TranslationTextView updateEmailAddressDescription) {
    this.rootLayout = rootView;
    this.changeEmailCTA = changeEmailCTA;
    this.confirmEmailEditText = confirmEmailEditText;
    this.emailEditText = emailEditText;
    this.header = header;
    this.passwordEditText = passwordEditText;
    this.updateEmailAddressDescription = updateEmailAddressDescription;
  }

  public static FragmentUpdateEmailEntryFragmentBinding bind(View rootView) {
    // Holds the id of the view being looked up, so when a lookup returns null the fall-through to
    // the throw reports exactly that id.
    int id;
    missingId: {
      id = R.id.changeEmailCTA;
      TranslationButton changeEmailCTA = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailCTA != null) {
        id = R.id.confirmEmailEditText;
        EditTextWithValidationField confirmEmailEditText = ViewBindings.findChildViewById(rootView, id);
        if (confirmEmailEditText != null) {
          id = R.id.emailEditText;
          EditTextWithValidationField emailEditText = ViewBindings.findChildViewById(rootView, id);
          if (emailEditText != null) {
            // Same headerLayout id as the description block, but bound as HeaderWithBackBtnBinding. The
            // include must hold that binding's own required views, or its bind throws.
            id = R.id.headerLayout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
              HeaderWithBackBtnBinding header = HeaderWithBackBtnBinding.bind(headerLayout);
              id = R.id.passwordEditText;
              PasswordInputField passwordEditText = ViewBindings.findChildViewById(rootView, id);
              if (passwordEditText != null) {
                id = R.id.updateEmailAddressDescription;
                TranslationTextView updateEmailAddressDescription = ViewBindings.findChildViewById(rootView, id);
                if (updateEmailAddressDescription != null) {
                  // The cast succeeds only if the layout's root is a ConstraintLayout; otherwise a
                  // ClassCastException is thrown after all the lookups have passed.
                  return new FragmentUpdateEmailEntryFragmentBinding((ConstraintLayout) rootView, changeEmailCTA,
                      confirmEmailEditText, emailEditText, header, passwordEditText,
                      updateEmailAddressDescription);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null, and getResourceName turns the stored int id
    // into its resource name. For example, if passwordEditText was the first missing view, the
    // message ends with the name of its id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
