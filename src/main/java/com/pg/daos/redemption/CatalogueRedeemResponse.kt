/*
 * Wraps exactly one analytics record, which is required and never null.
 */
package com.pg.daos.redemption

data class CatalogueRedeemResponse(
    var analytics: CatalogueRedeemAnalytics
)
