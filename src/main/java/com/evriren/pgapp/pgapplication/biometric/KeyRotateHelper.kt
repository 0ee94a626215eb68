package com.evriren.pgapp.pgapplication.biometric

import javax.inject.Inject

class KeyRotateHelper @Inject constructor() {

    companion object

    /**
     * Regular expression used to match the key-name suffix:
     * foo_1 => "_1" => group(0)
     **/
    private val suffixPattern = Regex("_[0-9]+$")
    /**
     * key-name schema:
     * <base-key-name>_<version>
     *
     * foo_0 => base-key-name=foo, version = 0
     * foo => base-key-name=foo, version = 0 (defaults to zero when no suffix is specified)
     */
    private fun parseKeyVersion(keyName: String): Int {
        return try {
            // Reads the digits after the last underscore. A suffix that overflows Int, e.g.
            // "_99999999999", falls back to 0.
            keyName.substring(keyName.lastIndexOf("_") + 1, keyName.length).toInt()
        } catch (e: Exception) {
            0
        }
    }

    private fun formatVersionSuffix(version: Int): String {
        return String.format("_%d", version)
    }

    fun rotateKeyName(keyName: String): String {
        // "foo_3" becomes "foo_4" and "foo" becomes "foo_0". "foo_bar" has no numeric suffix and
        // becomes "foo_bar_0".
        return if (keyName.contains(suffixPattern)) {
            val updatedVersion = parseKeyVersion(keyName) + 1
           suffixPattern.replace(keyName, formatVersionSuffix(updatedVersion))
        } else {
            keyName + formatVersionSuffix(0)
        }
    }
}
