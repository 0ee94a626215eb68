/*
 * Holds a retailer's name, url and iconUrl, each nullable and null by default.
 */
package com.evriren.pgapp.api.responses

data class Retailers(var name: String? = null, var url: String? = null, var iconUrl: String? = null)
