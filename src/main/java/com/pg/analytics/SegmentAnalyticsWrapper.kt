/*
 * Wraps one Segment Analytics instance. initialize builds it with Braze, Firebase and Adjust
 * destinations and a before-plugin that adds the advertising ID, and the identify, screen and
 * track methods then forward to it. Property maps pass through AnalyticsJsonMapper, which drops
 * null values and records any screen_name. initialize must succeed before any method that uses
 * analytics, because the field is lateinit.
 */
package com.pg.analytics

import android.content.Context
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.common.logger.Logger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.putInContextUnderKey
import com.segment.analytics.kotlin.destinations.adjust.AdjustDestination
import com.segment.analytics.kotlin.destinations.braze.BrazeDestination
import com.segment.analytics.kotlin.destinations.firebase.FirebaseDestination
import javax.inject.Inject

class SegmentAnalyticsWrapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val jsonObjectMapper: AnalyticsJsonMapper,
    private val screenNameManager: ScreenNameManager
) {

    /**
     * Stays unset if initialize is never called or its builder throws; reading it then raises
     * UninitializedPropertyAccessException.
     */
    private lateinit var analytics: Analytics

    val anonymousId: String get() = analytics.anonymousId()

    @Suppress("SpellCheckingInspection")
    fun createFirebaseDestination(): FirebaseDestination = FirebaseDestination(context)

    /**
     * Gets the current screen name.
     * @return The current screen name
     */
    fun getScreenName(): String? = screenNameManager.getScreenName()

    /**
     * Gets the current Analytics instance.
     * @return The current Analytics instance
     */
    fun getAnalytics(): Analytics = analytics

    /**
     * Identify the user at Segment with Traits.
     * @param properties Traits, or other metadata around the User's identity.
     */
    fun identifyUser(properties: AnalyticsPropertyMap?) {
        val jsonObject = jsonObjectMapper.toJsonObject(properties)
        analytics.identify(jsonObject)
    }

    /**
     * Identify the user with just an id at Segment.
     * @param userId ID to identify this user with.
     */
    fun identifyUserID(userId: String?) {
        // A null userId throws NullPointerException here.
        analytics.identify(userId!!)
    }

    /**
     *  Take a traits key-value-map and turn into a JsonObject.
     */
    fun identifyUserWithTraits(userID: String?, traits: AnalyticsPropertyMap?) {
        // A null userID skips the call entirely, so a screen_name inside traits is not recorded
        // either.
        if (userID != null) {
            val jsonObject = jsonObjectMapper.toJsonObject(traits)
            analytics.identify(userID, jsonObject)
        }
    }

    /**
     * Initialize the Segment SDK.
     * @param segmentKey The Segment API key.
     * @param debugMode The current debug mode the app is running in.
     */
    fun initialize(segmentKey: String, debugMode: Boolean) {
        try {
            analytics = Analytics(segmentKey, context) {
                this.collectDeviceId = true
                this.trackApplicationLifecycleEvents = true
                this.trackDeepLinks = true
                // Events are sent in batches once three are queued.
                this.flushAt = 3
                this.flushInterval = 0
            }
                .add(BrazeDestination(context))
                .add(createFirebaseDestination())
                .add(AdjustDestination())
                .add(object : EventPlugin {
                    // Before-type plugins run ahead of the destinations, so the advertising ID is
                    // already in the context they receive.
                    override val type: Plugin.Type = Plugin.Type.Before
                    override lateinit var analytics: Analytics

                    override fun execute(event: BaseEvent): BaseEvent {
                        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                        // When the user has limited ad tracking, or no ID comes back, the event
                        // passes through unchanged.
                        if (!adInfo.isLimitAdTrackingEnabled) {
                            adInfo.id?.let {
                                event.putInContextUnderKey(
                                    "device", "advertisingId", it
                                )
                                event.putInContextUnderKey(
                                    "device", "adTrackingEnabled", true
                                )
                            }
                        }
                        return event
                    }
                })
        } catch (e: Exception) {
            // Failures are only logged, and analytics then stays unset.
            Logger.warn("PnG", "SegmentWrapper Failed to initialize Segment SDK.", e)
        }
    }

    /**
     * Segment's reset clears the stored user identity; ScreenNameManager keeps the screen name it
     * already holds.
     */
    fun reset2() {
        analytics.reset()
    }

    fun trackScreen(screen: String?) {
        if (screen != null) {
            // The name is stored before the Segment call, so getScreenName already reflects this
            // screen. A null screen records and sends nothing.
            screenNameManager.setScreenName(screen)
            analytics.screen(screen)
        }
    }

    fun trackScreenWithProperties(screen: String?, properties: EventPropertyMap?) {
        if (screen != null) {
            screenNameManager.setScreenName(screen)
            // If properties hold a screen_name, the mapper stores it after the line above, so that
            // value replaces screen as the current name.
            val jsonObject = jsonObjectMapper.toJsonObject(properties)
            analytics.screen(screen, jsonObject)
        }
    }

    fun trackEvent(track: String?) {
        // A null track throws NullPointerException.
        analytics.track(track!!)
    }

    fun trackEventWithProperties(track: String?, properties: EventPropertyMap?) {
        // Mapping runs before the null check on track, so a screen_name in properties is stored
        // even when the call then throws.
        val jsonObject = jsonObjectMapper.toJsonObject(properties)
        analytics.track(track!!, jsonObject)
    }
}
