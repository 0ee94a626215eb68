/*
 * Holds direct references to the views of a card layout rooted in a FrameLayout: a constraint
 * container, two images, a separator and a title. inflate creates the tree unattached, optionally
 * adds it to the parent, then delegates to bind. bind resolves each child by ID in order and
 * throws on the first absent one. The IDs are drawn from several generated resource classes, so
 * each child in the layout must carry exactly the ID referenced here. The root appears both
 * through getRoot and as the frame field.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.api.R;

public final class ParentingHugCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView doodle;
    @NonNull
    public final AppCompatImageView forwardArrow;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final View separatorView;
    @NonNull
    public final AppCompatTextView title;

    /**
     * The separator argument is stored under the field name separatorView; every argument is
     * non-null because bind builds the holder only after all lookups succeed.
     */
    private ParentingHugCardBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView doodle,
            @NonNull AppCompatImageView forwardArrow, @NonNull FrameLayout frame,
            @NonNull View separator, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.container = container;
        this.doodle = doodle;
        this.forwardArrow = forwardArrow;
        this.frame = frame;
        this.separatorView = separator;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParentingHugCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take parent-specific layout
        // parameters while the caller decides through attachToParent whether it is added.
        View root = inflater.inflate(com.pg.clubpampers.android.pl.R.layout.parenting_hug_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParentingHugCardBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after any break it names exactly the view that
        // was missing, e.g. the separator ID when container, doodle and arrow were found but the
        // separator was not.
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = com.pg.clubpampers.android.pl.R.id.doodle;
            AppCompatImageView doodle = ViewBindings.findChildViewById(rootView, id);
            if (doodle == null) {
                break missingId;
            }

            id = com.pg.clubpampers.android.pl.R.id.forwardArrow;
            AppCompatImageView forwardArrow = ViewBindings.findChildViewById(rootView, id);
            if (forwardArrow == null) {
                break missingId;
            }

            // The frame field is the root itself, cast rather than searched for; a root that is
            // not a FrameLayout throws ClassCastException here.
            FrameLayout frame = (FrameLayout) rootView;

            id = com.pg.clubpampers.android.pl.R.id.separatorView;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = com.pg.daos.R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ParentingHugCardBinding((FrameLayout) rootView, container, doodle,
                    forwardArrow, frame, separator, title);
        }
        // Builds the message from the resource name of the ID that failed, so the exception points
        // at the specific view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
