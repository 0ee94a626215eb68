/*
 * Checks that starting the app runs the MBS and MPF Flutter engines under their cache keys, each
 * at its own Dart entrypoint, and that a second initialize of the registry keeps the engine group
 * it built first.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge

import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.app.PgApp
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BridgeRegistryTest {

    @Test
    fun appStartRunsTheEnginesOfBothFlutterHosts() {
        // Getting the application context starts the app, which registers the engines in the cache
        // before the next line reads it.
        ApplicationProvider.getApplicationContext<PgApp>()
        val cache = FlutterEngineCache.getInstance()

        assertEquals("mbsApp", cache.get("mbs_engine")!!.dartExecutor.entrypoint.dartEntrypointFunctionName)
        assertEquals("mpfApp", cache.get("mpf_engine")!!.dartExecutor.entrypoint.dartEntrypointFunctionName)
        // A second start keeps the engine group it built first.
        val group = BridgeRegistry.getInstance().flutterEngine
        // A second initialize with the same context must leave the same engine instance in place.
        BridgeRegistry.getInstance().initialize(ApplicationProvider.getApplicationContext())
        assertSame(group, BridgeRegistry.getInstance().flutterEngine)
    }
}
