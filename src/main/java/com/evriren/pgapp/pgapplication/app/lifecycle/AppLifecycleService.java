/*
 * Contract for an activity lifecycle observer that also accepts LifecycleListener callbacks and
 * reports whether the app is in the foreground.
 */
package com.evriren.pgapp.pgapplication.app.lifecycle;

import android.app.Application;

import com.evriren.pgapp.common.LifecycleListener;

public interface AppLifecycleService extends Application.ActivityLifecycleCallbacks {
    void addAppLifecycleCallback(LifecycleListener callback);

    boolean isAppInForeground();
}
