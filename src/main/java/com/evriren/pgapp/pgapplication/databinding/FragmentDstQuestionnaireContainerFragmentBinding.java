/*
 * Binds the questionnaire container screen. bind checks its five required children in a fixed
 * order with nested if statements and binds the header child through ToolbarHeaderBinding. Only
 * the innermost branch builds the object, and any missing view falls through to the throw, which
 * names the ID last assigned to id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class FragmentDstQuestionnaireContainerFragmentBinding implements ViewBinding {
    public final TranslationButton ctaNext;
    public final ConstraintLayout footerLayout;
    /**
     * Built from the child with ID header, not headerBinding, and holds a nested binding rather
     * than the view itself.
     */
    public final ToolbarHeaderBinding headerBinding;
    public final FrameLayout questionnaireContainer;
    private final ConstraintLayout rootView;
    public final TranslationButton skipStep;

    private FragmentDstQuestionnaireContainerFragmentBinding(ConstraintLayout rootView, TranslationButton ctaNext, ConstraintLayout footerLayout, ToolbarHeaderBinding headerBinding, FrameLayout questionnaireContainer, TranslationButton skipStep) {
        this.rootView = rootView;
        this.ctaNext = ctaNext;
        this.footerLayout = footerLayout;
        this.headerBinding = headerBinding;
        this.questionnaireContainer = questionnaireContainer;
        this.skipStep = skipStep;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each branch assigns id before its lookup, so when a check fails, control drops out of every
     * enclosing if with id set to that view's ID. Example: if ctaNext and footerLayout exist but
     * header does not, the message names R.id.header.
     */
    public static FragmentDstQuestionnaireContainerFragmentBinding bind(View rootView) {
        int id = R.id.ctaNext;
        TranslationButton ctaNext = ViewBindings.findChildViewById(rootView, id);
        if (ctaNext != null) {
            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout != null) {
                id = R.id.header;
                View headerView = ViewBindings.findChildViewById(rootView, id);
                if (headerView != null) {
                    // Bound before questionnaireContainer and skipStep are checked, so a later
                    // miss discards it.
                    ToolbarHeaderBinding headerBinding = ToolbarHeaderBinding.bind(headerView);
                    id = R.id.questionnaireContainer;
                    FrameLayout questionnaireContainer = ViewBindings.findChildViewById(rootView, id);
                    if (questionnaireContainer != null) {
                        id = R.id.skipStep;
                        TranslationButton skipStep = ViewBindings.findChildViewById(rootView, id);
                        if (skipStep != null) {
                            // The root is cast to ConstraintLayout only after all five children
                            // were found, so a root of another type throws ClassCastException here
                            // rather than the missing-view exception.
                            return new FragmentDstQuestionnaireContainerFragmentBinding((ConstraintLayout) rootView, ctaNext, footerLayout, headerBinding, questionnaireContainer, skipStep);
                        }
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName gives the package:type/entry name of the
        // ID that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
