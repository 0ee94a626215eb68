/*
 * Produces signed request parameters: a salt built from timestamps and a random number is signed
 * with the provider's platform key using HMAC-SHA256, then hex-encoded.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge.common

import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHost
import com.evriren.pgapp.pgapplication.ui.home.feed.CrossPlatformConfigProvider
import java.util.HashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

/**
 * Each byte becomes two lowercase hex characters; for example 0xAB gives v = 171, 171 ushr 4 = 10
 * → 'a', 171 and 0x0F = 11 → 'b'.
 */
private fun BridgeHost.toHex(bytes: ByteArray): String {
    val hexArray = "0123456789abcdef".toCharArray()
    val hexChars = CharArray(bytes.size * 2)
    for (i in bytes.indices) {
        // Masking with 0xFF turns a signed byte such as -1 into 255, so the shifted index stays
        // within 0..15.
        val v = bytes[i].toInt() and 0xFF
        hexChars[i * 2] = hexArray[v ushr 4]
        hexChars[i * 2 + 1] = hexArray[v and 0x0F]
    }
    return String(hexChars)
}

/**
 * Any failure while signing is printed and gives an empty signature rather than an exception.
 */
private fun BridgeHost.computeSignature(salt: String, platformKey: String): String {
    return try {
        val keyBytes = platformKey.toByteArray(Charsets.UTF_8)
        val msgBytes = salt.toByteArray(Charsets.UTF_8)
        toHex(hmacSha256(keyBytes, msgBytes))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

private fun BridgeHost.hmacSha256(keyBytes: ByteArray, messageBytes: ByteArray): ByteArray {
    val sha256_HMAC = Mac.getInstance("HmacSHA256")
    val secretKey = SecretKeySpec(keyBytes, "HmacSHA256")
    sha256_HMAC.init(secretKey)
    return sha256_HMAC.doFinal(messageBytes)
}

// The salt is built from the current time, the expiry time and a random number; it is signed with the platform key.
private fun BridgeHost.buildSignedParams(provider: CrossPlatformConfigProvider): HashMap<String, String> {
    val currentTimeMillis = System.currentTimeMillis()
    val expiryTime = currentTimeMillis + provider.signatureExpiryTime

    val params = HashMap<String, String>()
    // Example: at 1000 ms with an expiry offset of 5000 the salt is "10006000-" followed by a
    // random value from 1000 up to 9,999,999.
    val salt = "$currentTimeMillis$expiryTime-${Random.nextInt(1000, 10_000_000)}"
    val signatures = computeSignature(salt, provider.platformKey)
    params["salt"] = salt
    params["signatures"] = signatures

    return params
}

fun BridgeHost.getSignedParams(): Map<String, String> {
    return buildSignedParams(crossPlatformViewModel.crossPlatformConfigurationProvider)
}
