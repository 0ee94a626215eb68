/*
 * Binds a SignInFragment to whichever sign-in layout was inflated. Required lookups fail on a
 * missing view, while optional ones leave the fragment field null. Clicks on sign-in, Join Now,
 * forgot-password and update-email views go through DebouncingOnClickListener to the fragment's
 * handlers. Those views are also kept in fields of the binding.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField;
import com.pg.clubpampers.android.pl.R;

public class SignInFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SignInFragment target;

  private View signInButtonView;

  private View notAMemberYetView;

  private View forgotPasswordView;

  private View updateEmailAddressButtonView;

  public SignInFragment_ViewBinding(final SignInFragment target, View view) {
    super(target, view);
    this.target = target;

    target.fbLoginButtonNative= Utils.findRequiredViewAsType(view, R.id.fbLoginButtonNative, "field 'fbLoginButtonNative'", ButtonCentered.class);
    // Optional lookups return null when the id is absent, which is why SignInFragment null-checks
    // these fields.
    target.googleLoginButtonNative= Utils.findOptionalViewAsType(view, R.id.googleLoginButton, "field 'googleLoginButtonNative'", ButtonCentered.class);
    target.mEmailEditText= Utils.findOptionalViewAsType(view, R.id.emailEditText, "field 'mEmailEditText'", CustomEditTextField.class);
    target.emailOrPhoneNumberEditText= Utils.findOptionalViewAsType(view, R.id.emailOrPhoneNumberEditText, "field 'emailOrPhoneNumberEditText'", CustomEditTextField.class);
    target.mPasswordEditText= Utils.findRequiredViewAsType(view, R.id.passwordEditText, "field 'mPasswordEditText'", CustomEditTextField.class);
    View view2;
    // The same view is cast to Button for mSignInBtn and kept here so it can carry the click
    // listener.
    view2 = Utils.findRequiredView(view, R.id.signInButton, "field 'mSignInBtn' and method 'onSignInBtnClicked'");
    target.mSignInBtn= Utils.castView(view2, R.id.signInButton, "field 'mSignInBtn'", Button.class);
    signInButtonView = view2;
    signInButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInBtnClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.notAMemberYetTextView, "field 'notAMemberYetTextView' and method 'onJoinNowBtnClicked'");
    target.notAMemberYetTextView= view2;
    notAMemberYetView = view2;
    notAMemberYetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinNowBtnClicked();
      }
    });
    target.countryDisclaimerText= Utils.findOptionalViewAsType(view, R.id.countryDisclaimerText, "field 'countryDisclaimerText'", TextView.class);
    target.countryDisclaimView= Utils.findOptionalViewAsType(view, R.id.countryDisclaim, "field 'countryDisclaimView'", RelativeLayout.class);
    target.registrationProgressBar= Utils.findOptionalViewAsType(view, R.id.registrationProgressBar, "field 'registrationProgressBar'", ProgressBar.class);
    // Plain findViewById is used here, so a missing view simply leaves the field null.
    target.registrationProgressBarBg= view.findViewById(R.id.registrationProgressBarBg);
    target.updateEmailAddressLayout= Utils.findOptionalViewAsType(view, R.id.updateEmailAddressLayout, "field 'updateEmailAddressLayout'", LinearLayout.class);
    // Looked up as required but not stored on the fragment; only its click is wired, to
    // onForgotPasswordClicked.
    view2 = Utils.findRequiredView(view, R.id.forgotPasswordTextView, "method 'onForgotPasswordClicked'");
    forgotPasswordView = view2;
    forgotPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
    // Required, unlike updateEmailAddressLayout, so every sign-in layout must contain this button.
    view2 = Utils.findRequiredView(view, R.id.updateEmailAddressButton, "method 'onUpdateEmailAddressButton'");
    updateEmailAddressButtonView = view2;
    updateEmailAddressButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateEmailAddressButton();
      }
    });
  }
}
