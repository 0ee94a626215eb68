/*
 * Lets the user type a phone number to receive a safety code, with texts chosen per onboarding
 * flow. onCreateView binds the views, sets close and cancel visibility and texts, and starts two
 * Rx subscriptions: one runs the security popup check on text changes, the other takes validity
 * values from the injected watcher provider to enable the send button and switch the error style.
 * onResume disables send, then either empties the field after a number change or refills the
 * stored number. Sending hands the raw text to submitPhoneNumber in the base class.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.evriren.pgapp.pgapplication.ui.common.watchers.PhoneNumberWatcherProvider;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class TwoFactorAuthNumberEntryFragment extends TwoFactorPhoneUpdateBase {

  /**
   * Must be injected before onCreateView, because bindInputs builds the validity watcher from it.
   */
  @Inject
  PhoneNumberWatcherProvider textWatcherFactory;

  @BindView(R.id.textViewError)
  TextView textViewError;

  @BindView(R.id.phoneNumberBottomLine)
  View phoneNumberBottomLine;

  @BindView(R.id.phoneNumberEditText)
  EditText phoneNumberEditText;

  @BindView(R.id.sendSafetyCodeBtn)
  TranslationButton sendSafetyCodeBtn;

  @BindView(R.id.entryPhoneNumberTitle)
  TranslationTextView entryPhoneNumberTitle;

  @BindView(R.id.entryPhoneNumberDescription)
  TranslationTextView entryPhoneNumberDescription;

  @BindView(R.id.closeIconImageView)
  ImageView closeIconImageView;

  @BindView(R.id.cancelActionText)
  UnderlineTextView cancelActionText;

  /**
   * The error state colours the underline with errorColor and shows the message; hideError reverts
   * both, using colorPrimary.
   */
  private void showError() {
    phoneNumberBottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.errorColor));
    textViewError.setVisibility(View.VISIBLE);
  }

  private void bindPage(TwoFactorAuthScreenContent content) {
    entryPhoneNumberTitle.setText(content.getTitle());
    entryPhoneNumberDescription.setText(content.getDescription());
    sendSafetyCodeBtn.setText(content.getPrimaryButtonText());
  }

  private void bindAfterScan() {
    bindPage(getContentProvider().getNumberEntryAfterScanContent());
  }

  private void bindNewDevice() {
    bindPage(getContentProvider().getNumberEntryNewDeviceContent());
  }

  private void bindAfterSignIn() {
    bindPage(getContentProvider().getNumberEntrySignInContent());
  }

  private void bindAfterRegistration() {
    bindPage(getContentProvider().getNumberEntryRegistrationContent());
  }

  private void bindRewardRedeem() {
    bindPage(getContentProvider().getNumberEntryRewardRedeemContent());
  }

  private void bindVerifyEmail() {
    bindPage(getContentProvider().getNumberEntryVerifyEmailContent());
  }

  /**
   * Visibility and tracking run before the texts. TWO_FA_ENFORCED and unlisted flows match no
   * case, so their texts stay as the layout sets them.
   */
  private void bindFlowContent() {
    updateCloseAndCancelVisibility();
    twoFactorAuthViewModel.trackPhoneNumberInputScreen();
    switch (getFlowType()) {
      case REWARD_REDEEM:
        bindRewardRedeem();
        break;
      case VERIFY_EMAIL:
        bindVerifyEmail();
        break;
      case AFTER_SOCIAL_SIGN_IN:
      case AFTER_EMAIL_SIGN_IN:
        bindAfterSignIn();
        break;
      case NEW_DEVICE:
        bindNewDevice();
        break;
      case AFTER_SOCIAL_REGISTRATION:
      case AFTER_EMAIL_REGISTRATION:
        bindAfterRegistration();
        break;
      case AFTER_SCAN:
        bindAfterScan();
    }
  }

  private void hideError() {
    phoneNumberBottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
    textViewError.setVisibility(View.GONE);
  }

  /**
   * Enforced two-factor or unavailable skip hides both exits. Otherwise an existing user gets only
   * the cancel text (hidden as well in the verify-email flow) and a new user gets only the close
   * icon, so at most one exit is visible.
   */
  private void updateCloseAndCancelVisibility() {
    if (twoFactorAuthViewModel.isTwoFactorEnforced()) {
      closeIconImageView.setVisibility(View.GONE);
      cancelActionText.setVisibility(View.GONE);
    } else if (!twoFactorAuthViewModel.isSkipAvailable()) {
      closeIconImageView.setVisibility(View.GONE);
      cancelActionText.setVisibility(View.GONE);
    } else {
      if (twoFactorAuthViewModel.isExistingUser()) {
        closeIconImageView.setVisibility(View.GONE);
        if (twoFactorAuthViewModel.isVerifyEmailFlow()) {
          cancelActionText.setVisibility(View.GONE);
        } else {
          cancelActionText.setVisibility(View.VISIBLE);
        }
      } else {
        closeIconImageView.setVisibility(View.VISIBLE);
        cancelActionText.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Both subscriptions go to addDisposable. textChanges emits the current text on subscription and
   * after each edit, and map runs the popup check for each emission before distinctUntilChanged;
   * the empty subscriber means that check is the only effect.
   */
  private void bindInputs() {
    addDisposable(RxTextView.textChanges(phoneNumberEditText)
        .map(this::onPhoneInputChanged)
        .distinctUntilChanged()
        .subscribe());
    addDisposable(textWatcherFactory.createWatcher(phoneNumberEditText)
        .getCompletable()
        .subscribe(this::onValidityChanged, TwoFactorAuthNumberEntryFragment::onValidityError));
  }

  public static TwoFactorAuthNumberEntryFragment newInstance() {
    return new TwoFactorAuthNumberEntryFragment();
  }

  /**
   * Hands the text, false and the screen name to maybeShowSecurityPopup, then returns the input
   * unchanged so the stream carries it on.
   */
  private CharSequence onPhoneInputChanged(CharSequence validInput) {
    viewModel.maybeShowSecurityPopup(String.valueOf(validInput), false, getTitle3());
    return validInput;
  }

  /**
   * The button follows validity directly: true enables send and clears the error, false disables
   * it and shows the error.
   */
  private void onValidityChanged(Boolean isValid) {
    sendSafetyCodeBtn.setEnabled(isValid);
    if (isValid) {
      hideError();
    } else {
      showError();
    }
  }

  private static void onValidityError(final Throwable throwable) {}

  @Override
  public String getTitle3() {
    return twoFactorAuthViewModel.getScreenName(this);
  }

  /**
   * Both exits share this handler and are told apart by id; only the cancel text logs the skipped
   * number before closeScreen.
   */
  @OnClick({R.id.closeIconImageView, R.id.cancelActionText})
  void onCloseImageIconClick(View view) {
    if (view.getId() == R.id.cancelActionText) {
      twoFactorAuthViewModel.trackSkipPhoneNumber();
    }
    closeScreen();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater,
      final ViewGroup container, final Bundle savedInstanceState) {
    final View itemView = inflater.inflate(R.layout.two_factor_auth_number_entry_fragment, container, false);
    ButterKnife.bind(this, itemView);
    bindFlowContent();
    bindInputs();
    return itemView;
  }

  /**
   * Clears the security prompt flag so a later number-entry screen starts without it set.
   */
  @Override
  public void onDestroy() {
    viewModel.setSecurityPromptShown(false);
    super.onDestroy();
  }

  /**
   * Send starts disabled on each resume. A changed number clears the stored value, empties the
   * field, resets the prompt flag and hides the error; otherwise the stored number is put back.
   * Either setText also emits through textChanges, and focus is requested only while the field is
   * visible.
   */
  @Override
  public void onResume() {
    super.onResume();
    twoFactorAuthViewModel.trackFragmentShown(this);
    sendSafetyCodeBtn.setEnabled(false);
    if (twoFactorAuthViewModel.isPhoneNumberChanged()) {
      clearPhoneNumber();
      phoneNumberEditText.setText("");
      viewModel.setSecurityPromptShown(false);
      hideError();
    } else {
      phoneNumberEditText.setText(getPhoneNumber());
    }
    if (phoneNumberEditText != null && phoneNumberEditText.getVisibility() == View.VISIBLE) {
      phoneNumberEditText.requestFocus();
    }
  }

  /**
   * The text is read as typed, without trimming, and passed to the base class for checking and
   * sending.
   */
  @OnClick(R.id.sendSafetyCodeBtn)
  void onSendSafetyCodeBtnClick() {
    final String input = phoneNumberEditText.getText().toString();
    super.submitPhoneNumber(input);
  }

  /**
   * enableSkipIfAllowed runs after the base onViewCreated, once the view hierarchy exists.
   */
  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    enableSkipIfAllowed();
  }
}
