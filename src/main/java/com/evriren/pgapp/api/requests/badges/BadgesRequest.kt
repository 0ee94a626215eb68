/*
 * Badge list query of locale, user id and variant strings, plus a push notification flag that is
 * false unless set.
 */
package com.evriren.pgapp.api.requests.badges

data class BadgesRequest(
    val locale: String? = "",
    val userId: String? = "",
    val variant: String? = "",
    val pushNotification: Boolean = false
)
