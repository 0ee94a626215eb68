/*
 * Binds the email verification confirmation layout: a ConstraintLayout root with close and
 * security icons, title, subtitle, message and email text views, a link, and two buttons. bind is
 * the only factory here, so callers inflate the layout themselves and pass its root; bind looks up
 * the nine children in a fixed order and builds the holder only when all are found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Instances come only from bind; the private constructor means every public field is non-null.
 */
public final class VerifyEmailConfirmationBinding2 implements ViewBinding {
    public final AppCompatImageView closeIconImageView;
    public final UnderlineTextView haveNewEmailAddressLinkBtn;
    public final ButtonCentered okGotItButton;
    private final ConstraintLayout rootLayout;
    public final AppCompatImageView securityIconImageView;
    public final TranslationButton sendMeAnotherEmailButton;
    /**
     * A plain TextView, unlike the neighbouring TranslationTextView fields, so the layout element
     * needs only to be a TextView or subclass.
     */
    public final TextView verifyEmailConfirmationEmail;
    public final TranslationTextView verifyEmailConfirmationMessage;
    public final TranslationTextView verifyEmailConfirmationSubTitle;
    public final TranslationTextView verifyEmailConfirmationTitle;

    /**
     * Arguments are matched by position; the two AppCompatImageView and three TranslationTextView
     * parameters can be swapped without a compile error, which would attach fields to the wrong
     * views.
     */
    private VerifyEmailConfirmationBinding2(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, UnderlineTextView underlineTextView, ButtonCentered buttonCentered, AppCompatImageView appCompatImageView2, TranslationButton translationButton, TextView textView, TranslationTextView translationTextView, TranslationTextView translationTextView2, TranslationTextView translationTextView3) {
        this.rootLayout = constraintLayout;
        this.closeIconImageView = appCompatImageView;
        this.haveNewEmailAddressLinkBtn = underlineTextView;
        this.okGotItButton = buttonCentered;
        this.securityIconImageView = appCompatImageView2;
        this.sendMeAnotherEmailButton = translationButton;
        this.verifyEmailConfirmationEmail = textView;
        this.verifyEmailConfirmationMessage = translationTextView;
        this.verifyEmailConfirmationSubTitle = translationTextView2;
        this.verifyEmailConfirmationTitle = translationTextView3;
    }

    /**
     * The view must be the layout root: lookups search its children, and the root itself is cast
     * to ConstraintLayout when all nine are found.
     */
    public static VerifyEmailConfirmationBinding2 bind(View view) {
        // id is reassigned before each lookup, so if okGotItButton is absent after the first two
        // succeed, the exception names okGotItButton.
        int id = R.id.closeIconImageView;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.haveNewEmailAddressLinkBtn;
            UnderlineTextView underlineTextView = ViewBindings.findChildViewById(view, id);
            if (underlineTextView != null) {
                id = R.id.okGotItButton;
                // The layout element with this ID must be a ButtonCentered or subclass, otherwise
                // the assignment throws ClassCastException.
                ButtonCentered buttonCentered = ViewBindings.findChildViewById(view, id);
                if (buttonCentered != null) {
                    id = R.id.securityIconImageView;
                    AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView2 != null) {
                        id = R.id.sendMeAnotherEmailButton;
                        TranslationButton translationButton = ViewBindings.findChildViewById(view, id);
                        if (translationButton != null) {
                            id = R.id.verifyEmailConfirmationEmail;
                            TextView textView = ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.verifyEmailConfirmationMessage;
                                TranslationTextView translationTextView = ViewBindings.findChildViewById(view, id);
                                if (translationTextView != null) {
                                    id = R.id.verifyEmailConfirmationSubTitle;
                                    TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, id);
                                    if (translationTextView2 != null) {
                                        id = R.id.verifyEmailConfirmationTitle;
                                        TranslationTextView translationTextView3 = ViewBindings.findChildViewById(view, id);
                                        if (translationTextView3 != null) {
                                            // Every nested check passed, so none of the arguments
                                            // here is null.
                                            return new VerifyEmailConfirmationBinding2((ConstraintLayout) view, appCompatImageView, underlineTextView, buttonCentered, appCompatImageView2, translationButton, textView, translationTextView, translationTextView2, translationTextView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message; this line
        // runs for whichever lookup returned null first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
