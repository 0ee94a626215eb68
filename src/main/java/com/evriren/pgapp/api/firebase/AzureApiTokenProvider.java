package com.evriren.pgapp.api.firebase;

import com.evriren.pgapp.api.models.SSLPinningConfiguration;
import com.evriren.pgapp.api.models.abbyy.AbbyySDKConfiguration;

/**
 * AzureApiTokenProvider provides access to a token needed for accessing azure APIs
 */
public interface AzureApiTokenProvider {

    String getAzureApiToken();

    String getConfigXApiKey();

    SSLPinningConfiguration getSSLPinningConfiguration();

    AbbyySDKConfiguration getAbbyySdkConfiguration();

    /**
     * TokenInterceptor sends the Azure token only when this is true and getAzureApiToken is
     * non-empty.
     */
    boolean useAzureApiToken();

}
