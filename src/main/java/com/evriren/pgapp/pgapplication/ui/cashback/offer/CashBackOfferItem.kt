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
