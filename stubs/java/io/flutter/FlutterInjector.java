package io.flutter;

import io.flutter.embedding.engine.loader.FlutterLoader;

/** Stand-in for the Flutter engine's FlutterInjector (the engine can't be had): hands out the loader. */
public final class FlutterInjector {
    private static final FlutterInjector INSTANCE = new FlutterInjector();
    private final FlutterLoader loader = new FlutterLoader();

    public static FlutterInjector instance() {
        return INSTANCE;
    }

    public FlutterLoader flutterLoader() {
        return loader;
    }
}
