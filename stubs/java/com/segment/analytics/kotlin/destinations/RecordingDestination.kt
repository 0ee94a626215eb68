// Part of the stand-ins for the Segment device-mode destinations (Braze, Firebase, Adjust), which
// no registry serves here: each keeps, in order, the events the Segment timeline hands it, so a run
// can read back the events, traits and screens that were tracked.
package com.segment.analytics.kotlin.destinations

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import java.util.Collections

abstract class RecordingDestination : EventPlugin {
    override val type: Plugin.Type = Plugin.Type.Destination
    override lateinit var analytics: Analytics

    /** The events received, oldest first. */
    val events: MutableList<BaseEvent> = Collections.synchronizedList(mutableListOf())

    override fun execute(event: BaseEvent): BaseEvent {
        events.add(event)
        return event
    }

    override fun reset() {
        events.clear()
    }
}
