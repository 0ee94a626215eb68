/*
 * A Gson TypeToken subclass that captures the generic type List<RegistrationDOBConfigs>, so Gson
 * can deserialize a JSON array into that list type.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationupdate;

import com.evriren.pgapp.api.models.registration.RegistrationDOBConfigs;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RegistrationDOBConfigsProvider$getCurrentConfigList$type$1
        extends TypeToken<List<RegistrationDOBConfigs>> {

    RegistrationDOBConfigsProvider$getCurrentConfigList$type$1() {
    }
}
