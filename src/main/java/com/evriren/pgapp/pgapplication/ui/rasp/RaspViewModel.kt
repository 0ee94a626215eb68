/*
 * Reports detections to an AnalyticsTracker and decides whether a warning should be shown. Every
 * shouldShow*Error call always sends its own detection call. It then checks the shared
 * eventReported flag, so only the first such call on an instance sends a "registration_rasp"
 * screen view and returns true. The on*Detected methods only forward to the tracker, and
 * trackCtaClick reports button taps. Instances are built through the nested Factory, which gets
 * the tracker injected.
 */
package com.evriren.pgapp.pgapplication.ui.rasp

import androidx.lifecycle.ViewModel
import com.evriren.pgapp.pgapplication.factory.ObjectFactory
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import javax.inject.Inject

class RaspViewModel(
    private val segmentApiManager: AnalyticsTracker
) : ViewModel() {

    /**
     * Shared by all shouldShow*Error methods, so the screen event is sent at most once per instance,
     * whichever check fires first.
     */
    private var eventReported = false

    private fun markDebuggerDetected() {
        segmentApiManager.trackRaspDebugger()
    }

    private fun markEmulatorDetected() {
        segmentApiManager.trackRaspEmulator()
    }

    private fun markHookDetected() {
        segmentApiManager.trackRaspHookDetection()
    }

    private fun markTamperingDetected() {
        segmentApiManager.trackRaspTampering()
    }

    private fun markUnofficialInstall() {
        segmentApiManager.trackRaspUnofficialInstall()
    }

    /**
     * The variation property names the check that fired, and app_section is always "registration".
     */
    private fun trackRaspEvent(variation: String) {
        val properties = EventPropertyMap()
        properties.put("variation", variation)
        properties.put("app_section", "registration")
        segmentApiManager.trackScreenViewWithProperties("registration_rasp", properties)
    }

    /**
     * Suppose shouldShowDebuggerError and then shouldShowSimulatorError are called on one
     * instance. The first returns true and sends variation "debugger". The second still sends
     * trackRaspEmulator but returns false and sends no screen view. The flag is never reset.
     */
    fun shouldShowDebuggerError(): Boolean {
        markDebuggerDetected()
        if (!eventReported) {
            eventReported = true
            trackRaspEvent(variation = "debugger")
            return true
        }
        return false
    }

    fun shouldShowSimulatorError(): Boolean {
        markEmulatorDetected()
        if (!eventReported) {
            eventReported = true
            trackRaspEvent(variation = "emulator")
            return true
        }
        return false
    }

    fun shouldShowRuntimeManipulationError(): Boolean {
        markHookDetected()
        if (!eventReported) {
            eventReported = true
            trackRaspEvent(variation = "hook_detection")
            return true
        }
        return false
    }

    fun shouldShowTamperingError(): Boolean {
        markTamperingDetected()
        if (!eventReported) {
            eventReported = true
            trackRaspEvent(variation = "tampering_detection")
            return true
        }
        return false
    }

    fun shouldShowUnofficialStoreError(): Boolean {
        markUnofficialInstall()
        if (!eventReported) {
            eventReported = true
            trackRaspEvent(variation = "unofficial_install")
            return true
        }
        return false
    }

    fun trackCtaClick(ctaName: String, variation: String) {
        segmentApiManager.trackRegistrationRasp(ctaName, variation)
    }

    /**
     * Creates a new RaspViewModel, and with it a fresh eventReported flag, on every create call.
     */
    class Factory @Inject constructor(
        private val segmentApiManager: AnalyticsTracker
    ) : ObjectFactory {
        override fun create(): RaspViewModel {
            return RaspViewModel(segmentApiManager)
        }
    }

    /**
     * Forwards to the tracker only and never touches eventReported, so it does not change which
     * warning a shouldShow*Error call allows.
     */
    fun onDeviceBindingDetected() {
        segmentApiManager.trackRaspDeviceBinding()
    }

    fun onObfuscationIssueDetected() {
        segmentApiManager.trackRaspKeystore()
    }

    fun onDeveloperModeDetected() {
        segmentApiManager.trackRaspSystemVpn()
    }

    fun onUnlockedDeviceDetected() {
        segmentApiManager.trackRaspUnlockedDevice()
    }

    /**
     * Like the other on*Detected methods, this one returns nothing and leaves the decision to show
     * a screen to the caller.
     */
    fun onRootDetected() {
        segmentApiManager.trackRaspRooted()
    }
}
