/*
 * Holds one scan entry's title, description, icon URL, integer scan value and completion flag.
 */
package com.evriren.pgapp.api.responses

import androidx.annotation.Keep

@Keep
data class Scan(

	var completed: Boolean = false,

	var description: String? = "",

	var iconUrl: String? = "",

	var scan: Int = 0,

	var title: String? = "",
)
