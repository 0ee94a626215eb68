/*
 * Maps the home feed ordering config strings to enum entries.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed

enum class HomeFeedParentingOrder(val configValue: String){

    PARENTING_HOME_FEED_ORDER_CONTROL_GROUP("parenting_homefeed_order_control"),
    PARENTING_HOMEFEED_ORDER_VARIANT_A("parenting_homefeed_order_a"),
    PARENTING_HOMEFEED_ORDER_VARIANT_B("parenting_homefeed_order_b"),
    PARENTING_HOMEFEED_ORDER_VARIANT_C("parenting_homefeed_order_c");

    companion object HomeFeedParentingOrderCompanion{

        /**
         * The match is exact and case-sensitive. An unknown or empty value falls back to the
         * control group, so the lookup never returns null.
         */
        fun findByConfigValue(configValue: String): HomeFeedParentingOrder {

            val parentingHubEntry = values().find { it.configValue == configValue }

            return parentingHubEntry ?: PARENTING_HOME_FEED_ORDER_CONTROL_GROUP
        }
    }
}
