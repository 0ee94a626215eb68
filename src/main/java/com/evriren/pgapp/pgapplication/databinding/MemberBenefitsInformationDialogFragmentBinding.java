/*
 * Wraps the member-benefits dialog layout, whose root is a ConstraintLayout, and keeps direct
 * references to eight child views so callers need not look them up by id again. The static bind
 * method finds each child in a fixed order with ViewBindings.findChildViewById, nesting each null
 * check inside the one before it. Only when all eight are present does it build the instance
 * through the private constructor. A null at any step drops out of the nest to a single throw that
 * names the id tried last. getRoot returns the same root view that bind was given.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class MemberBenefitsInformationDialogFragmentBinding implements ViewBinding {
    public final RecyclerView benefitsInformationRecycler;
    public final AppCompatImageView closeImage;
    public final TranslationTextView descriptionText;
    public final ConstraintLayout rootContainer;
    /**
     * Private and reached only through getRoot; it is the view passed to bind, which is a
     * different view from rootContainer, a child found by id.
     */
    private final ConstraintLayout rootView;
    public final NestedScrollView scrollView;
    public final TranslationTextView subDescriptionText;
    public final TranslationTextView titleText;
    public final AppCompatImageView wavesImage;

    /**
     * Parameters follow the order in which bind finds the views, not the order of the field
     * declarations; the first ConstraintLayout is the root and the second is rootContainer.
     */
    private MemberBenefitsInformationDialogFragmentBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatImageView appCompatImageView, TranslationTextView translationTextView, ConstraintLayout constraintLayout2, NestedScrollView nestedScrollView, TranslationTextView translationTextView2, TranslationTextView translationTextView3, AppCompatImageView appCompatImageView2) {
        this.rootView = constraintLayout;
        this.benefitsInformationRecycler = recyclerView;
        this.closeImage = appCompatImageView;
        this.descriptionText = translationTextView;
        this.rootContainer = constraintLayout2;
        this.scrollView = nestedScrollView;
        this.subDescriptionText = translationTextView2;
        this.titleText = translationTextView3;
        this.wavesImage = appCompatImageView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MemberBenefitsInformationDialogFragmentBinding bind(View rootView) {
        // id is reassigned before every lookup, so when a check fails it still holds the id that
        // was not found; for example, if the recycler and closeImage are found but descriptionText
        // is not, the throw below names descriptionText.
        int id = R.id.benefitsInformationRecycler;
        RecyclerView benefitsInformationRecycler = ViewBindings.findChildViewById(rootView, id);
        if (benefitsInformationRecycler != null) {
            id = R.id.closeImage;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage != null) {
                id = R.id.descriptionText;
                TranslationTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    id = R.id.rootContainer;
                    ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
                    if (rootContainer != null) {
                        // Unlike every other id in this method, this one comes from the
                        // com.pg.daos R class, so the layout's scroll view must carry that int
                        // value for the lookup to match.
                        id = com.pg.daos.R.id.scrollView;
                        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                        if (scrollView != null) {
                            id = R.id.subDescriptionText;
                            TranslationTextView subDescriptionText = ViewBindings.findChildViewById(rootView, id);
                            if (subDescriptionText != null) {
                                id = R.id.titleText;
                                TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = R.id.wavesImage;
                                    AppCompatImageView wavesImage = ViewBindings.findChildViewById(rootView, id);
                                    if (wavesImage != null) {
                                        // The root is cast only after all eight children are
                                        // found; a root that is not a ConstraintLayout fails here
                                        // with a ClassCastException rather than the missing-view
                                        // error.
                                        return new MemberBenefitsInformationDialogFragmentBinding((ConstraintLayout) rootView, benefitsInformationRecycler, closeImage, descriptionText, rootContainer, scrollView, subDescriptionText, titleText, wavesImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into a name of the form package:id/entry, so the
        // message points to the layout view rather than to a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
