package com.evriren.pgapp.pgapplication.ui.memberbenefits

import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField
import com.pg.clubpampers.android.pl.R

/**
 * Styles a points label from dimension and drawable resources: the text size, the coin icon's
 * size and left margin, and the label's background.
 */
fun RewardPointField.setPointStyle(
    textSize: Int,
    iconSizeHeight: Int,
    iconSizeWidth: Int,
    iconLeftMargin: Int,
    backgroundDrawableId: Int,
) {
    // The coin icon RewardPointField shows when enabled.
    setIconAndLayout(textSize, iconSizeWidth, iconSizeHeight, R.dimen.zero_space, R.drawable.ic_coin_points)
    setIconLeftMargin(iconLeftMargin)
    rewardsPointFieldRootContainer.setBackgroundResource(backgroundDrawableId)
}
