/*
 * Carries one referral error dialog: its builder, what its primary and underlined buttons should
 * do, and the analytics event to send when it is viewed; both actions default to null.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf

import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.RafErrorDialogFactory.RafErrorAction

data class RAFRegistrationErrorDTO(
    var dialogBuilder: GenericDialogFragment.Builder,
    var primaryCTA: RafErrorAction? = null,
    var underLineCTA: RafErrorAction? = null,
    var errorDialogViewedEvent: RafRegistrationErrorPopupAnalyticsDTO =
        RafRegistrationErrorPopupAnalyticsDTO()
)
