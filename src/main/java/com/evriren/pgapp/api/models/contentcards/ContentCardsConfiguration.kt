/*
 * Holds one flag for content cards, which is off unless a value is given.
 */
package com.evriren.pgapp.api.models.contentcards

data class ContentCardsConfiguration(
    val isFeatureEnabled: Boolean = false,
)
