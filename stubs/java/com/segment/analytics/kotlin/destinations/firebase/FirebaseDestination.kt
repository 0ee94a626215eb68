// Stand-in for the Segment Firebase destination (com.segment.analytics.kotlin.destinations:firebase),
// which no registry serves here: it records the events it is given (see RecordingDestination).
package com.segment.analytics.kotlin.destinations.firebase

import android.content.Context
import com.segment.analytics.kotlin.destinations.RecordingDestination

class FirebaseDestination(private val context: Context) : RecordingDestination()
