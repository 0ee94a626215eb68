package com.evriren.pgapp.pgapplication.ui.twofactorauth.tokenvalidation

import com.evriren.pgapp.api.services.ApiResponse

/**
 * Data containing the token validation response from the server
 */
data class TwoFactorTokenValidationResult(var isValid: Boolean = false, var error: ApiResponse<*>? = null) {

}
