/*
 * Fills the five view fields of a ProfileUserTierView by looking up each ID in the source view.
 * Each view is required and must have the expected type; the quoted field name labels the field
 * when a lookup fails. The fields are assigned directly, so they must stay non-private and in this
 * package.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class ProfileUserTierView_ViewBinding implements Unbinder {
    private ProfileUserTierView target;

    public ProfileUserTierView_ViewBinding(ProfileUserTierView target, View source) {
        this.target = target;

        target.mUserLevelProgressBar =
                (CustomRoundCornerProgressBar)
                        Utils.findRequiredViewAsType(source, R.id.userLevelProgressBar, "field 'mUserLevelProgressBar'",
                                CustomRoundCornerProgressBar.class);
        target.mUserLevelStar =
                (ImageView) Utils.findRequiredViewAsType(source, R.id.userLevelStar, "field 'mUserLevelStar'", ImageView.class);
        target.mMemberLevelTitle =
                (TranslationTextView)
                        Utils.findRequiredViewAsType(source, R.id.memberLevelTitle, "field 'mMemberLevelTitle'", TranslationTextView.class);
        target.mMemberPointsCollected =
                (TranslationTextView)
                        Utils.findRequiredViewAsType(source, R.id.memberPointsCollected, "field 'mMemberPointsCollected'", TranslationTextView.class);
        target.mMemberPointsAwayToLevel =
                (TranslationTextView)
                        Utils.findRequiredViewAsType(source, R.id.memberPointsAwayToLevel, "field 'mMemberPointsAwayToLevel'",
                                TranslationTextView.class);
    }

    @Override
    public void unbind() {
        // Only the link to the target is dropped; the view fields assigned in the constructor keep
        // their views.
        target = null;
    }

}
