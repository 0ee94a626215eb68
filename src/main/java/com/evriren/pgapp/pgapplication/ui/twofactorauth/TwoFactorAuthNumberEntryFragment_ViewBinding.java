/*
 * Connects the number-entry fragment's fields to its layout and wires three click targets: send to
 * onSendSafetyCodeBtnClick, and both the close icon and the cancel text to onCloseImageIconClick.
 * Each listener is debounced, and each lookup fails at bind time with the quoted description if
 * its id is missing or the view has the wrong type.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public class TwoFactorAuthNumberEntryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TwoFactorAuthNumberEntryFragment target;

  private View sendSafetyCodeBtnView;

  private View closeIconImageViewView;

  private View cancelActionTextView;

  public TwoFactorAuthNumberEntryFragment_ViewBinding(
      final TwoFactorAuthNumberEntryFragment target, View source) {
    super(target, source);
    this.target = target;

    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    // Clickable views are found as a plain View, cast into the fragment field, kept in a matching
    // ...View field and given their listener; the same local variable is reused for each.
    View view = Utils.findRequiredView(source, R.id.sendSafetyCodeBtn, "field 'sendSafetyCodeBtn' and method 'onSendSafetyCodeBtnClick'");
    target.sendSafetyCodeBtn = Utils.castView(view, R.id.sendSafetyCodeBtn, "field 'sendSafetyCodeBtn'", TranslationButton.class);
    sendSafetyCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onSendSafetyCodeBtnClick();
      }
    });
    target.entryPhoneNumberTitle = Utils.findRequiredViewAsType(source, R.id.entryPhoneNumberTitle, "field 'entryPhoneNumberTitle'", TranslationTextView.class);
    target.entryPhoneNumberDescription = Utils.findRequiredViewAsType(source, R.id.entryPhoneNumberDescription, "field 'entryPhoneNumberDescription'", TranslationTextView.class);
    // Passing the clicked view p0 on lets onCloseImageIconClick log the skip only when the cancel
    // text was tapped.
    view = Utils.findRequiredView(source, R.id.closeIconImageView, "field 'closeIconImageView' and method 'onCloseImageIconClick'");
    target.closeIconImageView = Utils.castView(view, R.id.closeIconImageView, "field 'closeIconImageView'", ImageView.class);
    closeIconImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onCloseImageIconClick(p0);
      }
    });
    target.textViewError = Utils.findRequiredViewAsType(source, R.id.textViewError, "field 'textViewError'", TextView.class);
    // No cast is needed here because the fragment field is a plain View.
    target.phoneNumberBottomLine = Utils.findRequiredView(source, R.id.phoneNumberBottomLine, "field 'phoneNumberBottomLine'");
    view = Utils.findRequiredView(source, R.id.cancelActionText, "field 'cancelActionText' and method 'onCloseImageIconClick'");
    target.cancelActionText = Utils.castView(view, R.id.cancelActionText, "field 'cancelActionText'", UnderlineTextView.class);
    cancelActionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onCloseImageIconClick(p0);
      }
    });
  }
}
