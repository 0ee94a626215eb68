/*
 * Holds a PayPal error as a type plus an optional payload. ofDialog makes a DIALOG error with no
 * data, and of wraps any data as a DEFAULT error.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

data class PayPalError(val type: ErrorType,
                       val data: Any?) {

    enum class ErrorType {
        DIALOG, DEFAULT
    }

    companion object Factory {
        @JvmStatic
        fun ofDialog(): PayPalError {
            return PayPalError(ErrorType.DIALOG, null)
        }

        @JvmStatic
        fun of(data: Any?): PayPalError {
            return PayPalError(ErrorType.DEFAULT, data)
        }
    }
}
