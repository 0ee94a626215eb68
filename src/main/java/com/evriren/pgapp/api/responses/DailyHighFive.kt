/*
 * Holds a headline and a mutable list of DailyHighFiveCard items, both empty by default.
 */
package com.evriren.pgapp.api.responses

data class DailyHighFive(
    var dailyHighFiveCards: ArrayList<DailyHighFiveCard> = ArrayList(),
    val headline: String = ""
)
