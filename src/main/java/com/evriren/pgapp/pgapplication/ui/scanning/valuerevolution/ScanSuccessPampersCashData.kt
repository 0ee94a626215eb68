/*
 * Holds the state the scan-success screen renders from: which sections to show, the bonus and
 * offer milestones, an optional notification item, and whether the offer is completed.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution

import com.evriren.pgapp.api.models.MilestoneCashBack
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem

data class ScanSuccessPampersCashData(
    var bonusSectionVisible: Boolean = false,
    var ctaSectionVisible: Boolean = false,
    var offerSectionVisible: Boolean = false,
    var pointsDetailSectionVisible: Boolean = false,
    var bonusMilestone: MilestoneCashBack? = null,
    var offerMilestone: MilestoneCashBack? = null,
    var notificationWrapper: NotificationItem? = null,
    var isOfferCompleted: Boolean = false
)
