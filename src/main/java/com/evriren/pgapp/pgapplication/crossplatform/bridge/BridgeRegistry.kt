/*
 * Holds the one FlutterEngineGroup and the two hosts, MpfFlutterActivity and MbsFlutterHost, that
 * use it. initialize creates the group and calls each host's initEngine. attachFlutterActivity and
 * detachFlutterActivity bind a launched FlutterFragmentActivity to whichever host's action equals
 * its flutterIntentId extra. createViewModel builds a CrossPlatformBridge and a feature ViewModel
 * from the same owner and hands the bridge to the feature ViewModel.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.crossplatform.fragments.createLoaderDialog
import com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MbsFlutterHost
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfFlutterActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.getIntentExtra
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngineGroup

/**
 * Single process-wide registry, obtained only through getInstance because the constructor is
 * private.
 */
class BridgeRegistry private constructor() {
    private var cachedEngine: FlutterEngineGroup? = null
    /**
     * Throws NullPointerException until initialize has created the engine group.
     */
    val flutterEngine get() = cachedEngine!!
    /**
     * Set from outside; attach, detach and getActiveFragmentManager read these two fields to pick
     * a host.
     */
    var mpfActivity: MpfFlutterActivity? = null
    var mbsHost: MbsFlutterHost? = null

    fun createBridge(
        viewModelStoreOwner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory
    ): CrossPlatformBridge {
        return ViewModelProvider(viewModelStoreOwner, factory)
            .get(CrossPlatformBridge::class.java)
    }

    /**
     * Prefers the MPF host while it has an attached activity, else the MBS host; null when neither
     * is set.
     */
    fun getActiveFragmentManager(): FragmentManager? {
        return if (mpfActivity?.flutterFragmentActivity != null) {
            mpfActivity?.getFragmentManager()
        } else {
            mbsHost?.getFragmentManager()
        }
    }

    /**
     * Does nothing once the group exists, and any exception is logged rather than thrown, so
     * callers cannot assume flutterEngine is usable afterwards.
     */
    fun initialize(context: Context) {
        try {
            if (cachedEngine == null) {
                cachedEngine = FlutterEngineGroup(context)
                MbsFlutterHost.initEngine(context)
                MpfFlutterActivity.initEngine(context)
            }
        } catch (ex: Exception) {
            Logger.warn("Acme", "CrossPlatform initialization failed.", ex)
        }
    }

    // Binds the activity to the host whose id it was launched with and gives that host a loader dialog
    fun attachFlutterActivity(flutterActivity: FlutterFragmentActivity) {
        // Branches are tried in order, so if both hosts share an action only mpfActivity is bound;
        // an action that matches neither changes nothing.
        val action = flutterActivity.intent.getIntentExtra("flutterIntentId") as String?
        when (action) {
            mpfActivity?.action -> {
                mpfActivity?.flutterFragmentActivity = flutterActivity
                mpfActivity?.let {
                    it.pgLoader = it.createLoaderDialog(flutterActivity)
                }
            }
            mbsHost?.action -> {
                mbsHost?.flutterFragmentActivity = flutterActivity
                mbsHost?.let {
                    it.pgLoader = it.createLoaderDialog(flutterActivity)
                }
            }
        }
    }

    /**
     * Clears only the activity reference; the loader dialog made on attach stays on the host.
     */
    fun detachFlutterActivity(flutterActivity: FlutterFragmentActivity) {
        val action = flutterActivity.intent.getIntentExtra("flutterIntentId") as String?
        when (action) {
            mpfActivity?.action -> {
                mpfActivity?.flutterFragmentActivity = null
            }
            mbsHost?.action -> {
                mbsHost?.flutterFragmentActivity = null
            }
        }
    }

    /**
     * Both ViewModels come from the same owner, so repeat calls with that owner get the existing
     * instances back from ViewModelProvider.
     */
    fun <T : ViewModel> createViewModel(
        viewModelStoreOwner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory,
        crossPlatformFactory: CrossPlatformBridge.CrossPlatformViewModelFactory,
        viewModelClass: Class<T>
    ): T {
        val crossPlatformViewModel =
            createBridge(viewModelStoreOwner, crossPlatformFactory)
        val viewModel = ViewModelProvider(viewModelStoreOwner, factory)
            .get(viewModelClass)

        // Throws ClassCastException unless viewModelClass implements BridgeHandler.
        with(viewModel as BridgeHandler) { handleRequest(crossPlatformViewModel) }
        return viewModel
    }

    companion object {
        private val lock = Any()

        @Volatile
        private var instance: BridgeRegistry? = null

        fun getInstance(): BridgeRegistry {
            // Double-checked locking: once an instance exists, the volatile read skips the lock,
            // and the second read inside the lock keeps two threads from both constructing one.
            var registry = instance
            if (registry != null) {
                return registry
            }

            synchronized(lock) {
                registry = instance
                if (registry == null) {
                    registry = BridgeRegistry()
                    instance = registry
                }
                return registry!!
            }
        }
    }
}
