/*
 * Holds a nullable package name, points count and id.
 */
package com.evriren.pgapp.api.responses

data class Packages(var `package`: String? = null,var points: Int? = null,var id: String? = null)
