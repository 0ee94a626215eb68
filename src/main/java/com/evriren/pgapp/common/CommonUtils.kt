package com.evriren.pgapp.common

import android.util.Patterns
import java.text.NumberFormat
import java.util.Locale

/**
 * An amount of points or money as the device's locale groups it, with at most two decimals,
 * e.g. 1500.0 gives "1,500" in English and "1 500" in Polish.
 */
fun formatAmount(amount: Number): String {
    val format = NumberFormat.getNumberInstance(Locale.getDefault())
    format.maximumFractionDigits = 2
    return format.format(amount)
}

@JvmName("formatAmountOf")
fun Number.formatAmount(): String = formatAmount(this)

/**
 * True for a web address (http, https or a bare host); null and blank are not.
 */
fun String?.isValidUrl(): Boolean = !isNullOrBlank() && Patterns.WEB_URL.matcher(this).matches()

object CommonUtils {
    fun formatAmount(amount: Number): String = amount.formatAmount()

    fun isValidUrl(url: String?): Boolean = url.isValidUrl()
}
