/*
 * Carries an error popup's analytics event name and property map, both empty by default.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf

import com.pg.analytics.EventPropertyMap

data class RafRegistrationErrorPopupAnalyticsDTO(val eventName: String = "",
                                                  val properties: EventPropertyMap = EventPropertyMap())
