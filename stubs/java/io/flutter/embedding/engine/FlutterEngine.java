package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Stand-in for the Flutter engine (a host program that can't be had): no Dart runs; the engine
 * holds its entrypoint and a DartExecutor whose messenger carries method calls between the app's
 * channel handlers and whoever plays the Dart side (a run or a test).
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor;
    private boolean destroyed;

    public FlutterEngine(DartExecutor.DartEntrypoint entrypoint) {
        this.dartExecutor = new DartExecutor(entrypoint);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
