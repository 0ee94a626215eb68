/*
 * Removes hidden rewards from catalogue lists and can put an "unlock gift" entry at the front. The
 * hidden set combines the catalogue's hideRewards list with a cash-out entry when cash-out rewards
 * are turned off. Both filter methods check each reward against that set through notHiddenFilter.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.api.models.reward.RewardType
import com.evriren.pgapp.api.models.reward.RewardsItem
import com.pg.daos.redemption.HideRewardConfiguration
import javax.inject.Inject

class RewardsFilter @Inject constructor(
    private val catalogueConfigurationProvider: CatalogueConfigurationProvider
) {

    /**
     * The getter rebuilds the list on every access, so each notHiddenFilter call reads the
     * configuration again.
     */
    private val hiddenRewardConfigurations: MutableList<HideRewardConfiguration>
        get() {
            val hiddenRewardConfigurations = mutableListOf<HideRewardConfiguration>()
            hiddenRewardConfigurations.addAll(catalogueConfigurationProvider.getCatalogueConfiguration().hideRewards)
            if (!catalogueConfigurationProvider.isShowCashoutRewards()) {
                // This hides only cash-out rewards whose physical flag is false.
                hiddenRewardConfigurations.add(HideRewardConfiguration(RewardType.CASHOUT.value, false))
            }
            return hiddenRewardConfigurations
        }

    private fun notHiddenFilter(reward: CatalogueReward): Boolean {
        // A reward is hidden when its type contains the configured type as a substring and its
        // physical flag matches. The first match stops the search.
        hiddenRewardConfigurations.forEach { hiddenRewardType ->
           if (reward.type.orEmpty().contains(hiddenRewardType.type.orEmpty()) && reward.physical == hiddenRewardType.physical) {
                return false
            }
        }
        return true
    }

    private fun createUnlockGiftSection(): RewardsItem {
        // The same id is used for both the section and the reward sentinel, marked by their
        // unlocked flags.
        return RewardsItem("unlock_gift_section", "unlock_gift_section", true, emptyList())
    }

    private fun createUnlockGiftReward(): CatalogueReward {
        return CatalogueReward(
            id = "unlock_gift_section",
            isUnlockedRewardSection = true,
            sizes = emptyList(),
            distributions = emptyList(),
            retailers = emptyList()
        )
    }

    fun filterRewardsItems(
        showUnlockGift: Boolean,
        rewardsItems: List<RewardsItem>?
    ): List<RewardsItem> {
        // A null input returns an empty list without the unlock section, even when showUnlockGift
        // is true.
        if (rewardsItems == null) return mutableListOf()
        val result = mutableListOf<RewardsItem>()
        if (showUnlockGift) result.add(createUnlockGiftSection())
        if (hiddenRewardConfigurations.isEmpty()) {
            result.addAll(rewardsItems)
        } else {
            rewardsItems.forEach { rewardsItem ->
                val updatedRewards = rewardsItem.retailerRewards.filter {
                    notHiddenFilter(it)
                }.toList()
                // Each item is copied with its filtered rewards, so an item whose rewards are all
                // hidden stays in the list with an empty reward list.
                result.add(rewardsItem.copy(retailerRewards = updatedRewards))
            }
        }
        return result
    }

    fun filterRewards(
        addUnlockGift: Boolean,
        rewards: MutableList<CatalogueReward>?
    ): List<CatalogueReward> {
        if (addUnlockGift) {
            // The caller's list is modified in place at index 0. A null list gets no unlock entry.
            rewards?.add(0, createUnlockGiftReward())
        }
        if (hiddenRewardConfigurations.isEmpty()) {
            // With nothing hidden, the same list instance is returned, including any inserted
            // unlock entry.
            return rewards ?: mutableListOf()
        } else {
            // The filter builds a new list, so from here on the caller's list and the result are
            // separate.
            return rewards?.filter { notHiddenFilter(it) }?.toList() ?: mutableListOf()
        }
    }
}
