/*
 * Collects the views of a delivery address form whose root is a LinearLayoutCompat: the editable
 * name, phone and address fields, the confirmation checkbox, the primary button and the scroll
 * container. bind looks each one up by id under the root and also builds a HeaderPointFieldBinding
 * for the header view. It passes all of them to the private constructor, which only stores them. A
 * missing view ends bind with a NullPointerException that names that view's resource id. Callers
 * work with the views through the public final fields and with the root through getRoot.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.CatalogueCustomEditTextField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationCheckBox;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binding for the delivery address form. Every field, including the nested header binding, is
 * non-null once bind returns.
 */
public final class RedemptionCheckoutDeliveryAddressContentfulFragmentBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to that class. A root of another class
   * throws ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Twelve fields hold CatalogueCustomEditTextField, so the type alone does not show which form
   * field a reference is.
   */
  @NonNull
  public final CatalogueCustomEditTextField addressLine1;

  @NonNull
  public final CatalogueCustomEditTextField addressLine2;

  @NonNull
  public final CatalogueCustomEditTextField city;

  @NonNull
  public final ConstraintLayout deliveryAddContainer;

  @NonNull
  public final ConstraintLayout deliveryConfirmContainer;

  @NonNull
  public final TranslationCheckBox deliveryConfirmationCheckBox;

  @NonNull
  public final CatalogueCustomEditTextField deliveryInstruction;

  @NonNull
  public final TranslationTextView deliveryLabel;

  @NonNull
  public final CatalogueCustomEditTextField firstName;

  /**
   * Unlike the other fields, this holds a binding object rather than a view. It is built from the
   * view found under headerView.
   */
  @NonNull
  public final HeaderPointFieldBinding header;

  @NonNull
  public final CatalogueCustomEditTextField lastName;

  @NonNull
  public final CatalogueCustomEditTextField phoneNumber;

  @NonNull
  public final TranslationButton primaryButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CatalogueCustomEditTextField state;

  @NonNull
  public final ConstraintLayout streetAddress;

  @NonNull
  public final CatalogueCustomEditTextField streetName;

  @NonNull
  public final CatalogueCustomEditTextField streetNumber;

  @NonNull
  public final CatalogueCustomEditTextField streetType;

  @NonNull
  public final CatalogueCustomEditTextField zipCode;

  /**
   * Receives twenty-one references: the root plus twenty children. The order bind passes them in
   * must match this parameter list.
   */
  private RedemptionCheckoutDeliveryAddressContentfulFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CatalogueCustomEditTextField addressLine1,
      @NonNull CatalogueCustomEditTextField addressLine2, @NonNull CatalogueCustomEditTextField city,
      @NonNull ConstraintLayout deliveryAddContainer,
      @NonNull ConstraintLayout deliveryConfirmContainer,
      @NonNull TranslationCheckBox deliveryConfirmationCheckBox,
      @NonNull CatalogueCustomEditTextField deliveryInstruction,
      @NonNull TranslationTextView deliveryLabel, @NonNull CatalogueCustomEditTextField firstName,
      @NonNull HeaderPointFieldBinding header, @NonNull CatalogueCustomEditTextField lastName,
      @NonNull CatalogueCustomEditTextField phoneNumber, @NonNull TranslationButton primaryButton,
      @NonNull ScrollView scrollView, @NonNull CatalogueCustomEditTextField state,
      @NonNull ConstraintLayout streetAddress, @NonNull CatalogueCustomEditTextField streetName,
      @NonNull CatalogueCustomEditTextField streetNumber,
      @NonNull CatalogueCustomEditTextField streetType, @NonNull CatalogueCustomEditTextField zipCode) {
    // Plain assignments with no checks. The non-null promise rests on bind.
    this.rootView = rootView;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.city = city;
    this.deliveryAddContainer = deliveryAddContainer;
    this.deliveryConfirmContainer = deliveryConfirmContainer;
    this.deliveryConfirmationCheckBox = deliveryConfirmationCheckBox;
    this.deliveryInstruction = deliveryInstruction;
    this.deliveryLabel = deliveryLabel;
    this.firstName = firstName;
    // Stores the nested binding built in bind, not the headerView itself.
    this.header = header;
    this.lastName = lastName;
    this.phoneNumber = phoneNumber;
    this.primaryButton = primaryButton;
    this.scrollView = scrollView;
    this.state = state;
    this.streetAddress = streetAddress;
    this.streetName = streetName;
    this.streetNumber = streetNumber;
    this.streetType = streetType;
    this.zipCode = zipCode;
  }

  /**
   * Returns the stored LinearLayoutCompat. The type is narrower than View, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Runs twenty lookups in field order and reports only the first one missing. For example, if
   * both city and zipCode are absent, the exception names city alone.
   */
  @NonNull
  public static RedemptionCheckoutDeliveryAddressContentfulFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // No binding object is created until the return at the end of this block. A failure partway
    // through leaves nothing to return.
    missingId: {
      id = R.id.addressLine1;
      // The result is cast to CatalogueCustomEditTextField on assignment. If the view under
      // addressLine1 is of another class, ClassCastException is thrown instead of the missing-view
      // error.
      CatalogueCustomEditTextField addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.addressLine2;
      CatalogueCustomEditTextField addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.city;
      CatalogueCustomEditTextField city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // deliveryAddContainer, deliveryConfirmContainer and streetAddress are ConstraintLayouts.
      // The search reaches views nested inside them as well as direct children of the root.
      id = R.id.deliveryAddContainer;
      ConstraintLayout deliveryAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddContainer == null) {
        break missingId;
      }

      id = R.id.deliveryConfirmContainer;
      ConstraintLayout deliveryConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryConfirmContainer == null) {
        break missingId;
      }

      // The checkbox is only located here. The binding neither reads nor sets its checked state.
      id = R.id.deliveryConfirmationCheckBox;
      TranslationCheckBox deliveryConfirmationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deliveryConfirmationCheckBox == null) {
        break missingId;
      }

      id = R.id.deliveryInstruction;
      CatalogueCustomEditTextField deliveryInstruction = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstruction == null) {
        break missingId;
      }

      id = R.id.deliveryLabel;
      TranslationTextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = R.id.firstName;
      CatalogueCustomEditTextField firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      // The header field is found under the id headerView, not header, so the layout must keep
      // that id for the nested binding to be built.
      id = R.id.headerView;
      // The header is found as a plain View because HeaderPointFieldBinding.bind takes the view
      // itself.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, so its own lookups run before
      // lastName through zipCode are checked.
      HeaderPointFieldBinding binding_header = HeaderPointFieldBinding.bind(headerView);

      // If the nested bind throws, the exception leaves this method before lastName is searched,
      // and the throw at the end of this method never runs.
      id = R.id.lastName;
      CatalogueCustomEditTextField lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      CatalogueCustomEditTextField phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      TranslationButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // This id is taken from com.pg.daos.R instead of the app's R. The layout must therefore
      // carry that resource's id, or this lookup counts as missing.
      id = com.pg.daos.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // state is checked after scrollView, so a missing scrollView hides whether state exists.
      id = R.id.state;
      CatalogueCustomEditTextField state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.streetAddress;
      ConstraintLayout streetAddress = ViewBindings.findChildViewById(rootView, id);
      if (streetAddress == null) {
        break missingId;
      }

      id = R.id.streetName;
      CatalogueCustomEditTextField streetName = ViewBindings.findChildViewById(rootView, id);
      if (streetName == null) {
        break missingId;
      }

      id = R.id.streetNumber;
      CatalogueCustomEditTextField streetNumber = ViewBindings.findChildViewById(rootView, id);
      if (streetNumber == null) {
        break missingId;
      }

      id = R.id.streetType;
      CatalogueCustomEditTextField streetType = ViewBindings.findChildViewById(rootView, id);
      if (streetType == null) {
        break missingId;
      }

      // zipCode is the last lookup. Reaching the return means all twenty views and the header
      // binding are in hand.
      id = R.id.zipCode;
      CatalogueCustomEditTextField zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the type
      // CatalogueCustomEditTextField, so a swapped pair still compiles but binds the wrong view to
      // a field. The root cast runs only after all twenty lookups.
      return new RedemptionCheckoutDeliveryAddressContentfulFragmentBinding((LinearLayoutCompat) rootView, addressLine1, addressLine2,
          city, deliveryAddContainer, deliveryConfirmContainer, deliveryConfirmationCheckBox,
          deliveryInstruction, deliveryLabel, firstName, binding_header, lastName, phoneNumber,
          primaryButton, scrollView, state, streetAddress, streetName, streetNumber, streetType,
          zipCode);
    }
    // Whichever lookup failed last set id, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every lookup through primaryButton succeeds but scrollView is missing, id
    // holds com.pg.daos.R.id.scrollView here. The name in the message then comes from that
    // resource, not from the app's R class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
