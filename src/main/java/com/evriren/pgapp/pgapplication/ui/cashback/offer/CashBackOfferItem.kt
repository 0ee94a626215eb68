package com.evriren.pgapp.pgapplication.ui.cashback.offer

import com.evriren.pgapp.api.models.MilestoneCashBack
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse

/**
 * Notification item carrying the cash back milestone and its promo texts.
 */
class CashBackOfferItem(
    notificationWrapper: NotificationItem
) :
    NotificationItem(
        notificationWrapper.card,
        notificationWrapper.title,
        notificationWrapper.imageUrl,
        notificationWrapper.description,
        notificationWrapper.domain,
        notificationWrapper.url,
        notificationWrapper.expiresAt,
        notificationWrapper.extras
    ) {
    /**
     * These fields start empty and are filled in after construction, separately from the fields
     * copied from the wrapper.
     */
    var position: Int = 0
    var milestone: MilestoneCashBack? = null
    var title2: String? = null
    var subtitle: String? = null
    var imageUrl2: String? = null

    /**
     * Set on the first bind of the offer's row, so its offer code is posted once.
     */
    var isViewed: Boolean = false

    /** The card's "type" extra (the same key OfferCardExtractor reads for the card type). */
    val cardType: String?
        get() = extras?.get("type") as? String

    /** The offer text shown in the list and the detail: the card's description. */
    val offerContent: String?
        get() = description

    /** Label of the scan button: the card's "action_button_text" extra, "" when absent. */
    val readyToScanButtonText: String
        get() = extras?.get("action_button_text") as? String ?: ""

    /** Link the scan button's info opens: the card's "action_button_deeplink" extra, "" when absent. */
    val moreInfoContent: String
        get() = extras?.get("action_button_deeplink") as? String ?: ""

    /**
     * Called when the offer's row scrolls into view: logs the card's impression.
     */
    fun refresh() = recordImpression()

    /**
     * Checks title2, subtitle and imageUrl2. The inherited title and imageUrl are not considered.
     */
    fun hasRequiredFields(): Boolean {
        val title = title2
        val subTitle = subtitle
        val imageUrl = imageUrl2
        return title?.isNonEmpty().orFalse() && subTitle?.isNonEmpty().orFalse() &&
            imageUrl?.isNonEmpty().orFalse()
    }
}
