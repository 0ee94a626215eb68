/*
 * Binds the inflated baby-details layout to typed fields so that callers can read its title,
 * pickers, containers and button directly. The static bind method finds each required child by id
 * under the root in a fixed order and stops at the first one that is absent. The header child is
 * wrapped in a nested RewardPointHeaderBinding. When every lookup succeeds, the private
 * constructor stores the views. A failed lookup makes bind throw a NullPointerException that names
 * the missing resource.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ChildBirthdayPickerForTShirt;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomTextViewField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class GiftingTshirtUpdateBabyDetailsFragmentBinding implements ViewBinding {

  /**
   * The View that was passed to bind, returned by getRoot. There is no public field for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationTextView babyDetailsTitle;

  @NonNull
  public final CustomTextViewField babyHeightPicker;

  @NonNull
  public final CustomTextViewField babyWeightPicker;

  @NonNull
  public final CustomEditTextField childBirthTimePicker;

  @NonNull
  public final ChildBirthdayPickerForTShirt childBirthdayPicker;

  /**
   * This field holds a nested binding for the header section, built from the header child during
   * bind, not a plain View.
   */
  @NonNull
  public final RewardPointHeaderBinding headerView;

  @NonNull
  public final TranslationButton letsPreviewTShirtButton;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout weightHeightContainer;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind has already
   * null-checked every argument before it calls this constructor.
   */
  private GiftingTshirtUpdateBabyDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationTextView babyDetailsTitle,
      @NonNull CustomTextViewField babyHeightPicker,
      @NonNull CustomTextViewField babyWeightPicker,
      @NonNull CustomEditTextField childBirthTimePicker,
      @NonNull ChildBirthdayPickerForTShirt childBirthdayPicker,
      @NonNull RewardPointHeaderBinding headerView,
      @NonNull TranslationButton letsPreviewTShirtButton, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout weightHeightContainer) {
    this.rootView = rootView;
    this.babyDetailsTitle = babyDetailsTitle;
    this.babyHeightPicker = babyHeightPicker;
    this.babyWeightPicker = babyWeightPicker;
    this.childBirthTimePicker = childBirthTimePicker;
    this.childBirthdayPicker = childBirthdayPicker;
    this.headerView = headerView;
    this.letsPreviewTShirtButton = letsPreviewTShirtButton;
    this.mainLayout = mainLayout;
    this.weightHeightContainer = weightHeightContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout. The cast runs only at the final return, after all nine
   * lookups have succeeded, so a wrong root type shows up as a ClassCastException rather than as a
   * missing-view error.
   */
  @NonNull
  public static GiftingTshirtUpdateBabyDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. A null result breaks to the throw below, so the
    // reported name is always the first child that is absent in the checking order, even when
    // several are missing.
    missingId: {
      id = R.id.babyDetailsTitle;
      TranslationTextView babyDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (babyDetailsTitle == null) {
        break missingId;
      }

      id = R.id.babyHeightPicker;
      CustomTextViewField babyHeightPicker = ViewBindings.findChildViewById(rootView, id);
      if (babyHeightPicker == null) {
        break missingId;
      }

      id = R.id.babyWeightPicker;
      CustomTextViewField babyWeightPicker = ViewBindings.findChildViewById(rootView, id);
      if (babyWeightPicker == null) {
        break missingId;
      }

      id = R.id.childBirthTimePicker;
      CustomEditTextField childBirthTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (childBirthTimePicker == null) {
        break missingId;
      }

      id = R.id.childBirthdayPicker;
      ChildBirthdayPickerForTShirt childBirthdayPicker = ViewBindings.findChildViewById(rootView, id);
      if (childBirthdayPicker == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested header binding is created as soon as the header view is found, which is before
      // the button and the two containers are looked up.
      RewardPointHeaderBinding binding_headerView = RewardPointHeaderBinding.bind(headerView);

      id = R.id.letsPreviewTShirtButton;
      TranslationButton letsPreviewTShirtButton = ViewBindings.findChildViewById(rootView, id);
      if (letsPreviewTShirtButton == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.weightHeightContainer;
      LinearLayout weightHeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightHeightContainer == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. babyHeightPicker and
      // babyWeightPicker share a type, and so do mainLayout and weightHeightContainer, so swapping
      // either pair would compile and then bind the wrong views.
      return new GiftingTshirtUpdateBabyDetailsFragmentBinding((LinearLayout) rootView, babyDetailsTitle, babyHeightPicker,
          babyWeightPicker, childBirthTimePicker, childBirthdayPicker, binding_headerView,
          letsPreviewTShirtButton, mainLayout, weightHeightContainer);
    }
    // getResourceName converts the failing numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
