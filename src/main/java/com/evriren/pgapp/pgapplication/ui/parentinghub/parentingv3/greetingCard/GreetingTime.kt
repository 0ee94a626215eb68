/*
 * Lists the time slots a greeting can target. Each slot is a singleton that carries its text value
 * and a mutable hour range, which starts at zero and is set from fetched greetings.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.greetingCard

sealed class GreetingTime private constructor(val value: String,
                                              var minHour: Int,
                                              var maxHour: Int) {
    object AllTime : GreetingTime("all", 0, 0)
    object DayTime : GreetingTime("day", 0, 0)
    object MorningTime : GreetingTime("morning", 0, 0)
    object EveningTime : GreetingTime("evening", 0, 0)

    companion object {
        /**
         * Any unrecognised text, including an empty string, resolves to AllTime.
         */
        fun fromValue(value: String): GreetingTime {
            return when (value) {
                "all" -> AllTime
                "day" -> DayTime
                "morning" -> MorningTime
                "evening" -> EveningTime
                else -> AllTime
            }
        }
    }
}
