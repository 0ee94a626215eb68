/*
 * Drives the Play in-app review flow. requestReview tracks an analytics event and asks the
 * ReviewManager for a ReviewInfo. On success it stores that info and immediately launches the
 * review dialog; on failure it clears the stored info. isReviewFlowCompleted is reset when a
 * request succeeds and set once the launched flow finishes, so callers can poll it to learn the
 * flow is over.
 */
package com.evriren.pgapp.pgapplication.ui.common

import android.app.Activity
import android.content.Context

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.evriren.pgapp.common.logger.Logger
import com.pg.analytics.EventPropertyMap
import com.pg.analytics.AnalyticsTracker

import javax.inject.Inject

class InAppReviewHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val segmentApiManager: AnalyticsTracker
) {

    private val reviewManager: ReviewManager
    private var reviewInfo: ReviewInfo? = null
    var isReviewFlowCompleted = false

    init {
        reviewManager = ReviewManagerFactory.create(context)
    }

    private fun launchReviewFlow(activity: Activity) {
        // Does nothing while no ReviewInfo is stored, so it only has an effect after a successful
        // request.
        reviewInfo?.let { reviewInfo ->
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener {
                // The flow has finished; the result does not tell whether a review was left.
                isReviewFlowCompleted = true
            }
        }
    }

    fun requestReview(activity: Activity) {
        segmentApiManager.trackWithScreenViewedCheck("In-App Review Requested", EventPropertyMap())
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                reviewInfo = task.result
                // Reset before launching, so a true value left by an earlier flow cannot signal
                // completion of this one.
                isReviewFlowCompleted = false
                launchReviewFlow(activity)
                segmentApiManager.trackWithScreenViewedCheck("In-App Review Request Successful", EventPropertyMap())
                Logger.info("BUSINESS", "In-App Review request Successful")
            } else {
                segmentApiManager.trackWithScreenViewedCheck("In-App Review Request Failed", EventPropertyMap())
                reviewInfo = null
                Logger.info("BUSINESS", "In-App Review request failed")
            }

        }
    }
}
