/*
 * Holds one read-only prioritization flag, which is false unless set.
 */
package com.pg.daos.inappmedia

data class InAppMediaPrioritisationConfig(val inAppMediaPrioritizationEnabled: Boolean = false)
