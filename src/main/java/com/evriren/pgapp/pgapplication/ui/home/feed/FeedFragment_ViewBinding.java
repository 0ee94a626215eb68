/*
 * Binds FeedFragment's view fields and its click handler to an inflated layout, after the
 * superclass binding has bound the inherited members. Each required lookup goes through
 * ButterKnife's Utils, which raises an error naming the field when the id is missing.
 * userNameAndAvatarContainer uses the optional lookup and may stay null. Clicks on
 * userProgressLayout reach onUserProgressClick through a DebouncingOnClickListener, which ignores
 * rapid repeat clicks.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class FeedFragment_ViewBinding extends HomeControllerFragment_ViewBinding {
    private FeedFragment feedFragmentTarget;

    /**
     * Holds the view that carries the click listener, so the binding keeps a reference to it.
     */
    private View userProgressView;

    public FeedFragment_ViewBinding(FeedFragment feedFragmentTarget, View view) {
        // The superclass binds the inherited members before this class sets its own fields.
        super(feedFragmentTarget, view);
        this.feedFragmentTarget = feedFragmentTarget;

        feedFragmentTarget.userNameAndAvatarContainer = (RelativeLayout) Utils.findOptionalViewAsType(view, R.id.userNameAndAvatarContainer, "field 'userNameAndAvatarContainer'", RelativeLayout.class);
        feedFragmentTarget.nestedScrollView = (NestedScrollView) Utils.findRequiredViewAsType(view, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        feedFragmentTarget.rafHomeFeedNotificationViewStub = (ViewStub) Utils.findRequiredViewAsType(view, R.id.rafHomeFeedNotificationViewStub, "field 'rafHomeFeedNotificationViewStub'", ViewStub.class);
        // spaceView is bound as a plain View, so no type cast is needed.
        feedFragmentTarget.spaceView = Utils.findRequiredView(view, R.id.spaceView, "field 'spaceView'");
        feedFragmentTarget.receiptHomeFeedNotificationViewStub = (ViewStub) Utils.findRequiredViewAsType(view, R.id.receiptHomeFeedNotificationViewStub, "field 'receiptHomeFeedNotificationViewStub'", ViewStub.class);
        feedFragmentTarget.welcomeReceiptSection = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.welcomeReceiptSection, "field 'welcomeReceiptSection'", FrameLayout.class);
        feedFragmentTarget.explorePampersSection = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.explorePampersSection, "field 'explorePampersSection'", FrameLayout.class);
        feedFragmentTarget.pampersProductSection = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.pampersProductSection, "field 'pampersProductSection'", FrameLayout.class);
        // If the id is missing, the lookup error names the method 'onUserProgressClick' instead of
        // a field.
        userProgressView = Utils.findRequiredView(view, R.id.userProgressLayout, "method 'onUserProgressClick'");
        userProgressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                feedFragmentTarget.onUserProgressClick();
            }
        });
    }
}
