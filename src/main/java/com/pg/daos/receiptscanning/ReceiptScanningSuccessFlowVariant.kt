/*
 * Three success-flow variants. value() upper-cases the name with Locale.ROOT, so the result does
 * not depend on the device locale.
 */
package com.pg.daos.receiptscanning

import java.util.Locale

enum class ReceiptScanningSuccessFlowVariant {
    RETENTION_VARIANT,
    REDEMPTION_VARIANT,
    CONTROL_GROUP;

    fun value(): String = name.uppercase(Locale.ROOT)
}
