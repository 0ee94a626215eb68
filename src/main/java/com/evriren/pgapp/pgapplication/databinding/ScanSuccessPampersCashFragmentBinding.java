/*
 * Turns an inflated scan-success screen into a set of typed view references. bind searches the
 * given root for eight children in a fixed order, each search nested inside the previous null
 * check, and keeps in id the ID it is currently trying. When all eight are found, the root is cast
 * and everything goes to the private constructor, which stores it in final fields. Any miss falls
 * through to one shared throw. getRoot then returns the stored root, so callers reach both the
 * screen and its parts from one object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binding for the scan success screen. All eight child views are required, and the root must be a
 * ConstraintLayout.
 */
public final class ScanSuccessPampersCashFragmentBinding implements ViewBinding {
    /**
     * Five of the eight child fields are FrameLayout, so a mix-up between them in the constructor
     * call would compile without complaint.
     */
    public final FrameLayout bonusSection;
    public final FrameLayout bottomContainer;
    public final AppCompatImageButton closeButton;
    public final FrameLayout pointDetailSection;
    public final FrameLayout pointSection;
    public final LottieAnimationView scanSuccessAnimation;
    public final LinearLayout topContainer;
    public final FrameLayout totalBalanceSection;
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to build an instance; bind checks each argument for null
     * before it gets here.
     */
    private ScanSuccessPampersCashFragmentBinding(ConstraintLayout rootView, FrameLayout bonusSection, FrameLayout bottomContainer, AppCompatImageButton closeButton, FrameLayout pointDetailSection, FrameLayout pointSection, LottieAnimationView scanSuccessAnimation, LinearLayout topContainer, FrameLayout totalBalanceSection) {
        this.rootView = rootView;
        this.bonusSection = bonusSection;
        this.bottomContainer = bottomContainer;
        this.closeButton = closeButton;
        this.pointDetailSection = pointDetailSection;
        this.pointSection = pointSection;
        this.scanSuccessAnimation = scanSuccessAnimation;
        this.topContainer = topContainer;
        this.totalBalanceSection = totalBalanceSection;
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ScanSuccessPampersCashFragmentBinding bind(View rootView) {
        // id tracks the ID under check, so the exception names the first missing view in this
        // check order. Reordering these checks changes which ID a broken layout reports.
        int id = R.id.bonusSection;
        // The lookup's generic result is cast to FrameLayout at this assignment, so a view with
        // this ID but of another class throws ClassCastException rather than counting as missing.
        FrameLayout bonusSection = ViewBindings.findChildViewById(rootView, R.id.bonusSection);
        if (bonusSection != null) {
            id = R.id.bottomContainer;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, R.id.bottomContainer);
            if (bottomContainer != null) {
                id = R.id.closeButton;
                AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
                if (closeButton != null) {
                    id = R.id.pointDetailSection;
                    FrameLayout pointDetailSection = ViewBindings.findChildViewById(rootView, R.id.pointDetailSection);
                    if (pointDetailSection != null) {
                        id = R.id.pointSection;
                        FrameLayout pointSection = ViewBindings.findChildViewById(rootView, R.id.pointSection);
                        if (pointSection != null) {
                            id = R.id.scanSuccessAnimation;
                            // The animation view must be a LottieAnimationView, or the cast throws
                            // ClassCastException instead of the missing-view exception.
                            LottieAnimationView scanSuccessAnimation = ViewBindings.findChildViewById(rootView, R.id.scanSuccessAnimation);
                            if (scanSuccessAnimation != null) {
                                id = R.id.topContainer;
                                LinearLayout topContainer = ViewBindings.findChildViewById(rootView, R.id.topContainer);
                                if (topContainer != null) {
                                    id = R.id.totalBalanceSection;
                                    FrameLayout totalBalanceSection = ViewBindings.findChildViewById(rootView, R.id.totalBalanceSection);
                                    if (totalBalanceSection != null) {
                                        // The root is cast only after every child is found, so a
                                        // wrong root type shows only when all children exist.
                                        return new ScanSuccessPampersCashFragmentBinding((ConstraintLayout) rootView, bonusSection, bottomContainer, closeButton, pointDetailSection, pointSection, scanSuccessAnimation, topContainer, totalBalanceSection);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if bonusSection through pointSection are found but scanSuccessAnimation is not,
        // id still holds R.id.scanSuccessAnimation and the message ends with that view's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
