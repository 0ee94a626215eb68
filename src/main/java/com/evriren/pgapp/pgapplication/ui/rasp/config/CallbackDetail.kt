/*
 * Response flags for one condition, both false unless set.
 */
package com.evriren.pgapp.pgapplication.ui.rasp.config

import androidx.annotation.Keep

@Keep
data class CallbackDetail(
    val showScreen: Boolean = false,
    val triggerEvent: Boolean = false
)
