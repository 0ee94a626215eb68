package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

/**
 * Binding with a single required child, a close button, under a ConstraintLayout root.
 */
public final class WelcomeReceiptZoomFragmentBinding implements ViewBinding {
    public final AppCompatImageButton receiptZoomCloseButton;
    private final ConstraintLayout rootView;

    private WelcomeReceiptZoomFragmentBinding(ConstraintLayout rootView, AppCompatImageButton receiptZoomCloseButton) {
        this.rootView = rootView;
        this.receiptZoomCloseButton = receiptZoomCloseButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static WelcomeReceiptZoomFragmentBinding bind(View rootView) {
        // With only one lookup, no id variable is needed. The field is found under
        // receiptZoomCloseImg and must be an AppCompatImageButton.
        AppCompatImageButton receiptZoomCloseButton = ViewBindings.findChildViewById(rootView, R.id.receiptZoomCloseImg);
        if (receiptZoomCloseButton != null) {
            return new WelcomeReceiptZoomFragmentBinding((ConstraintLayout) rootView, receiptZoomCloseButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.receiptZoomCloseImg)));
    }
}
