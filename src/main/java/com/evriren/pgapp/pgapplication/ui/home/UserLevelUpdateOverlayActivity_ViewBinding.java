/*
 * Binds UserLevelUpdateOverlayActivity to its views. The constructor stores the title,
 * description, image and see rewards button in the activity's fields and attaches debounced click
 * listeners for see rewards, not now and close. unbind clears these fields and listeners and can
 * run only once.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class UserLevelUpdateOverlayActivity_ViewBinding implements Unbinder {
    private UserLevelUpdateOverlayActivity target;

    private View seeRewardsView;

    private View notNowView;
    private View closeView;

    public UserLevelUpdateOverlayActivity_ViewBinding(final UserLevelUpdateOverlayActivity target, View source) {
        this.target = target;

        target.mLevelUpTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.levelUpdateTextView, "field 'mLevelUpTitle'", TranslationTextView.class);
        target.mLevelUpDescriptions = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.levelUpdescriptions, "field 'mLevelUpDescriptions'", HtmlTextView.class);
        target.backImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.updateLevelMainImageView, "field 'backImageView'", ImageView.class);
        // One required lookup provides both the button field and its click target. castView then
        // checks that the view is a TranslationButton, and a missing or mistyped view makes the
        // lookup throw.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.seeRewardsBtn, "field 'seeRewardBtn' and method 'onSeeRewardsClicked'");
        target.seeRewardBtn = butterknife.internal.Utils.castView(view, R.id.seeRewardsBtn, "field 'seeRewardBtn'", TranslationButton.class);
        seeRewardsView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeeRewardsClicked();
            }
        });
        // Not now and close have no fields; their views are kept only so unbind can remove their
        // listeners.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.notNowText, "method 'notNowTextClicked'");
        notNowView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.notNowTextClicked();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.closeImageView, "method 'onCloseIconClicked'");
        closeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseIconClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UserLevelUpdateOverlayActivity target = this.target;
        // The target is read and then cleared, so a second unbind finds null and throws instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLevelUpTitle = null;
        target.mLevelUpDescriptions = null;
        target.backImageView = null;
        target.seeRewardBtn = null;
        // Removing the listeners stops these views from calling into the activity after unbinding.
        seeRewardsView.setOnClickListener(null);
        seeRewardsView = null;
        notNowView.setOnClickListener(null);
        notNowView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
