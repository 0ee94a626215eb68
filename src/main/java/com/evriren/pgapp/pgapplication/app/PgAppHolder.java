/*
 * Gives injected code access to the running PgApp instance and to the build's version name.
 */
package com.evriren.pgapp.pgapplication.app;

import android.content.Context;

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;
import com.evriren.pgapp.pgapplication.BuildConfig;

import javax.inject.Inject;

public class PgAppHolder {
    private PgApp app;

    @Inject
    public PgAppHolder(@ApplicationContext Context context) {
        // The injected application context must be a PgApp, or this cast throws ClassCastException
        // at construction.
        this.app = (PgApp) context;
    }

    public PgApp getApp() {
        return app;
    }

    public String getVersionName() {
        // Read from the build-time BuildConfig constant, not from the package manager at runtime.
        return BuildConfig.VERSION_NAME;
    }
}
