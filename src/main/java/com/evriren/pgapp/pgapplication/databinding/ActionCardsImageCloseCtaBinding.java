/*
 * Holds typed references to an action card's image, card and close button so callers avoid
 * repeated view lookups. inflate builds the view tree and hands it to bind. bind finds each
 * required child by ID and builds the holder, and getRoot returns the outer LinearLayout. bind
 * stops at the first child it cannot find and throws a NullPointerException that names that child,
 * and the root must be a LinearLayout for the cast to succeed.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class ActionCardsImageCloseCtaBinding implements ViewBinding {
    public final AppCompatImageView actionCardImage;
    public final CardView cardView;
    public final AppCompatImageButton closeButton;
    private final LinearLayout rootView;

    private ActionCardsImageCloseCtaBinding(LinearLayout rootView, AppCompatImageView actionCardImage, CardView cardView, AppCompatImageButton closeButton) {
        this.rootView = rootView;
        this.actionCardImage = actionCardImage;
        this.cardView = cardView;
        this.closeButton = closeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent is passed with attach set to false, so it only supplies layout parameters for the
     * root. The root is added with addView only when attachToParent is true, and in that case
     * parent must not be null.
     */
    public static ActionCardsImageCloseCtaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.action_cards_image_close_cta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionCardsImageCloseCtaBinding bind(View rootView) {
        // id is set before each lookup, so when the exception is thrown it holds the ID of the
        // view that was missing.
        int id = R.id.actionCardImageView;
        AppCompatImageView actionCardImage = ViewBindings.findChildViewById(rootView, R.id.actionCardImageView);
        if (actionCardImage != null) {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (cardView != null) {
                id = R.id.closeActionCardCTA;
                AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.closeActionCardCTA);
                if (closeButton != null) {
                    return new ActionCardsImageCloseCtaBinding((LinearLayout) rootView, actionCardImage, cardView, closeButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
