package app.security

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import app.textcodec.TextCodec
import com.zallador.talsec_security.security.FullNatives
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import java.util.zip.CRC32
import org.json.JSONException
import org.json.JSONObject

/**
 * Utility for configuration file I/O and payload transformation.
 * Handles assets, preferences, checksums, version comparison, and payload decoding.
 */
object PayloadCodec {

    // XOR key applied to the natively processed payload (placeholder value)
    @JvmField
    val xorKey = ByteArray(64)

    init {
        // Load the native library
        System.loadLibrary(TextCodec.decodeString(""))
    }

    /**
     * Reads a string value from SharedPreferences.
     *
     * @param context An Android Context to access preferences.
     * @param preferenceName The name of the SharedPreferences file, also used as the key.
     * @return The stored string value, or the built-in default if not present.
     */
    @JvmStatic
    fun readPreference(context: Context, preferenceName: String): String? {
        val sharedPrefs: SharedPreferences = context.getSharedPreferences(preferenceName, 0)
        return sharedPrefs.getString(preferenceName, TextCodec.xorDecode(TextCodec.hexToBytes("")))
    }

    /**
     * Writes a string value to SharedPreferences.
     *
     * @param context An Android Context.
     * @param value The string value to store.
     * @param preferenceName The name of the SharedPreferences file, also used as the key.
     */
    @JvmStatic
    fun writePreference(context: Context, value: String, preferenceName: String) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(preferenceName, 0).edit()
        editor.putString(preferenceName, value)
        editor.apply()
    }

    /**
     * Reads the content of an asset file, choosing one of two asset names
     * depending on a comparison of two built-in constants.
     *
     * @param context An Android Context.
     * @param mainAssetName File name used when the constants match.
     * @param testAssetName File name used when the constants differ.
     * @return The file content as a string.
     * @throws ConfigException If the asset cannot be opened or read.
     */
    @JvmStatic
    @Throws(ConfigException::class)
    fun readAsset(context: Context, mainAssetName: String, testAssetName: String): String {
        val assetFileName = if (!TextCodec.xorDecode(TextCodec.hexToBytes("")).equals(TextCodec.xorDecode(TextCodec.hexToBytes("")), ignoreCase = true)) testAssetName else mainAssetName
        try {
            context.assets.open(assetFileName).use { inputStream ->
                return BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8)).readText()
            }
        } catch (ioe: Exception) {
            throw ConfigException(TextCodec.xorDecode(TextCodec.hexToBytes("")), ioe)
        }
    }

    /**
     * Verifies that the first four bytes of the checksum, read little-endian,
     * match the CRC32 of the payload string followed by the content bytes.
     *
     * @param encodedPayload The payload string.
     * @param content The content bytes.
     * @param expectedChecksum The expected checksum bytes.
     * @throws ConfigException If checksum verification fails.
     */
    @JvmStatic
    @Throws(ConfigException::class)
    fun verifyChecksum(encodedPayload: String?, content: ByteArray, expectedChecksum: ByteArray?) {
        if (expectedChecksum == null || encodedPayload == null) {
            throw ConfigException(TextCodec.xorDecode(TextCodec.hexToBytes("")))
        }
        try {
            val crc = CRC32()
            crc.update(encodedPayload.toByteArray(StandardCharsets.UTF_8))
            crc.update(content)
            val computedChecksum = crc.value

            val prefix = ByteArray(8)
            System.arraycopy(expectedChecksum, 0, prefix, 0, 4)
            val bb = ByteBuffer.allocate(8)
            bb.order(ByteOrder.LITTLE_ENDIAN)
            bb.put(prefix)
            bb.flip()

            val expectedValue = bb.long
            if (computedChecksum != expectedValue) {
                throw ConfigException(TextCodec.xorDecode(TextCodec.hexToBytes("")))
            }
        } catch (e: Exception) {
            throw ConfigException(TextCodec.xorDecode(TextCodec.hexToBytes("")))
        }
    }

    /**
     * Compares the first three numeric parts of two version strings.
     *
     * @param configVersion The version to check.
     * @param cachedVersion The currently cached/stored version.
     * @return True if configVersion is greater than cachedVersion, false otherwise.
     * @throws ConfigException If the version format is invalid.
     */
    @JvmStatic
    fun isNewerVersion(configVersion: String, cachedVersion: String): Boolean {
        TextCodec.xorDecode(TextCodec.hexToBytes(""))
        TextCodec.xorDecode(TextCodec.hexToBytes(""))
        TextCodec.xorDecode(TextCodec.hexToBytes(""))

        val newParts = configVersion.split(TextCodec.xorDecode(TextCodec.hexToBytes("")))
        val cachedParts = cachedVersion.split(TextCodec.xorDecode(TextCodec.hexToBytes("")))

        if (newParts.size < 3 || cachedParts.size < 3) {
            TextCodec.xorDecode(TextCodec.hexToBytes(""))
            TextCodec.xorDecode(TextCodec.hexToBytes(""))
            throw ConfigException(TextCodec.xorDecode(TextCodec.hexToBytes("")))
        }

        for (i in 0..2) {
            val newNum = newParts[i].toIntOrNull()
                ?: run {
                    val msg = TextCodec.xorDecode(TextCodec.hexToBytes(""))
                    TextCodec.xorDecode(TextCodec.hexToBytes(""))
                    TextCodec.xorDecode(TextCodec.hexToBytes(""))
                    throw ConfigException(msg + configVersion)
                }
            val cachedNum = cachedParts[i].toIntOrNull()
                ?: run {
                    val msg = TextCodec.xorDecode(TextCodec.hexToBytes(""))
                    TextCodec.xorDecode(TextCodec.hexToBytes(""))
                    TextCodec.xorDecode(TextCodec.hexToBytes(""))
                    throw ConfigException(msg + cachedVersion)
                }
            if (newNum > cachedNum) {
                return true
            } else if (newNum < cachedNum) {
                return false
            }
        }
        return false
    }

    /**
     * Full decoding routine for payload:
     * 1. Decode base64
     * 2. Parse JSON structure with two base64 fields
     * 3. Parse the first field as a nested JSON object with two more base64 fields
     * 4. Pass the four parts to the native routine
     * 5. Apply the XOR key to the result
     *
     * @param encodedPayload Base64 payload string
     * @return The final raw payload bytes
     * @throws ConfigException If decoding fails
     */
    @JvmStatic
    @Throws(ConfigException::class)
    fun decodePayload(encodedPayload: String): ByteArray {
        return try {
            val decodedBytes = decodeBase64(encodedPayload)
            val jsonString = String(decodedBytes, StandardCharsets.UTF_8)
            val jsonObject = JSONObject(jsonString)

            // Extract fields
            val l1Bytes = decodeBase64(jsonObject.getString(TextCodec.xorDecode(TextCodec.hexToBytes(""))))
            val t1Bytes = decodeBase64(jsonObject.getString(TextCodec.xorDecode(TextCodec.hexToBytes(""))))

            // The first field holds a nested JSON object
            val l1String = String(l1Bytes, StandardCharsets.UTF_8)
            val l1Json = JSONObject(l1String)

            val l2Bytes = decodeBase64(l1Json.getString(TextCodec.xorDecode(TextCodec.hexToBytes(""))))
            val t2Bytes = decodeBase64(l1Json.getString(TextCodec.xorDecode(TextCodec.hexToBytes(""))))

            // Native processing of the four parts
            val finalPayload = FullNatives.a_4.y(
                l1Bytes, t1Bytes,
                l2Bytes, t2Bytes
            )

            // Apply the XOR key
            xorWithKey(finalPayload)
        } catch (e: JSONException) {
            throw ConfigException(TextCodec.xorDecode(TextCodec.hexToBytes("")), e)
        } catch (iae: IllegalArgumentException) {
            throw ConfigException(TextCodec.xorDecode(TextCodec.hexToBytes("")), iae)
        }
    }

    /**
     * Decodes a Base64 string into a byte array.
     *
     * @param input The Base64 encoded string
     * @return The decoded byte array
     */
    fun decodeBase64(input: String): ByteArray {
        return Base64.decode(input, Base64.NO_WRAP)
    }

    /**
     * Applies a repeating XOR key to transform the final payload.
     *
     * @param data The raw payload bytes to decode
     * @return The decoded byte array
     * @throws ConfigException If data is null/empty
     */
    @Throws(ConfigException::class)
    fun xorWithKey(data: ByteArray?): ByteArray {
        if (data == null || data.isEmpty()) {
            throw ConfigException(TextCodec.decodeString(""))
        }
        val result = ByteArray(data.size)
        for (i in data.indices) {
            result[i] = (data[i].toInt() xor xorKey[i % xorKey.size].toInt()).toByte()
        }
        return result
    }
}
