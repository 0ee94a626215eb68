package com.evriren.pgapp.api.models.valueadvertise

/**
 * One value-advertising card: a benefit, an offer of the club details screen (offerType, order),
 * a reward teaser (the reward* fields) or an onboarding page (animations). variants lists the
 * test groups the card is shown to. isEventTracked is set by the app once its impression is sent.
 */
data class ValueAdvertiseItem(
    var id: String? = null,
    var type: String? = null,
    var title: String? = null,
    var description: String? = null,
    var image: String? = null,
    var buttonTitle: String? = null,
    var buttonAction: String? = null,
    var variants: List<String> = emptyList(),
    var offerType: String? = null,
    var order: Int = 0,
    var rewardId: String? = null,
    var rewardName: String? = null,
    var rewardType: String? = null,
    var rewardImage: String? = null,
    var rewardDisplayName: String? = null,
    var rewardDisplayType: String? = null,
    var rewardPrice: Int? = null,
    var animationGroup: String? = null,
    var animations: List<Animation>? = null,
    var isEventTracked: Boolean = false
)
