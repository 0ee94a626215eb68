/*
 * Hosts the Flutter module on a BridgeHost. BridgeRegistry keeps at most one instance, and
 * createFlutterActivity either reuses it or builds a new one and starts it on the engine that
 * initEngine cached, so initEngine must run first. startDependentFlow resets Flutter navigation,
 * pushes eligibility, dependent and profile data, and then launches the Flutter screen. Flutter
 * answers through the handlers listed in getParams, and many of them end in finishFlow. finishFlow
 * either finishes the launching activity or returns to HomeActivity with optional celebration
 * extras. releaseSession detaches the channel and clears the registry entry, so the next
 * createFlutterActivity call builds a fresh instance.
 */
package com.evriren.pgapp.pgapplication.crossplatform.mpf

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHost
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.toJsonMap
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor.DartEntrypoint
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from createFlutterActivity.
 */
class MpfFlutterActivity private constructor(
    context: Context,
    activity: Activity,
    val mpfViewModel: MpfViewModel,
) : BridgeHost(context, activity, mpfViewModel.viewModel) {

    init {
        // Registration happens in init, so the instance is already in the registry before start
        // runs.
        BridgeRegistry.getInstance().mpfActivity = this
    }

    override fun getAction() = "mpf_main_activity"
    override fun getCallbackId() = "mpf_native_bridge_channel"

    override fun getFragmentManager(): FragmentManager? =
        flutterFragmentActivity?.supportFragmentManager

    /**
     * It is set only by openDependentFlow and cleared by releaseSession. getRecoScreenListener
     * does nothing while it is null.
     */
    var dependent: Dependent? = null
        private set

    /**
     * If showCelebration is false the intent is returned unchanged. Otherwise it carries the flag
     * and the mbsHost callbacks as a JSON string, which is null when there is no mbsHost or
     * callbacks.
     */
    fun Intent.addCelebrationExtras(showCelebration: Boolean) = apply {
        if (showCelebration) {
            putExtra("showCelebration", true)
            putExtra(
                "lastEligibilityResponse",
                BridgeRegistry.getInstance().mbsHost?.callbacks?.let {
                    JSONObject(it).toString()
                }
            )
        }
    }

    fun releaseSession() {
        dependent = null
        val registry = BridgeRegistry.getInstance()
        // The registry guard makes repeated calls leave the channel alone, but dependent is
        // cleared on every call.
        if (registry.mpfActivity != null) {
            methodChannel.setMethodCallHandler(null)
            registry.mpfActivity = null
            initialized = false
        }
    }

    public fun finishFlow(
        destroyGraph: Boolean = false,
        isEligible: Boolean = true,
        showCelebration: Boolean = false,
    ) {
        // destroyGraph closes only the Flutter screen. It leaves the launching activity open and
        // adds no celebration extras.
        if (destroyGraph) {
            flutterFragmentActivity?.finish()
            flutterFragment = null
            return
        }
        flutterFragmentActivity?.finish()
        flutterFragment = null
        // A launcher other than HomeActivity is simply finished, so no celebration extras are
        // attached.
        if (activity !is HomeActivity) {
            activity.finish()
            return
        }
        // When isMyBabySectionEnabled is true, the extras go onto HomeActivity's current intent.
        // When it is false, a new intent brings HomeActivity to the front.
        val notified = tryNotifyCelebration(isEligible)
        if (notified) {
            activity.intent.addCelebrationExtras(showCelebration)
        } else {
            // Bring the existing home screen back to the front instead of stacking a new one
            val intent = Intent(activity, HomeActivity::class.java)
                .addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                .addCelebrationExtras(showCelebration)
            activity.startActivity(intent)
        }
    }

    public fun startDependentFlow(dependent: Dependent) {
        openDependentFlow(dependent)
    }

    private fun tryNotifyCelebration(isEligible: Boolean): Boolean {
        // Returns true whenever the section is enabled, even if mbsHost is null. In that case it
        // stores isEligible as measurementOpen and clears the host view model's cache.
        return if (mpfViewModel.diaperSizeTrackerConfigurationProvider.isMyBabySectionEnabled) {
            BridgeRegistry.getInstance().mbsHost?.measurementOpen = isEligible
            BridgeRegistry.getInstance().mbsHost?.viewModel?.clearCache()
            true
        } else {
            false
        }
    }

    private fun openDependentFlow(dependent: Dependent) {
        this.dependent = dependent
        // The passed Dependent is changed in place. The translated placeholder name is therefore
        // what Flutter and the recommendation screen receive.
        if (dependent.name.isEmpty()) {
            dependent.name = crossPlatformViewModel.translationManager.translate("dst_baby_selector_screen_due_baby_name")
        }

        // The three updates and the launch run only after Flutter confirms the reset to
        // "/rootApp". On an error or a notImplemented reply, nothing is sent and the screen never
        // opens.
        methodChannel.invokeMethod(WebBridgeAction.RESET_SCREENS.actionName, "/rootApp", object : MethodChannel.Result {
            override fun success(result: Any?) {
                methodChannel.invokeMethod(WebBridgeAction.UPDATE_DIAPER_SIZE_ELIGIBILITY.actionName, getEligibilityMap())
                methodChannel.invokeMethod(WebBridgeAction.SET_DEPENDENT.actionName, toJsonMap(dependent))
                methodChannel.invokeMethod(WebBridgeAction.UPDATE_PROFILE.actionName, getUserDataMap())
                activity.startActivity(flutterActivityIntent)
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = Unit
            override fun notImplemented() = Unit
        })
    }

    companion object {
        /**
         * Reading this before initEngine throws UninitializedPropertyAccessException.
         */
        lateinit var flutterEngine: FlutterEngine

        /**
         * This must run before createFlutterActivity, because start looks up the engine
         * cached under "mpf_engine".
         */
        fun initEngine(context: Context) {
            // The engine runs the Dart entrypoint "mpfApp" from the app bundle.
            val entrypoint = DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                "mpfApp",
            )
            flutterEngine = BridgeRegistry.getInstance().flutterEngine.createAndRunEngine(context, entrypoint)
            // The cache key must match the name passed to start in createFlutterActivity.
            FlutterEngineCache.getInstance().put("mpf_engine", flutterEngine)
        }

        fun createFlutterActivity(
            context: Context,
            activity: Activity,
            mpfViewModel: MpfViewModel
        ): MpfFlutterActivity {
            // An existing instance is returned as it is, and the new context, activity and view
            // model are ignored.
            return BridgeRegistry.getInstance().mpfActivity ?: run {
                val mpfFlutterActivity = MpfFlutterActivity(context, activity, mpfViewModel)
                mpfFlutterActivity.start("mpf_engine")
                mpfFlutterActivity
            }
        }
    }

    /**
     * Maps each Flutter action name to its handler. Of these handlers, only GET_SETTINGS replies
     * through the result object.
     */
    override fun getParams(): Map<String, MethodChannel.MethodCallHandler> {
        return mapOf(
            WebBridgeAction.GET_SETTINGS.actionName to getAppSettingListener(),
            WebBridgeAction.SHOW_NEW_RECO_SCREEN.actionName to getRecoScreenListener(),
            WebBridgeAction.EXIT_FLOW.actionName to getExitFlowListener(),
            WebBridgeAction.FETCH_SURVEY.actionName to getSurveyListener(),
            WebBridgeAction.SAVE_SURVEY.actionName to getSaveSurveyListener(),
            WebBridgeAction.BUY_NOW.actionName to getBuyNowListener(),
            WebBridgeAction.VIEW_RATING.actionName to openUrlListener(),
            WebBridgeAction.REWARDS_BANNER.actionName to getRewardsBannerListener(),
            WebBridgeAction.EXPLORE_MORE.actionName to openUrlListener(),
            WebBridgeAction.OPEN_URL.actionName to openUrlListener(),
            WebBridgeAction.SHOW_SURVEY_CELEBRATION.actionName to getShowSurveyCelebrationListener(),
        )
    }
}
