/*
 * Binds a screen rooted in a RelativeLayout to seven required children: three FrameLayout
 * containers, a header with a close button, a translation button, a scroll view and a user tier
 * view. bind looks them up in a fixed order inside a labeled block, each time storing the id
 * first. It creates the instance through the private constructor only when all seven are found. On
 * the first gap it leaves the block and throws a NullPointerException carrying the missing id's
 * resource name.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.ProfileUserTierView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class ProfileNavCbFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout bottomNavContainer;
    @NonNull
    public final HeaderWithCloseButton header;
    @NonNull
    public final TranslationButton logOutButton;
    @NonNull
    public final FrameLayout middleNavContainer;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final FrameLayout topNavContainer;
    @NonNull
    public final ProfileUserTierView userProgress;

    private ProfileNavCbFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout bottomNavContainer, @NonNull HeaderWithCloseButton header,
            @NonNull TranslationButton logOutButton, @NonNull FrameLayout middleNavContainer,
            @NonNull ScrollView scrollView, @NonNull FrameLayout topNavContainer,
            @NonNull ProfileUserTierView userProgress) {
        this.rootView = rootView;
        this.bottomNavContainer = bottomNavContainer;
        this.header = header;
        this.logOutButton = logOutButton;
        this.middleNavContainer = middleNavContainer;
        this.scrollView = scrollView;
        this.topNavContainer = topNavContainer;
        this.userProgress = userProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Several fields are filled from ids whose names differ from the field, so a missing-view
     * message names the layout id, not the field. header comes from headerView, logOutButton from
     * logOutText, scrollView from scrollViewProfileNavCB and userProgress from userProgressLayout.
     */
    @NonNull
    public static ProfileNavCbFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomNavContainer;
            FrameLayout bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavContainer == null) {
                break missingId;
            }

            id = R.id.headerView;
            HeaderWithCloseButton header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.logOutText;
            // The view under this id must really be a TranslationButton; the generic lookup's
            // result is cast on assignment, so any other type throws ClassCastException here.
            TranslationButton logOutButton = ViewBindings.findChildViewById(rootView, id);
            if (logOutButton == null) {
                break missingId;
            }

            id = R.id.middleNavContainer;
            FrameLayout middleNavContainer = ViewBindings.findChildViewById(rootView, id);
            if (middleNavContainer == null) {
                break missingId;
            }

            id = R.id.scrollViewProfileNavCB;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.topNavContainer;
            FrameLayout topNavContainer = ViewBindings.findChildViewById(rootView, id);
            if (topNavContainer == null) {
                break missingId;
            }

            id = R.id.userProgressLayout;
            ProfileUserTierView userProgress = ViewBindings.findChildViewById(rootView, id);
            if (userProgress == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all seven lookups pass, so a root of
            // another type yields ClassCastException instead of the missing-id message.
            return new ProfileNavCbFragmentBinding((RelativeLayout) rootView, bottomNavContainer, header,
                    logOutButton, middleNavContainer, scrollView, topNavContainer, userProgress);
        }
        // Example: with bottomNavContainer and headerView present but logOutText absent, id still
        // holds R.id.logOutText here, and that is the name put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
