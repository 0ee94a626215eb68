/*
 * Builds each ReportBuilder in a set into a JSONObject and writes the results into another
 * JSONObject as one array under a fixed key.
 */
package app.certificate

import app.textcodec.TextCodec
import org.json.JSONArray
import org.json.JSONObject

class ItemSetEntry(@JvmField val items: kotlin.collections.Set<ReportBuilder?>?) : JsonWriter {
    override fun writeTo(obj: JSONObject) {
        val array = JSONArray()
        val localItems = items
        // A null set still writes an empty array under the key.
        if (localItems != null) {
            for (item in localItems) {
                val built = item?.build()
                // Null items are skipped, and so are builders with no entries, whose build returns
                // null.
                if (built != null) {
                    array.put(built)
                }
            }
        }
        obj.put(TextCodec.toText(TextCodec.fromHex("8E97DF61F0BCD3EAECC54C77EFE172")), array)
    }
}
