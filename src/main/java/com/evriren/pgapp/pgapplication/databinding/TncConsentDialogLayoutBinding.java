/*
 * Binds the terms-consent dialog layout, rooted at a LinearLayout, to its accept button,
 * underlined terms link and two text views. bind walks nested null checks and calls the
 * constructor only when all four children exist. Otherwise it throws a NullPointerException naming
 * the child that was absent. getRoot returns the root the binding was built from.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class TncConsentDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TranslationButton ctaAcceptContinueButton;

    @NonNull
    public final UnderlineTextView ctaTnCLink;

    @NonNull
    public final TranslationTextView dialogDescriptionTextView;

    @NonNull
    public final TranslationTextView dialogTitleTextView;

    /**
     * Parameters arrive in the order button, link, description, title. Swapping the two
     * TranslationTextView arguments would still compile but put the title into
     * dialogDescriptionTextView.
     */
    private TncConsentDialogLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull TranslationButton translationButton, @NonNull UnderlineTextView underlineTextView, @NonNull TranslationTextView translationTextView, @NonNull TranslationTextView translationTextView2) {
        this.rootView = linearLayout;
        this.ctaAcceptContinueButton = translationButton;
        this.ctaTnCLink = underlineTextView;
        this.dialogDescriptionTextView = translationTextView;
        this.dialogTitleTextView = translationTextView2;
    }

    @NonNull
    public static TncConsentDialogLayoutBinding bind(@NonNull View view) {
        // Layout ids differ from field names. ctaAcceptContinue feeds ctaAcceptContinueButton,
        // ctaTnC feeds ctaTnCLink, and dialogFragmentDescription and dialogFragmentTitle feed the
        // description and title fields.
        int i = R.id.ctaAcceptContinue;
        TranslationButton translationButton = ViewBindings.findChildViewById(view, i);
        if (translationButton != null) {
            i = R.id.ctaTnC;
            UnderlineTextView underlineTextView = ViewBindings.findChildViewById(view, i);
            if (underlineTextView != null) {
                i = R.id.dialogFragmentDescription;
                TranslationTextView translationTextView = ViewBindings.findChildViewById(view, i);
                if (translationTextView != null) {
                    i = R.id.dialogFragmentTitle;
                    TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, i);
                    if (translationTextView2 != null) {
                        return new TncConsentDialogLayoutBinding((LinearLayout) view, translationButton, underlineTextView, translationTextView, translationTextView2);
                    }
                }
            }
        }
        // Any failed check falls out of the nested ifs to here. i was set just before the failed
        // lookup, so if ctaTnC is absent the message names ctaTnC, not the accept button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
