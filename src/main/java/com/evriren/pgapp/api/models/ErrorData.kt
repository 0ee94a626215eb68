/*
 * Pairs an error type with a data string.
 */
package com.evriren.pgapp.api.models

import java.io.Serializable

/**
 * Java-serializable, with data defaulting to "0".
 */
data class ErrorData(
    var type: String = "",
    var data: String = "0"
) : Serializable
