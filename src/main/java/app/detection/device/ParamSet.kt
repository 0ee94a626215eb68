/*
 * Holds a name with an optional string array and gives it value equality: two instances are equal
 * when their names match and their arrays match element by element, or are both null.
 */
package app.detection.device

import app.textcodec.TextCodec

class ParamSet(
    @JvmField val name: String,
    @JvmField val values: Array<String>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParamSet) return false
        if (name != other.name) return false
        if (!values.contentEquals(other.values)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null array adds 0, which matches equals, where two null arrays compare equal.
        result = 31 * result + (values?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return TextCodec.decodeString("B384DC66F4BCC2C3A5C8467BEDB9") + name + TextCodec.xorDecode(
            TextCodec.hexToBytes("CFD6C577FDBBD387")
        ) + values.contentToString() + ")"
    }
}
