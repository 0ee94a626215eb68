/*
 * Writes an int array into a JSONObject as one JSON array under a fixed key, keeping element
 * order.
 */
package app.certificate

import app.textcodec.TextCodec
import org.json.JSONArray
import org.json.JSONObject

class IntArrayEntry(@JvmField val values: IntArray) : JsonWriter {
    override fun writeTo(obj: JSONObject) {
        val array = JSONArray()
        for (value in values) {
            array.put(value)
        }
        // JSONObject.put replaces any value already under this key.
        obj.put(TextCodec.toText(TextCodec.fromHex("8B97C050F4AFC2CFFFC37373FBF068B14E7AAF6F1A")), array)
    }
}
