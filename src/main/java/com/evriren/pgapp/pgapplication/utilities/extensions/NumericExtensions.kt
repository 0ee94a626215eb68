/*
 * Names the compiled class NumericExtensionCalls. Without this name, Kotlin would name it
 * NumericExtensionsKt, the same as the class in this package that these functions call. Only
 * longOrZero and floatOrZero compute their results here.
 */
@file:JvmName("NumericExtensionCalls")

package com.evriren.pgapp.pgapplication.utilities.extensions

/**
 * The Kotlin call forms (extensions and the shared version values) of [NumericExtensionsKt] and
 * [FloatExtensionsKt], which hold the logic.
 */

fun Int?.intOrZero(): Int = NumericExtensionsKt.intOrZero(this)

fun Int.isZero(): Boolean = NumericExtensionsKt.isZero(this)

fun Int.isOne(): Boolean = NumericExtensionsKt.isOne(this)

fun Int.isEven(): Boolean = NumericExtensionsKt.isEven(this)

fun Int.plusOne(): Int = NumericExtensionsKt.plusOne(this)

fun Long.secondsToMillis(): Long = NumericExtensionsKt.secondsToMillis(this)

fun Double.roundDown(decimalPlaces: Int = 2): Double = NumericExtensionsKt.roundDown(this, decimalPlaces)

/**
 * The top-level function and the Int? extension below would both compile to a static
 * firstNonNullInt taking two Integers, so this one gets another JVM name.
 */
@JvmName("firstNonNullIntOf")
fun firstNonNullInt(valueA: Int?, valueB: Int? = null): Int = NumericExtensionsKt.firstNonNullInt(valueA, valueB)

fun Int?.firstNonNullInt(valueB: Int? = null): Int = NumericExtensionsKt.firstNonNullInt(this, valueB)

fun Float?.firstNonNull(valueB: Float? = null): Float = FloatExtensionsKt.firstNonNullFloat(this, valueB)

/**
 * No value is held here; both accessors go to NumericExtensionsKt.
 */
var configVersion: Int
    get() = NumericExtensionsKt.getConfigVersion()
    set(version) = NumericExtensionsKt.setConfigVersion(version)

fun setCurrentVersion(version: Int) = NumericExtensionsKt.setCurrentVersion(version)

fun Long?.longOrZero(): Long = this ?: 0L

fun Float?.floatOrZero(): Float = this ?: 0f
