/*
 * Holds a nullable list of Error objects, empty by default.
 */
package com.evriren.pgapp.api.responses

data class MultipleAccountsErrorResponse(var errors:List<Error>? = emptyList())
