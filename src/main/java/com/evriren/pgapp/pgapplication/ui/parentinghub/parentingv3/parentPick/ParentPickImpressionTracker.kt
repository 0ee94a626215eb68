/*
 * Records which parts of a Parents Pick screen have already been reported as impressions, so each
 * is reported at most once until reset. registerStage adds stage keys. logEvent fires the callback
 * for keys not yet reported and marks them. reset goes back to the description section alone.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentPick

import android.view.View
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick.ParentsPickAttribute
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick.ParentsPickSection
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import javax.inject.Inject

class ParentPickImpressionTracker
    @Inject
    constructor() {
        // Maps each impression key to whether it has been reported; false means still pending.
        // Keys are either ParentsPickSection values or stage strings.
        private var impressions: HashMap<Any, Boolean> = createDefaultStates()

        fun registerStage(stage: Int) {
            if (stage != -1) {
                val key = buildStageKey(stage)
                val exits = impressions.keys.filterIsInstance<String>().firstOrNull { value -> value == key }

                // Only absent keys are added, so a stage that was already reported is not set back
                // to false and logged a second time.
                if (exits == null) {
                    impressions[key] = false
                }
            }
        }

        fun reset() {
            impressions = createDefaultStates()
        }

        fun createDefaultStates(): HashMap<Any, Boolean> =
            hashMapOf(ParentsPickSection.DESCRIPTION to false)

        // Stages are zero-based but the key is one-based: stage 0 puts "1" in place of the
        // placeholder.
        fun buildStageKey(stage: Int) =
            ParentsPickAttribute.ITEM_NUMBER.attributeName.replace(
                "[ITEM_FOR_SCREEN_STAGE]",
                (stage + 1).toString(),
            )

        fun logEvent(
            view: View,
            flag: Boolean,
            callback: Any.() -> Unit,
        ) {
            val tag = ParentPickImpressionTracker::class.java.simpleName
            impressions.keys.filterIsInstance<ParentsPickSection>().forEach {
                // A section is reported only while its label view is visible inside the given
                // view. The stage strings below are reported on the first call after registration,
                // whether visible or not.
                if (ViewUtils.isViewIdVisible(view, it.labelResId) && impressions[it] == false) {
                    callback(it)
                    impressions[it] = true
                }
                Logger.debug(tag, it.descriptionText)
            }
            // filter other item which contains number
            impressions.keys.filterIsInstance<String>().forEach { impression ->
                if (impressions[impression] == false) {
                    callback(impression)
                    impressions[impression] = true
                }

                Logger.debug(tag, impression)
            }
        }
    }
