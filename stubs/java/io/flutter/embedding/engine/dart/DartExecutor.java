package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's DartExecutor. No Dart runs. It is the messenger of its engine:
 * the app's handlers (MethodChannel.setMethodCallHandler) are kept by channel name, and
 * {@link #deliver} hands them a call as the Dart side would. Calls the app sends
 * (MethodChannel.invokeMethod) are kept in {@link #sent}, printed, and answered by the Dart-side
 * handler set with {@link #setDartHandler}; with none, a plain host answers them as done (no
 * result), so the app's own sequence of calls runs on.
 */
public class DartExecutor implements BinaryMessenger {
    private final DartEntrypoint entrypoint;
    private final Map<String, MethodChannel.MethodCallHandler> appHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();
    public final List<MethodCall> sent = new ArrayList<>();

    public DartExecutor(DartEntrypoint entrypoint) {
        this.entrypoint = entrypoint;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    public DartEntrypoint getEntrypoint() {
        return entrypoint;
    }

    @Override
    public void setAppHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            appHandlers.remove(channel);
        } else {
            appHandlers.put(channel, handler);
        }
    }

    @Override
    public void sendToDart(String channel, MethodCall call, MethodChannel.Result result) {
        sent.add(call);
        System.out.println("flutter stand-in: " + channel + " gets " + call.method);
        MethodChannel.MethodCallHandler dart = dartHandlers.get(channel);
        if (dart != null) {
            dart.onMethodCall(call, result != null ? result : new MethodChannel.Result() {
                public void success(Object o) { }
                public void error(String c, String m, Object d) { }
                public void notImplemented() { }
            });
        } else if (result != null) {
            result.success(null);
        }
    }

    /** Plays the Dart side of a channel: answers the calls the app sends on it. */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        dartHandlers.put(channel, handler);
    }

    /** Delivers a call from the Dart side to the app's handler; false when the app has none. */
    public boolean deliver(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = appHandlers.get(channel);
        if (handler == null) {
            return false;
        }
        handler.onMethodCall(call, result);
        return true;
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }
}
