/*
 * Models a card response. The "amb" object holds a headline, a card list read from "AMBCards" and
 * two call-to-action text and link pairs. The extension functions report whether each pair is
 * complete.
 */
package com.evriren.pgapp.api.responses

import com.google.gson.annotations.SerializedName

data class ParentingHugCard(
    var title: String? = "",
    var doodleImage: String? = "",
    var deepLinkUrl: String? = "",
    var contentType: String? = "",
    var age: String? = "",
    var version: String? = "",
    var articleId: String? = "",
    var topic: String? = ""
)

data class ParentingHugContent(
    var headline: String? = "",
    @SerializedName("AMBCards")
    var hugCards: List<ParentingHugCard>? = arrayListOf(),
    @SerializedName("cta1Text")
    var primaryCTAText: String? = "",
    @SerializedName("cta1DeepLinkUrl")
    var primaryCTADeepLink: String? = "",
    @SerializedName("cta2Text")
    var secondaryCTAText: String? = "",
    @SerializedName("cta2DeepLinkUrl")
    var secondaryCTADeepLink: String? = ""
)

data class ParentingHugCardResponse(
    @SerializedName("amb")
    var content: ParentingHugContent? = null
)

/**
 * A pair counts as valid only when both its text and its link are non-null and non-empty. For
 * example, text "Read" with a link of "" gives false.
 */
fun ParentingHugContent.isPrimaryCTAValid() = primaryCTAText.isNullOrEmpty().not() && primaryCTADeepLink.isNullOrEmpty().not()
fun ParentingHugContent.isSecondaryCTAValid() = secondaryCTAText.isNullOrEmpty().not() && secondaryCTADeepLink.isNullOrEmpty().not()
