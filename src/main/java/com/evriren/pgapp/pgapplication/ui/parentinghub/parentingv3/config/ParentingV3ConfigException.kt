/*
 * Wraps a parentingHubV3 config parse failure, keeping the raw JSON in the message.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config

data class ParentingV3ConfigException(override val message: String?, override val cause: Exception?) : Exception(message, cause)
