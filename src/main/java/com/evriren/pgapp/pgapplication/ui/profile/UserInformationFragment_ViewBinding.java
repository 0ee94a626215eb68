/*
 * Binds the views of the user-information layout to a UserInformationFragment and wires three
 * click handlers. The parent binding runs first. Then each view is looked up in source by id and
 * assigned to the target's fields, and the save, change-email and phone-update buttons get
 * listeners that call the fragment's methods. The three clickable views are also kept in this
 * object's own fields.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField;
import com.evriren.pgapp.pgapplication.ui.common.components.GenderPicker;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UserBirthdayPicker;
import com.pg.clubpampers.android.pl.R;

public class UserInformationFragment_ViewBinding extends RewardPointHeaderFragment_ViewBinding {
  private UserInformationFragment target;

  private View viewUserInfoSave;

  private View viewChangeEmailButton;

  private View viewPhoneNumberEditUpdateButton;

  public UserInformationFragment_ViewBinding(final UserInformationFragment target, View source) {
    // Runs before any lookup here, so the parent binding's views are bound before these.
    super(target, source);
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws, naming the field in its message, when the id is missing
    // from the layout, so every view bound here must exist in it.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.userInfoFirstName, "field 'firstName'", EditTextWithValidationField.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.userInfoLastName, "field 'lastName'", EditTextWithValidationField.class);
    target.genderPicker = Utils.findRequiredViewAsType(source, R.id.userInfoGender, "field 'genderPicker'", GenderPicker.class);
    target.birthdayPicker = Utils.findRequiredViewAsType(source, R.id.userInfoBirthDay, "field 'birthdayPicker'", UserBirthdayPicker.class);
    // The save button is exposed to the fragment as a field and is also given a click listener.
    view = Utils.findRequiredView(source, R.id.userInfoSave, "field 'userInfoSave' and method 'onSaveButtonClicked'");
    target.userInfoSave = view;
    viewUserInfoSave = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not call onSaveButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveButtonClicked();
      }
    });
    target.userInfoOption = Utils.findRequiredViewAsType(source, R.id.userInfoOption, "field 'userInfoOption'", ConstraintLayout.class);
    target.emailEditOption = Utils.findRequiredViewAsType(source, R.id.emailEditOption, "field 'emailEditOption'", ViewGroup.class);
    target.profileInfoEmail = Utils.findRequiredViewAsType(source, R.id.profileInfoEmail, "field 'profileInfoEmail'", TextView.class);
    // Bound as a plain View, so no type check is made for it.
    target.phoneNumberEditOption = Utils.findRequiredView(source, R.id.phoneNumberEditOption, "field 'phoneNumberEditOption'");
    target.phoneNumberEditInput = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditInput, "field 'phoneNumberEditInput'", EditTextWithValidationField.class);
    target.updateEmailAddressLayout = Utils.findRequiredViewAsType(source, R.id.updateEmailAddressLayout, "field 'updateEmailAddressLayout'", ViewGroup.class);
    target.updateEmailAddressButton = Utils.findRequiredViewAsType(source, R.id.updateEmailAddressButton, "field 'updateEmailAddressButton'", UnderlineTextView.class);
    target.updateEmailAddressHeading = Utils.findRequiredViewAsType(source, R.id.updateEmailAddressHeading, "field 'updateEmailAddressHeading'", TranslationTextView.class);
    // Looked up only to attach the listener; the fragment gets no field for this button.
    view = Utils.findRequiredView(source, R.id.changeEmailButton, "method 'onChangeEmailBtnClicked'");
    viewChangeEmailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeEmailBtnClicked();
      }
    });
    // Same pattern as the change-email button: no field on the fragment, only a debounced call to
    // onPhoneNumberEditUpdateButtonClicked.
    view = Utils.findRequiredView(source, R.id.phoneNumberEditUpdateButton, "method 'onPhoneNumberEditUpdateButtonClicked'");
    viewPhoneNumberEditUpdateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneNumberEditUpdateButtonClicked();
      }
    });
  }
}
