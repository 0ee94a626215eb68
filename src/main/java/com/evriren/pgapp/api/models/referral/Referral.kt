/*
 * Holds two referral flags and a referrer string; being Serializable lets Java object
 * serialization accept it.
 */
package com.evriren.pgapp.api.models.referral

import java.io.Serializable

data class Referral(var referred: Boolean = false,
                    var scanned: Boolean = false,
                    var referredBy : String = "") : Serializable
