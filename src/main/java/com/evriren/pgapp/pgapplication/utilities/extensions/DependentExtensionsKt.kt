/*
 * Derive dependent facts from birthday strings and babyAgeInMonths, parsing dates in the default
 * time zone; list helpers pick a dependent to fill in and split birthdays into parallel lists.
 */
@file:JvmName("DependentExtensionsKt")

package com.evriren.pgapp.pgapplication.utilities.extensions

import com.evriren.pgapp.api.models.Dependent
import com.pg.api.model.utilities.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun Dependent.getBirthDate(): Date {
    return DateUtils.parseDateInZone(birthday, TimeZone.getDefault())
}

/**
 * Reuses the first dependent only when its birthday is null or empty; otherwise a fresh Dependent
 * is returned.
 */
fun List<Dependent>.firstOrNewDependent(): Dependent? =
    if (firstHasNoBirthday()) this.first() else Dependent()
fun List<Dependent>.hasUnbornDependent(): Boolean = any { it.isUnborn() }
fun List<Dependent>.hasDependents(): Boolean = hasElements()
fun List<Dependent>.firstHasNoBirthday(): Boolean =
    hasElements() && (this.first()?.birthday.isNullOrEmpty())


/**
 * Index i of the birthday list pairs with index i of the id list; a dependent with a null or empty
 * birthday is left out of both.
 */
fun List<Dependent>.partitionBirthdays(): Array<List<String>> {
    val dependentBirthdays = arrayListOf<String>()
    val dependentIds = arrayListOf<String>()


    this.forEach {
        val dependentBirthday = it.birthday
        if (!dependentBirthday.isNullOrEmpty()) {
            dependentBirthdays.add(dependentBirthday)
            dependentIds.add(it.id.toString())
        }
    }
    return arrayOf(dependentBirthdays, dependentIds)
}

fun Dependent.isNewborn(): Boolean {
    return babyAgeInMonths == 0
}
/**
 * Returns true if the Dependent's age in months is negative
 */
fun Dependent.isUnborn(): Boolean {
    return babyAgeInMonths < 0
}

/**
 * Returns true if the Dependent's birthday is after the current time
 */
fun Dependent.isBirthdayInFuture(): Boolean {
    return Calendar.getInstance().time.before(DateUtils.parseDateInZone(birthday, TimeZone.getDefault()))
}
