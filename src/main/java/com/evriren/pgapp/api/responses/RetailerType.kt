/*
 * Two retailer kinds, each carrying its lowercase string value.
 */
package com.evriren.pgapp.api.responses

enum class RetailerType(var value: String) {
    ONLINE("online"), STORE("store")
}
