/*
 * Carries a nullable message and cause, forwarding both unchanged to the base Exception
 * constructor.
 */
package com.pg.daos.home

data class HomeFeedCarouselSectionHeaderCopyConfigException(override val message:String?, override val cause:Exception?): Exception(message, cause)
