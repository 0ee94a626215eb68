/*
 * Defines literal bracketed placeholder tokens for order and reward ids.
 */
package com.evriren.pgapp.api.bereinvention.endpoints

class PlaceHolderConstant {
    companion object {

        const val order_id: String = "[order_id]"
        const val reward_id: String = "[reward_id]"
    }
}
