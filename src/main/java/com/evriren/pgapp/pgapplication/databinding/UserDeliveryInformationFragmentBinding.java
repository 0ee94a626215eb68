/*
 * Holds typed references to the views of a delivery address form: its text fields, state picker,
 * two buttons, scroll view, inner linear layout and an included header. bind looks up each child
 * by id in a fixed order and builds the object only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing id. The header is found as a plain View and then
 * wrapped in RewardPointHeaderBinding. The root passed to bind must be a ConstraintLayout, since
 * the constructor call casts it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomScrollView;
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField;
import com.evriren.pgapp.pgapplication.ui.common.components.PrefecturePicker;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

/**
 * A {@link androidx.viewbinding.ViewBinding} implementation for an address form
 * layout.
 */
public final class UserDeliveryInformationFragmentBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id addAndUpdateAddressBtn, whose name differs from this field's, so renaming
   * either side in the layout means changing the lookup in bind.
   */
  @NonNull
  public final TranslationButton addAndUpdateAddressButton;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final EditTextWithValidationField addressLine1EditText;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final EditTextWithValidationField addressLine2EditText;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final EditTextWithValidationField cityEditText;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final ButtonCentered deleteAddressButton;

  /**
   * Bound from the id deliveryRootLayout; it is a child found below rootView, not the root itself.
   */
  @NonNull
  public final LinearLayout deliveryRootLayout;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final EditTextWithValidationField firstNameEditText;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final RewardPointHeaderBinding header;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final EditTextWithValidationField lastNameEditText;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final EditTextWithValidationField phoneNumberEditText;

  /**
   * Its id comes from com.pg.daos.R rather than the app's R class, so the layout must use that id
   * for the lookup to succeed.
   */
  @NonNull
  public final CustomScrollView scrollView;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final PrefecturePicker statePicker;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final EditTextWithValidationField zipCodeEditText;

  /**
   * Stores the checked lookups from bind. The parameters are named ...Field while the public
   * fields are ...EditText, and deliveryLayout goes to deliveryRootLayout.
   */
  private UserDeliveryInformationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton addAndUpdateAddressButton,
      @NonNull EditTextWithValidationField addressLine1Field,
      @NonNull EditTextWithValidationField addressLine2Field,
      @NonNull EditTextWithValidationField cityField,
      @NonNull ButtonCentered deleteAddressButton, @NonNull LinearLayout deliveryLayout,
      @NonNull EditTextWithValidationField firstNameField, @NonNull RewardPointHeaderBinding header,
      @NonNull EditTextWithValidationField lastNameField,
      @NonNull EditTextWithValidationField phoneNumberField,
      @NonNull CustomScrollView scrollView, @NonNull PrefecturePicker statePicker,
      @NonNull EditTextWithValidationField zipCodeField) {
    this.rootView = rootView;
    this.addAndUpdateAddressButton = addAndUpdateAddressButton;
    this.addressLine1EditText = addressLine1Field;
    this.addressLine2EditText = addressLine2Field;
    this.cityEditText = cityField;
    this.deleteAddressButton = deleteAddressButton;
    this.deliveryRootLayout = deliveryLayout;
    this.firstNameEditText = firstNameField;
    this.header = header;
    this.lastNameEditText = lastNameField;
    this.phoneNumberEditText = phoneNumberField;
    this.scrollView = scrollView;
    this.statePicker = statePicker;
    this.zipCodeEditText = zipCodeField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDeliveryInformationFragmentBinding bind(@NonNull View rootView) {
    // Unlike the other lookups in this package, id is set only inside each failure branch. Java's
    // definite-assignment rule then requires every break to assign it first, so a new check that
    // forgot to would not compile.
    int id;
    missingId: {
      TranslationButton addAndUpdateAddressButton = ViewBindings.findChildViewById(rootView, R.id.addAndUpdateAddressBtn);
      if (addAndUpdateAddressButton == null) {
        id = R.id.addAndUpdateAddressBtn;
        break missingId;
      }

      EditTextWithValidationField addressLine1Field = ViewBindings.findChildViewById(rootView, R.id.addressLine1EditText);
      if (addressLine1Field == null) {
        id = R.id.addressLine1EditText;
        break missingId;
      }

      EditTextWithValidationField addressLine2Field = ViewBindings.findChildViewById(rootView, R.id.addressLine2EditText);
      if (addressLine2Field == null) {
        id = R.id.addressLine2EditText;
        break missingId;
      }

      EditTextWithValidationField cityField = ViewBindings.findChildViewById(rootView, R.id.cityEditText);
      if (cityField == null) {
        id = R.id.cityEditText;
        break missingId;
      }

      ButtonCentered deleteAddressButton = ViewBindings.findChildViewById(rootView, R.id.deleteAddressBtn);
      if (deleteAddressButton == null) {
        id = R.id.deleteAddressBtn;
        break missingId;
      }

      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, R.id.deliveryRootLayout);
      if (deliveryLayout == null) {
        id = R.id.deliveryRootLayout;
        break missingId;
      }

      EditTextWithValidationField firstNameField = ViewBindings.findChildViewById(rootView, R.id.firstNameEditText);
      if (firstNameField == null) {
        id = R.id.firstNameEditText;
        break missingId;
      }

      // Looked up as a plain View and passed to RewardPointHeaderBinding.bind only once it is
      // known to be non-null.
      View headerView = ViewBindings.findChildViewById(rootView, R.id.headerView);
      if (headerView == null) {
        id = R.id.headerView;
        break missingId;
      }
      RewardPointHeaderBinding header = RewardPointHeaderBinding.bind(headerView);

      EditTextWithValidationField lastNameField = ViewBindings.findChildViewById(rootView, R.id.lastNameEditText);
      if (lastNameField == null) {
        id = R.id.lastNameEditText;
        break missingId;
      }

      EditTextWithValidationField phoneNumberField = ViewBindings.findChildViewById(rootView, R.id.phoneNumberEditText);
      if (phoneNumberField == null) {
        id = R.id.phoneNumberEditText;
        break missingId;
      }

      // The checks run top to bottom and stop at the first null. If both scrollView and
      // zipCodeEditText are missing, the exception names scrollView and never reaches the zip code
      // check.
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, com.pg.daos.R.id.scrollView);
      if (scrollView == null) {
        id = com.pg.daos.R.id.scrollView;
        break missingId;
      }

      PrefecturePicker statePicker = ViewBindings.findChildViewById(rootView, R.id.statePicker);
      if (statePicker == null) {
        id = R.id.statePicker;
        break missingId;
      }

      EditTextWithValidationField zipCodeField = ViewBindings.findChildViewById(rootView, R.id.zipCodeEditText);
      if (zipCodeField == null) {
        id = R.id.zipCodeEditText;
        break missingId;
      }

      // Argument order must match the constructor. Several adjacent parameters are
      // EditTextWithValidationField, so swapping two of them here would still compile but store a
      // view in the wrong field.
      return new UserDeliveryInformationFragmentBinding((ConstraintLayout) rootView, addAndUpdateAddressButton,
          addressLine1Field, addressLine2Field, cityField, deleteAddressButton, deliveryLayout,
          firstNameField, header, lastNameField, phoneNumberField, scrollView, statePicker,
          zipCodeField);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into the package:type/entry name, and it throws Resources.NotFoundException instead if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
