/*
 * Exception carrying a message and cause, compared by value as data.
 */
package com.pg.daos.inappmedia

data class HomeFeedHighlightSectionConfigurationException(override val message: String?, override val cause: Exception?) :
    Exception(message, cause)
