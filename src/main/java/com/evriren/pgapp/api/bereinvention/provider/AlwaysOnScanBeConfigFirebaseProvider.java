package com.evriren.pgapp.api.bereinvention.provider;

import com.evriren.pgapp.api.bereinvention.BeConfigResp;

/**
 * Source of the config that AlwaysOnScanBeConfigProvider receives through its constructor.
 */
public interface AlwaysOnScanBeConfigFirebaseProvider {

    /**
     * To get the BeConfig for the Always On Scan module
     */
    BeConfigResp getAlwaysOnScanBeConfigResp();
}
