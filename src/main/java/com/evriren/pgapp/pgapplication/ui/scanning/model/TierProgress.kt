/*
 * Copies tier and analytics values into plain fields for the scanning screens. The next-tier
 * fields stay 0 when there is no next tier. A missing current tier gives 0, and a missing
 * upgrading flag gives false.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.model

import com.evriren.pgapp.api.models.Analytics
import com.evriren.pgapp.api.models.TierInformation
import com.evriren.pgapp.pgapplication.utilities.extensions.intOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse

class TierProgress(
    val scanCount: Int,
    data: TierInformation,
    analytics: Analytics,
) {
    val availablePoints: Int = analytics.points.available
    val points: Int = data.points
    /**
     * These next-tier values are vars that start at 0. The init block sets them only when
     * data.next is present.
     */
    var nextPoints: Int = 0
    var nextRequiredPoints: Int = 0
    var nextTierId: Int = 0
    var currentTierId: Int = 0
    val upgrading: Boolean

    init {
        if (data.next != null) {
            nextPoints = data.next!!.points
            nextRequiredPoints = data.next!!.requiredPoints
            nextTierId = data.next!!.id
        }
        val nonNullData = data.current
        currentTierId = nonNullData?.id.intOrZero()
        upgrading = data.isUpgrading.orFalse()
    }
}
