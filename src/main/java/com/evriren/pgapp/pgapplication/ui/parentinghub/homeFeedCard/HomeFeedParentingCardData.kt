/*
 * Carries the home feed parenting card's texts, CTA settings, questions and dependents.
 * ParentingDependentHelper.getDeepLinkForCard checks those dependents to choose between the two
 * navigation deep links.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard

import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.responses.Question

data class HomeFeedParentingCardData(
    var cardImage: String,
    var cardCTAText: String,
    var dependentList: List<Dependent>,
    var parentLifeNavigationDeepLink: String,
    var aboutMyBabyNavigationDeepLink: String,
    val ctaButtonDeeplinkUrl: String,
    val ctaButtonIcon: String,
    val ctaButtonText: String,
    val headline: String,
    val id: String,
    val questionVariant: String,
    val questions: List<Question>?,
    val subHeadline: String,
    val variant: String,
    val youngestBabyAge: Int
)
