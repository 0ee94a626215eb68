/*
 * Serializable quote text with its icon and author, all required.
 */
package com.evriren.pgapp.api.responses

import java.io.Serializable

data class Quote(
    var icon: String,
    var quote: String,
    var quotedBy: String
): Serializable
