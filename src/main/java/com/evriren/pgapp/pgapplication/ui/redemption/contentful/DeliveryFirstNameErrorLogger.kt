/*
 * Logs any error thrown while handling the delivery first name, attaching the thrown exception to
 * the log entry.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.evriren.pgapp.common.logger.Logger

internal object DeliveryFirstNameErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
            Logger.errorException("PnG", p1, "delivery first name error")
        }
}
