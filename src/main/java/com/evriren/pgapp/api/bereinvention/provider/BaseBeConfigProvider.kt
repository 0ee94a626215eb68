/*
 * Builds one BeConfigWrapper per Module from BaseBeConfigFirebaseProvider's per-module lookup and
 * memoizes it. When the lookup or its entry is null, a default BeConfigResp is used.
 */
package com.evriren.pgapp.api.bereinvention.provider

import com.evriren.pgapp.api.bereinvention.BeConfigResp
import com.evriren.pgapp.api.bereinvention.Module
import com.evriren.pgapp.app.di.annotations.scope.ApplicationScoped
import javax.inject.Inject

@ApplicationScoped
class BaseBeConfigProvider @Inject constructor(
    private val baseBeConfigFirebaseProvider: BaseBeConfigFirebaseProvider
) {

    private val wrapperCache: MutableMap<Module, BeConfigWrapper> = mutableMapOf()

    fun getConfigWrapper(moduleEnum: Module): BeConfigWrapper {
        return wrapperCache[moduleEnum] ?: run {
            val config = baseBeConfigFirebaseProvider.getBaseBeConfigResp()?.get(moduleEnum) ?: BeConfigResp()
            val wrapper = BeConfigWrapper(moduleEnum, config)
            // Fallback wrappers are cached too, so that module's config is never read again from
            // the provider.
            wrapperCache[moduleEnum] = wrapper
            wrapper
        }
    }
}
