package com.evriren.pgapp.api.vps

/**
 * Remote settings of the password validator ("vpsConfig"); isEnabled turns the sign-up flow's
 * opt-in screens on (RegistrationViewModel.isSignUpFlowEnabled) and is false until the payload sets it.
 */
class VPSConfig {
    var isEnabled: Boolean = false
}
