// Stand-in for segment analytics-kotlin android (com.segment.analytics.kotlin:android), which no
// registry serves here: the factory builds the served core Analytics for an Android context. No
// Segment upload destination is added and the settings request is refused, so nothing leaves the
// machine; the destinations added by the app (stand-ins that record) receive every event.
package com.segment.analytics.kotlin.android

import android.content.Context
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Configuration
import com.segment.analytics.kotlin.core.RequestFactory
import java.io.IOException
import java.net.HttpURLConnection

fun Analytics(writeKey: String, context: Context, configs: Configuration.() -> Unit): Analytics {
    val configuration = Configuration(
        writeKey = writeKey,
        application = context.applicationContext ?: context,
        autoAddSegmentDestination = false,
        requestFactory = object : RequestFactory() {
            override fun openConnection(url: String): HttpURLConnection =
                throw IOException("no Segment server in this build: $url")
        }
    )
    configuration.configs()
    return Analytics(configuration)
}
