/*
 * String constants only, reached as EndPointConstant.NAME; being const, they are inlined where
 * they are used.
 */
package com.evriren.pgapp.api.bereinvention

class EndPointConstant {

    companion object{

        /**
         * The bare names, such as "auth", "catalogue" and "donation", have no leading slash,
         * unlike the path fragments that begin with one.
         */
        const val AUTH = "auth"
        const val AUTH_SSA = "/auth/ssa"
        const val AUTH_DELIVERY_ADDRESS = "/auth/delivery-address"
        const val CATALOGUE = "catalogue"
        const val ORDERS = "/orders"
        const val COUPONS_ORDER_ACTIVE = "/coupons/order/active"
        /**
         * The trailing slash lets an order id be appended directly.
         */
        const val COUPONS_ORDERS = "/coupons/order/"
        /**
         * The bracketed part is a placeholder for a reward id and must be replaced before the path
         * is used.
         */
        const val REDEEM = "/redeem/[rewards_id]"
        const val CATALOGUE_REWARDS = "/catalogueRewards"
        const val ORDERS_COUNT = "/orders/count"
        const val REWARDS_PERSONALIZED = "/rewards/personalized"
        const val DONATION = "donation"
        const val BASE_URL = "baseUrl"
        const val END_POINT = "endPoint"
        /**
         * Joined at compile time into "baseUrlcatalogue/apiendPoint". API is declared just above it,
         * because a constant's initializer can read only the constants declared before it.
         */
        const val API = "/api"
        const val  url = BASE_URL + CATALOGUE + API + END_POINT
        const val EU_API_V1 = "/v1"
        const val DONATIONS = "/donations"
        const val USER_ATTRIBUTES = "/user-attributes"
        const val REWARDS = "/rewards"
        /**
         * Bracketed placeholder tokens that are meant to be substituted into path templates.
         */
        const val order_id = "[order_id]"
        const val reward_id = "[reward_id]"
        const val SUBSCRIPTION_KEY = "subscription_key"



    }

}
