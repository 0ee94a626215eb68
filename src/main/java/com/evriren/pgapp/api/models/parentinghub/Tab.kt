/*
 * Describes one tab; all fields default to null, and only newLabel can be reassigned after
 * construction.
 */
package com.evriren.pgapp.api.models.parentinghub

data class Tab(
    val type: String? = null,
    val title: String? = null,
    val order: Int? = null,
    val defaultTab: Boolean? = null,
    val active: Boolean? = null,
    var newLabel: String? = null,
    val sectionTitle: String? = null,
    val sectionSubTitle: String? = null
)
