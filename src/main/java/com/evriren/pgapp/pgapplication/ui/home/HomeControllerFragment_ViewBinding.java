/*
 * Extends the parent binding by assigning HomeControllerFragment's header and tier-progress views
 * from a source view. Every lookup here is optional, so a layout that lacks any of these views
 * leaves that field null, and HomeControllerFragment null-checks its header views for that reason.
 * No unbind override is declared here.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomRoundCornerProgressBar;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class HomeControllerFragment_ViewBinding extends RewardPointHeaderFragment_ViewBinding {
    private HomeControllerFragment target;

    public HomeControllerFragment_ViewBinding(HomeControllerFragment target, View source) {
        // The parent binds its own fields first, and the assignments below then fill the fields
        // this class adds.
        super(target, source);

        this.target = target;

        // Optional lookups still check the type: a view with this id but of another class fails,
        // while a missing view gives null.
        target.userLevelProgressBar = Utils.findOptionalViewAsType(source, R.id.userLevelProgressBar, "field 'userLevelProgressBar'", CustomRoundCornerProgressBar.class);
        target.userProgressLayout = Utils.findOptionalViewAsType(source, R.id.userProgressLayout, "field 'userProgressLayout'", LinearLayout.class);
        target.userLevelStar = Utils.findOptionalViewAsType(source, R.id.userLevelStar, "field 'userLevelStar'", ImageView.class);
        target.avatarIcon = Utils.findOptionalViewAsType(source, R.id.avatarIcon, "field 'avatarIcon'", AppCompatImageView.class);
        target.memberPointsToLevel = (TranslationTextView)Utils.findOptionalViewAsType(source, R.id.memberPointsToLevel, "field 'memberPointsToLevel'", TranslationTextView.class);
        target.imgLogo = Utils.findOptionalViewAsType(source, R.id.imgLogo, "field 'imgLogo'", AppCompatImageView.class);
        target.profileIcon = Utils.findOptionalViewAsType(source, R.id.profileIcon, "field 'profileIcon'", AppCompatImageButton.class);
        target.notificationIcon = Utils.findOptionalViewAsType(source, R.id.notificationIcon, "field 'notificationIcon'", AppCompatImageButton.class);
        target.headerTitle = (TranslationTextView)Utils.findOptionalViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TranslationTextView.class);
        // A plain, untyped findViewById, so a view of any class is accepted for the divider, and a
        // missing one gives null.
        target.headerBottomDivider = source.findViewById(R.id.bottomDivider);
    }
}
