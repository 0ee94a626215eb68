/*
 * Binds the two-factor email-sent screen, rooted at a ConstraintLayout, to its close button, two
 * text views and two action buttons. bind checks the five children in nested ifs, in the order
 * close icon, sent text, recipient, new-email button, send-again button. It builds the binding
 * only when all exist; otherwise control leaves the nested ifs and the throw names the last id
 * tried. getRoot returns the cast root.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binding for the email-sent layout. Here closeIcon is an AppCompatImageButton, while
 * RetailerSelectorLayoutBinding declares a closeIcon of a different class. The same id name maps to a
 * different view type in each layout.
 */
public final class TwoFactorAuthEmailSentFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton closeIcon;

    @NonNull
    public final TranslationTextView emailSentTextView;

    /**
     * Declared as a plain TextView, unlike the other text here, so any TextView class with this id
     * is accepted.
     */
    @NonNull
    public final TextView emailSentTo;

    @NonNull
    public final TranslationButton newEmailBtn;

    @NonNull
    public final TranslationButton sendEmailAgainBtn;

    /**
     * Both button parameters are TranslationButton, so their order, new email then send again,
     * must match the call in bind.
     */
    private TwoFactorAuthEmailSentFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton closeIcon,
            @NonNull TranslationTextView emailSentTextView,
            @NonNull TextView emailSentTo,
            @NonNull TranslationButton newEmailBtn,
            @NonNull TranslationButton sendEmailAgainBtn) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.emailSentTextView = emailSentTextView;
        this.emailSentTo = emailSentTo;
        this.newEmailBtn = newEmailBtn;
        this.sendEmailAgainBtn = sendEmailAgainBtn;
    }

    public static @NonNull TwoFactorAuthEmailSentFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is assigned the same constant that is passed to each lookup, keeping the
            // exception message in step with the check that failed. Changing one without the other
            // would report the wrong view.
            id = R.id.closeIcon;
            AppCompatImageButton closeIcon = ViewBindings.findChildViewById(rootView, R.id.closeIcon);
            if (closeIcon != null) {
                id = R.id.emailSentTextView;
                TranslationTextView emailSentTextView = ViewBindings.findChildViewById(rootView, R.id.emailSentTextView);
                if (emailSentTextView != null) {
                    id = R.id.emailSentTo;
                    TextView emailSentTo = ViewBindings.findChildViewById(rootView, R.id.emailSentTo);
                    if (emailSentTo != null) {
                        id = R.id.newEmailBtn;
                        TranslationButton newEmailBtn = ViewBindings.findChildViewById(rootView, R.id.newEmailBtn);
                        if (newEmailBtn != null) {
                            id = R.id.sendEmailAgainBtn;
                            TranslationButton sendEmailAgainBtn = ViewBindings.findChildViewById(rootView, R.id.sendEmailAgainBtn);
                            if (sendEmailAgainBtn != null) {
                                // The ConstraintLayout cast runs last, so a root of another type
                                // throws ClassCastException only after all five children were
                                // found.
                                return new TwoFactorAuthEmailSentFragmentBinding((ConstraintLayout) rootView, closeIcon,
                                        emailSentTextView, emailSentTo, newEmailBtn, sendEmailAgainBtn);
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the labeled block when any check fails. For example, with
        // emailSentTo absent, id is emailSentTo and the message is the fixed prefix followed by
        // that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }
}
