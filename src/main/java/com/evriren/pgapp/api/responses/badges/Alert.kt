/*
 * Describes one alert whose strings default to empty and numbers to zero, so omitted arguments
 * need no null checks, though each string may still be set to null explicitly.
 */
package com.evriren.pgapp.api.responses.badges

data class Alert(
    val action: String? = "",
    val alert: Boolean = false,
    val code: String? = "",
    val description: String? = "",
    val id: String? = "",
    val imageActive: String? = "",
    val milestone: Int = 0,
    val name: String? = "",
    val order: Int = 0,
    val priority: Int = 0,
    val title: String? = "",
    val unlocked: Boolean = false,
    val variant: String? = "",
    val dismissTimer: Int = 0
)
