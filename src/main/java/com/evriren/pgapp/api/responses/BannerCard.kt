/*
 * Holds a banner card's image and call-to-action data as mutable strings, each defaulting to
 * empty.
 */
package com.evriren.pgapp.api.responses

data class BannerCard(
    var imageUrl: String = "",
    var ctaDeeplinkText: String = "",
    var ctaDeeplinkUrl: String = "",
    var ctaColor: String = "",
    var ctaKey: String = "",
    var screenToOpen: String = "",
    var cardName: String = "",
    var id: String = ""
)
