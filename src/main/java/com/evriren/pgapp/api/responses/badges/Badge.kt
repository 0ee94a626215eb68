/*
 * Describes one badge with Alert's fields except dismissTimer, plus three call-to-action fields;
 * strings default to empty and numbers to zero, yet each string may still hold null.
 */
package com.evriren.pgapp.api.responses.badges

data class Badge(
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
    val ctaText: String? = "",
    val ctaDeeplinkUrl: String? = "",
    val ctaEvent: String? = ""
)
