/*
 * Extension property reporting whether both a greeting and its time slot are set.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.greetingCard

val GreetingCardScreenData.isComplete : Boolean
    get() {
        return null != greeting && greetingTime != null
    }
