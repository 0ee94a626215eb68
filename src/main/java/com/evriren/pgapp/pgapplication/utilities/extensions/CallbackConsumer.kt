package com.evriren.pgapp.pgapplication.utilities.extensions

import io.reactivex.functions.Consumer

/**
 * An Rx consumer that runs [callback] for every item and ignores the item itself, as clicks need.
 */
class CallbackConsumer(private val callback: () -> Unit) : Consumer<Any> {
    override fun accept(item: Any) = callback()
}
