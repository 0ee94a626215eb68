/*
 * Binds three required views of a ConstraintLayout-rooted layout using nested null checks rather
 * than a labeled block: each lookup runs only when the one before succeeded, and falling out of
 * any if reaches a single throw.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binding for the link prompt with two text views and a button, under a ConstraintLayout root.
 */
public final class CashbackOffersHeroPaypalNotLinkedFragmentBinding implements ViewBinding {
    public final TranslationTextView descriptionText;
    public final TranslationButton linkPayPalButton;
    public final TranslationTextView messageText;
    private final ConstraintLayout rootView;

    private CashbackOffersHeroPaypalNotLinkedFragmentBinding(ConstraintLayout rootView, TranslationTextView descriptionText, TranslationButton linkPayPalButton, TranslationTextView messageText) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.linkPayPalButton = linkPayPalButton;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CashbackOffersHeroPaypalNotLinkedFragmentBinding bind(View rootView) {
        // id tracks the ID under check, so the exception names the first missing view. Every field
        // here is found under an ID that differs from the field name.
        int id = R.id.descriptionTextView;
        // The constant is written again instead of reading id, so changing one without the other
        // makes the error name a view that was not the one missing.
        TranslationTextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
        if (descriptionText != null) {
            // id advances only after a successful lookup; for example, with the button present but
            // messageTextView absent, id ends at messageTextView and the message names it.
            id = R.id.linkMyPayPalButton;
            TranslationButton linkPayPalButton = ViewBindings.findChildViewById(rootView, R.id.linkMyPayPalButton);
            if (linkPayPalButton != null) {
                id = R.id.messageTextView;
                TranslationTextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageTextView);
                if (messageText != null) {
                    // The root cast happens only once all three are found, so a wrong root class
                    // gives ClassCastException.
                    return new CashbackOffersHeroPaypalNotLinkedFragmentBinding((ConstraintLayout) rootView, descriptionText, linkPayPalButton, messageText);
                }
            }
        }
        // getResourceName expands id to its full package:type/name string.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
