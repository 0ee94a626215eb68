/*
 * Binds the six child views of a cashback transfer success screen under a ConstraintLayout root
 * and exposes them as final public fields. bind looks up each id in turn and throws a
 * NullPointerException naming the first one absent; otherwise it builds the binding through the
 * private constructor. Two of the views are published under two field names each, so code may use
 * either name for the same object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class CashbackTransferLinkedSuccessFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final TranslationTextView descriptionText;
    @NonNull
    public final TranslationButton finishButton;
    @NonNull
    public final TranslationTextView messageText;
    @NonNull
    public final TranslationTextView pointsEarnedTextView;
    @NonNull
    public final TranslationTextView titleTextView;
    /** The same view as pointsEarnedTextView, under its id's name. */
    @NonNull
    public final TranslationTextView pointsEarnedText;
    /** The same view as titleTextView, under its id's name. */
    @NonNull
    public final TranslationTextView titleText;

    /**
     * Takes six views but fills eight fields, because pointsEarnedText and titleText are each
     * stored twice. Setting text through pointsEarnedTextView changes what pointsEarnedText shows,
     * since both refer to one view.
     */
    private CashbackTransferLinkedSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView closeIcon,
            @NonNull TranslationTextView descriptionText,
            @NonNull TranslationButton finishButton, @NonNull TranslationTextView messageText,
            @NonNull TranslationTextView pointsEarnedText,
            @NonNull TranslationTextView titleText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.descriptionText = descriptionText;
        this.finishButton = finishButton;
        this.messageText = messageText;
        this.pointsEarnedTextView = pointsEarnedText;
        this.titleTextView = titleText;
        this.pointsEarnedText = pointsEarnedText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashbackTransferLinkedSuccessFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. When a break leaves the block, it still names the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.closeIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // Field names here drop the TextView suffix of their ids: descriptionText comes from
            // descriptionTextView and messageText from messageTextView.
            id = R.id.descriptionTextView;
            TranslationTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.finishButton;
            TranslationButton finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.messageTextView;
            TranslationTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // This single lookup feeds both pointsEarnedTextView and pointsEarnedText. The
            // titleTextView lookup below likewise feeds two fields.
            id = R.id.pointsEarnedTextView;
            TranslationTextView pointsEarnedText = ViewBindings.findChildViewById(rootView, id);
            if (pointsEarnedText == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast runs only after all six lookups pass. A root that is not a ConstraintLayout
            // throws ClassCastException here rather than the missing-view error.
            return new CashbackTransferLinkedSuccessFragmentBinding((ConstraintLayout) rootView, closeIcon, descriptionText,
                    finishButton, messageText, pointsEarnedText, titleText);
        }
        // getResourceName gives the full package:type/name of the failing id. For example, a
        // layout without finishButton yields a message ending in id/finishButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
