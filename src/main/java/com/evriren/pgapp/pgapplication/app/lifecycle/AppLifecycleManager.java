/*
 * Counts started activities across the whole application to tell whether the app is in the
 * foreground, and passes lifecycle transitions on to registered listeners. The constructor
 * registers the manager with the application's activity lifecycle callbacks, so the platform
 * drives every method below. A start that lifts the count from 0 to 1 calls prepare on each
 * listener, and a stop that drops it to 0 calls release. Every resume calls execute. A
 * FlutterFragmentActivity is attached to the bridge registry on each start and detached when it is
 * destroyed.
 */
package com.evriren.pgapp.pgapplication.app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.evriren.pgapp.common.LifecycleListener;
import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

public class AppLifecycleManager implements AppLifecycleService {
    private int activityCount = 0;
    /**
     * Listeners run in registration order, and adding an equal listener a second time has no
     * effect; the raw type is cast back to LifecycleListener when iterating.
     */
    private Set callbacks = new LinkedHashSet();

    @Inject
    public AppLifecycleManager(PgAppHolder appHolder) {
        // Counting starts here, so only activity starts seen after construction add to the count.
        appHolder.getApp().registerActivityLifecycleCallbacks(this);
    }

    private void notifyBackground() {
        for (final LifecycleListener listener : (Set<LifecycleListener>) this.callbacks) {
            listener.release();
        }
    }

    private void notifyForeground() {
        for (final LifecycleListener listener : (Set<LifecycleListener>) this.callbacks) {
            listener.prepare();
        }
    }

    private void notifyResumed() {
        for (final LifecycleListener listener : (Set<LifecycleListener>) this.callbacks) {
            listener.execute();
        }
    }

    @Override
    public void addAppLifecycleCallback(LifecycleListener callback) {
        this.callbacks.add(callback);
    }

    @Override
    public boolean isAppInForeground() {
        return this.activityCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof FlutterFragmentActivity) {
            FlutterFragmentActivity inModuleActivity = (FlutterFragmentActivity) activity;
            BridgeRegistry.Companion.getInstance().detachFlutterActivity(inModuleActivity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This runs on every resume, including returns from another activity, not only when the
        // app first comes to the foreground.
        notifyResumed();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Moving between activities does not toggle foreground state: starting B while A is
        // visible gives 2, then stopping A gives 1, so neither prepare nor release fires.
        int count = ++this.activityCount;
        if (count == 1) {
            notifyForeground();
        }
        // Attachment happens on every start, restarts included, while detachment waits for destroy
        // rather than stop.
        if (activity instanceof FlutterFragmentActivity) {
            FlutterFragmentActivity inModuleActivity = (FlutterFragmentActivity) activity;
            BridgeRegistry.Companion.getInstance().attachFlutterActivity(inModuleActivity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int count = --this.activityCount;
        if (count == 0) {
            notifyBackground();
        }
    }
}
