/*
 * Wraps a single Home settings object whose fields all have defaults, so
 * ActionCardsConfiguration() needs no arguments.
 */
package com.evriren.pgapp.api.models.actioncards

data class ActionCardsConfiguration(
        val home: Home = Home(),
) {
    data class Home(
            val variant: String = "CONTROL_GROUP",
            val autoRotateDuration: Long = 1000L,
            val cardType: String = "",
            val isEnabled: Boolean = false,
            val isApiCallAllowed: Boolean = false,
    )

}
