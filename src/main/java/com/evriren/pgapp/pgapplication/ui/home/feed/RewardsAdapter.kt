/*
 * Shows a list of rewards followed by one footer row. The item count is the reward count plus one,
 * and the position just past the last reward gets view type 1, which creates a FooterViewHolder.
 * Every other view type creates a RewardViewHolder that binds the image, name, points and an
 * optional tier badge. Reward clicks emit the bound reward on clickSubject, and footer clicks emit
 * SingletonInstance on actionSubject.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.RewardsDataWrapper
import com.evriren.pgapp.pgapplication.databinding.FeedRewardsRedesignedItemBinding
import com.evriren.pgapp.pgapplication.databinding.FeedRewardsFooterRedesignedItemBinding
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.jakewharton.rxbinding2.view.RxView
import javax.inject.Inject

open class RewardsAdapter @Inject constructor() :
    FeedAdapter() {

    // View type 1 is the footer row placed after the last reward.
    override fun getItemViewType(position: Int): Int = when (position) {
        // With 3 rewards, positions 0 to 2 are rewards and position 3 equals items.size, so it
        // becomes the footer.
        items.size -> {
            1
        }
        else -> {
            getBaseItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows bind nothing here; their click is wired once in init.
        when (holder) {
            is RewardViewHolder -> holder.bindReward(items[position] as RewardsDataWrapper)
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).let { inflater ->
            when (viewType) {
                1 -> FooterViewHolder(FeedRewardsFooterRedesignedItemBinding.inflate(inflater, parent, false))
                else -> RewardViewHolder(FeedRewardsRedesignedItemBinding.inflate(inflater, parent, false))
            }
        }

    inner class RewardViewHolder(private val binding: FeedRewardsRedesignedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindReward(reward: RewardsDataWrapper) {
            binding.run {
                ViewUtils.loadImageDefault(reward.image, feedRewardImage)
                feedRewardTitle.text = reward.name
                // setPoint gets the price converted with toInt, while bindDollarPoint below gets
                // the unconverted price.
                feedRewardPoints.setPoint(reward.price.toInt())
                // The listener decides whether the points view is enabled for this reward.
                feedRewardPoints.isEnabled = listener.shouldShowReward(reward)

                // Hidden first because holders are recycled; it is shown again only when this
                // reward has a tierValue.
                rewardsTierBadgeIcon.visibility = View.GONE
                reward.tierValue?.let {
                    rewardsTierBadgeIcon.apply {
                        val loyaltyLevel = LoyaltyLevel.fromCode(it.toInt())
                        setImageResource(
                            resolveTierIcon(
                                loyaltyLevel
                            )
                        )
                        show()
                    }
                }
                bindDollarPoint(feedRewardPoints, reward.price)
                // A click anywhere on the row emits this bound reward to clickSubject subscribers.
                RxView.clicks(root).subscribe { clickSubject.onNext(reward) }
            }
        }

        @DrawableRes
        private fun resolveTierIcon(loyaltyLevel: LoyaltyLevel): Int {
            // Bronze, silver and gold each map to their own drawable; every other level shares the
            // last one.
            return when (loyaltyLevel) {
                LoyaltyLevel.LEVEL_BRONZE -> 2131232069
                LoyaltyLevel.LEVEL_SILVER -> 2131232072
                LoyaltyLevel.LEVEL_GOLD -> 2131232070
                else -> 2131232071
            }
        }
    }

    inner class FooterViewHolder(binding: FeedRewardsFooterRedesignedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The footer has no per-position data, so its click is subscribed once when the holder
            // is created.
            RxView.clicks(binding.root).subscribe { actionSubject.onNext(SingletonInstance.INSTANCE) }
        }
    }

    /**
     * The extra slot is the footer, so an empty list still shows the footer row alone.
     */
    override fun getItemCount() = items.size + 1
}
