/*
 * Decides whether the home feed shows a parenting card and which fragment draws it, and turns a
 * card response into HomeFeedParentingCardData. The viewed flag lives in the injected
 * ParentingBaseViewModel. setHubFlag writes it, and isFeedEnabled and getCardState read it back,
 * so a state built before setHubFlag still reports the old value. buildCardData turns missing
 * texts into empty strings, a missing question list into an empty list and a missing age into zero
 * before building the data.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard

import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.responses.HomeFeedParentingCardResponse
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.intOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import javax.inject.Inject

class HomeFeedCardMapper @Inject constructor(
    private val parentingTwoHubFlowData: ParentingBaseViewModel
) {

    /**
     * Any non-empty variant, whatever its text, yields a new questions card; an empty variant
     * yields null, so no card fragment is created.
     */
    fun createCard(parentingHomeFeedCardVariant: String): HomeFeedParentingCardFragment? {
        return when {
            parentingHomeFeedCardVariant.isEmpty() -> null
            else -> HomeFeedParentingQuestionsCardFragment.create()
        }
    }

    /**
     * Enabled only means the card was already marked viewed in the shared flow data; nothing else
     * is checked.
     */
    fun isFeedEnabled(): Boolean {
        if (parentingTwoHubFlowData.isParentingHomeFeedCardViewed()) return true
        return false
    }

    fun buildCardData(
        dependentList: List<Dependent>,
        homeFeedParentingCardResponse: HomeFeedParentingCardResponse,
    ): HomeFeedParentingCardData {
        val cta = homeFeedParentingCardResponse.parentingCTA.nullToEmpty()
        val cardImage = homeFeedParentingCardResponse.cardImage.nullToEmpty()
        val parentingCTADeepLinkPL = homeFeedParentingCardResponse.parentingCTADeepLinkPL.nullToEmpty()
        val parentingCTADeepLinkAMB = homeFeedParentingCardResponse.parentingCTADeepLinkAMB.nullToEmpty()
        val id = homeFeedParentingCardResponse.id.nullToEmpty()
        val headline = homeFeedParentingCardResponse.headline.nullToEmpty()
        val subHeadline = homeFeedParentingCardResponse.subHeadline.nullToEmpty()
        val variant = homeFeedParentingCardResponse.variant.nullToEmpty()
        val ctaDeepLinkUrl = homeFeedParentingCardResponse.ctaButtonDeeplinkUrl.nullToEmpty()
        val ctaButtonIcon = homeFeedParentingCardResponse.ctaButtonIcon.nullToEmpty()
        val ctaText = homeFeedParentingCardResponse.ctaButtonText.nullToEmpty()
        val questionVariant = homeFeedParentingCardResponse.questionVariant.nullToEmpty()
        val questions = homeFeedParentingCardResponse.questions.orEmpty()
        val youngestBabyAge = homeFeedParentingCardResponse.youngestBabyAge.intOrZero()

        // Arguments bind by position, so this order must follow HomeFeedParentingCardData's
        // parameters; swapping two same-typed strings, such as the two deep links, would still
        // compile but mix up the values.
        return HomeFeedParentingCardData(
            cardImage, cta, dependentList,
            parentingCTADeepLinkPL, parentingCTADeepLinkAMB,
            ctaDeepLinkUrl, ctaButtonIcon, ctaText,
            headline, id, questionVariant, questions, subHeadline,
            variant, youngestBabyAge
        )
    }

    fun setHubFlag(boolean: Boolean) {
        parentingTwoHubFlowData.setParentingHomeFeedCardViewed(boolean)
    }

    /**
     * isViewed is read from the flow data at call time and is not kept by the mapper.
     */
    fun getCardState(cardId: String): ParentingCardState = ParentingCardState(cardId, isFeedEnabled())
}

/**
 * The home feed's parenting card as HomeFeedCardMapper holds it: the configured card id and
 * whether the card has been viewed.
 */
data class ParentingCardState(
    val cardId: String,
    val isViewed: Boolean
)
