/*
 * Binds the second scan onboarding step layout, rooted at a ConstraintLayout, to typed fields for
 * its buttons, header, image and two text views. bind descends through nested null checks, one per
 * required child, and constructs the binding only in the innermost branch where every view was
 * found; any other path falls through to one throw. The header view is wrapped in its own
 * DeRegistrationHeaderBinding before the image and texts are looked up.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class JoinUsVarBScanOnBoardingStep2Binding implements ViewBinding {
    public final TranslationButton btnPrimary;

    public final TranslationTextView btnSecondary;

    public final DeRegistrationHeaderBinding deRegistrationHeader;

    /**
     * Always the same object as rootView, because bind passes one cast root for both parameters.
     */
    public final ConstraintLayout layout;

    private final ConstraintLayout rootView;

    public final AppCompatImageView step2Img;

    /**
     * An HtmlTextView rather than a TranslationTextView, so the view found under txtDescription
     * must be of that class or the assignment in bind fails.
     */
    public final HtmlTextView txtDescription;

    public final TranslationTextView txtHeading;

    private JoinUsVarBScanOnBoardingStep2Binding(ConstraintLayout constraintLayout, TranslationButton translationButton, TranslationTextView translationTextView, DeRegistrationHeaderBinding deRegistrationHeaderBinding, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, HtmlTextView htmlTextView, TranslationTextView translationTextView2) {
        this.rootView = constraintLayout;
        this.btnPrimary = translationButton;
        this.btnSecondary = translationTextView;
        this.deRegistrationHeader = deRegistrationHeaderBinding;
        this.layout = constraintLayout2;
        this.step2Img = appCompatImageView;
        this.txtDescription = htmlTextView;
        this.txtHeading = translationTextView2;
    }

    public static JoinUsVarBScanOnBoardingStep2Binding bind(View view) {
        // id is reassigned before each lookup, so when a check fails and control drops to the
        // throw, the message names that view. For example, a missing step2Img leaves id equal to
        // R.id.step2Img.
        int id = R.id.btnPrimary;
        TranslationButton translationButton = ViewBindings.findChildViewById(view, id);
        if (translationButton != null) {
            id = R.id.btnSecondary;
            TranslationTextView translationTextView = ViewBindings.findChildViewById(view, id);
            if (translationTextView != null) {
                id = R.id.deRegistrationHeader;
                View headerView = ViewBindings.findChildViewById(view, id);
                if (headerView != null) {
                    DeRegistrationHeaderBinding headerBinding = DeRegistrationHeaderBinding.bind(headerView);
                    // The cast runs after the header is bound and before step2Img is checked; a
                    // root of another type throws ClassCastException instead of the missing-view
                    // message.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = R.id.step2Img;
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView != null) {
                        id = R.id.txtDescription;
                        HtmlTextView htmlTextView = ViewBindings.findChildViewById(view, id);
                        if (htmlTextView != null) {
                            id = R.id.txtHeading;
                            TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, id);
                            if (translationTextView2 != null) {
                                return new JoinUsVarBScanOnBoardingStep2Binding(constraintLayout, translationButton, translationTextView, headerBinding, constraintLayout, appCompatImageView, htmlTextView, translationTextView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any nested check fails, since a full match returns earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
