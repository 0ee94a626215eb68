/*
 * Carries the OTP code to validate; equality covers only otpCode, so two requests differing in
 * email or userId still compare equal.
 */
package com.evriren.pgapp.api.requests.changeemail

data class ValidateOTPRequest(var otpCode: String = "") : ChangeEmailBaseRequest()
