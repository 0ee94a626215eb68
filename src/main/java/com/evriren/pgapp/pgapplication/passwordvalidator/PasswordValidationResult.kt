/*
 * Holds the outcome of a password sign-in: credentials and token on success, or the raw API
 * response as extra on failure. Each factory sets one of these shapes and leaves the other fields
 * at their defaults, so a failure has isSuccess false and empty strings.
 */
package com.evriren.pgapp.pgapplication.passwordvalidator

import com.evriren.pgapp.api.services.ApiResponse

data class PasswordValidationResult (var email: String="",
                                     var password: String="",
                                     var isSuccess: Boolean = false,
                                     var token: String ="",
                                     var extra: ApiResponse<*>? = null){
    companion object {
        fun fromResponse(response: ApiResponse<*>?): PasswordValidationResult {
            return PasswordValidationResult().apply {
                extra = response
            }
        }

        fun ofSuccess(email: String, password: String, token: String): PasswordValidationResult {
            return PasswordValidationResult().apply {
                isSuccess = true
                this.email = email
                this.password = password
                this.token = token
            }
        }
    }
    /**
     * Compares all five constructor properties, so two failures wrapping equal responses are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PasswordValidationResult) return false

        if (email != other.email) return false
        if (password != other.password) return false
        if (isSuccess != other.isSuccess) return false
        if (token != other.token) return false
        if (extra != other.extra) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination, and a null extra contributes 0. Because every
     * property is a var, changing one after storing the object in a hash set or map leaves it
     * under a stale hash.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + isSuccess.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

}
