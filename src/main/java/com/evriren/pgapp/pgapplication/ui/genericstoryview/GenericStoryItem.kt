package com.evriren.pgapp.pgapplication.ui.genericstoryview

import java.io.Serializable

/**
 * One page of a generic story: how long it shows, its image and its call to action.
 */
data class GenericStoryItem(
    val duration: Long,
    val imageUrl: String,
    val deeplinkText: String,
    val deeplinkUrl: String,
    val ctaHexColor: String,
    val cta: GenericStoryCta,
) : Serializable

/**
 * What a tap on a page's call to action reports: its key, the screen it opens and the card's name.
 */
data class GenericStoryCta(
    val ctaKey: String,
    val screenToOpen: String,
    val cardName: String,
) : Serializable
