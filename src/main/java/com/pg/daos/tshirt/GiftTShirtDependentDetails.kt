/*
 * Holds one dependent's details as mutable fields; id and idNumber start null, and the other
 * strings start empty.
 */
package com.pg.daos.tshirt

import java.util.Calendar

/**
 * birthdayCalendarObj has a transient backing field, so Java serialization leaves it out.
 */
data class GiftTShirtDependentDetails(
    var id: Long? = null,
    var birthday: String = "",
    var idNumber: String? = null,
    var hospitalId: String = "",
    var name: String = "",
    var printTime: String = "",
    var printHeight: String = "",
    var printWeight: String = "",
    var birthPlace: String = "",
    var gender: String = "",
    var printFirstName: String = "",
    @Transient var birthdayCalendarObj: Calendar? = null
)
