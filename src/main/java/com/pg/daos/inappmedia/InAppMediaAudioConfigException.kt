/*
 * Exception for audio configuration, passing message and cause to Exception.
 */
package com.pg.daos.inappmedia

data class InAppMediaAudioConfigException(override val message: String?, override val cause: Exception?) :
    Exception(message, cause)
