package com.pg.clubpampers.run;

import android.os.Looper;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import butterknife.internal.DebouncingOnClickListener;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings;
import com.evriren.pgapp.pgapplication.ui.uiutilities.DebouncedClickListener;
import java.lang.reflect.Field;
import java.util.Map;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Test host: each test starts the app as a fresh process would. Robolectric keeps the app's
 * static state from test to test in one JVM; this puts back the process-wide state that a test
 * leaves behind: the shared click debounces, the app's and Butter Knife's @OnClick one (their
 * re-enabling runnables die with the test's looper, so a test ending on a click kept the next
 * test's clicks away), the process lifecycle (a fresh process is only CREATED when the
 * Application starts), the Firebase apps and remote-config settings, and the file provider's
 * path cache of the test before.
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
