/*
 * Pairs a handler function with the key BridgeHost stores and finds it by.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge

data class PendingAction(val key: String, val action: BridgeHandlerFunction) {
    companion object
}
