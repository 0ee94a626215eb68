/*
 * Keeps typed references to five required children of a LinearLayout root: a text view, a button,
 * an underlined link, a header with a close button and a password field. bind finds each by id
 * under the root and stops at the first missing one, throwing an error that names it. Otherwise it
 * casts the root and stores all references through the private constructor. getRoot hands back
 * that same root.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.PasswordInputField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentConnectAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationTextView alreadyRegisterText;

  @NonNull
  public final TranslationButton connectButton;

  @NonNull
  public final UnderlineTextView forgotPasswordText;

  /**
   * Several field names differ from the ids used to find them: headerView comes from headerLayout,
   * passwordField from passwordEditText and connectButton from connectAccountButton. Renaming an
   * id in the layout therefore means editing bind, not just the field.
   */
  @NonNull
  public final HeaderWithCloseButton headerView;

  @NonNull
  public final PasswordInputField passwordField;

  private FragmentConnectAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationTextView alreadyRegisterText, @NonNull TranslationButton connectButton,
      @NonNull UnderlineTextView forgotPasswordText, @NonNull HeaderWithCloseButton headerView,
      @NonNull PasswordInputField passwordField) {
    this.rootView = rootView;
    this.alreadyRegisterText = alreadyRegisterText;
    this.connectButton = connectButton;
    this.forgotPasswordText = forgotPasswordText;
    this.headerView = headerView;
    this.passwordField = passwordField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both alreadyRegisterTextView and passwordEditText
      // are missing, the error names only alreadyRegisterTextView.
      id = R.id.alreadyRegisterTextView;
      TranslationTextView alreadyRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (alreadyRegisterText == null) {
        break missingId;
      }

      id = R.id.connectAccountButton;
      TranslationButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      UnderlineTextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      HeaderWithCloseButton headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      PasswordInputField passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, and only after
      // all five children have been found.
      return new FragmentConnectAccountBinding((LinearLayout) rootView, alreadyRegisterText, connectButton,
          forgotPasswordText, headerView, passwordField);
    }
    // Reached only through a break. The package-qualified name of the failed id is appended to the
    // message, and the exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
