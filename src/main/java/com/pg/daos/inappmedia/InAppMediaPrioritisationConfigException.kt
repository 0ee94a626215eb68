/*
 * Exception for prioritisation configuration, passing message and cause to Exception.
 */
package com.pg.daos.inappmedia

data class InAppMediaPrioritisationConfigException(
    override val message: String?,
    override val cause: Exception?
) :
    Exception(message, cause)
