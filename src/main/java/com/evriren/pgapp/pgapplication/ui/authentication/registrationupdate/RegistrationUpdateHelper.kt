/*
 * Injectable helper that receives AppPreferences through its constructor and declares no members.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationupdate

import com.evriren.pgapp.preferences.AppPreferences
import javax.inject.Inject

class RegistrationUpdateHelper @Inject constructor(private val preferences: AppPreferences) {

}
