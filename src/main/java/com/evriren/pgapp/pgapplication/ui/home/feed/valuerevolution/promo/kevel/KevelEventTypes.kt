/*
 * Top-level helpers that turn event types into code arrays and names into event types.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.kevel

fun toCodes(array: Array<KevelEventType>): IntArray = array.map { it.code }.toIntArray()

fun toKevelEventType(value: String): KevelEventType? = KevelEventType.fromName(value)
