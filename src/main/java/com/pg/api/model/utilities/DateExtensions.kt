package com.pg.api.model.utilities

import java.util.Date

/**
 * DateUtils.parseDate for Kotlin callers: a "yyyy-MM-dd" text as a date.
 */
fun String.parseDate(): Date? = DateUtils.parseDate(this)
