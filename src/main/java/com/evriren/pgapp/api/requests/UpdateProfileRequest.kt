package com.evriren.pgapp.api.requests

import com.evriren.pgapp.api.models.Profile

/**
 * Body of updateProfile. A consent-only update carries no user, just the locale and optInConsent.
 */
class UpdateProfileRequest {
    var locale: String? = null
    var user: Profile? = null
    var updateOptIns: Boolean = false
    var changeOptIns: Boolean = false
    var optInConsent: Boolean = false
}
