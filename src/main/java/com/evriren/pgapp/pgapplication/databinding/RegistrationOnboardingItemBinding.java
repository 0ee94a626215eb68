/*
 * Binds the container, image, title, logo and top background views of the
 * registration_onboarding_item layout to typed fields under a ConstraintLayout root. inflate
 * creates the layout, optionally attaches it to the parent, and passes it to bind. bind finds each
 * of the five children by ID in a fixed order and constructs the binding only when all of them
 * exist; otherwise it throws with the first missing ID's resource name.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class RegistrationOnboardingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Unlike the root, this container is a separate child found by ID inside the root view.
     */
    @NonNull
    public final ConstraintLayout onBoardingItemContainer;

    @NonNull
    public final AppCompatImageView onBoardingItemImage;

    @NonNull
    public final AppCompatTextView onBoardingItemTitle;

    @NonNull
    public final AppCompatImageView onBoardingLogo;

    @NonNull
    public final AppCompatImageView onBoardingTopBg;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private RegistrationOnboardingItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3) {
        this.rootView = constraintLayout;
        this.onBoardingItemContainer = constraintLayout2;
        this.onBoardingItemImage = appCompatImageView;
        this.onBoardingItemTitle = appCompatTextView;
        this.onBoardingLogo = appCompatImageView2;
        this.onBoardingTopBg = appCompatImageView3;
    }

    @NonNull
    public static RegistrationOnboardingItemBinding bind(@NonNull View view) {
        // Each successful lookup reassigns i before the next one, so the first missing child stops
        // the chain with its ID still in i; if the logo is absent, i is R.id.onBoardingLogo and
        // the top background is never searched.
        int i = R.id.onBoardingItemContainer;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.onBoardingItemImage;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.onBoardingItemTitle;
                AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    i = R.id.onBoardingLogo;
                    AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView2 != null) {
                        i = R.id.onBoardingTopBg;
                        AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView3 != null) {
                            // The root view is cast unchecked, so a root that is not a
                            // ConstraintLayout throws ClassCastException here.
                            return new RegistrationOnboardingItemBinding((ConstraintLayout) view, constraintLayout, appCompatImageView, appCompatTextView, appCompatImageView2, appCompatImageView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RegistrationOnboardingItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToParent false the parent only supplies layout params; the view is added
        // below only when z is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.registration_onboarding_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
