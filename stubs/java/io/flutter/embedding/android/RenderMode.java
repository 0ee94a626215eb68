package io.flutter.embedding.android;

/** Stand-in for Flutter's RenderMode. */
public enum RenderMode {
    surface, texture, image
}
