/*
 * Holds a single abTestName string, empty unless the caller supplies one.
 */
package com.evriren.pgapp.api.models.parentinghub

data class ParentingDiscoveryBannerConfiguration(
    var abTestName:String = ""
)
