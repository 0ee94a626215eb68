/*
 * Binds a tier progression layout whose root is a ConstraintLayout. bind finds eight required
 * child views by id and throws on the first one that is absent. Otherwise it hands them, together
 * with the cast root, to the private constructor. The fields are public, final and set once, so
 * callers keep one instance per inflated view and read the views directly, while getRoot returns
 * the stored root. Unlike the other bindings here it carries no nullness annotations, but bind
 * still either returns a new instance or throws.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.CustomRoundCornerProgressBar;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentSuccessTierProgressionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id avatarIcon. Because the field name differs from the id, edits
     * to the layout must keep that id.
     */
    public final ImageView avatarIconImageView;

    public final TranslationTextView gettingCloserTitleTextView;

    public final TranslationButton letsScanMoreButton;

    public final HtmlTextView pointsAwayTextView;

    public final CustomRoundCornerProgressBar userLevelProgressBar;

    public final CardView userProgressCardView;

    public final LinearLayout userProgressLayout;

    public final AppCompatImageView waveImage;

    private FragmentSuccessTierProgressionBinding(ConstraintLayout rootView, ImageView avatarIcon,
            TranslationTextView gettingCloserTitleTextView, TranslationButton letsScanMoreButton,
            HtmlTextView pointsAwayTextView, CustomRoundCornerProgressBar userLevelProgressBar,
            CardView userProgressCardView, LinearLayout userProgressLayout,
            AppCompatImageView waveImage) {
        this.rootView = rootView;
        this.avatarIconImageView = avatarIcon;
        this.gettingCloserTitleTextView = gettingCloserTitleTextView;
        this.letsScanMoreButton = letsScanMoreButton;
        this.pointsAwayTextView = pointsAwayTextView;
        this.userLevelProgressBar = userLevelProgressBar;
        this.userProgressCardView = userProgressCardView;
        this.userProgressLayout = userProgressLayout;
        this.waveImage = waveImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order, and each one sets id before searching. A null result breaks out
     * of the labeled block with id still naming the absent view, and the code after the block
     * turns it into the exception message. A view that is found but belongs to another class fails
     * with ClassCastException at assignment instead.
     */
    public static FragmentSuccessTierProgressionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.avatarIcon;
            ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
            if (avatarIcon == null) {
                break missingId;
            }

            id = R.id.gettingCloserTitleTextView;
            TranslationTextView gettingCloserTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (gettingCloserTitleTextView == null) {
                break missingId;
            }

            id = R.id.letsScanMoreButton;
            TranslationButton letsScanMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (letsScanMoreButton == null) {
                break missingId;
            }

            id = R.id.pointsAwayTextView;
            HtmlTextView pointsAwayTextView = ViewBindings.findChildViewById(rootView, id);
            if (pointsAwayTextView == null) {
                break missingId;
            }

            id = R.id.userLevelProgressBar;
            CustomRoundCornerProgressBar userLevelProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (userLevelProgressBar == null) {
                break missingId;
            }

            id = R.id.userProgressCardView;
            CardView userProgressCardView = ViewBindings.findChildViewById(rootView, id);
            if (userProgressCardView == null) {
                break missingId;
            }

            id = R.id.userProgressLayout;
            LinearLayout userProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (userProgressLayout == null) {
                break missingId;
            }

            id = R.id.waveImage;
            AppCompatImageView waveImage = ViewBindings.findChildViewById(rootView, id);
            if (waveImage == null) {
                break missingId;
            }

            // rootView is cast only here, after every child has been found. A root that is not a
            // ConstraintLayout therefore surfaces as ClassCastException rather than as a
            // missing-id error.
            return new FragmentSuccessTierProgressionBinding((ConstraintLayout) rootView, avatarIcon,
                    gettingCloserTitleTextView, letsScanMoreButton, pointsAwayTextView,
                    userLevelProgressBar, userProgressCardView, userProgressLayout, waveImage);
        }
        // Reached only through a break. For example, if userProgressLayout is absent, the first
        // six lookups succeed, id equals R.id.userProgressLayout, and its resource name appears in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
