/*
 * Binds an inflated gift-selector layout, whose root is a LinearLayoutCompat, to typed fields: a
 * background view, a select button, banner images, a scroll container, a list, two text views and
 * a nested header binding. bind checks the nine children one after another through nested null
 * tests and builds the object only when all of them are found, so every public field of a
 * constructed instance is non-null. When a lookup fails, control falls out of the nesting to a
 * single throw that names the id last tried.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class UnlockedGiftSelectorFragmentBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final View backgroundContainer;
    public final TranslationButton buttonSelect;
    /**
     * This field holds a binding, not a view: it is built from the child whose id is headerView,
     * and that child's own layout is bound by HeaderPointFieldBinding.bind.
     */
    public final HeaderPointFieldBinding headerBinding;
    public final AppCompatImageView imageBgSelectorBanner;
    public final AppCompatImageView imageBgSelectorBannerSeparator;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView recyclerUnlockedGiftSelector;
    public final TranslationTextView textUnlockedGiftSelectorDescription;
    public final TranslationTextView textUnlockedGiftSelectorTitle;

    private UnlockedGiftSelectorFragmentBinding(LinearLayoutCompat rootView, View backgroundContainer, TranslationButton buttonSelect, HeaderPointFieldBinding headerBinding, AppCompatImageView imageBgSelectorBanner, AppCompatImageView imageBgSelectorBannerSeparator, NestedScrollView nestedScrollView, RecyclerView recyclerUnlockedGiftSelector, TranslationTextView textUnlockedGiftSelectorDescription, TranslationTextView textUnlockedGiftSelectorTitle) {
        this.rootView = rootView;
        this.backgroundContainer = backgroundContainer;
        this.buttonSelect = buttonSelect;
        this.headerBinding = headerBinding;
        this.imageBgSelectorBanner = imageBgSelectorBanner;
        this.imageBgSelectorBannerSeparator = imageBgSelectorBannerSeparator;
        this.nestedScrollView = nestedScrollView;
        this.recyclerUnlockedGiftSelector = recyclerUnlockedGiftSelector;
        this.textUnlockedGiftSelectorDescription = textUnlockedGiftSelectorDescription;
        this.textUnlockedGiftSelectorTitle = textUnlockedGiftSelectorTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * Each nested if tests one view and guards the next lookup, so when the nesting is left, id
     * holds the first missing view's id. With backgroundContainer present but buttonSelect absent,
     * id is R.id.buttonSelect and that is the name reported.
     */
    public static UnlockedGiftSelectorFragmentBinding bind(View rootView) {
        int id = R.id.backgroundContainer;
        View backgroundContainer = ViewBindings.findChildViewById(rootView, id);
        if (backgroundContainer != null) {
            id = R.id.buttonSelect;
            TranslationButton buttonSelect = ViewBindings.findChildViewById(rootView, id);
            if (buttonSelect != null) {
                id = R.id.headerView;
                View headerView = ViewBindings.findChildViewById(rootView, id);
                if (headerView != null) {
                    // The header child is wrapped in its own binding before the remaining lookups
                    // run, so any exception raised by that call passes straight out of this method
                    // instead of producing the message below.
                    HeaderPointFieldBinding headerBinding = HeaderPointFieldBinding.bind(headerView);
                    id = R.id.imageBgSelectorBanner;
                    AppCompatImageView imageBgSelectorBanner = ViewBindings.findChildViewById(rootView, id);
                    if (imageBgSelectorBanner != null) {
                        id = R.id.imageBgSelectorBannerSeparator;
                        AppCompatImageView imageBgSelectorBannerSeparator = ViewBindings.findChildViewById(rootView, id);
                        if (imageBgSelectorBannerSeparator != null) {
                            id = R.id.nestedScrollView;
                            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                            if (nestedScrollView != null) {
                                id = R.id.recyclerUnlockedGiftSelector;
                                RecyclerView recyclerUnlockedGiftSelector = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerUnlockedGiftSelector != null) {
                                    id = R.id.textUnlockedGiftSelectorDescription;
                                    TranslationTextView textUnlockedGiftSelectorDescription = ViewBindings.findChildViewById(rootView, id);
                                    if (textUnlockedGiftSelectorDescription != null) {
                                        id = R.id.textUnlockedGiftSelectorTitle;
                                        TranslationTextView textUnlockedGiftSelectorTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (textUnlockedGiftSelectorTitle != null) {
                                            // The root is cast to LinearLayoutCompat only here,
                                            // after every lookup has succeeded. A root of another
                                            // type therefore passes all the null checks and then
                                            // fails with ClassCastException.
                                            return new UnlockedGiftSelectorFragmentBinding((LinearLayoutCompat) rootView, backgroundContainer, buttonSelect, headerBinding, imageBgSelectorBanner, imageBgSelectorBannerSeparator, nestedScrollView, recyclerUnlockedGiftSelector, textUnlockedGiftSelectorDescription, textUnlockedGiftSelectorTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches this line only when some lookup returned null, because the innermost
        // branch returns. getResourceName turns the numeric id into a readable name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
