package com.evriren.pgapp.pgapplication.productcode

/**
 * Product code validation rules manager
 */
abstract class ProductCodeRules {

    /**
     * A return of 0 means "use the default", so a rule of length 0 cannot be expressed.
     */
    abstract fun codeMaxLength(): Int
    /**
     * For example, an empty return resolves to ^[a-zA-Z0-9]{10,16}$, which accepts 10 to 16 ASCII
     * letters or digits.
     */
    abstract fun codeValidationRegex(): String

    // returning default if zero length
    val resolvedMaxLength: Int
        get() = codeMaxLength().takeIf { it != 0 } ?: 16

    // returning default regex if empty
    val resolvedValidationRegex: String
        get() = codeValidationRegex().takeIf { it.isNotEmpty() }
            ?: "^[a-zA-Z0-9]{10,16}$"

    companion object
}
