package com.pg.clubpampers.run;

import android.os.Looper;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import butterknife.internal.DebouncingOnClickListener;
import com.braze.Braze;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings;
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity;
import com.evriren.pgapp.pgapplication.ui.uiutilities.DebouncedClickListener;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Test host: each test starts the app as a fresh process would. Robolectric keeps the app's
 * static state from test to test in one JVM; this puts back the process-wide state that a test
 * leaves behind: the shared click debounces, the app's and Butter Knife's @OnClick one (their
 * re-enabling runnables die with the test's looper, so a test ending on a click kept the next
 * test's clicks away), the process lifecycle (a fresh process is only CREATED when the
 * Application starts), the Firebase apps and remote-config settings, the file provider's
 * path cache of the test before, the static page's cash-out flag (the app never clears it), and Braze's SDK (a process-wide singleton holding the first
 * test's application context, configuration and content cards).
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        RemoteConfigSettings.INSTANCE.reset();
        enableClicks(DebouncedClickListener.class);
        // Butter Knife's listener keeps a Handler on the main looper from its static initializer:
        // before a sandbox's first test there is no main looper yet, and no click either.
        if (Looper.getMainLooper() != null) {
            enableClicks(DebouncingOnClickListener.class);
        }
        // The file provider's path cache holds the data directory of the test before.
        ((Map<?, ?>) staticField(FileProvider.class, "sCache")).clear();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        if (process.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            process.setCurrentState(Lifecycle.State.CREATED);
        }
        setStatic(StaticPageActivity.class, "showCashout", false);
        resetBraze();
    }

    /**
     * Stops the Braze instance the test before made (its queued work cancelled, the task on its
     * one worker thread let finish) and clears it with the SDK's own stop and clear, so that the
     * app's start configures and makes a new one, as in a new process.
     */
    private static void resetBraze() {
        if (staticField(Braze.class, "instance") == null) {
            return;
        }
        Braze.Companion.stopInstance$android_sdk_base_release();
        try {
            Executor worker = ((ExecutorCoroutineDispatcher) staticField(Class.forName("bo.app.y4"), "d")).getExecutor();
            CountDownLatch idle = new CountDownLatch(1);
            worker.execute(idle::countDown);
            idle.await(10, TimeUnit.SECONDS);
            // The SDK's clear is synthetic (hidden from Java source): called by name.
            Braze.Companion.getClass().getMethod("clearInstance$android_sdk_base_release").invoke(Braze.Companion);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ((List<?>) staticField(Braze.class, "pendingConfigurations")).clear();
        setStatic(Braze.class, "customBrazeNotificationFactory", null);
        setStatic(Braze.class, "deviceDataProvider", null);
        setStatic(BrazeInAppMessageManager.class, "instance", null);
    }

    private static void enableClicks(Class<?> debounce) {
        setStatic(debounce, "enabled", true);
    }

    private static Object staticField(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
