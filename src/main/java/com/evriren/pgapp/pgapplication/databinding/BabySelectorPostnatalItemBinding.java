/*
 * Wraps an inflated baby selector item whose root is a CardView, holding typed references to its
 * arrow, date, doodle and name views. inflate builds the view tree from the layout and hands it to
 * bind. bind looks up every child by ID and either builds the holder or throws, naming the ID it
 * could not find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class BabySelectorPostnatalItemBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; unlike the child views, it is kept private.
     */
    private final CardView rootView;

    public final AppCompatImageView arrowIcon;

    public final TranslationTextView babyDateTextView;

    public final AppCompatImageView babyDoodleImageView;

    public final TranslationTextView babyNameTextView;

    private BabySelectorPostnatalItemBinding(CardView rootView, AppCompatImageView arrowIcon,
            TranslationTextView babyDateTextView, AppCompatImageView babyDoodleImageView,
            TranslationTextView babyNameTextView) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.babyDateTextView = babyDateTextView;
        this.babyDoodleImageView = babyDoodleImageView;
        this.babyNameTextView = babyNameTextView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Accepts a tree inflated anywhere. The lookups run in a fixed order and stop at the first
     * missing view, so only that view is reported.
     */
    public static BabySelectorPostnatalItemBinding bind(View rootView) {
        int id;
        // Leaving this block by break skips the constructor and falls through to the throw below,
        // with id still set to the view that was not found.
        missingId: {
            id = R.id.arrowIcon;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.babyDateTextView;
            TranslationTextView babyDateTextView = ViewBindings.findChildViewById(rootView, id);
            // For example, if arrowIcon is found but babyDateTextView is not, id is
            // R.id.babyDateTextView at the break, and the message names that entry.
            if (babyDateTextView == null) {
                break missingId;
            }

            id = R.id.babyDoodleImageView;
            AppCompatImageView babyDoodleImageView = ViewBindings.findChildViewById(rootView, id);
            if (babyDoodleImageView == null) {
                break missingId;
            }

            id = R.id.babyNameTextView;
            TranslationTextView babyNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (babyNameTextView == null) {
                break missingId;
            }

            // The root must itself be a CardView; any other root type fails this cast with a
            // ClassCastException even when all four children exist.
            return new BabySelectorPostnatalItemBinding((CardView) rootView, arrowIcon, babyDateTextView,
                    babyDoodleImageView, babyNameTextView);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BabySelectorPostnatalItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without attaching the view.
        // Attaching happens below only on request, and bind runs afterwards either way.
        View root = inflater.inflate(R.layout.baby_selector_postnatal_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
