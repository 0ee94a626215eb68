/*
 * Binds the views of the extended celebration layout to typed fields. bind looks up eight required
 * child views by ID under a given root and builds the holder only if every lookup succeeds. The
 * first failed lookup ends the search with an exception that names the missing view's resource.
 * The instance is fixed after construction, and getRoot hands back the same root view that was
 * passed to bind.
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
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.LottieAnimationHandler;
import com.pg.clubpampers.android.pl.R;

/** 
 * A class responsible for holding the view bindings for ExtendedCelebration.
 */
public final class ExtendedCelebrationBinding implements ViewBinding {
    /**
     * The root UI component for this view binding
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    
    /** 
     * List of UI components for this view binding.
     */
    @NonNull
    public final AppCompatImageView crossButton;
    @NonNull
    public final AppCompatImageView extendedCelebrationBadgeMainImage;
    @NonNull
    public final TranslationTextView extendedCelebrationBadgeUnlockedText;
    @NonNull
    public final TranslationButton extendedCelebrationButton;
    @NonNull
    public final TranslationTextView extendedCelebrationDescription;
    @NonNull
    public final TranslationTextView extendedCelebrationTitle;
    /**
     * A ConstraintLayout found among the root's descendants by its own ID, held apart from
     * rootLayout.
     */
    @NonNull
    public final ConstraintLayout fadeInParentLayout;
    @NonNull
    public final LottieAnimationHandler glowAnimation;

    /**
     * Private, so bind is the only way to get an instance; it passes only views whose null checks
     * have already passed.
     */
    private ExtendedCelebrationBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView crossBtn,
        @NonNull AppCompatImageView extendedCelebrationBadgeMainImage,
        @NonNull TranslationTextView extendedCelebrationBadgeUnlockedTV,
        @NonNull TranslationButton extendedCelebrationCTA,
        @NonNull TranslationTextView extendedCelebrationDescTV,
        @NonNull TranslationTextView extendedCelebrationTitleTV,
        @NonNull ConstraintLayout fadeInParentLayout, @NonNull LottieAnimationHandler glowAnimation) {
        this.rootLayout = rootView;
        this.crossButton = crossBtn;
        this.extendedCelebrationBadgeMainImage = extendedCelebrationBadgeMainImage;
        this.extendedCelebrationBadgeUnlockedText = extendedCelebrationBadgeUnlockedTV;
        this.extendedCelebrationButton = extendedCelebrationCTA;
        this.extendedCelebrationDescription = extendedCelebrationDescTV;
        this.extendedCelebrationTitle = extendedCelebrationTitleTV;
        this.fadeInParentLayout = fadeInParentLayout;
        this.glowAnimation = glowAnimation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, not one of its children.
        return rootLayout;
    }

    @NonNull
    public static ExtendedCelebrationBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Any break jumps past the return to the error path below. The block always ends in return
        // or break, so control cannot fall through to the error code otherwise.
        missingId: {
            // The lookup order decides which ID is reported. If both cross_btn and glowAnimation
            // were missing, the message would name only cross_btn, because the first break stops
            // the search.
            id = R.id.cross_btn;
            AppCompatImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
            if (crossBtn == null) {
                break missingId;
            }

            id = R.id.extendedCelebrationBadgeMainImage;
            AppCompatImageView extendedCelebrationBadgeMainImage = ViewBindings.findChildViewById(rootView, id);
            if (extendedCelebrationBadgeMainImage == null) {
                break missingId;
            }

            id = R.id.extendedCelebrationBadgeUnlockedTV;
            TranslationTextView extendedCelebrationBadgeUnlockedTV = ViewBindings.findChildViewById(rootView, id);
            if (extendedCelebrationBadgeUnlockedTV == null) {
                break missingId;
            }

            id = R.id.extendedCelebrationCTA;
            TranslationButton extendedCelebrationCTA = ViewBindings.findChildViewById(rootView, id);
            if (extendedCelebrationCTA == null) {
                break missingId;
            }

            id = R.id.extendedCelebrationDescTV;
            TranslationTextView extendedCelebrationDescTV = ViewBindings.findChildViewById(rootView, id);
            if (extendedCelebrationDescTV == null) {
                break missingId;
            }

            id = R.id.extendedCelebrationTitleTV;
            TranslationTextView extendedCelebrationTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (extendedCelebrationTitleTV == null) {
                break missingId;
            }

            id = R.id.fadeInParentLayout;
            ConstraintLayout fadeInParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (fadeInParentLayout == null) {
                break missingId;
            }

            id = R.id.glowAnimation;
            LottieAnimationHandler glowAnimation = ViewBindings.findChildViewById(rootView, id);
            if (glowAnimation == null) {
                break missingId;
            }

            // The cast means the root must be a ConstraintLayout; otherwise a ClassCastException
            // is thrown here, even though every child was found.
            return new ExtendedCelebrationBinding((ConstraintLayout) rootView, crossBtn,
                extendedCelebrationBadgeMainImage, extendedCelebrationBadgeUnlockedTV,
                extendedCelebrationCTA, extendedCelebrationDescTV, extendedCelebrationTitleTV,
                fadeInParentLayout, glowAnimation);
        }
        // getResourceName returns the full package:type/entry form of the ID that failed. It
        // throws Resources.NotFoundException if the ID does not match a resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException rather than returned as null, so
        // callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
