/*
 * Connects a native screen to a cached Flutter engine and routes method-channel calls both ways.
 * start builds a texture-rendered FlutterFragment or an Intent for a FlutterFragmentActivity,
 * opens a MethodChannel on the engine's messenger and sends the authenticate call, once per
 * instance. Incoming calls are dispatched by method name to the default handlers merged with the
 * subclass's getParams map, and createResult turns a lambda into a reply callback.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.getErrorLogListener
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.getEventTrackingListener
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.getHideLoaderListener
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.getLogListener
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.getLogObjectListener
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.getRemoteConfigListener
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.getShowLoaderListener
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.getSignedParams
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.getTranslationListener
import com.evriren.pgapp.pgapplication.crossplatform.fragments.createLoaderDialog
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel

abstract class BridgeHost(
    val context: Context,
    val activity: Activity,
    val crossPlatformViewModel: CrossPlatformBridge,
    private val textureMode: Boolean = false
) : BridgeMessage {
    /**
     * Set only by start in texture mode; otherwise it stays null and getHostContext uses the
     * activity instead.
     */
    var flutterFragment: FlutterFragment? = null
    lateinit var flutterActivityIntent: Intent
    lateinit var methodChannel: MethodChannel
    /**
     * Assigned and cleared by BridgeRegistry.attachFlutterActivity and detachFlutterActivity when
     * the launched activity's flutterIntentId matches this host's action.
     */
    var flutterFragmentActivity: FlutterFragmentActivity? = null
    /**
     * Created by start in texture mode, or by BridgeRegistry.attachFlutterActivity otherwise, so
     * showLoader and dismissLoader throw UninitializedPropertyAccessException before either has
     * run.
     */
    lateinit var pgLoader: Dialog

    var initialized = false
    private val methodHandlers =
        mutableMapOf<String, MethodChannel.MethodCallHandler>()
    /**
     * May hold several entries with one key; findPendingAction and removePendingAction act only on
     * the first.
     */
    private val pendingActions = mutableListOf<PendingAction>()

    private fun registerAuthenticate() {
        methodChannel.invokeMethod(
            BridgeAction.AUTHENTICATE.methodName,
            getSignedParams()
        )
    }

    // Texture mode embeds the cached engine in a fragment; otherwise it is shown in its own activity
    private fun setupEngine(context: Context, engineId: String) {
        val engine = FlutterEngineCache.getInstance().get(engineId)

        if (!isTextureMode()) {
            // A non-null intent from a subclass's createActivityIntent wins over the plain
            // cached-engine activity; engine!! throws when nothing is cached under engineId.
            flutterActivityIntent = createActivityIntent(engine!!)
                ?: FlutterFragmentActivity.withCachedEngine(engineId).build(context)
            // This tag is how BridgeRegistry matches the launched activity back to this host.
            flutterActivityIntent.putExtra("flutterIntentId", action)
        } else {
            flutterFragment = FlutterFragment.withCachedEngine(engineId)
                .renderMode(RenderMode.texture)
                .build()
            pgLoader = createLoaderDialog(context)
        }
    }

    private fun setupMethodChannel(engineId: String) {
        // Defaults go in first so that a getParams entry with the same method name replaces them.
        methodHandlers.putAll(getDefaultHandlers())
        methodHandlers.putAll(getParams())

        val engine = FlutterEngineCache.getInstance().get(engineId)!!
        methodChannel = MethodChannel(engine.dartExecutor.binaryMessenger, callbackId)
        // Calls whose method name has no handler are ignored.
        methodChannel.setMethodCallHandler { call, result ->
            methodHandlers[call.method]?.onMethodCall(call, result)
        }
    }

    fun start(engineId: String) {
        if (!initialized) {
            // Order matters: registerAuthenticate needs the channel from setupMethodChannel. The
            // flag is set last, so a throwing step leaves the host uninitialized, and once it is
            // set, later calls with another engineId are ignored.
            setupEngine(context, engineId)
            setupMethodChannel(engineId)
            registerAuthenticate()
            initialized = true
        }
    }

    fun removePendingAction(key: String) {
        try {
            // For an unknown key indexOfFirst gives -1, so removeAt throws and the catch turns it
            // into a logged warning.
            val index = pendingActions.indexOfFirst { it.key == key }
            pendingActions.removeAt(index)
        } catch (ex: Exception) {
            Logger.warn("Acme", "Failed to remove pending actions.", ex)
        }
    }

    fun addPendingAction(key: String, action: BridgeHandlerFunction) {
        pendingActions.add(PendingAction(key, action))
    }

    fun onReady() {}

    open fun createActivityIntent(engine: FlutterEngine): Intent? {
        return null
    }

    fun getHostContext(): Context? {
        // Prefers the attached activity, then the fragment's activity, then its context; null when
        // neither exists.
        return flutterFragmentActivity ?: flutterFragment?.activity ?: flutterFragment?.context
    }

    fun isTextureMode(): Boolean = textureMode

    fun getDefaultHandlers() = mapOf(
        BridgeAction.LOG_STRING.methodName to getLogListener(),
        BridgeAction.LOG_OBJECT.methodName to getLogObjectListener(),
        BridgeAction.LOG_ERROR.methodName to getErrorLogListener(),
        BridgeAction.TRANSLATION.methodName to getTranslationListener(),
        BridgeAction.REMOTE_CONFIG.methodName to getRemoteConfigListener(),
        BridgeAction.TRACK_EVENT.methodName to getEventTrackingListener(),
        BridgeAction.SHOW_LOADER.methodName to getShowLoaderListener(),
        BridgeAction.HIDE_LOADER.methodName to getHideLoaderListener()
    )

    fun findPendingAction(key: String): BridgeHandlerFunction? {
        return pendingActions.firstOrNull { it.key == key }?.action
    }

    abstract fun getFragmentManager(): FragmentManager?

    abstract override fun getParams(): Map<String, MethodChannel.MethodCallHandler>

    open fun showLoader() {
        if (pgLoader.isShowing) pgLoader.dismiss()
        pgLoader.show()
    }

    fun trackScreen(screenName: String) {
        crossPlatformViewModel.segmentApiManager.trackAppBuffering(screenName)
    }

    open fun dismissLoader() {
        pgLoader.dismiss()
    }

    /**
     * Lets a caller of methodChannel.invokeMethod receive the reply as a payload or an error
     * message through one lambda.
     */
    fun createResult(handler: (payload: Any?, error: String?) -> Unit): MethodChannel.Result =
        ResultHandler(handler)

    // Reports a success payload or an error message to the handler; both are null when not implemented
    class ResultHandler(
        private val handler: (payload: Any?, error: String?) -> Unit
    ) : MethodChannel.Result {
        override fun success(result: Any?) {
            handler(result, null)
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            handler(null, errorMessage)
        }

        override fun notImplemented() {
            handler(null, null)
        }
    }
}
