/*
 * Holds typed references to the twelve required child views of a phone number entry layout whose
 * root is a ConstraintLayout. There is no inflate method here, so the caller must inflate or
 * obtain the view tree and pass its root to bind. bind searches for each id in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names that resource.
 * Otherwise it builds an immutable binding whose getRoot() returns the root it was given.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TwoFactorAuthProgressView;
import com.evriren.pgapp.pgapplication.ui.common.components.TwoFactorPhoneNumberInputOneLine;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class PhoneNumberEntryBinding implements ViewBinding {

  /**
   * Reachable only through getRoot(); the twelve child views are public final fields set once in
   * the constructor.
   */
  private final ConstraintLayout rootView;

  public final UnderlineTextView cancelActionText;

  public final AppCompatImageView closeIconImageView;

  public final HtmlTextView entryPhoneNumberDescription;

  public final UnderlineTextView entryPhoneNumberLearnMore;

  public final UnderlineTextView entryPhoneNumberSkipClickableText;

  public final TranslationTextView entryPhoneNumberSkipInfoTextView;

  public final TranslationTextView entryPhoneNumberTitle;

  public final LinearLayout phoneNumberEntryContainer;

  public final TwoFactorPhoneNumberInputOneLine phoneNumberInputField;

  public final TranslationButton sendSafetyCodeBtn;

  public final TranslationTextView textViewError;

  public final TwoFactorAuthProgressView twoFactorAuthNumberEntryProgressView;

  /**
   * This constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private PhoneNumberEntryBinding(ConstraintLayout rootView, UnderlineTextView cancelActionText,
      AppCompatImageView closeIconImageView, HtmlTextView entryPhoneNumberDescription,
      UnderlineTextView entryPhoneNumberLearnMore,
      UnderlineTextView entryPhoneNumberSkipClickableText,
      TranslationTextView entryPhoneNumberSkipInfoTextView, TranslationTextView entryPhoneNumberTitle,
      LinearLayout phoneNumberEntryContainer, TwoFactorPhoneNumberInputOneLine phoneNumberInputField,
      TranslationButton sendSafetyCodeBtn, TranslationTextView textViewError,
      TwoFactorAuthProgressView twoFactorAuthNumberEntryProgressView) {
    this.rootView = rootView;
    this.cancelActionText = cancelActionText;
    this.closeIconImageView = closeIconImageView;
    this.entryPhoneNumberDescription = entryPhoneNumberDescription;
    this.entryPhoneNumberLearnMore = entryPhoneNumberLearnMore;
    this.entryPhoneNumberSkipClickableText = entryPhoneNumberSkipClickableText;
    this.entryPhoneNumberSkipInfoTextView = entryPhoneNumberSkipInfoTextView;
    this.entryPhoneNumberTitle = entryPhoneNumberTitle;
    this.phoneNumberEntryContainer = phoneNumberEntryContainer;
    this.phoneNumberInputField = phoneNumberInputField;
    this.sendSafetyCodeBtn = sendSafetyCodeBtn;
    this.textViewError = textViewError;
    this.twoFactorAuthNumberEntryProgressView = twoFactorAuthNumberEntryProgressView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches below rootView, so the root itself
   * is never matched by id. Each result is cast to the declared variable type, so a view with the
   * right id but another class throws ClassCastException instead of being reported as missing.
   */
  public static PhoneNumberEntryBinding bind(View rootView) {
    int id;
    // Worked case: if the first three views are found but entryPhoneNumberLearnMore is absent, the
    // break leaves id equal to R.id.entryPhoneNumberLearnMore. The remaining eight lookups are
    // then skipped, and the message names that id.
    missingId: {
      id = R.id.cancelActionText;
      UnderlineTextView cancelActionText = ViewBindings.findChildViewById(rootView, id);
      if (cancelActionText == null) {
        break missingId;
      }

      id = R.id.closeIconImageView;
      AppCompatImageView closeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeIconImageView == null) {
        break missingId;
      }

      id = R.id.entryPhoneNumberDescription;
      HtmlTextView entryPhoneNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (entryPhoneNumberDescription == null) {
        break missingId;
      }

      id = R.id.entryPhoneNumberLearnMore;
      UnderlineTextView entryPhoneNumberLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (entryPhoneNumberLearnMore == null) {
        break missingId;
      }

      id = R.id.entryPhoneNumberSkipClickableText;
      UnderlineTextView entryPhoneNumberSkipClickableText =
          ViewBindings.findChildViewById(rootView, id);
      if (entryPhoneNumberSkipClickableText == null) {
        break missingId;
      }

      id = R.id.entryPhoneNumberSkipInfoTextView;
      TranslationTextView entryPhoneNumberSkipInfoTextView =
          ViewBindings.findChildViewById(rootView, id);
      if (entryPhoneNumberSkipInfoTextView == null) {
        break missingId;
      }

      id = R.id.entryPhoneNumberTitle;
      TranslationTextView entryPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (entryPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.phoneNumberEntryContainer;
      // Declared as a LinearLayout, so the view with this id must be a LinearLayout or one of its
      // subclasses.
      LinearLayout phoneNumberEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEntryContainer == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputField;
      TwoFactorPhoneNumberInputOneLine phoneNumberInputField =
          ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputField == null) {
        break missingId;
      }

      id = R.id.sendSafetyCodeBtn;
      TranslationButton sendSafetyCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendSafetyCodeBtn == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TranslationTextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.twoFactorAuthNumberEntryProgressView;
      TwoFactorAuthProgressView twoFactorAuthNumberEntryProgressView =
          ViewBindings.findChildViewById(rootView, id);
      if (twoFactorAuthNumberEntryProgressView == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child exists.
      return new PhoneNumberEntryBinding((ConstraintLayout) rootView, cancelActionText,
          closeIconImageView, entryPhoneNumberDescription, entryPhoneNumberLearnMore,
          entryPhoneNumberSkipClickableText, entryPhoneNumberSkipInfoTextView,
          entryPhoneNumberTitle, phoneNumberEntryContainer, phoneNumberInputField, sendSafetyCodeBtn,
          textViewError, twoFactorAuthNumberEntryProgressView);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message; it
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
