/*
 * Binds JoinUsFragment's views into the fragment's fields and wires its join and sign-in click
 * handlers after the base binding has run. Lookups through findRequiredView throw when the id is
 * missing from the layout. Optional lookups, and the direct findViewById calls, leave the field
 * null instead, so fields bound those ways may be null. The binding keeps the target and the two
 * clickable views in its own fields.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField;
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField;
import com.pg.clubpampers.android.pl.R;

public class JoinUsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private JoinUsFragment target;

    private View joinNowButtonView;
    private View signInTextView;

    public JoinUsFragment_ViewBinding(JoinUsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.fbLoginButtonNative = Utils.findRequiredViewAsType(source, R.id.fbLoginButtonNative, "field 'fbLoginButtonNative'", ButtonCentered.class);
        // The Google button is optional while the Facebook button is required, so a layout may
        // leave out only the former.
        target.googleLoginButtonNative = Utils.findOptionalViewAsType(source, R.id.googleLoginButton, "field 'googleLoginButtonNative'", ButtonCentered.class);
        target.mFirstNameEdit = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'mFirstNameEdit'", CustomEditTextField.class);
        target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'mEmailEdit'", CustomEditTextField.class);
        target.confirmEmailEditText = Utils.findOptionalViewAsType(source, R.id.confirmEmailEditText, "field 'confirmEmailEditText'", CustomEditTextField.class);
        target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'mPasswordEdit'", CustomEditTextField.class);

        // A plain findViewById call, so a layout without the join button gives a null field and no
        // click listener rather than an exception.
        View joinNowBtn = source.findViewById(R.id.joinNowButton);

        target.mJoinNowBtn = joinNowBtn;

        if (joinNowBtn != null) {
            joinNowButtonView = joinNowBtn;
            // The debouncing listener filters rapid repeated clicks before forwarding the view to
            // the fragment's handler.
            joinNowBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onJoinNowBtnClicked(v);
                }

            });
        }
        // A chained assignment stores the same view in the fragment's signInButton and in this
        // binding's field. The required lookup ensures it is non-null, so the listener below is
        // set without a check.
        target.signInButton = signInTextView = Utils.findRequiredView(source, R.id.signInTextView, "method 'onSignInTextClicked'");
        signInTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSignInTextClicked();
            }
        });
        // Found directly and may be null; no listener is attached to it here.
        target.headerBackButton = source.findViewById(R.id.headerBackButton);
        target.registrationProgressBar = Utils.findOptionalViewAsType(source, R.id.registrationProgressBar, "field 'registrationProgressBar'", ProgressBar.class);
        target.registrationLottieView = Utils.findOptionalViewAsType(source, R.id.registrationLottieView, "field 'registrationLottieView'", LottieAnimationView.class);
        // The single and paired phone fields use different ids, so the inflated layout decides
        // which of these end up non-null.
        target.optionalPhoneNumberJP = Utils.findOptionalViewAsType(source, R.id.optionalPhoneNumberEdittext, "field 'optionalPhoneNumberJP'", EditTextWithValidationField.class);
        target.optionalPhoneNumberEditText = Utils.findOptionalViewAsType(source, R.id.optionalPhoneNumberEdittextSingle, "field 'optionalPhoneNumberEditText'", EditTextWithValidationField.class);
        target.optionalConfirmPhoneNumberJP = Utils.findOptionalViewAsType(source, R.id.optionalConfirmPhoneNumberEdittext, "field 'optionalConfirmPhoneNumberJP'", EditTextWithValidationField.class);
        target.optionalPhoneSectionLayout = Utils.findOptionalViewAsType(source, R.id.optionalPhoneSection, "field 'optionalPhoneSectionLayout'", LinearLayout.class);
        target.joinUsScrollView = Utils.findOptionalViewAsType(source, R.id.joinUsScrollView, "field 'joinUsScrollView'", ScrollView.class);
    }
}
