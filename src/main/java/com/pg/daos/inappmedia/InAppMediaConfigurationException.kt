/*
 * Exception for media configuration; data class equality compares message and cause.
 */
package com.pg.daos.inappmedia

data class InAppMediaConfigurationException(override val message: String?, override val cause: Exception?) :
    Exception(message, cause)
