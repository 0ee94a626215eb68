/*
 * Mutable string-keyed map of event properties; setProperty is a plain put.
 */
package com.pg.analytics

class EventPropertyMap : HashMap<String, Any?>() {

    @Suppress("WeakerAccess")
    fun setProperty(key: String, value: Any?) {
        this.put(key, value)
    }
}
