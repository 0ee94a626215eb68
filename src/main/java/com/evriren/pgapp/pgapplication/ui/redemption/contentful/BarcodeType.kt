/*
 * Turns a barcode type string into one of three constants, ignoring case, so "BarcodeWithNumber"
 * yields BARCODE_WITH_NUMBER; any unmatched string yields NONE.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

enum class BarcodeType(val type : String) {
    NONE(""),
    BARCODE_ONLY("barcode"),
    BARCODE_WITH_NUMBER("barcodeWithNumber");
    companion object {
        fun fromType(type: String) : BarcodeType{
            for(typeValue in values()) {
                if(type.equals(typeValue.type, ignoreCase = true)) {
                    return typeValue
                }
            }
            return NONE
        }
    }
}
