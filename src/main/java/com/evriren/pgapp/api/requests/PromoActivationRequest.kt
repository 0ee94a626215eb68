/*
 * Holds a mutable list of promotion codes; each instance gets its own new empty list by default.
 */
package com.evriren.pgapp.api.requests

data class PromoActivationRequest(var promotionCodes: MutableList<String> = mutableListOf()) {
}
