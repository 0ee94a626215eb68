/*
 * Binds one row of a tier advantages list, a ConstraintLayout holding a star image and an
 * HtmlTextView, to typed fields. inflate creates the row from its layout unattached, adds it to
 * the parent if requested, then passes it to bind. bind resolves both children by ID and builds
 * the holder, or throws naming the first missing ID.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.pg.clubpampers.android.pl.R;

public final class ScanSuccessUpgradeTierAdvantagesItemViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView starImage;
    @NonNull
    public final HtmlTextView titleText;

    private ScanSuccessUpgradeTierAdvantagesItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView starImage, @NonNull HtmlTextView titleText) {
        this.rootView = rootView;
        this.starImage = starImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanSuccessUpgradeTierAdvantagesItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false gives the row parameters fitting the parent while
        // leaving attachment to the explicit addView below.
        View root = inflater.inflate(R.layout.scan_success_upgrade_tier_advantages_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanSuccessUpgradeTierAdvantagesItemViewBinding bind(@NonNull View rootView) {
        int id;
        // The break jumps past the constructor with id holding the last ID tried, so a missing
        // star image is reported even if the title is also absent.
        missingId: {
            id = R.id.starImageView;
            ImageView starImage = ViewBindings.findChildViewById(rootView, id);
            if (starImage == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            HtmlTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast, not checked, so a tree whose top is not a ConstraintLayout fails
            // with ClassCastException after both children are found.
            return new ScanSuccessUpgradeTierAdvantagesItemViewBinding((ConstraintLayout) rootView, starImage, titleText);
        }
        // getResourceName converts the failing numeric ID into a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
