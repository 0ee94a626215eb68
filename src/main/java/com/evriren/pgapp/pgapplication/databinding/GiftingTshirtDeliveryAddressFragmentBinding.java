/*
 * Turns an inflated delivery-address form layout into one object with a typed field for each
 * required child view, so callers avoid repeated id lookups. The static bind method finds each
 * child by id under the given root in a fixed order and stops at the first one that is absent.
 * When every lookup succeeds it calls the private constructor, so all public fields refer to views
 * that were actually found. The header child is wrapped in its own nested binding rather than kept
 * as a plain View. If a lookup fails, bind throws a NullPointerException that names the missing
 * resource.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class GiftingTshirtDeliveryAddressFragmentBinding implements ViewBinding {
  /**
   * The View that was passed to bind. It is reachable only through getRoot, not as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithValidationField addressLine1EditText;

  @NonNull
  public final EditTextWithValidationField addressLine2EditText;

  @NonNull
  public final LinearLayout deliveryAddContainer;

  @NonNull
  public final EditTextWithValidationField firstNameEditText;

  /**
   * This field holds a nested binding, not a View: bind passes the header child to
   * RewardPointHeaderBinding.bind, so the header's inner views are reached through this object.
   */
  @NonNull
  public final RewardPointHeaderBinding headerView;

  @NonNull
  public final EditTextWithValidationField lastNameEditText;

  @NonNull
  public final EditTextWithValidationField phoneNumberEditText;

  @NonNull
  public final EditTextWithValidationField postalCodeEditText;

  @NonNull
  public final TranslationButton saveAndContinueBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditTextWithValidationField townCityEditText;

  private GiftingTshirtDeliveryAddressFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithValidationField addressLine1EditText,
      @NonNull EditTextWithValidationField addressLine2EditText,
      @NonNull LinearLayout deliveryAddContainer,
      @NonNull EditTextWithValidationField firstNameEditText,
      @NonNull RewardPointHeaderBinding headerView,
      @NonNull EditTextWithValidationField lastNameEditText,
      @NonNull EditTextWithValidationField phoneNumberEditText,
      @NonNull EditTextWithValidationField postalCodeEditText,
      @NonNull TranslationButton saveAndContinueBtn, @NonNull ScrollView scrollView,
      @NonNull EditTextWithValidationField townCityEditText) {
    this.rootView = rootView;
    this.addressLine1EditText = addressLine1EditText;
    this.addressLine2EditText = addressLine2EditText;
    this.deliveryAddContainer = deliveryAddContainer;
    this.firstNameEditText = firstNameEditText;
    this.headerView = headerView;
    this.lastNameEditText = lastNameEditText;
    this.phoneNumberEditText = phoneNumberEditText;
    this.postalCodeEditText = postalCodeEditText;
    this.saveAndContinueBtn = saveAndContinueBtn;
    this.scrollView = scrollView;
    this.townCityEditText = townCityEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a LinearLayout. The cast happens only at the final return, so a
   * root of another type fails with ClassCastException, and only after every child has been found.
   * If a child is missing first, the missing-view error is thrown instead.
   */
  @NonNull
  public static GiftingTshirtDeliveryAddressFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed. For example, if addressLine1EditText and postalCodeEditText are both
    // absent, only addressLine1EditText is reported, because it is checked first.
    missingId: {
      id = R.id.addressLine1EditText;
      EditTextWithValidationField addressLine1EditText = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1EditText == null) {
        break missingId;
      }

      id = R.id.addressLine2EditText;
      EditTextWithValidationField addressLine2EditText = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2EditText == null) {
        break missingId;
      }

      id = R.id.deliveryAddContainer;
      LinearLayout deliveryAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddContainer == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      EditTextWithValidationField firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested header binding is built here, before the remaining lookups run. Any failure
      // inside that bind therefore happens before lastNameEditText and the later fields are
      // checked.
      RewardPointHeaderBinding binding_headerView = RewardPointHeaderBinding.bind(headerView);

      id = R.id.lastNameEditText;
      EditTextWithValidationField lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      EditTextWithValidationField phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.postalCodeEditText;
      EditTextWithValidationField postalCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeEditText == null) {
        break missingId;
      }

      id = R.id.saveAndContinueBtn;
      TranslationButton saveAndContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveAndContinueBtn == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from a different generated R class. The search still
      // runs under the same root view.
      id = com.pg.daos.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.townCityEditText;
      EditTextWithValidationField townCityEditText = ViewBindings.findChildViewById(rootView, id);
      if (townCityEditText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Seven of them share the
      // EditTextWithValidationField type, so swapping two of them would still compile but would
      // bind the wrong fields.
      return new GiftingTshirtDeliveryAddressFragmentBinding((LinearLayout) rootView, addressLine1EditText,
          addressLine2EditText, deliveryAddContainer, firstNameEditText, binding_headerView,
          lastNameEditText, phoneNumberEditText, postalCodeEditText, saveAndContinueBtn, scrollView,
          townCityEditText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so that the message is
    // readable. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
