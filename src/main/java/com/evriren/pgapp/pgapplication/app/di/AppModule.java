package com.evriren.pgapp.pgapplication.app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;

/**
 * General class for providing application based dependencies, such as {@link android.content.Context} and {@link AssetManager}
 */
public class AppModule {

    /**
     * The Application passed in is the only source for both provided values.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Provides a {@link android.content.Context}
     *
     * @return the application context
     */
    Context provideContext() {
        // Returns the Application itself, so receivers get the application-wide context rather
        // than an activity.
        return application;
    }

    /**
     * Provides a {@link AssetManager}
     *
     * @param context dependency provides a {@link android.content.Context}
     * @return the AssetManager used to pull data from asset files
     */
    AssetManager provideAssetManager(Context context) {
        return context.getAssets();
    }
}
