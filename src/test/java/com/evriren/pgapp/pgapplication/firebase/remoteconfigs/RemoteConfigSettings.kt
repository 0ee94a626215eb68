package com.evriren.pgapp.pgapplication.firebase.remoteconfigs

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.common.EnvironmentConfigImpl
import com.evriren.pgapp.common.EnvironmentResolver
import com.evriren.pgapp.common.RegionChecker
import com.evriren.pgapp.pgapplication.jalvibex.JalvibexManagerImpl
import com.evriren.pgapp.preferences.AppPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Test helper: points the remote-config settings at a file with the given JSON and builds the
 * app's PgFirebaseRemoteConfigs over it, defaults set and values fetched and activated as the
 * splash does. It also does the host's part that Robolectric leaves out: it installs the manifest's
 * FirebaseInitProvider, so FirebaseApp is up as on a device.
 */
object RemoteConfigSettings {
    fun startFirebase() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (FirebaseApp.getApps(context).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, context.packageName + ".firebaseinitprovider")
        }
    }

    fun use(json: String?) {
        val file = File.createTempFile("remote_config", ".json")
        file.deleteOnExit()
        if (json == null) file.delete() else file.writeText(json)
        System.setProperty(FirebaseRemoteConfig.SETTINGS_PROPERTY, file.path)
    }

    fun reset() {
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_PROPERTY)
        FirebaseApp.clearInstancesForTest()
    }

    fun fetched(json: String?): Pair<PgFirebaseRemoteConfigs, RemoteConfigResult?> {
        use(json)
        startFirebase()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val resolver = EnvironmentResolver(context)
        val environment = EnvironmentConfigImpl(resolver, RegionChecker(resolver))
        val configs = PgFirebaseRemoteConfigs(
            environment, RemoteConfigDefaults(), RemoteConfigInstanceProvider(),
            JalvibexManagerImpl(environment, AppPreferences(context))
        )
        var result: RemoteConfigResult? = null
        configs.loadDefaultConfigs().observeForever { }
        configs.fetchConfigsIfExpired().observeForever { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        return configs to result
    }
}
