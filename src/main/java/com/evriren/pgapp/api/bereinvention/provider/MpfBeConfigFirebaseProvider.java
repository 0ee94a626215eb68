package com.evriren.pgapp.api.bereinvention.provider;

import com.evriren.pgapp.api.bereinvention.BeConfigResp;

/**
 * Feeds MpfBeConfigProvider, which receives it through its constructor.
 */
public interface MpfBeConfigFirebaseProvider {

    /**
     * To get the BeConfig for the MPF module
     */
    BeConfigResp getMpfBeConfigResp();
}
