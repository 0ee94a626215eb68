/*
 * Options built without setBarcodeFormats hold no format, so the scanner finds nothing; ML Kit
 * then scans for all formats.
 */
package com.google.mlkit.vision.barcode;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for ML Kit's BarcodeScannerOptions (com.google.mlkit:barcode-scanning), which Maven
 * Central doesn't serve: the barcode formats a scanner looks for.
 */
public class BarcodeScannerOptions {
    private final Set<Integer> formats;

    private BarcodeScannerOptions(Set<Integer> formats) {
        this.formats = formats;
    }

    public Set<Integer> getFormats() {
        return formats;
    }

    public static class Builder {
        private final Set<Integer> formats = new LinkedHashSet<>();

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats.clear();
            formats.add(format);
            for (int f : moreFormats) {
                formats.add(f);
            }
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(new LinkedHashSet<>(formats));
        }
    }
}
