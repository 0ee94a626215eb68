/*
 * Keeps flow, test and version strings, each empty by default; three of them override BaseConfig
 * properties.
 */
package com.evriren.pgapp.api.models.parentinghub

data class HomeFeedParentingConfig(
    override var flowVariant: String = "",
    override var abTestName: String = "",
    var abTestVariant: String = "",
    override var version: String = ""
): BaseConfig()
