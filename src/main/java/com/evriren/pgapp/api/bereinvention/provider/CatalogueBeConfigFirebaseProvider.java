package com.evriren.pgapp.api.bereinvention.provider;

import com.evriren.pgapp.api.bereinvention.BeConfigResp;

/**
 * Feeds CatalogueBeConfigProvider, which receives it through its constructor.
 */
public interface CatalogueBeConfigFirebaseProvider {

    /**
     * To get the BeConfig for entire CatalogueModule
     */
    BeConfigResp getBeConfigResp();
}
