/*
 * Binds the views of a verification-code step: a code input, a title, a not-received link, an
 * included header, a spacer view, timer texts and a description. bind checks the ids in a fixed
 * order with nested ifs and builds the binding only when all of them are present. Any null drops
 * to a single throw that names the id that failed. The header is wrapped in its own binding as
 * soon as it is found, before the remaining lookups.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.OTPEditText;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentUpdateEmailOtpBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Filled from the view with id changeEmailCodeOtpInput, so the field name does not match its
     * id.
     */
    public final OTPEditText otpInput;
    public final TranslationTextView codeInputVerificationTitle;
    public final UnderlineTextView ctaCodeNotReceived;
    /**
     * The nested header binding, not the included View itself.
     */
    public final HeaderWithBackBtnBinding headerLayout;
    /**
     * Typed as a plain View, so bind only needs some view with this id to exist, whatever its
     * class.
     */
    public final View keyboardSpacer;
    public final TranslationTextView timerDescriptionTextView;
    public final HtmlTextView timerTextView;
    public final HtmlTextView verificationCodeDescription;

    /**
     * The parameters are positional in the same order as the fields. The two TranslationTextView
     * and two HtmlTextView arguments share types, so swapping them in bind would still compile.
     */
    private FragmentUpdateEmailOtpBinding(ConstraintLayout constraintLayout, OTPEditText oTPEditText, TranslationTextView translationTextView, UnderlineTextView underlineTextView, HeaderWithBackBtnBinding headingCtaBinding, View view, TranslationTextView translationTextView2, HtmlTextView htmlTextView, HtmlTextView htmlTextView2) {
        this.rootView = constraintLayout;
        this.otpInput = oTPEditText;
        this.codeInputVerificationTitle = translationTextView;
        this.ctaCodeNotReceived = underlineTextView;
        this.headerLayout = headingCtaBinding;
        this.keyboardSpacer = view;
        this.timerDescriptionTextView = translationTextView2;
        this.timerTextView = htmlTextView;
        this.verificationCodeDescription = htmlTextView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentUpdateEmailOtpBinding bind(View rootView) {
        // Assigned inside the condition below, so the header lookup happens only after
        // ctaCodeNotReceived is non-null.
        View child;
        int id = R.id.changeEmailCodeOtpInput;
        OTPEditText changeEmailCodeOtpInput = ViewBindings.findChildViewById(rootView, id);
        if (changeEmailCodeOtpInput != null) {
            id = R.id.codeInputVerificationTitle;
            TranslationTextView codeInputVerificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (codeInputVerificationTitle != null) {
                id = R.id.ctaCodeNotReceived;
                UnderlineTextView ctaCodeNotReceived = ViewBindings.findChildViewById(rootView, id);
                // Because && short-circuits, id becomes the header id only when the link exists. A
                // missing link therefore reports its own id, and a missing header reports
                // headerLayout.
                if (ctaCodeNotReceived != null && (child = ViewBindings.findChildViewById(rootView, (id = R.id.headerLayout))) != null) {
                    HeaderWithBackBtnBinding bind = HeaderWithBackBtnBinding.bind(child);
                    id = R.id.keyboardSpacer;
                    View keyboardSpacer = ViewBindings.findChildViewById(rootView, id);
                    if (keyboardSpacer != null) {
                        id = R.id.timerDescriptionTextView;
                        TranslationTextView timerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
                        if (timerDescriptionTextView != null) {
                            id = R.id.timerTextView;
                            HtmlTextView timerTextView = ViewBindings.findChildViewById(rootView, id);
                            if (timerTextView != null) {
                                id = R.id.verificationCodeDescription;
                                HtmlTextView verificationCodeDescription = ViewBindings.findChildViewById(rootView, id);
                                if (verificationCodeDescription != null) {
                                    return new FragmentUpdateEmailOtpBinding((ConstraintLayout) rootView, changeEmailCodeOtpInput, codeInputVerificationTitle, ctaCodeNotReceived, bind, keyboardSpacer, timerDescriptionTextView, timerTextView, verificationCodeDescription);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached by falling out of the nested ifs, with id holding the first lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
