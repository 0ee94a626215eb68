/*
 * Full-screen dialog that runs a Flutter UI on its own engine. Construction creates and caches the
 * engine, builds a FlutterFragment on that cached engine and opens a method channel, in that
 * order. Calls from Dart are sent to the handler in callbacks whose key matches the method name.
 * onCreateView puts the Flutter fragment into the dialog, and onDestroy frees the cache slot and
 * the engine.
 */
package com.evriren.pgapp.pgapplication.crossplatform.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.ui.common.components.LoaderOverlay
import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

class FlutterDialogFragment(
    private val parentContext: Context,
    private val engineId: String,
    private val channelName: String,
    private val startingPoint: String,
    private val callbacks: Map<String, MethodChannel.MethodCallHandler>
) : DialogFragment() {

    private var flutterEngine: FlutterEngine? = null
    private var methodChannel: MethodChannel? = null
    private var loaderView: LoaderOverlay? = null
    private var flutterView: FlutterFragment? = null

    /**
     * The order is required: createFlutterView looks up the engine by engineId, and
     * setupMethodChannel dereferences flutterEngine with !!.
     */
    init {
        initFlutterEngine()
        createFlutterView()
        setupMethodChannel()
    }

    private fun initFlutterEngine() {
        val flutterLoader = FlutterInjector.instance().flutterLoader()
        val entryPoint = DartExecutor.DartEntrypoint(
            flutterLoader.findAppBundlePath(),
            startingPoint
        )
        // The engine starts running the Dart function named by startingPoint as soon as the dialog
        // object is constructed, before it is shown.
        flutterEngine = BridgeRegistry.getInstance().flutterEngine
            .createAndRunEngine(parentContext, entryPoint)

        FlutterEngineCache.getInstance().put(engineId, flutterEngine)
    }

    private fun createFlutterView() {
        // Texture mode renders Flutter into a texture rather than a surface view.
        flutterView = FlutterFragment.withCachedEngine(engineId)
            .renderMode(RenderMode.texture)
            .build()
    }

    private fun setupMethodChannel() {
        methodChannel = MethodChannel(
            flutterEngine!!.dartExecutor.binaryMessenger,
            channelName
        )
        // A method name with no entry in callbacks gets no reply on result.
        methodChannel!!.setMethodCallHandler { call, result ->
            callbacks[call.method]?.onMethodCall(call, result)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    fun getMethodChannel(): MethodChannel? = methodChannel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // commit is asynchronous, so the Flutter fragment is attached after this method returns.
        flutterView?.let {
            childFragmentManager.beginTransaction()
                .replace(android.R.id.content, it)
                .commit()
        }
        loaderView = LoaderOverlay(requireContext())

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Removes the cache entry so engineId can be registered again, and destroys the engine.
     */
    override fun onDestroy() {
        FlutterEngineCache.getInstance().remove(engineId)
        flutterEngine?.destroy()
        flutterEngine = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists and stretches it to full size over a transparent
        // background.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
