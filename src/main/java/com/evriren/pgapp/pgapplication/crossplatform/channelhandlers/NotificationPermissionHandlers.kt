/*
 * Answers Flutter questions about the POST_NOTIFICATIONS permission with integer status codes. On
 * Android 13 (TIRAMISU) and above it uses the runtime permission check; below that it uses the
 * notifications-enabled setting. A request that needs the system prompt is parked in the
 * file-level pendingPermissionResult and answered from the launcher callback that
 * registerPermissionLauncher installs on the host's Flutter fragment. The launcher must be
 * registered before the fragment starts, and without one a request answers 0 at once.
 */
package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import io.flutter.plugin.common.MethodChannel

/**
 * Holds at most one unanswered request; it is cleared after each reply so a result is never
 * answered twice.
 */
private var pendingPermissionResult: MethodChannel.Result? = null

/**
 * Read from the registered host on each access; the uses force-unwrap it, so a missing host
 * throws.
 */
private val activityContext: Context? get() = BridgeRegistry.getInstance().mbsHost?.context

internal fun MbsFlutterHost.clearPermissionLauncher() {
    this.resultLauncher = null
}

// 1 = granted, 0 = denied, 2 = rationale should be shown, 3 = notifications disabled
private fun MbsFlutterHost.getNotificationPermissionStatus(): Int {
    // From TIRAMISU the runtime permission decides; below it there is no prompt, so disabled
    // notifications report 3.
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        val granted =
            ContextCompat.checkSelfPermission(activityContext!!, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        when {
            granted -> 1
            // flutterFragment is force-unwrapped; the rationale check only runs when the
            // permission is not granted.
            flutterFragment!!.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> 2
            else -> 0
        }
    } else {
        val enabled = NotificationManagerCompat.from(activityContext!!).areNotificationsEnabled()
        if (enabled) 1 else 3
    }
}

internal fun MbsFlutterHost.createNotificationStatusHandler(): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { _, result -> result.success(this.getNotificationPermissionStatus()) }

internal fun MbsFlutterHost.registerPermissionLauncher() {
    // New Activity Result APIs can be used only before onStart is called
    BridgeRegistry.getInstance().mbsHost?.flutterFragment?.let { fragment ->
        this.resultLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            val jsStatus = if (isGranted) 1 else 3
            // A refusal from the prompt reports 3 rather than 0, the same code Flutter sees for
            // disabled notifications.
            pendingPermissionResult?.success(jsStatus)
            pendingPermissionResult = null
        }
    }
}

internal fun MbsFlutterHost.createRequestPermissionHandler(): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { _, result ->
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            val granted =
                ContextCompat.checkSelfPermission(activityContext!!, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED
            if (granted) {
                // An already granted permission is answered at once without showing the prompt.
                result.success(1)
            } else {
                // An earlier unanswered request is answered as denied before it is replaced.
                pendingPermissionResult?.success(0)
                pendingPermissionResult = null
                val launcher = resultLauncher
                if (launcher == null) {
                    result.success(0)
                } else {
                    // The result stays pending until the launcher callback answers it with 1 or 3.
                    pendingPermissionResult = result
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // Below TIRAMISU no prompt is shown; the reply is 1 or 3 from the notifications
            // setting.
            val enabled = NotificationManagerCompat.from(activityContext!!).areNotificationsEnabled()
            result.success(if (enabled) 1 else 3)
        }
    }
