/*
 * Turns threat codes from the checks into app responses: local result broadcasts, exiting the app,
 * or both. onCode maps 0 to nothing, 1 to a broadcast, 2 to a broadcast followed by exit seven
 * seconds later, and 3, null or any other value to immediate exit. broadcast sends a code with a
 * threat list, and onStatus reports through StringUtil whether the ThreatMonitor is active for
 * null or severe statuses. All broadcasts go through LocalBroadcastManager, so they reach only
 * receivers in this process.
 */
package com.zallador.talsec_security.security.runner;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import app.security.ThreatMonitor;
import app.textcodec.TextCodec;
import app.security.util.StringUtil;

public class ResponseHandler implements ThreatListener {

    /**
     * Both send methods use this action, so receivers must filter on it to get results.
     */
    public static final String ACTION_RESULT = TextCodec.decodeHex("B7B7FF45D48DE9F3C3E068");

    public static final String EXTRA_CODE = TextCodec.decode(TextCodec.unhex("AAB8F559CE8AF7EECC"));

    public final RunnerSession.SessionCallbacks callbacks;
    public final RunnerConfig.Thresholds settings;
    public final Context context;

    /**
     * A process-wide singleton obtained from the context.
     */
    public final LocalBroadcastManager broadcaster;
    public final ThreatMonitor shutdownHook;


    public ResponseHandler(Context context, RunnerConfig.Thresholds settings, ThreatMonitor shutdownHook, RunnerSession.SessionCallbacks callbacks) {
        this.context = context;
        this.broadcaster = LocalBroadcastManager.getInstance(context);
        this.settings = settings;

        this.shutdownHook = shutdownHook;

        this.callbacks = callbacks;
    }

    public RunnerConfig.Thresholds getSettings() {
        return settings;
    }

    public RunnerSession.SessionCallbacks getCallbacks() {
        return callbacks;
    }

    @Override
    public void onCode(Integer threat, String description) {
        // A null code is treated like an unknown one: the app exits right away.
        if (threat == null) {
            TextCodec.decodeHex("B79EC173F0BAE4DFECC5537FE7EA");
            TextCodec.decode(TextCodec.unhex("B698D773F7A7D8DFE9865573E9E775B64650E0"));
            exitApp();
            return;
        }

        // Example: code 2 with description d broadcasts d at once, then exitApp runs about 7000 ms
        // later on the main thread.
        switch (threat) {

            case 0:
                break;
            case 1:
                sendResult(description);
                break;
            case 2:
                sendResult(description);
                scheduleExit();
                break;

            case 3:
                exitApp();
                break;
            default:
                TextCodec.decodeHex("B79EC173F0BAE4DFECC5537FE7EA");
                TextCodec.decode(TextCodec.unhex("B698D878FEB9D89AFFC34675FCED6EB1094AB76B1EA3"));
                exitApp();
        }
    }

    @Override
    public void broadcast(String s, ArrayList threatList) {
        sendResultWithList(s, threatList);
    }

    @Override
    public void onStatus(Integer threat) {
        // Reports only when a monitor is set and the status is null, 2 or 3; the null check comes
        // first, so unboxing never sees null. Codes 0 and 1 do nothing.
        if (shutdownHook != null && (threat == null || threat == 3 || threat == 2)) {
            if (shutdownHook.isActive()) {
                StringUtil.process("B193DE79E5ABF5D5E3C04E71",
                        "B684FF0F17AAC7C8A456568F5EC07E6D5EC04576E5360F30645F8B19E5E430");
            } else {
                StringUtil.process("B193DE79E5ABF5D5E3C04E71",
                        "B686DDFA7261C7AA478AEA82B24992CBC4100C7CC9B8B1AE84748D9A988568DD889E9495C3177F4E3E4F5519516353418520383917F1B512D1FACC");
            }
        }
    }

    /**
     * Stops the monitor, then with an Activity context finishes all activities of its affinity;
     * otherwise finishes every app task and kills the own process. System.exit(0) follows either
     * branch as a last step.
     */
    public final void exitApp() {
        if (shutdownHook != null) {
            shutdownHook.stop();
        }
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        } else {
            // A null service skips the task loop and goes straight to killing the process.
            ActivityManager am = (ActivityManager) context.getSystemService(TextCodec.decodeHex("8295C77FE7A7C2C3"));
            if (am != null) {
                for (ActivityManager.AppTask task : am.getAppTasks()) {
                    task.finishAndRemoveTask();
                }
            }
            Process.killProcess(Process.myPid());
        }
        System.exit(0);
    }

    public final void sendResultWithList(String s, ArrayList threatList) {
        final Intent intent;
        intent = new Intent(ACTION_RESULT);
        intent.putExtra(EXTRA_CODE, s);
        // The list goes under its own extra key next to the code; the raw ArrayList is passed
        // unchecked.
        intent.putParcelableArrayListExtra(TextCodec.decode(TextCodec.unhex("AEB7FF41D09CF3E5C4E86159")), threatList);
        broadcaster.sendBroadcast(intent);
    }

    public final void scheduleExit() {
        // The main looper makes exitApp run on the main thread whatever thread called this; no
        // reference to the posted Runnable is kept, so the exit cannot be cancelled.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exitApp();
            }
        }, 7000);
    }

    public final void sendResult(String description) {
        Intent intent = new Intent(ACTION_RESULT);
        intent.putExtra(EXTRA_CODE, description);
        broadcaster.sendBroadcast(intent);
    }
}
