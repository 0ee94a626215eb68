// Stand-in for the Segment Adjust destination (com.segment.analytics.kotlin.destinations:adjust),
// which no registry serves here; the first commit holds only its R class. It records the events it
// is given (see RecordingDestination).
package com.segment.analytics.kotlin.destinations.adjust

import com.segment.analytics.kotlin.destinations.RecordingDestination

class AdjustDestination : RecordingDestination()
