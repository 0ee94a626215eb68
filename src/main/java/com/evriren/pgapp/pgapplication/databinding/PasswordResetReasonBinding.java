/*
 * Binds the password reset reason screen: a close image, two illustration images, a learn-more
 * container, four translated text views and a scroll view, all under a ConstraintLayout root. The
 * only way to get an instance is bind, which takes an already-built view tree. bind checks each of
 * the nine children in turn and builds the binding only when all are present. Otherwise it throws
 * with the resource name of the first view it could not find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class PasswordResetReasonBinding implements ViewBinding {
    public final AppCompatImageView imgClose;
    public final ImageView imgPasswordReset;
    public final ImageView imgPhone;
    public final ConstraintLayout learnMoreLayout;
    public final TranslationTextView passwordInfoTextView;
    public final TranslationTextView phoneInfoTextView;
    public final TranslationTextView reasonDescriptionTextView;
    public final TranslationTextView reasonTitleTextView;
    public final ScrollView scrollView;
    private final ConstraintLayout rootView;

    /**
     * Private and reached only from bind once all nine views are non-null. rootView is kept apart
     * from the public fields and is returned through getRoot.
     */
    private PasswordResetReasonBinding(ConstraintLayout rootView, AppCompatImageView imgClose, ImageView imgPasswordReset, ImageView imgPhone, ConstraintLayout learnMoreLayout, TranslationTextView passwordInfoTextView, TranslationTextView phoneInfoTextView, TranslationTextView reasonDescriptionTextView, TranslationTextView reasonTitleTextView, ScrollView scrollView) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgPasswordReset = imgPasswordReset;
        this.imgPhone = imgPhone;
        this.learnMoreLayout = learnMoreLayout;
        this.passwordInfoTextView = passwordInfoTextView;
        this.phoneInfoTextView = phoneInfoTextView;
        this.reasonDescriptionTextView = reasonDescriptionTextView;
        this.reasonTitleTextView = reasonTitleTextView;
        this.scrollView = scrollView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The nested checks short-circuit, so a missing view stops the search at that point and the
     * views after it are never looked up. Because id is updated right before each lookup, the
     * failure path below reports the view that actually failed. For example, a missing
     * learnMoreLayout leaves id set to its value.
     */
    public static PasswordResetReasonBinding bind(View rootView) {
        int id = R.id.imgClose;
        AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
        if (imgClose != null) {
            id = R.id.imgPasswordReset;
            ImageView imgPasswordReset = ViewBindings.findChildViewById(rootView, id);
            if (imgPasswordReset != null) {
                id = R.id.imgPhone;
                ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
                if (imgPhone != null) {
                    id = R.id.learnMoreLayout;
                    ConstraintLayout learnMoreLayout = ViewBindings.findChildViewById(rootView, id);
                    if (learnMoreLayout != null) {
                        id = R.id.passwordInfoTextView;
                        TranslationTextView passwordInfoTextView = ViewBindings.findChildViewById(rootView, id);
                        if (passwordInfoTextView != null) {
                            id = R.id.phoneInfoTextView;
                            TranslationTextView phoneInfoTextView = ViewBindings.findChildViewById(rootView, id);
                            if (phoneInfoTextView != null) {
                                id = R.id.reasonDescriptionTextView;
                                TranslationTextView reasonDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
                                if (reasonDescriptionTextView != null) {
                                    id = R.id.reasonTitleTextView;
                                    TranslationTextView reasonTitleTextView = ViewBindings.findChildViewById(rootView, id);
                                    if (reasonTitleTextView != null) {
                                        // Unlike the other ids, this one comes from a different R
                                        // class. The lookup still just searches rootView's
                                        // descendants for that integer, so the layout's scroll
                                        // view must carry that same id for the lookup to succeed.
                                        id = com.pg.daos.R.id.scrollView;
                                        ScrollView scr_view = ViewBindings.findChildViewById(rootView, id);
                                        if (scr_view != null) {
                                            // The cast requires the root view to be a
                                            // ConstraintLayout; any other type throws
                                            // ClassCastException here after all the lookups have
                                            // succeeded.
                                            return new PasswordResetReasonBinding((ConstraintLayout) rootView, imgClose, imgPasswordReset, imgPhone, learnMoreLayout, passwordInfoTextView, phoneInfoTextView, reasonDescriptionTextView, reasonTitleTextView, scr_view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the id of the view that failed its check, which gives a message
        // such as "Missing required view with ID:" followed by that name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
