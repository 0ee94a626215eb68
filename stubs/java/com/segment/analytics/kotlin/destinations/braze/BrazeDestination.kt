// Stand-in for the Segment Braze destination (com.segment.analytics.kotlin.destinations:braze),
// which no registry serves here: it records the events it is given (see RecordingDestination).
package com.segment.analytics.kotlin.destinations.braze

import android.content.Context
import com.segment.analytics.kotlin.destinations.RecordingDestination

class BrazeDestination(private val context: Context) : RecordingDestination()
