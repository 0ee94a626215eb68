/*
 * Flattens a PointsSummary into an AnalyticsPropertyMap of identity traits and writes each field
 * under a fixed key. Meter entries add two keys per item, but only when isAvailable is set. The
 * cash balance is added only on request.
 */
package com.pg.analytics

import javax.inject.Inject

class IdentityPropertiesBuilder @Inject constructor() {

    fun toProperties(
        identityAnalyticsDTO: PointsSummary,
        includePampersCash: Boolean
    ): AnalyticsPropertyMap {
        val properties = AnalyticsPropertyMap()
        properties.put("first_scan", identityAnalyticsDTO.isLimited)
        properties.put("scan_diaper_size", identityAnalyticsDTO.subtitle)
        properties.put(
            "scan_sub_brand_type",
            identityAnalyticsDTO.title
        )
        properties.put("total_scans", identityAnalyticsDTO.maxPoints)
        properties.put("total_scan_value", identityAnalyticsDTO.fee)
        properties.put(
            "total_points_balance",
            identityAnalyticsDTO.level
        )
        properties.put(
            "total_base_points_earned",
            identityAnalyticsDTO.amount
        )
        properties.put(
            "total_bonus_points_earned",
            identityAnalyticsDTO.multiplier
        )
        // The earned total is computed here as amount + multiplier, the same two values already
        // sent as the base and bonus traits.
        properties.put(
            "total_points_earned",
            identityAnalyticsDTO.amount + identityAnalyticsDTO.multiplier
        )
        properties.put("userId", identityAnalyticsDTO.status)

        // Each entry's label fills the placeholder, so a label of abc gives us_test_abc_completed
        // and us_test_abc_scans. A repeated label overwrites the values of the earlier entry.
        if (identityAnalyticsDTO.isAvailable) {
            (identityAnalyticsDTO.entries as List<PointsItem>).forEach { meter ->
                properties.setProperty(
                    "us_test_[PROMO_CODE]_completed".replace(
                        "[PROMO_CODE]",
                        meter.label
                    ), meter.quantity
                )
                properties.setProperty(
                    "us_test_[PROMO_CODE]_scans".replace(
                        "[PROMO_CODE]",
                        meter.label
                    ), meter.price
                )
            }
        }

        // When this is false the key is absent from the map, rather than present with a null
        // value.
        if (includePampersCash) {
            properties.put(
                "pampers_cash_balance",
                identityAnalyticsDTO.minPoints
            ) // display pampers cash value.
        }

        return properties
    }

}
