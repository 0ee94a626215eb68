/*
 * Divides a Long by a divisor, floors the quotient to a DecimalFormat pattern and returns it as a
 * Float for the RoundingHelper interface. roundOff formats with root-locale symbols, turns commas
 * into dots through replaceComma and parses the text back. A zero number, or any format or parse
 * failure, gives 0f.
 */
package com.evriren.pgapp.pgapplication.ui

import com.evriren.pgapp.common.logger.Logger
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject

class CurrencyFormatter @Inject constructor() : RoundingHelper {
    override fun roundOff(number: Long, pattern: String, divisionBy: Float): Float {
        var newNumberInDecimal = 0f

        if (number != 0L) {
            try {
                val decimalFormat = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ROOT))
                decimalFormat.roundingMode = RoundingMode.FLOOR
                // Long divided by Float is float division. For example, number 1234, pattern "0.0"
                // and divisionBy 100f give 12.34, floored to "12.3". FLOOR goes toward negative
                // infinity, so -12.34 becomes "-12.4".
                val newText = decimalFormat.format(number / divisionBy)
                // toFloat needs ASCII digits and a dot as the decimal separator, so the format
                // uses root-locale symbols.
                val newText2 = newText.replaceComma()
                newNumberInDecimal = newText2.toFloat()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                Logger.error("IllegalArgumentException", Unit)
            }
        }

        return newNumberInDecimal
    }

    private fun String.replaceComma(): String {
        var newText = this
        if (this.contains(","))
            newText = this.replace(",", ".")
        return newText

    }
}
