/*
 * Source of the ApiThrottlingConfiguration; ApiThrottlingConfigProvider takes an implementation in
 * its constructor.
 */
package com.evriren.pgapp.api.apithrottling;

public interface ApiThrottlingConfigFirebaseProvider {

    public ApiThrottlingConfiguration getApiThrottlingConfiguration();
}
