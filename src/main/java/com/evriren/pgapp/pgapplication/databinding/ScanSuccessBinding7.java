/*
 * Binds the scan success layout: a close button, two Lottie handler views, and a greeting section
 * wrapped in its own ScanSuccessInfoBinding. bind is the only entry point. The returned object
 * exposes the same root ConstraintLayout twice, as rootContainer and through getRoot.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.LottieAnimationHandler;
import com.pg.clubpampers.android.pl.R;

public final class ScanSuccessBinding7 implements ViewBinding {
    public final ImageView crossButton;
    /**
     * Holds a nested binding rather than a view. Its root is the child found under
     * R.id.newScanSuccessGreetingLayout, and its own fields give access to the views inside that
     * section.
     */
    public final ScanSuccessInfoBinding greetingLayout;
    public final LottieAnimationHandler lottieAnimationView;
    public final LottieAnimationHandler lottieAnimationViewConfetti;
    /**
     * Refers to the same object that getRoot returns, because bind passes rootView for both
     * constructor parameters.
     */
    public final ConstraintLayout rootContainer;
    private final ConstraintLayout rootView;

    private ScanSuccessBinding7(ConstraintLayout constraintLayout, ImageView imageView, LottieAnimationHandler lottieAnimationHandler, LottieAnimationHandler lottieAnimationHandler2, ScanSuccessInfoBinding scanSuccessInfoBinding, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.crossButton = imageView;
        this.lottieAnimationView = lottieAnimationHandler;
        this.lottieAnimationViewConfetti = lottieAnimationHandler2;
        this.greetingLayout = scanSuccessInfoBinding;
        this.rootContainer = constraintLayout2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ScanSuccessBinding7 bind(View rootView) {
        View child;
        // The first lookup uses R.id.cross_btn even though the field is named crossButton.
        int id = R.id.cross_btn;
        ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
        if (crossButton != null) {
            id = R.id.lottieAnimationView;
            LottieAnimationHandler lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView != null) {
                id = R.id.lottieAnimationViewConfetti;
                LottieAnimationHandler lottieAnimationViewConfetti = ViewBindings.findChildViewById(rootView, id);
                // id is reassigned inside the condition. If the confetti view is missing, the &&
                // short-circuits and the exception names R.id.lottieAnimationViewConfetti.
                // Otherwise it names R.id.newScanSuccessGreetingLayout when that lookup returns
                // null.
                if (lottieAnimationViewConfetti != null && (child = ViewBindings.findChildViewById(rootView, (id = R.id.newScanSuccessGreetingLayout))) != null) {
                    // ScanSuccessInfoBinding.bind runs on the greeting child only after all four
                    // lookups succeed, and rootView is cast twice to fill both the private root
                    // and rootContainer.
                    return new ScanSuccessBinding7((ConstraintLayout) rootView, crossButton, lottieAnimationView, lottieAnimationViewConfetti, ScanSuccessInfoBinding.bind(child), (ConstraintLayout) rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
