/*
 * Exception with no message or cause that marks an unreadable referral configuration.
 */
package com.evriren.pgapp.pgapplication.ui.referral.config

class ReferralConfigurationException : Exception() {

    companion object {
        private const val serialVersionUID = -501946891544953051L
    }
}
