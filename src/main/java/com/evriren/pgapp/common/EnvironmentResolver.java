package com.evriren.pgapp.common;

import android.content.Context;

import com.evriren.pgapp.api.R;
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Resolves the country and tier the app is built for from the build's setting, the string resource
 * country_environment (e.g. "PL_UAT").
 */
public class EnvironmentResolver {
    private final Context context;

    @Inject
    public EnvironmentResolver(@ApplicationContext Context context) {
        this.context = context;
    }

    public CountryEnvironment resolveEnvironment() {
        return CountryEnvironment.valueOf(context.getString(R.string.country_environment));
    }
}
