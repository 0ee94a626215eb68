package com.evriren.pgapp.api.bereinvention.annotation

import com.evriren.pgapp.api.bereinvention.Module
import okhttp3.Request
import retrofit2.Invocation

object EndpointUtils {

    /**
     * Retrieves the endpoint from the invocation of the given request.
     *
     * @param request The request from which to retrieve the endpoint.
     * @return The endpoint associated with the request's invocation, or null if not found.
     */

    fun getEndpointFromInvocation(request: Request): String? {
        // Retrofit tags each request it creates with an Invocation. A request built elsewhere has
        // none, so every lookup below yields null and the method returns null.
        val invocation: Invocation? = request.tag(Invocation::class.java)
        // Annotations are checked in a fixed order and the first match wins: parenting, catalogue,
        // auth, mpf, then always-on-scan.
        val endPoint: ParentingAnnotation? =
            invocation?.method()?.getAnnotation(ParentingAnnotation::class.java)
        if (endPoint != null) return endPoint.endpoint.endpoint

        val bereCatalogueEndPoint: CatalogueAnnotation? =
            invocation?.method()?.getAnnotation(CatalogueAnnotation::class.java)
        if (bereCatalogueEndPoint != null) return bereCatalogueEndPoint.endpoint.endpoint

        val bereAuthEndPoint: AuthAnnotation? =
            invocation?.method()?.getAnnotation(AuthAnnotation::class.java)
        if (bereAuthEndPoint != null) return bereAuthEndPoint.endpoint.endpoint

        val bereMpfEndPoint: MpfAnnotation? =
            invocation?.method()?.getAnnotation(MpfAnnotation::class.java)
        if (bereMpfEndPoint != null) return bereMpfEndPoint.endpoint.endpoint

        val bereAlwaysOnScanEndPoint: AlwaysOnScanAnnotation? =
            invocation?.method()?.getAnnotation(AlwaysOnScanAnnotation::class.java)
        if (bereAlwaysOnScanEndPoint != null) return bereAlwaysOnScanEndPoint.endpoint.endpoint

        // Reached when the method carries none of the five annotations.
        return null
    }

    /**
     * Retrieves the module from the invocation of the given request.
     *
     * @param request The request from which to retrieve the module.
     * @return The module associated with the request's invocation, or null if not found.
     */

    fun getModuleFromInvocation(request: Request): Module? {
        // Same annotations in the same order as getEndpointFromInvocation, so a request's module
        // and endpoint come from one annotation.
        val invocation: Invocation? = request.tag(Invocation::class.java)
        val parentingModule: ParentingAnnotation? =
            invocation?.method()?.getAnnotation(ParentingAnnotation::class.java)
        if (parentingModule != null) return Module.PARENTING

        val bereCatalogueModule: CatalogueAnnotation? =
            invocation?.method()?.getAnnotation(CatalogueAnnotation::class.java)
        if (bereCatalogueModule != null) return Module.CATALOGUE

        val bereAuthModule: AuthAnnotation? =
            invocation?.method()?.getAnnotation(AuthAnnotation::class.java)
        if (bereAuthModule != null) return Module.AUTH

        val bereMpfModule: MpfAnnotation? =
            invocation?.method()?.getAnnotation(MpfAnnotation::class.java)
        if (bereMpfModule != null) return Module.MPF

        val bereAlwaysOnScanModule: AlwaysOnScanAnnotation? =
            invocation?.method()?.getAnnotation(AlwaysOnScanAnnotation::class.java)
        if (bereAlwaysOnScanModule != null) return Module.ALWAYS_ON_SCAN
        return null
    }
}
