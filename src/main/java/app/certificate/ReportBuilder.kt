/*
 * Collects JsonWriter entries in insertion order and has each one write into a single new
 * JSONObject; because the shown entries use put, a later entry with the same key replaces an
 * earlier one.
 */
package app.certificate

import org.json.JSONObject
import java.util.LinkedHashSet

class ReportBuilder {
    @JvmField
    val items: MutableSet<JsonWriter> = LinkedHashSet()

    fun add(writer: JsonWriter) {
        items.add(writer)
    }

    fun build(): JSONObject? {
        // A builder with no entries yields null, and ItemSetEntry leaves such builders out.
        if (items.isEmpty()) {
            return null
        }

        val result = JSONObject()
        items.forEach { it.writeTo(result) }
        return result
    }
}
