/*
 * Groups a feature's settings: two flags, two string lists and a cutoff date kept as text.
 */
package com.evriren.pgapp.api.models.scansuccess

data class TransactionHistoryDetailConfiguration @JvmOverloads constructor(

    val featureEnabled : Boolean = false,
    val nonTrackSKUList : MutableList<String>? = mutableListOf(),
    val promoCodeList : MutableList<String>? = mutableListOf(),
    val popupCutoffDate : String = "",
    val parsedEnabled: Boolean = false,
) {

}
