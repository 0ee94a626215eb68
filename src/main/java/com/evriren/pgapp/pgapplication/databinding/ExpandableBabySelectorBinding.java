/*
 * Wraps the baby selector layout, a LinearLayout root with six required children looked up by id.
 * bind walks the children in a fixed order and keeps the id being looked up in id. It builds the
 * binding only when every lookup succeeds; otherwise it throws an exception that names that id.
 * The root is then cast once for each root-typed field, so rootView, rootContainer and
 * rootForSelector all point at one object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

/**
 * Binding for the baby selector layout. rootContainer and getRoot() are the same LinearLayout, so
 * either may be used.
 */
public final class ExpandableBabySelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView addBabyAnimatedSelector;

    @NonNull
    public final FrameLayout addBabyAnimatedSelectorButton;

    @NonNull
    public final AppCompatImageView addBabyAnimatedSelectorHolder;

    @NonNull
    public final ConstraintLayout babyAddView;

    /**
     * bind only locates the RecyclerView; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView babySelectorList;

    @NonNull
    public final AppCompatImageView babySelectorRoundedCustomImage;

    @NonNull
    public final LinearLayout rootContainer;

    /**
     * Holds the root itself rather than a child, the same object as rootView and rootContainer.
     */
    @NonNull
    public final LinearLayout rootForSelector;

    /**
     * Private and called only from bind after every lookup has succeeded, so no argument is null
     * here.
     */
    private ExpandableBabySelectorBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView addBabyAnimatedSelector,
            @NonNull FrameLayout addBabyAnimatedSelectorButton,
            @NonNull AppCompatImageView addBabyAnimatedSelectorHolder,
            @NonNull ConstraintLayout babyAddView,
            @NonNull RecyclerView babySelectorList,
            @NonNull AppCompatImageView babySelectorRoundedCustomImage,
            @NonNull LinearLayout rootContainer, @NonNull LinearLayout rootForSelector) {
        this.rootView = rootView;
        this.rootForSelector = rootForSelector;
        this.addBabyAnimatedSelector = addBabyAnimatedSelector;
        this.addBabyAnimatedSelectorButton = addBabyAnimatedSelectorButton;
        this.addBabyAnimatedSelectorHolder = addBabyAnimatedSelectorHolder;
        this.babyAddView = babyAddView;
        this.babySelectorList = babySelectorList;
        this.babySelectorRoundedCustomImage = babySelectorRoundedCustomImage;
        this.rootContainer = rootContainer;
    }

    /**
     * Six children are required and checked in field order. The first one absent ends the search
     * with a NullPointerException naming its id.
     */
    public static @NonNull ExpandableBabySelectorBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block; leaving it without returning means one of the lookups came back null.
        missingId:
        {
            // id is set just before each lookup so the final throw can name it. The lookup passes
            // the same constant again rather than id, so the two must be changed together.
            id = R.id.addBabyAnimatedSelector;
            AppCompatImageView addBabyAnimatedSelector = ViewBindings.findChildViewById(rootView, R.id.addBabyAnimatedSelector);
            if (addBabyAnimatedSelector != null) {
                id = R.id.addBabyAnimatedSelectorButton;
                FrameLayout addBabyAnimatedSelectorButton = ViewBindings.findChildViewById(rootView, R.id.addBabyAnimatedSelectorButton);
                if (addBabyAnimatedSelectorButton != null) {
                    id = R.id.addBabyAnimatedSelectorHolder;
                    AppCompatImageView addBabyAnimatedSelectorHolder = ViewBindings.findChildViewById(rootView, R.id.addBabyAnimatedSelectorHolder);
                    if (addBabyAnimatedSelectorHolder != null) {
                        id = R.id.babyAddView;
                        ConstraintLayout babyAddView = ViewBindings.findChildViewById(rootView, R.id.babyAddView);
                        if (babyAddView != null) {
                            id = R.id.babySelectorList;
                            RecyclerView babySelectorList = ViewBindings.findChildViewById(rootView, R.id.babySelectorList);
                            if (babySelectorList != null) {
                                id = R.id.babySelectorRoundedCustomImage;
                                AppCompatImageView babySelectorRoundedCustomImage = ViewBindings.findChildViewById(rootView, R.id.babySelectorRoundedCustomImage);
                                // Once this last check passes, all six children exist, so the
                                // method returns and never reaches the throw.
                                if (babySelectorRoundedCustomImage != null) {
                                    // Taken from the cast root because findChildViewById never
                                    // matches the root itself. The cast runs only after every
                                    // child was found, so a missing child is reported before a
                                    // wrong root type.
                                    LinearLayout rootContainer = (LinearLayout) rootView;
                                    // This is the same cast as for rootContainer, so both fields
                                    // and the root are one object; no separate child view is
                                    // looked up for either.
                                    LinearLayout rootForSelector = (LinearLayout) rootView;

                                    // A third cast of the same object; it cannot fail once the
                                    // casts above have succeeded.
                                    return new ExpandableBabySelectorBinding((LinearLayout) rootView, addBabyAnimatedSelector,
                                            addBabyAnimatedSelectorButton, addBabyAnimatedSelectorHolder,
                                            babyAddView, babySelectorList, babySelectorRoundedCustomImage,
                                            rootContainer, rootForSelector);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the list is absent, the
        // message names R.id.babySelectorList.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the LinearLayout type, narrower than the interface's View, so callers need no cast.
     */
    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }
}
