/*
 * Open base class for analytics events, with nullable text fields; subclasses pass their own
 * values to its constructor.
 */
package com.pg.analytics.parenting

open class ParentingEvent(
    val eventName: String?,
    var eventCategory: String?,
    var eventLabel: String?,
    var eventType: String?,
    var eventDetail: String?,
    val eventSource: String?,
    var eventSubtype: String?,
    val section: String,
    var isInteractive: Boolean,
    var eventUrl: String?,
    var eventSession: String?,
    var eventLocation: String?
)
