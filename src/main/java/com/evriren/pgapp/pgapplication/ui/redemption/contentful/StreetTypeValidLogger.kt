/*
 * Writes an info log that the street type is valid; the passed value is ignored, null included.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.evriren.pgapp.common.logger.Logger

internal object StreetTypeValidLogger : Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
            Logger.info("PnG", "streetType is valid")
        }
}
