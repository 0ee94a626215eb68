/*
 * Styles one badge grid cell. The two bind*Item methods set divider visibility and top margin for
 * a cell in the left (expanded) or right (collapsed) column. bindBadge then tints the title and
 * image by locked state. Each public method just forwards to a private apply* method, so the
 * adapter calls one layout method and then bindBadge on each bind.
 */
package com.evriren.pgapp.pgapplication.ui.badges

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.evriren.pgapp.api.responses.badges.Badge
import com.evriren.pgapp.pgapplication.databinding.MyAchievementsBadgeListItemBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.clearColorFilter
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionFloat
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.setGrayscale
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

object BadgeItemStyler {
    fun bindExpandedItem(
        binding: MyAchievementsBadgeListItemBinding,
        position: Int,
        isSecondLast: Boolean,
        isLast: Boolean
    ) {
        applyExpandedLayout(binding, position, isSecondLast, isLast)
    }

    fun bindCollapsedItem(
        binding: MyAchievementsBadgeListItemBinding,
        position: Int,
        isLast: Boolean
    ) {
        applyCollapsedLayout(binding, position, isLast)
    }

    fun bindBadge(
        badge: Badge,
        binding: MyAchievementsBadgeListItemBinding,
        context: Context,
    ) {
        applyLockedState(badge, binding, context)
    }

    /**
     * Left-column cell: it shows the vertical and left horizontal dividers, and only position 0
     * gets no top margin. A second-last cell here is the left cell of a full last row, so only its
     * vertical divider stays. A last cell is alone in its row, so all its dividers go. The apply
     * block returns the binding, which callers ignore.
     */
    private fun applyExpandedLayout(
        binding: MyAchievementsBadgeListItemBinding,
        position: Int,
        isSecondLast: Boolean,
        isLast: Boolean
    ) = binding.apply {
        dividerVertical.visibility = View.VISIBLE
        dividerHorizontalLeft.visibility = View.VISIBLE
        dividerHorizontalRight.visibility = View.GONE
        if (position == 0) {
            root.setMargins(top = root.getDimensionFloat(R.dimen.zero_space))
        } else root.setMargins(top = root.getDimensionFloat(R.dimen.large_space))

        if (isSecondLast) {
            dividerHorizontalRight.hide()
            dividerHorizontalLeft.hide()
            dividerVertical.show()
        } else if (isLast) {
            dividerHorizontalRight.hide()
            dividerHorizontalLeft.hide()
            dividerVertical.hide()
        }
    }

    /**
     * Right-column cell: position 1 is in the first row, so it alone gets zero top margin. Only
     * the right horizontal divider shows, and the last cell hides every divider.
     */
    private fun applyCollapsedLayout(
        binding: MyAchievementsBadgeListItemBinding,
        position: Int,
        isLast: Boolean
    ) = binding.apply {
        if (position == 1) {
            root.setMargins(top = root.getDimensionFloat(R.dimen.zero_space))
        } else root.setMargins(top = root.getDimensionFloat(R.dimen.large_space))
        dividerVertical.visibility = View.GONE
        dividerHorizontalLeft.visibility = View.GONE
        dividerHorizontalRight.visibility = View.VISIBLE
        if (isLast) {
            dividerVertical.hide()
            dividerHorizontalLeft.hide()
            dividerHorizontalRight.hide()
        }
    }

    /**
     * Both branches set the color and the filter, because a recycled view may still carry the
     * grayscale image or title color of the other state.
     */
    private fun applyLockedState(
        badge: Badge,
        binding: MyAchievementsBadgeListItemBinding,
        context: Context,
    ) {
        if (!badge.unlocked) {
            binding.badgeTitle.setTextColor(ContextCompat.getColor(context, R.color.badgesLockedColor))
            binding.badgeImage.setGrayscale()
        } else {
            binding.badgeImage.clearColorFilter()
            binding.badgeTitle.setTextColor(ContextCompat.getColor(context, R.color.cyan))
        }
    }
}
