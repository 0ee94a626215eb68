/*
 * Supplies a BeConfigResp per Module enum value; BaseBeConfigProvider is constructed around an
 * implementation.
 */
package com.evriren.pgapp.api.bereinvention.provider;

import com.evriren.pgapp.api.bereinvention.BeConfigResp;
import com.evriren.pgapp.api.bereinvention.Module;

import java.util.Map;

public interface BaseBeConfigFirebaseProvider {

    /**
     * Base BeConfig instance from firebase
     */
    public Map<Module, BeConfigResp> getBaseBeConfigResp();
}
