/*
 * Pairs a field name with its numeric position in an ordering.
 */
package com.pg.daos.redemption

data class FieldsOrder(
    var name: String,
    var orderId: Int
)
