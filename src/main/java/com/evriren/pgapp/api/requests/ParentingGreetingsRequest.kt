/*
 * Immutable data class that wraps only a locale string.
 */
package com.evriren.pgapp.api.requests

data class ParentingGreetingsRequest(val locale: String)
