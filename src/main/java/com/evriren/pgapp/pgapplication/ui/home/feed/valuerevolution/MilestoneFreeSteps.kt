/*
 * Builds text keys for the extra-steps card, using promoKey and stepCount to choose a fallback key
 * or a plural key.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty

class MilestoneFreeSteps(
    var canShowExtraSteps: Boolean = false,
    var stepCount: Int = 0,
    val promoKey: String = "",
){
    /**
     * When promoKey fails isNonEmpty, the default description key is returned.
     */
    fun getDescription() =
        promoKey.takeIf { it.isNonEmpty() } ?: "ltv_homefeed_extra_step_description"

    fun getTitle() = "ltv_homefeed_extra_step_title"

    fun getStepCountLabel() = "+$stepCount"

    /**
     * A stepCount of 1 or less, including 0, gives the singular key; 2 gives the plural key.
     */
    fun getStepsDescriptionKey() =
        if (stepCount > 1) "ltv_extra_steps_description" else "ltv_extra_step_description"
}
