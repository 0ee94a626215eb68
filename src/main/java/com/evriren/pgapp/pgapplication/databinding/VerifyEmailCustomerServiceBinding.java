/*
 * Binds a small customer-service prompt layout whose close icon, security icon, title and button
 * are all required. bind checks them in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. Otherwise it passes them, with the root cast to ConstraintLayout, to
 * the private constructor, and getRoot hands that root back unchanged.
 */
package com.evriren.pgapp.pgapplication.databinding;

import com.pg.clubpampers.android.pl.R;

public final class VerifyEmailCustomerServiceBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object that was passed to bind; kept private and exposed only through getRoot.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final androidx.appcompat.widget.AppCompatImageView closeIconImageView;
    public final androidx.appcompat.widget.AppCompatImageView securityIconImageView;
    public final com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView verifyEmailCustomerServiceTitle;
    public final com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton verifyEmailTakeMeToCustomerServiceButton;

    /**
     * Private, so instances come only from bind, where every argument has already been checked for
     * null.
     */
    private VerifyEmailCustomerServiceBinding(
        androidx.constraintlayout.widget.ConstraintLayout rootView,
        androidx.appcompat.widget.AppCompatImageView closeIconImageView,
        androidx.appcompat.widget.AppCompatImageView securityIconImageView,
        com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView verifyEmailCustomerServiceTitle,
        com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton verifyEmailTakeMeToCustomerServiceButton
    ) {
        this.rootView = rootView;
        this.closeIconImageView = closeIconImageView;
        this.securityIconImageView = securityIconImageView;
        this.verifyEmailCustomerServiceTitle = verifyEmailCustomerServiceTitle;
        this.verifyEmailTakeMeToCustomerServiceButton = verifyEmailTakeMeToCustomerServiceButton;
    }

    public static VerifyEmailCustomerServiceBinding bind(android.view.View rootView) {
        // Required views are looked up in order; the first missing one is reported by its resource name.
        int id;
// id is assigned before each lookup, so after a break it still holds the id whose lookup returned
// null.
missingId: {
            id = R.id.closeIconImageView;
            androidx.appcompat.widget.AppCompatImageView closeIconImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeIconImageView == null) {
                break missingId;
            }

            id = R.id.securityIconImageView;
            androidx.appcompat.widget.AppCompatImageView securityIconImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (securityIconImageView == null) {
                break missingId;
            }

            id = R.id.verifyEmailCustomerServiceTitle;
            com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView verifyEmailCustomerServiceTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailCustomerServiceTitle == null) {
                break missingId;
            }

            id = R.id.verifyEmailTakeMeToCustomerServiceButton;
            com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton verifyEmailTakeMeToCustomerServiceButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailTakeMeToCustomerServiceButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root view is not a ConstraintLayout, and
            // it runs only after all four children were found.
            return new VerifyEmailCustomerServiceBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeIconImageView, securityIconImageView,
                verifyEmailCustomerServiceTitle, verifyEmailTakeMeToCustomerServiceButton);
        }
        // Runs only after a break. If the close icon is absent, for example, the message names
        // <package>:id/closeIconImageView and the later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
