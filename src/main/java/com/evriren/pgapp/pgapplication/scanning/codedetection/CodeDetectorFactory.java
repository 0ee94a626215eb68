/*
 * Provider that builds a new CodeDetector from an AssetManager on every get(), fetching the
 * AssetManager from the wrapped provider each time.
 */
package com.evriren.pgapp.pgapplication.scanning.codedetection;

import android.content.res.AssetManager;

import javax.inject.Provider;

public final class CodeDetectorFactory implements Provider<CodeDetector> {
    private final Provider<AssetManager> textAssetSProvider;

    public CodeDetectorFactory(Provider<AssetManager> textAssetSProvider) {
        this.textAssetSProvider = textAssetSProvider;
    }

    @Override
    public CodeDetector get() {
        return newInstance(textAssetSProvider.get());
    }

    public static CodeDetectorFactory create( Provider<AssetManager> textAssetSProvider) {
        return new CodeDetectorFactory(textAssetSProvider);
    }

    /**
     * Static entry point for callers that already hold an AssetManager and need no provider.
     */
    public static CodeDetector newInstance(AssetManager textAsset) {
        return new CodeDetector(textAsset);
    }
}
