package com.evriren.pgapp.pgapplication.app;

import android.content.Context;

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class PgAppHolder {
    private PgApp app;

    @Inject
    public PgAppHolder(@ApplicationContext Context context) {
        // The qualified context must be the PgApp instance itself, otherwise this cast throws
        // ClassCastException.
        this.app = (PgApp) context;
    }

    public PgApp getApp() {
        return app;
    }
}
