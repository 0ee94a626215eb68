/*
 * Holds the state of one catalogue checkout: the chosen reward, size, retailer, resulting order,
 * analytics, open tab and several flags. Each value is a typed property over the KeyValueStore
 * base, keyed by a string from the companion. Reads cast whatever is stored under that key to the
 * property's type, so anything writing these keys directly must store the same type.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.checkout

import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.api.models.reward.CatalogueRewardSize
import com.evriren.pgapp.api.responses.CatalogueOrder
import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RetailerListItem
import com.pg.daos.redemption.CatalogueRedeemAnalytics
import javax.inject.Inject

class CatalogueCheckoutStore @Inject constructor(): KeyValueStore() {

    /**
     * Each key below is used by exactly one property, so renaming a key only moves where that
     * property's value lives.
     */
    companion object {
        const val KEY_CATALOGUE_REWARD = "key_catalogue_reward"
        const val KEY_CATALOGUE_SELECTED_SIZE = "key_catalogue_selected_size"
        const val KEY_CATALOGUE_ORDER = "key_catalogue_order"
        const val KEY_CATALOGUE_REDEEM_ANALYTICS = "key_catalogue_redeem_analytics"
        const val KEY_SHOULD_RELOAD_MY_REWARD_SECTION = "key_should_reload_my_rewards_section"
        const val KEY_SHOULD_HIDE_UNLOCK_REWARDS_SECTION = "key_should_hide_unlock_reward_section"
        const val KEY_CATALOGUE_SELECTED_RETAILER = "key_catalogue_selected_retailer"
        const val KEY_CURRENT_CATALOGUE_TAB_ITEM = "key_current_catalogue_tab_item"
        const val KEY_IS_UJ_OPTIMIZATION_URL_FLOW = "key_is_uj_optimization_url_flow"
    }

    /**
     * Falls back to tab 0 when nothing is stored; otherwise the stored value must be an Int or the
     * cast throws.
     */
    var currentCatalogueTabItem: Int
        get() = if (this.getValue(KEY_CURRENT_CATALOGUE_TAB_ITEM) == null) 0
            else this.getValue(KEY_CURRENT_CATALOGUE_TAB_ITEM) as Int
        set(catalogueSelectedSize) {
            this.putValue(KEY_CURRENT_CATALOGUE_TAB_ITEM, catalogueSelectedSize)
        }

    /**
     * A nullable cast, so a missing key reads as null, while a stored value of another type throws
     * ClassCastException.
     */
    var catalogueOrder: CatalogueOrder?
        get() = this.getValue(KEY_CATALOGUE_ORDER) as CatalogueOrder?
        set(catalogueOrder) {
            this.putValue(KEY_CATALOGUE_ORDER, catalogueOrder)
        }

    var catalogueRedeemAnalytics: CatalogueRedeemAnalytics?
        get() = this.getValue(KEY_CATALOGUE_REDEEM_ANALYTICS) as CatalogueRedeemAnalytics?
        set(catalogueRedeemAnalytics) {
            this.putValue(KEY_CATALOGUE_REDEEM_ANALYTICS, catalogueRedeemAnalytics)
        }

    var catalogueReward: CatalogueReward?
        get() = this.getValue(KEY_CATALOGUE_REWARD) as CatalogueReward?
        set(catalogueReward) {
            this.putValue(KEY_CATALOGUE_REWARD, catalogueReward)
        }

    var catalogueRewardSize: CatalogueRewardSize?
        get() = this.getValue(KEY_CATALOGUE_SELECTED_SIZE) as CatalogueRewardSize?
        set(catalogueskuItem) {
            this.putValue(KEY_CATALOGUE_SELECTED_SIZE, catalogueskuItem)
        }

    var selectedRetailer: RetailerListItem?
        get() = this.getValue(KEY_CATALOGUE_SELECTED_RETAILER) as RetailerListItem?
        set(retailerListItem) {
            this.putValue(KEY_CATALOGUE_SELECTED_RETAILER, retailerListItem)
        }

    /**
     * The three flags are read through getBoolean rather than a cast, and written as plain Boolean
     * values under their own keys.
     */
    var shouldHideUnlockRewardSection: Boolean
        get() = this.getBoolean(KEY_SHOULD_HIDE_UNLOCK_REWARDS_SECTION)
        set(shouldClear) {
            this.putValue(KEY_SHOULD_HIDE_UNLOCK_REWARDS_SECTION, shouldClear)
        }

    var shouldReloadMyRewardsSection: Boolean
        get() = this.getBoolean(KEY_SHOULD_RELOAD_MY_REWARD_SECTION)
        set(shouldClearCatalogueStore) {
            this.putValue(KEY_SHOULD_RELOAD_MY_REWARD_SECTION, shouldClearCatalogueStore)
        }

    var isUjOptimizationUrlFlow: Boolean
        get() = this.getBoolean(KEY_IS_UJ_OPTIMIZATION_URL_FLOW)
        set(isUjOptimizationUrlFlow) {
            this.putValue(KEY_IS_UJ_OPTIMIZATION_URL_FLOW, isUjOptimizationUrlFlow)
        }
}
