/*
 * Holds the icon, close image button, okay button and title of a layout rooted at a
 * RelativeLayout. bind checks the views one at a time in nested ifs and builds the binding only
 * when all four are found. Otherwise it throws NullPointerException naming the first id not found.
 * getRoot returns the RelativeLayout passed to bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class AlreadyUsedWelcomeReceiptFragmentBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageButton alreadyUsedCloseButton;

    @NonNull
    public final AppCompatImageView alreadyUsedIcon;

    @NonNull
    public final TranslationButton alreadyUsedOkayButton;

    @NonNull
    public final TranslationTextView alreadyUsedTitleTextView;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * The constructor's argument order (image view, image button, button, text) differs from the
     * field order, where the close button is declared first.
     */
    private AlreadyUsedWelcomeReceiptFragmentBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageButton appCompatImageButton, @NonNull TranslationButton translationButton, @NonNull TranslationTextView translationTextView) {
        this.rootView = relativeLayout;
        this.alreadyUsedCloseButton = appCompatImageButton;
        this.alreadyUsedIcon = appCompatImageView;
        this.alreadyUsedOkayButton = translationButton;
        this.alreadyUsedTitleTextView = translationTextView;
    }

    @NonNull
    public static AlreadyUsedWelcomeReceiptFragmentBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so when a check fails and control drops to the throw
        // it still names the missing view; for example, an absent okay button leaves i at
        // R.id.alreadyUsedOkayButton.
        int i = R.id.alreadyUsedIcon;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            // Layout id alreadyUsedImgClose backs the alreadyUsedCloseButton field, and
            // alreadyUsedTitle backs alreadyUsedTitleTextView.
            i = R.id.alreadyUsedImgClose;
            AppCompatImageButton appCompatImageButton = ViewBindings.findChildViewById(view, i);
            if (appCompatImageButton != null) {
                i = R.id.alreadyUsedOkayButton;
                TranslationButton translationButton = ViewBindings.findChildViewById(view, i);
                if (translationButton != null) {
                    i = R.id.alreadyUsedTitle;
                    TranslationTextView translationTextView = ViewBindings.findChildViewById(view, i);
                    if (translationTextView != null) {
                        // Values are positional. The constructor stores the image view found first
                        // in alreadyUsedIcon and the close image button in alreadyUsedCloseButton.
                        return new AlreadyUsedWelcomeReceiptFragmentBinding((RelativeLayout) view, appCompatImageView, appCompatImageButton, translationButton, translationTextView);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
