/*
 * Passes every throwable it receives to the debug exception logger, tagged "UI".
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.common.logger.Logger

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Logger.debugException("UI", t)
    }
}
