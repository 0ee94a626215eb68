package com.evriren.pgapp.pgapplication.ui.authentication

import com.pg.analytics.AnalyticsTracker
import javax.inject.Inject

class AccountsExceededTracker @Inject constructor(private val segmentApiManager: AnalyticsTracker) {
    /**
     * @param ctaName : cta name is the button name clicked by the customer on accounts exceeded dialog.
     */
    fun trackCtaClick(ctaName: String) {
        segmentApiManager.trackCtaTwo("accounts_exceeded", ctaName)
    }
}
