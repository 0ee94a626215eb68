/*
 * Exception with an optional message and cause, both reassignable after construction.
 */
package com.evriren.pgapp.pgapplication.ui.rasp.config

data class RASPConfigException(
    override var message: String? = null,
    override var cause: Throwable? = null
) : Exception()
