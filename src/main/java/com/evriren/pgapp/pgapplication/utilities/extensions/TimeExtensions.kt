package com.evriren.pgapp.pgapplication.utilities.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun currentDate(): Date = Date()

fun currentHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

/**
 * Calendar day as yyyy-MM-dd in the device's time zone, e.g. 2024-03-05.
 */
fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
