// Stand-in for the Segment Braze destination (com.segment.analytics.kotlin.destinations:braze),
// which no registry serves here: it records the events it is given (see RecordingDestination)
// and, as the destination does for the app, opens a Braze session while an activity is started
// and closes it when the activity stops.
package com.segment.analytics.kotlin.destinations.braze

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.braze.Braze
import com.segment.analytics.kotlin.destinations.RecordingDestination

class BrazeDestination(private val context: Context) : RecordingDestination() {
    init {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) = Braze.getInstance(activity).openSession(activity)
            override fun onActivityStopped(activity: Activity) = Braze.getInstance(activity).closeSession(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
