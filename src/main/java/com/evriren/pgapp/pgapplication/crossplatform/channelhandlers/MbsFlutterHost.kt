/*
 * Runs the "mbsApp" Flutter engine and connects its method channel to native handlers, with at
 * most one live host kept in BridgeRegistry. initEngine creates the engine and caches it under
 * "mbs_engine", the same id that getOrCreate passes to start when it builds a new host. The
 * constructor registers the host as it is built. While no FlutterDialogFragment is open,
 * showLoader and dismissLoader send shimmer events over the channel; while one is open, they defer
 * to BridgeHost. releaseEngine detaches the channel and clears the registry entry, so the next
 * getOrCreate builds a fresh host.
 */
package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHost
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.crossplatform.fragments.FlutterDialogFragment
import com.evriren.pgapp.pgapplication.ui.SplashState
import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel.MethodCallHandler

class MbsFlutterHost private constructor(
    context: Context,
    activity: Activity,
    val viewModel: MbsViewModel,
    val globalData: SplashState,
) : BridgeHost(context, activity, viewModel.viewModel, true) {

    companion object {
        /**
         * Lateinit, so reading it before initEngine has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var flutterEngine: FlutterEngine

        /**
         * True from the moment a host is constructed until releaseEngine clears the registry
         * entry.
         */
        fun hasActiveInstance(): Boolean =
            BridgeRegistry.getInstance().mbsHost != null

        /**
         * If a host is already registered, it is returned as is and every argument is ignored;
         * start runs only on a newly built host.
         */
        fun getOrCreate(
            context: Context,
            activity: Activity,
            mbsViewModel: MbsViewModel,
            globalData: SplashState,
        ): MbsFlutterHost =
            BridgeRegistry.getInstance().mbsHost
                ?: MbsFlutterHost(
                    context = context,
                    activity = activity,
                    viewModel = mbsViewModel,
                    globalData = globalData,
                ).also { it.start("mbs_engine") }

        /**
         * Runs the "mbsApp" Dart entrypoint from the app bundle on a new engine. Calling this
         * again replaces both the field and the cached entry.
         */
        fun initEngine(context: Context) {
            val entrypoint = DartExecutor.DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                "mbsApp"
            )

            flutterEngine = BridgeRegistry.getInstance().flutterEngine.createAndRunEngine(context, entrypoint)

            // This key matches the id that getOrCreate passes to start.
            FlutterEngineCache.getInstance().put("mbs_engine", flutterEngine)
        }
    }

    override fun getAction() = "mbs_main_activity"
    override fun getCallbackId() = "mbs_native_bridge_channel"

    var hostActivity: FragmentActivity? = null

    /**
     * Pairs each SHOW_SHIMMER with one HIDE_SHIMMER, so neither event is sent twice in a row.
     */
    private var shimmerShown = false

    var babySectionFragment: MyBabySectionFragment? = null
    var resultLauncher: ActivityResultLauncher<String>? = null

    private var selectedDependent: Dependent? = null

    /**
     * Prefers the manager of the fragment's activity and falls back to its parent manager; returns
     * null when there is no flutterFragment.
     */
    override fun getFragmentManager(): FragmentManager? {
        return flutterFragment?.activity?.supportFragmentManager
            ?: flutterFragment?.parentFragmentManager
    }

    var mbsFragment: FlutterDialogFragment? = null
    var measurementOpen = false

    /**
     * The last eligibility data sent to Flutter; null until one has loaded.
     */
    var callbacks: Map<String, Any?>? = null

    /**
     * The constructor is private, so hosts are built only through getOrCreate, and each new host
     * overwrites the registry entry before start runs.
     */
    init {
        BridgeRegistry.getInstance().mbsHost = this
    }

    fun setSelectedDependent(dependent: Dependent?) {
        selectedDependent = dependent
    }

    /**
     * An explicit selection wins; otherwise the first dependent with a birthday is used, or null
     * if there are none. The dependent lookup runs even when a selection exists.
     */
    fun getSelectedDependent(): Dependent? {
        val dependents = getDependentsWithBirthday(this)

        return selectedDependent ?: dependents.firstOrNull()
    }

    /**
     * Throws NullPointerException when no fragment is attached, for example after releaseEngine.
     */
    fun getHostView(): FlutterFragment =
        flutterFragment!!

    fun hasCallbacks(): Boolean = callbacks != null

    /**
     * While a dialog fragment is open, only the base start runs. Otherwise the shimmer is shown
     * and the homefeed channel started once per start/stop pair. Neither happens when
     * callbacks is set.
     */
    override fun showLoader() {
        if (mbsFragment != null) {
            super.showLoader()
            return
        }

        if (!shimmerShown && !hasCallbacks()) {
            shimmerShown = true
            methodChannel.invokeMethod(MyBabySectionEvent.SHOW_SHIMMER.eventName, null)
            // The screen is tracked only when the shimmer is actually shown, so at most once per
            // show/dismiss cycle.
            trackScreen("my_baby_homefeed")
        }
    }

    /**
     * The registry check turns repeated calls into no-ops. The engine itself stays in
     * FlutterEngineCache; only this host's links to it are dropped.
     */
    fun releaseEngine() {
        if (BridgeRegistry.getInstance().mbsHost != null) {
            methodChannel.setMethodCallHandler(null)
            flutterFragment = null
            BridgeRegistry.getInstance().mbsHost = null
            hostActivity = null
            initialized = false
        }
    }

    fun closeFragment() {
        // Allowing state loss lets the dismiss go through even after the activity has saved its
        // state. Clearing the field sends showLoader and dismissLoader back to the shimmer path.
        mbsFragment?.dismissAllowingStateLoss()
        mbsFragment = null
    }

    /**
     * Mirrors showLoader: hides the shimmer only if it was shown, and resets the flag so the next
     * showLoader shows it again.
     */
    override fun dismissLoader() {
        if (mbsFragment != null) {
            super.dismissLoader()
            return
        }

        if (shimmerShown) {
            shimmerShown = false
            methodChannel.invokeMethod(MyBabySectionEvent.HIDE_SHIMMER.eventName, null)
        }
    }

    /**
     * Only builds the dialog fragment; showing it and assigning mbsFragment are left to the
     * caller.
     */
    fun createChannelBridge(
        context: Context,
        engineId: String,
        channel: String,
        startingPoint: String,
        callbacks: Map<String, MethodCallHandler>,
    ) = FlutterDialogFragment(
        context,
        engineId,
        channel,
        startingPoint,
        callbacks
    )


    /**
     * Handlers for the measurement dialog. Because buildMap puts replace existing keys, a default
     * handler overrides any entry above that has the same event name.
     */
    fun createHandlerMap(): Map<String, MethodCallHandler> {
        return buildMap {
            putAll(
                mapOf(
                    MyBabySectionEvent.GET_PROFILE.eventName to getProfileCallback(),
                    MyBabySectionEvent.GET_SETTINGS.eventName to getAppSettingListener(),
                    MyBabySectionEvent.REQUEST_CLOSE_MEASUREMENT_SCREEN.eventName to createCloseHandler(),
                    MyBabySectionEvent.GET_LAST_ELIGIBILITY.eventName to getLastEligibilityListener(this@MbsFlutterHost),
                    MyBabySectionEvent.UPDATE_HEIGHT_WEIGHT.eventName to getProfileSyncListener(this@MbsFlutterHost)
                )
            )
            putAll(getDefaultHandlers())
        }
    }

    /**
     * Handlers for the history dialog. CLOSE_HISTORY dismisses it through closeFragment, and
     * default handlers override same-named entries.
     */
    fun createHistoryHandlers(): Map<String, MethodCallHandler> {
        return buildMap {
            putAll(
                mapOf(
                    MyBabySectionEvent.GET_PROFILE.eventName to getProfileCallback(),
                    MyBabySectionEvent.GET_SETTINGS.eventName to getAppSettingListener(),
                    MyBabySectionEvent.CLOSE_HISTORY.eventName to createCloseHandler(),
                )
            )
            putAll(getDefaultHandlers())
        }
    }


    /**
     * Handlers for the main channel. Each call builds new handler instances, and GET_PROFILE and
     * GET_SETTINGS reuse the same factories as the dialog maps.
     */
    override fun getParams(): Map<String, MethodCallHandler> {
        return mapOf(
            MyBabySectionEvent.REQUEST_FOR_UPDATE_DEPENDENT.eventName
                to dependentUpdateRequestCallback(),

            MyBabySectionEvent.SELECT_DEPENDENT.eventName
                to selectDependentCallback(),

            MyBabySectionEvent.GET_PROFILE.eventName
                to getProfileCallback(),

            MyBabySectionEvent.REQUEST_ADD_MEASUREMENT_SCREEN.eventName
                to createAddMeasurementHandler(this@MbsFlutterHost),

            MyBabySectionEvent.REQUEST_ADD_NEW_DEPENDENT.eventName
                to addNewBabyCallback(),

            MyBabySectionEvent.GET_SETTINGS.eventName
                to getAppSettingListener(),

            MyBabySectionEvent.GET_Eligibility.eventName
                to getEligibilityListener(this@MbsFlutterHost),

            MyBabySectionEvent.CLEAR_ELIGIBILITY_CACHE.eventName
                to getClearCacheListener(this@MbsFlutterHost),

            MyBabySectionEvent.REQUEST_ARTICLE_FLOW.eventName
                to getNotificationHandler(this@MbsFlutterHost),

            MyBabySectionEvent.OPEN_MPF_SURVEY.eventName
                to createMpfSurveyHandler(this@MbsFlutterHost),

            MyBabySectionEvent.OPEN_HISTORY.eventName
                to createOpenHistoryHandler(this@MbsFlutterHost),

            MyBabySectionEvent.BABY_ARRIVED_REQUEST.eventName
                to babyArrivedCallback(),

            MyBabySectionEvent.BUY_NOW_REQUEST.eventName
                to createBuyNowHandler(this@MbsFlutterHost),

            MyBabySectionEvent.VIEW_RATING.eventName
                to createRatingFlowHandler(this@MbsFlutterHost),

            MyBabySectionEvent.REQUEST_RETRY_AGAIN.eventName
                to createRetryAgainHandler(this@MbsFlutterHost),

            MyBabySectionEvent.OPEN_URL.eventName
                to openUrlListener(),
            MyBabySectionEvent.HOT_ZONE_GET_NOTIFICATION_STATUS.eventName
                to createNotificationStatusHandler(),
            MyBabySectionEvent.HOT_ZONE_REQUEST_NOTIFICATION.eventName
                to createRequestPermissionHandler()
        )
    }

    /**
     * The call's arguments and result are ignored. Closing clears mbsFragment, so later loader
     * calls take the shimmer path again.
     */
    private fun createCloseHandler(): MethodCallHandler {
        return MethodCallHandler { _, _ -> closeFragment() }
    }
}
