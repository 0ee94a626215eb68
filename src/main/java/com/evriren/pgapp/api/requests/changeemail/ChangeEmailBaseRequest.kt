/*
 * Shared mutable fields for the change-email requests, whose subclasses call this constructor with
 * no arguments, so each instance starts with channel "mobile", checkLimitOnly false and every
 * other field null.
 */
package com.evriren.pgapp.api.requests.changeemail

open class ChangeEmailBaseRequest(
    var channel: String = "mobile",
    var deviceId: String? = null,
    var email: String? = null,
    var userId: String? = null,
    var locale: String? = null,
    var action: String? = null,
    var checkLimitOnly: Boolean? = false,
)
