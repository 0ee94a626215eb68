/*
 * Hosts the survey fragment and returns a deep link to whoever launched it. launch stores the URL
 * and destination in companion fields, then starts the activity through the caller's
 * ActivityResultLauncher. createFragmentAt reads that stored URL, so launch must set it before the
 * fragment is created. Back presses do nothing, and finishWithDeepLink ends the activity with
 * RESULT_FIRST_USER and the link under "bundleId".
 */
package com.evriren.pgapp.pgapplication.ui.survey.segmenta

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity

class SegmantaSurveyActivity : ContainerActivity() {

    companion object Launcher {

        /**
         * These companion fields are shared by all instances and keep their values until the next
         * launch overwrites them.
         */
        private var surveyUrl: String? = null

        /**
         * Holds NONE until a launch sets a destination.
         */
        private var surveyRoute: SegmentaDestination = SegmentaDestination.NONE

        private fun setSurveyRoute(segmentaDestination: SegmentaDestination) {
            surveyRoute = segmentaDestination
        }

        private fun setSurveyUrl(surveyUrl: String?) {
            this.surveyUrl = surveyUrl
        }

        internal fun launch(
            context: Context,
            surveyUrl: String?,
            segmentaSurveyRoute: SegmentaDestination,
            activityResultLauncher: ActivityResultLauncher<Intent>
        ) {
            setSurveyUrl(surveyUrl)
            setSurveyRoute(segmentaSurveyRoute)
            launchIntent(context, activityResultLauncher)
        }

        private fun launchIntent(context: Context, activityResultLauncher: ActivityResultLauncher<Intent>) {
            Intent(context, SegmantaSurveyActivity::class.java).apply {
                activityResultLauncher.launch(this)
            }
        }
    }

    /**
     * Each index gets a new fragment built from the same stored URL.
     */
    override fun createFragmentAt(index: Int): Fragment {
        return SegementaSurveyFragment.newInstance(surveyUrl = surveyUrl)
    }

    override fun onBackPressed() {
        // back navigation is disabled; the survey closes only through finishWithDeepLink
        return
    }

    internal fun finishWithDeepLink(deepLink: String) {
        val intent = Intent().putExtra(
            "bundleId",
            deepLink
        )
        // RESULT_FIRST_USER sets this result apart from the standard OK and canceled codes; the
        // caller reads the link from the "bundleId" extra.
        setResult(RESULT_FIRST_USER, intent)
        finish()
    }
}
