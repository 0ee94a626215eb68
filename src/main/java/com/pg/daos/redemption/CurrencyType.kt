/*
 * Pairs each currency constant with an identical uppercase string value.
 */
package com.pg.daos.redemption

enum class CurrencyType(var value: String) {
    CASH("CASH"),
    POINTS("POINTS")
}
