/*
 * Wraps a one-line phone number input for two-factor sign-in: a ConstraintLayout root with a
 * country code field and a number field, both EditText. inflate builds the layout from its
 * resource and passes it to bind. bind finds the two fields in order, casts the root and returns
 * the binding, or throws a NullPointerException naming the first missing ID.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class TwoFactorPhoneNumberInputOneLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as EditText even though its layout ID ends in TextView. The view in the layout must
   * be an EditText or a subclass.
   */
  @NonNull
  public final EditText countryCode;

  @NonNull
  public final EditText phoneNumber;

  private TwoFactorPhoneNumberInputOneLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText countryCode, @NonNull EditText phoneNumber) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorPhoneNumberInputOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true the parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.two_factor_phone_number_input_one_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorPhoneNumberInputOneLineBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The generic lookup casts to EditText at assignment, so a plain TextView under this ID
      // throws ClassCastException rather than the missing-view error.
      id = R.id.countryCodeTextView;
      EditText countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      return new TwoFactorPhoneNumberInputOneLineBinding((ConstraintLayout) rootView, countryCode, phoneNumber);
    }
    // For example, with the number field absent, id holds phoneNumberEditText's ID and the message
    // ends in "id/phoneNumberEditText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
