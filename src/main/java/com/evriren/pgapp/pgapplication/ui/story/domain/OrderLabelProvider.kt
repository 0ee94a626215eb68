/*
 * Picks an ordering label from the story filter on each call: "order_dynamic" when hasStories is
 * true, otherwise "order_static".
 */
package com.evriren.pgapp.pgapplication.ui.story.domain

import javax.inject.Inject

class OrderLabelProvider @Inject constructor(
    private val prioritisationManager: StoryFilter
) : StoryPresenterProvider {

    override fun get(): String =
        if (prioritisationManager.hasStories()) PRIORITISED_CONFIG else NON_PRIORITISED_CONFIG

    private companion object {

        const val PRIORITISED_CONFIG = "order_dynamic"

        const val NON_PRIORITISED_CONFIG = "order_static"
    }
}
