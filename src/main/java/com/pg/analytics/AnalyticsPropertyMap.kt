/*
 * Mutable string-keyed map of analytics traits; setProperty is a plain put.
 */
package com.pg.analytics

class AnalyticsPropertyMap : HashMap<String, Any?>() {

    fun setProperty(key: String, value: Any?) {
        this.put(key, value)
    }
}
