/*
 * Wraps the bullet point layout so callers get typed references to its number text, bullet text
 * and bullet image instead of looking them up by id. inflate builds the view tree and passes its
 * root to bind, which checks that each required child exists before calling the private
 * constructor, so a binding exists only when all three views were found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class BulletPointViewBinding implements ViewBinding {
    public final TranslationTextView bulletNumberView;
    public final TranslationTextView bulletPointTextView;
    public final AppCompatImageView bulletView;
    private final LinearLayout rootView;

    /**
     * Only bind calls this, and only after every view passed its null check, so the public fields
     * never hold null.
     */
    private BulletPointViewBinding(LinearLayout rootView, TranslationTextView bulletNumberView, TranslationTextView bulletPointTextView, AppCompatImageView bulletView) {
        this.rootView = rootView;
        this.bulletNumberView = bulletNumberView;
        this.bulletPointTextView = bulletPointTextView;
        this.bulletView = bulletView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the children in a fixed order and overwrites id before each lookup. The first
     * missing view stops the chain with id still holding its value, so the error names that view.
     * For example, if bulletNumberView is found but bulletPointTextView is not, the message names
     * bulletPointTextView.
     */
    public static BulletPointViewBinding bind(View rootView) {
        int id = R.id.bulletNumberView;
        TranslationTextView bulletNumberView = ViewBindings.findChildViewById(rootView, id);
        if (bulletNumberView != null) {
            id = R.id.bulletPointTextView;
            TranslationTextView bulletPointTextView = ViewBindings.findChildViewById(rootView, id);
            if (bulletPointTextView != null) {
                id = R.id.bulletView;
                AppCompatImageView bulletView = ViewBindings.findChildViewById(rootView, id);
                if (bulletView != null) {
                    return new BulletPointViewBinding((LinearLayout) rootView, bulletNumberView, bulletPointTextView, bulletView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BulletPointViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the returned view is the layout's own root rather
        // than parent; parent is still passed so its layout params apply.
        View root = inflater.inflate(R.layout.bullet_point_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
