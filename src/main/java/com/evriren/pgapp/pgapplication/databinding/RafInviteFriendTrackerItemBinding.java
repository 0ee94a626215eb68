/*
 * Binds the invite-friend tracker item layout, whose only required child is the stamp image.
 * inflate creates the view and passes it to bind, which returns the binding or throws if the stamp
 * is not found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class RafInviteFriendTrackerItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView stamp;

    private RafInviteFriendTrackerItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView) {
        this.rootView = constraintLayout;
        this.stamp = appCompatImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static RafInviteFriendTrackerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching and adds the view by hand, so that bind receives the new view
        // and not the parent. root must be non-null when attachToRoot is true.
        View v = inflater.inflate(R.layout.raf_invite_friend_tracker_item, root, false);
        if (attachToRoot) {
            root.addView(v);
        }
        return bind(v);
    }

    public static RafInviteFriendTrackerItemBinding bind(View rootView) {
        // With a single lookup, no id variable is needed, and the failure message below names
        // R.id.stamp directly.
        AppCompatImageView stamp = ViewBindings.findChildViewById(rootView, R.id.stamp);
        if (stamp != null) {
            return new RafInviteFriendTrackerItemBinding((ConstraintLayout) rootView, stamp);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.stamp)));
    }
}
