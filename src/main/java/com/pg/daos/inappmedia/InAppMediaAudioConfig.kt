/*
 * Holds one read-only audio flag, which is false unless set.
 */
package com.pg.daos.inappmedia

data class InAppMediaAudioConfig(val inAppMediaAudioEnabled: Boolean = false)
