/*
 * Binds a ConstraintLayout onboarding item to its Lottie animation view and its heading text view,
 * so code can set content without searching the tree. inflate parses the layout unattached, adds
 * it to the parent only when asked, then calls bind. bind looks up the animation first and the
 * heading second, and throws naming whichever is absent first.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class RegistrationNewOnboardingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TranslationTextView headingText;
    @NonNull
    public final LottieAnimationView lottieAnimation;

    private RegistrationNewOnboardingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TranslationTextView headingText,
            @NonNull LottieAnimationView lottieAnimation) {
        this.rootView = rootView;
        this.headingText = headingText;
        this.lottieAnimation = lottieAnimation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationNewOnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root use the parent's layout parameters without being
        // added. When parent is null, the root's own layout attributes have no parent to produce
        // parameters from.
        View root = inflater.inflate(R.layout.registration_new_onboarding_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegistrationNewOnboardingItemBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, control leaves this block with id still set, so the order of
        // assignments decides which ID the error reports. If both views are absent, the animation
        // ID is reported.
        missingId: {
            id = R.id.lottieAnimation;
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }

            id = R.id.onboardingItemHeading;
            TranslationTextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }

            // The root is cast without a check, so bind expects a tree whose top view is a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new RegistrationNewOnboardingItemBinding((ConstraintLayout) rootView, headingText,
                    lottieAnimation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
