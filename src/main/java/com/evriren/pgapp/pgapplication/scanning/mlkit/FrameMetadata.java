/*
 * Holds a frame's rotation, width, height, crop rectangle and a format code in final fields that
 * the private constructor sets once, so instances come only from the nested Builder.
 */
package com.evriren.pgapp.pgapplication.scanning.mlkit;

import android.graphics.Rect;

/**
 * Describes a frame: rotation, size and crop area.
 *
 */
public class FrameMetadata {

    private final int width;
    private final int height;
    private final int rotation;
    private final int format;
    /**
     * Stored as given, not copied, so later changes to the caller's Rect show through here.
     */
    private final Rect cropRect;

    private FrameMetadata(int rotation, int width, int height, int format, Rect cropRect) {
        this.rotation = rotation;
        this.width = width;
        this.height = height;
        this.format = format;
        this.cropRect = cropRect;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    /** Builder of {@link FrameMetadata}. */
    public static class Builder {

        private int width;
        private int height;
        private int rotation;
        /**
         * No setter exists for format, so every built instance gets 0.
         */
        private int format;
        private Rect cropRect;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder setCropRect(Rect cropRect) {
            this.cropRect = cropRect;
            return this;
        }


        /**
         * Fields never set keep their defaults, 0 or null, and nothing is validated; one builder
         * can build several instances.
         */
        public FrameMetadata build() {
            return new FrameMetadata(rotation, width, height, format ,cropRect);
        }
    }
}
