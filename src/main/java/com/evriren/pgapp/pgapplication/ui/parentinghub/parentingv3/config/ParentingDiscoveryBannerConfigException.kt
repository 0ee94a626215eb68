/*
 * Exception carrying the message and cause of a discovery banner config parsing failure.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config

data class ParentingDiscoveryBannerConfigException(
    override val message: String?,
    override val cause: Exception?
) : Exception(message, cause)
