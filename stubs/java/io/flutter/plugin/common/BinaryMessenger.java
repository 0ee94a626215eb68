package io.flutter.plugin.common;

/** Stand-in for Flutter's BinaryMessenger: the link a MethodChannel talks over (see DartExecutor). */
public interface BinaryMessenger {
    void setAppHandler(String channel, MethodChannel.MethodCallHandler handler);

    void sendToDart(String channel, MethodCall call, MethodChannel.Result result);
}
