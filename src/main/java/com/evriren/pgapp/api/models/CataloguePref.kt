/*
 * Serializable pair of a nullable retailer and state, both null by default.
 */
package com.evriren.pgapp.api.models

import java.io.Serializable

data class CataloguePref(var retailer: String? = null, var state: String? = null) : Serializable
