/*
 * Holds pinning settings: an enable flag, a block-user flag, two SSLPK values with start and
 * expiry strings, and a host name; everything except the host name defaults to off or empty.
 */
package com.evriren.pgapp.api.models

data class SSLPinningConfiguration(
    val EnableSSLPinning: Boolean = false,
    val PKExpiryDate1: String = "",
    val PKExpiryDate2: String = "",
    val PKStartDate1: String = "",
    val PKStartDate2: String = "",
    val SSLBlockUser: Boolean = false,
    val SSLPK1: String = "",
    val SSLPK2: String = "",
    val hostName: String = "uat.app.example"
)
