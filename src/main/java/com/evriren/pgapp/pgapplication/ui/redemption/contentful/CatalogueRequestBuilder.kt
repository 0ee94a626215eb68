/*
 * Builds the nested map payload for a catalogue redemption request from the checkout store's
 * current reward, size and retailer, the device info, the locale, the configured currency and, for
 * physical rewards, a shipping address. buildRequestPayload is the entry point and calls one
 * builder per section. Each builder returns an empty map when its source is null rather than
 * failing. The reward section varies by reward type, and most branches add a distribution id only
 * when the backend catalogue config is enabled. The store is read at call time, so the reward,
 * size and retailer must be set in it before building.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigProvider
import com.evriren.pgapp.api.models.ShippingAddress
import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.api.models.reward.isCashout
import com.evriren.pgapp.api.models.reward.isSweepstakes
import com.evriren.pgapp.api.models.reward.isTypeCoupon
import com.evriren.pgapp.api.models.reward.isTypePack
import com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueCheckoutStore
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements

import javax.inject.Inject

class CatalogueRequestBuilder @Inject constructor(
    private val catalogueConfigurationProvider: CatalogueConfigurationProvider,
    private val catalogueStateFlowData: CatalogueCheckoutStore,
    private val beConfigProvider: CatalogueBeConfigProvider?,
    private val apiUtils: DeviceInfoProvider
) {

    /**
     * The LinkedHashMap keeps keys in insertion order: device, locale, currency, reward, then
     * user. The user key exists only when the selected reward is physical. A null address still
     * adds user, as an empty map.
     */
    fun buildRequestPayload(address: ShippingAddress?): LinkedHashMap<String, Any> {
        val data = LinkedHashMap<String, Any>()
        data["device"] = buildDeviceInfo()
        // A missing locale entry is sent as an empty string rather than being left out.
        data["locale"] = apiUtils.localeMap["locale"] ?: ""
        data["currency"] = catalogueConfigurationProvider.getCatalogueConfiguration().currencyType
        data["reward"] = buildRewardInfo()
        if (catalogueStateFlowData.catalogueReward?.physical == true) {
            data["user"] = buildAddressInfo(address)
        }
        return data
    }

    private fun buildDeviceInfo(): Map<String, Any> {
        val deviceInfo = mutableMapOf<String, Any>()
        // With no device info, the device section is an empty map and all four keys are absent.
        apiUtils.device?.let { device ->
            deviceInfo["adTrackingEnabled"] = device.isAdTrackingEnabled
            deviceInfo["advertisingId"] = device.advertisingId ?: ""
            deviceInfo["id"] = device.id ?: ""
            // The platform falls back to "android" only when the device reports null.
            deviceInfo["platform"] = device.platform ?: "android"
        }
        return deviceInfo
    }

    private fun buildRewardInfo(): Map<String, Any?> {
        val rewardInfo = mutableMapOf<String, Any?>()
        val reward = catalogueStateFlowData.catalogueReward
        val rewardSize = catalogueStateFlowData.catalogueRewardSize
        val retailer = catalogueStateFlowData.selectedRetailer
        if (reward != null) {
            rewardInfo["id"] = reward.id ?: ""
            // Quantity is fixed at 1 whatever the reward.
            rewardInfo["quantity"] = 1
            rewardInfo["physical"] = reward.physical
            //add parameters based on the types of request being made
            when {
                isPhysicalPack(reward) -> {
                    // For a physical pack, fpc and the distribution id come from the selected
                    // size, not the reward. With no size selected, only the base fields are sent.
                    if (rewardSize != null) {

                        rewardInfo["size"] = rewardSize.sizeValue ?: ""
                        rewardInfo["displaySize"] = rewardSize.displaySize ?: ""
                        rewardInfo["diapersCount"] = rewardSize.diaperCount
                        // The distribution id is added only when the provider exists, returns a
                        // catalogue config that it reports enabled, and the size has a
                        // distribution id.
                        beConfigProvider?.getBeConfig()?.catalogue?.also {
                            if (beConfigProvider.isEnabled(it)) {
                                rewardSize.distributionId?.let { distributionId ->
                                    rewardInfo["distributionId"] = distributionId.toInt()
                                }
                            }
                        }
                        rewardInfo["fpc"] = rewardSize.fpc ?: ""
                    }
                }
                isPhysicalCoupon(reward) -> {
                    rewardInfo["fpc"] = reward.fpc ?: ""
                    putDistributionId(reward, rewardInfo)
                }
                isSweepstakesReward(reward) -> {
                    rewardInfo["fpc"] = reward.fpc ?: ""
                    putDistributionId(reward, rewardInfo)
                }
                isCashoutReward(reward) -> {
                    putDistributionId(reward, rewardInfo)
                    rewardInfo["fpc"] = reward.fpc ?: ""
                }
                isDigitalCoupon(reward) -> {
                    rewardInfo["fpc"] = reward.fpc ?: ""
                    // Unlike the other branches, the digital coupon branch takes its distribution
                    // id from the selected retailer and ignores the backend config. A null or
                    // empty id is sent as 0. Without a retailer, only fpc is added.
                    if (retailer != null) {
                        val distributionId = retailer.distributionId
                        rewardInfo["distributionId"] =
                            if (!distributionId.isNullOrEmpty()) distributionId.toInt() else 0
                        rewardInfo["retailerId"] = retailer.retailerId ?: ""
                    }

                }
            }
        }
        return rewardInfo
    }

    private fun isCashoutReward(reward: CatalogueReward): Boolean = reward.isCashout()


    private fun isDigitalCoupon(reward: CatalogueReward): Boolean =
        (!reward.physical && reward.isTypeCoupon())

    private fun isPhysicalCoupon(reward: CatalogueReward): Boolean =
        reward.physical && reward.isTypeCoupon()

    private fun isPhysicalPack(reward: CatalogueReward) =
        reward.physical && reward.isTypePack()

    private fun isSweepstakesReward(reward: CatalogueReward) =
        reward.isSweepstakes()

    /**
     * Uses only the first entry in reward.distributions. Nothing is written when the provider or
     * its catalogue config is missing, when the config is disabled, when the list is null or
     * empty, or when that first id is null.
     */
    private fun putDistributionId(reward: CatalogueReward, rewardInfo: MutableMap<String, Any?>) {
        beConfigProvider?.getBeConfig()?.catalogue?.also {
            val distributions = reward.distributions
            if (beConfigProvider.isEnabled(it) && distributions != null && distributions.hasElements()) {
                distributions.first().distributionId?.let { distributionId ->
                    rewardInfo["distributionId"] = distributionId.toInt()
                }
            }
        }
    }

    /**
     * Every field that is present is sent as a string, with null turned into "". addressLineThree
     * is always "", and a null address yields an empty map.
     */
    private fun buildAddressInfo(address: ShippingAddress?): Map<String, Any?> {
        val addressInfo: MutableMap<String, Any?> = mutableMapOf()
        address?.let {
            addressInfo["addressLineOne"] = it.addressLineOne ?: ""
            addressInfo["addressLineTwo"] = it.addressLineTwo ?: ""
            addressInfo["addressLineThree"] = ""
            addressInfo["city"] = it.city ?: ""
            addressInfo["firstName"] = it.firstName ?: ""
            addressInfo["lastName"] = it.lastName ?: ""
            addressInfo["phone"] = it.phone ?: ""
            addressInfo["zip"] = it.zip ?: ""
            addressInfo["state"] = it.state ?: ""
        }
        return addressInfo
    }

}
