package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.greetingCard

import com.evriren.pgapp.api.responses.Greeting

/**
 * Both fields default to null; an empty instance means there is no greeting to show.
 */
data class GreetingCardScreenData(val greetingTime: GreetingTime? = null,
                                  val greeting: Greeting? = null) {
    // A card is complete once both its time slot and its greeting are known.
    fun isComplete(): Boolean = greetingTime != null && greeting != null
}
