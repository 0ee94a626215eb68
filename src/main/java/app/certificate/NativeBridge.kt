/*
 * Passes six strings to a native call and returns the byte array it gives back; only the first
 * string must be non-null.
 */
package app.certificate

import com.zallador.talsec_security.security.Natives

object NativeBridge {
    @JvmStatic
    fun nativeDigest(
        first: String,
        second: String?,
        third: String?,
        fourth: String?,
        fifth: String?,
        sixth: String?
    ): ByteArray {
        val tempArray: ByteArray = Natives.r(first, second, third, fourth, fifth, sixth)
        return tempArray
    }
}
