package io.flutter.embedding.engine.loader;

/** Stand-in for the Flutter engine's FlutterLoader: there is no Dart bundle, only its path name. */
public class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
