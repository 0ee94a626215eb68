/*
 * Feeds a list of badges into a RecyclerView, inflating one item binding per holder and delegating
 * all styling to BadgeItemStyler. Clicks hand the bound badge to the supplied callback.
 */
package com.evriren.pgapp.pgapplication.ui.badges

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.badges.Badge
import com.evriren.pgapp.pgapplication.databinding.MyAchievementsBadgeListItemBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage

class BadgesAdapter(
    private val data: List<Badge>,
    private val onBadgeItemClicked: (Badge) -> Unit
) : RecyclerView.Adapter<BadgesAdapter.BadgeViewHolder>() {

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) = holder.bind(data[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BadgeViewHolder(
        MyAchievementsBadgeListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun getItemCount() = data.size

    inner class BadgeViewHolder(private val binding: MyAchievementsBadgeListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Even positions take the expanded layout and odd ones the collapsed layout, matching a
         * two-column grid. With 5 badges, position 4 is last and loses all dividers. With 6,
         * position 4 is second-last and keeps only its vertical divider, while 5 loses all. Odd
         * positions ignore isSecondLast.
         */
        fun bind(badge: Badge, position: Int) {
            val isLast = position == (data.size - 1)
            val isSecondLast = position == (data.size - 2)

            if (position % 2 == 0) {
                BadgeItemStyler.bindExpandedItem(binding, position, isSecondLast, isLast)
            } else BadgeItemStyler.bindCollapsedItem(binding, position, isLast)

            val context = itemView.context
            binding.apply {
                badgeTitle.text = badge.title
                badgeDescription.text = badge.description
                badgeImage.loadImage(badge.imageActive)
            }
            BadgeItemStyler.bindBadge(badge, binding, context)

            // The listener is set again on every bind so that a recycled view reports its current
            // badge.
            binding.root.setOnClickListener {
                onBadgeItemClicked(badge)
            }
        }
    }
}
