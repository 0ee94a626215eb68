/*
 * Binds an offer screen whose root is a ConstraintLayout with icon, title, description, terms
 * text, terms link and a RecyclerView. bind looks up the six children in a fixed order, and it
 * stores the root in two fields, one private behind getRoot and one public named container. The
 * first child that cannot be found ends in a NullPointerException naming its id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class SimpleOfferFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, not a separate child view; it is never looked up by id.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TranslationTextView descriptionTextView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final UnderlineTextView termsConditionCTA;
    @NonNull
    public final TranslationTextView termsText;
    @NonNull
    public final TranslationTextView titleText;

    /**
     * Several parameter names differ from the fields they fill, for example descriptionText fills
     * descriptionTextView and termsCta fills termsConditionCTA.
     */
    private SimpleOfferFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TranslationTextView descriptionText,
            @NonNull AppCompatImageView iconImage, @NonNull RecyclerView recyclerView,
            @NonNull UnderlineTextView termsCta, @NonNull TranslationTextView termsText,
            @NonNull TranslationTextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.descriptionTextView = descriptionText;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.termsConditionCTA = termsCta;
        this.termsText = termsText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Children are searched below rootView only, so none of the six ids may sit on the root
     * itself.
     */
    @NonNull
    public static SimpleOfferFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.descriptionTextView;
            TranslationTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The field iconImage is filled from R.id.iconImageView, so that id must exist in the
            // layout.
            id = R.id.iconImageView;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast here, between lookups, so a non-ConstraintLayout root throws
            // ClassCastException before the terms views are checked, even if one of them is also
            // missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.termsConditionCTA;
            UnderlineTextView termsCta = ViewBindings.findChildViewById(rootView, id);
            if (termsCta == null) {
                break missingId;
            }

            // termsText is filled from R.id.termsConditionText.
            id = R.id.termsConditionText;
            TranslationTextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casts the root a second time, so rootView and container refer to the same view.
            return new SimpleOfferFragmentBinding((ConstraintLayout) rootView, container,
                    descriptionText, iconImage, recyclerView, termsCta, termsText, titleText);
        }
        // The reported name is that of the last id assigned before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
