package com.evriren.pgapp.pgapplication.ui.story.extended_card

/**
 * Every field is nullable. The manager passes each one through coalesceNullable before use.
 */
data class ExtendedCardPlayerData(
    val brazeCampaignId: String?,
    val mediaSessionId: String?,
    val mediaType: String?,
    val mediaSize: String?,
)
