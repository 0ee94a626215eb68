package com.pg.clubpampers.run;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings;
import com.evriren.pgapp.pgapplication.ui.uiutilities.DebouncedClickListener;
import java.lang.reflect.Field;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Test host: each test starts the app as a fresh process would. Robolectric keeps the app's
 * static state from test to test in one JVM; this puts back the process-wide state that a test
 * leaves behind: the shared click debounce (its re-enabling runnable dies with the test's looper),
 * the process lifecycle (a fresh process is only CREATED when the Application starts), and the
 * Firebase apps and remote-config settings of the test before.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        RemoteConfigSettings.INSTANCE.reset();
        try {
            Field enabled = DebouncedClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        if (process.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            process.setCurrentState(Lifecycle.State.CREATED);
        }
    }
}
