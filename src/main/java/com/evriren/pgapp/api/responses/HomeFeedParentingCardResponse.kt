/*
 * Carries the fields of one home-feed parenting card, all read-only after construction.
 */
package com.evriren.pgapp.api.responses

/**
 * Not a data class, so equality is by identity; non-null fields such as headline, id and
 * youngestBabyAge have no defaults and must be supplied.
 */
class HomeFeedParentingCardResponse (val cardImage: String?, val cardImageText: String?, val cardImageOverlay: String?,
                                     val parentingCTA: String?, val parentingCTADeepLinkAMB: String?, val parentingCTADeepLinkPL: String?,
                                     val cardType: String?, val defaultBabyName: String?, val ctaButtonDeeplinkUrl: String,
                                     val ctaButtonIcon: String, val ctaButtonText: String, val headline: String,
                                     val id: String, val questionVariant: String, val questions: List<Question>?,
                                     val subHeadline: String, val variant: String, val youngestBabyAge: Int)
