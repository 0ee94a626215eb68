/*
 * Adds a type string to the base fields; copy() rebuilds the base with defaults, dropping any
 * inherited values already set.
 */
package com.evriren.pgapp.api.requests.changeemail

data class SendOTPNotificationRequest(var type: String = "") : ChangeEmailBaseRequest()
